/*
 * Describes one product on an after-sale (return) document as shown to the customer: its line and
 * document ids, product id and type, name, picture, spec, attributes, price, return quantity and
 * amount, medicine and prescription types, and set-meal code. It is a Serializable bean with no
 * logic and closely parallels ProductItemVO, but it adds an id field and uses its own names, such
 * as productCname where ProductItemVO has chineseName. It also types returnProductItemNum as
 * Integer where ProductItemVO uses BigDecimal, so copying between the two needs conversion.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.oms.api.business.order.model.dto.OrderDetailProductAttrDTO;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 售后单商品
 */
public class SoReturnProductVO implements Serializable {

    private BigDecimal applyReturnAmount;

    /**
     * attributes is stored and returned as the same list instance, not copied; it stays null when
     * no attributes were set.
     */
    @ApiModelProperty("属性列表")
    private List<OrderDetailProductAttrDTO> attributes;

    @ApiModelProperty("组合商品标识")
    private Boolean combineFlag;

    /**
     * extInfo is free text with no structure enforced here; any parsing is left to its reader.
     */
    private String extInfo;

    /**
     * id is separate from soItemId and returnId. Each is set independently and may be null.
     */
    private Long id;

    /**
     * The medicineType codes 1 to 8 are listed only in the annotation and are not enforced.
     */
    @ApiModelProperty("药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;

    private Long mpId;

    private Integer mpType;

    private Integer prescriptionType;

    private String productCname;

    private String productPicPath;

    private BigDecimal productPriceSale;

    /**
     * returnProductItemNum is an Integer here. Converting a BigDecimal such as 1.5 with intValue
     * gives 1, so fractional quantities cannot be held in this field.
     */
    private Integer returnProductItemNum;

    @ApiModelProperty("套餐编码")
    private String setmealCode;

    /**
     * soItemId ties this product to its order line, in the same way as the field of that name in
     * ProductItemVO.
     */
    private Long soItemId;

    @ApiModelProperty("规格")
    private String spec;

    @ApiModelProperty("退货单编号")
    private Long returnId;

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public List<OrderDetailProductAttrDTO> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<OrderDetailProductAttrDTO> attributes) {
        this.attributes = attributes;
    }

    public Boolean getCombineFlag() {
        return combineFlag;
    }

    public void setCombineFlag(Boolean combineFlag) {
        this.combineFlag = combineFlag;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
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

    public Integer getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(Integer returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }
}
