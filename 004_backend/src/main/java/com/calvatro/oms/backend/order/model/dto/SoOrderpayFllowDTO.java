package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoOrderpayFllow 数据传输对象
 */
public class SoOrderpayFllowDTO implements Serializable {
}
