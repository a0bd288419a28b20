/*
 * Serializable type with no fields or methods of its own.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

public class ChannelModel implements Serializable {
}
