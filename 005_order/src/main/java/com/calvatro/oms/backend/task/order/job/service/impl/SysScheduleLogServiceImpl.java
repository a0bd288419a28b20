/*
 * Records each run of a system schedule as a log row matched by target object and cron. An
 * existing row is updated in place, and a new one is inserted only when no row matches. The save
 * method stamps the record with the current time and this host's IP. It then updates by a cached
 * row id if one is known, or by target and cron otherwise. A map from a target-cron key to the
 * highest matching id narrows later updates to one row once duplicates appear. Calls run
 * asynchronously, and failures are logged rather than thrown.
 */
package com.calvatro.oms.backend.task.order.job.service.impl;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.db.jdbc.Query;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.share.model.po.SysSchedulePO;
import com.calvatro.oms.backend.task.order.job.model.po.SysScheduleLogPO;
import com.calvatro.oms.backend.task.order.job.service.SysScheduleLogService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysScheduleLogServiceImpl implements SysScheduleLogService {

    private final Logger logger = LogUtils.getLogger(SysScheduleLogServiceImpl.class);

    @Resource
    private JdbcDao jdbcDao;

    /**
     * Async calls can run at once, so this is a concurrent map; an entry is dropped only when an
     * update by its cached id hits no row.
     */
    private Map<String, Long> idMap = Maps.newConcurrentMap();


    @Override
    @Async
    @Transactional(value = "transactionManager", rollbackFor = Exception.class)
    public void saveSysScheduleLogWithTx(SysSchedulePO po) {
        try {
            SysScheduleLogPO log = new SysScheduleLogPO();
            log.setCron(po.getCron());
            log.setTargetObject(po.getTargetObject());
            log.setLastExecTime(new Date());
            log.setCompanyId(po.getCompanyId());
            log.setRunServer(getIp());

            Long maxId = idMap.get(getCacheKey(log));
            Query query = new Query();
            if (maxId != null) {
                query.eq("id", maxId);
            } else {
                query.eq("targetObject", log.getTargetObject()).eq("cron", log.getCron());
            }
            // update the existing log row; insert a new one when nothing matched
            int affectedRows = jdbcDao.update(SysScheduleLogPO.class, log, query, new String[]{"id", "cron", "targetObject", "companyId"});
            // Zero rows means no row exists yet for this pair, or the cached row is gone.
            if (affectedRows == 0) {
                if (maxId != null) {
                    idMap.remove(getCacheKey(log));
                }
                // The new row's id is not cached, so the next run matches by target and cron
                // again.
                jdbcDao.add(SysScheduleLogPO.class, log, new String[]{});
            }
            if(affectedRows>1) {
                // several rows matched: cache the highest id so later updates target only that row
                maxId = (Long) jdbcDao.findOne(new Query().from(SysScheduleLogPO.class).eq("targetObject", log.getTargetObject()).eq("cron", log.getCron()).max("id","maxId").setResultType(Long.class));
                idMap.put(getCacheKey(log), maxId);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("saveSysScheduleLogWithTx", e);
        }
    }

    private String getIp() throws UnknownHostException {
        InetAddress addr = InetAddress.getLocalHost();
        String ip = addr.getHostAddress().toString();
        return ip;
    }

    /**
     * For example, target "orderJob" with cron "0 0/5 * * * ?" gives "orderJob-0 0/5 * * * ?";
     * company id is not part of the key.
     */
    private String getCacheKey(SysScheduleLogPO log) {
        return log.getTargetObject() + "-" + log.getCron();
    }
}
