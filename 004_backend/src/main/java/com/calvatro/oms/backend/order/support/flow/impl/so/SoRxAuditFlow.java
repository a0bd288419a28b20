package com.calvatro.oms.backend.order.support.flow.impl.so;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.service.impl.SoOrdonnanceCheckServiceImpl;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.FlowTaskStatus;
import com.calvatro.util.flow.IFlowable;

import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 处方订单流程（SoFlow.SO_102）节点 soRxAuditFlow：flowCode 为订单号，按处方审核 so_ordonnance_check 的药师审核：
 * 通过（2）进入下一节点；驳回（3，RxOrderAuditAutoRefuseJob 等置）终止流程；待审时任务转慢队列，下次再查。
 */
@Component("soRxAuditFlow")
public class SoRxAuditFlow implements IFlowable {

    private static final Logger LOGGER = LogUtils.getLogger(SoRxAuditFlow.class);

    /**
     * 药师审核：3 驳回
     */
    private static final int PHARMACIST_CHECK_REFUSE = 3;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Override
    public void onFlow(FlowContext ctx, String flowCode) throws Exception {
        SoOrdonnanceCheckPO check = soOrdonnanceCheckMapper.get(new Q("pharmacistCheck").eq("orderCode", flowCode).eq("isDeleted", 0));
        Integer pharmacistCheck = check == null ? null : check.getPharmacistCheck();
        if (Objects.equals(pharmacistCheck, SoOrdonnanceCheckServiceImpl.PHARMACIST_CHECK_PASS)) {
            return;
        }
        if (Objects.equals(pharmacistCheck, PHARMACIST_CHECK_REFUSE)) {
            LOGGER.info("soRxAuditFlow 订单{}处方审核驳回，流程终止", flowCode);
            ctx.stop();
            return;
        }
        LOGGER.info("soRxAuditFlow 订单{}处方待审核，稍后再查", flowCode);
        ctx.pause(FlowTaskStatus.SLOW);
    }
}
