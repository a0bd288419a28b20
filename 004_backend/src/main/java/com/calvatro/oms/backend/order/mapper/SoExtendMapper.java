package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoExtendPO;

import org.apache.ibatis.annotations.Param;

/**
 * 订单扩展信息
 */
public interface SoExtendMapper extends BaseJdbcMapper<SoExtendPO, Long> {

    /**
     * 订单的地址修改状态
     */
    SoExtendPO getAddressStatus(@Param("orderCode") String orderCode);
}
