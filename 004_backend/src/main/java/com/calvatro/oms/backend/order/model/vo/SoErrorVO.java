package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoError 视图对象
 */
public class SoErrorVO implements Serializable {
}
