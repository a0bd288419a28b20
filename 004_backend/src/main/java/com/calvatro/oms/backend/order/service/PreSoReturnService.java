package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import ody.soa.oms.request.PreOrderReturnChangeRequest;
import ody.soa.oms.request.PreOrderReturnQueryDetailRequest;
import ody.soa.oms.request.PreOrderReturnRequest;
import ody.soa.oms.response.PreOrderReturnDetailResponse;

/**
 * 预售后单（渠道推来的售后申请，由 PRE_SO_RETURN 流程转为售后单）
 */
public interface PreSoReturnService extends IBaseService<PreSoReturnPO, PreSoReturnPO, PageQueryArgs, QueryArgs> {

    /**
     * 新增预售后单
     */
    Boolean addPreSoReturnWithTx(PreOrderReturnRequest request);

    /**
     * 预售后单详情
     */
    PreOrderReturnDetailResponse selectPreSoReturnDetail(PreOrderReturnQueryDetailRequest request);

    /**
     * 预售后单变更：重新置为待处理，由流程再次处理
     */
    Boolean updatePreSoReturnWithTx(PreOrderReturnChangeRequest request);
}
