package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;

/**
 * 业务配置项字典
 */
public interface DictBuConfigItemMapper extends BaseJdbcMapper<DictBuConfigItemPO, Long> {
}
