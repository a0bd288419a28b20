/*
 * Carries one sales-order line between layers of the order backend. It holds the ids of the order,
 * user, merchant, product and warehouse, plus quantities and amounts as BigDecimal, product
 * snapshot details, drug and service details, and nested promotion, coupon and share-amount data.
 * Every method is a plain accessor that stores or returns one field with no conversion, checking
 * or copying, so any consistency between fields is up to the code that fills and reads the object.
 * The javax.validation annotations act only when a Bean Validation validator is run on an
 * instance, and the Swagger annotations only shape the generated API model description.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.oms.backend.common.model.dto.ProjectExtDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "DTO")
public class SoItemDTO extends ProjectExtDTO {

    /**
     * Has an empty documentation value and no constraint, so a new line without an id, which stays
     * null here, passes validation.
     */
    @ApiModelProperty(value = "")
    private Long id;
    /**
     * The snapshot id is optional for validation and is read and written only through its own
     * accessor pair further down.
     */
    @ApiModelProperty(value = "订单明细快照id")
    private Long soItemSnapshotId;

	/** 订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id **/
    @NotNull
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id" ,notes = "最大长度：20")
    private String orderCode;
	/** 规格 **/
    @ApiModelProperty(value = "规格" ,notes = "最大长度：255")
    private String standard;
	/** 用户ID **/
    @ApiModelProperty(value = "用户ID" ,notes = "最大长度：19")
    private Long userId;
	/** 商家ID **/
    @ApiModelProperty(value = "商家ID" ,notes = "最大长度：19")
    private Long merchantId;
	/** 产品ID **/
    @ApiModelProperty(value = "产品ID" ,notes = "最大长度：19")
    private Long productId;
	/** 商品ID **/
    @ApiModelProperty(value = "商品ID" ,notes = "最大长度：19")
    private Long mpId;
	/** 店铺商品ID **/
    @ApiModelProperty(value = "店铺商品ID" ,notes = "最大长度：19")
    private Long storeMpId;
	/** 订单行状态,字典ITEM_STATUS **/
    @NotNull
    @ApiModelProperty(value = "订单行状态,字典ITEM_STATUS" ,notes = "最大长度：10")
    private Integer itemStatus;
	/** 仓库ID **/
    @ApiModelProperty(value = "仓库ID" ,notes = "最大长度：19")
    private Long warehouseId;
	/** 仓库Code **/
    @ApiModelProperty(value = "仓库Code" ,notes = "最大长度：20")
    private String warehouseCode;
    /**
     * 库存组织id
     */
    @ApiModelProperty(value = "库存组织id",notes = "最大长度：19")
    private Long storeId;
	/** 仓库名 **/
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "仓库名",notes = "最大长度：255")
    private String warehouseName;
	/** 结算方式 **/
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "结算方式",notes = "最大长度：20")
    private String settleMethod;
	/** 商品总金额 **/
    @NotNull
    @ApiModelProperty(value = "商品总金额",notes = "最大长度：18")
    private BigDecimal productItemAmount;
	/** 商品购买数量 **/
    @NotNull
    @ApiModelProperty(value = "商品购买数量",notes = "最大长度：10")
    private BigDecimal productItemNum;
	/** 产品中文名 **/
    @Size(min = 0, max = 1024)
    @NotNull
    @ApiModelProperty(value = "产品中文名" ,notes = "最大长度：1024")
    private String productCname;
	/** 产品图片URL **/
    @Size(min = 0, max = 300)
    @ApiModelProperty(value = "产品图片URL" ,notes = "最大长度：300")
    private String productPicPath;
	/** 商品销售类型 1普通、2海购、3精品、4赠品 **/
    @NotNull
    @ApiModelProperty(value = "商品销售类型 1普通、2海购、3精品、4赠品" ,notes = "最大长度：10")
    private Integer productSaleType;
	/** 商品原始价 **/
    @ApiModelProperty(value = "商品原始价" ,notes = "最大长度：18")
    private BigDecimal productPriceOriginal;
	/** 商品市场价 **/
    @ApiModelProperty(value = "商品市场价" ,notes = "最大长度：18")
    private BigDecimal productPriceMarket;
	/** 商品销售价 **/
    @ApiModelProperty(value = "商品销售价" ,notes = "最大长度：18")
    private BigDecimal productPriceSale;
	/** 商品兑换积分 **/
    @ApiModelProperty(value = "商品兑换积分" ,notes = "最大长度：11")
    private Integer productPricePoint;
	/**
	 * productTaxAmount and purchasePrice carry no constraint or documentation annotation, so null,
	 * negative or any-scale values all pass validation unchanged.
	 */
	private BigDecimal productTaxAmount;
	private BigDecimal purchasePrice;
	/** 0,普通 2积分兑换 3 抽奖 4 满赠 **/
    @ApiModelProperty(value = "0,普通 2积分兑换 3 抽奖 4 满赠" ,notes = "最大长度：10")
    private Integer buyType;
	/** 冻结的虚拟库存数量 **/
    @ApiModelProperty(value = "冻结的虚拟库存数量" ,notes = "最大长度：19")
    private BigDecimal frozenVirtalStockNum;
	/** 产品毛重 **/
    @ApiModelProperty(value = "产品毛重" ,notes = "最大长度：18")
    private BigDecimal productGrossWeight;
	/** 是否可用:默认0否;1是 **/
    @ApiModelProperty(value = "是否可用:默认0否;1是" ,notes = "最大长度：10")
    private Integer isAvailable;
    /**
     * 父订单编号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "父订单编号" ,notes = "最大长度：20")
    private String parentOrderCode;
    /**
     * 改价前商品总金额
     */
    @ApiModelProperty(value = "改价前商品总金额",notes = "最大长度：18")
    private BigDecimal productItemBeforeAmount;
    /**
     * 商品编码
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品编码",notes = "最大长度：50")
    private String code;
    /**
     * 第三方商品编码
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "第三方商品编码",notes = "最大长度：50")
    private String thirdMerchantProductCode;
    /**
     * 计量单位
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "计量单位",notes = "最大长度：50")
    private String unit;
    /**
     * 产地(国)
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "产地(国)",notes = "最大长度：255")
    private String placeOfOrigin;
    /**
     * 扩展信息，以json形式存储
     */
    @Size(min = 0, max = 4000)
    @ApiModelProperty(value = "扩展信息，以json形式存储",notes = "最大长度：4000")
    private String extInfo;
    /**
     * 材质
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "材质",notes = "最大长度：255")
    private String material;
    /**
     * 改价前商品单价
     */
    @ApiModelProperty(value = "改价前商品单价",notes = "最大长度：18")
    private BigDecimal productPriceBeforeFinal;
    /**
     * 评论状态 0 :未评论 1 已评论
     */
    @ApiModelProperty(value = "评论状态 0 :未评论 1 已评论",notes = "最大长度：10")
    private Integer commentStatus;
    /**
     * 虚品ID（mpId此时是子品）
     */
    @ApiModelProperty(value = "虚品ID（mpId此时是子品）")
    private Long seriesParentId;
    /**
     * 品牌id
     */
    @ApiModelProperty(value = "品牌id" ,notes = "最大长度：19")
    private Long brandId;
    /**
     * 品牌名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "品牌名称",notes = "最大长度：512")
    private String brandName;
    /**
     * 类目id
     */
    @ApiModelProperty(value = "类目id",notes = "最大长度：19")
    private Long categoryId;
    /**
     * 类目名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "类目名称",notes = "最大长度：512")
    private String categoryName;
    /**
     * 全局类目名称，使用-分割
     */
    @ApiModelProperty(value = "全局类目名称，使用-分割",notes = "最大长度：1000")
    private String wholeCategoryId;
    /**
     * 全局类目名称，使用%%分割
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "全局类目名称，使用%%分割",notes = "最大长度：1000")
    private String wholeCategoryName;
    /**
     * 组合商品id
     */
    @ApiModelProperty(value = "组合商品id",notes = "最大长度：19")
    private Long relationMpId;
    /**
     * 商品类型    (1普通商品、2卡券、5生鲜产品、6增值服务、7其他)  
     */
    @NotNull
    @ApiModelProperty(value = " 商品类型    (1普通商品、2卡券、5生鲜产品、6增值服务、7其他)  " ,notes = "最大长度：10")
    private Integer type;
    /**
     * 条码
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "条码" ,notes = "最大长度：50")
    private String barCode;
    /**
     * 货号
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "货号",notes = "最大长度：50")
    private String artNo;
    /**
     * 未转do数量
     */
    @ApiModelProperty(value = "未转do数量",notes = "最大长度：10")
    private BigDecimal unDoNum;
    /**
     * 未转so_package数量
     */
    @ApiModelProperty(value = "未转so_package数量" ,notes = "最大长度：10")
    private BigDecimal unDeliveryNum;
    /**
     * 行号
     */
    @ApiModelProperty(value = "行号",notes = "最大长度：10")
    private Integer lineNum;

    /**
     * 虚拟仓库id
     */
    @ApiModelProperty(value = "虚拟仓库ID" ,notes = "最大长度：10")
    private Long virtalWarehouseId;
    /**
     * 商品促销信息
     */
    @ApiModelProperty(value = "商品促销信息")
    List<SoPromotionItemDTO> soPromotionItemDTOList;

    /**
     * 仓库类型：0入仓，1不入仓
     */
    @NotNull
    @ApiModelProperty(value = "是否仓库：0入仓， 1不入仓")
    private Integer warehouseType;

    /**
     * 运费模板id
     */
    @ApiModelProperty(value = "运费模板id")
    private Long freightTemplateId;


    /**
     * 优惠券详情列表
     */
    @ApiModelProperty(value = "优惠券详情列表")
    List<SoCouponItemDTO> soCouponItemDTOList;

    /**
     * No annotations, so a contract code of any length, or null, passes validation.
     */
    private String contractCode;

    /**
     * 套餐编码
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "套餐编码")
    private String setmealCode;
    /**
     * 套餐名称
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "套餐名称")
    private String setmealName;
    /**
     * 数量
     */
    @ApiModelProperty(value = "套餐数量")
    private Integer setmealNum;

    /**
     * Documented as 0 or 1, but no constraint limits the value, so any Integer or null is accepted
     * and readers must handle other values themselves.
     */
    @ApiModelProperty(value = "是否支持开票：0不支持1支持")
    private Integer supportInvoice;

    /**
     * Stored exactly as supplied; nothing in this class fixes its scale or rounding, so any tax
     * computed from it depends on the caller's convention.
     */
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;

    /**
     * 税收分类编码
     */
    @ApiModelProperty(value = "税收分类编码")
    private String taxGroupCode;

    /**
     * 订单商品分摊信息
     */
    @ApiModelProperty(value = "订单商品分摊信息")
    private SoShareAmountDTO soShareAmountDTO;


    @Size(min = 0, max = 500)
    @ApiModelProperty(value = "备注")
    private String remark;

    /** 礼卡编码*/
    @ApiModelProperty(value = "提货卡编码",notes = "最大长度：18")
    private String giftCardCode;
    /**
     * 外部系统订单编号
     */
    @ApiModelProperty(value = "外部系统订单编号")
    private String outOrderCode;

    /**
     * 是否是内部供应商0否1是
     */
    @ApiModelProperty(value = "是否是内部供应商0否1是")
    private Integer isInnerSupplier;

    /**
     * The supplier name and id below are independent fields; setting one does not fill or check
     * the other.
     */
    @ApiModelProperty(value = "供应商名字")
    private String supplierName;

    @ApiModelProperty(value = "供应商id")
    private Long supplierId;
    /**
     * Held as a Double, unlike the BigDecimal gross weight, so arithmetic on it is binary floating
     * point and mixing it with BigDecimal values needs an explicit conversion.
     */
    @ApiModelProperty(value = "商品净重")
    private Double netWeight;

    /**
     * Optional and unconstrained; null means no value was supplied.
     */
    @ApiModelProperty(value = "直播ID")
    private Long liveId;
    /**
     * This group of service-shop and medical text fields has no annotations, so there is no length
     * limit at validation and no generated description beyond the property name.
     */
    private Long serviceShopId;
    private String serviceShopName;
    private String medicalGeneralName;

    private String medicalStandard;
    private String shopExtInfo;

    /**
     * A free-form string with no size constraint, so any length passes validation.
     */
    @ApiModelProperty(value = "药品编码（智药云系统的参数）")
    private String custDrugCode;

    /**
     * The category codes for this field are not listed here, so the accessors pass through any
     * Integer, including null.
     */
    @ApiModelProperty(value = "处方分类")
    private Integer prescriptionCategory;

    @ApiModelProperty(value = "药店外部SKU")
    private String outStoreSku;

    /**
     * Eight codes, 1 to 8, are documented, but no constraint restricts the value; an out-of-range
     * number or null passes through the accessors untouched.
     */
    @ApiModelProperty(value = "药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;

    /**
     * 药品处方药属性：0单轨处方药 1双轨处方药
     */
    @ApiModelProperty(value = "药品处方药属性（0单轨处方药 1双轨处方药）")
    private Integer medicalOtcType;

    /**
     * Kept separately from productPriceSale and productPriceBeforeFinal; no method here derives
     * one price from another, so each must be set on its own.
     */
    @ApiModelProperty(value = "商品销售单价")
    private BigDecimal productPriceFinal;

    /**
     * outSkuCode and outSpuCode have no annotations and no length limit.
     */
    private String outSkuCode;

    private String outSpuCode;

    /**
     * Held as a String rather than the Long used for the other ids here, so comparing it with
     * numeric ids needs parsing.
     */
    @ApiModelProperty(value = "标品库skuId")
    private String skuId;

    /**
     * Three service codes, 1 to 3, are documented; nothing in the class enforces them.
     */
    @ApiModelProperty(value = "服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊 ")
    private Integer serviceType;

    /**
     * Unannotated string id; any value, including empty, passes validation.
     */
    private String outMpCusSkuId;

    /**
     * thirdStoreMpId is a separate field from storeMpId, even though both carry the same
     * documentation text; setting one leaves the other unchanged.
     */
    @ApiModelProperty(value = "店铺商品ID")
    private Long thirdStoreMpId;

    /**
     * syncFlag, promotionPrice and freeShipping are unannotated, so their allowed values are not
     * stated or enforced here.
     */
    private Integer syncFlag;

    private BigDecimal promotionPrice;

    private Integer freeShipping;

    /**
     * 订单组合品行id
     */
    @ApiModelProperty(value = "订单组合品行id")
    private Long soItemRelationId;
	
	/**
	 * The front-end category fields are independent of categoryId and categoryName; nothing here
	 * keeps them in step.
	 */
	private Long frontCategoryId;
	private String frontCategoryName;

	/**
	 * The organization fields are plain values with no validation; orgHeadId and orgId are not
	 * tied together by any code here.
	 */
	private Long orgId;
    private String orgName;
    private Long orgHeadId;
    /**
     * Held as one string, so any structure inside it is parsed outside this class.
     */
    private String giftCoupons;
    /**
     * These dismount fields are stored independently; no method computes dismountNum from the
     * system and manual counts, or dismountPrice from dismountItemPrice, so callers must keep them
     * consistent.
     */
    private Integer dismountFlag;
    private BigDecimal systemDismountNum;
    private BigDecimal manualDismountNum;
    private BigDecimal dismountNum;
    private BigDecimal dismountItemPrice;
    private BigDecimal dismountPrice;
    /**
     * 期外是否可以退货 0 不可以退货 1 可以退货
     */
    private Integer overIsCanReturn;

    /**
     * 可正常退货时效
     */
    private Integer canReturnTime;

    /**
     * Returns null if no front category was set, since the field has no default.
     */
    public Long getFrontCategoryId() {
        return frontCategoryId;
    }

    public void setFrontCategoryId(Long frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public String getFrontCategoryName() {
        return frontCategoryName;
    }

    public void setFrontCategoryName(String frontCategoryName) {
        this.frontCategoryName = frontCategoryName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getOrgHeadId() {
        return orgHeadId;
    }

    public void setOrgHeadId(Long orgHeadId) {
        this.orgHeadId = orgHeadId;
    }

    /**
     * Returns the Integer as stored; comparing the result with an int literal unboxes it and
     * throws NullPointerException when the field is null.
     */
    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getDismountFlag() {
        return dismountFlag;
    }

    public void setDismountFlag(Integer dismountFlag) {
        this.dismountFlag = dismountFlag;
    }

    /**
     * BigDecimal equality depends on scale, so two values such as 1.0 and 1.00 differ under equals
     * but match under compareTo; compare these quantities with compareTo.
     */
    public BigDecimal getSystemDismountNum() {
        return systemDismountNum;
    }

    public void setSystemDismountNum(BigDecimal systemDismountNum) {
        this.systemDismountNum = systemDismountNum;
    }

    public BigDecimal getManualDismountNum() {
        return manualDismountNum;
    }

    public void setManualDismountNum(BigDecimal manualDismountNum) {
        this.manualDismountNum = manualDismountNum;
    }

    public BigDecimal getDismountNum() {
        return dismountNum;
    }

    public void setDismountNum(BigDecimal dismountNum) {
        this.dismountNum = dismountNum;
    }

    public BigDecimal getDismountItemPrice() {
        return dismountItemPrice;
    }

    public void setDismountItemPrice(BigDecimal dismountItemPrice) {
        this.dismountItemPrice = dismountItemPrice;
    }

    public BigDecimal getDismountPrice() {
        return dismountPrice;
    }

    public void setDismountPrice(BigDecimal dismountPrice) {
        this.dismountPrice = dismountPrice;
    }

    public Long getSoItemRelationId() {
        return soItemRelationId;
    }

    public void setSoItemRelationId(Long soItemRelationId) {
        this.soItemRelationId = soItemRelationId;
    }

    /**
     * Returns the raw string exactly as set, with no parsing.
     */
    public String getGiftCoupons() {
        return giftCoupons;
    }

    public void setGiftCoupons(String giftCoupons) {
        this.giftCoupons = giftCoupons;
    }

    /**
     * The promotion price is not checked against the sale or final price anywhere in this class.
     */
    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getCustDrugCode() {
        return custDrugCode;
    }

    public void setCustDrugCode(String custDrugCode) {
        this.custDrugCode = custDrugCode;
    }

    public Integer getPrescriptionCategory() {
        return prescriptionCategory;
    }

    public void setPrescriptionCategory(Integer prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

    public String getOutStoreSku() {
        return outStoreSku;
    }

    public void setOutStoreSku(String outStoreSku) {
        this.outStoreSku = outStoreSku;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public String getShopExtInfo() {
        return shopExtInfo;
    }

    public void setShopExtInfo(String shopExtInfo) {
        this.shopExtInfo = shopExtInfo;
    }

    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public Long getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(Long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * Stores the id without any check; a null argument simply clears it.
     */
    public void setId(Long id) {
		this.id = id;
	}
    
    public Long getId() {
		return id;
	}
    
    
	/** 订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id **/
    public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
    
    public String getOrderCode() {
		return orderCode;
	}
	/** 用户ID **/
    public void setUserId(Long userId) {
		this.userId = userId;
	}
    
    public Long getUserId() {
		return userId;
	}
	/** 商家ID **/
    public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
    
    public Long getMerchantId() {
		return merchantId;
	}
	/** 产品ID **/
    public void setProductId(Long productId) {
		this.productId = productId;
	}
    
    public Long getProductId() {
		return productId;
	}
	/** 商品ID **/
    public void setMpId(Long mpId) {
		this.mpId = mpId;
	}
    
    public Long getMpId() {
		return mpId;
	}

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }
    /** 订单行状态,字典ITEM_STATUS **/
    public void setItemStatus(Integer itemStatus) {
		this.itemStatus = itemStatus;
	}
    
    /**
     * Unboxing this result into an int, for example in a switch, throws NullPointerException while
     * the status is still unset.
     */
    public Integer getItemStatus() {
		return itemStatus;
	}
	/** 仓库ID **/
    public void setWarehouseId(Long warehouseId) {
		this.warehouseId = warehouseId;
	}
    
    public Long getWarehouseId() {
		return warehouseId;
	}

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /** 仓库名 **/
    public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
    
    public String getWarehouseName() {
		return warehouseName;
	}
	/** 结算方式 **/
    public String getSettleMethod() {
		return settleMethod;
	}

	public void setSettleMethod(String settleMethod) {
		this.settleMethod = settleMethod;
	}

	/** 商品总金额 **/
    public void setProductItemAmount(BigDecimal productItemAmount) {
		this.productItemAmount = productItemAmount;
	}
    
    public BigDecimal getProductItemAmount() {
		return productItemAmount;
	}
	/** 商品购买数量 **/
    public void setProductItemNum(BigDecimal productItemNum) {
		this.productItemNum = productItemNum;
	}
    
    public BigDecimal getProductItemNum() {
		return productItemNum;
	}
	/** 产品中文名 **/
    public void setProductCname(String productCname) {
		this.productCname = productCname;
	}
    
    public String getProductCname() {
		return productCname;
	}
	/** 产品图片URL **/
    public void setProductPicPath(String productPicPath) {
		this.productPicPath = productPicPath;
	}
    
    public String getProductPicPath() {
		return productPicPath;
	}
	/** 商品销售类型 1普通、2海购、3精品、4赠品 **/
    public void setProductSaleType(Integer productSaleType) {
		this.productSaleType = productSaleType;
	}
    
    public Integer getProductSaleType() {
		return productSaleType;
	}
	/** 商品原始价 **/
    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
		this.productPriceOriginal = productPriceOriginal;
	}
    
    public BigDecimal getProductPriceOriginal() {
		return productPriceOriginal;
	}
	/** 商品市场价 **/
    public void setProductPriceMarket(BigDecimal productPriceMarket) {
		this.productPriceMarket = productPriceMarket;
	}
    
    public BigDecimal getProductPriceMarket() {
		return productPriceMarket;
	}
	/** 商品销售价 **/
    public void setProductPriceSale(BigDecimal productPriceSale) {
		this.productPriceSale = productPriceSale;
	}
    
    public BigDecimal getProductPriceSale() {
		return productPriceSale;
	}
	/** 0,普通 2积分兑换 3 抽奖 4 满赠 **/
    public void setBuyType(Integer buyType) {
		this.buyType = buyType;
	}
    
    public Integer getBuyType() {
		return buyType;
	}
	/** 冻结的虚拟库存数量 **/
    public void setFrozenVirtalStockNum(BigDecimal frozenVirtalStockNum) {
		this.frozenVirtalStockNum = frozenVirtalStockNum;
	}
    
    public BigDecimal getFrozenVirtalStockNum() {
		return frozenVirtalStockNum;
	}
	/** 产品毛重 **/
    public void setProductGrossWeight(BigDecimal productGrossWeight) {
		this.productGrossWeight = productGrossWeight;
	}
    
    public BigDecimal getProductGrossWeight() {
		return productGrossWeight;
	}
	/** 是否可用:默认0否;1是 **/
    public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}
    
    public Integer getIsAvailable() {
		return isAvailable;
	}


    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    /**
     * Kept beside productItemAmount so both the total before the price change and the total after
     * it travel together; no method here computes one from the other.
     */
    public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
        this.productItemBeforeAmount = productItemBeforeAmount;
    }

    public BigDecimal getProductItemBeforeAmount() {
        return productItemBeforeAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    /**
     * Stored verbatim; the text is not parsed or checked as JSON here, only its length, up to 4000
     * characters, is validated.
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterial() {
        return material;
    }

    /**
     * Pairs with productPriceFinal as the unit price before and after the price change; both are
     * set independently.
     */
    public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal) {
        this.productPriceBeforeFinal = productPriceBeforeFinal;
    }

    public BigDecimal getProductPriceBeforeFinal() {
        return productPriceBeforeFinal;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    /**
     * When set, mpId refers to the child product and this field holds its parent, per the field's
     * own description; no check links the two here.
     */
    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Holds a string separated by hyphens with no length constraint, so long category paths are
     * not rejected.
     */
    public String getWholeCategoryId() {
        return wholeCategoryId;
    }

    public void setWholeCategoryId(String wholeCategoryId) {
        this.wholeCategoryId = wholeCategoryId;
    }

    public void setWholeCategoryName(String wholeCategoryName) {
        this.wholeCategoryName = wholeCategoryName;
    }

    public String getWholeCategoryName() {
        return wholeCategoryName;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getArtNo() {
        return artNo;
    }

    /**
     * unDoNum and unDeliveryNum are the remaining quantities not yet turned into a do and into an
     * so_package. Nothing here decrements them, so the code that creates those records must update
     * them.
     */
    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    public BigDecimal getUnDoNum() {
        return unDoNum;
    }

    public BigDecimal getUnDeliveryNum() {
        return unDeliveryNum;
    }

    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    /**
     * The line number is not checked for uniqueness or order within an order here.
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public Long getVirtalWarehouseId() {
        return virtalWarehouseId;
    }

    public void setVirtalWarehouseId(Long virtalWarehouseId) {
        this.virtalWarehouseId = virtalWarehouseId;
    }

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public List<SoPromotionItemDTO> getSoPromotionItemDTOList() {
        return soPromotionItemDTOList;
    }

    /**
     * Keeps the caller's list instance rather than a copy; passing null leaves the order line
     * without promotion data.
     */
    public void setSoPromotionItemDTOList(List<SoPromotionItemDTO> soPromotionItemDTOList) {
        this.soPromotionItemDTOList = soPromotionItemDTOList;
    }

    /**
     * Like the promotion list, returns the live reference and is not cascaded into by validation.
     */
    public List<SoCouponItemDTO> getSoCouponItemDTOList() {
        return soCouponItemDTOList;
    }

    public void setSoCouponItemDTOList(List<SoCouponItemDTO> soCouponItemDTOList) {
        this.soCouponItemDTOList = soCouponItemDTOList;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public String getSetmealName() {
        return setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    /**
     * Returns null when invoice support was never set, which callers must tell apart from 0.
     */
    public Integer getSupportInvoice() {
        return supportInvoice;
    }

    public void setSupportInvoice(Integer supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public void setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
    }

    public SoShareAmountDTO getSoShareAmountDTO() {
        return soShareAmountDTO;
    }

    public void setSoShareAmountDTO(SoShareAmountDTO soShareAmountDTO) {
        this.soShareAmountDTO = soShareAmountDTO;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
    /**
     * 销售单位
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "销售单位",notes = "最大长度：20")
    private String saleUnit;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * Returns the boxed Double, so reading it into a double throws NullPointerException when no
     * net weight was set.
     */
    public Double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Double netWeight) {
        this.netWeight = netWeight;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    /**
     * Points are an Integer, unlike the BigDecimal price fields, so they hold whole numbers only.
     */
    public Integer getProductPricePoint() {
        return productPricePoint;
    }

    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }

    /**
     * Documented as 0 or 1, with no constraint behind it.
     */
    public Integer getIsInnerSupplier() {
        return this.isInnerSupplier;
    }

    public void setIsInnerSupplier(Integer isInnerSupplier) {
        this.isInnerSupplier = isInnerSupplier;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Both this and purchasePrice are unvalidated and are set independently of taxRate and
     * productPriceSale.
     */
    public BigDecimal getProductTaxAmount() {
        return productTaxAmount;
    }

    public void setProductTaxAmount(BigDecimal productTaxAmount) {
        this.productTaxAmount = productTaxAmount;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getTaxGroupCode() {
        return taxGroupCode;
    }

    public void setTaxGroupCode(String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }

    /**
     * 0 and 1 are the documented values; null means the rule was never supplied.
     */
    public Integer getOverIsCanReturn() {
        return overIsCanReturn;
    }

    public void setOverIsCanReturn(Integer overIsCanReturn) {
        this.overIsCanReturn = overIsCanReturn;
    }

    /**
     * An Integer count whose unit is not stated in this class; readers must rely on the setter's
     * caller for its meaning.
     */
    public Integer getCanReturnTime() {
        return canReturnTime;
    }

    public void setCanReturnTime(Integer canReturnTime) {
        this.canReturnTime = canReturnTime;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    /**
     * Independent of storeMpId; each has its own accessor pair.
     */
    public Long getThirdStoreMpId() {
        return thirdStoreMpId;
    }

    public void setThirdStoreMpId(Long thirdStoreMpId) {
        this.thirdStoreMpId = thirdStoreMpId;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Read-only access to the snapshot id declared near the top of the class.
     */
    public Long getSoItemSnapshotId() {
        return soItemSnapshotId;
    }

    public void setSoItemSnapshotId(Long soItemSnapshotId) {
        this.soItemSnapshotId = soItemSnapshotId;
    }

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

    public String getOutMpCusSkuId() {
        return outMpCusSkuId;
    }

    public void setOutMpCusSkuId(String outMpCusSkuId) {
        this.outMpCusSkuId = outMpCusSkuId;
    }

    /**
     * The documented values are 0 for single-track and 1 for dual-track prescription drugs;
     * nothing here enforces them or ties them to medicineType.
     */
    public Integer getMedicalOtcType() {
        return medicalOtcType;
    }

    public void setMedicalOtcType(Integer medicalOtcType) {
        this.medicalOtcType = medicalOtcType;
    }
}
