package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoInvoiceItemPO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单发票商品行
 */
public interface SoInvoiceItemService extends IBaseService<SoInvoiceItemPO, SoInvoiceItemVO, PageQueryArgs, QueryArgs> {
}
