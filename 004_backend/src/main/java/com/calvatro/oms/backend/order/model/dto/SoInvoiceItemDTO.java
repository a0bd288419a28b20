/*
 * Identifies one invoice item of SoInvoiceDTO by its mpId alone.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoInvoiceItem 数据传输对象
 */
public class SoInvoiceItemDTO implements Serializable {

    /**
     * Boxed Long, null when unset.
     */
    private Long mpId;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
