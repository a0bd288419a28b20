package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoOrderTeamPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderTeamVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 团队（病种）订单服务期
 */
public interface SoOrderTeamService extends IBaseService<SoOrderTeamPO, SoOrderTeamVO, PageQueryArgs, QueryArgs> {
}
