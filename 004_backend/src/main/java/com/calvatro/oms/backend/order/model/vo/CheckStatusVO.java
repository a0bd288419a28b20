package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * CheckStatus 视图对象
 */
public class CheckStatusVO implements Serializable {
}
