/*
 * Holds one externally received refund or return request as a mutable record. It carries the
 * outside refund, order and sub-order numbers, amounts, request time, return shipping details,
 * reason, images and description. It also has fields that track errors, handling, logistics, order
 * locking, appeal and audit. Each field starts as null and changes only through its own setter. No
 * accessor validates, converts or derives a value, so status codes and amounts hold whatever the
 * caller wrote. The class extends BasePO and implements IEntity.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 外部退货单主表(PreSoReturnPO)实体类
 */
public class PreSoReturnPO extends BasePO implements IEntity {
	
	private String outRefundId;//退款单号
	
	private String outTid;//外部订单号

    /**
     * outOid sits beside outTid as its own String; nothing here links or checks the two.
     */
    private String outOid;//子订单号
    
    private BigDecimal totalFee;// 退款总金额
    
    /**
     * created is a mutable Date kept by reference, so changing the passed object later changes
     * this field.
     */
    private Date created;// 申请时间
    
    /**
     * totalFee and refundFee are set independently. A refundFee of 30.00 against a totalFee of
     * 20.00 is stored without complaint, so any limit lies with the caller.
     */
    private BigDecimal refundFee;// 本次退款金额
    
    /**
     * expressCode is stored apart from companyName, and setting one never fills the other.
     */
    private String expressCode;
    
    private String companyName;// 快递公司名称
    
    private String sid;// 退货物流单号
    
    private String reason;// 退款原因
    
    private String extInfo;// 拓展信息

    private Long applicationAuthId;//应用授权

    private Date errorTime;//错误时间
    private String errorRemark;//错误原因
    private Date handleTime;//处理时间
    private Integer isHandled;//是否处理
    private Integer hasGoodReturn;//是否需要退货
    /**
     * The setter takes any Integer: 1, 2, another number or null are all stored as given, so only
     * callers keep the value to the documented codes.
     */
    private Integer type;//外部退单类型 1 退款，2退款不退货
    private String outDesc;// 描述
    /**
     * picUrls is one String; this class does not split it into separate links.
     */
    private String picUrls;//图片
    private String sysSource;//系统来源
    /**
     * The field is an Integer, so comparing it with == to a code, as in getReturnStatus() == 4,
     * unboxes it and throws NullPointerException while it is still null.
     */
    private Integer returnStatus;//退单处理状态
    private Integer isLogisticsHandled;//是否需要处理物流
    private Date logisticsHandleTime;//处理物流的系统时间
    private Integer isAppeal;//是否申诉
    /** PO属性字段 */
    private Integer isAllReturn;//是否全退
    /**
     * Writing isLockOrder leaves lockOrderErrorMeg as it was, so an earlier message stays unless
     * it is set again.
     */
    private Integer isLockOrder;//是否锁定OMS订单
    private String lockOrderErrorMeg;//锁定OMS订单失败原因
    /**
     * auditTime and auditUser are independent fields; neither setter fills the other.
     */
    private Date auditTime;//审核时间
    private String auditUser;//审核人

    public Integer getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Integer isAppeal) {
        this.isAppeal = isAppeal;
    }

    public void setOutRefundId(String outRefundId) {
		// Stores the refund number unchanged, with no check for null or empty text.
		this.outRefundId = outRefundId;
	}

	/**
	 * 获取退款单号
	 */
	public String getOutRefundId() {
		return outRefundId;
	}



	/**
	  *设置外部订单号
	 */
	public void setOutTid(String outTid) {
		this.outTid = outTid;
	}

	/**
	  *获取外部订单号
	 */
	public String getOutTid() {
		return outTid;
	}

    /**
     * 设置子订单号
     */
    public void setOutOid(String outOid) {
        this.outOid = outOid;
    }

    /**
     * 获取子订单号
     */
    public String getOutOid() {
        return outOid;
    }
    /** 设置退款总金额
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * 获取退款总金额
     */
    public BigDecimal getTotalFee() {
        return totalFee;
    }

    /** 设置申请时间
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * 获取申请时间
     */
    public Date getCreated() {
        return created;
    }

    /** 设置本次退款金额
     */
    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * 获取本次退款金额
     */
    public BigDecimal getRefundFee() {
        return refundFee;
    }

    /**设置快递公司名称
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * 获取快递公司名称
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**设置退货物流单号
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * 获取退货物流单号
	 */
	public String getSid() {
		return sid;
	}

	/**设置退款原因
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * 获取退款原因
	 */
	public String getReason() {
		return reason;
	}

	/**设置拓展信息
	 */
	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	/**
	 * 获取拓展信息
	 */
	public String getExtInfo() {
		return extInfo;
	}

	/**设置应用授权
	 */
	public void setApplicationAuthId(Long applicationAuthId) {
		this.applicationAuthId = applicationAuthId;
	}

	/**
	 * 获取应用授权
	 */
	public Long getApplicationAuthId() {
		return applicationAuthId;
	}


    /**
     * 获取出现错误时的系统时间
     */
    public Date getErrorTime() {
        return errorTime;
    }

    /**
     * 设置出现错误时的系统时间
     */
    public void setErrorTime(Date errorTime) {
        this.errorTime = errorTime;
    }

    /**
     * 获取错误信息
     */
    public String getErrorRemark() {
        return errorRemark;
    }

    /**
     * 设置错误信息
     */
    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    /**
     * 获取手工处理的系统时间
     */
    public Date getHandleTime() {
        return handleTime;
    }

    /**
     * 设置手工处理的系统时间
     */
    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    /**
     * 获取是否处理
     */
    public Integer getIsHandled() {
        return isHandled;
    }

    /**
     * 设置是否处理 0 否 1 是
     */
    public void setIsHandled(Integer isHandled) {
        // Setting isHandled does not touch handleTime or returnStatus; each of the three is
        // written on its own.
        this.isHandled = isHandled;
    }

    /**
     * 获取是否需要退货
     */
    public Integer getHasGoodReturn() {
        return hasGoodReturn;
    }

    /**
     * 设置是否需要退货
     */
    public void setHasGoodReturn(Integer hasGoodReturn) {
        this.hasGoodReturn = hasGoodReturn;
    }

    /**
     * 获取外部退单类型 1 退款，2退款不退货
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置外部退单类型 1 退款，2退款不退货
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 获取描述
     */
    public String getOutDesc() {
        return outDesc;
    }

    /**
     * 设置描述
     */
    public void setOutDesc(String outDesc) {
        this.outDesc = outDesc;
    }

    /**
     * 获取图片
     */
    public String getPicUrls() {
        return picUrls;
    }

    /**
     * 设置图片
     */
    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * 获取系统来源
     */
    public String getSysSource() {
        return sysSource;
    }
    
    /**
     * 设置系统来源
     */
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * 获取退单状态，1待处理，2自动处理，3线下处理，4已申诉
     */
    public Integer getReturnStatus() {
        return returnStatus;
    }

    /**
     * 设置退单处理状态(1待处理，2自动处理，3线下处理，4已申诉)
     */
    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }
    /**
     * 获取是否需要处理物流，0：否，1：是
     */
    public Integer getIsLogisticsHandled() {
        return isLogisticsHandled;
    }

    /**
     * 设置是否需要处理物流
     */
    public void setIsLogisticsHandled(Integer isLogisticsHandled) {
        this.isLogisticsHandled = isLogisticsHandled;
    }

    /**
     * 获取处理物流的系统时间
     */
    public Date getLogisticsHandleTime() {
        return logisticsHandleTime;
    }

    /**
     * 设置处理物流的系统时间
     */
    public void setLogisticsHandleTime(Date logisticsHandleTime) {
        // logisticsHandleTime is kept by reference like the other Date fields, and setting it
        // leaves isLogisticsHandled unchanged.
        this.logisticsHandleTime = logisticsHandleTime;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }
}
