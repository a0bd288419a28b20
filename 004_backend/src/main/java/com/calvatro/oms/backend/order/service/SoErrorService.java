package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoErrorPO;
import com.calvatro.oms.backend.order.model.vo.SoErrorVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单处理异常记录
 */
public interface SoErrorService extends IBaseService<SoErrorPO, SoErrorVO, PageQueryArgs, QueryArgs> {

    /**
     * 记录订单处理异常
     *
     * @param orderCode 订单编号
     * @param errorType 异常类型，可为空
     * @param errorMsg  异常信息
     */
    void addSoErrorData(String orderCode, Integer errorType, String errorMsg);
}
