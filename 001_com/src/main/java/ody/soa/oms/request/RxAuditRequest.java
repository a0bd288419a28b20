/*
 * Carries the inputs of an rx audit call as a mutable, serializable bean with no constructor of
 * its own, so every field starts null. Each private field has one getter that returns it as stored
 * and one setter that replaces it. No method checks, converts, defaults or derives a value, and no
 * field depends on another. Callers fill a request by calling setters in any order, and the
 * receiver reads it back through the getters.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.Date;

/**
 * {@link ody.soa.oms.OrderRxService#rxAudit} 的请求参数
 */
public class RxAuditRequest implements Serializable {

    /**
     * Java serialization checks this value when it reads an object back. An instance written with
     * a different value fails with InvalidClassException, so change it only when old serialized
     * forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a reference type, so null stands for not set. Unboxing a null Integer or Long
     * field into an int or long throws NullPointerException.
     */
    private String externalCode;
    private Long id;
    private Long companyId;
    /**
     * Any Integer is stored, including null; this class defines no allowed values for it.
     */
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    /**
     * Date is mutable, and the setter keeps the caller's object while the getter returns that same
     * object. Calling setTime on either reference therefore changes this request, and the same
     * holds for every Date field here.
     */
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    private String orderCode;
    private Long storeId;
    /**
     * Each check field is separate from its id, name, time, title and reason fields. Nothing here
     * keeps them consistent, so a check value can be set while its time stays null.
     */
    private Integer pharmacistCheck;
    private Long customerServiceId;
    private String customerService;
    private Date customerServiceCheckTime;
    private Long pharmacistId;
    private String pharmacist;
    private Date pharmacistCheckTime;
    private String customerServiceCheckTitle;
    private String pharmacistCheckTitle;
    private Integer customerServiceCheck;
    private String customerServiceReason;
    private String pharmacistReason;
    /**
     * Kept separate from orderCode; neither is required, and nothing checks that the two agree.
     */
    private String outOrderCode;
    private Integer orderStatus;
    private Integer checkType;
    /**
     * No bounds are applied here: a null, zero or negative value is stored unchanged, and the same
     * is true of page.
     */
    private Integer limit;
    /**
     * Free text kept as given; this class defines no set of source values.
     */
    private String sysSource;
    private Integer page;
    /**
     * Unlike createTime, the range bounds are plain Strings, so no date format is parsed or
     * enforced here. An end value that falls before the start value is stored as given.
     */
    private String startOrderCreateTime;
    private String endOrderCreateTime;

    public String getExternalCode() {
        return externalCode;
    }

    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getPharmacistCheck() {
        return pharmacistCheck;
    }

    public void setPharmacistCheck(Integer pharmacistCheck) {
        this.pharmacistCheck = pharmacistCheck;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public Date getCustomerServiceCheckTime() {
        return customerServiceCheckTime;
    }

    public void setCustomerServiceCheckTime(Date customerServiceCheckTime) {
        this.customerServiceCheckTime = customerServiceCheckTime;
    }

    public Long getPharmacistId() {
        return pharmacistId;
    }

    public void setPharmacistId(Long pharmacistId) {
        this.pharmacistId = pharmacistId;
    }

    public String getPharmacist() {
        return pharmacist;
    }

    public void setPharmacist(String pharmacist) {
        this.pharmacist = pharmacist;
    }

    public Date getPharmacistCheckTime() {
        return pharmacistCheckTime;
    }

    public void setPharmacistCheckTime(Date pharmacistCheckTime) {
        this.pharmacistCheckTime = pharmacistCheckTime;
    }

    public String getCustomerServiceCheckTitle() {
        return customerServiceCheckTitle;
    }

    public void setCustomerServiceCheckTitle(String customerServiceCheckTitle) {
        this.customerServiceCheckTitle = customerServiceCheckTitle;
    }

    public String getPharmacistCheckTitle() {
        return pharmacistCheckTitle;
    }

    public void setPharmacistCheckTitle(String pharmacistCheckTitle) {
        this.pharmacistCheckTitle = pharmacistCheckTitle;
    }

    public Integer getCustomerServiceCheck() {
        return customerServiceCheck;
    }

    public void setCustomerServiceCheck(Integer customerServiceCheck) {
        this.customerServiceCheck = customerServiceCheck;
    }

    public String getCustomerServiceReason() {
        return customerServiceReason;
    }

    public void setCustomerServiceReason(String customerServiceReason) {
        this.customerServiceReason = customerServiceReason;
    }

    public String getPharmacistReason() {
        return pharmacistReason;
    }

    public void setPharmacistReason(String pharmacistReason) {
        this.pharmacistReason = pharmacistReason;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Returns exactly the text last set, including an empty string, which is not turned into null.
     */
    public String getStartOrderCreateTime() {
        return startOrderCreateTime;
    }

    public void setStartOrderCreateTime(String startOrderCreateTime) {
        this.startOrderCreateTime = startOrderCreateTime;
    }

    public String getEndOrderCreateTime() {
        return endOrderCreateTime;
    }

    public void setEndOrderCreateTime(String endOrderCreateTime) {
        this.endOrderCreateTime = endOrderCreateTime;
    }
}
