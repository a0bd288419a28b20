/*
 * Holds one externally received order header as a mutable record: seller and store, recipient and
 * address, money amounts, payment and delivery choices, invoice details, raw extension and match
 * text, and fields for errors and handling. Each field starts as null and is read and written only
 * through its own getter and setter. None of these validates, converts or derives anything, so
 * amounts such as totalAmount, productAmount and settleAmount keep whatever the caller set, and
 * keeping them consistent falls to the code that fills the object. PreSoItemPO in the same package
 * also has outOrderCode and orderCode fields, but this class holds no reference or list of such
 * items. The class extends BasePO and implements IEntity.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 外部订单表(PreSoPO)实体类
 */
public class PreSoPO extends BasePO implements IEntity {

    private String outOrderCode;				    //外部订单号
    
    private String orderCode;               //订单号
    
    private String merchantCode;					//商家编码

    private String merchantName;				    //商家名称

    private String merchantAddress;                 //商家地址

    private String merchantPhone;                   //商家电话

    /**
     * storeId and storeCode are separate Strings; setting one never fills or checks the other.
     */
    private String storeId;

	private String storeCode;                       //门店编码

    private String recipientAddress;				//收货人地址

	private String recipientPhone;					//收货人电话

	private String recipientMobile;					//收货人手机

	private String recipientName;					//收货人名称

	private String recipientCity;					//收货人市

    private String recipientStreet;                 //收货人街道

    private String recipientArea;                   //收件人区域

    /**
     * The money fields below are independent BigDecimals, and none is summed from the others. With
     * productAmount 100.00, orderDeliveryFee 5.00 and orderPackagingFee 1.00, totalAmount still
     * keeps whatever was set, not 106.00.
     */
    private BigDecimal orderDeliveryFee;				//订单配送费

	private BigDecimal totalAmount;					//订单总金额

    private BigDecimal productAmount;               //商品总金额

	private BigDecimal orderPromotionDiscount;		//促销优惠总金额

	/**
	 * Points are held as a BigDecimal like the money fields, so a fractional count such as 10.5 is
	 * accepted as is.
	 */
	private BigDecimal orderUsedPoints;				//使用积分

	private BigDecimal orderPackagingFee;			//包装费

    private BigDecimal settleAmount;                //订单应结金额

	private BigDecimal orderPaymentConfirmAmount;	//订单支付金额

    /**
     * price sits apart from settleAmount. No accessor copies one into the other, so each must be
     * set on its own.
     */
    private BigDecimal price;                //总应结金额

    private String note; //配送要求

    private String merchantNote;//商家备注

    private String shipperPhone;//配送员电话

    private Integer orderStatus;     //订单状态

    /**
     * Stored as an Integer, so null is possible besides the 1 and 0 noted. A check like
     * getIsNeedInvoice() == 1 throws NullPointerException when the field was never set.
     */
    private Integer isNeedInvoice;//是否需要发票（1：是，0 ：否）

    private String invoiceTitle;//发票抬头

    private String taxNumber;   //发票税号

    private Date deliveryTime;  //送货要求时间

    private String orderDeliveryMethodId;  //配送方式

    private Integer orderPaymentType;    //支付方式

    private String orderPaymentTwoType;   //支付方式二级

    /**
     * pickType is an Integer, not a boolean, so any number or null is accepted.
     */
    private Integer pickType;    //是否到店自提

    /**
     * Coordinates are BigDecimal, so the scale the caller gives, such as 31.230416, is kept
     * exactly, with no range check on latitude or longitude.
     */
    private BigDecimal latitude;    //店铺的纬度

    private BigDecimal longitude;    //店铺的经度

    /**
     * daySeq is a String, so ordering it as text puts "10" before "9"; numeric ordering needs a
     * conversion first.
     */
    private String daySeq;    //排序号

    private String sysSource;//系统来源

    private String extInfo;//拓展字段

    /**
     * The JSON is kept as raw text. Nothing here parses it, so malformed JSON is stored without
     * error.
     */
    private String matchInfo;//匹配信息,JSON格式

    private Long applicationAuthId;//应用授权

    /**
     * No codes for isHandled appear here; as an Integer it is null until set.
     */
    private Integer isHandled;

    /** PO属性字段 */
    private String recipientProvince;//收货人省
    /**
     * orderPaymentConfirmDate works like the other Date fields: the object passed in is kept, not
     * copied.
     */
    private Date orderPaymentConfirmDate;
    /** 日志表字段 */
    private Date errorTime;//错误时间
    /**
     * errorRemark is free text, and this class applies no length or content check to it.
     */
    private String errorRemark;//错误原因
    /**
     * handleTime and errorTime are independent. Setting one leaves the other untouched, so a
     * record may carry both or neither.
     */
    private Date handleTime;//处理时间
    /**
     * isDeliveryPush is an Integer; null, 0 or any other number is taken as given.
     */
    private Integer isDeliveryPush;// 是否推送到物流
    /**
     * orderFlag is one String; this class does not split it into separate tags.
     */
    private String orderFlag;//订单标签

    /**
     * The type is Integer rather than boolean, so the JavaBeans property behind getIsHandled and
     * setIsHandled is named isHandled.
     */
    public Integer getIsHandled() {
        return isHandled;
    }

    public void setIsHandled(Integer isHandled) {
        this.isHandled = isHandled;
    }

    public Long getApplicationAuthId() {
        return applicationAuthId;
    }

    public void setApplicationAuthId(Long applicationAuthId) {
        this.applicationAuthId = applicationAuthId;
    }
	/**
	 * 设置外部订单号
	 */
	public void setOutOrderCode(String channelOrderCode) {
		// The argument is named channelOrderCode but is written to outOrderCode. The property name
		// follows the accessors, not the parameter.
		this.outOrderCode = channelOrderCode;
	}
	
	/**
	 * 获取外部订单号
	 */
	public String getOutOrderCode() {
		return outOrderCode;
	}

    /**设置订单号
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /** 获取订单号
     */
    public String getOrderCode() {
        return orderCode;
    }
	/** 设置商家编码
	 */
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * 获取商家编码
	 */
	public String getMerchantCode() {
		return merchantCode;
	}

	/** 设置商家名称
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * 获取商家名称
	 */
	public String getMerchantName() {
		return merchantName;
	}

    /** 设置商家地址
     */
    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    /**
     * 获取商家地址
     */
    public String getMerchantAddress() {
        return merchantAddress;
    }

    /** 设置商家电话
     */
    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    /**
     * 获取商家电话
     */
    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** 获取门店编码
     */
    public String getStoreCode() {
        return storeCode;
    }

    /**
     * 设置门店编码
     */
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /** 设置收货人地址
     */
    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * 获取收货人地址
     */
    public String getRecipientAddress() {
        return recipientAddress;
    }

    /** 设置收货人电话
     */
    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    /**
     * 获取收货人电话
     */
    public String getRecipientPhone() {
        return recipientPhone;
    }

    /** 设置收货人手机
     */
    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    /**
     * 获取收货人手机
     */
    public String getRecipientMobile() {
        return recipientMobile;
    }

    /** 设置收货人名称
     */
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    /**
     * 获取收货人名称
     */
    public String getRecipientName() {
        return recipientName;
    }

    /** 设置收货人市
     */
    public void setRecipientCity(String recipientCity) {
        this.recipientCity = recipientCity;
    }

    /**
     * 获取收货人市
     */
    public String getRecipientCity() {
        return recipientCity;
    }

    public String getRecipientStreet() {
        return recipientStreet;
    }

    public void setRecipientStreet(String recipientStreet) {
        this.recipientStreet = recipientStreet;
    }

    /** 设置收件人区域
     */
    public void setRecipientArea(String recipientArea) {
        this.recipientArea = recipientArea;
    }

    /**
     * 获取收件人区域
     */
    public String getRecipientArea() {
        return recipientArea;
    }

    /** 设置订单配送费
     */
    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    /**
     * 获取订单配送费
     */
    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    /** 设置订单总金额
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 获取订单总金额
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /** 设置商品总金额
     */
    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * 获取商品总金额
     */
    public BigDecimal getProductAmount() {
        return productAmount;
    }

    /** 设置促销优惠总金额
     */
    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        // The sign is not enforced: -5.00 and 5.00 are both stored as given, so all callers must
        // agree on how a discount is signed.
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    /**
     * 获取促销优惠总金额
     */
    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    /** 设置使用积分
     */
    public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
        this.orderUsedPoints = orderUsedPoints;
    }

    /**
     * 获取使用积分
     */
    public BigDecimal getOrderUsedPoints() {
        return orderUsedPoints;
    }

    /** 设置包装费
     */
    public void setOrderPackagingFee(BigDecimal orderPackagingFee) {
        this.orderPackagingFee = orderPackagingFee;
    }

    /**
     * 获取包装费
     */
    public BigDecimal getOrderPackagingFee() {
        return orderPackagingFee;
    }

    /** 设置订单应结金额
     */
    public void setSettleAmount(BigDecimal settleAmount) {
        // settleAmount is never compared here with orderPaymentConfirmAmount. Checking them for
        // equality needs compareTo, since equals treats 10.0 and 10.00 as unequal.
        this.settleAmount = settleAmount;
    }

    /**
     * 获取订单应结金额
     */
    public BigDecimal getSettleAmount() {
        return settleAmount;
    }
	/** 设置订单支付金额
	 */
	public void setOrderPaymentConfirmAmount(BigDecimal orderPaymentConfirmAmount) {
		this.orderPaymentConfirmAmount = orderPaymentConfirmAmount;
	}

	/**
	 * 获取订单支付金额
	 */
	public BigDecimal getOrderPaymentConfirmAmount() {
		return orderPaymentConfirmAmount;
	}

    /**设置总应结金额
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * 获取总应结金额
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**设置配送要求
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * 获取配送要求
	 */
	public String getNote() {
		return note;
	}

    /** 设置配送员电话
     */
    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    /**
     * 获取配送员电话
     */
    public String getShipperPhone() {
        return shipperPhone;
    }

	/** 设置订单状态
	 */
	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * 获取订单状态
	 */
	public Integer getOrderStatus() {
		return orderStatus;
	}

	/**设置是否需要发票
	 */
	public void setIsNeedInvoice(Integer isNeedInvoice) {
		this.isNeedInvoice = isNeedInvoice;
	}

	/**
	 * 获取是否需要发票
	 */
	public Integer getIsNeedInvoice() {
		return isNeedInvoice;
	}

	/**设置发票抬头
	 */
	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	/**
	 * 获取发票抬头
	 */
	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	/**设置发票税号
	 */
	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	/**
	 * 获取发票税号
	 */
	public String getTaxNumber() {
		return taxNumber;
	}

	/**设置送货要求时间
	 */
	public void setDeliveryTime(Date deliveryTime) {
		// Keeps the caller's Date object itself, so a later setTime on that object moves
		// deliveryTime too.
		this.deliveryTime = deliveryTime;
	}

	/**
	 * 获取送货要求时间
	 */
	public Date getDeliveryTime() {
		// Returns the held Date object, not a copy, so changes the caller makes to it land in this
		// record.
		return deliveryTime;
	}

	/**设置配送方式
	 */
	public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
		this.orderDeliveryMethodId = orderDeliveryMethodId;
	}

	/**
	 * 获取配送方式
	 */
	public String getOrderDeliveryMethodId() {
		return orderDeliveryMethodId;
	}

	/**设置支付方式
	 */
	public void setOrderPaymentType(Integer orderPaymentType) {
		this.orderPaymentType = orderPaymentType;
	}

	/**
	 * 获取支付方式
	 */
	public Integer getOrderPaymentType() {
		return orderPaymentType;
	}

	/**设置支付方式二级
	 */
	public void setOrderPaymentTwoType(String orderPaymentTwoType) {
		this.orderPaymentTwoType = orderPaymentTwoType;
	}

	/**
	 * 获取支付方式二级
	 */
	public String getOrderPaymentTwoType() {
		return orderPaymentTwoType;
	}

	/**设置是否到店自提
	 */
	public void setPickType(Integer pickType) {
		this.pickType = pickType;
	}

	/**
	 * 获取是否到店自提
	 */
	public Integer getPickType() {
		return pickType;
	}

	/**设置店铺的纬度
	 */
	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	/**
	 * 获取店铺的纬度
	 */
	public BigDecimal getLatitude() {
		return latitude;
	}

	/**设置店铺的经度
	 */
	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	/**
	 * 获取店铺的经度
	 */
	public BigDecimal getLongitude() {
		return longitude;
	}

	/**设置排序号
	 */
	public void setDaySeq(String daySeq) {
		this.daySeq = daySeq;
	}

	/**
	 * 获取排序号
	 */
	public String getDaySeq() {
		return daySeq;
	}

    /** 设置系统来源
     */
    public void setSysSource(String sourceSystem) {
        // The argument is named sourceSystem, but the property is sysSource, as the getter and
        // setter names define it.
        this.sysSource = sourceSystem;
    }

    /**
     * 获取系统来源
     */
    public String getSysSource() {
        return sysSource;
    }

    /** 设置拓展字段
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * 获取拓展字段
     */
    public String getExtInfo() {
        return extInfo;
    }
    /**
     * 设置匹配信息，JSON格式
     */
    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * 获取匹配信息，JSON格式
     */
    public String getMatchInfo() {
        return matchInfo;
    }

    public String getRecipientProvince() {
        return recipientProvince;
    }

    public void setRecipientProvince(String recipientProvince) {
        this.recipientProvince = recipientProvince;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        // Like setDeliveryTime, this keeps the passed Date object rather than a copy.
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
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
        // errorTime is only stored here. Setting it does not set errorRemark, isHandled or
        // handleTime.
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
        // Setting handleTime leaves isHandled as it was, so the caller must update the two
        // together.
        this.handleTime = handleTime;
    }

    public Integer getIsDeliveryPush() {
        return isDeliveryPush;
    }

    public void setIsDeliveryPush(Integer isDeliveryPush) {
        this.isDeliveryPush = isDeliveryPush;
    }

	public String getMerchantNote() {
		return merchantNote;
	}

	public void setMerchantNote(String merchantNote) {
		// merchantNote sits apart from note, and each setter writes only its own field.
		this.merchantNote = merchantNote;
	}
    public String getOrderFlag() {
        return orderFlag;
    }
    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }
}
