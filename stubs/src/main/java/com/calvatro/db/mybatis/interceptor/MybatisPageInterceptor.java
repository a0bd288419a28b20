// Stand-in for the maker's data framework: page plugin (PageHelper) whose total count is capped per table (not served by any registry).
package com.calvatro.db.mybatis.interceptor;

import com.calvatro.db.dao.MapperProvider;
import com.calvatro.db.mybatis.BaseMapper;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInterceptor;

import java.util.Properties;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.core.ResolvableType;
import org.springframework.util.ClassUtils;

/**
 * PageHelper.startPage(...) 后的查询分页（MySQL 方言）；分页结果的总数不超过该表的上限
 * （OdyPageDialectHelper 给出，否则为 maxCount）
 */
@Intercepts({
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}),
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class, CacheKey.class, BoundSql.class})
})
public class MybatisPageInterceptor extends PageInterceptor {

    private final long maxCount;

    /**
     * @param count    是否查询总数
     * @param maxCount 默认的总数上限
     */
    public MybatisPageInterceptor(boolean count, long maxCount) {
        this.maxCount = maxCount;
        Properties properties = new Properties();
        properties.setProperty("helperDialect", "mysql");
        properties.setProperty("rowBoundsWithCount", String.valueOf(count));
        setProperties(properties);
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object result = super.intercept(invocation);
        if (result instanceof Page) {
            Page<?> page = (Page<?>) result;
            long cap = capOf((MappedStatement) invocation.getArgs()[0]);
            if (page.getTotal() > cap) {
                page.setTotal(cap);
            }
        }
        return result;
    }

    private long capOf(MappedStatement ms) {
        String id = ms.getId();
        int dot = id.lastIndexOf('.');
        if (dot > 0) {
            try {
                Class<?> mapper = ClassUtils.forName(id.substring(0, dot), ms.getConfiguration().getClass().getClassLoader());
                Class<?> entity = ResolvableType.forClass(mapper).as(BaseMapper.class).getGeneric(0).resolve();
                if (entity != null) {
                    Long limit = OdyPageDialectHelper.getTableMaxCount(MapperProvider.current().getTableName(entity));
                    if (limit != null) {
                        return limit;
                    }
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // 不是 mapper 接口的语句
            }
        }
        return maxCount;
    }
}
