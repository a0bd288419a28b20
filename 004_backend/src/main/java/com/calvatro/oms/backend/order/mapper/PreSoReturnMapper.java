package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 预售后单
 */
public interface PreSoReturnMapper extends BaseJdbcMapper<PreSoReturnPO, Long> {

    /**
     * 按 id 批量标记为已处理
     */
    int updateIsHandled(@Param("ids") List<Long> ids);
}
