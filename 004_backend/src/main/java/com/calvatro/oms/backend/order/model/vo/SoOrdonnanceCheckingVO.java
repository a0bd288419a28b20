package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoOrdonnanceChecking 视图对象
 */
public class SoOrdonnanceCheckingVO implements Serializable {
}
