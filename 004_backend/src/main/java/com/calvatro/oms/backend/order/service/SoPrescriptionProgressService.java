package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;
import com.calvatro.oms.backend.order.model.vo.SoPrescriptionProgressVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 处方进度（so_prescription_progress）
 */
public interface SoPrescriptionProgressService extends IBaseService<SoPrescriptionProgressPO, SoPrescriptionProgressVO, PageQueryArgs, QueryArgs> {
}
