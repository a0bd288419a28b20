package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoAddressModifyRecordPO;

/**
 * 订单收货地址修改记录
 */
public interface SoAddressModifyRecordMapper extends BaseJdbcMapper<SoAddressModifyRecordPO, Long> {
}
