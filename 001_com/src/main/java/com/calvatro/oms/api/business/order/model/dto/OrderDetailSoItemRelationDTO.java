/*
 * Represents one combined-product (组合品) line of an order detail response. of() fills it from a
 * SoItemRelationPO by copying properties, and further fields such as after-sale info, button flags
 * and supported return types can be set afterwards through setters. It extends
 * OrderDetailProductDTO, and many product accessors are overridden so that reads and writes
 * through either type use this class's own fields. The validation and Swagger annotations only
 * bound and describe fields, and take effect only when a Bean Validation validator or the Swagger
 * scanner processes the object.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.Size;

import org.springframework.beans.BeanUtils;

public class OrderDetailSoItemRelationDTO extends OrderDetailProductDTO {

    /**
     * Primary key of the combined-product line row, kept apart from mpId, which identifies the
     * product itself.
     */
    @ApiModelProperty("订单组合品行ID")
    private Long id;

    @Size(min = 1, max = 20)
    @ApiModelProperty(value = "", notes = "最大长度：20")
    private String orderCode;
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "父订单编号", notes = "最大长度：20")
    private String parentOrderCode;
    @ApiModelProperty(value = "用户ID", notes = "最大长度：19")
    private Long userId;
    @ApiModelProperty(value = "商家ID", notes = "最大长度：19")
    private Long merchantId;

    @ApiModelProperty(value = "商品ID", notes = "最大长度：19")
    private Long mpId;

    /**
     * productItemAmount and actualProductItemAmount are separate values with their own accessors;
     * this class never computes one from the other, so whoever fills the DTO must set each one.
     */
    @ApiModelProperty(value = "商品总金额", notes = "最大长度：18")
    private BigDecimal productItemAmount;

    /**
     * The quantity is a BigDecimal, so non-integer amounts can be carried; compare it with
     * compareTo, because BigDecimal.equals also compares scale, so 1 and 1.0 are not equal.
     */
    @ApiModelProperty(value = "商品购买数量", notes = "最大长度：10")
    private BigDecimal productItemNum;

    @Size(min = 0, max = 1024)
    @ApiModelProperty(value = "产品中文名", notes = "最大长度：1024")
    private String productCname;

    @Size(min = 0, max = 300)
    @ApiModelProperty(value = "产品图片URL", notes = "最大长度：300")
    private String productPicPath;
    /**
     * 商品赠送对应总积分
     */
    @ApiModelProperty(value = "商品赠送对应总积分", notes = "最大长度：18")
    private BigDecimal pmGivePoints;

    /**
     * 现金账户支付的金额
     */
    @ApiModelProperty(value = "现金账户支付的金额", notes = "最大长度：18")
    private BigDecimal pmPaidByAccount;
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品编码", notes = "最大长度：50")
    private String code;
    /**
     * 第三方商家商品编码
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "第三方商品编码", notes = "最大长度：50")
    private String thirdMerchantProductCode;

    /**
     * 产地（国家）
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "产地(国)", notes = "最大长度：255")
    private String placeOfOrigin;

    /**
     * 扩展信息，以json形式存储
     */
    @Size(min = 0, max = 4000)
    @ApiModelProperty(value = "扩展信息，以json形式存储", notes = "最大长度：4000")
    private String extInfo;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "规格", notes = "最大长度：255")
    private String standard;

    /**
     * 产品结算价
     */
    @ApiModelProperty(value = "产品结算价格", notes = "最大长度：18")
    private BigDecimal productPriceSettle;

    /**
     * 商品出库价
     */
    @ApiModelProperty(value = "商品出库价", notes = "最大长度：18")
    private BigDecimal productPriceOut;
    /**
     * 商品采购价
     */
    @ApiModelProperty(value = "商品采购价", notes = "最大长度：18")
    private BigDecimal productPricePurchasing;

    @ApiModelProperty(value = "品牌id", notes = "最大长度：19")
    private Long brandId;
    /**
     * 品牌名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "品牌名称", notes = "最大长度：512")
    private String brandName;

    /**
     * 售后信息
     */
    @ApiModelProperty("售后信息")
    private ReturnInfoDTO returnInfo;

    /**
     * Button visibility flags for this line; null unless set explicitly or copied from a PO
     * property of the same name and a compatible type.
     */
    @ApiModelProperty("操作按钮权限")
    private OrderItemOperationDTO operations;

    /**
     * Holds backend ReturnInfoVO objects directly, unlike returnInfo, which uses the API-side
     * ReturnInfoDTO.
     */
    @ApiModelProperty("支持的售后类型列表")
    private List<ReturnInfoVO> supportedReturnTypes;

    private BigDecimal actualProductItemAmount;

    public BigDecimal getActualProductItemAmount() {
        return actualProductItemAmount;
    }

    public void setActualProductItemAmount(BigDecimal actualProductItemAmount) {
        this.actualProductItemAmount = actualProductItemAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParentOrderCode(String parentOrderCode){this.parentOrderCode=parentOrderCode;}
    public String getParentOrderCode(){return this.parentOrderCode;}

    public void setUserId(Long userId){this.userId=userId;}
    public Long getUserId(){return this.userId;}

    /**
     * Overrides the parent accessor, so the value is stored in this class's merchantId field; code
     * holding an OrderDetailProductDTO reference and the BeanUtils copy in of() both go through
     * this override.
     */
    @Override
    public void setMerchantId(Long merchantId){this.merchantId=merchantId;}
    @Override
    public Long getMerchantId(){return this.merchantId;}

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Like the other overridden getter and setter pairs in this class, this stores mpId only in
     * this class's field, and the parent's implementation is not called.
     */
    @Override
    public Long getMpId() {
        return mpId;
    }

    @Override
    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    @Override
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    @Override
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    @Override
    public String getProductCname() {
        return productCname;
    }

    @Override
    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    @Override
    public String getProductPicPath() {
        return productPicPath;
    }

    @Override
    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public BigDecimal getPmGivePoints() {
        return pmGivePoints;
    }

    public void setPmGivePoints(BigDecimal pmGivePoints) {
        this.pmGivePoints = pmGivePoints;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public String getStandard() {
        return standard;
    }

    @Override
    public void setStandard(String standard) {
        this.standard = standard;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public BigDecimal getProductPriceOut() {
        return productPriceOut;
    }

    public void setProductPriceOut(BigDecimal productPriceOut) {
        this.productPriceOut = productPriceOut;
    }

    public BigDecimal getProductPricePurchasing() {
        return productPricePurchasing;
    }

    public void setProductPricePurchasing(BigDecimal productPricePurchasing) {
        this.productPricePurchasing = productPricePurchasing;
    }

    @Override
    public Long getBrandId() {
        return brandId;
    }

    @Override
    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public ReturnInfoDTO getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfoDTO returnInfo) {
        this.returnInfo = returnInfo;
    }

    public OrderItemOperationDTO getOperations() {
        return operations;
    }

    public void setOperations(OrderItemOperationDTO operations) {
        this.operations = operations;
    }

    public List<ReturnInfoVO> getSupportedReturnTypes() {
        return supportedReturnTypes;
    }

    public void setSupportedReturnTypes(List<ReturnInfoVO> supportedReturnTypes) {
        this.supportedReturnTypes = supportedReturnTypes;
    }

    /**
     * Builds a new DTO by shallow-copying each readable PO property into the writable property of
     * the same name, provided the types are assignable; nested objects are shared rather than
     * cloned, and a null argument makes Spring's copy throw IllegalArgumentException.
     */
    public static OrderDetailSoItemRelationDTO of(SoItemRelationPO si) {
        OrderDetailSoItemRelationDTO siDTO = new OrderDetailSoItemRelationDTO();
        // Copying goes through this class's setters, including the overridden ones; any property
        // the PO lacks under the same name or a compatible type keeps its default of null, so
        // returnInfo, operations and similar fields are filled here only when the PO has matching
        // properties.
        BeanUtils.copyProperties(si, siDTO);
        return siDTO;
    }
}
