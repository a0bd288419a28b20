package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * AreaResult 视图对象
 */
public class AreaResultVO implements Serializable {
}
