/*
 * Holds one row of a freight template page: identity and ownership ids, a deleted marker, creator
 * and updater audit fields, template classification codes and two amounts. It is a flat bean with
 * no logic, so every field is null until the producer sets it, and any coded value passes through
 * unread.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * {@link ody.soa.oms.FreightService#findFreightTemplatePage} 的返回数据
 */
public class FreightFindFreightTemplatePageResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long companyId;
    /**
     * An Integer marker rather than a boolean; this class gives no meaning to its values, and null
     * means unset.
     */
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    /**
     * The getter returns the stored Date instance itself and the setter stores the caller's
     * instance, so changing it with setTime also changes this bean.
     */
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    /**
     * Shares its instance the same way createTime does; nothing here keeps updateTime at or after
     * createTime.
     */
    private Date updateTime;
    private String name;
    private Long merchantId;
    /**
     * type, templateType and chargeWay are raw Integer codes; this class gives them no meaning and
     * accepts any value, including null.
     */
    private Integer type;
    private Integer templateType;
    private Integer chargeWay;
    /**
     * Stored as given, with no scale or rounding applied; 5 and 5.00 are equal under compareTo but
     * not under equals.
     */
    private BigDecimal postageFree;
    /**
     * Set independently of postageFree; the bean does not relate the two amounts.
     */
    private BigDecimal upMoney;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public Integer getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(Integer chargeWay) {
        this.chargeWay = chargeWay;
    }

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
}
