package com.calvatro.oms.api.business.order.service.his;

import org.springframework.stereotype.Service;

/**
 * 历史库订单查询服务：与 UniqueOrderQueryService 并列注入订单查询入口，
 * 历史数据经 SimpleRoutingDataSource 的 hisRead 路由读取。
 * 入口目前未调用其任何查询方法。
 */
@Service
public class HisUniqueOrderQueryService {
}
