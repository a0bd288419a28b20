package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.vo.SoDeliveryVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 订单物流轨迹
 */
public interface SoDeliveryMapper extends BaseJdbcMapper<SoDeliveryPO, Long> {

    /**
     * 用户订单包裹的物流轨迹，按物流时间倒序
     */
    List<SoDeliveryVO> getSoDeliveryVOByOrderCode(@Param("orderCode") String orderCode, @Param("packageCode") String packageCode, @Param("userId") Long userId);
}
