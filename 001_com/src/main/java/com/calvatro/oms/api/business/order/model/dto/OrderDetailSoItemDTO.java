/*
 * Carries one order line for order-detail responses: item identity and status, prices and amounts,
 * bundle data, service shop, after-sales state, and front-end and back-end category paths, on top
 * of the product fields inherited from OrderDetailProductDTO. The static factory of(SoItemPO)
 * builds an instance from a persisted line. It copies same-named bean properties, then sets the
 * line id, service shop id and store product id explicitly and derives the strike-through market
 * price. Other fields are filled through plain setters after construction. Two parts compute
 * rather than store: getProductSetmealNum divides the inherited item count by setmealNum, and the
 * deprecated final-price accessors read and write productPriceSale.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.po.ServiceCodeDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Instances are mutable and hold no validation logic. Every field declared here except activitType
 * starts as null, so consumers must null-check prices, counts and status codes before using them.
 */
public class OrderDetailSoItemDTO extends OrderDetailProductDTO {

    /**
     * Holds the line's primary key. of() fills it from SoItemPO.getId(), because the property copy
     * only matches same-named properties and the source exposes the key as id.
     */
    @ApiModelProperty(value = "订单行ID")
    private Long soItemId;

    /**
     * itemStatusStr below is a separate text field. Nothing here derives it from this code, so the
     * code and its text must be set together to stay consistent.
     */
    @ApiModelProperty(value = "订单行状态枚举 1010待支付；1050待发货；1060已发货；1070待评价；1999已完成；9000已取消")
    private Integer itemStatus;

    @ApiModelProperty(value = "订单行状态")
    private String itemStatusStr;

    @ApiModelProperty(value = "订单编码")
    private String orderCode;

    @ApiModelProperty(value = "虚品ID")
    private Long seriesParentId;

    /**
     * of() sets this only when the original price is above the sale price, rounded to two
     * decimals. Otherwise it keeps whatever the property copy put here, which may be null.
     */
    @ApiModelProperty(value = "市场价/划线价")
    private BigDecimal productPriceMarket;

    /**
     * Its accessors never touch this field. getProductPriceFinal and setProductPriceFinal read and
     * write productPriceSale, so the two names expose a single value.
     */
    @ApiModelProperty(value = "销售单价（已经废弃，2.5删除）")
    @Deprecated
    private BigDecimal productPriceFinal;

    @ApiModelProperty(value = "商品原始价")
    private BigDecimal productPriceOriginal;

    @ApiModelProperty(value = "销售单价")
    private BigDecimal productPriceSale;

    /**
     * A line total rather than a unit price, per its label. For example, a total of 30.00 over 3
     * units is 10.00 each, and callers do that division themselves.
     */
    @ApiModelProperty(value = "购买金额(总价，单价需要自己除)")
    private BigDecimal productItemAmount;

    @ApiModelProperty(value = "商品销售积分")
    private Integer productPricePoint;

    @ApiModelProperty(value = "产品毛重")
    private BigDecimal productGrossWeight;

    @ApiModelProperty(value = "计量单位")
    private String unit;

    /**
     * Coded separately from medicineType, which uses its own code list. The two are stored
     * independently and nothing in this class keeps them consistent.
     */
    @ApiModelProperty(value = "处方药类型：0-无,1-处方药，2-甲类处方药，3-乙类处方药")
    private Integer prescriptionType;

    @ApiModelProperty(value = "商品类型    (1普通商品、2卡券、5生鲜产品、6增值服务、7其他、31称重商品)")
    private Integer type;

    @ApiModelProperty(value = "商品赠送积分")
    private BigDecimal pmGivePoints;

    @ApiModelProperty(value = "评论状态 0未评 1已评 2追评")
    private Integer commentStatus;

    @ApiModelProperty(value = "0普通 2积分兑换 3抽奖 4满赠")
    private Integer buyType;

    @ApiModelProperty(value = "支持的售后类型列表")
    private List<ReturnInfoVO> supportedReturnTypes;

    @ApiModelProperty(value = "套餐编码")
    private String setmealCode;

    @ApiModelProperty(value = "套餐名称")
    private String setmealName;

    /**
     * Also the divisor in getProductSetmealNum, where a null value or one at or below zero makes
     * that result null.
     */
    @ApiModelProperty(value = "套餐数量")
    private Integer setmealNum;

    @ApiModelProperty(value = "套餐子品加价")
    private BigDecimal productAddPrice;

    @ApiModelProperty(value = "套餐序号")
    private Integer setmealSeqNo;

    @ApiModelProperty(value = "商品销售类型 1普通、2海购、3精品、4赠品")
    private Integer productSaleType;

    @ApiModelProperty(value = "相关辅料列表，需要needIngredient 参数为1")
    private List<SoItemIngredientVO> relationIngredients;

    /**
     * An integer flag using 1 and 0 rather than a Boolean, unlike combineFlag below, so callers
     * compare it by value.
     */
    @ApiModelProperty(value = "启用追溯码1：是 0：否")
    private Integer canTrace;
    /**
     * A BigDecimal, so fractional quantities can be carried. Compare it with compareTo, since
     * equals also checks scale and treats 1.0 and 1.00 as different.
     */
    @ApiModelProperty(value = "未转do数量")
    private BigDecimal unDoNum;
    @ApiModelProperty(value = "扩展字段1")
    private String extField1;
    @ApiModelProperty(value = "扩展字段2")
    private String extField2;
    @ApiModelProperty(value = "扩展字段3")
    private String extField3;
    @ApiModelProperty(value = "扩展字段4")
    private String extField4;
    @ApiModelProperty(value = "扩展字段5")
    private String extField5;

    @ApiModelProperty(value = "中文名称")
    private String chineseName;

    @ApiModelProperty(value = "规格")
    private String spec;

    /**
     * serviceShopInfo is a nested object, while serviceShopId and serviceShopName below are flat
     * values. of() sets only serviceShopId explicitly, and nothing here keeps the nested and flat
     * forms in sync.
     */
    @ApiModelProperty(value = "服务门店信息")
    private ServiceShopInfoDTO serviceShopInfo;

    private Long serviceShopId;//服务门店id
    private String serviceShopName;//服务门店名称

    @ApiModelProperty(value = "服务码信息")
    private ServiceCodeDTO serviceCode;//服务码信息

    /**
     * Per-line operation permissions are set by callers, and no method in this class computes
     * them.
     */
    @ApiModelProperty(value = "操作按钮权限")
    private OrderItemOperationDTO operations;

    /**
     * Paired with returnInvalidStr, which holds the text shown when the after-sales window has
     * passed. Both are set by callers and are not derived here.
     */
    @ApiModelProperty(value = "是否超出有效期（0：失效，1.有效）")
    private Integer isValidReturn;
    @ApiModelProperty(value = "售后失效提示文案")
    private String returnInvalidStr;
    @ApiModelProperty(value = "售后信息")
    private ReturnInfoDTO returnInfo;

    /**
     * These six fields have no API annotation. goodsType, virtualGoodsType, goodsPriceType and the
     * three categoryId fields are plain carriers with no logic attached.
     */
    private Integer goodsType;
    private Integer virtualGoodsType;
    private Integer goodsPriceType;
    private Long categoryIdOne;
    private Long categoryIdTwo;
    private Long categoryIdThree;

    /**
     * Front-end category path, three levels deep, each level held as an id and name pair.
     */
    @ApiModelProperty(value = "一级类目ID")
    private Long firstFrontId;
    @ApiModelProperty(value = "一级类目名称")
    private String firstFrontName;
    @ApiModelProperty(value = "二级类目ID")
    private Long secondFrontId;
    @ApiModelProperty(value = "二级类目名称")
    private String secondFrontName;
    @ApiModelProperty(value = "三级类目ID")
    private Long thirdFrontId;
    @ApiModelProperty(value = "三级类目名称")
    private String thirdFrontName;

    /**
     * Back-end category path in the same id and name shape as the front-end fields. This class
     * does not link it to categoryIdOne through categoryIdThree.
     */
    @ApiModelProperty(value = "一级后端类目ID")
    private Long firstCfdaId;
    @ApiModelProperty(value = "一级后端类目名称")
    private String firstCfdaName;
    @ApiModelProperty(value = "二级后端类目ID")
    private Long secondCfdaId;
    @ApiModelProperty(value = "二级后端类目名称")
    private String secondCfdaName;
    @ApiModelProperty(value = "三级后端类目ID")
    private Long thirdCfdaId;
    @ApiModelProperty(value = "三级后端类目名称")
    private String thirdCfdaName;

    @ApiModelProperty(value = "医药通用名")
    private String medicalGeneralName;

    /**
     * Paid, returned and discount amounts for the line are stored as given. No method here checks
     * that they add up against productItemAmount.
     */
    @ApiModelProperty(value = "商品实付金额")
    private BigDecimal productPaidInPrice;
    @ApiModelProperty(value = "商品售后金额")
    private BigDecimal productReturnAmount;
    @ApiModelProperty(value = "商品优惠金额")
    private BigDecimal productDiscountPrice;

    /**
     * The channel is coded 0 for B2C and 1 for O2O, per its label. relationMpId below has no label
     * and is only stored.
     */
    @ApiModelProperty(value = "0:B2C/1:O2O")
    private Integer moduleType;
    private Long relationMpId;

    /**
     * A Boolean, so it can be null as well as true or false. Callers should check it before
     * unboxing, or a null will throw.
     */
    @ApiModelProperty(value = "组合商品标识")
    private Boolean combineFlag;

    @ApiModelProperty(value = "商品生产厂家")
    private String medicalManufacturer;

    @ApiModelProperty(value = "药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    /**
     * The only field with a default. A fresh DTO reports 0 here rather than null, unless the
     * property copy in of() or a setter replaces it.
     */
    private Integer activitType = 0;

    /**
     * Kept apart from productItemAmount. No code here links the two, so each must be set on its
     * own.
     */
    private BigDecimal actualProductItemAmount;

    public BigDecimal getActualProductItemAmount() {
        return actualProductItemAmount;
    }

    public void setActualProductItemAmount(BigDecimal actualProductItemAmount) {
        this.actualProductItemAmount = actualProductItemAmount;
    }

    public String getMedicalManufacturer() {
        return medicalManufacturer;
    }

    public void setMedicalManufacturer(String medicalManufacturer) {
        this.medicalManufacturer = medicalManufacturer;
    }

    public Integer getModuleType() {
        return moduleType;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public BigDecimal getProductDiscountPrice() {
        return productDiscountPrice;
    }

    public void setProductDiscountPrice(BigDecimal productDiscountPrice) {
        this.productDiscountPrice = productDiscountPrice;
    }

    public BigDecimal getProductPaidInPrice() {
        return productPaidInPrice;
    }

    public void setProductPaidInPrice(BigDecimal productPaidInPrice) {
        this.productPaidInPrice = productPaidInPrice;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public Long getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(Long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getVirtualGoodsType() {
        return virtualGoodsType;
    }

    public void setVirtualGoodsType(Integer virtualGoodsType) {
        this.virtualGoodsType = virtualGoodsType;
    }

    public Integer getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(Integer goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public Long getCategoryIdOne() {
        return categoryIdOne;
    }

    public void setCategoryIdOne(Long categoryIdOne) {
        this.categoryIdOne = categoryIdOne;
    }

    public Long getCategoryIdTwo() {
        return categoryIdTwo;
    }

    public void setCategoryIdTwo(Long categoryIdTwo) {
        this.categoryIdTwo = categoryIdTwo;
    }

    public Long getCategoryIdThree() {
        return categoryIdThree;
    }

    public void setCategoryIdThree(Long categoryIdThree) {
        this.categoryIdThree = categoryIdThree;
    }

    public OrderItemOperationDTO getOperations() {
        return operations;
    }

    public void setOperations(OrderItemOperationDTO operations) {
        this.operations = operations;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public ServiceShopInfoDTO getServiceShopInfo() {
        return serviceShopInfo;
    }

    public void setServiceShopInfo(ServiceShopInfoDTO serviceShopInfo) {
        this.serviceShopInfo = serviceShopInfo;
    }

    public ServiceCodeDTO getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(ServiceCodeDTO serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Builds a DTO from one persisted line. Spring's BeanUtils.copyProperties copies each property
     * that has a readable getter on the source and a writable setter here with an assignable type.
     * Three values are then set explicitly.
     */
    public static OrderDetailSoItemDTO of(SoItemPO si) {
        OrderDetailSoItemDTO siDTO = new OrderDetailSoItemDTO();
        // The copy runs first so that the explicit assignments that follow override anything it
        // wrote to the same properties.
        BeanUtils.copyProperties(si, siDTO);
        siDTO.setSoItemId(si.getId());
        siDTO.setServiceShopId(si.getServiceShopId());
        // setStoreMpId is not declared in this class, so it comes from OrderDetailProductDTO. In
        // the price step that follows, an original price of 12.345 with a sale price of 9.90 gives
        // a market price of 12.35 under HALF_UP. An original of 9.90 against a sale of 9.9
        // compares equal regardless of scale, so no market price is set. The source sale price
        // must be non-null whenever the original price is, because compareTo is called with it.
        siDTO.setStoreMpId(si.getStoreMpId());
        //原始价高于销售价时，作为划线价展示
        if (si.getProductPriceOriginal() != null && si.getProductPriceOriginal().compareTo(si.getProductPriceSale()) > 0) {siDTO.setProductPriceMarket(si.getProductPriceOriginal().setScale(2, RoundingMode.HALF_UP));}
        return siDTO;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatusStr() {
        return itemStatusStr;
    }

    public void setItemStatusStr(String itemStatusStr) {
        this.itemStatusStr = itemStatusStr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    /**
     * Deprecated alias that returns productPriceSale, not the productPriceFinal field.
     */
    public BigDecimal getProductPriceFinal() {
        return productPriceSale;
    }

    /**
     * Writes productPriceSale, so calling it after setProductPriceSale replaces the sale price,
     * and the reverse holds as well.
     */
    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceSale = productPriceFinal;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public Integer getProductPricePoint() {
        return productPricePoint;
    }

    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getPmGivePoints() {
        return pmGivePoints;
    }

    public void setPmGivePoints(BigDecimal pmGivePoints) {
        this.pmGivePoints = pmGivePoints;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public List<ReturnInfoVO> getSupportedReturnTypes() {
        return supportedReturnTypes;
    }

    public void setSupportedReturnTypes(List<ReturnInfoVO> supportedReturnTypes) {
        this.supportedReturnTypes = supportedReturnTypes;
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

    public List<SoItemIngredientVO> getRelationIngredients() {
        return relationIngredients;
    }

    public void setRelationIngredients(List<SoItemIngredientVO> relationIngredients) {
        this.relationIngredients = relationIngredients;
    }

    public Integer getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    public BigDecimal getProductAddPrice() {
        return productAddPrice;
    }

    public void setProductAddPrice(BigDecimal productAddPrice) {
        this.productAddPrice = productAddPrice;
    }

    public Integer getSetmealSeqNo() {
        return setmealSeqNo;
    }

    public void setSetmealSeqNo(Integer setmealSeqNo) {
        this.setmealSeqNo = setmealSeqNo;
    }

    /**
     * A derived, read-only property with no backing field or setter. getProductItemNum is
     * inherited from the superclass, and the result is recomputed on every call, so it follows
     * later changes to either count.
     */
    @ApiModelProperty(value = "套餐商品数量")
    public Integer getProductSetmealNum() {
        // If either count is missing, or setmealNum is not positive, the result is null instead
        // of a guessed value.
        if (setmealNum == null || setmealNum.intValue() <= 0 || getProductItemNum() == null) {return null;}
        // Integer division truncates. For example, item num 6 with setmealNum 2 gives 3, and 7
        // with 2 also gives 3.
        return getProductItemNum().intValue() / setmealNum.intValue();
    }

    public Integer getCanTrace() {
        return canTrace;
    }

    public void setCanTrace(Integer canTrace) {
        this.canTrace = canTrace;
    }

    public BigDecimal getUnDoNum() {
        return unDoNum;
    }

    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public Integer getIsValidReturn() {
        return isValidReturn;
    }

    public void setIsValidReturn(Integer isValidReturn) {
        this.isValidReturn = isValidReturn;
    }

    public String getReturnInvalidStr() {
        return returnInvalidStr;
    }

    public void setReturnInvalidStr(String returnInvalidStr) {
        this.returnInvalidStr = returnInvalidStr;
    }

    public ReturnInfoDTO getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfoDTO returnInfo) {
        this.returnInfo = returnInfo;
    }

    public Long getFirstFrontId() {
        return firstFrontId;
    }

    public void setFirstFrontId(Long firstFrontId) {
        this.firstFrontId = firstFrontId;
    }

    public String getFirstFrontName() {
        return firstFrontName;
    }

    public void setFirstFrontName(String firstFrontName) {
        this.firstFrontName = firstFrontName;
    }

    public Long getSecondFrontId() {
        return secondFrontId;
    }

    public void setSecondFrontId(Long secondFrontId) {
        this.secondFrontId = secondFrontId;
    }

    public String getSecondFrontName() {
        return secondFrontName;
    }

    public void setSecondFrontName(String secondFrontName) {
        this.secondFrontName = secondFrontName;
    }

    public Long getThirdFrontId() {
        return thirdFrontId;
    }

    public void setThirdFrontId(Long thirdFrontId) {
        this.thirdFrontId = thirdFrontId;
    }

    public String getThirdFrontName() {
        return thirdFrontName;
    }

    public void setThirdFrontName(String thirdFrontName) {
        this.thirdFrontName = thirdFrontName;
    }

    public Long getFirstCfdaId() {
        return firstCfdaId;
    }

    public void setFirstCfdaId(Long firstCfdaId) {
        this.firstCfdaId = firstCfdaId;
    }

    public String getFirstCfdaName() {
        return firstCfdaName;
    }

    public void setFirstCfdaName(String firstCfdaName) {
        this.firstCfdaName = firstCfdaName;
    }

    public Long getSecondCfdaId() {
        return secondCfdaId;
    }

    public void setSecondCfdaId(Long secondCfdaId) {
        this.secondCfdaId = secondCfdaId;
    }

    public String getSecondCfdaName() {
        return secondCfdaName;
    }

    public void setSecondCfdaName(String secondCfdaName) {
        this.secondCfdaName = secondCfdaName;
    }

    public Long getThirdCfdaId() {
        return thirdCfdaId;
    }

    public void setThirdCfdaId(Long thirdCfdaId) {
        this.thirdCfdaId = thirdCfdaId;
    }

    public String getThirdCfdaName() {
        return thirdCfdaName;
    }

    public void setThirdCfdaName(String thirdCfdaName) {
        this.thirdCfdaName = thirdCfdaName;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public Boolean getCombineFlag() {
        return combineFlag;
    }

    public void setCombineFlag(Boolean combineFlag) {
        this.combineFlag = combineFlag;
    }

    public BigDecimal getProductReturnAmount() {
        return productReturnAmount;
    }

    public void setProductReturnAmount(BigDecimal productReturnAmount) {
        this.productReturnAmount = productReturnAmount;
    }

    /**
     * Returns 0 for a new instance because of the field default. A 0 therefore cannot tell a
     * caller whether the value was ever set.
     */
    public Integer getActivitType() {
        return activitType;
    }

    public void setActivitType(Integer activitType) {
        this.activitType = activitType;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }
}
