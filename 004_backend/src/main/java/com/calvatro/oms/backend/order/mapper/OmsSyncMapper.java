package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.OmsSyncPO;

/**
 * 数据同步记录
 */
public interface OmsSyncMapper extends BaseJdbcMapper<OmsSyncPO, Long> {
}
