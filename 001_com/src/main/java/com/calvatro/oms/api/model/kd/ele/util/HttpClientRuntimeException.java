package com.calvatro.oms.api.model.kd.ele.util;

/**
 * Unchecked wrapper, so HTTP client failures can be thrown without being declared.
 */
public class HttpClientRuntimeException extends RuntimeException {
    /**
     * Constructs a new runtime exception with the specified detail message and cause.  <p>Note that the detail message
     * associated with {@code cause} is <i>not</i> automatically incorporated into this runtime exception's detail
     * message.
     *
     * @param message the detail message (which is saved for later retrieval by the {@link #getMessage()} method).
     * @param cause   the cause (which is saved for later retrieval by the {@link #getCause()} method).  (A <tt>null</tt> value
     *                is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public HttpClientRuntimeException(String message, Throwable cause) {
        // The cause's message is not merged into this message, so callers that log only getMessage
        // lose the cause text.
        super(message, cause);
    }
}
