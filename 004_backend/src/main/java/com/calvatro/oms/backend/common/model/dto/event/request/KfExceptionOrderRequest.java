/*
 * Pairs an order code with an exception type as a small request payload.
 */
package com.calvatro.oms.backend.common.model.dto.event.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class KfExceptionOrderRequest implements Serializable {

    private String orderCode;

    private String exceptionType;

}
