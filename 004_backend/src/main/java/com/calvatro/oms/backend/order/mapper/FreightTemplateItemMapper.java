package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.FreightTemplateItemPO;

/**
 * 运费模板明细
 */
public interface FreightTemplateItemMapper extends BaseJdbcMapper<FreightTemplateItemPO, Long> {
}
