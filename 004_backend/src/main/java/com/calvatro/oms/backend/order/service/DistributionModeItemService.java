package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.DistributionModeItemPO;
import com.calvatro.oms.backend.order.model.vo.DistributionModeItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 配送方式明细
 */
public interface DistributionModeItemService extends IBaseService<DistributionModeItemPO, DistributionModeItemVO, PageQueryArgs, QueryArgs> {
}
