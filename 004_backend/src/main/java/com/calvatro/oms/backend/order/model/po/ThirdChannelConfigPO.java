package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * ThirdChannelConfig 持久化对象，对应表 third_channel_config
 */
public class ThirdChannelConfigPO extends BasePO implements IEntity {
}
