/*
 * Holds one free-shipping pickup point linked to an internal purchase member through
 * purchaseMemberId, plus audit IP and MAC strings and an availability flag. PurchaseMemberVO
 * carries lists of these, so a member can have several pickup points. All fields are set
 * independently, and no field is checked against another.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("purchase_member_free_pickVO")
public class PurchaseMemberFreePickVO extends BaseVO {

    /**
     * This id is the link to the owning member; it should hold the same value as the
     * purchaseMemberId of the PurchaseMemberVO whose list contains this entry.
     */
    @ApiModelProperty(value = "内购会员id")
    private Long purchaseMemberId;

    /**
     * The pickup point is a single String, so any structure inside it (name, address) is not split
     * out here.
     */
    @ApiModelProperty(value = "免邮自提点")
    private String freePick;

    /**
     * The creator and updater IP and MAC values are plain strings with no format check, and
     * nothing in this class fills them in.
     */
    @ApiModelProperty(value = "创建人IP")
    private String createUserIp;

    @ApiModelProperty(value = "创建人MAC地址")
    private String createUserMac;

    @ApiModelProperty(value = "最后修改人IP")
    private String updateUserIp;

    @ApiModelProperty(value = "最后修改人MAC")
    private String updateUserMac;

    /**
     * The availability flag has no ApiModelProperty description; it is an Integer, so null, 0 and
     * 1 are all possible, and this class gives them no meaning.
     */
    private Integer isAvailable;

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

    public void setPurchaseMemberId(Long purchaseMemberId) {
        this.purchaseMemberId = purchaseMemberId;
    }

    public Long getPurchaseMemberId() {
        return purchaseMemberId;
    }

    public void setFreePick(String freePick) {
        this.freePick = freePick;
    }

    public String getFreePick() {
        return freePick;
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
