// Stand-in for the maker's sequence service client: unique ids from a local Snowflake generator (hutool).
package com.calvatro.architecture.oseq.client;

import cn.hutool.core.util.IdUtil;

/**
 * 序列服务不在本程序内：用 Snowflake 生成全局唯一、趋势递增的长整数 id
 * （时间戳 + 本机 worker/datacenter 位 + 序号）。
 */
public class SEQUtil {

    public static Long getUUID() {
        return IdUtil.getSnowflake(1, 1).nextId();
    }
}
