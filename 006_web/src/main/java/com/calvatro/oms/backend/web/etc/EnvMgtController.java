/*
 * Serves a GET endpoint that runs a fixed set of environment checks and reports each one as ok,
 * error or warn against expected values. Expected values and filters come from env_check_config
 * rows for the current pool, and request parameters can override them. Each check item builds
 * CheckContext objects whose key prefix is its code plus an optional extension, so one item can
 * report several variants. The checks compare config-center file counts, the count and maximum
 * version of sql_versions rows, and the spring.profiles.active system property, and the results
 * are returned keyed by display name.
 */
package com.calvatro.oms.backend.web.etc;

import com.google.common.collect.Maps;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.db.jdbc.Query;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.core.OmsEnv;
import com.calvatro.oms.backend.util.DaoUtils;
import com.calvatro.oms.backend.util.WebUtils;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.util.BaseContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.SimpleScriptContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.core.env.Environment;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/open/env")
public class EnvMgtController {

    @Resource
    private JdbcDao jdbcDao;

    @Resource
    private Environment env;

    @GetMapping("/status")
    public Result status(HttpServletRequest request) {
        // Starts from the stored check settings of the pool that OmsEnv reports for this instance;
        // keys look like "<code>.expect" or "<code>.<ext>.expect".
        Map<String,Object> cfgs = listCheckConfig(OmsEnv.getInstance().getPool());
        Map<String, Object> params = WebUtils.getParameterMap(request);
        // script expressions are only taken from the stored configuration, never from request parameters
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Parameters are applied after the stored rows, so a parameter such as
            // sql.count.expect=12 replaces the stored value for this request only; any key ending
            // in expect.eval is dropped.
            if (!entry.getKey().endsWith("expect.eval")) {
                cfgs.put(entry.getKey(), entry.getValue());
            }
        }
        // The checks run in this order, but the results go into a HashMap keyed by item name, so
        // the response does not keep this order.
        List<BaseEnvCheckItem> list = new ArrayList<>();
        list.add(new ConfigFileCountCheck());
        list.add(new SqlCountCheck());
        list.add(new SqlVersionCheck());
        list.add(new EnvShardingCheck());

        Map<String,String> data  = Maps.newHashMap();
        for (BaseEnvCheckItem r: list) {
            CheckContext ctx = new CheckContext(r.code(),r.name(),cfgs);
            // With sql.count.ext set to "a,b", the SQL count check runs twice, reads sql.count.a.*
            // and sql.count.b.*, and reports under "SQL脚本数a" and "SQL脚本数b".
            String exts = ctx.getExts();
            if (exts != null) {
                for (String ext: exts.split(",")) {
                    CheckContext extCtx = ctx.getExtContext(ext);
                    data.put(extCtx.getItemName(), r.status(extCtx));
                }
            } else {
                // With no extensions, getExtContext(null) returns the base context, whose prefix
                // is just "<code>.".
                CheckContext extCtx = ctx.getExtContext(exts);
                data.put(extCtx.getItemName(), r.status(extCtx));
            }
        }
        return ObjectResult.ok(data);

    }

    private Map<String,Object> listCheckConfig(String pool) {
        // Only rows that are not soft-deleted and that belong to the given pool are read; the key
        // and value column names are passed to DaoUtils.listMapToMap to build the lookup map.
        List<Map<String,Object>> listMap = jdbcDao.queryForList("select `key`,value from env_check_config where is_deleted = 0 and pool = ?",new Object[]{pool});
        return DaoUtils.listMapToMap(listMap,"key","value");
    }

    public class ConfigFileCountCheck extends BaseEnvCheckItem {
        @Override
        public String code() {
            return "file.count";
        }

        @Override
        public String name() {
            return "配置中心文件数";
        }

        @Override
        public String status(CheckContext ctx) {
            String expect = ctx.getExpect();
            String targetPool = (String)ctx.getValue("pool");

            String pool = env.getProperty("com.calvatro.swift.pool");
            int count = 0;
            if (StringUtils.hasText(pool)) {
                String[] pools = pool.split(",");
                for (String item : pools) {
                    if (targetPool == null || item.equals(targetPool)) {
                        count += OccPropertiesLoaderUtils.getClientFiles(item).size();
                    }
                }
            }
            return compareStatus(expect,count);
        }
    }

    public class SqlCountCheck extends BaseEnvCheckItem {
        @Override
        public String code() {
            return "sql.count";
        }

        @Override
        public String name() {
            return "SQL脚本数";
        }

        @Override
        public String status(CheckContext ctx) {
            String expect = ctx.getExpect();
            long sqlCount = getSqlCount(ctx);
            return compareStatus(expect, sqlCount);
        }

        /**
         * Counts non-deleted sql_versions rows, narrowed by the comma-separated <prefix>v_prod and
         * <prefix>type settings when they have text; for example, type "a,b" adds an IN filter on
         * both values.
         */
        private long getSqlCount(CheckContext ctx) {
            Query query = new Query().fromCustom(" from sql_versions");
            query.select("id");
            query.eq("is_deleted",0);
            String vProd = (String)ctx.getValue("v_prod");
            String type = (String)ctx.getValue("type");

            if (StringUtils.hasText(vProd)) {
                query.in("v_prod", vProd.split(","));
            }
            if (StringUtils.hasText(type)) {
                query.in("type", type.split(","));
            }
            return jdbcDao.findCount(query);
        }
    }


    public class SqlVersionCheck extends BaseEnvCheckItem {
        @Override
        public String code() {
            return "sql.version";
        }

        @Override
        public String name() {
            return "SQL脚本版本";
        }

        @Override
        public String status(CheckContext ctx) {
            String expect = ctx.getExpect();
            String lastVersion = getLastVersion(ctx);
            return compareStatus(expect,lastVersion);
        }

        /**
         * Takes the maximum v_name under the same filters as the SQL count check, so the result
         * follows the database's ordering of that string column.
         */
        private String getLastVersion(CheckContext ctx) {
            Query query = new Query().fromCustom(" from sql_versions");
            query.max("v_name","lastVersion").setResultType(String.class);
            query.eq("is_deleted",0);
            String vProd = (String)ctx.getValue("v_prod");
            String type = (String)ctx.getValue("type");
            if (StringUtils.hasText(vProd)) {
                query.in("v_prod", vProd.split(","));
            }
            if (StringUtils.hasText(type)) {
                query.in("type", type.split(","));
            }
            return jdbcDao.findOne(query);
        }
    }

    public class EnvShardingCheck extends BaseEnvCheckItem {

        @Override
        public String code() {
            return "env.sharding";
        }

        @Override
        public String name() {
            return "是否分库";
        }

        @Override
        public String status(CheckContext ctx) {
            String expect = ctx.getExpect();
            // The profile is read from JVM system properties, not from the Spring Environment, and
            // a missing property is reported as "default".
            String actual = System.getProperty("spring.profiles.active");
            if (actual == null) {
                actual = "default";
            }
            return compareStatus(expect,actual);
        }
    }

    private abstract class BaseEnvCheckItem {
        private String ext;
        public void setExt(String ext) {
            this.ext = ext;
        }
        public String ext() {
            return ext;
        }
        public abstract String code();
        public abstract String name();
        public abstract String status(CheckContext ctx);

        /**
         * Both sides are compared as strings, so expect "12" matches a long 12. A mismatch gives
         * "error(expect: 12), actual: 10", and a null expect gives a warn line with the actual
         * value.
         */
        protected String compareStatus(Object expect, Object actual) {
            if (expect != null) {
                boolean matched = String.valueOf(expect).equals(String.valueOf(actual));
                return matched?"ok":String.format("error(expect: %s), actual: %s",expect,actual);
            } else {
                return String.format("warn(expect is undefined), actual: %s",actual);
            }
        }
    }

    /**
     * Holds the merged settings for one check item and resolves keys relative to "<code>." or
     * "<code>.<ext>.".
     */
    private static class CheckContext extends BaseContext<String,Object>{
        /**
         * One script engine is shared by all contexts and is used only in getExpect.
         */
        private static ScriptEngine engine = new ScriptEngineManager().getEngineByName("javascript");
        private String code;
        private String name;
        private String ext;

        public CheckContext(String code,String name,Map<String,Object> params) {
            this.code = code;
            this.name = name;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                super.set(entry.getKey(),entry.getValue());
            }
        }

        public Object getValue(String key) {
            return get(getPrefix() + key);
        }

        public String getExts() {
            // Extensions are read at the item level and ignore ext. "<code>.ext.alias" names
            // another key whose value is the list; otherwise "<code>.ext" holds the list directly.
            String alias = get(code + ".ext.alias",String.class);
            if (alias != null) {
                return get(alias,String.class);
            }

            return get(code + ".ext",String.class);
        }

        public String getExpect() {
            String expect = get(getPrefix() + "expect",String.class);
            // When an alias key is present, its target replaces the plain expect value, even when
            // that target is missing and yields null.
            String alias = get(getPrefix() + "expect.alias",String.class);
            if (alias != null) {
                expect = get(alias,String.class);
            }

            // An eval expression sees the resolved expect as the variable expect, and its result
            // turned into a string becomes the expected value; script errors are rethrown as
            // business exception 070259.
            String eval = get(getPrefix() + "expect.eval",String.class);
            if (eval != null) {
                ScriptContext scriptContext = new SimpleScriptContext();
                scriptContext.setAttribute("expect",expect, ScriptContext.ENGINE_SCOPE);
                try {
                    expect = String.valueOf(engine.eval(eval,scriptContext));
                } catch (Exception e) {
                    throw OdyExceptionFactory.businessException(e,"070259",e.getMessage());
                }
            }
            return expect;
        }

        public String getPrefix() {
            return doGetPrefix(ext);
        }

        private String doGetPrefix(String ext){
            return code + "." + (ext != null?ext + ".":"");
        }

        public CheckContext getExtContext(String ext) {
            if (StringUtils.isEmpty(ext)) {
                return this;
            }
            // The extension context is filled from this context's entries and differs only in ext,
            // which changes its key prefix and its item name.
            CheckContext extCtx = new CheckContext(this.code,this.name,this.ctxMap);
            extCtx.ext = ext;
            return extCtx;
        }

        public String getItemName() {
            return name + (ext != null? ext : "");
        }
    }
}
