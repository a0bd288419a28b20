/*
 * Validation failure that holds only a message; Validator.accept throws it when a rule tree fails.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.project.exception.VisibleException;

public class ValidationException extends VisibleException {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }

}
