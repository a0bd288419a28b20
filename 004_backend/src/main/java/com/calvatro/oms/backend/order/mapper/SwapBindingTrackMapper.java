package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SwapBindingTrackPO;

/**
 * 商品交换绑定记录
 */
public interface SwapBindingTrackMapper extends BaseJdbcMapper<SwapBindingTrackPO, Long> {
}
