/*
 * Writes MQ invocation records: each record passed to append is logged at info level as JSON and
 * then inserted through MqInvokeLogMapper, inside a transaction run by the logTransactionManager
 * bean.
 */
package com.calvatro.oms.backend.log.appender;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.oms.backend.log.mapper.MqInvokeLogMapper;
import com.calvatro.oms.backend.log.model.MqInvokeLogPO;
import com.calvatro.project.component.log.appender.AbstractLogAppender;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * mq调用日志
 */
@Component
@Lazy(false)
public class MqInvokeLogAppender extends AbstractLogAppender<MqInvokeLogPO> {

    private static final Logger LOGGER = LoggerFactory.getLogger(MqInvokeLogAppender.class);

    @Resource
    private MqInvokeLogMapper mqInvokeLogMapper;

    /**
     * Any exception, checked or not, rolls the insert back and propagates to the caller; the info
     * line has already been written by then.
     */
    @Override
    @Transactional(value = "logTransactionManager", rollbackFor = Exception.class)
    public void append(MqInvokeLogPO log) throws Exception {
        LOGGER.info("SOA Invoke: " + JSON.toJSONString(log));
        mqInvokeLogMapper.add(new InsertParam(log));
    }

}
