/*
 * Rejects prescription review records that are still unaudited while their order is already closed
 * or completed. The mapper returns such records for a creation-time window. Each record is refused
 * with a reason text chosen by its order status. Failures are logged per record and for the whole
 * run.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.util.date.DatetimeUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 已完成或已关闭订单自动驳回待审核处方单
 */
@JobHandler(value = "RxOrderAuditAutoRefuseJob")
@Component
public class RxOrderAuditAutoRefuseJob  extends BaseOrderJob {

    /**
     * This class declares its own logger field, which hides the logger inherited from BaseOrderJob
     * within this class.
     */
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        try {
            //驳回关闭、完成订单对应的待审核处方单，无需审核
            XxlJobLogger.log("查询已关闭或已完成的订单对应的待审核的处方单审核数据");
            // The window end is now minus beforeMinute (default 30), and the window start is that
            // end minus start days (default 7). A run at 12:00 with defaults gives an end of 11:30
            // today and a start of 11:30 seven days earlier.
            Integer beforeMinute = 30;

            if (null != param && param.containsKey("beforeMinute")) {
                beforeMinute = Integer.parseInt(param.get("beforeMinute"));
            }
            Date endCreateTime = DatetimeUtils.addMinute(new Date(), -beforeMinute);
            String endCreateTimeStr = DatetimeUtils.formatDate(endCreateTime, "yyyy-MM-dd HH:mm:ss");
            Date startCreateTime = DatetimeUtils.addDate(endCreateTime, -7);
            if (null != param && param.containsKey("start")) {
                Integer startDay = Integer.parseInt(param.get("start"));
                startCreateTime = DatetimeUtils.addDate(endCreateTime, -startDay);
            }
            // The end time is passed before the start time, and the status filter holds the closed
            // and completed codes.
            List<SoOrdonnanceCheckVO> soOrdonnanceCheckVOList = soOrdonnanceCheckMapper.getUnauditedByOrderStatus(new Integer[]{OrderStatus.CLOSED.getCode(), OrderStatus.COMPLETED.code}, endCreateTime, startCreateTime);
            XxlJobLogger.log("查询已关闭或已完成的订单对应的待审核的处方单审核数据" + ","+"扫描"+beforeMinute+"分钟前的数据, endCreateTime:"+endCreateTimeStr+",条数"+(CollectionUtil.isEmpty(soOrdonnanceCheckVOList)?0:soOrdonnanceCheckVOList.size()));
            logger.info("查询已关闭或已完成的订单对应的待审核的处方单审核数据,"+"扫描"+beforeMinute+"的数据, endCreateTime:"+endCreateTimeStr+",条数"+(CollectionUtil.isEmpty(soOrdonnanceCheckVOList)?0:soOrdonnanceCheckVOList.size()));
            if(!CollectionUtils.isEmpty(soOrdonnanceCheckVOList)){
                soOrdonnanceCheckVOList.stream().forEach(s->{
                    try {
                        // A record whose order status equals CLOSED gets the closed reason; any
                        // other status gets the completed reason.
                        soOrdonnanceCheckMapper.updateCheckRefuse(s.getId(), Objects.equals(s.getOrderStatus(), OrderStatus.CLOSED.code)?"订单已关闭无需审核":"订单已完成无需审核");
                    }catch (Exception e){
                        // A failure on one record is logged at info level, and the remaining
                        // records are still processed.
                        logger.info(s.getOrderCode()+"订单已关闭或已完成, 驳回处方单审核数据异常,处方单审核id="+s.getId(), e);
                    }
                });
            }
        } catch (Exception e) {
            // Any other failure, such as a non-numeric beforeMinute or start, ends the run after
            // being printed and logged.
            e.printStackTrace();
            XxlJobLogger.log("订单已关闭或已完成, 驳回处方单审核job异常{}", e);
        }
    }
}
