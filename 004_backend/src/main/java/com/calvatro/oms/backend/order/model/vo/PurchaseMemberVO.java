/*
 * Describes an internal purchase member's delivery settings: member id and name, free-shipping
 * threshold, delivery fee, audit IP and MAC strings, an availability flag, and two lists of
 * PurchaseMemberFreePickVO pickup points. One list holds the member's pickup points and the other
 * holds points listed for deletion, so a single object can carry both kinds of pickup-point
 * change. The money values are BigDecimal, and the class computes nothing from them.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel("purchase_memberVO")
public class PurchaseMemberVO extends BaseVO {

    /**
     * Although labelled a member code, the id is a Long; each pickup point in the lists refers
     * back to it through its own purchaseMemberId.
     */
    @ApiModelProperty(value = "内购会员编码")
    private Long purchaseMemberId;

    @ApiModelProperty(value = "内购会员名称")
    private String purchaseMemberName;

    /**
     * The threshold is a BigDecimal; compare it with compareTo, because equals also checks scale,
     * so 10.0 and 10.00 are not equal under equals but compareTo returns 0.
     */
    @ApiModelProperty(value = "包邮门槛")
    private BigDecimal freeShipping;

    /**
     * The delivery fee is stored independently of the threshold; nothing here applies the fee or
     * checks that either amount is non-negative.
     */
    @ApiModelProperty(value = "运费")
    private BigDecimal deliveryFee;

    @ApiModelProperty(value = "创建人IP")
    private String createUserIp;

    @ApiModelProperty(value = "创建人MAC地址")
    private String createUserMac;

    @ApiModelProperty(value = "最后修改人IP")
    private String updateUserIp;

    @ApiModelProperty(value = "最后修改人MAC")
    private String updateUserMac;

    /**
     * The availability flag carries no API description and accepts any Integer, null included.
     */
    private Integer isAvailable;

    /**
     * Holds the pickup points that stay or are added for this member; it starts null, not empty,
     * so callers must check for null before iterating.
     */
    private List<PurchaseMemberFreePickVO> purchaseMemberFreePickList;

    /**
     * Holds the pickup points marked for removal, kept apart from the main list so the same object
     * can carry both additions and deletions; the name is spelled as it stands and that spelling
     * is the property name.
     */
    private List<PurchaseMemberFreePickVO> purchaseMemberFreePickDeteledList;

    /**
     * @return the purchaseMemberFreePickDeteledList
     */
    public List<PurchaseMemberFreePickVO> getPurchaseMemberFreePickDeteledList() {
        return purchaseMemberFreePickDeteledList;
    }

    /**
     * @param purchaseMemberFreePickDeteledList the purchaseMemberFreePickDeteledList to set
     */
    public void setPurchaseMemberFreePickDeteledList(List<PurchaseMemberFreePickVO> purchaseMemberFreePickDeteledList) {
        // The setter keeps the caller's list object itself, so later changes to that list show
        // through the getter.
        this.purchaseMemberFreePickDeteledList = purchaseMemberFreePickDeteledList;
    }

    /**
     * @return the purchaseMemberFreePickList
     */
    public List<PurchaseMemberFreePickVO> getPurchaseMemberFreePickList() {
        return purchaseMemberFreePickList;
    }

    /**
     * @param purchaseMemberFreePickList the purchaseMemberFreePickList to set
     */
    public void setPurchaseMemberFreePickList(List<PurchaseMemberFreePickVO> purchaseMemberFreePickList) {
        // As with the deleted list, the caller's list is stored by reference, not copied.
        this.purchaseMemberFreePickList = purchaseMemberFreePickList;
    }

    /**
     * @return the isAvailable
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * @param isAvailable the isAvailable to set
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getPurchaseMemberId() {
        return purchaseMemberId;
    }

    public void setPurchaseMemberId(Long purchaseMemberId) {
        this.purchaseMemberId = purchaseMemberId;
    }

    public void setPurchaseMemberName(String purchaseMemberName) {
        this.purchaseMemberName = purchaseMemberName;
    }

    public String getPurchaseMemberName() {
        return purchaseMemberName;
    }

    public void setFreeShipping(BigDecimal freeShipping) {
        this.freeShipping = freeShipping;
    }

    public BigDecimal getFreeShipping() {
        return freeShipping;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setCreateUserIp(String createUserIp) {
        this.createUserIp = createUserIp;
    }

    public String getCreateUserIp() {
        return createUserIp;
    }

    public void setCreateUserMac(String createUserMac) {
        this.createUserMac = createUserMac;
    }

    public String getCreateUserMac() {
        return createUserMac;
    }

    public void setUpdateUserIp(String updateUserIp) {
        this.updateUserIp = updateUserIp;
    }

    public String getUpdateUserIp() {
        return updateUserIp;
    }

    public void setUpdateUserMac(String updateUserMac) {
        this.updateUserMac = updateUserMac;
    }

    public String getUpdateUserMac() {
        return updateUserMac;
    }
}
