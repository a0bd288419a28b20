package com.calvatro.oms.backend.order.model.ycyl;

import java.io.Serializable;

/**
 * Telemedicine 视图对象
 */
public class TelemedicineVo implements Serializable {
}
