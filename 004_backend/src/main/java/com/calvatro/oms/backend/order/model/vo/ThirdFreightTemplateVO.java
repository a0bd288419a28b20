package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * ThirdFreightTemplate 视图对象
 */
public class ThirdFreightTemplateVO implements Serializable {
}
