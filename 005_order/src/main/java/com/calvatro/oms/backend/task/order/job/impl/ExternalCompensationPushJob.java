/*
 * Replays stored HTTP request tasks that are not deleted and whose last status is not 1, posting
 * each task's saved JSON body to its saved URL with a token fetched once per run.
 * doExecuteOnCompanyId pages through these tasks, decides per task whether it still needs pushing,
 * and calls mdtPush for those that do. Each push writes a log row, and the number of log rows for
 * a task is its attempt count, which is checked against the task's upper limit.
 * updateOpenapiRequestTask then writes status, request time and deleted flag back, so tasks that
 * succeed, reach their limit or need no push drop out of later runs.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.order.mapper.OpenapiRequestTaskLogMapper;
import com.calvatro.oms.backend.order.mapper.OpenapiRequestTaskMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.OpenapiRequestTaskLogPO;
import com.calvatro.oms.backend.order.model.po.OpenapiRequestTaskPO;
import com.calvatro.oms.backend.order.service.MdtClientService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.third.auth.service.auth.api.configure.properties.MenDianTongProperties;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.stereotype.Component;

/**
 * 门店通补偿任务推送
 */
@JobHandler("externalCompensationPushJob")
@Component
public class ExternalCompensationPushJob extends BaseOrderJob {

    @Resource
    private OpenapiRequestTaskMapper openapiRequestTaskMapper;

    @Resource
    private OpenapiRequestTaskLogMapper openapiRequestTaskLogMapper;

    @Resource
    private MdtClientService mdtClientService;

    @Resource
    private SoReturnMapper soReturnMapper;

    @Resource
    private MenDianTongProperties menDianTongProperties;


    @Override
    protected void doExecuteOnCompanyId(Long aLong, Map<String, String> param, int modTotal, int modIndex) throws Exception {

        logger.info("externalCompensationPushJob start.... executeTime:{} ", DateUtil.now());

        // The token is fetched once before paging and reused for every task in this run.
        String token = mdtClientService.getToken();

        int size = 100;
        String sizeKey = "size";
        // The size parameter replaces the default page size of 100. A non-numeric value throws
        // before any query runs.
        if(param.containsKey(sizeKey)){
            size = Integer.parseInt(param.get(sizeKey));
        }
        QueryParam queryParam = new Q().eq("isDeleted", 0).neq("lastRequestStatus",1).selectAll();
        // When sharded, each instance takes only the ids where id mod modTotal equals modIndex.
        // For example, with modTotal 3 and modIndex 1 it takes ids 1, 4, 7 and so on.
        if (modTotal > 1) {
            queryParam.eq("${id} % " + modTotal, modIndex);
        }
        //根据条件查询需要推送的补偿任务记录数
        Integer count = openapiRequestTaskMapper.count(queryParam);
        if (Objects.isNull(count) || count == 0) {
            return;
        }

        // Rounding mode 2 on divide is ceiling, applied at count's scale 0, so 250 tasks at 100
        // per page give 3 pages. setScale then leaves that value unchanged.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), 2).setScale(0, 0).intValue();

        List<OpenapiRequestTaskPO> needPusList = null;
        Map<String, String> pushMdtResultMap = null;
        JSONObject jsonObject = null;
        Integer taskExcuteCount = null;

        // Pages run from last to first, so rows leaving the filtered set do not shift unread pages.
        for (int j = page; j >= 1; j--) {
            PageHelper.startPage(j, size, false);
            //根据条件查询需要推送的补偿任务记录
            needPusList = openapiRequestTaskMapper.list(queryParam);
            for (OpenapiRequestTaskPO task : needPusList) {
                    //此处url可能为null
                    logger.info("同步门店通 url:{}, 入参：{}", task.getUrl(), task.getRequestParam());
                    // The request parameter should be JSON; a missing or unparsable one is treated
                    // as empty.
                    try {
                        jsonObject = JSON.parseObject(task.getRequestParam());
                    } catch (Exception e) {
                        logger.error("门店通补偿任务taskId=" + task.getId() + ",requestParam parse Exception,", e);
                        jsonObject = null;
                    }
                    jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
                    // requestTime is taken before the push and stored as the task's last request
                    // time on both the success and failure paths.
                    Instant instant = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant();
                    Date requestTime = Date.from(instant);

                    // A task is pushed only for these refund type and status pairs (agree with 2,
                    // reject with 3, cancelRefund with 7) or when its URL contains the configured
                    // order-status update URL. Any other task, including one with a null URL and
                    // none of these pairs, is marked status 3 and deleted.
                    if ((Objects.equals(jsonObject.getString("refundType"),"agree") && Objects.equals(jsonObject.getInteger("refundStatus"), 2))
                            || (Objects.equals(jsonObject.getString("refundType"),"reject") && Objects.equals(jsonObject.getInteger("refundStatus"), 3))
                            || (Objects.equals(jsonObject.getString("refundType"),"cancelRefund") && Objects.equals(jsonObject.getInteger("refundStatus"), 7))
                    || (null != task.getUrl() && task.getUrl().contains(menDianTongProperties.getUpdateOrderStatuUrl()))){
                        // Earlier attempts are counted before this one's log is inserted, plus one
                        // for this attempt.
                        taskExcuteCount = openapiRequestTaskLogMapper.count(new Q().eq("compensationTaskId", task.getId())) + 1;
                        // upperLimit defaults to 3 when unset. With 2 earlier log rows this
                        // attempt is number 3, so a failure now reaches the limit.
                        int upperLimit = task.getUpperLimit() == null ? 3 : task.getUpperLimit();
                        Integer isDeleted = 0;
                        try {
                            LocalDateTime pushHead = LocalDateTime.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
                            // mdtPush catches its own errors, so network or parse failures come
                            // back as state "2" with the exception message as the response body.
                            pushMdtResultMap = mdtPush(task.getUrl(), token, task.getRequestParam());
                        OpenapiRequestTaskLogPO openapiRequestTaskLog = new OpenapiRequestTaskLogPO();
                        openapiRequestTaskLog.setRequestBody(task.getRequestParam());
                        openapiRequestTaskLog.setResponseBody(pushMdtResultMap.containsKey("responseBody") ? pushMdtResultMap.get("responseBody") : null);
                        openapiRequestTaskLog.setCompensationTaskId(task.getId());
                        openapiRequestTaskLog.setCompanyId(CommonConstant.COMPANY_ID);
                        openapiRequestTaskLog.setExecutingState(pushMdtResultMap.containsKey("executingState") ? pushMdtResultMap.get("executingState") : "2");

                        // The execution time is the elapsed milliseconds from pushHead to tail,
                        // which covers only the push and building the log row.
                        LocalDateTime tail = LocalDateTime.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
                        Duration between = Duration.between(pushHead, tail);
                        Date now = Date.from(tail.atZone(ZoneId.systemDefault()).toInstant());
                        openapiRequestTaskLog.setExecutionTime(between.toMillis());
                        openapiRequestTaskLog.setIsDeleted(0);
                        openapiRequestTaskLog.setCreateTime(now);
                        openapiRequestTaskLog.setCreateUserid(SessionHelper.getUserId());
                        openapiRequestTaskLog.setCreateUsername(SessionHelper.getUsername());
                        // The log row is inserted before the task is updated, so if the update
                        // throws, this attempt is still counted on the next run.
                        openapiRequestTaskLogMapper.add(new InsertParam(openapiRequestTaskLog));

                                
                            // A task is deleted once a failed attempt reaches its limit; a
                            // success leaves it undeleted but excluded by the status filter.
                            if (taskExcuteCount >= upperLimit
                                            && "2".equals(openapiRequestTaskLog.getExecutingState())) {
                                isDeleted = 1;
                            }
                                
                        OpenapiRequestTaskPO openapiRequestTask = new OpenapiRequestTaskPO();
                        openapiRequestTask.setLastRequestStatus(openapiRequestTaskLog.getExecutingState());
                        openapiRequestTask.setLastRequestTime(requestTime); //此处时间为任务开始执行的时间
                        openapiRequestTask.setIsDeleted(isDeleted);
                        openapiRequestTask.setUpdateTime(now);
                        openapiRequestTask.setUpdateUserid(SessionHelper.getUserId());
                        openapiRequestTask.setUpdateUsername(SessionHelper.getUsername());
                                // This call is the only write to the task on the success path.
                                // Status "1" removes the task from later queries, and status "2"
                                // keeps it for the next run unless isDeleted was set.
                                updateOpenapiRequestTask(openapiRequestTaskLog.getExecutingState(), requestTime, isDeleted, task.getId());

                        } catch (Exception e) {
                            logger.error("门店通补偿任务taskId=" + task.getId() + ",Exception,", e);
                            //捕获异常，执行次数达到上限则删除任务
                            if (taskExcuteCount >= upperLimit) {
                                isDeleted = 1;
                            }
                            // An exception anywhere in the try is recorded as status "2", and the
                            // task is deleted if this attempt reached the limit. If the failure
                            // happened before the log insert, this attempt is not counted in later
                            // runs.
                            updateOpenapiRequestTask(      "2",requestTime, isDeleted, task.getId());
                        }
                    }
                else {
                    //不需要推送的补偿任务标记为状态3并删除
                    updateOpenapiRequestTask("3",requestTime,   1, task.getId());
                }
                logger.info("补偿完成！ openapiRequestTask表id：{}", task.getId());
            }
        }
        logger.info("externalCompensationPushJob end...");
    }

    /**
     * Builds a new task object that holds only the status, request time, deleted flag, update time
     * and session user, then updates the row matched by taskId.
     */
    void updateOpenapiRequestTask(String lastRequestSatus,Date requestTime,  Integer isDeleted, Long taskId) {
        OpenapiRequestTaskPO openapiRequestTask = new OpenapiRequestTaskPO();
        openapiRequestTask.setLastRequestStatus(lastRequestSatus);
        openapiRequestTask.setLastRequestTime(requestTime);
        openapiRequestTask.setIsDeleted(isDeleted);
        openapiRequestTask.setUpdateTime(new Date());
        openapiRequestTask.setUpdateUserid(SessionHelper.getUserId());
        openapiRequestTask.setUpdateUsername(SessionHelper.getUsername());
        openapiRequestTaskMapper.update(new UpdateParam(openapiRequestTask, true).eq("id", taskId));
    }


    /**
     * 推送门店通方法
     */
    public Map<String, String> mdtPush(String url, String token, String params) {
        String responseBody = null;
        String executingState = "2";
        try {
            // The body is sent as raw JSON with the token in the Authorization header. A null url
            // makes the builder throw, and the catch turns that into state "2".
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            Request request = new Request.Builder().url(url).addHeader("Authorization", token)
                    .post(requestBody).build();
            Response response = new OkHttpClient().newCall(request).execute();
            if (Objects.nonNull(response) && Objects.nonNull(response.body())) {
                String str = response.body().string();
                responseBody = str;
                logger.info("同步门店通 url:{}, 入参：{},返参{}", url, params, str);
                JSONObject jsonObject = JSON.parseObject(str);
                // Only a boolean true in success gives state "1". A reply that is not valid JSON
                // throws and ends in the catch.
                if (jsonObject.containsKey("success") && jsonObject.get("success").equals(true)) {
                    executingState = "1";
                }
            }
        } catch (Exception e) {
            logger.error("补偿任务同步门店通Exception,异常信息为", e);
            // On an exception its message is kept as the response body.
            responseBody = e.getMessage();
        }
        // The map always holds both keys, but responseBody may be null when the response had no
        // body.
        Map<String, String> map = new HashMap<>();
        map.put("responseBody", responseBody);
        map.put("executingState", executingState);
        return map;
    }

}
