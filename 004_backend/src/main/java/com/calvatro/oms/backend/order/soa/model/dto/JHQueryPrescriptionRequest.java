/*
 * Request body for the prescription query. fastjson serializes businessChannelId and orderNos to
 * JSON, and by default it omits null fields, so an unset list is left out of the body.
 */
package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;
import java.util.List;

public class JHQueryPrescriptionRequest implements Serializable {

    private String businessChannelId;

    private List<String> orderNos;

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public void setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
    }

    public List<String> getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }
}
