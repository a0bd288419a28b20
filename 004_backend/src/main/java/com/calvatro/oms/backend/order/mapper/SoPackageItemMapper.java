package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;

/**
 * 包裹明细
 */
public interface SoPackageItemMapper extends BaseJdbcMapper<SoPackageItemPO, Long> {
}
