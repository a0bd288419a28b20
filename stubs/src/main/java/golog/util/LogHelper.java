// Stand-in for the maker's operation-log library: records calls to outside services (not served by any registry).
package golog.util;

import golog.plugin.IBackend;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogHelper.class);

    private LogHelper() {
    }

    /**
     * 记一次调用：className 调用方类，target 调用目标（地址或服务.方法），costSeconds 耗时（秒），
     * 请求与响应不是字符串时存 JSON。日志存储未启用时只写应用日志。
     */
    public static void logInvoke(String className, String target, long costSeconds, Object response, Object request) {
        IBackend backend = IBackend.Helper.current();
        if (backend == null) {
            LOGGER.info("invoke {} from {} took {}s", target, className, costSeconds);
            return;
        }
        backend.recordInvoke(className, target, costSeconds, response, request);
    }
}
