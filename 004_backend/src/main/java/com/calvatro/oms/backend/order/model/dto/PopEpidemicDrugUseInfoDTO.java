package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * PopEpidemicDrugUseInfo 数据传输对象
 */
public class PopEpidemicDrugUseInfoDTO implements Serializable {
}
