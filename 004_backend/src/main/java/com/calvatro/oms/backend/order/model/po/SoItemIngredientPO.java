/*
 * Holds one ingredient row of an order item as a plain mutable bean on top of BasePO and IEntity.
 * Every accessor shown only returns or assigns its field, with no validation, defaulting or
 * conversion. Every field uses a wrapper type, so any value never set reads back as null rather
 * than zero. Order, item, store, warehouse, amount and group data are kept side by side, and the
 * class never keeps them consistent with one another.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * <p>
 * SoItemIngredient实体对象 PO
 * </p>
 *
 */
public class SoItemIngredientPO extends BasePO implements IEntity {

    /**
     * 订单编码
     */
    private String orderCode;

    /**
     * This is held apart from storeMpId, and the class never derives either one from the other, so
     * callers fill each of them separately.
     */
    private Long mpId;

    /**
     * 门店虚拟SKUID
     */
    private Long storeMpId;

    /**
     * 物理仓库ID
     */
    private Long warehouseId;

    /**
     * 仓库所属组织类型 1平台 2商户 3平台发货仓
     */
    private Integer warehouseType;

    /**
     * 门店ID
     */
    private Long storeId;

    /**
     * 商品名称
     */
    private String productCname;

    /**
     * 商品金额
     */
    private BigDecimal productItemAmount;

    /**
     * 商品数量
     */
    private BigDecimal productItemNum;

    /**
     * 商品价格
     */
    private BigDecimal productPriceSale;

    /**
     * so_item.id
     */
    private Long soItemId;

    /**
     * 商品单位编码
     */
    private String productUnitCode;

    /**
     * 商品单位
     */
    private String productUnit;

    /**
     * 1门店商品2渠道商品
     */
    private Integer type;

    /**
     * 是否可用1可用0不可用
     */
    private Integer isAvailable;

    /**
     * 平台虚拟ID
     */
    private Long virtalWarehouseId;

    /**
     * 扩展信息，json串保存kv信息：如库分库存批次信息放在该字段
     */
    private String extInfo;

    /**
     * 组套主商品id
     */
    private Long groupId;

    /**
     * 组套主商品名称
     */
    private String groupName;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

	public Long getStoreMpId() {
		return storeMpId;
	}
	
	public void setStoreMpId(Long storeMpId) {
		this.storeMpId = storeMpId;
	}
	
	public Long getWarehouseId() {
		return warehouseId;
	}
	
	public void setWarehouseId(Long warehouseId) {
		this.warehouseId = warehouseId;
	}
	
	public Long getStoreId() {
		return storeId;
	}
	
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

    /**
     * The amount, quantity and price are independent fields. For example, setting productItemNum
     * to 3 while productPriceSale is 2.50 leaves productItemAmount as it was, not 7.50.
     */
    public BigDecimal getProductItemAmount() {
		return productItemAmount;
	}

	public void setProductItemAmount(BigDecimal productItemAmount) {
		this.productItemAmount = productItemAmount;
	}
	

	public BigDecimal getProductItemNum() {
		return productItemNum;
	}

	public void setProductItemNum(BigDecimal productItemNum) {
		this.productItemNum = productItemNum;
	}

	public BigDecimal getProductPriceSale() {
		return productPriceSale;
	}
	
	public void setProductPriceSale(BigDecimal productPriceSale) {
		this.productPriceSale = productPriceSale;
	}
	
	/**
     *  so_item.id
     */
    public Long getSoItemId() {
        return soItemId;
    }

    /**
     *  so_item.id
     */
    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
    
    /**
     * This is returned as a boxed Integer, so unboxing it while unset, as in a comparison with a
     * primitive 1, throws NullPointerException.
     */
    public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

    /**
     * 仓库所属组织类型 1平台 2商户 3平台发货仓
     */
    public Integer getWarehouseType() {
        // This returns whatever the setter stored, so values outside the commented 1 to 3 can
        // appear.
        return warehouseType;
    }

    /**
     *  仓库所属组织类型 1平台 2商户 3平台发货仓
     */
    public void setWarehouseType(Integer warehouseType) {
        // This accepts any Integer, including null and codes beyond 1 to 3, with no range check.
        this.warehouseType = warehouseType;
    }

    /**
     * 商品名称
     */
    public String getProductCname() {
        return productCname;
    }

    /**
     *  商品名称
     */
    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * 商品单位编码
     */
    public String getProductUnitCode() {
        return productUnitCode;
    }

    /**
     *  商品单位编码
     */
    public void setProductUnitCode(String productUnitCode) {
        this.productUnitCode = productUnitCode;
    }

    /**
     * 商品单位
     */
    public String getProductUnit() {
        return productUnit;
    }

    /**
     *  商品单位
     */
    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * 1门店商品2渠道商品
     */
    public Integer getType() {
        return type;
    }

    /**
     *  1门店商品2渠道商品
     */
    public void setType(Integer type) {
        // This accepts any Integer, not only the two commented codes, and stores it unchanged.
        this.type = type;
    }

    public Long getVirtalWarehouseId() {
        return virtalWarehouseId;
    }

    /**
     * This is stored independently of warehouseId, so setting one never changes the other.
     */
    public void setVirtalWarehouseId(Long virtalWarehouseId) {
        this.virtalWarehouseId = virtalWarehouseId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    /**
     * The text is kept as a raw String. No JSON is parsed or checked here, so malformed content
     * reaches whatever code reads it.
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Long getGroupId() {
        return groupId;
    }

    /**
     * Setting groupId never fills groupName, so the two can disagree or one can stay null.
     */
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
