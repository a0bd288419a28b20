package com.calvatro.oms.backend.common.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * ProjectExt 视图对象
 */
public class ProjectExtVO extends BaseVO {
}
