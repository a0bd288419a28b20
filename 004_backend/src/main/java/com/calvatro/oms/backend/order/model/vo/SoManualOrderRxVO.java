package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoManualOrderRx 视图对象
 */
public class SoManualOrderRxVO implements Serializable {
}
