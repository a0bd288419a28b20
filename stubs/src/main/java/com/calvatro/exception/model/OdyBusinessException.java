// Stand-in for the maker's exception library: a business error identified by a message-bundle code (not served by any registry).
package com.calvatro.exception.model;

import com.calvatro.exception.BusinessException;
import com.calvatro.project.message.Messages;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * 按错误码抛出的业务异常。消息取消息文件中该码的文字（参数按 {0}、{1} 填入）；
 * 没有该码时用参数拼成的文字，无参数时用错误码本身。
 */
public class OdyBusinessException extends BusinessException {

    private static final long serialVersionUID = 1L;

    private final Object[] args;

    public OdyBusinessException(String code) {
        this(null, code, new Object[0]);
    }

    public OdyBusinessException(String code, Object[] args) {
        this(null, code, args);
    }

    public OdyBusinessException(Throwable cause, String code, Object[] args) {
        super(code, resolve(code, args, cause), cause);
        this.args = args == null ? new Object[0] : args;
    }

    public String getCode() {
        return getErrorCode();
    }

    public Object[] getArgs() {
        return args.clone();
    }

    private static String resolve(String code, Object[] args, Throwable cause) {
        String msg = Messages.find(code, args);
        if (msg != null) {
            return msg;
        }
        if (args != null && args.length > 0) {
            return Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(","));
        }
        if (cause != null && cause.getMessage() != null) {
            return cause.getMessage();
        }
        return code;
    }
}
