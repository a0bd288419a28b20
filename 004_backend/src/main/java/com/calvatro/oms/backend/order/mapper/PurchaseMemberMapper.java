package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberPO;

/**
 * 购药会员
 */
public interface PurchaseMemberMapper extends BaseJdbcMapper<PurchaseMemberPO, Long> {
}
