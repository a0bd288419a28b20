/*
 * Serializable result of the per-user purchase fee lookup. It holds a list of strings, a row id,
 * companyId, an isDeleted flag, create and update audit fields, two BigDecimal amounts and a
 * purchaseMemberId. It is a plain holder: each of its thirteen fields has a getter and setter that
 * pass the value straight through with no defaults, so every field, the list included, is null
 * until set.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.PurchaseMemberFeeService#getPurchaseFeeByUserId} 的返回数据
 */
public class PurchaseMemberFeeResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The list is stored by reference, not copied: the getter returns the very list the setter
     * received, so adding to it afterwards changes this response. For the object to serialize, the
     * List implementation the caller supplies must itself be serializable.
     */
    private List<String> freePickList;
    private Long id;
    private Long companyId;
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    /**
     * A BigDecimal amount here, unlike the Integer freeShipping in
     * PromotionItemQuerySoPromotionItemListResponse; compare with compareTo, since equals also
     * checks scale.
     */
    private BigDecimal freeShipping;
    private BigDecimal deliveryFee;
    /**
     * Long wrapper, null when unset, so unboxing it needs a null check first.
     */
    private Long purchaseMemberId;

    public List<String> getFreePickList() {
        return freePickList;
    }

    public void setFreePickList(List<String> freePickList) {
        this.freePickList = freePickList;
    }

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

    public BigDecimal getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(BigDecimal freeShipping) {
        this.freeShipping = freeShipping;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Long getPurchaseMemberId() {
        return purchaseMemberId;
    }

    public void setPurchaseMemberId(Long purchaseMemberId) {
        this.purchaseMemberId = purchaseMemberId;
    }
}
