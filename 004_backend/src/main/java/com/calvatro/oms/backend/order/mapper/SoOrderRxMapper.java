package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxOrderCodeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 处方订单
 */
public interface SoOrderRxMapper extends BaseJdbcMapper<SoOrderRxPO, Long> {

    /**
     * 渠道订单中尚无处方笺的订单（按三方单号）
     */
    List<SoOrderRxOrderCodeVO> getSoOrderNotRxByOrderCodes(@Param("outOrderCodes") List<String> outOrderCodes,
                                                           @Param("sysSource") String sysSource);
}
