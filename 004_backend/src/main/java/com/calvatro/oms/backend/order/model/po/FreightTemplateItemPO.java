/*
 * Holds one item of a merchant's freight template: the delivery method, sale or after-sale
 * template type, count or weight basis, fixed or tiered charging, delivery time range, a
 * JSON-style rule list and the delivery regions. It also carries validity, optimistic-lock
 * version, MAC and client version fields. Getters and setters only store and return values, so the
 * rule text and region text reach callers exactly as they were written.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and older serialized instances will no longer deserialize.
 */
public class FreightTemplateItemPO extends BasePO implements IEntity, Serializable {
    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 运费模板id
     */
    private Long freightTemplateId;
    /**
     * 配送方式[1 物流配送 2 站点自提 4 电子凭证]
     */
    private String distributionCode;
    /**
     * 0 销售运费模板 1 售后运费模板
     */
    private Integer templateType;
    /**
     * 0 件数类型 1重量类型
     */
    private Integer type;
    /**
     * 0 固定计费 1 阶梯计费
     */
    private Integer chargeWay;
    /**
     * 收货时间类型[1 不限配送时间 2 双休日和假日送货 3 工作日送货]
     */
    private String timeRange;
    /**
     * 运费规则[{
     * 	ruleId: 1
     * 	,ruleName:'规则1'
     * 	,ruleCondition:[{variableId:1,variableDesc:'件数',operator:'>',value:'1',valueDesc:'1件以上'},{variableId:3,variableDesc:'城市',operator:'==',value:'1',valueDesc:'广州/天河区'}]
     * 	,isDft : 1//是否是默认规则 0不是 1是
     * 	,firstNum: 100
     * 	,firstNumFee: 10
     * 	,renewNum: 2
     * 	,renewNumFee: 1
     * }]
     */
    private String freightRule;
    /**
     * 配送地(中国&香港&台湾)[格式:(国内)中国/广东省/广州市/白云区,(国外)美国//加利福利亚,(港澳台)香港/上水区/清水湾]
     */
    private String distributionRegion;
    /**
     * 是否有效 1有效 0无效
     */
    private Integer isAvailable;
    /**
     * 乐观锁
     */
    private Integer versionNo;
    /**
     * 创建用户mac地址
     */
    private String createUsermac;
    /**
     * 更新用户mac地址
     */
    private String updateUsermac;
    /**
     * 客户端版本号
     */
    private String clientVersionno;
    public void setMerchantId(Long merchantId){
        this.merchantId = merchantId;
    }
    public Long getMerchantId(){
        return this.merchantId;
    }
    public void setFreightTemplateId(Long freightTemplateId){
        this.freightTemplateId = freightTemplateId;
    }
    public Long getFreightTemplateId(){
        return this.freightTemplateId;
    }
    /**
     * distributionCode is a String although its codes are numeric, so compare it against "1"
     * rather than 1.
     */
    public void setDistributionCode(String distributionCode){
        this.distributionCode = distributionCode;
    }
    public String getDistributionCode(){
        return this.distributionCode;
    }
    public void setTemplateType(Integer templateType){
        this.templateType = templateType;
    }
    public Integer getTemplateType(){
        return this.templateType;
    }
    /**
     * type and chargeWay are separate Integer codes; a template may set either without the other,
     * and null is stored unchanged.
     */
    public void setType(Integer type){
        this.type = type;
    }
    public Integer getType(){
        return this.type;
    }
    public void setChargeWay(Integer chargeWay){
        this.chargeWay = chargeWay;
    }
    public Integer getChargeWay(){
        return this.chargeWay;
    }
    public void setTimeRange(String timeRange){
        this.timeRange = timeRange;
    }
    public String getTimeRange(){
        return this.timeRange;
    }
    /**
     * The rule list is kept as raw text in the documented shape; no parsing, default-rule
     * selection or fee arithmetic happens in this class.
     */
    public void setFreightRule(String freightRule){
        this.freightRule = freightRule;
    }
    public String getFreightRule(){
        return this.freightRule;
    }
    /**
     * Regions are one string in the documented slash-separated form, with an empty segment for
     * foreign addresses, as in the double slash between country and state.
     */
    public void setDistributionRegion(String distributionRegion){
        this.distributionRegion = distributionRegion;
    }
    public String getDistributionRegion(){
        return this.distributionRegion;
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
    public void setCreateUsermac(String createUsermac){
        this.createUsermac = createUsermac;
    }
    public String getCreateUsermac(){
        return this.createUsermac;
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
    
}
