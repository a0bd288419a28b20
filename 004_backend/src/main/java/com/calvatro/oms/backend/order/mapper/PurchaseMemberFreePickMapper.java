package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberFreePickPO;

/**
 * 购药会员免费自提
 */
public interface PurchaseMemberFreePickMapper extends BaseJdbcMapper<PurchaseMemberFreePickPO, Long> {
}
