/*
 * Persistent counter row extending BasePO that keys an integer sequence number by type, record
 * date and store id. The date is kept as a String, and nothing here increments seqNo or guards
 * concurrent updates.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SequenceNumber 持久化对象，对应表 sequence_number
 */
public class SequenceNumberPO extends BasePO implements IEntity {

    private String type;

    private String recordDate;

    private Long storeId;

    private Integer seqNo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

    /**
     * Stores the value as given; any increment happens outside this class.
     */
    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }
}
