package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoPartnerInfo 视图对象
 */
public class SoPartnerInfoVO implements Serializable {
}
