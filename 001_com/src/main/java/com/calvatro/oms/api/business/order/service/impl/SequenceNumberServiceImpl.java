/*
 * Hands out sequence numbers that restart each day, one series per type and store, in the form
 * "type-n". At run time a Redis counter holds the current value, keyed by type, today's date and
 * store id. When the counter is missing, it is seeded from the database value, or 0 if there is
 * none, and given a one-day expiry. Every request then increments the counter, and the new value
 * is saved asynchronously through SequenceNumberAsyncService. The database value therefore
 * restores the series when the Redis key has gone.
 */
package com.calvatro.oms.api.business.order.service.impl;

import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.api.business.order.service.SequenceNumberService;
import com.calvatro.oms.backend.order.mapper.SequenceNumberMapper;
import com.calvatro.oms.backend.order.model.po.SequenceNumberPO;
import com.calvatro.oms.backend.order.model.vo.SequenceNumberVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.util.date.DateFormat;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SequenceNumberServiceImpl
        extends OdyEntityService<SequenceNumberPO, SequenceNumberVO, PageQueryArgs, QueryArgs, SequenceNumberMapper>
        implements SequenceNumberService {

    @Resource
    private SequenceNumberMapper mapper;

    @Resource
    private RedisCacheProxy cacheProxy;

    @Resource
    private SequenceNumberAsyncService sequenceNumberAsyncService;

    /**
     * 86400, the number of seconds in a day. It is passed to expire so the counter key does not
     * outlive its date.
     */
    private static final int ONE_DAY = 60 * 60 * 24;

    @Override
    public SequenceNumberMapper getMapper() {
        return this.mapper;
    }

    @Override
    public String getSeqNoByType(String type, Long storeId) throws Exception {

        // 获取当前时间今天的时间
        Date date = new Date();
        // Using the date string in the key means a new series starts once the formatted date
        // changes.
        String today = DateFormat.DATE_DASH.format(date);
        String cacheKey = getSeqNoCacheKey(type, today, storeId);

        Long nextSeqNo = cacheProxy.getCounter(cacheKey);
        if (nextSeqNo == null) {
            // Double-checked seeding. The lock is this service instance, so it only keeps threads
            // in this JVM from seeding the same key more than once.
            synchronized (this) {
                if (cacheProxy.getCounter(cacheKey) == null) {
                    // 从库里查询序号，发现值为null，则从0开始增加
                    queryFromDBAndPutCache(type, today, storeId, cacheKey);
                }
            }
        }
        // 缓存序号加一操作，返回结果
        nextSeqNo = cacheProxy.incr(cacheKey);
        // 异步保存到数据库
        sequenceNumberAsyncService.addOrUpdateSeqNoWithTx(type, today, storeId, nextSeqNo);

        // Example: a counter seeded with 0 for type "POS" is incremented to 1, and the method
        // returns "POS-1".
        return getOrderSeqNoWithType(type, nextSeqNo);
    }


    /**
     * Looks up the stored seqNo for this type, date and store. A null becomes 0, so the first
     * increment gives 1. The expiry is set after storeCounter so the key exists when expire runs.
     */
    private void queryFromDBAndPutCache(String type, String today, Long storeId, String cacheKey) {
        Integer nextSeqNo = mapper.getForInteger(new Q("seqNo")
                .eq("type", type).eq("recordDate", today).eq("storeId", storeId));
        if (nextSeqNo == null) {
            nextSeqNo = 0;
        }
        cacheProxy.storeCounter(cacheKey, nextSeqNo);
        cacheProxy.expire(cacheKey, ONE_DAY);
    }

    private String getOrderSeqNoWithType(String type, Long seqNo) {
        return type + "-" + seqNo;
    }

    private String getSeqNoCacheKey(String type, String date, Long storeId) {
        // Plain concatenation with no separator. For example, type "A" and store 12 give "A" +
        // date + "12".
        return type + date + storeId;
    }


}
