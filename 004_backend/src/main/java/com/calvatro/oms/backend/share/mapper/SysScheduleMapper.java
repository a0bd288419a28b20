/*
 * Data-access mapper for SysSchedulePO records keyed by Long ids; every operation is inherited
 * from BaseJdbcMapper.
 */
package com.calvatro.oms.backend.share.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.share.model.po.SysSchedulePO;

public interface SysScheduleMapper extends BaseJdbcMapper<SysSchedulePO, Long> {


}
