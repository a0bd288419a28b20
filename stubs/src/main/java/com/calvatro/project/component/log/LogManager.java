// Stand-in for the maker's project framework: hands log records to the appender registered for their type (not served by any registry).
package com.calvatro.project.component.log;

import com.alibaba.fastjson.JSON;
import com.calvatro.project.component.log.appender.AbstractLogAppender;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.GenericTypeResolver;
import org.springframework.stereotype.Component;

/**
 * 日志组件：append 把日志交给类型匹配的 AbstractLogAppender bean，在后台线程写入，不影响业务线程；
 * 写入失败只记错误日志。没有对应写入器的日志只打印到应用日志。
 */
@Component
public class LogManager implements ApplicationContextAware {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogManager.class);

    private static volatile ApplicationContext context;

    private static final Map<Class<?>, AbstractLogAppender<Object>> APPENDERS = new ConcurrentHashMap<>();

    private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(10000), r -> {
                Thread t = new Thread(r, "log-appender");
                t.setDaemon(true);
                return t;
            }, new ThreadPoolExecutor.CallerRunsPolicy());

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
        APPENDERS.clear();
    }

    public static void append(Object log) {
        if (log == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            AbstractLogAppender<Object> appender = appenderOf(log.getClass());
            if (appender == null) {
                LOGGER.info("log {}: {}", log.getClass().getSimpleName(), JSON.toJSONString(log));
                return;
            }
            try {
                appender.append(log);
            } catch (Exception e) {
                LOGGER.error("append log failed: " + JSON.toJSONString(log), e);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static AbstractLogAppender<Object> appenderOf(Class<?> logClass) {
        ApplicationContext ctx = context;
        if (ctx == null) {
            return null;
        }
        AbstractLogAppender<Object> found = APPENDERS.get(logClass);
        if (found != null) {
            return found;
        }
        for (Map.Entry<String, AbstractLogAppender> e : ctx.getBeansOfType(AbstractLogAppender.class).entrySet()) {
            Class<?> type = GenericTypeResolver.resolveTypeArgument(org.springframework.aop.support.AopUtils.getTargetClass(e.getValue()), AbstractLogAppender.class);
            if (type != null && type.isAssignableFrom(logClass)) {
                APPENDERS.put(logClass, e.getValue());
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * 容器关闭时等待已提交的日志写完（最多 10 秒）
     */
    @PreDestroy
    public void flush() throws Exception {
        try {
            EXECUTOR.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            LOGGER.warn("log appender still busy at shutdown");
        }
    }
}
