package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPointExchangePO;

import org.apache.ibatis.annotations.Param;

/**
 * 积分兑换商品的兑换数量
 */
public interface SoItemPointExchangeMapper extends BaseJdbcMapper<SoItemPointExchangePO, Long> {

    /**
     * 用户对店铺商品的兑换数量加上 num（可为负，结果不低于 0）；还没有记录时新建
     */
    int addExchangedNum(@Param("companyId") Long companyId, @Param("storeMpId") Long storeMpId, @Param("userId") Long userId,
                        @Param("num") int num);
}
