/*
 * Holds environment facts gathered three ways. Row limits come from Spring's Environment when the
 * container calls setEnvironment. The pool name arrives through setPool. The sharding flag is read
 * fresh from a JVM system property on each call. The constructor publishes the object into a
 * static field, so the most recently constructed instance is what getInstance returns.
 */
package com.calvatro.oms.backend.core;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * 运行环境信息：应用池名、是否分库、Excel 导入导出行数上限。
 * 由 OmsConfiguration 注册为 bean，创建后即可通过 getInstance() 静态取得。
 */
public class OmsEnv implements EnvironmentAware {

    /** 导出行数上限的配置键及默认值 */
    public static final String MAX_EXPORT_ROWS_KEY = "oms.excel.maxExportRows";
    public static final int DEFAULT_MAX_EXPORT_ROWS = 100000;
    /** 导入行数上限的配置键及默认值 */
    public static final String MAX_IMPORT_ROWS_KEY = "oms.excel.maxImportRows";
    public static final int DEFAULT_MAX_IMPORT_ROWS = 5000;

    /**
     * Volatile, so any thread calling getInstance sees the reference written by the constructor.
     */
    private static volatile OmsEnv instance;

    private String pool;

    /**
     * Until setEnvironment runs, these keep their initializer values of 100000 and 5000.
     */
    private int maxExportRows = DEFAULT_MAX_EXPORT_ROWS;

    private int maxImportRows = DEFAULT_MAX_IMPORT_ROWS;

    public OmsEnv() {
        instance = this;
    }

    /**
     * 当前环境；bean 尚未创建时为 null
     */
    public static OmsEnv getInstance() {
        return instance;
    }

    /**
     * 是否分库：与环境检查(env.sharding)相同，看 JVM 参数 spring.profiles.active 是否含 sharding
     */
    public static boolean isSharding() {
        String profiles = System.getProperty("spring.profiles.active");
        if (profiles == null) {
            return false;
        }
        // Example: "dev, sharding" splits into "dev" and " sharding", and trim lets the second one
        // match.
        for (String p : profiles.split(",")) {
            if ("sharding".equals(p.trim())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnvironment(Environment environment) {
        // A missing key yields the default. A value that cannot be converted to Integer makes
        // getProperty fail instead of falling back.
        this.maxExportRows = environment.getProperty(MAX_EXPORT_ROWS_KEY, Integer.class, DEFAULT_MAX_EXPORT_ROWS);
        this.maxImportRows = environment.getProperty(MAX_IMPORT_ROWS_KEY, Integer.class, DEFAULT_MAX_IMPORT_ROWS);
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public int getMaxExportRows() {
        return maxExportRows;
    }

    public int getMaxImportRows() {
        return maxImportRows;
    }
}
