package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoDiseaseInfo 视图对象
 */
public class SoDiseaseInfoVO implements Serializable {
}
