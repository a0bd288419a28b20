package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoInfoPO;

/**
 * 订单附加信息
 */
public interface SoInfoMapper extends BaseJdbcMapper<SoInfoPO, Long> {
}
