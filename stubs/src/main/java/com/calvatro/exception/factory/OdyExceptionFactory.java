// Stand-in for the maker's exception library: builds business exceptions from message codes and logs errors (not served by any registry).
package com.calvatro.exception.factory;

import com.calvatro.exception.model.OdyBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 业务异常工厂
 */
public final class OdyExceptionFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(OdyExceptionFactory.class);

    private OdyExceptionFactory() {
    }

    /**
     * 按错误码创建业务异常，参数填入消息文件中该码的文字
     */
    public static OdyBusinessException businessException(String code, Object... args) {
        return new OdyBusinessException(null, code, args);
    }

    /**
     * 同上，并保留引起它的异常
     */
    public static OdyBusinessException businessException(Throwable cause, String code, Object... args) {
        return new OdyBusinessException(cause, code, args);
    }

    /**
     * 记录异常
     */
    public static void log(Throwable e) {
        if (e instanceof OdyBusinessException) {
            LOGGER.warn("business exception [{}]: {}", ((OdyBusinessException) e).getCode(), e.getMessage(), e);
        } else {
            LOGGER.error(String.valueOf(e), e);
        }
    }
}
