package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoReturnPicPO;

/**
 * 售后图片
 */
public interface SoReturnPicMapper extends BaseJdbcMapper<SoReturnPicPO, Long> {
}
