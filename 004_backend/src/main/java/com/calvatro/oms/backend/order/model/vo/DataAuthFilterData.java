/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

public class DataAuthFilterData implements Serializable {
}
