package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * Abstract 数据传输对象
 */
public class AbstractDTO implements Serializable {
}
