// Stand-in for the maker's third-party SMS/message service: message channels (not served by any registry).
package com.calvatro.third.sms.service.constants;

/**
 * 消息渠道
 */
public enum ChannelCodeEnum {

    /** 站内信 */
    INNER("INNER"),
    /** App推送 */
    APP_PUSH("APP_PUSH");

    private final String code;

    ChannelCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
