package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SequenceNumberPO;

/**
 * 门店每日流水号
 */
public interface SequenceNumberMapper extends BaseJdbcMapper<SequenceNumberPO, Long> {

    /**
     * 按 type + recordDate + storeId 新增或更新流水号
     */
    int saveOrUpdateSequenceNumber(SequenceNumberPO po);
}
