/*
 * Empty serializable request type with no fields, so every instance carries the same (empty)
 * content.
 */
package com.calvatro.oms.backend.common.client.channel;

import java.io.Serializable;

public class AppApiQueryReq implements Serializable {
}
