package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 礼品卡
 */
public class GiftCard implements Serializable {


}
