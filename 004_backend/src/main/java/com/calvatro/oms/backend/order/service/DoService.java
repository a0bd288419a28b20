package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.DoDTO;
import com.calvatro.oms.backend.order.model.po.DoPO;
import com.calvatro.oms.backend.order.model.vo.DoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 发货单
 */
public interface DoService extends IBaseService<DoPO, DoVO, PageQueryArgs, QueryArgs> {

    /**
     * 发货单确认发货：按发货单商品行的本次发货数量生成包裹并扣减未发货数量，更新发货单状态
     */
    void confirmSendDoWithTx(DoDTO dto);
}
