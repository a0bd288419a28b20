package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.vo.SoDeliveryVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单包裹物流轨迹
 */
public interface SoDeliveryService extends IBaseService<SoDeliveryPO, SoDeliveryVO, PageQueryArgs, QueryArgs> {
}
