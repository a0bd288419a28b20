package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.FreightTemplateItemPO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 运费模板明细
 */
public interface FreightTemplateItemService extends IBaseService<FreightTemplateItemPO, FreightTemplateItemVO, PageQueryArgs, QueryArgs> {
}
