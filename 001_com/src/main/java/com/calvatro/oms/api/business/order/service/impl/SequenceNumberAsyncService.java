/*
 * Writes an issued order sequence number to the database without making the caller wait.
 * SequenceNumberServiceImpl calls it after each Redis increment, so the stored row follows the
 * counter.
 */
package com.calvatro.oms.api.business.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SequenceNumberMapper;
import com.calvatro.oms.backend.order.model.po.SequenceNumberPO;
import com.calvatro.util.value.ValueUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 订单交易序号 异步服务
 */
@Service
public class SequenceNumberAsyncService {

    protected static final Logger logger = LoggerFactory.getLogger(SequenceNumberAsyncService.class);

    @Resource
    private SequenceNumberMapper mapper;

    /**
     * Spring runs this on a separate thread, so failures here do not reach the caller of
     * getSeqNoByType. The Long is converted to Integer for the PO. saveOrUpdateSequenceNumber
     * inserts or updates the row for this type, date and store.
     */
    @Async
    public void addOrUpdateSeqNoWithTx(String type, String today, Long storeId, Long seqNo) {
        SequenceNumberPO po = new SequenceNumberPO();
        po.setType(type);
        po.setSeqNo(ValueUtils.convert(seqNo, Integer.class));
        po.setRecordDate(today);
        po.setStoreId(storeId);
        mapper.saveOrUpdateSequenceNumber(po);
    }
}
