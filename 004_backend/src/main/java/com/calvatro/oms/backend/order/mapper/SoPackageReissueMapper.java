package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPackageReissuePO;

/**
 * 补发包裹
 */
public interface SoPackageReissueMapper extends BaseJdbcMapper<SoPackageReissuePO, Long> {
}
