/*
 * Visible business exception that carries a string error code along with the message.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.message.CodeEnum;

public class RuntimeBusinessException extends VisibleException {

    private static final long serialVersionUID = 1L;
    private final String code;

    /**
     * The two constructors without a code take it from CodeEnum.ERROR; the others store the
     * caller's code as given.
     */
    public RuntimeBusinessException(String message) {
       this(CodeEnum.ERROR.getCode(),message);
    }
    public RuntimeBusinessException(String message, Throwable cause) {
        this(CodeEnum.ERROR.getCode(),message,cause);
    }

    public RuntimeBusinessException(String code,String message) {
        super(message);
        this.code=code;
    }

    public RuntimeBusinessException(String code,String message, Throwable cause) {
        super(message, cause);
        this.code=code;
    }

    public String getCode() {
        return code;
    }
}
