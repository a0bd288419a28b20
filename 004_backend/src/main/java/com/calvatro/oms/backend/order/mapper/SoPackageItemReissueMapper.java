package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPackageItemReissuePO;

/**
 * 补发包裹商品行
 */
public interface SoPackageItemReissueMapper extends BaseJdbcMapper<SoPackageItemReissuePO, Long> {
}
