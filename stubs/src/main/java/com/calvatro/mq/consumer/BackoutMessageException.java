// Stand-in for the maker's messaging framework: thrown by a listener to back the message out for redelivery (not served by any registry).
package com.calvatro.mq.consumer;

public class BackoutMessageException extends Exception {

    private static final long serialVersionUID = 1L;

    public BackoutMessageException() {
        super();
    }
}
