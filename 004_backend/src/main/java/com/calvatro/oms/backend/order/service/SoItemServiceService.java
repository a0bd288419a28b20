package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.vo.SoItemServiceVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 订单服务类商品
 */
public interface SoItemServiceService extends IBaseService<SoItemServicePO, SoItemServiceVO, PageQueryArgs, QueryArgs> {

    /**
     * 服务类商品过了退货期：商品行的服务码改为已过退货期
     */
    void updateStatusByReturnWithTx(List<Long> soItemIds);
}
