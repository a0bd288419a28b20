// Stand-in for the maker's project framework: an exception whose message may be shown to the user (not served by any registry).
package com.calvatro.project.exception;

/**
 * 消息可以直接展示给用户的异常
 */
public class VisibleException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public VisibleException(String message) {
        super(message);
    }

    public VisibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
