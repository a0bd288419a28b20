package com.calvatro.oms.backend.order.mapper;

/**
 * 短信消息配置；调用方只注入，不调用任何方法
 */
public interface SoMessageCofMapper {
}
