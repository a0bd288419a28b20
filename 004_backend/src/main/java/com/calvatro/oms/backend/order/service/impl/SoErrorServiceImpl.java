/*
 * Records order-processing failures as SoErrorPO rows, on top of the generic OdyEntityService
 * CRUD. addSoErrorData first logs the failure, then inserts it through its own addWithTx call.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoErrorMapper;
import com.calvatro.oms.backend.order.model.po.SoErrorPO;
import com.calvatro.oms.backend.order.model.vo.SoErrorVO;
import com.calvatro.oms.backend.order.service.SoErrorService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 订单处理异常记录
 */
@Service
public class SoErrorServiceImpl extends OdyEntityService<SoErrorPO, SoErrorVO, PageQueryArgs, QueryArgs, SoErrorMapper>
        implements SoErrorService {

    private static final Logger LOGGER = LogUtils.getLogger(SoErrorServiceImpl.class);

    /**
     * 异常信息列的长度
     */
    private static final int ERROR_MSG_MAX_LENGTH = 500;

    @Resource
    private SoErrorMapper mapper;

    @Override
    public SoErrorMapper getMapper() {
        return this.mapper;
    }

    /**
     * 记录失败只打日志，不影响调用方的业务处理
     */
    @Override
    public void addSoErrorData(String orderCode, Integer errorType, String errorMsg) {
        // The warning is written before the insert, so the failure details stay in the log even if
        // saving the row fails.
        LOGGER.warn("订单处理异常 orderCode:{} errorType:{} errorMsg:{}", orderCode, errorType, errorMsg);
        try {
            SoErrorPO po = new SoErrorPO();
            po.setOrderCode(orderCode);
            po.setErrorType(errorType);
            // StringUtils.left keeps at most 500 characters so the message fits the column, and it
            // passes a null message through as null.
            po.setErrorMsg(StringUtils.left(errorMsg, ERROR_MSG_MAX_LENGTH));
            this.addWithTx(po);
        } catch (Exception e) {
            LOGGER.error("记录订单处理异常失败 orderCode:{}", orderCode, e);
        }
    }
}
