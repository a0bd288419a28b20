/*
 * Serializable record returned by the third channel config query. It holds a row id, companyId, an
 * isDeleted flag, create and update audit fields, and three String codes: productCode, channelCode
 * and planCode. It is a pure data holder whose twelve fields pass unchanged through getters and
 * setters, all null until set.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.Date;

/**
 * {@link ody.soa.oms.ThirdChannelConfigService#queryThirdChannelConfig} 的返回数据
 */
public class ThirdChannelConfigQueryResponse implements Serializable {

    /**
     * Explicit version id, so adding a field later still lets older serialized instances
     * deserialize, with the new field read as null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long companyId;
    /**
     * Integer flag code, not Boolean; its values are chosen by whoever fills the object.
     */
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    /**
     * createTime and updateTime keep the caller's Date instance by reference, so mutating it after
     * setting changes what the getter returns.
     */
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    /**
     * The three codes are independent Strings; nothing here checks that a planCode goes with the
     * given channelCode or productCode.
     */
    private String productCode;
    private String channelCode;
    private String planCode;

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
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }
}
