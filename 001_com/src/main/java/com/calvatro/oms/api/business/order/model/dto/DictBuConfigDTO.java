package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 业务字典配置项
 */
public class DictBuConfigDTO implements Serializable {


}
