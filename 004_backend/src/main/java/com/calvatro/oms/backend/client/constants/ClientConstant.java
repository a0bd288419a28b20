/*
 * Session constants: a user-session key prefix, copy and company keys, timeouts in seconds,
 * attribute names and platform codes.
 */
package com.calvatro.oms.backend.client.constants;

public class ClientConstant {

    public static final String USER_SESSION_PREFIX = "OMS_USER_SESSION_";

    public static final String SESSION_COPY = "__SESSION_COPY";

    public static final String SESSION_COMPANY_KEY = "COMPANY";

    /**
     * 8 hours × 3600 = 28800 seconds.
     */
    public static final long SESSION_TIMEOUT_SECOND = 28800;    /* 8h */

    public static final long SESSION_ATTR_TIMEOUT_SECOND = 60 * 60 * 24;    /* 24h */

    private ClientConstant() {

    }

    public enum SESSION_ATTR {
        USER,
        CAPTCHA;
    }

    /**
     * SOA
     */
    public static final Integer PLATFORM_MERCHANT = 2;
    public static final Integer PLATFORM_CUSTOMER = 4;
}
