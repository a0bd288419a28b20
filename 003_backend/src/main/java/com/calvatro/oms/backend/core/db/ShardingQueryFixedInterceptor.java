/*
 * MyBatis Executor plugin that rewrites SELECT DISTINCT into GROUP BY on the select fields, for
 * the outer query and for exist, sub-query and join parameters, and then removes duplicate rows
 * itself. Rows are compared by their JSON form. Update calls are intercepted too, but only proceed
 * unchanged. The parameter object is changed in place before the query runs, so the caller's param
 * no longer has distinct set afterwards.
 */
package com.calvatro.oms.backend.core.db;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.AbstractSubQueryParam;
import com.calvatro.db.mybatis.EntityQueryParam;

import java.util.Iterator;
import java.util.List;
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
 * 查询拦截器：将select distinct改为group by（包括子查询），并对返回结果按JSON内容去重
 */
@Intercepts({@Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}),
        @Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class})})
public class ShardingQueryFixedInterceptor implements Interceptor {

    private static final String QUERY_METHOD = "query";

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        boolean requireDistinctResult = false;
        // Update calls have a different method name, so they skip both the rewrite and the
        // de-duplication.
        boolean isQuery = QUERY_METHOD.equals(invocation.getMethod().getName());
        Object arg1 = args[1];
        // 处理查询
        if (arg1 instanceof AbstractFilterParam && isQuery) {
            boolean isQueryFilterParam = arg1 instanceof AbstractQueryFilterParam;
            if (isQueryFilterParam) {
                AbstractQueryFilterParam<?> qp = (AbstractQueryFilterParam<?>) arg1;

                // 以下只处理isSelectDistinct=true的情况。当有distinct=true时需要在程序中对返回结果再次手动去重
                if (qp.isSelectDistinct()) {
                    // 外层的distinct设为false，改为按select字段group by
                    qp.distinct(false);
                    String[] selectFields = qp.getSelectFields();
                    // With no select fields no GROUP BY can replace DISTINCT, so the result is
                    // de-duplicated below in either case.
                    requireDistinctResult = true;
                    // Each select field becomes a group-by column, e.g. fields [a, b] give GROUP
                    // BY a, b.
                    for (String field : selectFields) {
                        qp.groupBy(field);
                    }
                }

                // 把subQuery的distinct改为group by
                if (arg1 instanceof EntityQueryParam) {
                    EntityQueryParam eq = (EntityQueryParam) arg1;
                    // Sub-queries are rewritten only when the outer query was a distinct select.
                    if (requireDistinctResult) {
                        distinctToGroupbyForSubQueryParam(eq.getExistParams());
                        distinctToGroupbyForSubQueryParam(eq.getSubQueryParams());
                        distinctToGroupbyForSubQueryParam(eq.getJoinParams());
                    }
                }
            }
        }

        Object result = invocation.proceed();

        // 如果qp.isSelectDistinct()，把返回结果的重复值删除
        if (requireDistinctResult && result instanceof List) {
            List resultList = (List) result;
            List unrepeatList = Lists.newArrayList();
            List<String> distinctList = Lists.newArrayList();
            for (Object o : resultList) {
                // Rows count as equal when their JSON strings match, so only duplicates visible
                // after serialisation are merged. The first occurrence is kept and order is
                // preserved.
                String json = JSON.toJSONString(o);
                if (!distinctList.contains(json)) {
                    unrepeatList.add(o);
                    distinctList.add(json);
                }
            }

            // The same Page object is refilled rather than replaced, so its paging fields such as
            // the total stay as they were; close() is called after refilling.
            if (result instanceof Page) {
                Page page = (Page) result;
                page.clear();
                page.addAll(unrepeatList);
                page.close();
                return page;
            }
            return unrepeatList;
        }

        return result;
    }

    private void distinctToGroupbyForSubQueryParam(List<? extends AbstractSubQueryParam> params) {
        // A null list is skipped, but each element's join param is read without a null check.
        if (params == null) {
            return;
        }
        for (AbstractSubQueryParam p : params) {
            EntityQueryParam sub = p.getJoinParam();
            if (sub.isSelectDistinct()) {
                sub.distinct(false);
                String[] selectFields = sub.getSelectFields();
                for (String field : selectFields) {
                    sub.groupBy(field);
                }
            }
        }
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {

    }


}
