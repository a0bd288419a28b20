/*
 * Holds the review record of a prescription order as a serializable bean of private fields with
 * plain getters and setters. The fields fall into a customer-service review and a pharmacist
 * review, each with its own name, id, check time, title and reason, next to an overall auditStatus
 * and several order and shop identifiers. No method derives one review from the other or keeps
 * them consistent.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.Date;

/**
 * {@link ody.soa.oms.OrdonnanceCheckService#getOrdonnanceCheckVo} 的返回数据
 */
public class OrdonnanceCheckResponse implements Serializable {

    /**
     * Kept at 1L so older serialized forms still load after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * auditStatus is stored apart from customerServiceCheck and neither is computed from the
     * other, so setting one review outcome leaves the overall status unchanged.
     */
    private Integer auditStatus;
    private Long companyId;
    private String customerService;
    /**
     * customerServiceCheck is the only review field with an Integer outcome; the pharmacist review
     * has no matching field, only its time, title and reason.
     */
    private Integer customerServiceCheck;
    /**
     * Check times are mutable Date objects kept by reference, so changing a Date after passing it
     * to a setter also changes this record.
     */
    private Date customerServiceCheckTime;
    private String customerServiceCheckTitle;
    private Long customerServiceId;
    private String customerServiceReason;
    private String drugDelivery;
    /**
     * The accessors getDrugDeliveryURL and setDrugDeliveryURL make JavaBeans introspection report
     * the property as drugDeliveryURL, keeping the capital URL, so mapping by property name must
     * use that spelling.
     */
    private String drugDeliveryURL;
    private Long merchantId;
    /**
     * orderCode, outOrderCode and thirdOrderCode are three separate strings; nothing here relates
     * them.
     */
    private String orderCode;
    private String outOrderCode;
    private String pharmacist;
    private Date pharmacistCheckTime;
    private String pharmacistCheckTitle;
    /**
     * Ids are Long and may be null; unboxing a missing pharmacistId or customerServiceId to long
     * throws NullPointerException.
     */
    private Long pharmacistId;
    private String pharmacistReason;
    private String prescriptionNumber;
    private Long storeId;
    private String thirdOrderCode;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public Integer getCustomerServiceCheck() {
        return customerServiceCheck;
    }

    public void setCustomerServiceCheck(Integer customerServiceCheck) {
        this.customerServiceCheck = customerServiceCheck;
    }

    public Date getCustomerServiceCheckTime() {
        return customerServiceCheckTime;
    }

    public void setCustomerServiceCheckTime(Date customerServiceCheckTime) {
        this.customerServiceCheckTime = customerServiceCheckTime;
    }

    public String getCustomerServiceCheckTitle() {
        return customerServiceCheckTitle;
    }

    public void setCustomerServiceCheckTitle(String customerServiceCheckTitle) {
        this.customerServiceCheckTitle = customerServiceCheckTitle;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getCustomerServiceReason() {
        return customerServiceReason;
    }

    public void setCustomerServiceReason(String customerServiceReason) {
        this.customerServiceReason = customerServiceReason;
    }

    public String getDrugDelivery() {
        return drugDelivery;
    }

    public void setDrugDelivery(String drugDelivery) {
        this.drugDelivery = drugDelivery;
    }

    public String getDrugDeliveryURL() {
        return drugDeliveryURL;
    }

    public void setDrugDeliveryURL(String drugDeliveryURL) {
        this.drugDeliveryURL = drugDeliveryURL;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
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

    public String getPharmacistCheckTitle() {
        return pharmacistCheckTitle;
    }

    public void setPharmacistCheckTitle(String pharmacistCheckTitle) {
        this.pharmacistCheckTitle = pharmacistCheckTitle;
    }

    public Long getPharmacistId() {
        return pharmacistId;
    }

    public void setPharmacistId(Long pharmacistId) {
        this.pharmacistId = pharmacistId;
    }

    public String getPharmacistReason() {
        return pharmacistReason;
    }

    public void setPharmacistReason(String pharmacistReason) {
        this.pharmacistReason = pharmacistReason;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    /**
     * Overwrites the stored value with no check, so passing null clears it.
     */
    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }
}
