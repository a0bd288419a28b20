/*
 * Scheduled job that asks the ERP an order came from to lock that order for each qualifying
 * return, then records the outcome on the return row. It counts matching return rows joined to
 * their order and reads them page by page. It drops rows removed by EnvironmentGrayLogService,
 * then calls jiuZhouService or hjErpClientService according to the order's push source. The lock
 * flag and message are saved per return. After a successful lock on a return that is not a full
 * return, createXxOrderByReturn is handed to AfterTxExecutor.run. Every error is caught inside the
 * method, so the base class logs each run as successful.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.third.auth.service.auth.api.business.JiuZhouService;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.OrderLockResponse;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@JobHandler("B2COrderLockJob")
@Component
public class B2COrderLockJob extends BaseOrderJob {
    @Resource
    private SoReturnMapper    soReturnMapper;
    @Resource
    private SoMapper          soMapper;
    @Resource
    private JiuZhouService    jiuZhouService;
    @Resource
    private HjErpClientService hjErpClientService;
    @Resource
    private SoReturnService   soReturnService;
    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;
    @Resource
    private DictCodeMapper dictCodeMapper;

    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex)throws Exception{
        try {
            XxlJobLogger.log("开始执行B2C锁单数据");
            List<Integer> returnStatus=new ArrayList<>();
            returnStatus.add(ReturnConstant.RETURN_STATUS_TO_AUDIT);
            returnStatus.add(ReturnConstant.RETURN_STATUS_TO_AUDIT_APPEAL);
            returnStatus.add(ReturnConstant.RETURN_STATUS_AUDIT_PASS);
            returnStatus.add(ReturnConstant.RETURN_STATUS_COMPLETED);
            List<String> pushSource =new ArrayList<>();
            pushSource.add(PushSourceEnum.PUSH_SOURCE_CKERP.getCode());
            pushSource.add(PushSourceEnum.PUSH_SOURCE_HJERP.getCode());
            EQ returnQuery = new EQ<>(SoReturnPO.class, "sr");
            EQ soQuery = new EQ<>(SoPO.class, "s");
            // Selects returns never tried (isLockOrder 0) or that last failed with exactly "系统异常"
            // (isLockOrder -1), whose status is one of the four listed. Only that failure kind is
            // retried on later runs.
            returnQuery
                    .selects()
                    .leftBracket().eq("isLockOrder", 0).or().leftBracket().eq("isLockOrder", -1).eq("lockOrderErrorMeg", "系统异常").rightBracket().rightBracket()
                    .in("returnStatus",returnStatus);
            // Only orders with syncFlag 1 pushed from one of the two ERP sources qualify. Newest
            // returns come first.
            returnQuery.join(soQuery).on("orderCode","orderCode");
            returnQuery.eq("s.syncFlag",1).in("s.pushSource",pushSource)
                .desc("createTime");
            // The page size defaults to 100. It is overridden by the name of the first
            // job_page_size/page_size dictionary row when that name is non-empty. A non-numeric
            // name throws, which the outer catch absorbs, ending the run.
            int size = 100;
            List<DictCodePO> dictCodePOList = dictCodeMapper.list(new QueryParam().eq("category", "job_page_size").eq("code", "page_size").eq("isDeleted", 0));
            if(!CollectionUtils.isEmpty(dictCodePOList)){
                size =StringUtils.isEmpty(dictCodePOList.get(0).getName())?100:Integer.parseInt(dictCodePOList.get(0).getName());
            }
            Integer count = soReturnMapper.count(returnQuery);
            if(count==null||count==0){
                return;
            }
            // The page count is count divided by size, rounded up: 250 rows at size 100 give 3
            // pages.
            int page = BigDecimal.valueOf(count).divide(new BigDecimal(size),RoundingMode.CEILING).setScale(0,BigDecimal.ROUND_UP).intValue();
            for (int i=1;i<=page;i++){
                // startPage applies to the next query, so it must come directly before list.
                // Passing false skips PageHelper's own count query, since the total is already
                // known.
                PageHelper.startPage(i, size,false);
                List<SoReturnPO> soReturnPoList = soReturnMapper.list(returnQuery);
                if (CollectionUtils.isEmpty(soReturnPoList)) {
                    logger.info("不存在要处理的数据 soReturnList={}",soReturnPoList);
                    break;
                }
                // If the gray filter empties a page, the loop moves on to the next page rather
                // than stopping.
                soReturnPoList = environmentGrayLogService.filterEnvironmentGray(soReturnPoList, SoReturnPO::getReturnCode);
                if (CollectionUtils.isEmpty(soReturnPoList)) {
                    continue;
                }
                logger.info("开始执行B2C锁单数据{}",JSONObject.toJSONString(soReturnPoList));
                for (SoReturnPO soReturnPO : soReturnPoList) {
                    // The order is reread for each return. If it is gone or no longer has syncFlag
                    // 1, the return is skipped and not updated.
                    SoPO so = soMapper.get(new Q().excludeClassFields(BasePO.class).eq("orderCode", soReturnPO.getOrderCode()).selectAll());
                    if (Objects.isNull(so)||!Objects.equals(so.getSyncFlag(),1)){
                        continue;
                    }
                    try {
                        // The ERP order number is outOrderCode when present, otherwise orderCode.
                        // Anything over 23 characters falls back to orderCode, so a 30-character
                        // outOrderCode is replaced.
                        String orderNumber = StringUtils.isEmpty(soReturnPO.getOutOrderCode())?soReturnPO.getOrderCode():soReturnPO.getOutOrderCode();
                        if(StringUtils.length(orderNumber)>23){
                            orderNumber=soReturnPO.getOrderCode();
                        }
                        OrderLockResponse jiuZhouResponse= null;
                        // A push source matching neither ERP leaves the response null, which is
                        // saved below as a system error.
                        if (Objects.equals(PushSourceEnum.PUSH_SOURCE_CKERP.getCode(), so.getPushSource())){
                            jiuZhouResponse=jiuZhouService.lockOrder(orderNumber);
                        }else if (Objects.equals(PushSourceEnum.PUSH_SOURCE_HJERP.getCode(), so.getPushSource())){
                            jiuZhouResponse=hjErpClientService.lockOrder(orderNumber);
                        }
                        if (!Objects.isNull(jiuZhouResponse)){
                            if (Objects.equals(jiuZhouResponse.getCode(), 0)){
                                soReturnPO.setIsLockOrder(1);
                                soReturnPO.setLockOrderErrorMeg("");
                            }else {
                                // A non-zero code is stored as the lock flag, or -1 if the code is
                                // null. The message is cut to its first 250 characters. A code of
                                // -1 with any message other than "系统异常" is not selected again by
                                // the query.
                                soReturnPO.setIsLockOrder(jiuZhouResponse.getCode()==null?-1:jiuZhouResponse.getCode());
                                soReturnPO.setLockOrderErrorMeg(StrUtil.subPre(jiuZhouResponse.getMsg(), 250));
                            }
                        }else {
                            // A null response and a thrown exception both store -1 with "系统异常",
                            // which keeps the return eligible for the next run.
                            soReturnPO.setIsLockOrder(-1);
                            soReturnPO.setLockOrderErrorMeg("系统异常");
                        }
                    } catch (Exception e) {
                        logger.info("调用ERP锁单接口失败订单号{},工单号{}",soReturnPO.getOrderCode(),soReturnPO.getRefundNo());
                        soReturnPO.setIsLockOrder(-1);
                        soReturnPO.setLockOrderErrorMeg("系统异常");
                    }
                    try {
                        // Only isLockOrder and lockOrderErrorMeg are written, keyed by returnCode.
                        // A failed save is logged, and processing continues with the next return.
                        soReturnService.updateFieldsWithTx(soReturnPO,"returnCode","isLockOrder","lockOrderErrorMeg");
                        sendMessage(soReturnPO);
                    } catch (Exception e) {
                       e.printStackTrace();
                        logger.info("更新锁单状态失败{}", JSONObject.toJSONString(soReturnPO));
                    }
                }
            }
        }catch (Exception e){
            logger.info("更新锁单状态失败",e);
            XxlJobLogger.log("更新锁单状态失败{}",e.getMessage());
        }
    }

    /**
     * Acts only when the lock succeeded (isLockOrder 1) and isAllReturn is not 1. In that case the
     * return code is passed to createXxOrderByReturn through AfterTxExecutor.run.
     */
    private void sendMessage(SoReturnPO soReturnPO) {
        if (!Objects.equals(soReturnPO.getIsAllReturn(),1)&&Objects.equals(soReturnPO.getIsLockOrder(),1)){
            logger.info("锁单后创建线下单,returnCode;{}", soReturnPO.getReturnCode());
            XxlJobLogger.log("锁单后创建线下单,returnCode;{}", soReturnPO.getReturnCode());
            AfterTxExecutor.run(()->soReturnService.createXxOrderByReturn(soReturnPO.getReturnCode()));
        }
    }
}
