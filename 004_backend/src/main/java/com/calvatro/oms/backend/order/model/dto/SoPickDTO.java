/*
 * Carries the data for picking and shipping one order as a plain mutable bean: order and shop
 * identifiers, pick and delivery status codes, picker details, carrier and courier details, the
 * receiver's address as both names and codes, and the items to ship. Each field is private and is
 * reached only through its getter and setter, which store and return values with no checks or
 * conversion, so no call order is needed. Length limits exist only as javax.validation @Size
 * annotations, which take effect only when a validator runs on the object. The @ApiModel and
 * @ApiModelProperty annotations only describe the fields for Swagger API documentation.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

/**
 * The class declares no constructor, so Java's implicit no-argument one is used and every field,
 * including the item list, starts as null until its setter is called.
 */
@ApiModel(value = "发货DTO")
public class SoPickDTO implements IEntity {

    /**
     * The id carries no constraint annotation and no Swagger label, so a null or any Long value
     * passes validation.
     */
    @ApiModelProperty
    private Long id;

    /**
     * 订单编码
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "订单编号", notes = "最大长度：20")
    private String orderCode;

    /**
     * 商家id
     */
    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    /**
     * 店铺id
     */
    @ApiModelProperty(value = "店铺id")
    private Long storeId;

    /**
     * 拣货状态,字典PICK_STATUS
     */
    @Size(min = 0, max = 10)
    @ApiModelProperty(value = "拣货状态,字典PICK_STATUS", notes = "最大长度：10")
    private String pickStatus;

    /**
     * 发货状态,字典DELIVER_STATUS
     */
    @Size(min = 0, max = 10)
    @ApiModelProperty(value = "发货状态,字典DELIVER_STATUS", notes = "最大长度：10")
    private String deliverStatus;

    /**
     * 拣货员id
     */
    @ApiModelProperty(value = "拣货员id", notes = "最大长度：19")
    private Long pickUserId;

    /**
     * 拣货员名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "拣货员名称", notes = "最大长度：20")
    private String pickUserName;

    /**
     * 接单时间
     */
    @ApiModelProperty(value = "接单时间", notes = "最大长度：19")
    private Date pickDate;

    /**
     * 拣货完成时间
     */
    @ApiModelProperty(value = "拣货完成时间", notes = "最大长度：19")
    private Date pickCompleteDate;

    /**
     * 预计送达时间
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "预计送达时间", notes = "最大长度：100")
    private String estimatedTimeOfArrival;

    /**
     * 配送商家id
     */
    @ApiModelProperty(value = "配送商家id")
    private String deliveryCompanyId;

    /**
     * 配送商家
     */
    @ApiModelProperty(value = "配送商家")
    private String deliveryCompanyName;

    /**
     * 大头笔
     */
    @ApiModelProperty(value = "大头笔")
    private String bigMark;

    /**
     * 集包地
     */
    @ApiModelProperty(value = "集包地")
    private String bagAddr;

    /**
     * 出库方式
     */
    @ApiModelProperty(value = "出库方式：1:物流公司 2:无需物流", notes = "最大长度：10")
    private Integer deliveryMode;

    /**
     * 配送员姓名
     */
    @ApiModelProperty(value = "配送员姓名")
    private String deliverName;

    /**
     * 配送员手机号
     */
    @ApiModelProperty(value = "配送员手机号")
    private String deliverMobile;

    /**
     * 物流单号
     */
    @ApiModelProperty(value = "物流单号")
    private String deliveryExpressNbr;

    /**
     * 收货人
     */
    @ApiModelProperty(value = "收货人")
    private String goodReceiverName;

    /**
     * 收货手机
     */
    @ApiModelProperty(value = "收货手机")
    private String goodReceiverMobile;

    /**
     * 收货省
     */
    @ApiModelProperty(value = "收货省")
    private String goodReceiverProvince;

    /**
     * 收货市
     */
    @ApiModelProperty(value = "收货市")
    private String goodReceiverCity;

    /**
     * 收货区
     */
    @ApiModelProperty(value = "收货区")
    private String goodReceiverArea;

    /**
     * 收货地址
     */
    @ApiModelProperty(value = "收货地址")
    private String goodReceiverAddress;

    /**
     * 收货邮编
     */
    @ApiModelProperty(value = "收货邮编")
    private String goodReceiverPostcode;

    /**
     * 收货省
     */
    @ApiModelProperty(value = "收货省")
    private String goodReceiverProvinceCode;

    /**
     * 收货市
     */
    @ApiModelProperty(value = "收货市")
    private String goodReceiverCityCode;

    /**
     * 收货区
     */
    @ApiModelProperty(value = "收货区")
    private String goodReceiverAreaCode;

    /**
     * 要发货的商品
     */
    @ApiModelProperty(value = "要发货的商品")
    private List<SoItemVO> itemVOList;

    @ApiModelProperty(value = "外部出库单号")
    private String outSendCode;

    /**
     * The sender's mobile number is a free String, and this class checks neither its format nor
     * its length.
     */
    @ApiModelProperty(value = "发件人手机号")
    private String goodSenderMobile;

    @ApiModelProperty(value = "发货备注")
    private String remark;

    /**
     * The delivery time is a String, not a Date like pickDate and pickCompleteDate, so nothing
     * here parses or checks its format and the caller's text is returned exactly as given.
     */
    @ApiModelProperty(value = "发货时间")
    private String deliveryTime;

    @ApiModelProperty(value = "包裹单号")
    private String packageCode;

    /**
     * This is the merchant code under the carrier's contract, kept apart from merchantId, which is
     * this system's own Long identifier; neither value is derived from the other here.
     */
    @ApiModelProperty(value = "配送公司签约的商家编码")
    private String customerCode;

    public String getPackageCode() {
        return packageCode;
    }

    /**
     * Stores the package number as given; null and empty strings are both accepted.
     */
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Replaces the id directly; nothing stops the id from changing after other fields are set.
     */
    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setOrderCode(String value) {
        this.orderCode = value;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Stores the status as a raw String key with no lookup against the PICK_STATUS dictionary, so
     * an unknown code is kept unchanged until something downstream reads it.
     */
    public void setPickStatus(String value) {
        this.pickStatus = value;
    }

    public String getPickStatus() {
        return this.pickStatus;
    }

    public void setDeliverStatus(String value) {
        this.deliverStatus = value;
    }

    public String getDeliverStatus() {
        return this.deliverStatus;
    }

    public void setPickUserId(Long value) {
        this.pickUserId = value;
    }

    public Long getPickUserId() {
        return this.pickUserId;
    }

    public void setPickUserName(String value) {
        this.pickUserName = value;
    }

    public String getPickUserName() {
        return this.pickUserName;
    }

    /**
     * The Date is stored by reference, not copied, so a later change to the caller's Date object
     * also changes the value this DTO returns.
     */
    public void setPickDate(Date value) {
        this.pickDate = value;
    }

    public Date getPickDate() {
        return this.pickDate;
    }

    /**
     * Like pickDate, the completion time shares its Date instance with the caller; nothing here
     * checks that it falls after pickDate.
     */
    public void setPickCompleteDate(Date value) {
        this.pickCompleteDate = value;
    }

    public Date getPickCompleteDate() {
        return this.pickCompleteDate;
    }

    public void setEstimatedTimeOfArrival(String value) {
        this.estimatedTimeOfArrival = value;
    }

    public String getEstimatedTimeOfArrival() {
        return this.estimatedTimeOfArrival;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getBigMark() {
        return bigMark;
    }

    public void setBigMark(String bigMark) {
        this.bigMark = bigMark;
    }

    public String getBagAddr() {
        return bagAddr;
    }

    public void setBagAddr(String bagAddr) {
        this.bagAddr = bagAddr;
    }

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Any Integer or null is accepted; the values 1 and 2 listed in the Swagger label are not
     * enforced by this setter.
     */
    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverMobile() {
        return deliverMobile;
    }

    public void setDeliverMobile(String deliverMobile) {
        this.deliverMobile = deliverMobile;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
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

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    /**
     * The code fields are stored apart from the matching name fields, such as
     * goodReceiverProvince, and nothing here keeps a code and its name in step, so a caller that
     * changes one must update the other itself.
     */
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this DTO's contents.
     */
    public List<SoItemVO> getItemVOList() {
        return itemVOList;
    }

    /**
     * Keeps the caller's list reference; setting null leaves no items, and later changes to the
     * caller's list show through getItemVOList.
     */
    public void setItemVOList(List<SoItemVO> itemVOList) {
        this.itemVOList = itemVOList;
    }

    public String getOutSendCode() {
        return outSendCode;
    }

    public void setOutSendCode(String outSendCode) {
        this.outSendCode = outSendCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodSenderMobile() {
        return goodSenderMobile;
    }

    public void setGoodSenderMobile(String goodSenderMobile) {
        this.goodSenderMobile = goodSenderMobile;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Stored as given with no constraint, like the other carrier-related strings added after the
     * item list.
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }
}
