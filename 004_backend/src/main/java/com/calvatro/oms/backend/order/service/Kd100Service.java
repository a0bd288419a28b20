package com.calvatro.oms.backend.order.service;

/**
 * 快递100物流轨迹
 */
public interface Kd100Service {

    /**
     * 保存快递100推送（或查询）到的物流轨迹：更新包裹的物流轨迹、包裹配送状态，签收后订单按物流签收。
     *
     * @param object 快递100回调请求（packageCode、param.lastResult{nu, com, state, data[]}）
     */
    void saveDeliveryMsg(Object object);
}
