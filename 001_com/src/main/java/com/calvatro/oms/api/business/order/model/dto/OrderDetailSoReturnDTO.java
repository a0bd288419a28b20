/*
 * Empty deprecated type with no fields or behavior.
 */
package com.calvatro.oms.api.business.order.model.dto;

@Deprecated
public class OrderDetailSoReturnDTO {
}
