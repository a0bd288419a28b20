/*
 * Holds the input parameters of a promotion as a mutable, serializable bean. It covers the
 * promotion's identity and theme, active period, title and platform, and participation limits. It
 * also carries gift, coupon and commission settings, presale payment and delivery times, and
 * merchant and member filters. Each instance field is read and written only through its own plain
 * accessor, with no checks or conversion, so any rule about allowed values or combinations lives
 * in the callers. toString renders every field on one line for logging.
 */
package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 促销传输输入类
 */

public class PromotionInputDTO implements Serializable {

    /**
     * Java compares this value when deserializing, so changing it makes previously serialized
     * instances fail to load with InvalidClassException. Keeping it while adding or removing
     * fields lets old and new forms still be read, with the missing fields left at their defaults.
     */
    private static final long serialVersionUID = 8668925712072833258L;

    /**
     * Boxed Long, so it can stay null while unset. The numeric fields here all use wrapper types,
     * so unboxing an unset value into a primitive throws NullPointerException.
     */
    private Long promotionId; //促销ID
    /**
     * 主题ID对应dim_hierarchy.hierarchy_id
     */
    private Long themeId; //主题ID
    /**
     * Start and end times are stored exactly as given. Nothing in this class checks that startTime
     * precedes endTime, so callers have to keep that order themselves.
     */
    private Date startTime; //促销开始时间
    /**
     * The getter hands back this same Date instance rather than a copy. Calling setTime on the
     * returned object therefore changes the time held by the DTO, and this holds for every Date
     * field here.
     */
    private Date endTime; //促销结束时间
    private String promTitle; //促销标题
    /**
     * 1: pc_and_mobile,2:pc,3:mobile,4:dcs_pad,5:store_wechat
     */
    private Integer promPlatform; //促销适用平台
    private Integer promType; //促销类型，规则协议类型
    /**
     * Flags such as isSeckill, canUseCoupon and isSuperposition are Integers rather than booleans.
     * Each therefore has a null state besides whatever codes callers assign, and readers must
     * handle that null case.
     */
    private Integer isSeckill; //是否秒杀
    /**
     * '用户范围：1不限用户，2 不限会员，3限制会员'
     */
    private Integer userScope; //用户范围
    /**
     * '参与次数限制：一个用户可多次参与，一个用户降可多次参与'
     */
    private Integer joinType;
    /**
     * '限制次数'
     */
    private Integer joinTimesLimit;
    private Long createUserid;
    /**
     * Several criteria come as both a single value and a list: status and statusList, userScope
     * and userScopeList, promPlatform and applicablePlatformList, and themeId and themeIdList.
     * Setting one member of a pair leaves the other untouched, and nothing checks that they agree.
     */
    private Integer status;
    /**
     * List fields keep the reference passed to the setter. Adding to the caller's list after the
     * call, or to the list returned by the getter, changes what this DTO carries.
     */
    private List<Integer> statusList;
    /**
     * 条件匹配的商家id
     */
    List<Long> merchantIdList;
    //支付方式，无运营选择则为空，前端不限制支持，有则只给搞运营选择的一致的支付方式使用
    private String payType;
    //活动限制类型，0:必填，1非必填
    private Integer limitType;
    //是否显示礼品
    private Integer contentType;
    //可享受的活动优惠个数，目前用于阶梯优惠和套装优惠
    private Integer conditionType;
    private Integer priority;
    private String createUsername;
    private String description;
    private String remark;
    private Integer promotionGiftRule;
    /**
     * 佣金id
     */
    private Integer commissionId;
    private List<Integer> userScopeList;
    /**
     * An empty list and a null list are both stored as given, so code reading
     * applicablePlatformList must handle each case on its own.
     */
    private List<Integer> applicablePlatformList;
    private List<Integer> cycleTimeWeekList;
    private List<Integer> checkoutModeList;
    private Integer commissionSign;
    private Integer canUseCoupon;
    private Integer isSuperposition;
    private Integer giftType;
    private Integer giftLimit4Multy;
    //预售场景，最后一笔付款时间（付款开始时间）
    private Date presellFinalStartTime;
    //预售场景，最后一笔付款时间（付款截止时间）
    private Date presellFinalEndTime;
    //预售场景，发货时间
    private Date deliveryTime;
    //预售场景，订单支持退预售金将自动取消订单、允许退预售金不用发货、退预售金不退运费
    private Integer canReturnPremoney;
    //促销标签
    private String promLabel;
    /**
     * createMerchantId and createMerchantName are independent fields, so nothing keeps the name in
     * step with the id when only one of them is set.
     */
    private Long createMerchantId;
    private String createMerchantName;
    private Integer activityType;
    private Integer merchantType;
    /**
     * This is the only field with an initializer, so a new instance reports 0 here rather than
     * null. setFreeShipping(null) still stores null. An instance deserialized from a stream that
     * lacks this field also gets null, because field initializers do not run during
     * deserialization.
     */
    private Integer freeShipping = 0;
    private Integer frontPormotionType;
    /**
     * themeIdList can name several themes, while themeId holds one. The two are filled separately.
     */
    private List<Long> themeIdList;
    //规则描述
    private String ruleDesc;
    //2：禁止退预售金（退预售金最后一笔金额小于等于0）
    private Integer presellPriceMode;
    //会员类型
    private List<String> memberTypes;
    //会员等级
    private List<String> memberLevels;
    //商家名称
    private String merchant;
    //根商家id
    private Long rootMerchantId;
    //条码ids
    private List<Long> barcodeIds;

    /**
     * Each getter returns exactly what the last setter stored, including null, so a getter never
     * reports a value that was not set except for freeShipping's initial 0.
     */
    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getPromTitle() {
        return promTitle;
    }

    public void setPromTitle(String promTitle) {
        this.promTitle = promTitle;
    }

    public Integer getPromPlatform() {
        return promPlatform;
    }

    public void setPromPlatform(Integer promPlatform) {
        this.promPlatform = promPlatform;
    }

    public Integer getPromType() {
        return promType;
    }

    public void setPromType(Integer promType) {
        this.promType = promType;
    }

    public Integer getIsSeckill() {
        return isSeckill;
    }

    public void setIsSeckill(Integer isSeckill) {
        this.isSeckill = isSeckill;
    }

    public Integer getUserScope() {
        return userScope;
    }

    public void setUserScope(Integer userScope) {
        this.userScope = userScope;
    }

    public Integer getJoinType() {
        return joinType;
    }

    public void setJoinType(Integer joinType) {
        this.joinType = joinType;
    }

    public Integer getJoinTimesLimit() {
        return joinTimesLimit;
    }

    public void setJoinTimesLimit(Integer joinTimesLimit) {
        this.joinTimesLimit = joinTimesLimit;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    /**
     * merchantIdList is declared without private, so code in the same package can also read or
     * replace it directly without going through this getter and setter.
     */
    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getConditionType() {
        return conditionType;
    }

    public void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPromotionGiftRule() {
        return promotionGiftRule;
    }

    public void setPromotionGiftRule(Integer promotionGiftRule) {
        this.promotionGiftRule = promotionGiftRule;
    }

    public Integer getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(Integer commissionId) {
        this.commissionId = commissionId;
    }

    public List<Integer> getUserScopeList() {
        return userScopeList;
    }

    public void setUserScopeList(List<Integer> userScopeList) {
        this.userScopeList = userScopeList;
    }

    public List<Integer> getApplicablePlatformList() {
        return applicablePlatformList;
    }

    public void setApplicablePlatformList(List<Integer> applicablePlatformList) {
        this.applicablePlatformList = applicablePlatformList;
    }

    public List<Integer> getCycleTimeWeekList() {
        return cycleTimeWeekList;
    }

    public void setCycleTimeWeekList(List<Integer> cycleTimeWeekList) {
        this.cycleTimeWeekList = cycleTimeWeekList;
    }

    public List<Integer> getCheckoutModeList() {
        return checkoutModeList;
    }

    public void setCheckoutModeList(List<Integer> checkoutModeList) {
        this.checkoutModeList = checkoutModeList;
    }

    public Integer getCommissionSign() {
        return commissionSign;
    }

    public void setCommissionSign(Integer commissionSign) {
        this.commissionSign = commissionSign;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Integer getIsSuperposition() {
        return isSuperposition;
    }

    public void setIsSuperposition(Integer isSuperposition) {
        this.isSuperposition = isSuperposition;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public Integer getGiftLimit4Multy() {
        return giftLimit4Multy;
    }

    public void setGiftLimit4Multy(Integer giftLimit4Multy) {
        this.giftLimit4Multy = giftLimit4Multy;
    }

    /**
     * The presell payment window and deliveryTime are stored separately from startTime and
     * endTime. Nothing here orders them against each other or against the promotion period.
     */
    public Date getPresellFinalStartTime() {
        return presellFinalStartTime;
    }

    public void setPresellFinalStartTime(Date presellFinalStartTime) {
        this.presellFinalStartTime = presellFinalStartTime;
    }

    public Date getPresellFinalEndTime() {
        return presellFinalEndTime;
    }

    public void setPresellFinalEndTime(Date presellFinalEndTime) {
        this.presellFinalEndTime = presellFinalEndTime;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getCanReturnPremoney() {
        return canReturnPremoney;
    }

    public void setCanReturnPremoney(Integer canReturnPremoney) {
        this.canReturnPremoney = canReturnPremoney;
    }

    public String getPromLabel() {
        return promLabel;
    }

    public void setPromLabel(String promLabel) {
        this.promLabel = promLabel;
    }

    public Long getCreateMerchantId() {
        return createMerchantId;
    }

    public void setCreateMerchantId(Long createMerchantId) {
        this.createMerchantId = createMerchantId;
    }

    public String getCreateMerchantName() {
        return createMerchantName;
    }

    public void setCreateMerchantName(String createMerchantName) {
        this.createMerchantName = createMerchantName;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getFrontPormotionType() {
        return frontPormotionType;
    }

    public void setFrontPormotionType(Integer frontPormotionType) {
        this.frontPormotionType = frontPormotionType;
    }

    public List<Long> getThemeIdList() {
        return themeIdList;
    }

    public void setThemeIdList(List<Long> themeIdList) {
        this.themeIdList = themeIdList;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public Integer getPresellPriceMode() {
        return presellPriceMode;
    }

    public void setPresellPriceMode(Integer presellPriceMode) {
        this.presellPriceMode = presellPriceMode;
    }

    public List<String> getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(List<String> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public List<String> getMemberLevels() {
        return memberLevels;
    }

    public void setMemberLevels(List<String> memberLevels) {
        this.memberLevels = memberLevels;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public List<Long> getBarcodeIds() {
        return barcodeIds;
    }

    public void setBarcodeIds(List<Long> barcodeIds) {
        this.barcodeIds = barcodeIds;
    }

    /**
     * Fields are printed in declaration order. String fields are wrapped in single quotes and the
     * others are not, so a title of Sale prints promTitle='Sale', a null title prints
     * promTitle='null', and a null themeId prints themeId=null. Dates use Date.toString and lists
     * use their own toString, so a list holding 1 and 2 shows as [1, 2]. A new field must be added
     * here by hand to appear in the output.
     */
    @Override
    public String toString() {
        return "PromotionInputDTO{" +
            "promotionId=" + promotionId +
            ", themeId=" + themeId +
            ", startTime=" + startTime +
            ", endTime=" + endTime +
            ", promTitle='" + promTitle + '\'' +
            ", promPlatform=" + promPlatform +
            ", promType=" + promType +
            ", isSeckill=" + isSeckill +
            ", userScope=" + userScope +
            ", joinType=" + joinType +
            ", joinTimesLimit=" + joinTimesLimit +
            ", createUserid=" + createUserid +
            ", status=" + status +
            ", statusList=" + statusList +
            ", merchantIdList=" + merchantIdList +
            ", payType='" + payType + '\'' +
            ", limitType=" + limitType +
            ", contentType=" + contentType +
            ", conditionType=" + conditionType +
            ", priority=" + priority +
            ", createUsername='" + createUsername + '\'' +
            ", description='" + description + '\'' +
            ", remark='" + remark + '\'' +
            ", promotionGiftRule=" + promotionGiftRule +
            ", commissionId=" + commissionId +
            ", userScopeList=" + userScopeList +
            ", applicablePlatformList=" + applicablePlatformList +
            ", cycleTimeWeekList=" + cycleTimeWeekList +
            ", checkoutModeList=" + checkoutModeList +
            ", commissionSign=" + commissionSign +
            ", canUseCoupon=" + canUseCoupon +
            ", isSuperposition=" + isSuperposition +
            ", giftType=" + giftType +
            ", giftLimit4Multy=" + giftLimit4Multy +
            ", presellFinalStartTime=" + presellFinalStartTime +
            ", presellFinalEndTime=" + presellFinalEndTime +
            ", deliveryTime=" + deliveryTime +
            ", canReturnPremoney=" + canReturnPremoney +
            ", promLabel='" + promLabel + '\'' +
            ", createMerchantId=" + createMerchantId +
            ", createMerchantName='" + createMerchantName + '\'' +
            ", activityType=" + activityType +
            ", merchantType=" + merchantType +
            ", freeShipping=" + freeShipping +
            ", frontPormotionType=" + frontPormotionType +
            ", themeIdList=" + themeIdList +
            ", ruleDesc='" + ruleDesc + '\'' +
            ", presellPriceMode=" + presellPriceMode +
            ", memberTypes=" + memberTypes +
            ", memberLevels=" + memberLevels +
            ", merchant='" + merchant + '\'' +
            ", rootMerchantId=" + rootMerchantId +
            ", barcodeIds=" + barcodeIds +
            '}';
    }
}
