/*
 * Represents one out-of-stock order row for a list view. It holds order-level data (codes, type,
 * status, store, merchant, buyer, remarks, amounts and receiver address), product-level fields,
 * and a list of per-item out-of-stock objects. Almost every accessor just stores and returns the
 * passed reference. The two text getters for order type and order status are the exceptions:
 * whenever the matching numeric code is set, they ignore their stored strings and look the text up
 * through OrderDictUtils. Quantities and money are BigDecimal, and no getter supplies a default
 * for null.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel("缺货订单列表表头VO")
public class SoStockOutVO extends BaseVO {

    /**
    *格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
    */
    @ApiModelProperty("格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id")
    private String orderCode;
    /**
    * 是否可用:默认0否;1是              
    */
    @ApiModelProperty("是否可用:默认0否;1是")
    private Integer isAvailable;
    /**
    * 版本号              
    */
    @ApiModelProperty("")
    private Integer versionNo;

    private List<SoItemStockOutVO> soItemStockList;

    /** 扩展 **/
    @ApiModelProperty("外部订单编号")
    private String outOrderCode;

    @ApiModelProperty("订单类型")
    private Integer orderType;

    /**
     * This is only a fallback. getOrderTypeStr returns it just while orderType is null, so a value
     * set here is hidden as soon as an order type code is present.
     */
    private String orderTypeStr;

    @ApiModelProperty("店铺名称")
    private String storeName;

    @ApiModelProperty("商家")
    private String merchantName;

    @ApiModelProperty("买家")
    private String goodReceiverName;

    @ApiModelProperty("备注")
    private String orderRemarkUser;

    @ApiModelProperty("订单金额")
    private BigDecimal orderAmount;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    /**
     * Fallback text that getOrderStatusStr returns only when orderStatus is null; otherwise the
     * text is looked up from the status code.
     */
    private String orderStatusStr;

    @ApiModelProperty
    private Date orderCreateTime;

    /**
     * Text form of the creation time. Nothing in this class derives it from orderCreateTime, so it
     * stays null unless a caller sets it.
     */
    private String orderCreateTimeText;

    @ApiModelProperty("商品编码")
    private String code;

    @ApiModelProperty("异常信息")
    private String errorRemark;

    @ApiModelProperty("商品名称")
    private String productCname;

    @ApiModelProperty("条形码")
    private String barCode;

    @ApiModelProperty("规格属性")
    private String standard;

    /**
     * Purchase, out-of-stock and undelivered quantities are separate values set by callers. This
     * class does not compute one from another or compare them.
     */
    @ApiModelProperty("购买数量")
    private BigDecimal productItemNum;

    @ApiModelProperty("缺货数量")
    private BigDecimal stockOutAmount;

    @ApiModelProperty("未发货数量")
    private BigDecimal unDeliveryNum;

    @ApiModelProperty("货号")
    private String artNo;

    /**
     * pickId, orderSource and sysSource have no API description. They are carried as plain values
     * for whoever fills and reads this object.
     */
    private Long pickId;

    private Integer orderSource;

    private String sysSource;

    @ApiModelProperty("订单商家备注")
    private String orderRemarkMerchant;

    @ApiModelProperty("订单商家备注")
    private String orderRemarkMerchant2user;

    /**
     * The receiver address is held in separate parts: country, province, city, third- and
     * fourth-level area, and a partial detail line. This class never joins them into one string.
     */
    @ApiModelProperty("收货地址-详细（部分）")
    private String goodReceiverAddress;

    @ApiModelProperty("收货地址-国家")
    private String goodReceiverCountry;

    @ApiModelProperty("收货地址-省份")
    private String goodReceiverProvince;

    @ApiModelProperty("收货地址-城市")
    private String goodReceiverCity;

    @ApiModelProperty("收货地址-三级区域")
    private String goodReceiverCounty;

    @ApiModelProperty("收货地址-四级区域")
    private String goodReceiverArea;

    @ApiModelProperty("收货人手机")
    private String goodReceiverMobile;

    /**
     * Tax and delivery fee are kept apart from orderAmount, and the class does not add them into
     * it. Their getters return null when unset.
     */
    @ApiModelProperty("税费")
    private BigDecimal taxAmount;

    @ApiModelProperty("运费")
    private BigDecimal orderDeliveryFee;

    public String getOrderRemarkMerchant2user() {
        return orderRemarkMerchant2user;
    }

    public void setOrderRemarkMerchant2user(String orderRemarkMerchant2user) {
        this.orderRemarkMerchant2user = orderRemarkMerchant2user;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getOrderRemarkMerchant() {
        return orderRemarkMerchant;
    }

    public void setOrderRemarkMerchant(String orderRemarkMerchant) {
        this.orderRemarkMerchant = orderRemarkMerchant;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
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

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    /**
     * orderCode is stored verbatim; the format described in its field comment is not checked here.
     */
    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOrderCode(){
        return this.orderCode;
    }
    public void setIsAvailable(Integer isAvailable){
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable(){
        return this.isAvailable;
    }
    /**
     * The version number is only carried; nothing in this class increments or compares it.
     */
    public void setVersionNo(Integer versionNo){
        this.versionNo = versionNo;
    }

    public Integer getVersionNo(){
        return this.versionNo;
    }

    public List<SoItemStockOutVO> getSoItemStockList() {
        return soItemStockList;
    }

    public void setSoItemStockList(List<SoItemStockOutVO> soItemStockList) {
        this.soItemStockList = soItemStockList;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Date is mutable and is returned without copying, so a caller that modifies the result
     * changes this object's creation time.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderCreateTimeText() {
        return orderCreateTimeText;
    }

    public void setOrderCreateTimeText(String orderCreateTimeText) {
        this.orderCreateTimeText = orderCreateTimeText;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public String getOrderTypeStr() {
        // When orderType is set, the type text is derived on every call. The integer is turned
        // into its decimal string (for example, 3 becomes "3") and passed to
        // OrderDictUtils.getSoTypeName. Whatever that returns is handed back in place of the
        // stored orderTypeStr.
        if(orderType != null){
            return OrderDictUtils.getSoTypeName(String.valueOf(orderType));
        }
        return orderTypeStr;
    }

    /**
     * The stored value is visible through getOrderTypeStr only while orderType is null; if both
     * are set, the dictionary lookup wins.
     */
    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getOrderStatusStr() {
        // Follows the same pattern as getOrderTypeStr, but passes the integer status directly,
        // with the dictionary key "ORDER_STATUS", to OrderDictUtils.getCodeName. The stored
        // orderStatusStr is used only when orderStatus is null.
        if(orderStatus != null){
            return OrderDictUtils.getCodeName("ORDER_STATUS", orderStatus);
        }
        return orderStatusStr;
    }

    /**
     * As with setOrderTypeStr, this value is read back only when orderStatus is null.
     */
    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getUnDeliveryNum() {
        return unDeliveryNum;
    }

    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    public BigDecimal getStockOutAmount() {
        return stockOutAmount;
    }

    public void setStockOutAmount(BigDecimal stockOutAmount) {
        this.stockOutAmount = stockOutAmount;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public Long getPickId() {
        return pickId;
    }

    public void setPickId(Long pickId) {
        this.pickId = pickId;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }
}
