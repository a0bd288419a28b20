package com.calvatro.oms.backend.common.model.dto;

import java.io.Serializable;

/**
 * ProjectExt 数据传输对象
 */
public class ProjectExtDTO implements Serializable {
}
