// Stand-in for the maker's messaging framework: a message could not be sent (not served by any registry).
package com.calvatro.mq.common.inner.exceptions;

public class SendFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public SendFailedException(Throwable cause) {
        super(cause);
    }
}
