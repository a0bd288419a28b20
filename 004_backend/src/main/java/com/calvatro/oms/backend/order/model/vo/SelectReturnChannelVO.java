/*
 * Declares a public type with no fields or methods, carrying no data.
 */
package com.calvatro.oms.backend.order.model.vo;

public class SelectReturnChannelVO {

}
