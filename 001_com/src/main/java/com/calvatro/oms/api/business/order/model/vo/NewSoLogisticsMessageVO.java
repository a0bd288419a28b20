package com.calvatro.oms.api.business.order.model.vo;

import java.io.Serializable;

/**
 * 物流消息（新结构）
 */
public class NewSoLogisticsMessageVO implements Serializable {


}
