/*
 * Holds one line item of an externally received order as a mutable record: its outside and inside
 * codes, name, quantity, amount, unit, extension text, and the order codes and application
 * authorization it is tied to. Every field is a String, Integer, Long or BigDecimal that starts as
 * null and changes only through its own setter, and no accessor validates, converts or derives a
 * value. Quantity and amount are kept apart, so any relation between them is up to the code that
 * fills them. The class extends BasePO and implements IEntity.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

public class PreSoItemPO extends BasePO implements IEntity {
	
	private String outOrderCode;//外部订单号
	
	/**
	 * No codes for itemUsedMode appear here. It stays null until set, and unboxing it then, as in
	 * getItemUsedMode() == 1, throws NullPointerException.
	 */
	private Integer itemUsedMode;
	
	private String channelItemCode;// 商品外部编码
	
	private String productCode;// 商品内部编码

	private String productNameZh;// 商品名称

	/**
	 * Quantity is a BigDecimal, so a value such as 1.5 fits. Compare quantities with compareTo,
	 * because equals treats 2 and 2.00 as different.
	 */
	private BigDecimal productItemNum;// 商品数量
	
	/**
	 * Nothing here multiplies this against productItemNum or checks it: quantity 2 with amount
	 * 10.00 and quantity 2 with amount 0 are both stored as given.
	 */
	private BigDecimal productItemAmount;// 商品金额
    
    private String unit;//规格单位
	
	private String extInfo;//拓展字段
	
	private Long applicationAuthId;//应用授权

    private String orderCode;
	
    private String outTradeCode;
    private String outSkuCode;//商品外部SKU编码
    private String outSpuCode;//商品外部SPU编码
    private String outMpCusSkuId;//商家类目SkuId
    /**
     * Held as a single String; this class never splits or joins it.
     */
    private String soItemIds;

    public String getOutSkuCode() {
        return outSkuCode;
    }

    public void setOutSkuCode(String outSkuCode) {
        this.outSkuCode = outSkuCode;
    }

    public String getOutSpuCode() {
        return outSpuCode;
    }

    public void setOutSpuCode(String outSpuCode) {
        this.outSpuCode = outSpuCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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
		// The argument is named channelOrderCode but lands in outOrderCode. The property name
		// comes from setOutOrderCode and getOutOrderCode, not from the parameter.
		this.outOrderCode = channelOrderCode;
	}
	
	/**
	 * 获取外部订单号
	 */
	public String getOutOrderCode() {
		return outOrderCode;
	}

	/**
	 * 设置商品外部编码
	 */
	public void setChannelItemCode(String channelItemCode) {
		this.channelItemCode = channelItemCode;
	}

	/**
	 * 获取商品外部编码
	 */
	public String getChannelItemCode() {
		return channelItemCode;
	}

	/**
	 * 设置商品内部编码
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * 获取商品内部编码
	 */
	public String getProductCode() {
		return productCode;
	}

	/**
	 * 设置商品名称
	 */
	public void setProductNameZh(String productNameZh) {
		this.productNameZh = productNameZh;
	}

	/**
	 * 获取商品名称
	 */
	public String getProductNameZh() {
		return productNameZh;
	}
	/** 设置商品数量
	 */
	public void setProductItemNum(BigDecimal productItemNum) {
		this.productItemNum = productItemNum;
	}

	/**
	 * 获取商品数量
	 */
	public BigDecimal getProductItemNum() {
		return productItemNum;
	}
    
    /** 设置商品金额
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
    	this.productItemAmount = productItemAmount;
    }

    /**
     * 获取商品金额
     */
    public BigDecimal getProductItemAmount() {
    	return productItemAmount;
    }
    
    /**
     * 设置规格单位
     */
    public void setUnit(String unit) {
    	this.unit = unit;
    }
    
    /** 获取规格单位
     */
    public String getUnit() {
    	return unit;
    }
	
	/**
	 * 设置拓展字段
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

	public String getOutTradeCode() {
		return outTradeCode;
	}

	public void setOutTradeCode(String outTradeCode) {
		this.outTradeCode = outTradeCode;
	}

	public Integer getItemUsedMode() {
		return itemUsedMode;
	}

	public void setItemUsedMode(Integer itemUsedMode) {
		this.itemUsedMode = itemUsedMode;
	}

	public String getOutMpCusSkuId() {
		return outMpCusSkuId;
	}

	public void setOutMpCusSkuId(String outMpCusSkuId) {
		this.outMpCusSkuId = outMpCusSkuId;
	}

    public String getSoItemIds() {
        return soItemIds;
    }

    public void setSoItemIds(String soItemIds) {
        this.soItemIds = soItemIds;
    }

}
