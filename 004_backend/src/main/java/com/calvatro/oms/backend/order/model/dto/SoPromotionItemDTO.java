package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoPromotionItem 数据传输对象
 */
public class SoPromotionItemDTO implements Serializable {
}
