/*
 * Holds one order's pick record together with the order, store, merchant, receiver and item
 * details shown with it, and annotates each property for Swagger API documentation. Most members
 * are plain accessors over private fields. getPickStatusStr, getOrderStatusStr and
 * getDeliverStatusStr have no backing field: on each call they turn a stored status code into its
 * display name through OrderDictUtils. The fields from orderStatus onward are mostly tagged
 * @Transient, but storeId, merchantId and outSendCode are not. A status code must be set before
 * its matching Str getter returns anything other than null.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The pick, deliver and order statuses are stored only as raw codes; their readable names are
 * computed on read and never stored.
 */
@ApiModel("订单拣货表VO")
public class SoPickVO extends BaseVO{

    /** 订单编号 */
    @ApiModelProperty("订单编号")
    private String orderCode;

    /** 拣货状态,字典 PICK_STATUS */
    @ApiModelProperty("拣货状态,字典PICK_STATUS")
    private String pickStatus;

    /** 发货状态,字典 DELIVER_STATUS */
    @ApiModelProperty("发货状态,字典DELIVER_STATUS")
    private String deliverStatus;

    /** 拣货员id */
    @ApiModelProperty("拣货员id")
    private Long pickUserId;

    /** 拣货员名称 */
    @ApiModelProperty("拣货员名称")
    private String pickUserName;

    /** 接单时间 */
    @ApiModelProperty("接单时间")
    private Date pickDate;

    /** 拣货完成时间 */
    @ApiModelProperty("拣货完成时间")
    private Date pickCompleteDate;

    /** 预计送达时间 */
    @ApiModelProperty("预计送达时间")
    private String estimatedTimeOfArrival;

    /**
     * The delivery company id is kept as a String, whereas the merchant and store ids below are
     * Long, so the two kinds of id cannot be compared or copied directly.
     */
    @ApiModelProperty("配送商家id")
    private String deliveryCompanyId;
    /** 配送商家 */
    @ApiModelProperty("配送商家")
    private String deliveryCompanyName;

    /**
     * Raw order status code read by getOrderStatusStr; a change here changes that getter's result
     * on the next call.
     */
    @Transient
    @ApiModelProperty("订单状态")
    private String orderStatus;// 订单状态

    @Transient
    @ApiModelProperty("订单下单时间")
    private Date orderCreateTime; //创建时间

    /**
     * Kept separately from orderCode; neither value is set from the other in this class.
     */
    @Transient
    @ApiModelProperty("外部订单编号")
    private String outOrderCode;

    @ApiModelProperty("商家id")
    private Long merchantId;

    @ApiModelProperty("店铺id")
    private Long storeId;

    @ApiModelProperty("店铺名称")
    @Transient
    private String storeName;

    @ApiModelProperty("商家名称")
    @Transient
    private String merchantName;

    /**
     * Stores only the channel code; sysSourceStr is not derived from it, so setting sysSource
     * alone leaves sysSourceStr null.
     */
    @ApiModelProperty("销售渠道code")
    @Transient
    private String sysSource;

    /**
     * A plain stored label that the caller must fill in, unlike the status Str getters, which
     * compute their value from a code.
     */
    @ApiModelProperty("销售渠道名称")
    @Transient
    private String sysSourceStr;

    @ApiModelProperty("收货人")
    @Transient
    private String goodReceiverName;

    @ApiModelProperty("收货手机")
    @Transient
    private String goodReceiverMobile;

    @ApiModelProperty("收货省")
    @Transient
    private String goodReceiverProvince;

    @Transient
    private String goodReceiverProvinceCode;

    @ApiModelProperty("收货市")
    @Transient
    private String goodReceiverCity;

    @Transient
    private String goodReceiverCityCode;

    @ApiModelProperty("收货区")
    @Transient
    private String goodReceiverArea;

    @Transient
    private String goodReceiverAreaCode;

    @ApiModelProperty("收货地址")
    @Transient
    private String goodReceiverAddress;

    @ApiModelProperty("下单人")
    @Transient
    private String userName;

    /**
     * The delivery method code and deliveryName are independent fields; neither is looked up from
     * the other here.
     */
    @ApiModelProperty("配送方式code")
    @Transient
    private String orderDeliveryMethodId;

    @Transient
    private String deliveryName;

    /**
     * The setter stores the caller's list and the getter returns that same instance, so changes
     * made through either side are shared.
     */
    @Transient
    private List<SoItemVO> soItemList;

    /**
     * Not summed from soItemList in this class; it stays null unless a caller sets it.
     */
    @Transient
    private BigDecimal totalWeight;

    /**
     * Held as BigDecimal rather than an integer type, so fractional quantities pass through
     * unchanged; like totalWeight, nothing here computes it.
     */
    @Transient
    private BigDecimal totalNum;

    /**
     * Integer-typed, unlike the String sysSource; the two fields are not linked.
     */
    @Transient
    private Integer orderSource;


    private String outSendCode;

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOrderCode(){
        return orderCode;
    }

    public void setPickStatus(String pickStatus){
        this.pickStatus = pickStatus;
    }

    public String getPickStatus(){
        return pickStatus;
    }

    public void setDeliverStatus(String deliverStatus){
        this.deliverStatus = deliverStatus;
    }

    public String getDeliverStatus(){
        return deliverStatus;
    }

    public void setPickUserId(Long pickUserId){
        this.pickUserId = pickUserId;
    }

    public Long getPickUserId(){
        return pickUserId;
    }

    public void setPickUserName(String pickUserName){
        this.pickUserName = pickUserName;
    }

    public String getPickUserName(){
        return pickUserName;
    }

    /**
     * The Date object is stored by reference, so a caller that later mutates it also changes this
     * record.
     */
    public void setPickDate(Date pickDate){
        this.pickDate = pickDate;
    }

    public Date getPickDate(){
        return pickDate;
    }

    public void setPickCompleteDate(Date pickCompleteDate){
        this.pickCompleteDate = pickCompleteDate;
    }

    public Date getPickCompleteDate(){
        return pickCompleteDate;
    }

    /**
     * Stored as free text exactly as given, with no parsing or format check, unlike the Date-typed
     * pick times.
     */
    public void setEstimatedTimeOfArrival(String estimatedTimeOfArrival){
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
    }

    public String getEstimatedTimeOfArrival(){
        return estimatedTimeOfArrival;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * With no pick status it returns null without calling OrderDictUtils. Otherwise it looks the
     * code up in the PICK_STATUS dictionary, so pickStatus "1" yields whatever name that
     * dictionary holds for "1".
     */
    public String getPickStatusStr() {
        if(null!=pickStatus){
            return  OrderDictUtils.getCodeName("PICK_STATUS",pickStatus);
        }
        return null;
    }

    /**
     * Same null guard as getPickStatusStr, but the lookup uses the ORDER_STATUS dictionary and the
     * orderStatus field.
     */
    public String getOrderStatusStr() {
        if(orderStatus!=null){
            return OrderDictUtils.getCodeName("ORDER_STATUS",orderStatus);
        }
        return null;
    }

    /**
     * Same pattern again, using the DELIVER_STATUS dictionary and the deliverStatus field; null in
     * gives null out.
     */
    public String getDeliverStatusStr() {
        if(null!=deliverStatus){
            return OrderDictUtils.getCodeName("DELIVER_STATUS",deliverStatus);
        }
        return null;
    }

    /**
     * Returns only the stored label; it does not translate sysSource through a dictionary the way
     * the status getters do.
     */
    public String getSysSourceStr() {
        return sysSourceStr;
    }

    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public List<SoItemVO> getSoItemList() {
        return soItemList;
    }

    /**
     * No copy is made, and null is accepted as is.
     */
    public void setSoItemList(List<SoItemVO> soItemList) {
        this.soItemList = soItemList;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(BigDecimal totalNum) {
        this.totalNum = totalNum;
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

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getOutSendCode() {
        return outSendCode;
    }

    public void setOutSendCode(String outSendCode) {
        this.outSendCode = outSendCode;
    }
}
