package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoItemStockOut 视图对象
 */
public class SoItemStockOutVO implements Serializable {
}
