/*
 * Holds one exception work order for display. It carries the failing document and its type, the
 * exception code and detail, the raw request and response of the interface call, who is
 * responsible and the handling status, and fields copied from the related order, shipment, items
 * and receiver. Almost every member is a plain accessor. Four display-name getters (sales channel,
 * duty, bill status and exception node) work out their labels from the matching code field each
 * time they are called. Setting the code field is therefore what changes a label, while the label
 * setters only fill backing fields that toString prints.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Type;
import com.calvatro.oms.backend.order.enums.DutyEnum;
import com.calvatro.oms.backend.order.enums.ExceptionNodeEnum;
import com.calvatro.oms.backend.order.enums.ewo.BillStatusEnum;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

/**
 * Flat response object that joins the exception record with order, shipment and receiver data.
 * Beyond storing values it only computes four display names and builds a string form.
 */
@ApiModel(value = "异常工单VO")
public class ExceptionWorkOrderVO extends BaseVO {

    /**
     * Stored as a raw Integer. Nothing in this class looks it up or checks it against the listed
     * codes, unlike duty and billStatus, which have derived names.
     */
    @ApiModelProperty(value = "单据类型（1：三方转单，2：发货，3：签收；4：正向单据条目差异；5：逆向单据条目差异；6：逆向转单异常；7：中台同步erp异常）")
    private Integer billType;

    @ApiModelProperty(value = "单据编码：不同单据类型下的唯一编码，例如三发转单时，存订单号，发货时存发货号")
    private String billCode;

    @ApiModelProperty(value = "业务触发时间")
    private Date billCreateTime;

    @ApiModelProperty(value = "中台订单号")
    private String orderCode;

    /**
     * The type code and type name are set separately and no getter derives one from the other, so
     * whoever fills this object has to keep the pair consistent.
     */
    @ApiModelProperty(value = "异常类型编码（QTYC-000：其他，ZDYC-001：缺少三方商品ID，ZDYC-002：缺少中台商品映射，ZDYC-003：组合品子品异常）")
    private String exceptionTypeCode;

    @ApiModelProperty(value = "异常类型名称")
    private String exceptionTypeName;

    @ApiModelProperty(value = "异常详细信息")
    private String exceptionDetail;

    @ApiModelProperty(value = "接口名称")
    private String apiName;

    @ApiModelProperty(value = "接口地址（HTTP：存url ,  SOA:存接口名称.方法）")
    private String apiUrl;

    /**
     * Both payloads are kept as unparsed JSON text, and toString prints them in full, so a logged
     * instance carries the whole request and response bodies.
     */
    @ApiModelProperty(value = "接口入参（json格式）")
    private String inputParam;

    @ApiModelProperty(value = "接口出参（json格式）")
    private String outputParam;

    @ApiModelProperty(value = "责任方（1：业务， 2：技术） ")
    private Integer duty;

    /**
     * Only toString reads this field; getDutyStr ignores it and works from duty instead.
     */
    @ApiModelProperty(value = "责任方（业务， 技术） ")
    private String dutyStr;

    @ApiModelProperty(value = "单据状态（0：待处理，1：已处理，2：无需处理）")
    private Integer billStatus;

    /**
     * Only toString reads this field; getBillStatusStr works from billStatus instead.
     */
    @ApiModelProperty(value = "单据状态（待处理，已处理,无需处理）")
    private String billStatusStr;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Carried for optimistic locking, per its description; this object neither increments nor
     * compares it, it only passes the value along.
     */
    @ApiModelProperty(value = "乐观锁版本号")
    private Integer versionNo;

    @ApiModelProperty(value = "订单来源系统")
    private String sysSource;

    /**
     * Only toString reads this field; getSysSourceStr recomputes the name from sysSource.
     */
    @ApiModelProperty(value = "销售渠道名称")
    private String sysSourceStr;

    @ApiModelProperty(value = "外部系统订单编号")
    private String outOrderCode;

    @ApiModelProperty(value = "店铺名称")
    private String storeName;

    @ApiModelProperty(value = "店铺id")
    private String storeId;

    private Long merchantId;

    private String merchantName;

    @ApiModelProperty(value = "店铺编码")
    private String storeCode;

    @ApiModelProperty(value = "订单下单时间")
    private Date orderCreateTime;

    @ApiModelProperty(value = "订单异常时间")
    private Date orderExceptionCreateTime;

    /**
     * This list and the package-item and order-item lists are stored by reference. The getters
     * hand back the same list objects, so a caller that changes a returned list changes this
     * object.
     */
    @ApiModelProperty(value = "订单明细集合")
    private List<PreSoItemErrorOrderVO> preSoItemErrorOrderVOList;

    @ApiModelProperty(value = "订单发货时间")
    private Date orderLogisticsTime;

    @ApiModelProperty(value = "订单签收时间")
    private Date signTime;

    @ApiModelProperty(value = "物流公司名称")
    private String deliveryCompanyName;

    @ApiModelProperty(value = "物流单号")
    private String deliveryExpressNbr;

    @ApiModelProperty(value = "仓库名称")
    private String warehouseName;

    @ApiModelProperty(value = "包裹商品明细")
    private List<SoPackageItemVO> soPackageItemVOList;

    @ApiModelProperty(value = "订单商品明细")
    private List<SoItemVO> soItemVOList;

    @ApiModelProperty(value = "异常产生节点")
    private String exceptionNode;

    /**
     * Only toString reads this field; getExceptionNodeStr recomputes the name from exceptionNode.
     */
    @ApiModelProperty(value = "异常产生节点名称")
    private String exceptionNodeStr;

    /**
     * Under Bean Validation the name may be at most 25 characters when the object is validated;
     * null passes the check.
     */
    @Size(max = 25)
    private String goodReceiverName;

    /**
     * Same 25-character limit as the name. It also carries the project's encrypt type marker, as
     * the address does.
     */
    @Size(max = 25)
    @Type("encrypt")
    private String goodReceiverMobile;

    /**
     * Region names and region codes are independent fields, and no setter keeps a name in step
     * with its code.
     */
    private String goodReceiverProvince;

    private String goodReceiverCity;

    private String goodReceiverArea;

    private String goodReceiverStreet;

    private String goodReceiverProvinceCode;

    private String goodReceiverCityCode;

    private String goodReceiverAreaCode;

    private String goodReceiverStreetCode;

    /**
     * Limited to 120 characters under Bean Validation, with null allowed.
     */
    @Type("encrypt")
    @Size(max = 120)
    private String goodReceiverAddress;


    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getExceptionTypeCode() {
        return exceptionTypeCode;
    }

    public void setExceptionTypeCode(String exceptionTypeCode) {
        this.exceptionTypeCode = exceptionTypeCode;
    }

    public String getExceptionTypeName() {
        return exceptionTypeName;
    }

    public void setExceptionTypeName(String exceptionTypeName) {
        this.exceptionTypeName = exceptionTypeName;
    }

    public String getExceptionDetail() {
        return exceptionDetail;
    }

    public void setExceptionDetail(String exceptionDetail) {
        this.exceptionDetail = exceptionDetail;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getInputParam() {
        return inputParam;
    }

    public void setInputParam(String inputParam) {
        this.inputParam = inputParam;
    }

    public String getOutputParam() {
        return outputParam;
    }

    public void setOutputParam(String outputParam) {
        this.outputParam = outputParam;
    }

    public Integer getDuty() {
        return duty;
    }

    public void setDuty(Integer duty) {
        this.duty = duty;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * Looks up the channel name in the order dictionary under SYS_CHANNEL, keyed by sysSource, on
     * every call. For example, a null sysSource returns null without a lookup. The stored
     * sysSourceStr is never returned, so setSysSourceStr does not affect this getter.
     */
    public String getSysSourceStr() {
        if (sysSource != null) {
            return OrderDictUtils.getCodeName("SYS_CHANNEL", sysSource);
        }
        return null;
    }

    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderExceptionCreateTime() {
        return orderExceptionCreateTime;
    }

    public void setOrderExceptionCreateTime(Date orderExceptionCreateTime) {
        this.orderExceptionCreateTime = orderExceptionCreateTime;
    }

    /**
     * Recomputes the name on every call by looking duty up in DutyEnum; whatever setDutyStr stored
     * plays no part in the result.
     */
    public String getDutyStr() {
        return DutyEnum.getByCode(duty).getName();
    }

    public void setDutyStr(String dutyStr) {
        this.dutyStr = dutyStr;
    }

    /**
     * Same pattern as getDutyStr: billStatus is resolved through BillStatusEnum on each call and
     * the stored label is ignored.
     */
    public String getBillStatusStr() {
        return BillStatusEnum.getByCode(billStatus).getName();
    }

    public void setBillStatusStr(String billStatusStr) {
        this.billStatusStr = billStatusStr;
    }

    public List<PreSoItemErrorOrderVO> getPreSoItemErrorOrderVOList() {
        return preSoItemErrorOrderVOList;
    }

    public void setPreSoItemErrorOrderVOList(List<PreSoItemErrorOrderVO> preSoItemErrorOrderVOList) {
        this.preSoItemErrorOrderVOList = preSoItemErrorOrderVOList;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public List<SoItemVO> getSoItemVOList() {
        return soItemVOList;
    }

    public void setSoItemVOList(List<SoItemVO> soItemVOList) {
        this.soItemVOList = soItemVOList;
    }

    public List<SoPackageItemVO> getSoPackageItemVOList() {
        return soPackageItemVOList;
    }

    public void setSoPackageItemVOList(List<SoPackageItemVO> soPackageItemVOList) {
        this.soPackageItemVOList = soPackageItemVOList;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getExceptionNode() {
        return exceptionNode;
    }

    public void setExceptionNode(String exceptionNode) {
        this.exceptionNode = exceptionNode;
    }

    /**
     * Resolves exceptionNode through ExceptionNodeEnum. When the lookup finds no match it returns
     * an empty string, not null, so the display shows a blank. This differs from getSysSourceStr,
     * which gives null for a missing code.
     */
    public String getExceptionNodeStr() {
        ExceptionNodeEnum nodeEnum = ExceptionNodeEnum.getByCode(exceptionNode);
        if (nodeEnum != null) {
            return nodeEnum.getName();
        }
        return "";
    }

    public void setExceptionNodeStr(String exceptionNodeStr) {
        this.exceptionNodeStr = exceptionNodeStr;
    }

    public Date getBillCreateTime() {
        return billCreateTime;
    }

    public void setBillCreateTime(Date billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverStreet() {
        return goodReceiverStreet;
    }

    public void setGoodReceiverStreet(String goodReceiverStreet) {
        this.goodReceiverStreet = goodReceiverStreet;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getGoodReceiverStreetCode() {
        return goodReceiverStreetCode;
    }

    public void setGoodReceiverStreetCode(String goodReceiverStreetCode) {
        this.goodReceiverStreetCode = goodReceiverStreetCode;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    @Override
    public String toString() {
        // Reads the four label fields directly rather than through their getters, so it prints
        // whatever the setters stored (null if never set) and not the computed names. The receiver
        // fields are not included.
        return "ExceptionWorkOrderVO{" +
                "billType=" + billType +
                ", billCode='" + billCode + '\'' +
                ", billCreateTime=" + billCreateTime +
                ", orderCode='" + orderCode + '\'' +
                ", exceptionTypeCode='" + exceptionTypeCode + '\'' +
                ", exceptionTypeName='" + exceptionTypeName + '\'' +
                ", exceptionDetail='" + exceptionDetail + '\'' +
                ", apiName='" + apiName + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", inputParam='" + inputParam + '\'' +
                ", outputParam='" + outputParam + '\'' +
                ", duty=" + duty +
                ", dutyStr='" + dutyStr + '\'' +
                ", billStatus=" + billStatus +
                ", billStatusStr='" + billStatusStr + '\'' +
                ", remark='" + remark + '\'' +
                ", versionNo=" + versionNo +
                ", sysSource='" + sysSource + '\'' +
                ", sysSourceStr='" + sysSourceStr + '\'' +
                ", outOrderCode='" + outOrderCode + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeId='" + storeId + '\'' +
                ", merchantId=" + merchantId +
                ", merchantName='" + merchantName + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", orderCreateTime=" + orderCreateTime +
                ", orderExceptionCreateTime=" + orderExceptionCreateTime +
                ", preSoItemErrorOrderVOList=" + preSoItemErrorOrderVOList +
                ", orderLogisticsTime=" + orderLogisticsTime +
                ", signTime=" + signTime +
                ", deliveryCompanyName='" + deliveryCompanyName + '\'' +
                ", deliveryExpressNbr='" + deliveryExpressNbr + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", soPackageItemVOList=" + soPackageItemVOList +
                ", soItemVOList=" + soItemVOList +
                ", exceptionNode='" + exceptionNode + '\'' +
                ", exceptionNodeStr='" + exceptionNodeStr + '\'' +
                '}';
    }
}
