/*
 * Holds one order line item as a mutable entity: order codes, buyer, merchant, store and supplier
 * ids, product descriptors, BigDecimal prices, amounts and quantities, tax, set-meal, medicine and
 * dismount data, and external codes. Every field is private, and its getter and setter store or
 * return the reference as given, with no check or conversion. The only logic is beforeInsert. It
 * runs the parent's hook first, then fills four fields that are still null, using other fields or
 * a constant. Callers must therefore set productItemAmount and productItemNum before that hook
 * runs. Two fields carry Transient annotations from different frameworks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import ody.soa.product.response.MerchantProductListResponse;

/**
 * <p> 明细表PO类 </p>
 */
public class SoItemPO extends ProjectExtPO implements IEntity, Serializable {

    /**
     * 主单code
     */
    private String orderCode;
    /**
     * 用户id
     */
    private Long userId;
    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 快照id
     */
    private Long soItemSnapshotId;
    /**
     * 规格
     */
    private String standard;
    /**
     * 商品id
     */
    private Long productId;
    /**
     * 商家商品id
     */
    private Long mpId;

    /**
     * A nullable Long that beforeInsert leaves alone, so it stays null unless a caller sets it
     * through setStoreMpId.
     */
    private Long storeMpId;
    /**
     * 子单状态
     */
    private Integer itemStatus;
    /**
     * 仓库类型
     */
    private Integer warehouseType;
    /**
     * 门店id
     */
    private Long storeId;
    /**
     * 佣金结算方式
     */
    private String settleMethod;
    /**
     * 积分状态（1：有，2：没有）
     */
    private Integer productPricePoint;
    /**
     * 明细最终总金额  含精度调整
     */
    private BigDecimal productItemAmount;
    /**
     * 整笔单子的售价（前台）
     */
    private BigDecimal productPriceFinal;
    /**
     * 数量
     */
    private BigDecimal productItemNum;
    /**
     * 商品名
     */
    private String productCname;
    /**
     * 商品图片地址
     */
    private String productPicPath;
    /**
     * 商品销售方式
     */
    private Integer productSaleType;
    /**
     * 商品原价
     */
    private BigDecimal productPriceOriginal;
    /**
     * 整笔单子的建议售价（前台）
     */
    private BigDecimal productPriceMarket;
    /**
     * 整笔单子的销售售价（前台）
     */
    private BigDecimal productPriceSale;

    /**
     * 税金总计
     */
    private BigDecimal productTaxAmount;
    /**
     * 平台进价
     */
    private BigDecimal purchasePrice;
    /**
     * 购买方式 0，跨境易定制购，1 集货购 2 海淘购 3 直邮
     */
    private Integer buyType;
    /**
     * 虚拟库存已冻结数量
     */
    private BigDecimal frozenVirtalStockNum;
    /**
     * 毛重
     */
    private BigDecimal productGrossWeight;
    /**
     * 订单商品是否有货 0 无货 ，1 有货
     */
    private Integer isAvailable;
    /**
     * 父订单号（拆单用）
     */
    private String parentOrderCode;
    /**
     * 明细计算前最终总金额
     */
    private BigDecimal productItemBeforeAmount;
    /**
     * 商家商品编码
     */
    private String code;
    /**
     * 第三方商家商品编码
     */
    private String thirdMerchantProductCode;
    /**
     * 单位
     */
    private String unit;
    /**
     * 销售单位
     */
    private String saleUnit;
    /**
     * 产地
     */
    private String placeOfOrigin;
    /**
     * 客户订单扩展信息
     */
    private String extInfo;
    /**
     * 材质
     */
    private String material;
    /**
     * 明细优惠计算前最终总金额(前台)
     */
    private BigDecimal productPriceBeforeFinal;
    /**
     * 买家是否评论,1:未评价;2:已评价
     */
    private Integer commentStatus;
    /**
     * 所属系列品ID
     */
    private Long seriesParentId;
    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 分类ID
     */
    private Long categoryId;
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * 全分类id
     */
    private String wholeCategoryId;
    /**
     * 全分类路径
     */
    private String wholeCategoryName;
    /**
     * 关联合作库商品ID
     */
    private Long relationMpId;

    /**
     * Neither the constructor nor beforeInsert assigns this id, so a row inserted without a call
     * to setSoItemRelationId keeps null here.
     */
    private Long soItemRelationId;

    /**
     * 商品类型,1:实体商品;2:虚拟商品;3.合作库商品
     */
    private Integer type;
    /**
     * 商品条码
     */
    private String barCode;
    /**
     * 货号
     */
    private String artNo;

    /**
     * 未分销数量
     */
    private BigDecimal unDoNum;

    /**
     * 未出库数量
     */
    private BigDecimal unDeliveryNum;

    /**
     * 序号
     */
    private Integer lineNum;
    /**
     * 多仓库版本号
     */
    private Integer versionNo;
    /**
     * 虚拟仓库id
     */
    private Long virtalWarehouseId;

    /**
     * 合同编码
     */
    private String contractCode;
    /**
     * 套餐商品编号
     */
    private String setmealCode;
    /**
     * 套餐商品名称
     */
    private String setmealName;
    /**
     * 套餐数量
     */
    private Integer setmealNum;


    /**
     * 税率
     */
    private BigDecimal taxRate;


    /**
     * '1支持开票；2不支持开票
     */
    private Integer supportInvoice;


    /**
     * 税组代码
     */
    private String taxGroupCode;

    /**
     * 订单明细的对外订单备注
     */
    private String remark;

    /**
     * 礼品卡code
     */
    private String giftCardCode;

    /**
     * 订单对外的orderCode(主子单)
     */
    private String outOrderCode;

    /**
     * 是否是平台维护供应商【1是 2不是】
     */
    private Integer isInnerSupplier;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 直播活动id
     */
    private Long liveId;
    /**
     * 第三方系统NEWcode
     */
    private String thirdNewCode;

    /**
     * 剩余可操作可退重
     */
    private Integer canReturnTime;

    /**
     * 申请售后后支持可再售后
     */
    private Integer overIsCanReturn;

    /**
     * 出库时的数量
     */
    @Transient
    private BigDecimal productItemOutNum;

    /**
     * The Swagger annotation only describes this field in generated API documentation. The value
     * is a free-form String kept exactly as set and takes no part in the insert defaults.
     */
    @ApiModelProperty(value = "药店外部SKU")
    private String outStoreSku;


    /**
     * 药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂
     */
    @ApiModelProperty(value = "药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;

    /**
     * 服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊
     */
    @ApiModelProperty(value = "服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊 ")
    private Integer serviceType;


    //--------------处方药购买带入的字段--------------//

    /**
     * 处方分类
     */
    @ApiModelProperty(value = "处方分类")
    private Integer prescriptionCategory;
    /**
     * 通用名称
     */
    private String medicalGeneralName;

    /**
     * 规格
     */
    @ApiModelProperty(value = "规格")
    private String medicalStandard;

    /**
     * 服务门店ID
     */
    @ApiModelProperty(value = "服务门店id")
    private Long serviceShopId;

    /**
     * 服务门店名称
     */
    @ApiModelProperty(value = "服务门店名称")
    private String serviceShopName;

    /**
     * 服务门店其它信息
     */
    @ApiModelProperty(value = "服务门店其它信息")
    private String shopExtInfo;


    /**
     * 标品库skuId
     */
    @ApiModelProperty(value = "标品库skuId")
    private String skuId;


    /**
     * 药品编码（智药云系统的参数）
     */
    @ApiModelProperty(value = "药品编码（智药云系统的参数）")
    private String custDrugCode;

    /**
     * Documented through Swagger only. This Long is kept apart from storeMpId and mpId, and
     * nothing in this class copies one into another.
     */
    @ApiModelProperty(value = "店铺商品ID")
    private Long thirdStoreMpId;

    /**
     * This is the Spring Data Transient annotation, not the com.calvatro.db one that marks
     * productItemOutNum. The product lookup response is carried on the object and is not a column
     * of this class.
     */
    @org.springframework.data.annotation.Transient
    private MerchantProductListResponse merchantProductListResponse;


    /**
     * 商品促销价
     */
    private BigDecimal promotionPrice;

    /**
     * 1是分销2不是
     */
    private Integer isDistributed;

    /**
     * 1是免邮2不免邮
     */
    private Integer freeShipping;

    /**
     * 前台类目ID
     */
    private Long frontCategoryId;


    /**
     * 前台类目名称
     */
    private String frontCategoryName;

    /**
     * orgId, orgName and orgHeadId are set independently, and nothing here keeps the name matched
     * to the id. A caller that changes orgId must update orgName itself.
     */
    private Long orgId;

    private String orgName;

    private Long orgHeadId;

    /**
     * 是否拆件，0:不拆件，1:拆件
     */
    private Integer dismountFlag;

    /**
     * 系统拆件数量
     */
    private BigDecimal systemDismountNum;

    /**
     * 手动拆件数量
     */
    private BigDecimal manualDismountNum;

    /**
     * 拆件数量
     */
    private BigDecimal dismountNum;

    /**
     * 拆件商品价格
     */
    private BigDecimal dismountItemPrice;

    /**
     * 拆件价格
     */
    private BigDecimal dismountPrice;

    /**
     * 结算价
     */
    private BigDecimal settlementPrice;

    /**
     * 批次号
     */
    private String batchCode;

    /**
     * 赠券
     */
    private String giftCoupons;

    /**
     * outSkuCode, outSpuCode and outMpCusSkuId are plain Strings with no default. Being private,
     * they change only through their accessors near the end of the class.
     */
    private String outSkuCode;

    private String outSpuCode;

    private String outMpCusSkuId;

    /**
     * Returns the stored BigDecimal or null; no fallback to purchasePrice or any other price is
     * applied.
     */
    public BigDecimal getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(BigDecimal settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    /**
     * The field comment gives 0 and 1, but the Integer may also be null, since beforeInsert does
     * not default it. Unboxing a null result into an int throws NullPointerException, so compare
     * with equals.
     */
    public Integer getDismountFlag() {
        return dismountFlag;
    }

    public void setDismountFlag(Integer dismountFlag) {
        this.dismountFlag = dismountFlag;
    }

    /**
     * The system, manual and total dismount quantities are separate fields. This class never sums
     * them or checks them against each other, so any relation between them is up to the caller.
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

    /**
     * Separate from dismountItemPrice; neither is derived here from the other or from a dismount
     * quantity.
     */
    public BigDecimal getDismountPrice() {
        return dismountPrice;
    }

    public void setDismountPrice(BigDecimal dismountPrice) {
        this.dismountPrice = dismountPrice;
    }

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
     * Coded as 1 or 2 per the field comment, not 0 or 1. A test that treats any non-zero value as
     * true would count 2 as free shipping, so compare against 1 explicitly.
     */
    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    /**
     * Same 1-or-2 coding as freeShipping, and null is possible because no default is applied on
     * insert.
     */
    public Integer getIsDistributed() {
        return isDistributed;
    }

    public void setIsDistributed(Integer isDistributed) {
        this.isDistributed = isDistributed;
    }

    public Long getSoItemRelationId() {
        return soItemRelationId;
    }

    public void setSoItemRelationId(Long soItemRelationId) {
        this.soItemRelationId = soItemRelationId;
    }


    public String getGiftCoupons() {
        return giftCoupons;
    }

    public void setGiftCoupons(String giftCoupons) {
        this.giftCoupons = giftCoupons;
    }


    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Returns the held response object itself, so changes a caller makes to it show through this
     * item. The setter likewise stores the reference without copying it.
     */
    public MerchantProductListResponse getMerchantProductListResponse() {
        return merchantProductListResponse;
    }

    public void setMerchantProductListResponse(MerchantProductListResponse merchantProductListResponse) {
        this.merchantProductListResponse = merchantProductListResponse;
    }

    public String getCustDrugCode() {
        return custDrugCode;
    }

    public void setCustDrugCode(String custDrugCode) {
        this.custDrugCode = custDrugCode;
    }

    /**
     * An Integer with no default; it stays null for lines set up without prescription data.
     */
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

    /**
     * The field comment lists codes 1 to 8, but nothing here rejects other values or null. Code
     * that maps the code to a label needs its own fallback branch.
     */
    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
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
     * The Long is returned as stored; no relation to warehouseType or storeId is enforced.
     */
    public Long getVirtalWarehouseId() {
        return virtalWarehouseId;
    }

    public void setVirtalWarehouseId(Long virtalWarehouseId) {
        this.virtalWarehouseId = virtalWarehouseId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    /**
     * Leaves every field null, including supportInvoice, unDoNum, unDeliveryNum and
     * productItemBeforeAmount. Their defaults are applied only when beforeInsert runs, not here,
     * so reads before an insert may see null.
     */
    public SoItemPO() {
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return this.mpId;
    }

    /**
     * Stores the status code as given, with no transition check against the current value.
     */
    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Integer getItemStatus() {
        return this.itemStatus;
    }


    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public String getSettleMethod() {
        return settleMethod;
    }

    public void setSettleMethod(String settleMethod) {
        this.settleMethod = settleMethod;
    }

    /**
     * Set this before the insert hook, because beforeInsert copies it into productItemBeforeAmount
     * when that field is null. Changing it after insert does not move productItemBeforeAmount,
     * which by then is non-null, so the two can differ.
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemAmount() {
        return this.productItemAmount;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public BigDecimal getProductPriceFinal() {
        return this.productPriceFinal;
    }

    /**
     * This quantity seeds both unDoNum and unDeliveryNum in beforeInsert when they are null, so it
     * must be set first. For example, 5 here with neither remaining count set gives unDoNum 5 and
     * unDeliveryNum 5 after the hook. Later changes here do not reach those two counts.
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return this.productItemNum;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductCname() {
        return this.productCname;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getProductPicPath() {
        return this.productPicPath;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public Integer getProductSaleType() {
        return this.productSaleType;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceOriginal() {
        return this.productPriceOriginal;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceMarket() {
        return this.productPriceMarket;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductPriceSale() {
        return this.productPriceSale;
    }

    public void setProductTaxAmount(BigDecimal productTaxAmount) {
        this.productTaxAmount = productTaxAmount;
    }

    public BigDecimal getProductTaxAmount() {
        return this.productTaxAmount;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Integer getBuyType() {
        return this.buyType;
    }

    /**
     * Stored as given; nothing here keeps it within productItemNum.
     */
    public void setFrozenVirtalStockNum(BigDecimal frozenVirtalStockNum) {
        this.frozenVirtalStockNum = frozenVirtalStockNum;
    }

    public BigDecimal getFrozenVirtalStockNum() {
        return this.frozenVirtalStockNum;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public BigDecimal getProductGrossWeight() {
        return this.productGrossWeight;
    }

    /**
     * Coded 0 or 1 per the field comment. The value may also be null, since no insert default is
     * applied.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode() {
        return this.parentOrderCode;
    }

    /**
     * A non-null value set here before insert is kept by beforeInsert; only null is replaced with
     * productItemAmount.
     */
    public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
        this.productItemBeforeAmount = productItemBeforeAmount;
    }

    public BigDecimal getProductItemBeforeAmount() {
        return this.productItemBeforeAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getThirdMerchantProductCode() {
        return this.thirdMerchantProductCode;
    }


    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getPlaceOfOrigin() {
        return this.placeOfOrigin;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterial() {
        return this.material;
    }

    public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal) {
        this.productPriceBeforeFinal = productPriceBeforeFinal;
    }

    public BigDecimal getProductPriceBeforeFinal() {
        return this.productPriceBeforeFinal;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Integer getCommentStatus() {
        return this.commentStatus;
    }

    public Long getSeriesParentId() {
        return this.seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getBrandId() {
        return this.brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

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
        return this.wholeCategoryName;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public Long getRelationMpId() {
        return this.relationMpId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return this.type;
    }


    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getArtNo() {
        return this.artNo;
    }

    /**
     * A null here before insert makes the hook take the count from productItemNum. A value such as
     * 0 is non-null, so it is kept and not replaced.
     */
    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    public BigDecimal getUnDoNum() {
        return this.unDoNum;
    }

    public BigDecimal getUnDeliveryNum() {
        return unDeliveryNum;
    }

    /**
     * Follows the same null rule as setUnDoNum but is checked on its own, so the two remaining
     * counts can come from different sources.
     */
    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    /**
     * Stored as given; nothing here numbers lines or checks that they are unique within an order.
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public Integer getLineNum() {
        return this.lineNum;
    }

    /**
     * No default and no increment in this class; the value is whatever the caller last set.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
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

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Integer getSupportInvoice() {
        return supportInvoice;
    }

    /**
     * A null left here is turned into 0 by beforeInsert. So an inserted row whose flag was never
     * set reads 0, which is neither of the two values in the field comment.
     */
    public void setSupportInvoice(Integer supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * An Integer, while productItemNum is a BigDecimal. No conversion or consistency check runs
     * between the set-meal count and the line quantity.
     */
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Fills insert-time defaults without overwriting anything a caller supplied. Each of the four
     * checks runs on its own and replaces only a null. Calling it twice leaves the first run's
     * values unless a caller nulled a field in between, because non-null fields are left alone.
     * Values derived from productItemAmount and productItemNum reflect those fields as they stand
     * when this runs.
     */
    @Override
    public void beforeInsert() {

        // Calling super keeps the parent's insert-time setup for this subclass. Without it, that
        // setup would be skipped for item rows.
        super.beforeInsert();
        // Copies the final amount only when no pre-calculation amount was supplied. For example,
        // an amount of 99.50 with the before-amount null gives 99.50 for both. If
        // productItemAmount is also null, both stay null. BigDecimal is immutable, so sharing the
        // reference is harmless.
        if (this.getProductItemBeforeAmount() == null) {
            this.setProductItemBeforeAmount(this.getProductItemAmount());
        }
        // The undistributed count starts at the full ordered quantity. With productItemNum 3 and
        // unDoNum null, unDoNum becomes 3, while an explicit 1 stays 1.
        if (this.getUnDoNum() == null) {
            this.setUnDoNum(this.getProductItemNum());
        }
        // Applies the same rule to the undelivered count. For example, productItemNum 4 with
        // unDeliveryNum null gives 4, even if unDoNum was set by the caller to 2.
        if (this.getUnDeliveryNum() == null) {
            this.setUnDeliveryNum(this.getProductItemNum());
        }

        // Uses 0 as the default when no invoice flag was set, so the column never goes in as null
        // through this hook.
        if (this.getSupportInvoice() == null) {
            this.setSupportInvoice(0);
        }


    }

    /**
     * standard is separate from medicalStandard; nothing here copies one into the other.
     */
    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Integer getProductPricePoint() {
        return productPricePoint;
    }

    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }

    /**
     * Coded 1 or 2 per the field comment, with null possible since no default is applied.
     */
    public Integer getIsInnerSupplier() {
        return isInnerSupplier;
    }

    public void setIsInnerSupplier(Integer isInnerSupplier) {
        this.isInnerSupplier = isInnerSupplier;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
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
     * An Integer with no default; this class does not change it when a return happens.
     */
    public Integer getOverIsCanReturn() {
        return overIsCanReturn;
    }

    public void setOverIsCanReturn(Integer overIsCanReturn) {
        this.overIsCanReturn = overIsCanReturn;
    }

    /**
     * Returned as stored. Nothing here decrements it or keeps it at zero or above, so any counting
     * down happens outside this class.
     */
    public Integer getCanReturnTime() {
        return canReturnTime;
    }

    public void setCanReturnTime(Integer canReturnTime) {
        this.canReturnTime = canReturnTime;
    }

    /**
     * A String id, unlike the Long ids elsewhere in this class, and stored without parsing.
     */
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }


    public Long getThirdStoreMpId() {
        return thirdStoreMpId;
    }

    public void setThirdStoreMpId(Long thirdStoreMpId) {
        this.thirdStoreMpId = thirdStoreMpId;
    }

    public String getThirdNewCode() {
        return thirdNewCode;
    }

    public void setThirdNewCode(String thirdNewCode) {
        this.thirdNewCode = thirdNewCode;
    }

    /**
     * Carries the com.calvatro.db Transient annotation, unlike the Spring one on
     * merchantProductListResponse. It is not among the insert defaults and is not derived from
     * productItemNum here.
     */
    public BigDecimal getProductItemOutNum() {
        return productItemOutNum;
    }

    public void setProductItemOutNum(BigDecimal productItemOutNum) {
        this.productItemOutNum = productItemOutNum;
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

    /**
     * Returned as stored; nothing in this class links the item to its snapshot beyond holding this
     * id.
     */
    public Long getSoItemSnapshotId() {
        return soItemSnapshotId;
    }

    public void setSoItemSnapshotId(Long soItemSnapshotId) {
        this.soItemSnapshotId = soItemSnapshotId;
    }

    public String getOutMpCusSkuId() {
        return outMpCusSkuId;
    }

    public void setOutMpCusSkuId(String outMpCusSkuId) {
        this.outMpCusSkuId = outMpCusSkuId;
    }

    /**
     * A plain String with no default, kept exactly as the caller sets it.
     */
    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
}
