/*
 * Message kinds; the consumer looks up a handler by this value.
 */
package com.calvatro.oms.api.business.product.mq;

public enum ProductMessageType {
	SWAP_BINDING, DEFAULT
}
