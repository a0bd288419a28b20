// Stand-in for the maker's project framework: MyBatis plugin adjusting generic-mapper query params before they run (not served by any registry).
package com.calvatro.project.support.db;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;

import java.util.Properties;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * 查询参数拦截：selectAsAlias 为 true 时查询结果的键用字段名。
 * 数据权限过滤（商家/店铺）在本程序中没有来源，disableFilters 之外不加任何条件；filterOnWhere 仅保存设置。
 */
@Intercepts({
        @Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class})
})
public class MybatisQueryFilterInterceptor implements Interceptor {

    private boolean disableFilters;
    private boolean selectAsAlias;
    private boolean filterOnWhere;

    public void setDisableFilters(boolean disableFilters) {
        this.disableFilters = disableFilters;
    }

    public void setSelectAsAlias(boolean selectAsAlias) {
        this.selectAsAlias = selectAsAlias;
    }

    public void setFilterOnWhere(boolean filterOnWhere) {
        this.filterOnWhere = filterOnWhere;
    }

    public boolean isDisableFilters() {
        return disableFilters;
    }

    public boolean isFilterOnWhere() {
        return filterOnWhere;
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object param = invocation.getArgs()[1];
        if (selectAsAlias && param instanceof AbstractQueryFilterParam) {
            ((AbstractQueryFilterParam<?>) param).withSelectAsAlias();
        }
        return invocation.proceed();
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {
    }
}
