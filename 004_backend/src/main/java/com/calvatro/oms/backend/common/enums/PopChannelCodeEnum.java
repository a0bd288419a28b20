/*
 * Declares an enum with no constants, so it has no values to use.
 */
package com.calvatro.oms.backend.common.enums;

public enum PopChannelCodeEnum {
    ;
}
