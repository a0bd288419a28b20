package com.calvatro.oms.backend.common.model.vo.kd;

import java.io.Serializable;

/**
 * Callback 视图对象
 */
public class CallbackVO implements Serializable {
}
