/*
 * Applies timeout rules from auto-config records to orders and after-sale returns. It cancels
 * unpaid or unaccepted orders, signs and completes delivered orders, audits or rejects pending
 * returns, closes approved returns that got no shipment, inspects received return parcels, cancels
 * part-paid presale orders and asks the finance service to run auto refunds. Work enters through
 * the public per-action methods, which take a schedule record, or through doExecuteOnCompanyId,
 * which picks the action from the jobName parameter. Config-driven actions load every config row
 * of one numeric type through doExecute and hand the list to a handler: order actions share
 * matchHandleListByPage, and return audits go through matchAllReturnHandleList and
 * handleSoReturnList. A sharding count and index become an id-modulo filter so several workers can
 * split the rows, and paged reads walk from the last page to the first.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderCancelledEnum;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoPresellDict;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPresellMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.AuditReturnApplyRequestDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnHandleHistoryVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.order.service.SoPresellService;
import com.calvatro.oms.backend.order.service.SoReturnHandleHistoryService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.oms.backend.share.model.po.SysSchedulePO;
import com.calvatro.oms.backend.task.order.job.service.SysScheduleLogService;
import com.calvatro.oms.backend.util.DateUtils;
import com.calvatro.oms.backend.util.JsonUtils;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.component.sharding.ShardingWrapper;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.TimeUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.finance.request.RefundAutoRefundRequest;
import ody.soa.merchant.request.OrgAddressQueryRequest;
import ody.soa.merchant.response.OrgAddressQueryResponse;
import ody.soa.odts.response.RefundAddressQueryResponse;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Registered with XXL-Job under the name soAutoTriggerJob, and parseParam turns the job parameter
 * string into a string map. The config types handed to doExecute are 0 for cancel, 1 for sign, 2
 * for complete, 3 for return audit, 4 for unaccepted-order cancel and 5 for auto refund.
 */
@JobHandler(value = "soAutoTriggerJob")
@Component
public class SoAutoTriggerJob extends XxlJobHandler<Map<String, String>> {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private SoAutoConfigService soAutoConfigService;
    @Resource
    private SoService soService;
    @Resource
    private OrderStatusService orderStatusService;
    @Resource
    private SoReturnService soReturnService;
    /**
     * Gives the row counts that size the return paging loops and, in the complete flow, finds
     * orders that still have an open return.
     */
    @Resource
    private SoReturnMapper soReturnMapper;

    @Resource
    private SoPresellService soPresellService;
    @Resource
    private SysScheduleLogService sysScheduleLogService;

    @Resource
    private MessageCenterManageService messageCenterManageService;
    /**
     * Taken by doTask with a key built from the schedule id; when tryLock returns false the run is
     * skipped.
     */
    @Resource
    private IProjectLock projectLock;

    @Resource
    private SoReturnHandleHistoryService soReturnHandleHistoryService;

    /**
     * Used only in the sign flow, to complete orders from the MAYI channel set after they have
     * been marked signed.
     */
    @Autowired
    private PopClientServiceImpl popClientService;

    /**
     * Counts and lists orders for matchHandleListByPage; the count sets the offset of the first
     * page read.
     */
    @Resource
    private SoMapper soMapper;
    /**
     * Counts the joined presale rows that size the paging loop in doCancelPresell.
     */
    @Resource
    private SoPresellMapper soPresellMapper;

    /**
     * 超时自动取消订单
     *
     * @param po
     */
    public void cancel(SysSchedulePO po) {
        // Config type 0 is cancellation; the rows found become the list passed to doCancel.
        doTask(po, 0, (List<SoAutoConfigVO> list) -> {
            int modTotal = 1;
            int modIndex = 0;
            // Without a sharding wrapper, modTotal stays 1 and modIndex stays 0, so applySharding
            // adds no filter and this run covers all matching rows.
            ShardingWrapper sharding = (ShardingWrapper) po.getAttachment();
            if (Objects.nonNull(sharding)) {
                modTotal = sharding.getSharding().getCount();
                modIndex = sharding.getSharding().getValue();
            }
            // The param string is parsed again here, so a size entry in it sets the page size for
            // this run.
            doCancel(list, parseParam(po.getParam()), modTotal, modIndex);
        });
    }

    /**
     * 超时自主签收
     *
     * @param po
     */
    public void sign(SysSchedulePO po) {
        // Config type 1 drives auto-signing of orders, aged by their logistics time.
        doTask(po, 1, (List<SoAutoConfigVO> list) -> {
            int modTotal = 1;
            int modIndex = 0;
            ShardingWrapper sharding = (ShardingWrapper) po.getAttachment();
            if (Objects.nonNull(sharding)) {
                modTotal = sharding.getSharding().getCount();
                modIndex = sharding.getSharding().getValue();
            }
            doSign(list, parseParam(po.getParam()), modTotal, modIndex);
        });
    }


    /**
     * 超过自动完成
     *
     * @param po
     */
    public void complete(SysSchedulePO po) {
        // Config type 2 drives auto-completion, aged by the order receive date; orders with an
        // open return are left out further down.
        doTask(po, 2, (List<SoAutoConfigVO> list) -> {
            int modTotal = 1;
            int modIndex = 0;
            ShardingWrapper sharding = (ShardingWrapper) po.getAttachment();
            if (Objects.nonNull(sharding)) {
                modTotal = sharding.getSharding().getCount();
                modIndex = sharding.getSharding().getValue();
            }
            doComplete(list, parseParam(po.getParam()), modTotal, modIndex);
        });
    }

    /**
     * 超过自动审核通过
     *
     * @param po
     */
    public void soReturnAudit(SysSchedulePO po) {
        // Config type 3 holds the return audit rules that matchAllReturnHandleList reads.
        doTask(po, 3, (List<SoAutoConfigVO> list) -> {
            int modTotal = 1;
            int modIndex = 0;
            ShardingWrapper sharding = (ShardingWrapper) po.getAttachment();
            if (Objects.nonNull(sharding)) {
                modTotal = sharding.getSharding().getCount();
                modIndex = sharding.getSharding().getValue();
            }
            logger.info("进入自动售后审核流程");
            doSoReturnAudit(list, parseParam(po.getParam()), modTotal, modIndex);
        });
    }

    /**
     * Calls doCancelPresell directly, not through doTask, so this path takes no lock, reads no
     * config rows, sets no company id in SystemContext and writes no schedule log.
     */
    public void cancelPresell(SysSchedulePO po) {
        int modTotal = 1;
        int modIndex = 0;
        ShardingWrapper sharding = (ShardingWrapper) po.getAttachment();
        if (Objects.nonNull(sharding)) {
            modTotal = sharding.getSharding().getCount();
            modIndex = sharding.getSharding().getValue();
        }
        doCancelPresell(parseParam(po.getParam()), modTotal, modIndex);
    }

    /**
     * Config type 5 rows are forwarded to the finance refund service; the parsed param map is not
     * passed on, so a size entry has no effect here.
     */
    public void autoRefund(SysSchedulePO po) {
        doTask(po, 5, (List<SoAutoConfigVO> list) -> {
            int modTotal = 1;
            int modIndex = 0;
            ShardingWrapper sharding = (ShardingWrapper) po.getAttachment();
            if (Objects.nonNull(sharding)) {
                modTotal = sharding.getSharding().getCount();
                modIndex = sharding.getSharding().getValue();
            }
            doAutoRefund(list, modTotal, modIndex);
        });
    }

    /**
     * Runs one action under a lock keyed on class name plus schedule id, for example
     * SoAutoTriggerJob42 for id 42. If tryLock fails, the call returns at once and logs nothing.
     * Any exception from the action is logged and swallowed, so the scheduler sees a normal
     * return. The lock is released in the finally block on every path.
     */
    private void doTask(SysSchedulePO po, Integer type, Consumer<List<SoAutoConfigVO>> consumer) {
        String lockKey = this.getClass().getSimpleName() + po.getId();
        if (projectLock.tryLock(lockKey)) {
            try {
                logger.debug("task {} is run ...", po.getId());
                logger.info("Company Id is " + po.getCompanyId());
                long start = System.currentTimeMillis();

                try {
                    // The company id goes into SystemContext before the config query runs; it is
                    // not reset here after the run.
                    SystemContext.setCompanyId(po.getCompanyId());
                    // The schedule log is saved right after this call returns, so it is written
                    // only for runs that finish without an exception.
                    doExecute(type, consumer);
                    //记录执行记录
                    sysScheduleLogService.saveSysScheduleLogWithTx(po);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("Exception occured on execute task " + po.getId(), e);
                }
                // Elapsed time is measured for successful and failed runs alike.
                long end = System.currentTimeMillis();

                logger.debug("task {} is done, Time used: {}", po.getId(), TimeUtils.getSpentTimeText(end - start));
            } finally {
                projectLock.unlock(lockKey);
            }
        }
    }

    /**
     * Splits the parameter on & into terms and each term on =. For example, jobName=cancel&size=50
     * gives jobName→cancel and size→50. The limit -1 keeps a trailing empty value, so size= maps
     * size to an empty string, which later fails Integer.parseInt. In a=b=c the value is b, and a
     * repeated key keeps its last value.
     */
    @Override
    protected Map<String, String> parseParam(String param) {
        if (StringUtils.isEmpty(param)) {
            // Null or empty input gives an immutable empty map, which doExecuteOnCompanyId rejects
            // with its business exception.
            return Collections.emptyMap();
        } else {
            Map<String, String> map = Maps.newHashMap();
            String[] terms = param.split("&");
            for (String term : terms) {
                // A bare word such as cancel becomes the jobName only when it is the sole term;
                // bare words among several terms are dropped.
                if (term.indexOf("=") != -1) {
                    String[] kv = term.split("=", -1);
                    map.put(kv[0], kv[1]);
                } else if (terms.length == 1) {
                    // 未指定KV形式时，整个参数作为jobName
                    map.put("jobName", terms[0]);
                }
            }
            return map;
        }
    }


    /**
     * Dispatches on jobName. An empty map, or one without jobName, raises business exception
     * 070234, and an unknown jobName matches no case and does nothing. These paths call doExecute
     * directly, without the lock and schedule log that doTask adds. returnAudit runs
     * doAutoReturnLogistics, which closes returns, and returnSign runs doAutoReturnSign; neither
     * of them, nor cancelPresell, reads config rows through doExecute.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int modTotal, int modIndex) throws Exception {
        if (MapUtils.isEmpty(paramMap)) {
            throw OdyExceptionFactory.businessException("070234");
        }

        if (!paramMap.containsKey("jobName")) {
            throw OdyExceptionFactory.businessException("070234");
        }
        String param = paramMap.get("jobName");
        switch (param) {
            case "cancel":
                doExecute(0, (List<SoAutoConfigVO> list) -> {
                    doCancel(list, paramMap, modTotal, modIndex);
                });
                break;
            case "sign":
                doExecute(1, (List<SoAutoConfigVO> list) -> {
                    doSign(list, paramMap, modTotal, modIndex);
                });
                break;
            case "complete":
                doExecute(2, (List<SoAutoConfigVO> list) -> {
                    doComplete(list, paramMap, modTotal, modIndex);
                });
                break;
            case "soReturnAudit":
                doExecute(3, (List<SoAutoConfigVO> list) -> {
                    doSoReturnAudit(list, paramMap, modTotal, modIndex);
                });
                break;
            case "cancelPresell":
                doCancelPresell(paramMap, modTotal, modIndex);
                break;
            // 售后单寄回物流超时则售后关闭
            case "returnAudit":
                logger.info("售后单寄回物流超时自动取消");
                doAutoReturnLogistics(paramMap);
                break;
            // 售后时间到自动收货并且验货通过
            case "returnSign":
                logger.info("售后单超时自动签收");
                doAutoReturnSign(paramMap);
                break;
            // 给商家自动退款
            case "autoRefund":
                doExecute(5, (List<SoAutoConfigVO> list) -> {
                    logger.info("售后单超时自动退款");
                    doAutoRefund(list, modTotal, modIndex);
                });
                break;
            case "receivingCancelOrders":
                // Type 4 reuses the order paging loop, aged by orderPaymentConfirmDate, and
                // cancels the matches with the SJCSWJDQX reason.
                doExecute(4, (List<SoAutoConfigVO> list) -> {
                    doReceivingCancelOrders(list, paramMap, modTotal, modIndex);
                });
                break;
        }
    }

    /**
     * Only logs and delegates; all filtering and cancelling for type 4 happens in
     * matchHandleListByPage.
     */
    private void doReceivingCancelOrders(List<SoAutoConfigVO> list, Map<String, String> paramMap, int modTotal, int modIndex) {
        logger.info(" doReceivingCancelOrders ---> ");
        matchHandleListByPage(list, paramMap, 4, "orderPaymentConfirmDate", modTotal, modIndex);
    }

    /**
     * 自动关闭售后单
     *
     * @param paramMap
     */
    public void doAutoReturnLogistics(Map<String, String> paramMap) {
        // Closes send-back returns of type 3 that were approved, were created during the last
        // month and got no courier number within the configured logistics window. For each return,
        // the first config found for its channel supplies returnLogisticsMinutes. The close is a
        // conditional update that only matches rows still in audit-pass status.
        XxlJobLogger.log("doAutoReturnLogistics 开始执行");
        logger.info("doAutoReturnLogistics执行");
        // The window ends now and starts one calendar month earlier, so returns created before
        // that are not looked at.
        Calendar returnTime = Calendar.getInstance();
        Date endTime = returnTime.getTime();
        returnTime.add(Calendar.MONTH, -1);
        Date startTime = returnTime.getTime();
        //获取审核通过的售后单 退款类型(售后退回退款) type 3
        QueryParam param = new Q("auditTime", "sysSource", "orderCode", "returnCode", "id", "userId", "courierNumber")
                .eq("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_PASS)
                .eq("isDeleted", 0)
                .eq("type", 3)
                .gt("createTime", startTime)
                .lt("createTime", endTime);
        // Page size defaults to 100 and can be set with size in the job parameter; size 0 makes
        // the page-count division throw ArithmeticException.
        int size = 100;
        String sizeKey = "size";
        if (paramMap.containsKey(sizeKey)) {
            size = Integer.parseInt(paramMap.get(sizeKey));
        }
        Integer count = soReturnMapper.count(param);
        // Nothing is done when the count is zero. The count is read once, so rows added during the
        // run wait for the next run.
        if (count == null || count == 0) return;
        // The page count is the ceiling of count/size, for example 250 rows at size 100 gives 3
        // pages. The count is taken once and pages are read from last to first, so rows that leave
        // the query do not shift pages still to be read.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
        for (int j = page; j >= 1; j--) {
            // The third argument false stops PageHelper from running its own count, and the page
            // limit applies to the next query, the list call below.
            PageHelper.startPage(j, size, false);
            List<SoReturnVO> result = soReturnService.list(param);
            // A page can come back empty when rows left the query after the count, so the loop
            // moves on to the earlier page.
            if (CollectionUtils.isEmpty(result)) {
                logger.info("doAutoReturnLogistics 没有待处理的数据");
                XxlJobLogger.log("doAutoReturnLogistics 没有数据");
                continue;
            }
            XxlJobLogger.log("doAutoReturnLogistics " + JSONObject.toJSONString(result));
            //处理查询到的数据
            result.stream().forEach(item -> {
                logger.info("[限时物流订单] 信息{}", JsonUtils.objectToJsonString(item));
                String sysSource = item.getSysSource();
                // 根据渠道编码获取退货退款类型且配置了限时物流时间的配置
                EntityQueryParam configQuery = new EQ(SoAutoConfigVO.class)
                        .selects("type", "orderTriggerStatus", "triggerAfterMinutes", "appChannels", "returnLogisticsMinutes")
                        .eq("type", ReturnConstant.RETURN_TYPE_RR)
                        .eq("isDeleted", 0)
                        .like("appChannels", sysSource)
                        .notNvl("returnLogisticsMinutes");

                //获取售后退款类型配置
                List<SoAutoConfigVO> configQueryList = soAutoConfigService.list(configQuery);
                logger.info("[售后配置] 信息{}", JsonUtils.objectToJsonString(configQueryList));
                // Returning from the lambda skips only this return; the forEach goes on with the
                // next one.
                if (CollectionUtils.isEmpty(configQueryList)) {
                    logger.info("该渠道订单无退款退货售后配置");
                    return;
                }
                // When several configs match the channel, only the first one returned is used.
                SoAutoConfigVO soAutoConfigVO = configQueryList.get(0);
                //减去限时物流分钟数 早于此时间就触发
                Calendar nowTime = Calendar.getInstance();
                // The deadline is now minus the configured minutes; for example, 4320 minutes puts
                // it three days back. A non-numeric value throws NumberFormatException, which
                // leaves the forEach and ends the method for the remaining returns.
                nowTime.add(Calendar.MINUTE, Integer.valueOf(soAutoConfigVO.getReturnLogisticsMinutes()) * -1);
                Date subTime = nowTime.getTime();
                logger.info("过期时间:" + DateUtils.DateToString(subTime, "yyyy-MM-dd HH:mm:ss"));
                //审核通过时间 比 减掉过期时间后还早 且 物流单号为空 的数据
                if (subTime.after(item.getAuditTime()) && Objects.isNull(item.getCourierNumber())) {
                    //我们将这些数据关闭
                    SoReturnDTO soReturnDTO = new SoReturnDTO();
                    soReturnDTO.setReturnCode(item.getReturnCode());
                    logger.info("更新售后单状态:" + JsonUtils.objectToJsonString(soReturnDTO));
                    // The update also requires returnStatus to still be audit-pass, so a return
                    // that changed status after the query is left alone and updateCount is 0.
                    int updateCount = soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", ReturnConstant.RETURN_STATUS_CLOSED).eq("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_PASS).eq("returnCode", soReturnDTO.getReturnCode()));
                    // The full return and its order are reloaded so the status sync message is
                    // built from complete records rather than the few selected columns.
                    SoReturnPO soReturnPo = soReturnService.getPO(new Q().eq("returnCode", soReturnDTO.getReturnCode()).selectAll());
                    SoPO soPo = soService.getPO(new EQ(SoPO.class).eq("orderCode", soReturnPo.getOrderCode()));
                    soReturnService.sendMsgWithAftersaleStatusSyn(soPo, soReturnPo, "com.calvatro.oms.backend.task.order.job.impl.SoAutoTriggerJob.doAutoReturnLogistics");
                    logger.info("添加协商历史:");
                    // History is added only when this call actually changed the row, so a return
                    // closed elsewhere does not get a second entry.
                    if (updateCount > 0) {
                        soReturnDTO.setId(item.getId());
                        soReturnDTO.setUserId(item.getUserId());
                        // 添加一个售后协商信息
                        addSoReturnHandleHistory(soReturnDTO);
                    }
                }
            });
        }
    }

    /**
     * Auto-inspects send-back returns (type RR) that wait for inspection and were created during
     * the last month. A return passes once its consignee time plus the automaticInspectionMinutes
     * of its config lies before now. It is then checked with inspection result 1 and an actual
     * refund equal to the applied amount. A failure on one return is logged and the loop
     * continues.
     */
    public void doAutoReturnSign(Map<String, String> paramMap) throws Exception {
        XxlJobLogger.log("进入方法");
        logger.info("doAutoReturnSign执行");

        //设置时间范围，防止一次查询数量过大 一个月
        Calendar nowTime = Calendar.getInstance();
        Date endTime = nowTime.getTime();
        nowTime.add(Calendar.MONTH, -1);
        Date startTime = nowTime.getTime();
        //配置 物流寄回（type:RR） + 待验货（returnStatus:TO_CHECK）
        SoReturnVO soReturnVo = new SoReturnVO();
        //退货
        soReturnVo.setType(ReturnConstant.RETURN_TYPE_RR);
        //待验货
        soReturnVo.setReturnStatus(ReturnConstant.RETURN_STATUS_TO_CHECK);
        // Selects only the columns copied into the DTO below, including consigneeCreateTime, which
        // sets the inspection deadline.
        QueryParam params = new Q().selects("id", "applyReturnAmount", "orderCode", "parentOrderCode", "returnStatus", "type", "sysSource", "consigneeCreateTime", "outReturnCode")
                .eq("type", soReturnVo.getType())
                .eq("returnStatus", soReturnVo.getReturnStatus())
                .gt("createTime", startTime)
                .lt("createTime", endTime);
        int size = 100;
        String sizeKey = "size";
        if (paramMap.containsKey(sizeKey)) {
            size = Integer.parseInt(paramMap.get(sizeKey));
        }
        Integer count = soReturnMapper.count(params);
        if (count == null || count == 0) return;
        // Uses the same ceiling page count as the close flow: 101 rows at size 100 give 2 pages,
        // read as page 2 and then page 1.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
        for (int j = page; j >= 1; j--) {
            // Limits the next query, listPO, to page j without a count query.
            PageHelper.startPage(j, size, false);
            List<SoReturnPO> returnList = soReturnService.listPO(params);
            XxlJobLogger.log("查询要验证的包裹" + returnList);
            logger.info("限时自动签收售后单信息:" + JsonUtils.objectToJsonString(returnList));
            for (SoReturnPO item : returnList) {
                logger.info("售后单:" + JsonUtils.objectToJsonString(item));
                //获取 自动验货时间
                SoAutoConfigPO config = soAutoConfigService.getSoAutoConfig(3, item.getType(), item.getSysSource());
                logger.info("售后单配置:" + JsonUtils.objectToJsonString(config));
                if (config == null) {
                    continue;
                }
                //物流时间+自动验货时间<当前时间   表明是 到验货时间了
                if (item.getConsigneeCreateTime() != null && !StringUtils.isEmpty(config.getAutomaticInspectionMinutes())) {
                    // For example, a consignee time of 10:00 with 1440 minutes makes the return
                    // due once now is past 10:00 the next day. A non-numeric minutes value throws
                    // out of the method.
                    if (DateUtils.addTime(item.getConsigneeCreateTime(), Calendar.MINUTE, Integer.valueOf(config.getAutomaticInspectionMinutes())).before(DateUtils.nowDate())) {
                        XxlJobLogger.log("开始进行数据渲染" + item);
                        //判断符合验货
                        item.setInspectionResult(1);

                        //属性复制 自动验货
                        SoReturnDTO dto = new SoReturnDTO();
                        BeanUtils.copyProperties(item, dto);
                        // The actual refund is taken as the full applied amount of the return.
                        dto.setActualReturnAmount(item.getApplyReturnAmount());
                        //系统验货
                        dto.setServiceReturnReason("系统验货");
                        dto.setInspectionDesc("系统验货");
                        dto.setInspectionDate(new Date());
                        dto.setInspectionResult(1);
                        dto.setOperationUser("admin_auto");
                        logger.info("更新售后单:" + JsonUtils.objectToJsonString(dto));
                        try {
                            // Errors are caught per return, so the remaining returns on the page
                            // are still processed.
                            soReturnService.checkGoodsWithTx(dto);
                        } catch (Exception e) {
                            logger.info("doAutoReturnSign执行失败:{}", dto.getReturnCode(), e);
                            XxlJobLogger.log("doAutoReturnSign执行失败:{}", dto.getReturnCode(), e);
                        }
                        XxlJobLogger.log("自动验收包裹成功");
                    }
                }else {
                    logger.info("SoReturnOrderAutoPassJob---item.getConsigneeCreateTime()=" + item.getConsigneeCreateTime() + "---config.getAutomaticInspectionMinutes()=" + config.getAutomaticInspectionMinutes() + "为空");
                }
            }

        }
    }

    /**
     * Loads every config row of the given type, with no channel or deletion filter, and passes the
     * list, possibly empty, to the consumer in the same thread.
     */
    private void doExecute(Integer type, Consumer<List<SoAutoConfigVO>> consumer) {
        QueryParam q = new Q();
        q.eq("type", type);
        List<SoAutoConfigVO> list = this.soAutoConfigService.list(q);
        consumer.accept(list);
    }

    /**
     * Unpaid orders are aged by createTime.
     */
    private void doCancel(List<SoAutoConfigVO> list, Map<String, String> paramMap, int modTotal, int modIndex) {
        matchHandleListByPage(list, paramMap, 0, "createTime", modTotal, modIndex);
    }

    /**
     * Signing ages orders by orderLogisticsTime.
     */
    private void doSign(List<SoAutoConfigVO> list, Map<String, String> paramMap, int modTotal, int modIndex) {
        matchHandleListByPage(list, paramMap, 1, "orderLogisticsTime", modTotal, modIndex);
    }

    /**
     * Completion ages orders by orderReceiveDate.
     */
    private void doComplete(List<SoAutoConfigVO> list, Map<String, String> paramMap, int modTotal, int modIndex) {
        matchHandleListByPage(list, paramMap, 2, "orderReceiveDate", modTotal, modIndex);
    }

    /**
     * Copies each config's channel list and trigger minutes into a finance auto-refund request and
     * sends it through SoaSdk. This job selects no refunds itself, and the result is only logged.
     * An empty config list still sends a request, carrying an empty list.
     */
    private void doAutoRefund(List<SoAutoConfigVO> list, int modTotal, int modIndex) {
        logger.debug("调用autoRefund开始{}");
        RefundAutoRefundRequest request = new RefundAutoRefundRequest();
        List<RefundAutoRefundRequest.SoAutoConfigVO> soAutoConfigVOS = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (SoAutoConfigVO vo : list) {
                RefundAutoRefundRequest.SoAutoConfigVO soAutoConfigVO = new RefundAutoRefundRequest.SoAutoConfigVO();
                soAutoConfigVO.setAppChannels(vo.getAppChannels());
                soAutoConfigVO.setTriggerAfterMinutes(vo.getTriggerAfterMinutes());
                logger.error("渠道{}" + vo.getAppChannels() + "时间{}" + vo.getTriggerAfterMinutes());
                soAutoConfigVOS.add(soAutoConfigVO);
            }
        }
        request.setSoAutoConfigVOS(soAutoConfigVOS);
        // The request actually sent is a fresh instance filled by copyFrom from the one built
        // above.
        Object invoke = SoaSdk.invoke(new RefundAutoRefundRequest().copyFrom(request)); // financeRefundAutoRefund接口调用
        logger.debug("调用financeRefundAutoRefund接口， 结果{}", JSON.toJSONString(invoke));
    }

    /**
     * Runs automatic return audits. matchAllReturnHandleList splits due returns into pass and
     * reject lists. Passes are approved after their pickup flag and consignee address are set, and
     * rejects are refused with fixed reason values. Each return is handled in its own try block,
     * so one failure is logged and the rest still run.
     */
    private void doSoReturnAudit(List<SoAutoConfigVO> list, Map<String, String> param, int modTotal, int modIndex) {
        logger.info("soAutoConfigVO-list：{}，modTotal：{}，modIndex：{}");
        // 匹配到可审核通过的售后单数据列表
        Map<String, List<SoReturnPO>> returnPOMap = matchAllReturnHandleList(list, "createTime", modTotal, modIndex);
        logger.info("售后自动审核数据信息returnPOMap：{}", JSON.toJSONString(returnPOMap));
        //审核通过和驳回的售后单
        List<SoReturnPO> handleList = returnPOMap.get("pass");
        List<SoReturnPO> rejectList = returnPOMap.get("reject");
        //自动通过
        if (CollectionUtils.isNotEmpty(handleList)) {
            for (SoReturnPO srp : handleList) {
                //RE（换货）、RR（退货）售后单需要寄回，去查商家的回件信息赋值给售后单地址
                if (ReturnConstant.RETURN_TYPE_RR.equals(srp.getType()) || ReturnConstant.RETURN_TYPE_RE.equals(srp.getType())) {
                    // Exchange and send-back returns get isPickUp 1; every other type gets 0.
                    srp.setIsPickUp(1);
                    //指定渠道查询商家回件地址
                    if (Objects.equals(srp.getSysSource(), InitializedSoConstant.CHANNEL_CODE_210010) || Objects.equals(srp.getSysSource(), InitializedSoConstant.CHANNEL_CODE_PDD_DF)) {
                        // For the two listed channels, the first refund address from the platform
                        // lookup becomes the consignee address id; an empty lookup leaves the
                        // field unchanged.
                        List<RefundAddressQueryResponse.AddressDTO> addressDTOList = soReturnService.popRefundAddressList(srp.getOrderCode());
                        if (!CollectionUtils.isEmpty(addressDTOList)) {
                            srp.setConsigneeAddressId(addressDTOList.get(0).getRefundAddressId());
                        }
                    }
                } else {
                    srp.setIsPickUp(0);
                }
                logger.info("准备自动审核通过售后单：" + JSON.toJSONString(srp));
                try {
                    // With a store id, the addresses for that id as orgId are fetched, and the
                    // consignee fields are taken from an address of type 1. If several addresses
                    // have type 1, the last one in the list wins.
                    if (srp.getStoreId() != null) {
                        List<OrgAddressQueryResponse> addressList = queryOrgAddress(srp.getStoreId());
                        if (CollectionUtils.isNotEmpty(addressList)) {
                            for (OrgAddressQueryResponse vo : addressList) {
                                String addressType = String.valueOf(vo.getAddressType());
                                //type为1的地址，获取组装sop消息体中的商家地址信息
                                if ("1".equals(addressType)) {
                                    srp.setConsigneeProvince(vo.getProvinceName());
                                    srp.setConsigneeCity(vo.getCityName());
                                    srp.setConsigneeCounty(vo.getRegionName());
                                    srp.setConsigneeAddress(vo.getDetailAddress());
                                    srp.setConsigneeName(vo.getContactPerson());
                                    srp.setConsigneeMobile(vo.getContactTelephone());
                                }
                            }
                        }
                    }
                    // The audit runs inside the same try as the address lookups, so a failed
                    // lookup also skips approving this return.
                    soReturnService.auditReturnPassedWithTx(srp);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("售后单[" + srp.getReturnCode() + "]自动审核失败", e);
                }
            }
        }
        //自动驳回
        if (CollectionUtils.isNotEmpty(rejectList)) {
            for (SoReturnPO srp : rejectList) {
                logger.info("准备自动审核驳回售后单：" + JSON.toJSONString(srp));
                try {
                    AuditReturnApplyRequestDTO auditReturnApplyRequestDTO = new AuditReturnApplyRequestDTO();
                    // The reject request is built from the return id and order code, then
                    // getAllReturnData expands it before the not-pass call, which gets null as its
                    // second argument.
                    auditReturnApplyRequestDTO.setReturnId(srp.getId());
                    auditReturnApplyRequestDTO.setOrderCode(srp.getOrderCode());
                    auditReturnApplyRequestDTO.setAuditReason("自动审核驳回");
                    auditReturnApplyRequestDTO.setOrderRefuseReason("11064");
                    auditReturnApplyRequestDTO.setOperationUser("admin_auto");
                    auditReturnApplyRequestDTO.setOperationType(1);
                    soReturnService.auditReturnApplyNotPassAllWithTx(soReturnService.getAllReturnData(auditReturnApplyRequestDTO), null);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("售后单[" + srp.getReturnCode() + "]自动审核失败", e);
                }
            }
        }
    }


    /**
     * Closes presale orders whose presell end time passed within the last month while the order,
     * from the presale source, is still to-pay with only part paid. Rows are paged from last to
     * first with the size parameter. Each order is cancelled with closed status and the
     * timeout-unpaid reason. There is no per-order catch, so an exception from one cancel ends the
     * method and leaves the remaining rows for a later run.
     */
    private void doCancelPresell(Map<String, String> param, int modTotal, int modIndex) {
        logger.info("doCancelPresell执行");
        //设置时间范围，防止一次查询数量过大 一个月
        Calendar nowTime = Calendar.getInstance();
        nowTime.add(Calendar.MONTH, -1);
        Date startTime = nowTime.getTime();

        // Joins presale rows to orders on orderCode so the order's source, status and payment
        // status can be filtered together with the presell end time.
        EntityQueryParam presellQuery = new EQ(SoPresellPO.class, "sp")
                .selects("orderCode", "returnOffsetFlag")
                .join(new EQ(SoPO.class, "s"))
                .on("orderCode", "orderCode")
                .get()
                // 预售结束时间在当前时间之前
                .lt("sp.presellEndTime", new Date())
                //预售结束时间在一个月之内
                .gt("sp.presellEndTime", startTime)
                // 定金预售
                .eq("s.orderSource", SoConstant.ORDER_SOURCE_PRESELL)
                // 待付款
                .eq("s.orderStatus", OrderStatus.TO_PAY.getCode())
                // 部分支付
                .eq("s.orderPaymentStatus", SoConstant.PAYMENT_STATUS_PARTPAY);
        // Sharding adds its id-modulo condition to this joined query.
        applySharding(presellQuery, modTotal, modIndex);

        int size = 100;
        String sizeKey = "size";
        // The empty map from parseParam simply lacks the key, which keeps size at 100.
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        Integer count = soPresellMapper.count(presellQuery);
        if (count == null || count == 0) return;
        // Ceiling division as in the return flows; for example, 30 rows at size 100 give one page.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
        for (int j = page; j >= 1; j--) {
            PageHelper.startPage(j, size, false);
            List<SoPresellPO> partPayPresellOrders = soPresellService.listPO(presellQuery);
            // Each presale row yields one cancel; the order is not reloaded, and only orderCode
            // and returnOffsetFlag come from the query.
            for (SoPresellPO soPresell : partPayPresellOrders) {
                logger.info("准备自动取消订单：" + soPresell.getOrderCode());
                SoDTO dto = new SoDTO();
                // 订单取消原因（列表）CONFIG-SYSTEM-ITEM-CSWZF
                dto.setOrderCancelReasonId(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode());
                //查询原因
                if (MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + "")) {
                    // The reason text comes from REASON_DETAIL_MAP, keyed by the code as a string;
                    // the enum message is the fallback when the map lacks the key.
                    dto.setOrderCsCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                    dto.setDefineCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                } else {
                    dto.setDefineCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                    dto.setOrderCsCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                }
                dto.setOrderStatus(OrderStatus.CLOSED.code);
                dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_CODE_21);
                dto.setOrderCode(soPresell.getOrderCode());
                dto.setOrderCancelDate(new Date());
                // This overwrites the defineCancelReason set above, so in this method the stored
                // define reason is the timeout-unpaid description.
                dto.setDefineCancelReason(OrderCancelledEnum.ORDER_CANCELLED_TIMEOUT_UNPAY.getDesc());
                // The last flag of the cancel call that follows is true only when the presale
                // row's returnOffsetFlag equals flag 1.
                dto.setIsCancelled(1);
                //预售单定时任务 自动取消订单，按预售单的退款冲抵标识处理
                soService.cancelOrderWithTx(dto, true, SoPresellDict.PRESELL_RETURN_OFFSET_FLAG_1.equals(soPresell.getReturnOffsetFlag()));
            }
        }
    }


    /**
     * Runs up to three searches for each config. Auto-pass runs when triggerAfterMinutes is set
     * and autoRejectStatus is 0. Reject-after-sign and reject-before-sign each run when their
     * minutes are set and autoRejectStatus is 1. Each search covers returns whose time field lies
     * between six months ago and now minus the configured minutes. Results from all configs
     * collect into the same two lists, returned under the keys pass and reject.
     */
    private Map<String, List<SoReturnPO>> matchAllReturnHandleList(List<SoAutoConfigVO> list, String timeField, int modTotal, int modIndex) {
        Map<String, List<SoReturnPO>> resultMap = new HashMap<>();
        List<SoReturnPO> autoPassList = new ArrayList<>();
        List<SoReturnPO> autoRejectList = new ArrayList<>();
        for (SoAutoConfigVO vo : list) {
            //判断自动通过的情况
            if (!StringUtils.isEmpty(vo.getTriggerAfterMinutes()) && Objects.equals(vo.getAutoRejectStatus(), 0)) {
                Calendar now1 = Calendar.getInstance();
                Calendar now2 = Calendar.getInstance();
                now2.add(Calendar.MONTH, -6);
                Date subTime2 = now2.getTime();

                // A value of 0 leaves the upper bound at now, so every matching pending return in
                // the six-month window is due.
                if(!vo.getTriggerAfterMinutes().equals("0")) {
                    //零点不做修改
                    now1.add(Calendar.MINUTE, Integer.valueOf(vo.getTriggerAfterMinutes()) * -1);
                }
                Date subTime1 = now1.getTime();
                handleSoReturnList(subTime1, subTime2, vo, autoPassList, autoRejectList, modTotal, modIndex, timeField, 0);
            }

            //判断自动驳回的情况 已签收状态超时自动驳回
            if (!StringUtils.isEmpty(vo.getSignRejectMinutes()) && Objects.equals(vo.getAutoRejectStatus(), 1)) {
                Calendar now1 = Calendar.getInstance();
                Calendar now2 = Calendar.getInstance();
                now2.add(Calendar.MONTH, -6);
                Date subTime2 = now2.getTime();

                // For example, signRejectMinutes 1440 at 12:00 matches returns whose time field is
                // before 12:00 the previous day; a non-numeric value throws NumberFormatException
                // out of the whole audit run.
                now1.add(Calendar.MINUTE, Integer.valueOf(vo.getSignRejectMinutes()) * -1);
                Date subTime1 = now1.getTime();

                handleSoReturnList(subTime1, subTime2, vo, autoPassList, autoRejectList, modTotal, modIndex, timeField, 1);
            }

            //判断自动驳回的情况 未签收状态超时自动驳回
            if (!StringUtils.isEmpty(vo.getNotSignRejectMinutes()) && Objects.equals(vo.getAutoRejectStatus(), 1)) {
                Calendar now1 = Calendar.getInstance();
                Calendar now2 = Calendar.getInstance();
                now2.add(Calendar.MONTH, -6);
                Date subTime2 = now2.getTime();

                now1.add(Calendar.MINUTE, Integer.valueOf(vo.getNotSignRejectMinutes()) * -1);
                Date subTime1 = now1.getTime();

                handleSoReturnList(subTime1, subTime2, vo, autoPassList, autoRejectList, modTotal, modIndex, timeField, 2);
            }
        }
        resultMap.put("pass", autoPassList);
        resultMap.put("reject", autoRejectList);
        return resultMap;
    }

    /*
    type 0：自动通过 1：签收后自动驳回 2：未签收自动驳回
     */
    private void handleSoReturnList(Date subTime1, Date subTime2, SoAutoConfigVO configVO, List<SoReturnPO> autoPassList, List<SoReturnPO> autoRejectList, int modTotal, int modIndex, String timeField, int type) {
        // 限制时间范围查询
        EntityQueryParam returnQuery = new EQ(SoReturnPO.class, "a")
                .eq("type", configVO.getReturnType())
                .eq("returnStatus", ReturnConstant.RETURN_STATUS_TO_AUDIT)
                .lt(timeField, subTime1)
                .gt(timeField, subTime2)
                .selects("id", "orderCode",
                        "returnCode", "type", "merchantId",
                        "goodsReturnType", "storeId", "sysSource"
                        , "isPickUp","isLockOrder","isAllReturn").withSkipNullValueFilter(true);


        // The order-side query is kept in its own variable so order status filters can be added
        // after the join is declared. The return query takes pending-audit returns of the config's
        // return type within the caller's time window. type 0 fills the pass list, and types 1 and
        // 2 fill the reject list.
        EntityQueryParam soJoinQuery = new EQ(SoPO.class, "b");
        returnQuery
                // 关联订单表查询等于当前状态订单
                .join(soJoinQuery)
                .on("orderCode", "orderCode");

        //type == 0 表示自动审核

        //仅退款类型只处理未发货的订单
        if (type == 0 && Objects.equals(configVO.getReturnType(), String.valueOf(ReturnConstant.RETURN_TYPE_RO))) {
            // For refund-only configs in the pass search, the order status code must be below
            // DELIVERED.
            soJoinQuery.lt("orderStatus", OrderStatus.DELIVERED.code);
        }
        //type == 1 表示签收后自动拒绝申请
        if (type == 1) {
            // Reject-after-sign matches orders that are SIGNED or COMPLETED.
            soJoinQuery.in("orderStatus", new Integer[]{OrderStatus.SIGNED.code, OrderStatus.COMPLETED.code});
        }
        //type == 2 表示未签收自动拒绝申请
        if (type == 2) {
            // Reject-before-sign matches only DELIVERED orders.
            soJoinQuery.in("orderStatus", new Integer[]{OrderStatus.DELIVERED.code});
        }

        // Sharding filters on the return id.
        applySharding(returnQuery, modTotal, modIndex);
        String appChannels = configVO.getAppChannels();
        //过滤字符串查询
        logger.info("售后自动审核查询soAutoConfigVO：{}", JSON.toJSONString(configVO));
        // A config without channels yields nothing; otherwise the return channel must equal the
        // whole appChannels string.
        if (StringUtils.isEmpty(appChannels)) {
            logger.info("售后自动审核查询渠道配置为空");
            return;
        } else {
            returnQuery.eq("sysSource", appChannels);
        }
        //不能自动通过的仓库
        String storeIds = OrderDictUtils.getCodeName("SO_RETURN_NOT_AUTO_AUDIT", "storeIds");
        // Store ids in the dictionary entry SO_RETURN_NOT_AUTO_AUDIT, key storeIds, separated by
        // commas, are excluded from all three searches, rejects included.
        if (StrUtil.isNotBlank(storeIds)) {
            returnQuery.notIn("storeId", Arrays.asList(storeIds.split(",")));
        }

        // All matches are loaded at once, without paging.
        List<SoReturnPO> returnList = soReturnService.listPO(returnQuery);
        logger.info("售后自动审核查询到售后信息returnList.size为：{}", returnList.size());

        SoPO soPO = null;
        EntityQueryParam soQueryParam = null;
        for (SoReturnPO po : returnList) {
            logger.info("订单编号为：{}，售后编号为：{}，售后类型为：{}，渠道编码为：{},type：{}，po完整信息为：{},appChannels：{}", po.getOrderCode(), po.getReturnCode(),
                    po.getType(), po.getSysSource(), type, JSON.toJSONString(po), appChannels);
            if (type == 0) {
                // Refund-only returns pass only after the checks below; other return types pass as
                // soon as the query finds them.
                if (Objects.equals(po.getType(), ReturnConstant.RETURN_TYPE_RO)) {
                    //增加是否部分退款不处理
                    if (Objects.equals(po.getIsAllReturn(), 0) && Objects.equals(configVO.getPartReturnStatus(), 0)) {
                        // Skips partial refunds (isAllReturn 0) when the config's partReturnStatus
                        // is 0.
                        continue;
                    }
                    // isLockOrder 1 passes the return at once and -1 skips it, both without the
                    // order lookup that follows.
                    if(Objects.equals(po.getIsLockOrder(),1)){
                        autoPassList.add(po);
                        continue;
                    }else  if(Objects.equals(po.getIsLockOrder(),-1)){
                        continue;
                    }
                    //供应链订单 且同步成功单不能自动审核，需要手动审核
                    soQueryParam = new EQ(SoPO.class).selects("orderStatus", "pushSource", "syncFlag").eq("orderCode", po.getOrderCode());
                    soPO = soService.getPO(soQueryParam);
                    if ((Objects.equals(soPO.getPushSource(), PushSourceEnum.PUSH_SOURCE_CKERP.getCode()) || Objects.equals(soPO.getPushSource(), PushSourceEnum.PUSH_SOURCE_HJERP.getCode()))
                        && !Objects.isNull(soPO.getSyncFlag()) && Objects.equals(soPO.getSyncFlag(), 1)) {
                        continue;
                    }
                    autoPassList.add(po);

                } else {
                    autoPassList.add(po);
                }
            }
            // The reject searches keep only returns of type RD; returns of other types found by
            // the query are dropped.
            if (type == 1 || type == 2) {
                logger.info("订单编号为：{}，售后编号为：{},type：{}", po.getOrderCode(), po.getReturnCode(), type);
                if (Objects.equals(po.getType(), ReturnConstant.RETURN_TYPE_RD)) {
                    autoRejectList.add(po);
                }
            }
        }
    }

    /**
     * Adds the condition id % modTotal = modIndex when there is more than one shard; for example,
     * modTotal 4 with modIndex 1 keeps ids 1, 5, 9 and so on. With one shard no filter is added.
     */
    private void applySharding(AbstractFilterParam<?> queryParam, int modTotal, int modIndex) {
        if (modTotal > 1) {
            queryParam.eq("${id} % " + modTotal, modIndex);
        }
    }

    /**
     * 添加协商历史
     *
     * @param po
     */
    public void addSoReturnHandleHistory(SoReturnDTO po) {
        // Writes one negotiation history row for the return code, carrying the fixed text 买家取消了退款
        // (the buyer cancelled the refund). The record user is copied from the first existing
        // history row of that return when there is one; otherwise those fields stay unset. Only
        // the return code of the argument is read.
        SoReturnHandleHistoryPO insetPO = new SoReturnHandleHistoryPO();

        //判断是否已经添加过记录
        List<SoReturnHandleHistoryVO> historyPOList = soReturnHandleHistoryService.list(new Q().eq("returnCode", po.getReturnCode()));
        //如果有记录，添加协商记录只获取第一条数据，需要用它的创建人信息
        if (CollectionUtils.isNotEmpty(historyPOList)) {
            SoReturnHandleHistoryVO soReturnHandleHistoryVO = historyPOList.get(0);
            insetPO.setRecordUserId(soReturnHandleHistoryVO.getRecordUserId());
            insetPO.setRecordUserName(soReturnHandleHistoryVO.getRecordUserName());
            insetPO.setRecordUserPicUrl(soReturnHandleHistoryVO.getRecordUserPicUrl());
        }
        insetPO.setReturnCode(po.getReturnCode());
        insetPO.setRecordDate(new Date());
        //协商历史的内容
        List<String> contentList = new ArrayList<>();
        String content = "";
        content = "买家取消了退款";
        contentList.add(content);
        // The content is stored as a JSON array of strings, here with a single element.
        insetPO.setRecordContent(JSON.toJSONString(contentList));
        soReturnHandleHistoryService.addWithTx(insetPO);
    }

    /**
     * 查询商家地址
     *
     * @param orgId
     * @return
     */
    private List<OrgAddressQueryResponse> queryOrgAddress(Long orgId) {
        // Passes the given id as orgId and returns the SOA result unchanged; the list can hold
        // addresses of several types.
        OrgAddressQueryRequest req = new OrgAddressQueryRequest();
        req.setOrgId(orgId);
        List<OrgAddressQueryResponse> list = SoaSdk.invoke(req); // 查询商家地址
        return list;
    }

    /**
     * Shared paging loop for order timeouts: type 0 cancels unpaid orders, 1 signs, 2 completes
     * and 4 cancels unaccepted orders. For each config, the deadline is now minus
     * triggerAfterMinutes, and orders whose time field lies between one month before the deadline
     * and the deadline are counted. They are read page by page from the last offset, filtered in
     * memory to the config's channel and then acted on by type. Order source and payment type come
     * from the config.
     */
    private void matchHandleListByPage(List<SoAutoConfigVO> list, Map<String, String> paramMap, int type, String timeField, int modTotal, int modIndex) {
        logger.info("type ----" + type + "---timeField---------" + timeField + " ----modTotal----+ " + modTotal + " ----modIndex----+ " + modIndex);
        int pageSize = 100;
        String sizeKey = "size";
        if (paramMap.containsKey(sizeKey)) {
            pageSize = Integer.parseInt(paramMap.get(sizeKey));
        }

        for (SoAutoConfigVO vo : list) {
            Calendar nowTime = Calendar.getInstance();
            // For example, 30 minutes at 12:00 puts the deadline at 11:30. The month is then
            // subtracted from the same calendar, so the window starts one month before 11:30, not
            // one month before now.
            nowTime.add(Calendar.MINUTE, Integer.valueOf(vo.getTriggerAfterMinutes()) * -1);
            Date subTime = nowTime.getTime();
            //设置时间范围，防止一次查询数量过大 一个月
            nowTime.add(Calendar.MONTH, -1);
            Date startTime = nowTime.getTime();
            QueryParam q = new Q("id", "orderCode", "sysSource", "storeId", "outOrderCode", "serBizNo", "serProdNo","orderType")
                    .withSkipNullValueFilter(true)
                    .eq("orderSource", vo.getOrderSource())
                    .eq("orderPaymentType", vo.getPaymentType())
                    .lt(timeField, subTime)
                    .gt(timeField, startTime);
            logger.info("间隔时间----" + vo.getTriggerAfterMinutes() + "---subTime---------" + subTime);
            // Types other than 0 match the config's orderTriggerStatus; type 0 ignores it and uses
            // fixed prepay, leaf and to-pay conditions.
            if (type != 0) {
                q.eq("orderStatus", vo.getOrderTriggerStatus());
            } else {
                //待付款所有单后续定时任务取消
                q.eq("orderPaymentStatus", SoConstant.PAYMENT_STATUS_PREPAY)
                        .eq("isLeaf", 1)
                        .eq("orderStatus", OrderStatus.TO_PAY.code);
            }
            applySharding(q, modTotal, modIndex);
            // The count uses the same filters as the list, including the shard filter, so the
            // offsets line up with the rows the list can return.
            int count = soMapper.count(q);
            // Offset of the last page: 200 rows at size 100 give (199 / 100) * 100 = 100, so
            // offsets 100 and 0 are read.
            int pageCursor = count > 0 ? (count - 1) / pageSize * pageSize : 0;
            if (count > 0) {
                // Pages by row offset from the last page back to the first, so rows that leave
                // the query do not shift pages still to be read. For example, 250 rows at size
                // 100 are read at offsets 200, 100 and 0.
                do {
                    List<SoPO> handleList = Lists.newArrayList();
                    // offsetPage applies to the next list query, and false skips PageHelper's own
                    // count.
                    PageHelper.offsetPage(pageCursor, pageSize, false);
                    List<SoPO> soList = soMapper.list(q);
                    // The cursor moves before processing; the loop ends after the page at offset 0
                    // has driven it negative.
                    pageCursor -= pageSize;

                    //找到订单签收后 过滤订单
                    if (type == 1) {
                        // Only for signing: orders need a channel and an order type, order type
                        // 105 is kept only for channels in SERIVCE_ORDER_CHANNEL, and other order
                        // types only for channels outside it.
                        soList = soList.stream()
                                .filter(order -> !StringUtils.isEmpty(order.getSysSource()) && !Objects.isNull(order.getOrderType()))
                                .filter(order -> (InitializedSoConstant.SERIVCE_ORDER_CHANNEL.contains(order.getSysSource()) && Objects.equals(order.getOrderType(), 105)) || (!InitializedSoConstant.SERIVCE_ORDER_CHANNEL.contains(order.getSysSource()) && !Objects.equals(order.getOrderType(), 105)))
                                .collect(Collectors.toList());
                    }
                    //过滤掉非当前appchannels的订单数据
                    for (SoPO so : soList) {
                        // The query has no channel filter, so orders of other channels come back
                        // and are dropped here; a page can end with nothing to do.
                        if (!StringUtils.isEmpty(so.getSysSource()) && Objects.equals(so.getSysSource(), vo.getAppChannels())) {
                            handleList.add(so);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(handleList)) {
                        //自动完成
                        if (Objects.equals(2, type)) {
                            // A set removes duplicate order codes. Orders with any return whose
                            // status is not audit-rejected, check-rejected, closed or completed
                            // are then removed, and all remaining orders are completed in one
                            // call.
                            Set<String> orderCodes = handleList.stream().map(SoPO::getOrderCode).collect(Collectors.toSet());
                            //验证售后单是否存在
                            List<String> returnPendingOrders = soReturnMapper.list(new Q("orderCode")
                                    .in("orderCode", orderCodes)
                                    .neq("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_REJECT)
                                    .neq("returnStatus", ReturnConstant.RETURN_STATUS_CHECK_REJECT)
                                    .neq("returnStatus", ReturnConstant.RETURN_STATUS_CLOSED)
                                    .neq("returnStatus", ReturnConstant.RETURN_STATUS_COMPLETED)).stream().map(SoReturnPO::getOrderCode).collect(Collectors.toList());
                            //剔除存在待处理售后单的订单
                            if (CollectionUtils.isNotEmpty(returnPendingOrders)) {
                                orderCodes.removeAll(returnPendingOrders);
                            }
                            // When every order on the page has an open return, nothing is updated.
                            if (CollectionUtils.isNotEmpty(orderCodes)) {
                                logger.info("准备自动完成订单：" + JSONObject.toJSONString(orderCodes));
                                orderStatusService.updateByCodeListWithTx(OrderStatus.COMPLETED, ImmutableList.copyOf(orderCodes));
                            }
                        }
                        if (Objects.equals(0, type)) {
                            for (SoPO so : handleList) {
                                try {
                                    // The page query selected only a few columns, so the full
                                    // order is reloaded before it is copied into the cancel DTO.
                                    so = soService.getPO(new Q().eq("orderCode", so.getOrderCode()));
                                    logger.info("准备自动取消订单：" + so.getOrderCode());
                                    SoDTO dto = BeanUtils.copyProperties(so, SoDTO.class);
                                    // 超时未支付
                                    dto.setOrderCancelReasonId(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode());
                                    //查询原因
                                    if (MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + "")) {
                                        dto.setOrderCsCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                                        dto.setDefineCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                                    } else {
                                        dto.setDefineCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                                        dto.setOrderCsCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                                    }
                                    //到已关闭
                                    dto.setOrderStatus(OrderStatus.CLOSED.code);
                                    dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_CODE_21);
                                    dto.setOrderCancelDate(new Date());
                                    dto.setIsCancelled(1);
                                    // A message is pushed for the order only after the cancel
                                    // returns; any failure is printed and the next order
                                    // continues.
                                    soService.cancelOrderWithTx(dto, true, true);
                                    messageCenterManageService.pushMessage(so.getOrderCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // For signing, ZHONGAN channel orders go straight to COMPLETED with
                        // orderCompleteDate set, and the rest are marked SIGNED. MAYI channel
                        // orders are signed with the rest and then passed to mayiComplete.
                        if (Objects.equals(1, type)) {
                            logger.info("准备自动签收订单：" + JSONObject.toJSONString(handleList.stream().map(SoPO::getOrderCode).collect(Collectors.toList())));

                            //众安渠道直接完成
                            List<SoPO> zhonganList = new ArrayList<>();

                            //对于蚂蚁渠道，自动完成时，需要给渠道发消息，但是自动签收时，不需要给渠道发消息。所以对于蚂蚁渠道此时进行区分

                            List<SoPO> mayiList = new ArrayList<>();

                            for(SoPO soPO : handleList){
                                if(InitializedSoConstant.ZHONGAN_CHANNELS.contains(soPO.getSysSource()))
                                    zhonganList.add(soPO);
                                if(InitializedSoConstant.MAYI_CHANNELS.contains(soPO.getSysSource()))
                                    mayiList.add(soPO);
                            }

                            Map<String, Object> updates = new HashMap<>();
                            // This completion date is used only for the ZHONGAN update below.
                            updates.put("orderCompleteDate", com.calvatro.util.date.DateUtils.date2Str(new Date()));
                            // Removing the ZHONGAN orders here keeps them out of the SIGNED
                            // update.
                            handleList.removeAll(zhonganList);


                            if (CollectionUtils.isNotEmpty(handleList))
                                orderStatusService.updateByCodeListWithTx(OrderStatus.SIGNED, handleList.stream().map(SoPO::getOrderCode).collect(Collectors.toList()));

                            //蚂蚁，需要自动完成
                            if(CollectionUtils.isNotEmpty(mayiList))
                                popClientService.mayiComplete(mayiList);

                            if (CollectionUtils.isNotEmpty(zhonganList)) {
                                orderStatusService.updateByCodeListWithTx(OrderStatus.COMPLETED, zhonganList.stream().map(SoPO::getOrderCode).collect(Collectors.toList()), updates);
                            }

                        }
                        //超时未接单自动取消
                        if (Objects.equals(4, type)) {
                            // Follows the same steps as the unpaid cancel above, but with the
                            // SJCSWJDQX reason and ORDER_CANCEL_TYPE_CONFIRMTIMEOUT as cancel
                            // type.
                            for (SoPO so : handleList) {
                                try {
                                    so = soService.getPO(new Q().eq("orderCode", so.getOrderCode()));
                                    logger.info("准备自动取消订单：" + so.getOrderCode());
                                    SoDTO dto = BeanUtils.copyProperties(so, SoDTO.class);
                                    dto.setOrderCancelReasonId(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX.getCode());
                                    //查询原因
                                    if (MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX.getCode() + "")) {
                                        dto.setOrderCsCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX.getCode() + ""));
                                        dto.setDefineCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX.getCode() + ""));
                                    } else {
                                        dto.setDefineCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX.getMsg());
                                        dto.setOrderCsCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX.getMsg());
                                    }
                                    //到已关闭
                                    dto.setOrderStatus(OrderStatus.CLOSED.code);
                                    dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_CODE_21);
                                    dto.setOrderCancelDate(new Date());
                                    dto.setIsCancelled(1);
                                    // In this class only this path sets orderCancelType on the
                                    // cancel DTO.
                                    dto.setOrderCancelType(OmsEnums.ORDER_CANCEL_TYPE_CONFIRMTIMEOUT.getCode());
                                    soService.cancelOrderWithTx(dto, true, true);
                                    messageCenterManageService.pushMessage(so.getOrderCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                } while (pageCursor >= 0);
            }
        }
    }
}
