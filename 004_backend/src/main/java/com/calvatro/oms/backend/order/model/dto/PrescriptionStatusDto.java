package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * PrescriptionStatus 数据传输对象
 */
public class PrescriptionStatusDto implements Serializable {
}
