/*
 * Holds one entry of a freight template: the template and merchant it belongs to, the delivery
 * mode code, the kind of entry and charge way, and the raw time range, rule and region strings.
 * Besides those it carries Transient helper fields, among them the same charge numbers that
 * FreightTemplateDistributeRuleVO holds plus a reference to such an object. Callers can therefore
 * carry the charge values both as separate fields and as one object, next to the raw strings. The
 * only logic is getDistributionName, which turns the delivery mode code into a name through
 * OrderDictUtils.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 运费模板条目表  数据传输对象类
 * </p>
 *
 */
@ApiModel("运费模板条目VO")
public class FreightTemplateItemVO extends BaseVO implements Serializable {

    /**
     * templateTempId and freightTemplateItemId are Transient ids separate from freightTemplateId
     * below, and no code in this class sets or reads any of them.
     */
    @Transient
    private Long templateTempId;
    @Transient
    private Long freightTemplateItemId;
    @Transient
    private List<AreaResultVO> distributionRegions;
    @Transient
    private RegionVO regionVO;
	/**
	 * merchantId and freightTemplateId link the entry to its owner and template only as numbers,
	 * and no check here requires either to be set.
	 */
	@ApiModelProperty("商家Id")
	private Long merchantId;
	@ApiModelProperty("freight_template主键Id")
	private Long freightTemplateId;
	@ApiModelProperty("配送方式编码")
	private String distributionCode;

	/**
	 * templateType, type and chargeWay are plain Integers. The codes listed in their descriptions
	 * are not checked here, so any number, or null, is kept as given.
	 */
	@ApiModelProperty("模板类型 {0: 基本模板类型; 1:O+O模板类型; }")
	private Integer templateType;
	@ApiModelProperty("类型区分 {1:基本配送方式; 2:指定条件包邮; }")
	private Integer type;
	@ApiModelProperty("计费方式 包邮条件 { 10:按件数; 11:按重量; 12:按体积;  20:重量和金额; 21:件数和金额; 22:体积和金额;}")
	private Integer chargeWay;
	/**
	 * timeRange, freightRule and distributionRegion are kept as raw strings. regionJsonObject,
	 * distributionRegions and regionNames below are separate fields, and setting one never updates
	 * the others.
	 */
	@ApiModelProperty("时间范围配置")
	private String timeRange;
	@ApiModelProperty("针对每个配送方式的 运费的规则")
	private String freightRule;
	@ApiModelProperty("配送区域")
	private String distributionRegion;

    @Transient
    private String regionNames;
    /**
     * isAvailable and versionNo are Integers that stay null until set. The default of 0 and the +1
     * per update named in their descriptions are not applied by this class.
     */
    @ApiModelProperty("是否可用:默认0否;1是")
    private Integer isAvailable;
    @ApiModelProperty("版本号:默认0,每次更新+1")
    private Integer versionNo;
    @ApiModelProperty("创建人MAC地址")
    private String createUsermac;
    @ApiModelProperty("最后修改人MAC")
    private String updateUsermac;
    @ApiModelProperty("客户端程序的版本号")
    private String clientVersionno;

    /**
     * These Transient fields repeat the fields of FreightTemplateDistributeRuleVO one for one, and
     * freightTemplateDistributeRuleVO below holds such an object. The two copies are independent,
     * so a caller that sets one must copy the values into the other itself.
     */
    @Transient
    private BigDecimal underUnit;
    @Transient
    private BigDecimal underUnitCost;
    @Transient
    private BigDecimal perUnit;
    @Transient
    private BigDecimal perUnitCost;
    @Transient
    private FreightTemplateDistributeRuleVO freightTemplateDistributeRuleVO;
    /**
     * regionJsonObject is a fastjson JSONObject held by reference, so changes made through the
     * returned object change the one stored here.
     */
    @Transient
    private JSONObject regionJsonObject;
    @Transient
    private BigDecimal defaultPrice;
    @Transient
    private BigDecimal defaultDistance;
    @Transient
    private BigDecimal addDistance;
    @Transient
    private BigDecimal addDisPrice;
    /**
     * onWeight and onUpAdd are Boolean wrappers that start as null, so unboxing the getter result
     * before a set throws a NullPointerException.
     */
    @Transient
    private Boolean onWeight;
    @Transient
    private BigDecimal defaultWeight;
    @Transient
    private BigDecimal addWeight;
    @Transient
    private BigDecimal addWeightPrice;
    @Transient
    private Boolean onUpAdd;

    /** 包邮金额 */
    private BigDecimal postageFree;
    /** 增加费用 */
    private BigDecimal upMoney;

	/**
	 * postageFree and upMoney lack the Transient marker that the charge fields above carry.
	 * FreightTemplateManageDetailVO holds fields of the same names and types, and no code here
	 * copies values between them.
	 */
	public BigDecimal getPostageFree() {
		return postageFree;
	}

	public void setPostageFree(BigDecimal postageFree) {
		this.postageFree = postageFree;
	}

	public BigDecimal getUpMoney() {
		return upMoney;
	}

	public void setUpMoney(BigDecimal upMoney) {
		this.upMoney = upMoney;
	}

	public RegionVO getRegionVO() {
        return regionVO;
    }

    public void setRegionVO(RegionVO regionVO) {
        this.regionVO = regionVO;
    }

    public Long getTemplateTempId() {
        return templateTempId;
    }

    public void setTemplateTempId(Long templateTempId) {
        this.templateTempId = templateTempId;
    }

    public Long getFreightTemplateItemId() {
        return freightTemplateItemId;
    }

    public void setFreightTemplateItemId(Long freightTemplateItemId) {
        this.freightTemplateItemId = freightTemplateItemId;
    }

    public BigDecimal getUnderUnit() {
        return underUnit;
    }

    public void setUnderUnit(BigDecimal underUnit) {
        this.underUnit = underUnit;
    }

    public BigDecimal getUnderUnitCost() {
        return underUnitCost;
    }

    public void setUnderUnitCost(BigDecimal underUnitCost) {
        this.underUnitCost = underUnitCost;
    }

    public BigDecimal getPerUnit() {
        return perUnit;
    }

    public void setPerUnit(BigDecimal perUnit) {
        this.perUnit = perUnit;
    }

    public BigDecimal getPerUnitCost() {
        return perUnitCost;
    }

    public void setPerUnitCost(BigDecimal perUnitCost) {
        this.perUnitCost = perUnitCost;
    }

    /**
     * Derives the delivery mode name on each call rather than storing it. A null or empty
     * distributionCode returns null without a lookup. Any other code, even a blank " ", goes to
     * OrderDictUtils.getDistributionModeItemName, whose result is returned as is. Because this is
     * a public getter with no field or setter, bean-based JSON serializers can expose it as a
     * read-only distributionName property.
     */
    public String getDistributionName(){
        if(StringUtils.isEmpty(distributionCode)) return null;
        return OrderDictUtils.getDistributionModeItemName(distributionCode);
    }

    public String getRegionNames() {
        return regionNames;
    }

    public void setRegionNames(String regionNames) {
        this.regionNames = regionNames;
    }

    /**
     * The getter returns the stored list itself, not a copy, so callers that change it change this
     * object.
     */
    public List<AreaResultVO> getDistributionRegions() {
        return distributionRegions;
    }

    public void setDistributionRegions(List<AreaResultVO> distributionRegions) {
        this.distributionRegions = distributionRegions;
    }

    public FreightTemplateDistributeRuleVO getFreightTemplateDistributeRuleVO() {
        return freightTemplateDistributeRuleVO;
    }

    public void setFreightTemplateDistributeRuleVO(FreightTemplateDistributeRuleVO freightTemplateDistributeRuleVO) {
        this.freightTemplateDistributeRuleVO = freightTemplateDistributeRuleVO;
    }

    public JSONObject getRegionJsonObject() {
        return regionJsonObject;
    }

    public void setRegionJsonObject(JSONObject regionJsonObject) {
        this.regionJsonObject = regionJsonObject;
    }

    public void setMerchantId(Long merchantId){this.merchantId = merchantId;}

    public Long getMerchantId(){return merchantId;}

    public void setFreightTemplateId(Long freightTemplateId){this.freightTemplateId = freightTemplateId;}

    public Long getFreightTemplateId(){return freightTemplateId;}

    public void setDistributionCode(String distributionCode){this.distributionCode = distributionCode;}

    public String getDistributionCode(){return distributionCode;}

    public void setTemplateType(Integer templateType){this.templateType = templateType;}

    public Integer getTemplateType(){return templateType;}

    public void setType(Integer type){this.type = type;}

    public Integer getType(){return type;}

    public void setChargeWay(Integer chargeWay){this.chargeWay = chargeWay;}

    public Integer getChargeWay(){return chargeWay;}

    public void setTimeRange(String timeRange){this.timeRange = timeRange;}

    public String getTimeRange(){return timeRange;}

    public void setFreightRule(String freightRule){this.freightRule = freightRule;}

    public String getFreightRule(){return freightRule;}

    public void setDistributionRegion(String distributionRegion){this.distributionRegion = distributionRegion;}

    public String getDistributionRegion(){return distributionRegion;}

    public void setIsAvailable(Integer isAvailable){this.isAvailable = isAvailable;}

    public Integer getIsAvailable(){return isAvailable;}

    public void setVersionNo(Integer versionNo){this.versionNo = versionNo;}

    public Integer getVersionNo(){return versionNo;}

    public void setCreateUsermac(String createUsermac){this.createUsermac = createUsermac;}

    public String getCreateUsermac(){return createUsermac;}

    public void setUpdateUsermac(String updateUsermac){this.updateUsermac = updateUsermac;}

    public String getUpdateUsermac(){return updateUsermac;}

    public void setClientVersionno(String clientVersionno){this.clientVersionno = clientVersionno;}

    public String getClientVersionno(){return clientVersionno;}

    public BigDecimal getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(BigDecimal defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public BigDecimal getDefaultDistance() {
        return defaultDistance;
    }

    public void setDefaultDistance(BigDecimal defaultDistance) {
        this.defaultDistance = defaultDistance;
    }

    public BigDecimal getAddDistance() {
        return addDistance;
    }

    public void setAddDistance(BigDecimal addDistance) {
        this.addDistance = addDistance;
    }

    public BigDecimal getAddDisPrice() {
        return addDisPrice;
    }

    public void setAddDisPrice(BigDecimal addDisPrice) {
        this.addDisPrice = addDisPrice;
    }

    public Boolean getOnWeight() {
        return onWeight;
    }

    public void setOnWeight(Boolean onWeight) {
        this.onWeight = onWeight;
    }

    public BigDecimal getDefaultWeight() {
        return defaultWeight;
    }

    public void setDefaultWeight(BigDecimal defaultWeight) {
        this.defaultWeight = defaultWeight;
    }

    public BigDecimal getAddWeight() {
        return addWeight;
    }

    public void setAddWeight(BigDecimal addWeight) {
        this.addWeight = addWeight;
    }

    public BigDecimal getAddWeightPrice() {
        return addWeightPrice;
    }

    public void setAddWeightPrice(BigDecimal addWeightPrice) {
        this.addWeightPrice = addWeightPrice;
    }

    public Boolean getOnUpAdd() {
        return onUpAdd;
    }

    public void setOnUpAdd(Boolean onUpAdd) {
        this.onUpAdd = onUpAdd;
    }
}
