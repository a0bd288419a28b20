package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * Service 视图对象
 */
public class ServiceVO implements Serializable {
}
