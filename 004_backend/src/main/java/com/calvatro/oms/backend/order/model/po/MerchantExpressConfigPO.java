package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * 商家配送商表
 */
public class MerchantExpressConfigPO extends BasePO implements IEntity{

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 类型(1.快递 2.同城 3.第三方物流)
     */
    private Integer type;

    /**
     * 物流公司ID
     */
    private String deliveryCompanyId;

    /**
     * 物流名称
     */
    private String deliveryCompanyName;

    /**
     * 是否可用，1可用，0不可用
     */
    private Integer isAvailable;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 版本号
     */
    private Integer versionNo;

    /**
     * 创建人MAC
     */
    private String createUsermac;

    /**
     * 更新人MAC
     */
    private String updateUsermac;

    /**
     * 客户端版本号
     */
    private String clientVersionno;

    /**
     * 商家ID，设置
     * @param merchantId
     */
    public void setMerchantId(Long merchantId) {
        // Stored as given. A null merchant id is not rejected here.
        this.merchantId = merchantId;
    }

    /**
     * 商家ID ，获取
     * @return
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * 类型(1.快递 2.同城 3.第三方物流)，设置
     * @param type
     */
    public void setType(Integer type) {
        // Documented values are 1, 2 and 3. Any other Integer, or null, is stored without a check.
        this.type = type;
    }

    /**
     * 类型(1.快递 2.同城 3.第三方物流)，获取
     * @return
     */
    public Integer getType() {
        return type;
    }

    /**
     * 物流公司ID，设置
     * @param deliveryCompanyId
     */
    public void setDeliveryCompanyId(String deliveryCompanyId) {
        // The company id is a String here, not a Long like merchantId.
        this.deliveryCompanyId = deliveryCompanyId;
    }

    /**
     * 物流公司ID，获取
     * @return
     */
    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    /**
     * 物流名称，设置
     * @param deliveryCompanyName
     */
    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    /**
     * 物流名称，获取
     * @return
     */
    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    /**
     * 是否可用，1可用，0不可用，设置
     * @param isAvailable
     */
    public void setIsAvailable(Integer isAvailable) {
        // Uses 1 for available and 0 for not available. Other values and null are accepted without
        // a check.
        this.isAvailable = isAvailable;
    }

    /**
     * 是否可用，1可用，0不可用，获取
     * @return
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * 联系电话，设置
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 联系电话，获取
     * @return
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 版本号，设置
     * @param versionNo
     */
    public void setVersionNo(Integer versionNo) {
        // The version number is only held here. Nothing in this class compares or increments it.
        this.versionNo = versionNo;
    }

    /**
     * 版本号，获取
     * @return
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    /**
     * 创建人MAC，设置
     * @param createUsermac
     */
    public void setCreateUsermac(String createUsermac) {
        // The creator MAC is a free-form string with no format check.
        this.createUsermac = createUsermac;
    }

    /**
     * 创建人MAC，获取
     * @return
     */
    public String getCreateUsermac() {
        return createUsermac;
    }

    /**
     * 更新人MAC，设置
     * @param updateUsermac
     */
    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    /**
     * 更新人MAC，获取
     * @return
     */
    public String getUpdateUsermac() {
        return updateUsermac;
    }

    /**
     * 客户端版本号，设置
     * @param clientVersionno
     */
    public void setClientVersionno(String clientVersionno) {
        // The client version is a String, unlike the Integer versionNo.
        this.clientVersionno = clientVersionno;
    }

    /**
     * 客户端版本号，获取
     * @return
     */
    public String getClientVersionno() {
        return clientVersionno;
    }

}
