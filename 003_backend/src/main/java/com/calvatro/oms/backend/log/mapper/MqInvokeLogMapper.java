/*
 * MyBatis mapper for MqInvokeLogPO rows keyed by Long, declaring nothing beyond what BaseMapper
 * provides.
 */
package com.calvatro.oms.backend.log.mapper;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.oms.backend.log.model.MqInvokeLogPO;

public interface MqInvokeLogMapper extends BaseMapper<MqInvokeLogPO, Long> {
}
