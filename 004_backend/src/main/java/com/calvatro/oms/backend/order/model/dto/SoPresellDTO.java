package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoPresell 数据传输对象
 */
public class SoPresellDTO implements Serializable {
}
