package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;

/**
 * 数据字典
 */
public interface DictCodeMapper extends BaseJdbcMapper<DictCodePO, Long> {

    /**
     * 按 category + code 更新字典值
     */
    int updateDictCodePO(DictCodePO po);
}
