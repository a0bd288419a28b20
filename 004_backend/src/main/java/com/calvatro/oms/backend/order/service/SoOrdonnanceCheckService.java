package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 处方审核（so_ordonnance_check）
 */
public interface SoOrdonnanceCheckService extends IBaseService<SoOrdonnanceCheckPO, SoOrdonnanceCheckVO, PageQueryArgs, QueryArgs> {

    /**
     * 药师审核结果：更新审核单与处方订单的审核状态；审核通过且订单待审核时订单转待发货
     */
    void updatePharmacistServiceWithTx(SoOrdonnanceCheckVO checkVO);
}
