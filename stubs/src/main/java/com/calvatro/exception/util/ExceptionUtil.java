// Stand-in for the maker's exception library: looks up the bundle message of a business error's code (not served by any registry).
package com.calvatro.exception.util;

import com.calvatro.exception.model.ExceptionCode;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.project.message.Messages;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * 错误码在消息文件中有文字时返回码与文字，否则返回 null
     */
    public static ExceptionCode getMessage(OdyBusinessException e) {
        if (e == null || e.getCode() == null) {
            return null;
        }
        String msg = Messages.find(e.getCode(), e.getArgs());
        return msg == null ? null : new ExceptionCode(e.getCode(), msg);
    }
}
