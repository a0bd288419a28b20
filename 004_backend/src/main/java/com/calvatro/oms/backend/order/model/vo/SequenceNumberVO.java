package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SequenceNumber 视图对象
 */
public class SequenceNumberVO implements Serializable {
}
