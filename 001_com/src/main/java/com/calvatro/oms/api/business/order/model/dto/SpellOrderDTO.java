/*
 * Holds the group-buy details attached to an order: the instance id it belongs to and the moment
 * it expires, both nullable, in a Serializable bean.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 拼团信息
 */
public class SpellOrderDTO implements Serializable {

    private Date expireTime;

    private Long instanceId;

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }
}
