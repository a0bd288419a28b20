/*
 * Carries one line of a package: which package, order and DO it belongs to, the product with its
 * names, codes, prices and weight, the quantities ordered, shipped and still outstanding, the
 * discounts shared onto it, and audit data such as creator IP and version numbers. The class only
 * holds values, and every accessor reads or writes its field directly with no conversion or check.
 * Swagger annotations describe the fields in the generated API model. The javax.validation
 * constraints take effect only when a Bean Validation validator checks an instance, for example
 * through @Valid on a request body.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.common.model.dto.ProjectExtDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "包裹表明细DTO")
public class SoPackageItemDTO extends ProjectExtDTO {

    /**
     * The id carries no constraint, so validation accepts null here.
     */
    @ApiModelProperty
    private Long id;

    /**
     * NotNull rejects null, but Size with min 0 still lets an empty string through; a 24-character
     * code passes and a 25-character one fails.
     */
    @NotNull
    @Size(min = 0,max = 24)
    @ApiModelProperty(value = "包裹编号" ,notes = "最大长度：24" )
    private String packageCode;

    /**
     * Unlike packageCode, min 1 also rejects the empty string, so this is the only field that must
     * hold text. The format in the description is 6 date digits, 8 digits, 1 check digit and 3
     * user-id digits, which makes 18 digits. That format is not checked here: any string of 1 to
     * 20 characters passes.
     */
    @NotNull
    @Size(min = 1,max = 20)
    @ApiModelProperty(value = "订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id" ,notes = "最大长度：20" )
    private String orderCode;

    /**
     * Size ignores null, so a missing parent order code passes validation; only a value longer
     * than 20 characters fails.
     */
    @Size(min = 0,max = 20)
    @ApiModelProperty(value = "父订单编号" ,notes = "最大长度：20" )
    private String parentOrderCode;

    @Size(min = 0,max = 24)
    @ApiModelProperty(value = "DO编码" ,notes = "最大长度：24" )
    private String doCode;

    /**
     * The 19 in the notes of the Long ids matches the digit count of Long.MAX_VALUE,
     * 9223372036854775807. It is documentation only, and no constraint applies to these Long
     * fields.
     */
    @ApiModelProperty(value = "用户ID" ,notes = "最大长度：19" )
    private Long userId;

    @ApiModelProperty(value = "商家ID" ,notes = "最大长度：19" )
    private Long merchantId;

    @ApiModelProperty(value = "产品ID" ,notes = "最大长度：19" )
    private Long productId;

    @ApiModelProperty(value = "商品ID" ,notes = "最大长度：19" )
    private Long mpId;

    @ApiModelProperty(value = "仓库ID" ,notes = "最大长度：19" )
    private Long warehouseId;

    /**
     * The money and quantity fields are BigDecimal and start as null. Code that adds or compares
     * them must test for null first, because calling a BigDecimal method on a null reference
     * throws NullPointerException.
     */
    @ApiModelProperty(value = "商品总金额" ,notes = "最大长度：18" )
    private BigDecimal productItemAmount;

    @ApiModelProperty(value = "商品销售单价" ,notes = "最大长度：18" )
    private BigDecimal productPriceSale;
    /**
     * Ordered and shipped-out quantities are BigDecimal, so they can hold fractions. Compare them
     * with compareTo rather than equals, since equals treats 1 and 1.0 as different values.
     */
    @ApiModelProperty(value = "商品购买数量" ,notes = "最大长度：10" )
    private BigDecimal productItemNum;

    @ApiModelProperty(value = "出库数量" ,notes = "最大长度：10" )
    private BigDecimal productItemOutNum;

    @Size(min = 0,max = 1024)
    @ApiModelProperty(value = "产品中文名" ,notes = "最大长度：1024" )
    private String productCname;

    @Size(min = 0,max = 1024)
    @ApiModelProperty(value = "产品英文名" ,notes = "最大长度：1024" )
    private String productEname;

    @Size(min = 0,max = 300)
    @ApiModelProperty(value = "产品图片URL" ,notes = "最大长度：300" )
    private String productPicPath;

    @ApiModelProperty(value = "产品信息版本号" ,notes = "最大长度：19" )
    private Long productVersionNo;

    /**
     * The type codes listed in the descriptions of this field and of buyType are plain Integers
     * with no range constraint, so any integer, or null, passes validation.
     */
    @ApiModelProperty(value = "商品销售类型 1普通、2海购、3精品、4赠品" ,notes = "最大长度：10" )
    private Integer productSaleType;

    @ApiModelProperty(value = "0,普通 2积分兑换 3 抽奖 4 满赠" ,notes = "最大长度：10" )
    private Integer buyType;

    /**
     * The coupon and promotion shares are stored as given; nothing in this class subtracts them
     * from productItemAmount or checks them against it.
     */
    @ApiModelProperty(value = "分摊到此ITEM的抵用券金额" ,notes = "最大长度：18" )
    private BigDecimal amountShareCoupon;

    @ApiModelProperty(value = "分摊到此ITEM的优惠金额(满立减)" ,notes = "最大长度：18" )
    private BigDecimal amountSharePromotion;

    @ApiModelProperty(value = "产品毛重" ,notes = "最大长度：18" )
    private BigDecimal productGrossWeight;

    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "商品编码" ,notes = "最大长度：50" )
    private String code;

    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "计量单位" ,notes = "最大长度：50" )
    private String unit;

    @Size(min = 0,max = 255)
    @ApiModelProperty(value = "产地(国)" ,notes = "最大长度：255" )
    private String placeOfOrigin;

    /**
     * The JSON text is kept as a raw String and is never parsed here. Only its length is checked,
     * up to 4000 characters, and null is allowed.
     */
    @Size(min = 0,max = 4000)
    @ApiModelProperty(value = "扩展信息，以json形式存储" ,notes = "最大长度：4000" )
    private String extInfo;

    /**
     * The field starts as null in this class, so a newly built DTO does not carry the default 0
     * that the description names until a caller sets it.
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是" ,notes = "最大长度：10" )
    private Integer isAvailable;

    /**
     * The setter stores whatever number it is given; nothing in this class increments the version
     * on update.
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1" ,notes = "最大长度：10" )
    private Integer versionNo;

    /**
     * The IP and MAC fields are checked only for length (at most 60 characters), not for address
     * format.
     */
    @Size(min = 0,max = 60)
    @ApiModelProperty(value = "创建人IP" ,notes = "最大长度：60" )
    private String createUserip;

    @Size(min = 0,max = 60)
    @ApiModelProperty(value = "创建人MAC地址" ,notes = "最大长度：60" )
    private String createUsermac;

    @Size(min = 0,max = 60)
    @ApiModelProperty(value = "最后修改人IP" ,notes = "最大长度：60" )
    private String updateUserip;

    @Size(min = 0,max = 60)
    @ApiModelProperty(value = "最后修改人MAC" ,notes = "最大长度：60" )
    private String updateUsermac;

    @Size(min = 0,max = 40)
    @ApiModelProperty(value = "客户端程序的版本号" ,notes = "最大长度：40" )
    private String clientVersionno;

    @ApiModelProperty(value = "订单itemId" ,notes = "最大长度：19" )
    private Long soItemId;

    @Size(min = 0,max = 80)
    @ApiModelProperty(value = "第三方编码" ,notes = "最大长度：80" )
    private String thirdMerchantProductCode;

    /**
     * This field has no annotation at all, so it gets no Swagger description and no length check.
     */
    private String thirdNewCode;

    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "品牌名称" ,notes = "最大长度：512" )
    private String brandName;

    @ApiModelProperty(value = "商品ID" ,notes = "最大长度：19" )
    private Long brandId;


    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "条码" ,notes = "最大长度：50" )
    private String barCode;

    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "货号" ,notes = "最大长度：50" )
    private String artNo;

    @Size(min = 0,max = 255)
    @ApiModelProperty(value = "规格" ,notes = "最大长度：255" )
    private String standard;

    @ApiModelProperty(value = "行号" ,notes = "最大长度：10" )
    private Integer lineNo;

    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "发货仓库" ,notes = "最大长度：255" )
    private String warehouseName;

    /**
     * The quantities not yet turned into a DO or a package are set by callers; they are not
     * computed from productItemNum or productItemOutNum anywhere in this class.
     */
    @ApiModelProperty("未转do数量")
    private BigDecimal unDoNum;

    @ApiModelProperty("未转so_package数量")
    private BigDecimal unDeliveryNum;

    /**
     * All trace codes are held in one comma-separated String. Callers must split and join it
     * themselves, and its length is not limited.
     */
    @ApiModelProperty(value = " 核销追溯码 (逗号分隔)")
    private String verCodes;

    @ApiModelProperty(value = "系列品编码")
    private String seriesProductCode;

    @ApiModelProperty(value = "各渠道系统订单编号")
    private String outOrderCode;


    /**
     * This is the only field carrying the Transient annotation from the db package; every other
     * field is declared without it.
     */
    @Transient
    private Integer itemStatus;




    public BigDecimal getUnDoNum() {
        return unDoNum;
    }

    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    public BigDecimal getUnDeliveryNum() {
        return unDeliveryNum;
    }

    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    /**
     * Each value is stored by reference. Because Long, String, Integer and BigDecimal are
     * immutable, sharing a value between two DTOs cannot pass later changes from one to the other.
     */
    public void setId(Long id){
        this.id = id;
    }

    public Long getId(){
        return this.id;
    }

    public void setPackageCode(String packageCode){
        this.packageCode = packageCode;
    }

    public String getPackageCode(){
        return this.packageCode;
    }

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOrderCode(){
        return this.orderCode;
    }

    public void setParentOrderCode(String parentOrderCode){
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode(){
        return this.parentOrderCode;
    }

    public void setDoCode(String doCode){
        this.doCode = doCode;
    }

    public String getDoCode(){
        return this.doCode;
    }

    public void setUserId(Long userId){
        this.userId = userId;
    }

    public Long getUserId(){
        return this.userId;
    }

    public void setMerchantId(Long merchantId){
        this.merchantId = merchantId;
    }

    public Long getMerchantId(){
        return this.merchantId;
    }

    public void setProductId(Long productId){
        this.productId = productId;
    }

    public Long getProductId(){
        return this.productId;
    }

    public void setMpId(Long mpId){
        this.mpId = mpId;
    }

    public Long getMpId(){
        return this.mpId;
    }

    public void setWarehouseId(Long warehouseId){
        this.warehouseId = warehouseId;
    }

    public Long getWarehouseId(){
        return this.warehouseId;
    }

    public void setProductItemAmount(BigDecimal productItemAmount){
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemAmount(){
        return this.productItemAmount;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public void setProductItemNum(BigDecimal productItemNum){
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum(){
        return this.productItemNum;
    }

    public void setProductItemOutNum(BigDecimal productItemOutNum){
        this.productItemOutNum = productItemOutNum;
    }

    public BigDecimal getProductItemOutNum(){
        return this.productItemOutNum;
    }

    public void setProductCname(String productCname){
        this.productCname = productCname;
    }

    public String getProductCname(){
        return this.productCname;
    }

    public void setProductEname(String productEname){
        this.productEname = productEname;
    }

    public String getProductEname(){
        return this.productEname;
    }

    public void setProductPicPath(String productPicPath){
        this.productPicPath = productPicPath;
    }

    public String getProductPicPath(){
        return this.productPicPath;
    }

    public void setProductVersionNo(Long productVersionNo){
        this.productVersionNo = productVersionNo;
    }

    public Long getProductVersionNo(){
        return this.productVersionNo;
    }

    public void setProductSaleType(Integer productSaleType){
        this.productSaleType = productSaleType;
    }

    public Integer getProductSaleType(){
        return this.productSaleType;
    }

    public void setBuyType(Integer buyType){
        this.buyType = buyType;
    }

    public Integer getBuyType(){
        return this.buyType;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon){
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountShareCoupon(){
        return this.amountShareCoupon;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion){
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountSharePromotion(){
        return this.amountSharePromotion;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight){
        this.productGrossWeight = productGrossWeight;
    }

    public BigDecimal getProductGrossWeight(){
        return this.productGrossWeight;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getCode(){
        return this.code;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }

    public String getUnit(){
        return this.unit;
    }

    public void setPlaceOfOrigin(String placeOfOrigin){
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getPlaceOfOrigin(){
        return this.placeOfOrigin;
    }

    public void setExtInfo(String extInfo){
        this.extInfo = extInfo;
    }

    public String getExtInfo(){
        return this.extInfo;
    }

    public void setIsAvailable(Integer isAvailable){
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable(){
        return this.isAvailable;
    }

    public void setVersionNo(Integer versionNo){
        this.versionNo = versionNo;
    }

    public Integer getVersionNo(){
        return this.versionNo;
    }

    public void setCreateUserip(String createUserip){
        this.createUserip = createUserip;
    }

    public String getCreateUserip(){
        return this.createUserip;
    }

    public void setCreateUsermac(String createUsermac){
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac(){
        return this.createUsermac;
    }

    public void setUpdateUserip(String updateUserip){
        this.updateUserip = updateUserip;
    }

    public String getUpdateUserip(){
        return this.updateUserip;
    }

    public void setUpdateUsermac(String updateUsermac){
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac(){
        return this.updateUsermac;
    }

    public void setClientVersionno(String clientVersionno){
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno(){
        return this.clientVersionno;
    }

    public void setSoItemId(Long soItemId){
        this.soItemId = soItemId;
    }

    public Long getSoItemId(){
        return this.soItemId;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getBrandId() {
        return brandId;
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

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStandard() {
        return standard;
    }

    public void setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
    }

    public Integer getLineNo() {
        return lineNo;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getVerCodes() {
        return verCodes;
    }

    public void setVerCodes(String verCodes) {
        this.verCodes = verCodes;
    }

    public String getSeriesProductCode() {
        return seriesProductCode;
    }

    public void setSeriesProductCode(String seriesProductCode) {
        this.seriesProductCode = seriesProductCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getThirdNewCode() {
        return thirdNewCode;
    }

    public void setThirdNewCode(String thirdNewCode) {
        this.thirdNewCode = thirdNewCode;
    }

    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * batchCode, produceDate, valDate and acceptor carry no Swagger description and no constraint,
     * so they accept null and any length.
     */
    private String batchCode;

    /**
     * Production and expiry dates are plain Strings and are never parsed here. Their format is
     * whatever the caller supplies.
     */
    private String produceDate;

    private String valDate;

    private String acceptor;

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getProduceDate() {
        return produceDate;
    }

    /**
     * The text is stored unchanged. Comparing two such dates as Strings orders them correctly only
     * if both use the same zero-padded pattern.
     */
    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getValDate() {
        return valDate;
    }

    public void setValDate(String valDate) {
        this.valDate = valDate;
    }

    public String getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }
}
