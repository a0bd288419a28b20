package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoRebate 数据传输对象
 */
public class SoRebateDTO implements Serializable {
}
