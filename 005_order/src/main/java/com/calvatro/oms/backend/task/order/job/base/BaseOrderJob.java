/*
 * Shared base for the order jobs. execute reads the shard count and index from the schedule's
 * attachment, turns the job parameter string into a key-value map with parseParam, and passes both
 * with the company id to the subclass's doExecuteOnCompanyId. A schedule log row is saved through
 * SysScheduleLogService only when that call returns normally. Any exception is logged and
 * swallowed, so the caller never sees a failure.
 */
package com.calvatro.oms.backend.task.order.job.base;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.share.model.po.SysSchedulePO;
import com.calvatro.oms.backend.task.order.job.service.SysScheduleLogService;
import com.calvatro.project.component.sharding.ShardingWrapper;
import com.calvatro.project.support.saas.job.XxlJobHandler;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.core.env.Environment;
import org.springframework.util.StringUtils;

/**
 * 订单相关 Job 基类
 **/
public abstract class BaseOrderJob extends XxlJobHandler<Map<String,String>> {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private SysScheduleLogService sysScheduleLogService;

    @Resource
    protected Environment environment;

    public void execute(SysSchedulePO po) {
        try {
            // With no ShardingWrapper attached, the job runs as a single shard with modCount 1 and
            // modValue 0.
            int modCount = 1;
            int modValue = 0;

            ShardingWrapper shardingWrapper = (ShardingWrapper)po.getAttachment();
            if (shardingWrapper != null) {
                modCount = shardingWrapper.getSharding().getCount();
                modValue = shardingWrapper.getSharding().getValue();
            }
            logger.info("BaseOrderJob SysSchedulePO ：{} ，xxljob params：{}", JSON.toJSONString(po), Objects.nonNull(po.getParam())?po.getParam():null);
            // If this throws, the log save below is skipped, so a failed run leaves no schedule
            // log entry.
            doExecuteOnCompanyId(po.getCompanyId(),parseParam(po.getParam()),modCount,modValue);
            //执行成功，写入日志
            sysScheduleLogService.saveSysScheduleLogWithTx(po);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            //执行失败，不写入日志
            logger.error("Exception occured on execute task " + po.getId(), e);
        }
    }

    /**
     *
     * @param param 参数：param=name&param1=value1&param2=value2&param3=value3
     */
    @Override
    protected Map<String, String> parseParam(String param) {
        logger.info("parseParam xxljob params ：{} ", param);
        // Null or empty input yields Collections.emptyMap(), which is immutable, so callers must
        // not add to the result.
        if (StringUtils.isEmpty(param)) {
            return Collections.emptyMap();
        }
        Map<String, String> map = Maps.newHashMap();
        String[] terms = param.split("&");
        for (String term : terms) {
            // Terms without '=' are dropped: for "a=1&b" only key a is kept.
            if (term.indexOf("=") == -1) {
                continue;
            }
            // Splitting on every '=' keeps only the second piece. "k=" splits to ["k"] and stores
            // "", while "k=x=y" stores "x". A repeated key keeps its last value.
            String[] kv = term.split("=");
            map.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        logger.info("parseParam xxljob params ：{} ", Objects.isNull(map)?null: JSON.toJSONString(map));
        return map;
    }
}
