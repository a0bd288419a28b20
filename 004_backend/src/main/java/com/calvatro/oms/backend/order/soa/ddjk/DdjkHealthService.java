package com.calvatro.oms.backend.order.soa.ddjk;

import org.springframework.stereotype.Service;

/**
 * DDJK 健康服务（调用方只注入，不调用方法）
 */
@Service
public class DdjkHealthService {
}
