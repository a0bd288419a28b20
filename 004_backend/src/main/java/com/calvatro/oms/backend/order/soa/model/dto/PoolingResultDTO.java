package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;

/**
 * PoolingResult 数据传输对象
 */
public class PoolingResultDTO implements Serializable {
}
