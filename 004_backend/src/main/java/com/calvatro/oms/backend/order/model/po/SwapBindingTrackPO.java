/*
 * Records one binding of an original product to a replacement: the original store, merchant and
 * standard ids, the delivery code and the name, then the new counterparts, plus a handled result
 * and a message id. Apart from plain accessors, its only behaviour is an insert hook. That hook
 * makes the update stamps equal the create stamps and fills the company id from the current
 * session.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.session.SessionHelper;

import io.swagger.annotations.ApiModelProperty;

/**
 * 原标品id和新商品Id绑定记录追踪表
 */
public class SwapBindingTrackPO extends BasePO implements IEntity {

    @ApiModelProperty("业务编号")
    private String unionBuCode;
    @ApiModelProperty("原店铺商品id")
    private Long originStoreMpId;
    @ApiModelProperty("原标品id")
    private String originCode;
    @ApiModelProperty("原商家商品id")
    private Long originMpId;
    /**
     * Only the original side carries a delivery code; the new side has no matching field.
     */
    @ApiModelProperty("原发货码")
    private String originThirdMerchantProductCode;
    @ApiModelProperty("原商品名称")
    private String originMpName;
    @ApiModelProperty("新店铺商品id")
    private Long newStoreMpId;
    @ApiModelProperty("新标品id")
    private String newCode;
    @ApiModelProperty("新商家商品id")
    private Long newMpId;
    @ApiModelProperty("新商品名称")
    private String newMpName;
    /**
     * The result is an Integer, so null (never set) stays distinct from any number, and the class
     * gives no meaning to particular numbers.
     */
    @ApiModelProperty("处理结果")
    private Integer isHandled;
    @ApiModelProperty("MQ消息id")
    private String  messageId;

    /**
     * Runs the base insert hook first, then copies create time, create user id and create username
     * into the matching update fields, so a newly inserted record reads as created and last
     * updated at the same moment by the same user. The copy has to follow the super call; placed
     * earlier, it would copy whatever the create fields held before the base hook ran. The company
     * id is then taken from SessionHelper, which replaces any value set on the object beforehand.
     */
    @Override
    protected void setBaseFieldValueOnInsert() {
        super.setBaseFieldValueOnInsert();
        super.setUpdateTime(super.getCreateTime());
        super.setUpdateUserid(super.getCreateUserid());
        super.setUpdateUsername(super.getCreateUsername());
        setCompanyId(SessionHelper.getCompanyId());
    }

    public String getUnionBuCode() {
        return unionBuCode;
    }

    public void setUnionBuCode(String unionBuCode) {
        this.unionBuCode = unionBuCode;
    }

    public Long getOriginStoreMpId() {
        return originStoreMpId;
    }

    public void setOriginStoreMpId(Long originStoreMpId) {
        this.originStoreMpId = originStoreMpId;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getOriginThirdMerchantProductCode() {
        return originThirdMerchantProductCode;
    }

    public void setOriginThirdMerchantProductCode(String originThirdMerchantProductCode) {
        this.originThirdMerchantProductCode = originThirdMerchantProductCode;
    }

    public String getOriginMpName() {
        return originMpName;
    }

    public void setOriginMpName(String originMpName) {
        this.originMpName = originMpName;
    }

    public Long getNewStoreMpId() {
        return newStoreMpId;
    }

    public void setNewStoreMpId(Long newStoreMpId) {
        this.newStoreMpId = newStoreMpId;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public String getNewMpName() {
        return newMpName;
    }

    public void setNewMpName(String newMpName) {
        this.newMpName = newMpName;
    }

    public Long getOriginMpId() {
        return originMpId;
    }

    public void setOriginMpId(Long originMpId) {
        this.originMpId = originMpId;
    }

    public Long getNewMpId() {
        return newMpId;
    }

    public void setNewMpId(Long newMpId) {
        this.newMpId = newMpId;
    }

    public Integer getIsHandled() {
        return isHandled;
    }

    public void setIsHandled(Integer isHandled) {
        this.isHandled = isHandled;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
