package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoReturnRx 持久化对象，对应表 so_return_rx
 */
public class SoReturnRxPO extends BasePO implements IEntity {
}
