package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.DoItemPO;
import com.calvatro.oms.backend.order.model.vo.DoItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 发货单商品行
 */
public interface DoItemService extends IBaseService<DoItemPO, DoItemVO, PageQueryArgs, QueryArgs> {
}
