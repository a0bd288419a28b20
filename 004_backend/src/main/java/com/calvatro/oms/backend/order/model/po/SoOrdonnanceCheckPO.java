/*
 * Holds one prescription-review record for an order as a mutable bean on BasePO. It has a nurse
 * stage (the customerService fields) and a doctor stage (the pharmacist fields), each with a
 * status, a submit flag, a reviewer name, id and IP, a check time, a reviewer-change time and a
 * rejection reason. Beside these sit a sync result with its time and an error remark, plus a
 * review counter. Every accessor only reads or writes its own field, so no status change,
 * timestamp or counter update happens here, and callers set each related field themselves, in
 * whatever order they need.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
*@Description: OrderOnline.from.doc:SoOrdonnanceCheck
*/
public class SoOrdonnanceCheckPO extends BasePO {
	//父订单号
	private String orderCode;
	//类型
	private Integer checkType;
	//护士审方状态 -1:待审 ，0：不通过 ，1：通过 2：虚拟处方不用审核
	private Integer customerServiceCheck;
	//医生审方状态 -1:待审 ，0：不通过 ，1：通过
	private Integer pharmacistCheck;
	//护士审方时间
	private Date customerServiceCheckTime;
	//医生审方时间
	private Date pharmacistCheckTime;
	//护士审方提交标识 ，0：默认 ，1：通过 ，2：不通过
	private String customerServiceCheckTitle;
	//医生审方提交标识 ，0：默认 ，1：通过 ，2：不通过
	private String pharmacistCheckTitle;
	//护士审方人
	private String customerService;
	//护士审方人id
	private Long customerServiceId;
	//护士审方人ip
	private String customerServiceIp;
	//医生审方人
	private String pharmacist;
	//医生审方id
	private Long pharmacistId;
	//医生审方Ip
	private Long pharmacistIp;
	//医生审方人变更时间
	private Date pharmacistCheckUpdateTime;
	//护士审方人变更时间
	private Date customerServiceCheckUpdateTime;
	//客服驳回理由
	private String customerServiceReason;
	//医师驳回理由
	private String pharmacistReason;
	//同步结果 0 失败 1 成功
	private Integer syncFlag;
	//同步时间
	private Date syncTime;
	//异常备注
	private String errorRemark;
	//信息审核次数
	private Integer checkCount;

	/**
	 * Returns the nurse-stage rejection text as stored; setting customerServiceCheck to pass does
	 * not clear it, so a caller resetting a review must clear it as well.
	 */
	public String getCustomerServiceReason() {
		return customerServiceReason;
	}

	public void setCustomerServiceReason(String customerServiceReason) {
		this.customerServiceReason = customerServiceReason;
	}

	/**
	 * Doctor-stage rejection text, kept apart from pharmacistCheck in the same way as the nurse
	 * reason above.
	 */
	public String getPharmacistReason() {
		return pharmacistReason;
	}

	public void setPharmacistReason(String pharmacistReason) {
		this.pharmacistReason = pharmacistReason;
	}

	/**
	 * Codes are -1 pending, 0 rejected, 1 passed and 2 for a virtual prescription needing no
	 * review, per the field comment; the setter accepts any Integer including null, so an
	 * out-of-range code is not caught here.
	 */
	public Integer getCustomerServiceCheck() {
		return customerServiceCheck;
	}

	public void setCustomerServiceCheck(Integer customerServiceCheck) {
		this.customerServiceCheck = customerServiceCheck;
	}

	/**
	 * Returns the stored Date object itself, so changing the returned value changes this record;
	 * the same holds for every Date getter in this class.
	 */
	public Date getCustomerServiceCheckTime() {
		return customerServiceCheckTime;
	}

	public void setCustomerServiceCheckTime(Date customerServiceCheckTime) {
		this.customerServiceCheckTime = customerServiceCheckTime;
	}

	public Date getPharmacistCheckTime() {
		return pharmacistCheckTime;
	}

	public void setPharmacistCheckTime(Date pharmacistCheckTime) {
		this.pharmacistCheckTime = pharmacistCheckTime;
	}

	/**
	 * This flag is a String coded "0" default, "1" pass, "2" reject, unlike the Integer status
	 * where 0 means rejected; for example, a nurse rejection is 0 in customerServiceCheck but "2"
	 * here.
	 */
	public String getCustomerServiceCheckTitle() {
		return customerServiceCheckTitle;
	}

	public void setCustomerServiceCheckTitle(String customerServiceCheckTitle) {
		this.customerServiceCheckTitle = customerServiceCheckTitle;
	}

	/**
	 * Uses the same String coding as the nurse flag: "0" default, "1" pass, "2" reject.
	 */
	public String getPharmacistCheckTitle() {
		return pharmacistCheckTitle;
	}

	public void setPharmacistCheckTitle(String pharmacistCheckTitle) {
		this.pharmacistCheckTitle = pharmacistCheckTitle;
	}

	public String getCustomerService() {
		return customerService;
	}

	public void setCustomerService(String customerService) {
		this.customerService = customerService;
	}

	public Long getCustomerServiceId() {
		return customerServiceId;
	}

	public void setCustomerServiceId(Long customerServiceId) {
		this.customerServiceId = customerServiceId;
	}

	/**
	 * The nurse IP is held as a String while pharmacistIp is a Long, so one cannot be assigned to
	 * the other without conversion.
	 */
	public String getCustomerServiceIp() {
		return customerServiceIp;
	}

	public void setCustomerServiceIp(String customerServiceIp) {
		this.customerServiceIp = customerServiceIp;
	}

	public Date getPharmacistCheckUpdateTime() {
		return pharmacistCheckUpdateTime;
	}

	public void setPharmacistCheckUpdateTime(Date pharmacistCheckUpdateTime) {
		this.pharmacistCheckUpdateTime = pharmacistCheckUpdateTime;
	}

	public Date getCustomerServiceCheckUpdateTime() {
		return customerServiceCheckUpdateTime;
	}

	public void setCustomerServiceCheckUpdateTime(Date customerServiceCheckUpdateTime) {
		this.customerServiceCheckUpdateTime = customerServiceCheckUpdateTime;
	}

	/**
	 * 父订单号
	 */
	public void setOrderCode(String orderCode){
		this.orderCode = orderCode;
	}

	/**
	 * 父订单号
	 * @return 父订单号
	 */
	public String getOrderCode(){
		return this.orderCode;
	}
	/**
	 * 类型
	 */
	public void setCheckType(Integer checkType){
		this.checkType = checkType;
	}

	/**
	 * 类型
	 * @return 类型
	 */
	public Integer getCheckType(){
		return this.checkType;
	}
	/**
	 * 医生审方状态
	 */
	public void setPharmacistCheck(Integer pharmacistCheck){
		// Only -1, 0 and 1 are listed for the doctor status; code 2, no review needed, is
		// documented for the nurse status alone.
		this.pharmacistCheck = pharmacistCheck;
	}

	/**
	 * 医生审方状态
	 * @return 医生审方状态
	 */
	public Integer getPharmacistCheck(){
		return this.pharmacistCheck;
	}
	/**
	 * 审方人
	 */
	public void setPharmacist(String pharmacist){
		this.pharmacist = pharmacist;
	}

	/**
	 * 审方人
	 * @return 审方人
	 */
	public String getPharmacist(){
		return this.pharmacist;
	}
	/**
	 * 审方人ID
	 */
	public void setPharmacistId(Long pharmacistId){
		this.pharmacistId = pharmacistId;
	}

	/**
	 * 审方人ID
	 * @return 审方人ID
	 */
	public Long getPharmacistId(){
		return this.pharmacistId;
	}
	/**
	 * 审方人IP
	 */
	public void setPharmacistIp(Long pharmacistIp){
		// Takes a Long rather than a String, so a dotted address has to be turned into a number by
		// the caller before it can be stored.
		this.pharmacistIp = pharmacistIp;
	}

	/**
	 * 审方人IP
	 * @return 审方人IP
	 */
	public Long getPharmacistIp(){
		return this.pharmacistIp;
	}

	/**
	 * 0 is failed and 1 is succeeded per the field comment; the value stays null until set.
	 */
	public Integer getSyncFlag() {
		return syncFlag;
	}

	public void setSyncFlag(Integer syncFlag) {
		this.syncFlag = syncFlag;
	}

	public Date getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(Date syncTime) {
		this.syncTime = syncTime;
	}

	public String getErrorRemark() {
		return errorRemark;
	}

	/**
	 * Free text with no tie to syncFlag, so a later successful sync leaves an earlier remark in
	 * place unless it is cleared.
	 */
	public void setErrorRemark(String errorRemark) {
		this.errorRemark = errorRemark;
	}

	public Integer getCheckCount() {
		return checkCount;
	}

	/**
	 * The counter is a boxed Integer that starts as null, so getCheckCount() + 1 before any set
	 * throws NullPointerException.
	 */
	public void setCheckCount(Integer checkCount) {
		this.checkCount = checkCount;
	}
}
