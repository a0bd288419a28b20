package com.calvatro.oms.backend.order.util;

/**
 * 当前请求的历史订单标识（请求头 orderFlag），按线程保存
 */
public final class HisOrderUtil {

    private static final ThreadLocal<String> HIS_FLAG = new ThreadLocal<>();

    private HisOrderUtil() {
    }

    /**
     * 设置当前线程的历史订单标识；传空时清除，避免线程复用时带到下一个请求
     */
    public static void setHis(String orderFlag) {
        if (orderFlag == null) {
            HIS_FLAG.remove();
        } else {
            HIS_FLAG.set(orderFlag);
        }
    }
}
