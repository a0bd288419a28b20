package com.calvatro.oms.backend.common.mapper;

/**
 * 订单域枚举；调用方只注入，不调用任何方法
 */
public interface CodeMapper {
}
