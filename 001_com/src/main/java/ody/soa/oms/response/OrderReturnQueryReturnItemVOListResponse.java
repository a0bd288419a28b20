/*
 * Carries one returned item row of a return: bookkeeping columns for creator, updater, times and a
 * deleted flag, ids such as returnId, soItemId and storeMpId, and quantities and amounts held as
 * BigDecimal. It is a plain Serializable bean whose setters store values unchanged and whose
 * getters hand them back as stored. It is also the parent of
 * OrderReturnQueryReturnPageResponse.ReturnItemVO, so any field added here appears in page results
 * too.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * {@link ody.soa.oms.OrderReturnService#queryReturnItemVOList} 的返回数据
 */
public class OrderReturnQueryReturnItemVOListResponse implements Serializable {

    /**
     * Explicit version id keeps the serialized form compatible while it stays 1L; since
     * ReturnItemVO extends this class, changing it also breaks deserializing those item rows
     * written with the old value.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long companyId;
    /**
     * Boxed, so null when unset; unboxing a null value throws NullPointerException.
     */
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    /**
     * Dates are mutable java.util.Date objects and the getter returns the stored instance itself,
     * so calling setTime on a returned value also changes this object's time.
     */
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    private Long storeMpId;
    /**
     * Amounts and quantities are BigDecimal, so quantities may be fractional; compare them with
     * compareTo rather than equals, because equals also compares scale, e.g. 2.0 and 2.00 are
     * equal by compareTo but not by equals.
     */
    private BigDecimal applyReturnAmount;
    private BigDecimal returnProductItemNum;
    private String extInfo;
    private Long soItemId;
    private Long returnId;
    private BigDecimal productItemNum;
    private BigDecimal productPriceSale;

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

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }
}
