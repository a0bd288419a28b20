package com.calvatro.oms.backend.order.his.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.dto.CountByOrderStatusResDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;

import java.util.List;
import java.util.Map;

/**
 * 历史库订单主表
 */
public interface HisSoMapper extends BaseJdbcMapper<SoPO, Long> {

    /**
     * 按订单状态统计历史订单数，参数同 SoMapper.countByOrderStatus
     */
    List<CountByOrderStatusResDTO> countByOrderStatus(Map<String, Object> params);
}
