// Stand-in for the maker's data framework: data source routed to read/write/hisRead targets by a thread-local key (not served by any registry).
package com.calvatro.db.routing;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 读写分离数据源：当前线程的键（"read"、"write"、"hisRead"）选择目标数据源；没有键时用默认（写库）。
 */
public class SimpleRoutingDataSource extends AbstractRoutingDataSource {

    public static final String READ = "read";
    public static final String WRITE = "write";
    public static final String HIS_READ = "hisRead";

    private static final ThreadLocal<String> KEY = new ThreadLocal<>();

    public static void setDataSourceKey(String key) {
        if (key == null) {
            KEY.remove();
        } else {
            KEY.set(key);
        }
    }

    public static String getDataSourceKey() {
        return KEY.get();
    }

    public static void clearDataSourceKey() {
        KEY.remove();
    }

    @Override
    protected Object determineCurrentLookupKey() {
        return KEY.get();
    }
}
