package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.common.model.vo.kd.LogisticsCallbackVO;

/**
 * 物流中心推送的物流信息
 */
public interface LogisticsCenterService {

    /**
     * 保存物流中心推送的运单轨迹：更新包裹（或补发包裹）的物流轨迹与配送状态；
     * 物流中转异常改派新运单时，旧运单轨迹记入改派记录
     */
    void saveLogisticsMsg(LogisticsCallbackVO vo);
}
