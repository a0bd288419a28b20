/*
 * Serializable record of a product rebinding, tagged with a messageId. One side holds the origin
 * store product id and code. The other holds the new store product id, product id, code and name.
 * The bean only holds both sides and does not check that origin and new ids differ.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SwapBindingTrack 视图对象
 */
public class SwapBindingTrackVO implements Serializable {

    private Long originStoreMpId;

    /**
     * Message id is a String with no uniqueness check, so repeats of the same message are not
     * detected here.
     */
    private String messageId;

    private Long newStoreMpId;

    private Long newMpId;

    private String newCode;

    private String newMpName;

    private String originCode;

    public Long getOriginStoreMpId() {
        return originStoreMpId;
    }

    public void setOriginStoreMpId(Long originStoreMpId) {
        this.originStoreMpId = originStoreMpId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Long getNewStoreMpId() {
        return newStoreMpId;
    }

    public void setNewStoreMpId(Long newStoreMpId) {
        this.newStoreMpId = newStoreMpId;
    }

    public Long getNewMpId() {
        return newMpId;
    }

    public void setNewMpId(Long newMpId) {
        this.newMpId = newMpId;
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

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }
}
