/*
 * Carries one order line (订单明细) to and from API callers: product, price, quantity, warehouse,
 * supplier, medicine, split-order and return data, most of it held in a private field with a plain
 * getter and setter. A few getters compute their result instead: getExtInfoStr, getStandardStr and
 * getSetmealSeqNo parse the extInfo JSON on every call, getExcipientRemarks joins text from
 * soItemIngredientList, and getItemStatusStr looks up itemStatus in the ITEM_STATUS dictionary.
 * The setters that match those getters do not change their result, except that extInfoStr serves
 * as a fallback. getWarehouseType stores a default when its field is null. Related amounts and
 * quantities are never recalculated from each other here.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.common.model.vo.ProjectExtVO;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 订单明细 SoItem view实体类
 */
@ApiModel("SoItemVO")
public class SoItemVO extends ProjectExtVO implements IReturnInfo {
    /**
     * 订单明细快照id
     */
    @ApiModelProperty("订单明细快照id")
    private Long soItemSnapshotId;
    /**
     * 格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    @ApiModelProperty("格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id")
    private String orderCode;
    /**
     * 用户ID
     */
    @ApiModelProperty("用户ID")
    private Long userId;
    /**
     * 规格
     */
    private String standard;
    /**
     * 商家ID
     */
    @ApiModelProperty("商家ID")
    private Long merchantId;
    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    private Long productId;
    /**
     * 商品ID
     */
    @ApiModelProperty("商品ID")
    private Long mpId;
    /**
     * 订单行状态,字典ITEM_STATUS
     */
    @ApiModelProperty("订单行状态,字典ITEM_STATUS")
    private Integer itemStatus;
    /**
     * 仓库ID
     */
    @ApiModelProperty("仓库ID")
    @Transient
    private Long warehouseId;

    /**
     * Final unit selling price of the line. It is stored independently of productPriceBeforeFinal,
     * productPriceSale and productItemAmount, and nothing in this class derives one from another,
     * so a caller that changes the price must update each related field itself.
     */
    @ApiModelProperty("商品销售单价")
    private BigDecimal productPriceFinal;
    /**
     * 仓库Code
     */
    @ApiModelProperty("仓库Code")
    @Transient
    private String warehouseCode;
    /**
     * 库存组织id
     */
    @ApiModelProperty("库存组织id")
    private Long storeId;
    /**
     * 仓库名
     */
    @ApiModelProperty("仓库名")
    @Transient
    private String warehouseName;
    /**
     * 结算方式
     */
    @ApiModelProperty("结算方式")
    private String settleMethod;
    /**
     * 商品总金额
     */
    @ApiModelProperty("商品总金额")
    private BigDecimal productItemAmount;
    /**
     * 商品购买数量
     */
    @ApiModelProperty("商品购买数量")
    private BigDecimal productItemNum;
    /**
     * 产品中文名
     */
    @ApiModelProperty("产品中文名")
    private String productCname;
    /**
     * 产品图片URL
     */
    @ApiModelProperty("产品图片URL")
    private String productPicPath;
    /**
     * 商品销售类型 1普通、2海购、3精品、4赠品
     */
    @ApiModelProperty("商品销售类型 1普通、2海购、3精品、4赠品")
    private Integer productSaleType;

    /**
     * 商品原始价
     */
    @ApiModelProperty("商品原始价")
    private BigDecimal productPriceOriginal;
    /**
     * 商品市场价
     */
    @ApiModelProperty("商品市场价")
    private BigDecimal productPriceMarket;
    /**
     * 商品销售价
     */
    @ApiModelProperty("商品销售价")
    private BigDecimal productPriceSale;
    /**
     * 商品兑换积分
     */
    @ApiModelProperty("商品兑换积分")
    private Integer productPricePoint;
    /**
     * 商品税额
     */
    private BigDecimal productTaxAmount;
    /**
     * 进货价
     */
    private BigDecimal purchasePrice;
    /**
     * 0,普通 2积分兑换 3 抽奖 4 满赠
     */
    @ApiModelProperty("0,普通 2积分兑换 3 抽奖 4 满赠")
    private Integer buyType;
    /**
     * 冻结的虚拟库存数量
     */
    @ApiModelProperty("冻结的虚拟库存数量")
    private BigDecimal frozenVirtalStockNum;

    /** 产品毛重 */
    @ApiModelProperty("产品毛重")
    private BigDecimal productGrossWeight;
    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty("是否可用:默认0否;1是")
    private Integer isAvailable;
    /**
     * 父订单编号
     */
    @ApiModelProperty("父订单编号")
    private String parentOrderCode;
    /**
     * 改价前商品总金额
     */
    @ApiModelProperty("改价前商品总金额")
    private BigDecimal productItemBeforeAmount;
    /**
     * 商品编码
     */
    @ApiModelProperty("商品编码")
    private String code;
    /**
     * 第三方商品编码
     */
    @ApiModelProperty("第三方商品编码")
    private String thirdMerchantProductCode;

    /**
     * 计量单位
     */
    @ApiModelProperty("计量单位")
    private String unit;
    /**
     * 销售单位
     */
    @ApiModelProperty("销售单位")
    private String saleUnit;
    /**
     * 产地(国)
     */
    @ApiModelProperty("产地(国)")
    private String placeOfOrigin;
    /**
     * 扩展信息，以json形式存储
     */
    @ApiModelProperty("扩展信息，以json形式存储")
    private String extInfo;
    /**
     * 材质
     */
    @ApiModelProperty("材质")
    private String material;
    /**
     * 改价前商品单价
     */
    @ApiModelProperty("改价前商品单价")
    private BigDecimal productPriceBeforeFinal;
    /**
     * 评论状态 0 :未评论 1 已评论
     */
    @ApiModelProperty("评论状态 0 :未评论 1 已评论")
    private Integer commentStatus;
    /**
     * 虚品ID（mpId此时是子品）
     */
    @ApiModelProperty("虚品ID（mpId此时是子品）")
    private Long seriesParentId;
    /**
     * 品牌id
     */
    @ApiModelProperty("品牌id")
    private Long brandId;
    /**
     * 品牌名称
     */
    @ApiModelProperty("品牌名称")
    private String brandName;
    /**
     * 类目id
     */
    @ApiModelProperty("类目id")
    private Long categoryId;
    /**
     * 类目名称
     */
    @ApiModelProperty("类目名称")
    private String categoryName;
    /**
     * 全局类目名称，使用-分割
     */
    @ApiModelProperty(value = "全局类目名称，使用-分割", notes = "最大长度：1000")
    private String wholeCategoryId;
    /**
     * 全局类目名称，使用%%分割
     */
    @ApiModelProperty("全局类目名称，使用%%分割")
    private String wholeCategoryName;
    /**
     * 组合商品id
     */
    @ApiModelProperty("组合商品id")
    private Long relationMpId;
    /**
     * 订单组合品行id
     */
    @ApiModelProperty("订单组合品行id")
    private Long soItemRelationId;
    /**
     * 商品类型   (1普通商品、2卡券、5生鲜产品、6增值服务、7其他)
     */
    @ApiModelProperty(" 商品类型    (1普通商品、2卡券、5生鲜产品、6增值服务、7其他)  ")
    private Integer type;
    /**
     * 条码
     */
    @ApiModelProperty("条码")
    private String barCode;
    /**
     * 货号
     */
    @ApiModelProperty("货号")
    private String artNo;
    /**
     * 未转do数量
     */
    @ApiModelProperty("未转do数量")
    private BigDecimal unDoNum;
    /**
     * 未转so_package数量
     */
    @ApiModelProperty(value = "未转so_package数量", notes = "最大长度：10")
    private BigDecimal unDeliveryNum;
    /**
     * 行号
     */
    @ApiModelProperty("行号")
    private Integer lineNum;
    /**
     * 运费模板id
     */
    @ApiModelProperty("运费模板id")
    @Transient
    private Long freightTemplateId;
    /**
     * 是否仓库：0入仓， 1不入仓
     */
    @ApiModelProperty("是否仓库：0入仓， 1不入仓")
    private Integer warehouseType;

    /**
     * 0货to人，1人to货
     */
    @Transient
    private Integer orderPaymentType;

    @ApiModelProperty
    @Transient
    private Integer medicalType;

    /**
     * Store-level product id. thirdStoreMpId further down has the same API label but is a separate
     * field, and setting one never changes the other.
     */
    @ApiModelProperty("店铺商品ID")
    private Long storeMpId;

    /**
     * Kept apart from warehouseId, warehouseCode and warehouseName; no accessor here links the
     * virtual warehouse to the physical one.
     */
    @ApiModelProperty("虚拟仓库id")
    private Long virtalWarehouseId;
    /**
     * 合同编号
     */
    private String contractCode;

    /**
     * Set-meal code, name and count are plain stored values. The set-meal sequence number is not
     * stored with them; getSetmealSeqNo reads it on demand from extInfo.
     */
    @ApiModelProperty("套餐编码")
    private String setmealCode;
    @ApiModelProperty("套餐名称")
    private String setmealName;
    @ApiModelProperty("套餐数量")
    private Integer setmealNum;
    /**
     * 是否支持开票：0不支持1支持
     */
    @ApiModelProperty("是否支持开票：0不支持1支持")
    private Integer supportInvoice;
    /**
     * Tax rate as a BigDecimal. productTaxAmount is a separate field and nothing in the class
     * computes it from this rate, so the caller must set both consistently.
     */
    @ApiModelProperty("税率")
    private BigDecimal taxRate;

    @ApiModelProperty("税收分类编码")
    private String taxGroupCode;
    @ApiModelProperty("直播ID")
    private Long liveId;

    /**
     * Source list for getExcipientRemarks, which joins the display text of these entries. The
     * setter keeps the caller's list reference rather than a copy, so later changes to that list
     * show up in the next getExcipientRemarks call.
     */
    @ApiModelProperty("辅料备注")
    private List<SoItemIngredientVO> soItemIngredientList;
    /**
     * 已转交货单数量 - 用于订单详情显示
     */
    @ApiModelProperty("已转交货单数量 - 用于订单详情显示")
    @Transient
    private BigDecimal alreadyDeliveryNum=BigDecimal.ZERO;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", notes = "最大长度：500")
    private String remark;
    /**
     * 提货卡编码
     */
    @ApiModelProperty(value = "提货卡编码", notes = "最大长度：18")
    private String giftCardCode;

    /**
     * Only written through setItemStatusStr. getItemStatusStr never returns it and instead derives
     * the text from itemStatus on every call.
     */
    @Transient
    private String itemStatusStr;
    /**
     * 本次需要发货的数量
     */
    @Transient
    @ApiModelProperty("本次需要发货的数量")
    private BigDecimal deliveryNum;
    /**
     * 外部系统订单编号
     */
    @ApiModelProperty("外部系统订单编号")
    private String outOrderCode;
    /**
     * 是否是内部供应商：0:否;1:是
     */
    @ApiModelProperty("是否是内部供应商0否1是")
    private Integer isInnerSupplier;
    /**
     * 供应商名字
     */
    @ApiModelProperty("供应商名字")
    private String supplierName;
    /**
     * 供应商id
     */
    @ApiModelProperty("供应商id")
    private Long supplierId;
    /**
     * Stock deduction quantity, a BigDecimal like the other quantities. It has no derived getter
     * and is not reconciled with productItemNum or deliveryNum here.
     */
    @Transient
    @ApiModelProperty("库存扣减数量")
    private BigDecimal stockNum;
    /**
     * swapBindingTrackId, canReturnTime and overIsCanReturn are held as plain values; nothing in
     * this class reads or interprets them beyond their getters and setters.
     */
    private Long swapBindingTrackId;
    private Integer canReturnTime;
    private Integer overIsCanReturn;

    /**
     * Service shop fields. shopExtInfo and serviceCodeInfo are kept as raw strings; unlike
     * extInfo, no getter here parses them, so any structure inside them is left to the caller.
     */
    private Long serviceShopId;
    private String serviceShopName;
    private String shopExtInfo;
    private String serviceCodeInfo;

    //订单推进团队展示
    private SoPartnerInfoVO soPartnerInfoVO;//团队信息
    /**
     * Both team objects are nested view objects that their setters store by reference. They stay
     * null until set.
     */
    private SoOrderTeamVO soOrderTeamVO;//团长信息

    /**
     * Like outStoreSku and medicineType below, this medicine data is only carried here; it is not
     * checked against prescriptionCategory or medicineType.
     */
    @ApiModelProperty("药品编码（智药云系统的参数）")
    private String custDrugCode;

    /**
     * 处方分类
     */
    @ApiModelProperty("处方分类")
    private Integer prescriptionCategory;
    /**
     * 药店外部SKU
     */
    @ApiModelProperty("药店外部SKU")
    private String outStoreSku;

    /**
     * 药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂
     */
    @ApiModelProperty("药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;

    // 拆分订单-商品明细展示使用
    private BigDecimal promotionPrice;

    // 分销终端=-1;直营=0;分销单规门店拆单=1
    private Integer isDistributed;

    //分销单加。满包邮 0否 1是
    private Integer freeShipping;
    //分销单加。满足多少钱全额配送 0否 1是
    private Integer allDelivery;
    //商品关联的赠品券文案
    private String giftCoupons;
    //外部skuCode
    private String outSkuCode;
    //外部spuCode
    private String outSpuCode;

    /**
     * A plain string with no getter logic. It is kept next to outSkuCode and outSpuCode, and no
     * accessor links the three.
     */
    private String outMpCusSkuId;

    //拆单标识(0:无商品 1:系统推荐摘掉 2:人工摘单)
    private Integer dismountFlag;
    /**
     * Split-order quantities and prices. The class does not keep dismountNum equal to
     * systemDismountNum plus manualDismountNum, and it computes none of the dismount prices, so
     * whoever fills these fields must keep any such relation.
     */
    private BigDecimal systemDismountNum;
    private BigDecimal manualDismountNum;
    private BigDecimal dismountNum;
    private BigDecimal dismountItemPrice;
    private BigDecimal dismountPrice;

    /**
     * This SKU id is a String, unlike the Long product ids above, so it cannot be compared
     * directly with mpId or productId.
     */
    @ApiModelProperty("标品库skuId")
    private String skuId;

    @ApiModelProperty("服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊 ")
    private Integer serviceType;

    /**
     * Carries the same API label as storeMpId but is stored separately. thirdNewCode below is
     * likewise a plain string with no linked logic.
     */
    @ApiModelProperty("店铺商品ID")
    private Long thirdStoreMpId;

    private String thirdNewCode;

    /**
     * orgHeadId, orgId and orgName are independent values; setting orgId does not fill in orgName
     * or orgHeadId.
     */
    private Long orgHeadId;

    private Long orgId;

    private String orgName;

    /**
     * Front category id and name are separate from categoryId and categoryName above, and no
     * accessor copies values between the two pairs.
     */
    private Long frontCategoryId;

    private String frontCategoryName;

    /**
     * medicalGeneralName and medicalStandard are distinct from productCname and standard, and
     * getStandardStr reads neither of them.
     */
    private String medicalGeneralName;
    private String medicalStandard;

    /**
     * Fallback text for getExtInfoStr, returned only while extInfo is null or empty. Once extInfo
     * has content, the getter builds its text from the JSON and ignores this field.
     */
    @Transient
    private String extInfoStr;

    /**
     * Outbound quantity. It is a plain value and is not reconciled with productItemNum,
     * deliveryNum or alreadyDeliveryNum here.
     */
    @ApiModelProperty("出库数量")
    @Transient
    private BigDecimal productItemOutNum;

    /**
     * The return figures below are only stored, and some of their getters implement supertype
     * methods. None of them is computed from the line's amount or quantity.
     */
    @Transient
    private BigDecimal returnedApplyReturnAmount;
   //已经退货数量
    @Transient
    private Long returnedReturnProductItemNum;
   //可退数量
    @Transient
    private BigDecimal availableReturnProductItemNum;
   //可退金额
    @Transient
    private BigDecimal availableReturnProductAmount;
    //辅料备注
    @Transient
    private String excipientRemarks;
    //套餐索引，取自extInfo中的setmealSeqNo
    @Transient
    private Integer setmealSeqNo;

    public Long getSoItemRelationId() {
        return soItemRelationId;
    }

    public void setSoItemRelationId(Long soItemRelationId) {
        this.soItemRelationId = soItemRelationId;
    }

    /**
     * getSetmealSeqNo never reads this field because it always parses extInfo, so a value set here
     * is not what that getter returns.
     */
    public void setSetmealSeqNo(Integer setmealSeqNo) {
        this.setmealSeqNo = setmealSeqNo;
    }

    public Integer getCanReturnTime() {
        return canReturnTime;
    }

    public void setCanReturnTime(Integer canReturnTime) {
        this.canReturnTime = canReturnTime;
    }

    public Integer getOverIsCanReturn() {
        return overIsCanReturn;
    }

    public void setOverIsCanReturn(Integer overIsCanReturn) {
        this.overIsCanReturn = overIsCanReturn;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getAllDelivery() {
        return allDelivery;
    }

    public void setAllDelivery(Integer allDelivery) {
        this.allDelivery = allDelivery;
    }

    public Integer getDismountFlag() {
        return dismountFlag;
    }

    public void setDismountFlag(Integer dismountFlag) {
        this.dismountFlag = dismountFlag;
    }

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

    public Integer getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(Integer medicalType) {
        this.medicalType = medicalType;
    }

    public SoOrderTeamVO getSoOrderTeamVO() {
        return soOrderTeamVO;
    }

    public void setSoOrderTeamVO(SoOrderTeamVO soOrderTeamVO) {
        this.soOrderTeamVO = soOrderTeamVO;
    }

    public SoPartnerInfoVO getSoPartnerInfoVO() {
        return soPartnerInfoVO;
    }

    public void setSoPartnerInfoVO(SoPartnerInfoVO soPartnerInfoVO) {
        this.soPartnerInfoVO = soPartnerInfoVO;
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

    public String getServiceCodeInfo() {
        return serviceCodeInfo;
    }

    public void setServiceCodeInfo(String serviceCodeInfo) {
        this.serviceCodeInfo = serviceCodeInfo;
    }

    public String getShopExtInfo() {
        return shopExtInfo;
    }

    public void setShopExtInfo(String shopExtInfo) {
        this.shopExtInfo = shopExtInfo;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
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

    /**
     * The field initializer starts this at BigDecimal.ZERO, so a freshly built object reports zero
     * rather than null. setAlreadyDeliveryNum can still put null here.
     */
    public BigDecimal getAlreadyDeliveryNum() {
        return alreadyDeliveryNum;
    }

    public void setAlreadyDeliveryNum(BigDecimal alreadyDeliveryNum) {
        this.alreadyDeliveryNum = alreadyDeliveryNum;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * @param orderCode
     *
     * format:150905xxxxxxxx2657
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * @return
     *
     * format:150905xxxxxxxx2657
     */
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * @param userId
     *
     * 用户ID
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * @return
     *
     * 用户ID
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * @param merchantId
     *
     * 商家ID
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * @return
     *
     * 商家ID
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * @param productId
     *
     * 产品ID
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * @return
     *
     * 产品ID
     */
    public Long getProductId() {
        return productId;
    }

    /**
     * @param mpId
     *
     * 商品ID
     */
    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * @return
     *
     * 商品ID
     */
    public Long getMpId() {
        return mpId;
    }

    /**
     * @param itemStatus
     *
     * 订单行状态,字典ITEM_STATUS
     */
    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * @return
     *
     * 订单行状态,字典ITEM_STATUS
     */
    public Integer getItemStatus() {
        return itemStatus;
    }

    /**
     * @param warehouseId
     *
     * 仓库ID
     */
    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * @return
     *
     * 仓库ID
     */
    public Long getWarehouseId() {
        return warehouseId;
    }

    /**
     * @return
     *
     * 库存组织id
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * 库存组织id
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * @param warehouseName
     *
     * 仓库名
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * @return
     *
     * 仓库名
     */
    public String getWarehouseName() {
        return warehouseName;
    }

    /**
     * @return
     *
     * 结算方式
     */
    public String getSettleMethod() {
        return settleMethod;
    }

    /**
     * @param settleMethod
     *
     * 结算方式
     */
    public void setSettleMethod(String settleMethod) {
        this.settleMethod = settleMethod;
    }

    /**
     * @param productItemAmount
     *
     * 商品总金额
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    /**
     * @return
     *
     * 商品总金额
     */
    @Override
    public BigDecimal getProductItemAmount() {
        // This getter overrides a supertype method, so code that works through the supertype reads
        // the line's total amount from here, exactly as stored.
        return productItemAmount;
    }

    /**
     * @param productItemNum
     *
     * 商品购买数量
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    /**
     * @return
     *
     * 商品购买数量
     */
    @Override
    public BigDecimal getProductItemNum() {
        // The quantity is a BigDecimal, so a fractional amount such as 1.5 is kept as is. Like the
        // amount getter, this overrides a supertype method.
        return productItemNum;
    }

    /**
     * @param productCname
     *
     * 产品中文名
     */
    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * @return
     *
     * 产品中文名
     */
    public String getProductCname() {
        return productCname;
    }

    /**
     * @param productPicPath
     *
     * 产品图片URL
     */
    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    /**
     * @return
     *
     * 产品图片URL
     */
    public String getProductPicPath() {
        return productPicPath;
    }

    /**
     * @param productSaleType
     *
     * 商品销售类型 1普通、2海购、3精品、4赠品
     */
    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    /**
     * @return
     *
     * 商品销售类型 1普通、2海购、3精品、4赠品
     */
    public Integer getProductSaleType() {
        return productSaleType;
    }


    /**
     * @param productPriceOriginal
     *
     * 商品原始价
     */
    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    /**
     * @return
     *
     * 商品原始价
     */
    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    /**
     * @param productPriceMarket
     *
     * 商品市场价
     */
    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    /**
     * @return
     *
     * 商品市场价
     */
    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    /**
     * @param productPriceSale
     *
     * 商品销售价
     */
    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * @return
     *
     * 商品销售价
     */
    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    /**
     * @param buyType
     *
     * 0,普通 2积分兑换 3 抽奖 4 满赠
     */
    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    /**
     * @return
     *
     * 0,普通 2积分兑换 3 抽奖 4 满赠
     */
    public Integer getBuyType() {
        return buyType;
    }

    /**
     * 冻结的虚拟库存数量
     * @param frozenVirtalStockNum
     */
    public void setFrozenVirtalStockNum(BigDecimal frozenVirtalStockNum) {
        this.frozenVirtalStockNum = frozenVirtalStockNum;
    }

    /**
     * @return
     *
     * 冻结的虚拟库存数量
     */
    public BigDecimal getFrozenVirtalStockNum() {
        return frozenVirtalStockNum;
    }

    /**
     * @param productGrossWeight
     *
     * 产品毛重
     */
    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    /**
     * @return
     *
     * 产品毛重
     */
    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }
    /**
     * @param isAvailable
     *
     * 是否可用:默认0否;1是
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * @return
     *
     * 是否可用:默认0否;1是
     */
    public Integer getIsAvailable() {
        // The default of 0 named in the field comment is not applied here: an unset value comes
        // back as null.
        return isAvailable;
    }

    /**
     * @param parentOrderCode
     *
     * 父订单编号
     */
    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * @return
     *
     * 父订单编号
     */
    public String getParentOrderCode() {
        return parentOrderCode;
    }

    /**
     * @param productItemBeforeAmount
     *
     * 改价前商品总金额
     */
    public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
        this.productItemBeforeAmount = productItemBeforeAmount;
    }

    /**
     * @return
     *
     * 改价前商品总金额
     */
    public BigDecimal getProductItemBeforeAmount() {
        return productItemBeforeAmount;
    }

    /**
     * @param code
     *
     * 商品编码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return
     *
     * 商品编码
     */
    public String getCode() {
        return code;
    }

    /**
     * @return the thirdMerchantProductCode
     */
    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    /**
     * @param thirdMerchantProductCode the thirdMerchantProductCode to set
     */
    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    /**
     * unit and saleUnit are separate fields, and nothing here converts quantities between the
     * measuring unit and the sale unit.
     */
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
     * Changing extInfo changes what getExtInfoStr, getStandardStr and getSetmealSeqNo return on
     * their next call, because all three parse it afresh. The string is stored without validation,
     * so malformed JSON only fails when one of those getters is called.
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
     * This is the unit price before a price change. Setting productPriceFinal does not fill it in,
     * so a price change must record both prices explicitly.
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
     * seriesParentId and mpId are stored independently; nothing here checks that a series parent
     * is set only for child items.
     */
    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    /**
     * @param brandId 品牌id
     */
    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    /**
     * @return 品牌id
     */
    public Long getBrandId() {
        return this.brandId;
    }

    /**
     * @param brandName 品牌名称
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * @return 品牌名称
     */
    public String getBrandName() {
        return this.brandName;
    }

    /**
     * @param categoryId 类目id
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @return 类目id
     */
    public Long getCategoryId() {
        return this.categoryId;
    }

    /**
     * @param categoryName 类目名称
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * @return 类目名称
     */
    public String getCategoryName() {
        return this.categoryName;
    }

    public String getWholeCategoryId() {
        return wholeCategoryId;
    }

    public void setWholeCategoryId(String wholeCategoryId) {
        this.wholeCategoryId = wholeCategoryId;
    }

    /**
     * @param wholeCategoryName 全局类目名称，使用%%分割
     */
    public void setWholeCategoryName(String wholeCategoryName) {
        this.wholeCategoryName = wholeCategoryName;
    }

    /**
     * @return 全局类目名称，使用%%分割
     */
    public String getWholeCategoryName() {
        return this.wholeCategoryName;
    }

    /**
     * @param relationMpId 组合商品id
     */
    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    /**
     * @return 组合商品id
     */
    public Long getRelationMpId() {
        return this.relationMpId;
    }

    /**
     * @param type  商品类型    (1普通商品、2卡券、5生鲜产品、6增值服务、7其他)  
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * @return 商品类型    (1普通商品、2卡券、5生鲜产品、6增值服务、7其他)  
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * @param barCode 条码
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * @return 条码
     */
    public String getBarCode() {
        return this.barCode;
    }

    /**
     * @param artNo 货号
     */
    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    /**
     * @return 货号
     */
    public String getArtNo() {
        return this.artNo;
    }

    /**
     * @param unDoNum 未转do数量
     */
    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    /**
     * @return 未转do数量
     */
    public BigDecimal getUnDoNum() {
        return this.unDoNum;
    }

    public BigDecimal getUnDeliveryNum() {
        // unDoNum and unDeliveryNum are separate counters. Neither getter derives its value from
        // productItemNum or from the other counter.
        return unDeliveryNum;
    }

    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    /**
     * @param lineNum 行号
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * @return 行号
     */
    public Integer getLineNum() {
        return this.lineNum;
    }

    /**
     * Builds display text from the attributeList array inside extInfo, one name:value entry per
     * line, each followed by the platform line separator. Example: extInfo
     * {"attributeList":[{"name":"color","value":"red"},{"name":"size","value":"L"}]} gives
     * color:red and size:L, each on its own line, with a trailing separator after the last one.
     * The JSON is parsed on every call, so the result always reflects the current extInfo.
     */
    public String getExtInfoStr() {
        // StringUtils.isEmpty treats only null and the empty string as empty, so a string of
        // spaces still goes to the JSON parser. Malformed JSON makes JSON.parseObject throw
        // instead of returning text.
        if (!StringUtils.isEmpty(extInfo)) {
            JSONObject extObj = JSON.parseObject(extInfo);
            // A missing attributeList key yields null. The size check below then produces an empty
            // result; it does not fall back to extInfoStr.
            JSONArray extArray = extObj.getJSONArray("attributeList");
            StringBuilder content = new StringBuilder();
            // A null array and an empty array both skip the loop and leave content empty.
            if (extArray != null && extArray.size() > 0) {
                for (int i = 0; i < extArray.size(); i++) {
                    JSONObject ext = extArray.getJSONObject(i);
                    // Null array entries are skipped. An entry without a name or value is still
                    // appended, and Java string concatenation writes the missing part as null.
                    if(ext!=null) {
                        content.append(ext.getString("name") + ":" + ext.getString("value"));
                        content.append(System.lineSeparator());
                    }
                }
            }
            // When extInfo is present the result is never null; at worst it is the empty string,
            // when attributeList is absent or empty.
            return content.toString();
        }
        // Only reached when extInfo is null or empty, and extInfoStr may itself be null here.
        return extInfoStr;
    }

    public BigDecimal getProductItemOutNum() {
        return productItemOutNum;
    }

    public void setProductItemOutNum(BigDecimal productItemOutNum) {
        this.productItemOutNum = productItemOutNum;
    }

    @Override
    public BigDecimal getReturnedApplyReturnAmount() {
        // Overrides a supertype getter. The value stays null until setReturnedApplyReturnAmount is
        // called, because nothing here derives it.
        return returnedApplyReturnAmount;
    }

    public void setReturnedApplyReturnAmount(BigDecimal returnedApplyReturnAmount) {
        this.returnedApplyReturnAmount = returnedApplyReturnAmount;
    }

    /**
     * 已经退货数量
     * @return
     */
    @Override
    public Long getReturnedReturnProductItemNum() {
        // Returns a Long, while productItemNum and the available return quantity are BigDecimal,
        // so comparing them requires converting one side.
        return returnedReturnProductItemNum;
    }

    public void setReturnedReturnProductItemNum(Long returnedReturnProductItemNum) {
        this.returnedReturnProductItemNum = returnedReturnProductItemNum;
    }

    /**
     * 可退货数量
     * @return
     */
    @Override
    public BigDecimal getAvailableReturnProductItemNum() {
        // A stored value only. It is not recalculated from productItemNum and
        // returnedReturnProductItemNum, so it goes stale if either changes without this one being
        // reset.
        return availableReturnProductItemNum;
    }

    public void setAvailableReturnProductItemNum(BigDecimal availableReturnProductItemNum) {
        this.availableReturnProductItemNum = availableReturnProductItemNum;
    }

    /**
     * A stored value only, not derived from productItemAmount or returnedApplyReturnAmount.
     */
    public BigDecimal getAvailableReturnProductAmount() {
        return availableReturnProductAmount;
    }

    public void setAvailableReturnProductAmount(BigDecimal availableReturnProductAmount) {
        this.availableReturnProductAmount = availableReturnProductAmount;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    /**
     * Defaults the line's warehouse type on first read. When the field is null, the getter assigns
     * SoConstant.WAREHOUSE_TYPE_NO_REAL to it and returns that, so callers never see null from
     * this getter. Example: after setWarehouseType(null), the next getWarehouseType call stores
     * the constant again and returns it.
     */
    public Integer getWarehouseType() {
        if(null == warehouseType){
            // The default is written into the field rather than only returned, so reading this
            // value changes the object's state. Later reads, and any code that inspects the field
            // afterwards, see the constant.
            warehouseType = SoConstant.WAREHOUSE_TYPE_NO_REAL;
        }
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getVirtalWarehouseId() {
        return virtalWarehouseId;
    }

    public void setVirtalWarehouseId(Long virtalWarehouseId) {
        this.virtalWarehouseId = virtalWarehouseId;
    }

    /**
     * A value set here is only visible through getExtInfoStr while extInfo is null or empty.
     */
    public void setExtInfoStr(String extInfoStr) {
        this.extInfoStr = extInfoStr;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    /**
     * warehouseCode, warehouseId and warehouseName are set independently; changing the id leaves
     * the code and the name untouched.
     */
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
     * Returns the attribute text that getExtInfoStr builds from extInfo, with the same fallback to
     * extInfoStr. It does not read the standard field; getStandard returns that.
     */
    public String getStandardStr() {
        return getExtInfoStr();
    }

    public List<SoItemIngredientVO> getSoItemIngredientList() {
        return soItemIngredientList;
    }

    public void setSoItemIngredientList(List<SoItemIngredientVO> soItemIngredientList) {
        this.soItemIngredientList = soItemIngredientList;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    /**
     * Returned as stored, so null means unset; it is not turned into the 0 value named in the
     * field comment.
     */
    public Integer getSupportInvoice() {
        return supportInvoice;
    }

    public void setSupportInvoice(Integer supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * setmealNum is an Integer count, while the line quantity productItemNum is a BigDecimal;
     * nothing here multiplies or compares them.
     */
    public Integer getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    /**
     * Joins the display text of the ingredient entries with commas, skipping entries whose display
     * text is null or empty. Example: entries with display texts A, null and B give A,B. If no
     * entry has text, joining the empty list gives the empty string. The excipientRemarks field
     * set by setExcipientRemarks is never consulted.
     */
    public String getExcipientRemarks() {
        // CollectionUtils.isEmpty is true for both a null list and an empty list, so either one
        // yields the empty string instead of null.
        if(CollectionUtils.isEmpty(soItemIngredientList)){
            return "";
        }
        // The filter runs before the map, so empty display texts never reach the join and no
        // doubled commas appear. Entries are joined in list order.
        return StringUtils.join(soItemIngredientList.stream().filter(item->{
            return StringUtils.isNotEmpty(item.getDisplayInfo());
        }).map(SoItemIngredientVO::getDisplayInfo).collect(Collectors.toList()),",");
    }

    /**
     * The stored value is not what getExcipientRemarks returns, because that getter always
     * rebuilds its text from soItemIngredientList.
     */
    public void setExcipientRemarks(String excipientRemarks) {
        this.excipientRemarks = excipientRemarks;
    }

    /**
     * Reads setmealSeqNo from the extInfo JSON on each call and returns null when extInfo is null
     * or empty. Malformed JSON makes the parse throw. The setmealSeqNo field is not consulted.
     */
    public Integer getSetmealSeqNo() {
        if (!StringUtils.isEmpty(extInfo)) {
            JSONObject extObj = JSON.parseObject(extInfo);
            // getInteger converts the stored value to an Integer, and a missing key returns null
            // rather than zero.
            return  extObj.getInteger("setmealSeqNo");
        }
        return null;
    };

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

    /**
     * Turns the numeric itemStatus into its name through DictUtils under the ITEM_STATUS key. A
     * null status returns the empty string without a lookup. The itemStatusStr field is never
     * returned, so setItemStatusStr has no effect on this result.
     */
    public String getItemStatusStr() {
        if(getItemStatus()==null){
            return "";
        }
        // The lookup runs on every call, so a changed itemStatus shows up immediately. What comes
        // back for an unknown code is decided inside DictUtils.
        return DictUtils.getName("ITEM_STATUS",getItemStatus());
    }

    public void setItemStatusStr(String itemStatusStr) {
        this.itemStatusStr = itemStatusStr;
    }

    public BigDecimal getDeliveryNum() {
        // The quantity to deliver this time. This class neither checks it against unDeliveryNum
        // nor adds it into alreadyDeliveryNum.
        return deliveryNum;
    }

    public void setDeliveryNum(BigDecimal deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Returns the raw standard field; getStandardStr takes a separate path that ignores it.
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

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public void setStockNum(BigDecimal stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Returns the raw flag with no default, so an unset value comes back as null, unlike
     * getWarehouseType.
     */
    public Integer getIsDistributed() {
        return isDistributed;
    }

    public void setIsDistributed(Integer isDistributed) {
        this.isDistributed = isDistributed;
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
    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Returned as stored. The consultation types listed on the field are not validated here, so
     * any Integer, including null, can come back.
     */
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

    public Long getOrgHeadId() { return orgHeadId; }

    public void setOrgHeadId(Long orgHeadId) { this.orgHeadId = orgHeadId; }

    public Long getOrgId() { return orgId; }

    public void setOrgId(Long orgId) { this.orgId = orgId; }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public Long getSwapBindingTrackId() {
        return swapBindingTrackId;
    }

    public void setSwapBindingTrackId(Long swapBindingTrackId) {
        this.swapBindingTrackId = swapBindingTrackId;
    }
}
