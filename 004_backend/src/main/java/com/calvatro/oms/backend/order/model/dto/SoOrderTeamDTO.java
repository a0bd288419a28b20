package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoOrderTeam 数据传输对象
 */
public class SoOrderTeamDTO implements Serializable {
}
