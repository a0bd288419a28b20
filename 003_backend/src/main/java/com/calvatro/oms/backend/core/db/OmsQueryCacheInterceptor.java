/*
 * MyBatis Executor plugin that caches the results of PageHelper count queries when OmsQueryHelper
 * reports count caching enabled. For a count statement whose parameter is an AbstractFilterParam,
 * a key is built from the statement id and the filters, and a cache hit skips the database. On a
 * miss the query runs and its result is stored in the project cache. All other queries pass
 * straight through.
 */
package com.calvatro.oms.backend.core.db;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.oms.backend.util.OmsQueryHelper;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.cache.OdyCache;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Properties;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * 本拦截器开启countCache特性后，FilterParam查询条件相同的count只会执行一次，然后按照时间缓存
 *
 */
@Intercepts({@Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}),
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class, CacheKey.class, BoundSql.class})
})
public class OmsQueryCacheInterceptor implements Interceptor {

    // PageHelper names its generated count statement after the original statement id with this
    // suffix appended.
    private String countSuffix = "_COUNT";

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        if (OmsQueryHelper.isEnableCountCache()) {

            // Both intercepted query signatures put the MappedStatement at args[0] and the
            // parameter object at args[1].
            Object[] args = invocation.getArgs();
            MappedStatement ms = (MappedStatement) args[0];
            if (isPageCountQuery(ms)) {
                Object arg1 = args[1];
                if (arg1 instanceof AbstractFilterParam) {
                    StringBuilder buff = new StringBuilder();
                    AbstractFilterParam<?> p = (AbstractFilterParam<?>) arg1;
                    // Only the filters feed the key. Example: filters f1, f2 give "|f1|f2", whose
                    // hashCode is appended to the statement id.
                    for (Filter f : p.getFilters()) {
                        buff.append("|");
                        buff.append(f.toString());
                    }
                    String cacheKey = ms.getId() + buff.toString().hashCode();
                    Object count = getCountCache(cacheKey);
                    // A null result from the cache is treated as a miss, so the count query runs
                    // again.
                    if (count == null) {
                        count = invocation.proceed();
                        setCountCache(cacheKey, count);
                    }
                    return count;
                }
            }
        }
        return invocation.proceed();
    }

    private Object getCountCache(String cacheKey) {
        // Looked up from the Spring context on each call rather than injected, because MyBatis
        // creates the plugin instance itself.
        ProjectCacheManager cacheManager = SpringApplicationContext.getBean(ProjectCacheManager.class);
        return cacheManager.get(OdyCache.EXTERNAL, cacheKey);
    }

    private void setCountCache(String cacheKey, Object count) {
        ProjectCacheManager cacheManager = SpringApplicationContext.getBean(ProjectCacheManager.class);
        // Stored in the EXTERNAL cache with a lifetime value of 300, so a cached count can lag
        // behind inserts and deletes until it expires.
        cacheManager.put(OdyCache.EXTERNAL, cacheKey, count, 300);
    }

    private boolean isPageCountQuery(MappedStatement ms) {
        // With no PageHelper page on the current thread, no count query is treated as a paging
        // count.
        if (PageHelper.getLocalPage() == null) {
            return false;
        }
        return ms.getId().endsWith(countSuffix);
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {

    }
}
