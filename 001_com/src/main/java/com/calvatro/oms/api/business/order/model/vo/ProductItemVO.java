/*
 * Describes one product line on the apply-for-after-sale page. It covers what was bought (ids,
 * names, picture, spec, price, quantity, amount, medicine and prescription types), how much can
 * still be returned or was returned, the set-meal or combined-product grouping it belongs to, and
 * which return types it allows. It is a Serializable bean with no logic; ApplySoReturnVO holds
 * lists of it and callers fill each field directly. Quantities use mixed types: BigDecimal for
 * productItemNum and returnProductItemNum, Integer for returnedNum and returnItemCount, and String
 * for availableReturnNum, so comparing them needs explicit conversion.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 申请售后的商品行
 */
public class ProductItemVO implements Serializable {

    /**
     * The field is spelled activitType, and the accessors follow that spelling, so callers must
     * use getActivitType and setActivitType exactly.
     */
    private Integer activitType;

    /**
     * applyReturnAmount is a BigDecimal money value kept apart from productItemAmount; this class
     * does not compute one from the other.
     */
    private BigDecimal applyReturnAmount;

    /**
     * availableReturnNum is text, unlike the numeric quantity fields, so a caller must parse it
     * before arithmetic and handle null or non-numeric text.
     */
    private String availableReturnNum;

    private Integer buyType;

    private String chineseName;

    /**
     * combineFlag is a boxed Boolean, so it can be null as well as true or false. Test it with
     * Boolean.TRUE.equals to avoid a NullPointerException from unboxing.
     */
    @ApiModelProperty("组合商品标识")
    private Boolean combineFlag;

    /**
     * isShowCancel is an Integer flag, not a boolean, and may be null.
     */
    @ApiModelProperty("是否显示取消")
    private Integer isShowCancel;

    /**
     * The allowed medicineType codes are listed only in the annotation; nothing rejects a value
     * outside 1 to 8.
     */
    @ApiModelProperty("药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;

    private Long mpId;

    private Integer mpType;

    private Integer prescriptionType;

    private BigDecimal productItemAmount;

    /**
     * Quantities such as productItemNum are BigDecimal, so compare them with compareTo rather than
     * equals. equals also compares scale, so 2 and 2.0 count as different.
     */
    private BigDecimal productItemNum;

    private String productPicPath;

    private BigDecimal productPriceSale;

    /**
     * returnId links this line to an after-sale document and stays null when none was set.
     */
    @ApiModelProperty("退货单编号")
    private Long returnId;

    private Integer returnItemCount;

    private BigDecimal returnProductItemNum;

    /**
     * returnedNum is an Integer while returnProductItemNum is a BigDecimal; converting between
     * them is up to the caller.
     */
    private Integer returnedNum;

    /**
     * setmealCode, setmealName and setmealNum are independent fields with no consistency check
     * among them.
     */
    @ApiModelProperty("套餐编码")
    private String setmealCode;

    @ApiModelProperty("套餐名称")
    private String setmealName;

    @ApiModelProperty("套餐数量")
    private Integer setmealNum;

    /**
     * soItemId identifies the order line and, per its annotation, soItemRelationId identifies the
     * combined-product line. Both are boxed Longs, and either can be null.
     */
    private Long soItemId;

    @ApiModelProperty("订单组合品行id")
    private Long soItemRelationId;

    @ApiModelProperty("规格")
    private String spec;

    /**
     * supportedReturnTypes holds ReturnInfoVO entries from the back-office model package. The list
     * is stored and returned as the same instance, not copied, so changes made through the getter
     * reach this object.
     */
    @ApiModelProperty("支持的售后类型列表")
    private List<ReturnInfoVO> supportedReturnTypes;

    public Integer getActivitType() {
        return activitType;
    }

    public void setActivitType(Integer activitType) {
        this.activitType = activitType;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public String getAvailableReturnNum() {
        return availableReturnNum;
    }

    public void setAvailableReturnNum(String availableReturnNum) {
        this.availableReturnNum = availableReturnNum;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public Boolean getCombineFlag() {
        return combineFlag;
    }

    public void setCombineFlag(Boolean combineFlag) {
        this.combineFlag = combineFlag;
    }

    public Integer getIsShowCancel() {
        return isShowCancel;
    }

    public void setIsShowCancel(Integer isShowCancel) {
        this.isShowCancel = isShowCancel;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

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

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Integer getReturnItemCount() {
        return returnItemCount;
    }

    public void setReturnItemCount(Integer returnItemCount) {
        this.returnItemCount = returnItemCount;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public Integer getReturnedNum() {
        return returnedNum;
    }

    public void setReturnedNum(Integer returnedNum) {
        this.returnedNum = returnedNum;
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

    public Integer getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemRelationId() {
        return soItemRelationId;
    }

    public void setSoItemRelationId(Long soItemRelationId) {
        this.soItemRelationId = soItemRelationId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public List<ReturnInfoVO> getSupportedReturnTypes() {
        return supportedReturnTypes;
    }

    public void setSupportedReturnTypes(List<ReturnInfoVO> supportedReturnTypes) {
        this.supportedReturnTypes = supportedReturnTypes;
    }
}
