package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.DdjkCallbackLogPo;

/**
 * 叮当（DDJK）回调日志
 */
public interface DdjkCallbackLogService {

    /**
     * 记录一条回调日志
     *
     * @param po 日志
     * @return 写入行数
     */
    int create(DdjkCallbackLogPo po);
}
