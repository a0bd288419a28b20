// Stand-in for the maker's data framework: MyBatis plugin mapping listForEntity/getForEntity rows to the param's entity class (not served by any registry).
package com.calvatro.db.mybatis.interceptor;

import com.calvatro.db.mybatis.EntityQueryParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * BaseMapper 的 listForEntity/getForEntity 没有固定的结果类型：执行时按 EntityQueryParam 的实体类换上结果映射
 * （列别名即字段名，自动映射）。
 */
@Intercepts({
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}),
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class,
                org.apache.ibatis.cache.CacheKey.class, org.apache.ibatis.mapping.BoundSql.class})
})
public class BaseMapperInterceptor implements Interceptor {

    private static final String FOR_ENTITY = "ForEntity";

    private final boolean mapEntityResult;
    private final Map<String, MappedStatement> statements = new ConcurrentHashMap<>();

    public BaseMapperInterceptor() {
        this(true);
    }

    public BaseMapperInterceptor(boolean mapEntityResult) {
        this.mapEntityResult = mapEntityResult;
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object param = args[1];
        if (mapEntityResult && param instanceof EntityQueryParam && ms.getId().endsWith(FOR_ENTITY)) {
            Class<?> type = ((EntityQueryParam<?>) param).getEntityClass();
            if (ms.getResultMaps().isEmpty() || ms.getResultMaps().get(0).getType() != type) {
                args[0] = statements.computeIfAbsent(ms.getId() + "#" + type.getName(), k -> withResultType(ms, type));
            }
        }
        return invocation.proceed();
    }

    private static MappedStatement withResultType(MappedStatement ms, Class<?> type) {
        ResultMap resultMap = new ResultMap.Builder(ms.getConfiguration(), ms.getId() + "-" + type.getName(), type,
                new ArrayList<>(), true).build();
        MappedStatement.Builder b = new MappedStatement.Builder(ms.getConfiguration(), ms.getId(), ms.getSqlSource(), ms.getSqlCommandType())
                .resource(ms.getResource())
                .fetchSize(ms.getFetchSize())
                .timeout(ms.getTimeout())
                .statementType(ms.getStatementType())
                .resultSetType(ms.getResultSetType())
                .parameterMap(ms.getParameterMap())
                .resultMaps(Collections.singletonList(resultMap))
                .cache(ms.getCache())
                .flushCacheRequired(ms.isFlushCacheRequired())
                .useCache(ms.isUseCache())
                .keyGenerator(ms.getKeyGenerator())
                .databaseId(ms.getDatabaseId())
                .lang(ms.getLang());
        if (ms.getKeyProperties() != null) {
            b.keyProperty(String.join(",", ms.getKeyProperties()));
        }
        return b.build();
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {
    }
}
