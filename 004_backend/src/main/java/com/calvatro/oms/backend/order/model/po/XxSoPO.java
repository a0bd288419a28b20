/*
 * Holds one order record as mutable fields with plain getters and setters and no logic between
 * them. It carries order and return codes, money amounts, receiver name, address, codes and
 * coordinates, store and merchant details, and sync status. Callers set whatever fields they have,
 * and outside code reads the class and field annotations: the db library's TypeEntity and Type,
 * and Bean Validation's NotNull. Nothing keeps fields consistent with each other or checks values
 * on set. A validator only applies the one required-field rule when something runs it. The parent
 * class ProjectExtPO can add further fields.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.Type;
import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

/*
* 线下单 - XxSoPO
*/
@TypeEntity
public class XxSoPO extends ProjectExtPO implements IEntity,Serializable {

	/**
	 * Kept as given, so null or an empty string is stored unchanged.
	 */
	private String xxdCode;
	private Integer xxdSource;
	/**
	 * The constraint is only checked when a Bean Validation validator runs on the object;
	 * setXxdType(null) still succeeds, and the message is what the validator reports for a null
	 * value.
	 */
	@NotNull(message = "线下单方式[xxdType]不能为空")
	private Integer xxdType;
	/**
	 * The order codes and return codes below are independent strings; setting one never fills or
	 * clears another.
	 */
	private String orderCode;
	private String outOrderCode;
	private String outReturnCode;
	private String returnCode;
	/**
	 * Boxed and null until set, so comparing it with an int literal unboxes it and throws
	 * NullPointerException when no value was stored.
	 */
	private Integer type;
	/**
	 * All amounts are BigDecimal with no scale or rounding applied here; compare them with
	 * compareTo, since equals also checks scale: 1.0 and 1.00 give equals false but compareTo 0.
	 */
	private BigDecimal orderAmount;
	private BigDecimal productAmount;
	private BigDecimal orderBeforeAmount;
	private BigDecimal orderBeforeDeliveryFee;
	private BigDecimal orderDeliveryFee;
	private BigDecimal orderPaidByCoupon;
	private BigDecimal orderPromotionDiscount;
	private BigDecimal originalDeliveryFee;
	private BigDecimal discountDeliveryFee;
	/**
	 * Not derived from the other amounts: setting orderAmount to 100 and orderPromotionDiscount to
	 * 10 leaves payAmount at its old value, so callers must set it themselves.
	 */
	private BigDecimal payAmount;
	private BigDecimal platformFreightReducedAmount;
	private BigDecimal sellerFreightReducedAmount;
	private BigDecimal sellerAmountShareCoupon;
	private BigDecimal sellerPromotionDiscountAmount;
	private BigDecimal platformGoodsReducedAmount;
	private BigDecimal thirdFreightReducedAmount;
	private BigDecimal thirdPrivilegeShareAmount;
	private BigDecimal thirdShareAmountCoupon;
	private BigDecimal thirdShareAmountPromotion;
	/**
	 * Tagged with the db library's Type annotation and the value encrypt; whatever that layer does
	 * with the tag, the getter and setter here pass the string through unchanged.
	 */
	@Type("encrypt")
	private String goodReceiverAddress;
	/**
	 * Unlike the address and mobile fields, these receiver fields carry no Type tag.
	 */
	private String goodReceiverPostcode;
	private String goodReceiverName;
	@Type("encrypt")
	private String goodReceiverMobile;
	/**
	 * Each region name and its code are separate fields; changing a province name leaves
	 * goodReceiverProvinceCode as it was, so update both together.
	 */
	private String goodReceiverCountry;
	private String goodReceiverProvince;
	private String goodReceiverCity;
	private String goodReceiverCounty;
	private String goodReceiverArea;
	private String goodReceiverCountryCode;
	private String goodReceiverProvinceCode;
	private String goodReceiverCityCode;
	private String goodReceiverAreaCode;
	private String goodReceiverExactAddress;
	private String goodReceiverStreetCode;
	private String goodReceiverStreetName;
	private String sysSource;
	private String merchantName;
	/**
	 * Boxed Long, null when no store is set; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Long storeId;
	private String storeName;
	/**
	 * A free string; nothing here parses or checks its format.
	 */
	private String extInfo;
	/**
	 * The flag and the time are set separately; setting syncFlag does not stamp syncTime, and
	 * neither setter touches the other.
	 */
	private Integer syncFlag;
	private Date syncTime;
	private String pickAddress;
	/**
	 * Stored as given; nothing in this class increments or compares it.
	 */
	private Integer versionNo;
	/**
	 * Latitude and longitude are strings with no numeric check, so any text, or null, is accepted.
	 */
	private String goodReceiverLat;
	private String goodReceiverLng;
	private String userMobile;
	/**
	 * The field name is spelled operater, and its getter and setter follow that spelling.
	 */
	private String operater;

	/**
	 * Each getter returns the stored value directly.
	 */
	public String getXxdCode(){
		return xxdCode;
	 }

	public void setXxdCode(String xxdCode){
		this.xxdCode=xxdCode;
	 }

	public String getOrderCode(){
		return orderCode;
	 }

	public void setOrderCode(String orderCode){
		this.orderCode=orderCode;
	 }

	public String getOutOrderCode(){
		return outOrderCode;
	 }

	public void setOutOrderCode(String outOrderCode){
		this.outOrderCode=outOrderCode;
	 }

	public String getOutReturnCode(){
		return outReturnCode;
	 }

	public void setOutReturnCode(String outReturnCode){
		this.outReturnCode=outReturnCode;
	 }

	public String getReturnCode(){
		return returnCode;
	 }

	public void setReturnCode(String returnCode){
		this.returnCode=returnCode;
	 }

	public Integer getType(){
		return type;
	 }

	public void setType(Integer type){
		this.type=type;
	 }

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot change this record.
	 */
	public BigDecimal getOrderAmount(){
		return orderAmount;
	 }

	public void setOrderAmount(BigDecimal orderAmount){
		this.orderAmount=orderAmount;
	 }

	public BigDecimal getProductAmount(){
		return productAmount;
	 }

	public void setProductAmount(BigDecimal productAmount){
		this.productAmount=productAmount;
	 }

	public BigDecimal getOrderBeforeAmount(){
		return orderBeforeAmount;
	 }

	public void setOrderBeforeAmount(BigDecimal orderBeforeAmount){
		this.orderBeforeAmount=orderBeforeAmount;
	 }

	public BigDecimal getOrderBeforeDeliveryFee(){
		return orderBeforeDeliveryFee;
	 }

	public void setOrderBeforeDeliveryFee(BigDecimal orderBeforeDeliveryFee){
		this.orderBeforeDeliveryFee=orderBeforeDeliveryFee;
	 }

	public BigDecimal getOrderDeliveryFee(){
		return orderDeliveryFee;
	 }

	public void setOrderDeliveryFee(BigDecimal orderDeliveryFee){
		this.orderDeliveryFee=orderDeliveryFee;
	 }

	public BigDecimal getOrderPaidByCoupon(){
		return orderPaidByCoupon;
	 }

	public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon){
		this.orderPaidByCoupon=orderPaidByCoupon;
	 }

	public BigDecimal getOrderPromotionDiscount(){
		return orderPromotionDiscount;
	 }

	public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount){
		this.orderPromotionDiscount=orderPromotionDiscount;
	 }

	public BigDecimal getOriginalDeliveryFee(){
		return originalDeliveryFee;
	 }

	public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee){
		this.originalDeliveryFee=originalDeliveryFee;
	 }

	public BigDecimal getDiscountDeliveryFee(){
		return discountDeliveryFee;
	 }

	public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee){
		this.discountDeliveryFee=discountDeliveryFee;
	 }

	public BigDecimal getPayAmount(){
		return payAmount;
	 }

	public void setPayAmount(BigDecimal payAmount){
		this.payAmount=payAmount;
	 }

	public BigDecimal getPlatformFreightReducedAmount(){
		return platformFreightReducedAmount;
	 }

	public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount){
		this.platformFreightReducedAmount=platformFreightReducedAmount;
	 }

	public BigDecimal getSellerFreightReducedAmount(){
		return sellerFreightReducedAmount;
	 }

	public void setSellerFreightReducedAmount(BigDecimal sellerFreightReducedAmount){
		this.sellerFreightReducedAmount=sellerFreightReducedAmount;
	 }

	public BigDecimal getSellerAmountShareCoupon(){
		return sellerAmountShareCoupon;
	 }

	public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon){
		this.sellerAmountShareCoupon=sellerAmountShareCoupon;
	 }

	public BigDecimal getSellerPromotionDiscountAmount(){
		return sellerPromotionDiscountAmount;
	 }

	public void setSellerPromotionDiscountAmount(BigDecimal sellerPromotionDiscountAmount){
		this.sellerPromotionDiscountAmount=sellerPromotionDiscountAmount;
	 }

	public BigDecimal getPlatformGoodsReducedAmount(){
		return platformGoodsReducedAmount;
	 }

	public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount){
		this.platformGoodsReducedAmount=platformGoodsReducedAmount;
	 }

	public BigDecimal getThirdFreightReducedAmount(){
		return thirdFreightReducedAmount;
	 }

	public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount){
		this.thirdFreightReducedAmount=thirdFreightReducedAmount;
	 }

	public BigDecimal getThirdPrivilegeShareAmount(){
		return thirdPrivilegeShareAmount;
	 }

	public void setThirdPrivilegeShareAmount(BigDecimal thirdPrivilegeShareAmount){
		this.thirdPrivilegeShareAmount=thirdPrivilegeShareAmount;
	 }

	public BigDecimal getThirdShareAmountCoupon(){
		return thirdShareAmountCoupon;
	 }

	public void setThirdShareAmountCoupon(BigDecimal thirdShareAmountCoupon){
		this.thirdShareAmountCoupon=thirdShareAmountCoupon;
	 }

	public BigDecimal getThirdShareAmountPromotion(){
		return thirdShareAmountPromotion;
	 }

	public void setThirdShareAmountPromotion(BigDecimal thirdShareAmountPromotion){
		this.thirdShareAmountPromotion=thirdShareAmountPromotion;
	 }

	public String getGoodReceiverAddress(){
		return goodReceiverAddress;
	 }

	/**
	 * Stores the value as passed, with no trimming or length check.
	 */
	public void setGoodReceiverAddress(String goodReceiverAddress){
		this.goodReceiverAddress=goodReceiverAddress;
	 }

	public String getGoodReceiverPostcode(){
		return goodReceiverPostcode;
	 }

	public void setGoodReceiverPostcode(String goodReceiverPostcode){
		this.goodReceiverPostcode=goodReceiverPostcode;
	 }

	public String getGoodReceiverName(){
		return goodReceiverName;
	 }

	public void setGoodReceiverName(String goodReceiverName){
		this.goodReceiverName=goodReceiverName;
	 }

	/**
	 * Returns the stored value exactly as set; nothing in this class changes it.
	 */
	public String getGoodReceiverMobile(){
		return goodReceiverMobile;
	 }

	public void setGoodReceiverMobile(String goodReceiverMobile){
		this.goodReceiverMobile=goodReceiverMobile;
	 }

	public String getGoodReceiverCountry(){
		return goodReceiverCountry;
	 }

	public void setGoodReceiverCountry(String goodReceiverCountry){
		this.goodReceiverCountry=goodReceiverCountry;
	 }

	public String getGoodReceiverProvince(){
		return goodReceiverProvince;
	 }

	public void setGoodReceiverProvince(String goodReceiverProvince){
		this.goodReceiverProvince=goodReceiverProvince;
	 }

	public String getGoodReceiverCity(){
		return goodReceiverCity;
	 }

	public void setGoodReceiverCity(String goodReceiverCity){
		this.goodReceiverCity=goodReceiverCity;
	 }

	public String getGoodReceiverCounty(){
		return goodReceiverCounty;
	 }

	public void setGoodReceiverCounty(String goodReceiverCounty){
		this.goodReceiverCounty=goodReceiverCounty;
	 }

	public String getGoodReceiverArea(){
		return goodReceiverArea;
	 }

	public void setGoodReceiverArea(String goodReceiverArea){
		this.goodReceiverArea=goodReceiverArea;
	 }

	public String getGoodReceiverCountryCode(){
		return goodReceiverCountryCode;
	 }

	public void setGoodReceiverCountryCode(String goodReceiverCountryCode){
		this.goodReceiverCountryCode=goodReceiverCountryCode;
	 }

	public String getGoodReceiverProvinceCode(){
		return goodReceiverProvinceCode;
	 }

	public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode){
		this.goodReceiverProvinceCode=goodReceiverProvinceCode;
	 }

	public String getGoodReceiverCityCode(){
		return goodReceiverCityCode;
	 }

	public void setGoodReceiverCityCode(String goodReceiverCityCode){
		this.goodReceiverCityCode=goodReceiverCityCode;
	 }

	public String getGoodReceiverAreaCode(){
		return goodReceiverAreaCode;
	 }

	public void setGoodReceiverAreaCode(String goodReceiverAreaCode){
		this.goodReceiverAreaCode=goodReceiverAreaCode;
	 }

	public String getGoodReceiverExactAddress(){
		return goodReceiverExactAddress;
	 }

	public void setGoodReceiverExactAddress(String goodReceiverExactAddress){
		this.goodReceiverExactAddress=goodReceiverExactAddress;
	 }

	public String getGoodReceiverStreetCode(){
		return goodReceiverStreetCode;
	 }

	public void setGoodReceiverStreetCode(String goodReceiverStreetCode){
		this.goodReceiverStreetCode=goodReceiverStreetCode;
	 }

	public String getGoodReceiverStreetName(){
		return goodReceiverStreetName;
	 }

	public void setGoodReceiverStreetName(String goodReceiverStreetName){
		this.goodReceiverStreetName=goodReceiverStreetName;
	 }

	public String getSysSource(){
		return sysSource;
	 }

	public void setSysSource(String sysSource){
		this.sysSource=sysSource;
	 }

	public String getMerchantName(){
		return merchantName;
	 }

	public void setMerchantName(String merchantName){
		this.merchantName=merchantName;
	 }

	public Long getStoreId(){
		return storeId;
	 }

	public void setStoreId(Long storeId){
		this.storeId=storeId;
	 }

	public String getStoreName(){
		return storeName;
	 }

	public void setStoreName(String storeName){
		this.storeName=storeName;
	 }

	public String getExtInfo(){
		return extInfo;
	 }

	public void setExtInfo(String extInfo){
		this.extInfo=extInfo;
	 }

	public Integer getSyncFlag(){
		return syncFlag;
	 }

	public void setSyncFlag(Integer syncFlag){
		this.syncFlag=syncFlag;
	 }

	/**
	 * Date is mutable and the stored reference is returned as is, so calling setTime on the result
	 * changes this record's syncTime too.
	 */
	public Date getSyncTime(){
		return syncTime;
	 }

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show up here.
	 */
	public void setSyncTime(Date syncTime){
		this.syncTime=syncTime;
	 }

	public String getPickAddress(){
		return pickAddress;
	 }

	public void setPickAddress(String pickAddress){
		this.pickAddress=pickAddress;
	 }

	public Integer getVersionNo(){
		return versionNo;
	 }

	/**
	 * Overwrites any previous value; no check that the new number is greater.
	 */
	public void setVersionNo(Integer versionNo){
		this.versionNo=versionNo;
	 }

	public String getGoodReceiverLat(){
		return goodReceiverLat;
	 }

	public void setGoodReceiverLat(String goodReceiverLat){
		this.goodReceiverLat=goodReceiverLat;
	 }

	public String getGoodReceiverLng(){
		return goodReceiverLng;
	 }

	public void setGoodReceiverLng(String goodReceiverLng){
		this.goodReceiverLng=goodReceiverLng;
	 }

	/**
	 * A separate field from goodReceiverMobile; setting one does not copy into the other.
	 */
	public String getUserMobile(){
		return userMobile;
	 }

	public void setUserMobile(String userMobile){
		this.userMobile=userMobile;
	 }

	/**
	 * Returns whatever was last set, or null if never set.
	 */
	public String getOperater(){
		return operater;
	 }

	public void setOperater(String operater){
		this.operater=operater;
	 }

	/**
	 * Boxed Integer, null until set; these two accessor pairs are declared after the rest but
	 * behave the same way.
	 */
	public Integer getXxdSource() {
		return xxdSource;
	}

	public void setXxdSource(Integer xxdSource) {
		this.xxdSource = xxdSource;
	}

	public Integer getXxdType() {
		return xxdType;
	}

	/**
	 * No null check here; a null xxdType is stored and only a validator run would report it.
	 */
	public void setXxdType(Integer xxdType) {
		this.xxdType = xxdType;
	}
}
