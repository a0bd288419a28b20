package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * ManualOrderProductInfoLimit 视图对象
 */
public class ManualOrderProductInfoLimitVO implements Serializable {
}
