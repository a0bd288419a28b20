// Stand-in for the maker's messaging framework: thrown by a listener to have the message delivered again (not served by any registry).
package com.calvatro.mq.consumer;

public class NeedResendException extends Exception {

    private static final long serialVersionUID = 1L;

    public NeedResendException() {
        super();
    }
}
