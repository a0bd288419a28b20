package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**   
 * <p>
 *  实体类
 * </p>
 */
public class SoPresellPO extends BasePO implements  IEntity , Serializable {

	    /**
       *  预售活动主键ID
		   */
	    private Long presellId;
	    /**
       *  预售活动名称
		   */
	    private String presellName;
	    /**
       *  预售明细订单编号
		   */
	    private String orderCode;
	    /**
       *  预售主订单编号（可能会拆分预售单到多个分销商，预售单之间使用父订单编号关联）
		   */
	    private String parentOrderCode;
	    /**
       *  用户ID
		   */
	    private Long userId;
	    /**
       *  商家ID
		   */
	    private Long merchantId;
	    /**
       *  分销商ID
		   */
	    private Long distributorId;
	    /**
       *  商品总额
		   */
	    private BigDecimal presellTotalPrice;
	    /**
       *  预售定金
		   */
	    private BigDecimal presellDownPrice;
	    /**
       *  预售抵扣金额（如果预售阶梯定金蒲类型，则 商品支付金额=抵扣金额+运费-优惠金额,其他不包含运费）
		   */
	    private BigDecimal presellOffsetPrice;
	    /**
       *  定金支付开始时间
		   */
	    private Date presellStartTime;
	    /**
       *  定金支付结束时间
		   */
	    private Date presellEndTime;
	    /**
       *  统计计算用活动类型:0预付定金类型，1-阶梯定金类型
		   */
	    private Integer presellType;
	    /**
       *  预售商品库存
		   */
	    private Integer presellStock;
	    /**
       *  是否可用优惠券0可使用优惠券1不可用优惠券
		   */
	    private Integer canUseCoupon;
	    /**
       *  预计发货时间
		   */
	    private Date diliverTime;
	    /**
       *  余额支付金额
		   */
	    private BigDecimal orderPaidByAccount;
	    /**
       *  逻辑删除标志 0：有效 1：无效
		   */
	    private Integer isAvailable;
	    /**
       *  乐观锁
		   */
	    private Integer versionNo;
	    /**
       *  创建人mac地址
		   */
	    private String createUsermac;
	    /**
       *  更新人mac地址
		   */
	    private String updateUsermac;
	    /**
       *  客户端目前的版本号
		   */
	    private String clientVersionno;
	    /**
       *  java计算押金转余额标识符，0表示未操作过押金转余额，1表示已经执行过押金转余额操作
		   */
	    private Integer returnOffsetFlag;
	    /**
       *  预售定金支付参与返券的编码
		   */
	    private String presellOrderCode;
	    /**
       *  操作（押金转余额）的时间
		   */
	    private Date offsetPaymentDate;
	    /**
       *  当前的支付方式 6 后台扣款  7 后台退款
		   */
	    private Integer offsetPaymentType;
	    /**
       *  额外的支付方式
		   */
	    private String orderPaymentTwoType;
	    /**
       *  0：支付定金  1：支付尾款（已在操作的） 2：订单已经申请退款
		   */
	    private Integer messageStatus;

		/**
		 * 定金转余额过期时间
		 */
		private Date offsetEndTime;

	    /**
       *  设置： 预售活动主键ID 
		 *@param presellId
		*/
		public void setPresellId(Long presellId) {
		this.presellId = presellId;
		}
		
	    /**
       * 获取：  预售活动主键ID
		
		 *@return
		*/
		public Long getPresellId() {
		return this.presellId;
		}							
										    /**
       *  设置： 预售活动名称 
		 *@param presellName
		*/
		public void setPresellName(String presellName) {
		this.presellName = presellName;
		}
		
	    /**
       * 获取：  预售活动名称
		
		 *@return
		*/
		public String getPresellName() {
		return this.presellName;
		}							
										    /**
       *  设置： 预售明细订单编号 
		 *@param orderCode
		*/
		public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
		}
		
	    /**
       * 获取：  预售明细订单编号
		
		 *@return
		*/
		public String getOrderCode() {
		return this.orderCode;
		}							
										    /**
       *  设置： 预售主订单编号（可能会拆分预售单到多个分销商，预售单之间使用父订单编号关联） 
		 *@param parentOrderCode
		*/
		public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
		}
		
	    /**
       * 获取：  预售主订单编号（可能会拆分预售单到多个分销商，预售单之间使用父订单编号关联）
		
		 *@return
		*/
		public String getParentOrderCode() {
		return this.parentOrderCode;
		}							
										    /**
       *  设置： 用户ID 
		 *@param userId
		*/
		public void setUserId(Long userId) {
		this.userId = userId;
		}
		
	    /**
       * 获取：  用户ID
		
		 *@return
		*/
		public Long getUserId() {
		return this.userId;
		}							
										    /**
       *  设置： 商家ID 
		 *@param merchantId
		*/
		public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
		}
		
	    /**
       * 获取：  商家ID
		
		 *@return
		*/
		public Long getMerchantId() {
		return this.merchantId;
		}							
										    /**
       *  设置： 分销商ID 
		 *@param distributorId
		*/
		public void setDistributorId(Long distributorId) {
		this.distributorId = distributorId;
		}
		
	    /**
       * 获取：  分销商ID
		
		 *@return
		*/
		public Long getDistributorId() {
		return this.distributorId;
		}							
										    /**
       *  设置： 商品总额 
		 *@param presellTotalPrice
		*/
		public void setPresellTotalPrice(BigDecimal presellTotalPrice) {
		this.presellTotalPrice = presellTotalPrice;
		}
		
	    /**
       * 获取：  商品总额
		
		 *@return
		*/
		public BigDecimal getPresellTotalPrice() {
		return this.presellTotalPrice;
		}							
										    /**
       *  设置： 预售定金 
		 *@param presellDownPrice
		*/
		public void setPresellDownPrice(BigDecimal presellDownPrice) {
		this.presellDownPrice = presellDownPrice;
		}
		
	    /**
       * 获取：  预售定金
		
		 *@return
		*/
		public BigDecimal getPresellDownPrice() {
		return this.presellDownPrice;
		}							
										    /**
       *  设置： 预售抵扣金额（如果预售阶梯定金蒲类型，则 商品支付金额=抵扣金额+运费-优惠金额,其他不包含运费） 
		 *@param presellOffsetPrice
		*/
		public void setPresellOffsetPrice(BigDecimal presellOffsetPrice) {
		this.presellOffsetPrice = presellOffsetPrice;
		}
		
	    /**
       * 获取：  预售抵扣金额（如果预售阶梯定金蒲类型，则 商品支付金额=抵扣金额+运费-优惠金额,其他不包含运费）
		
		 *@return
		*/
		public BigDecimal getPresellOffsetPrice() {
		return this.presellOffsetPrice;
		}							
										    /**
       *  设置： 定金支付开始时间 
		 *@param presellStartTime
		*/
		public void setPresellStartTime(Date presellStartTime) {
		this.presellStartTime = presellStartTime;
		}
		
	    /**
       * 获取：  定金支付开始时间
		
		 *@return
		*/
		public Date getPresellStartTime() {
		return this.presellStartTime;
		}							
										    /**
       *  设置： 定金支付结束时间 
		 *@param presellEndTime
		*/
		public void setPresellEndTime(Date presellEndTime) {
		this.presellEndTime = presellEndTime;
		}
		
	    /**
       * 获取：  定金支付结束时间
		
		 *@return
		*/
		public Date getPresellEndTime() {
		return this.presellEndTime;
		}							
										    /**
       *  设置： 统计计算用活动类型:0预付定金类型，1-阶梯定金类型 
		 *@param presellType
		 * <p>
		 *     0,"普通定金"-PresellTypeEnum
		 *</p>
		*/
		public void setPresellType(Integer presellType) {
		this.presellType = presellType;
		}
		
	    /**
       * 获取：  统计计算用活动类型:0预付定金类型，1-阶梯定金类型
       * <p>
		 *     0,"普通定金"-PresellTypeEnum
		 *</p>
		 *@return
		*/
		public Integer getPresellType() {
		return this.presellType;
		}							
										    /**
       *  设置： 预售商品库存 
		 *@param presellStock
		*/
		public void setPresellStock(Integer presellStock) {
		this.presellStock = presellStock;
		}
		
	    /**
       * 获取：  预售商品库存
		
		 *@return
		*/
		public Integer getPresellStock() {
		return this.presellStock;
		}							
										    /**
       *  设置： 是否可用优惠券0可使用优惠券1不可用优惠券 
		 *@param canUseCoupon
		*/
		public void setCanUseCoupon(Integer canUseCoupon) {
		this.canUseCoupon = canUseCoupon;
		}
		
	    /**
       * 获取：  是否可用优惠券0可使用优惠券1不可用优惠券
		 *@return
		*/
		public Integer getCanUseCoupon() {
		return this.canUseCoupon;
		}							
										    /**
       *  设置： 预计发货时间 
		 *@param diliverTime
		*/
		public void setDiliverTime(Date diliverTime) {
		this.diliverTime = diliverTime;
		}
		
	    /**
       * 获取：  预计发货时间
		
		 *@return
		*/
		public Date getDiliverTime() {
		return this.diliverTime;
		}							
										    /**
       *  设置： 余额支付金额 
		 *@param orderPaidByAccount
		*/
		public void setOrderPaidByAccount(BigDecimal orderPaidByAccount) {
		this.orderPaidByAccount = orderPaidByAccount;
		}
		
	    /**
       * 获取：  余额支付金额
		
		 *@return
		*/
		public BigDecimal getOrderPaidByAccount() {
		return this.orderPaidByAccount;
		}							
										    /**
       *  设置： 逻辑删除标志 0：有效 1：无效 
		 *@param isAvailable
		 * <p>
		 *     0,"有效"-YesOrNoEnum
		 *</p>
		*/
		public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
		}
		
	    /**
       * 获取：  逻辑删除标志 0：有效 1：无效
       * <p>
		 *     0,"有效"-YesOrNoEnum
		 *</p>
		 *@return
		*/
		public Integer getIsAvailable() {
		return this.isAvailable;
		}							
										    /**
       *  设置： 乐观锁 
		 *@param versionNo
		*/
		public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
		}
		
	    /**
       * 获取：  乐观锁
		
		 *@return
		*/
		public Integer getVersionNo() {
		return this.versionNo;
		}							
										    /**
       *  设置： 创建人mac地址 
		 *@param createUsermac
		*/
		public void setCreateUsermac(String createUsermac) {
		this.createUsermac = createUsermac;
		}
		
	    /**
       * 获取： 创建人mac地址
		
		 *@return
		*/
		public String getCreateUsermac() {
		return this.createUsermac;
		}							
										    /**
       *  设置： 更新人mac地址 
		 *@param updateUsermac
		*/
		public void setUpdateUsermac(String updateUsermac) {
		this.updateUsermac = updateUsermac;
		}
		
	    /**
       * 获取： 更新人mac地址
		
		 *@return
		*/
		public String getUpdateUsermac() {
		return this.updateUsermac;
		}							
										    /**
       *  设置： 客户端目前的版本号 
		 *@param clientVersionno
		*/
		public void setClientVersionno(String clientVersionno) {
		this.clientVersionno = clientVersionno;
		}
		
	    /**
       * 获取： 客户端目前的版本号
		
		 *@return
		*/
		public String getClientVersionno() {
		return this.clientVersionno;
		}							
										    /**
       *  设置： java计算押金转余额标识符，0表示未操作过押金转余额，1表示已经执行过押金转余额操作 
		 *@param returnOffsetFlag
		*/
		public void setReturnOffsetFlag(Integer returnOffsetFlag) {
		this.returnOffsetFlag = returnOffsetFlag;
		}
		
	    /**
       * 获取：  java计算押金转余额标识符，0表示未操作过押金转余额，1表示已经执行过押金转余额操作
		 *@return
		*/
		public Integer getReturnOffsetFlag() {
		return this.returnOffsetFlag;
		}							
										    /**
       *  设置： 预售定金支付参与返券的编码 
		 *@param presellOrderCode
		*/
		public void setPresellOrderCode(String presellOrderCode) {
		this.presellOrderCode = presellOrderCode;
		}
		
	    /**
       * 获取：  预售定金支付参与返券的编码
		
		 *@return
		*/
		public String getPresellOrderCode() {
		return this.presellOrderCode;
		}							
										    /**
       *  设置： 操作（押金转余额）的时间 
		 *@param offsetPaymentDate
		*/
		public void setOffsetPaymentDate(Date offsetPaymentDate) {
		this.offsetPaymentDate = offsetPaymentDate;
		}
		
	    /**
       * 获取：  操作（押金转余额）的时间
		
		 *@return
		*/
		public Date getOffsetPaymentDate() {
		return this.offsetPaymentDate;
		}							
										    /**
       *  设置： 当前的支付方式 6 后台扣款  7 后台退款 
		 *@param offsetPaymentType
		 * <p>
		 *     6,"后台扣款"-OffsetPaymentTypeEnum
		 *</p>
		*/
		public void setOffsetPaymentType(Integer offsetPaymentType) {
		this.offsetPaymentType = offsetPaymentType;
		}
		
	    /**
       * 获取：  当前的支付方式 6 后台扣款  7 后台退款
       * <p>
		 *     6,"后台扣款"-OffsetPaymentTypeEnum
		 *</p>
		 *@return
		*/
		public Integer getOffsetPaymentType() {
		return this.offsetPaymentType;
		}							
										    /**
       *  设置： 额外的支付方式 
		 *@param orderPaymentTwoType
		*/
		public void setOrderPaymentTwoType(String orderPaymentTwoType) {
		this.orderPaymentTwoType = orderPaymentTwoType;
		}
		
	    /**
       * 获取：  额外的支付方式
		
		 *@return
		*/
		public String getOrderPaymentTwoType() {
		return this.orderPaymentTwoType;
		}							
										    /**
       *  设置： 0：支付定金  1：支付尾款（已在操作的） 2：订单已经申请退款 
		 *@param messageStatus
		 * <p>
		 *     0,"支付定金"-MessageStatusEnum
		 *</p>
		*/
		public void setMessageStatus(Integer messageStatus) {
		this.messageStatus = messageStatus;
		}
		
	    /**
       * 获取：  0：支付定金  1：支付尾款（已在操作的） 2：订单已经申请退款
       * <p>
		 *     0,"支付定金"-MessageStatusEnum
		 *</p>
		 *@return
		*/
		public Integer getMessageStatus() {
		return this.messageStatus;
		}

	public Date getOffsetEndTime() {
		return offsetEndTime;
	}

	/**
	 * offsetEndTime is the deadline for moving the deposit to balance.
	 */
	public void setOffsetEndTime(Date offsetEndTime) {
		this.offsetEndTime = offsetEndTime;
	}
}
