package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPharmacistPO;
import com.calvatro.oms.backend.order.model.vo.SoPharmacistVO;

import java.util.List;
import java.util.Map;

/**
 * 药师签名
 */
public interface SoPharmacistMapper extends BaseJdbcMapper<SoPharmacistPO, Long> {

    /**
     * 按条件查询药师（分页由 PageHelper 处理）
     */
    List<SoPharmacistVO> pharmacistListPage(Map<String, Object> filters);
}
