// Stand-in for the maker's project framework: caps the rows a mapper list method may return (not served by any registry).
package com.calvatro.project.support.db;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.util.PatternMatchUtils;

/**
 * mapper 方法名匹配 methodLimitedMap 的模式（如 "list*"，按 map 顺序取第一个匹配）时，
 * 查询参数没有 LIMIT 则加上 LIMIT 上限+1，返回条数超过上限时抛 IllegalStateException
 */
public class QueryMemoryProtectedInterceptor implements MethodInterceptor {

    private Map<String, Integer> methodLimitedMap = Collections.emptyMap();

    public void setMethodLimitedMap(Map<String, Integer> methodLimitedMap) {
        this.methodLimitedMap = methodLimitedMap == null ? Collections.emptyMap() : methodLimitedMap;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        String name = invocation.getMethod().getName();
        Integer limit = null;
        for (Map.Entry<String, Integer> e : methodLimitedMap.entrySet()) {
            if (PatternMatchUtils.simpleMatch(e.getKey(), name)) {
                limit = e.getValue();
                break;
            }
        }
        if (limit == null) {
            return invocation.proceed();
        }
        for (Object arg : invocation.getArguments()) {
            if (arg instanceof AbstractQueryFilterParam && ((AbstractQueryFilterParam<?>) arg).getLimit() == null) {
                ((AbstractQueryFilterParam<?>) arg).page(1, limit + 1);
            }
        }
        Object result = invocation.proceed();
        if (result instanceof Collection && ((Collection<?>) result).size() > limit) {
            throw new IllegalStateException("query " + invocation.getMethod().getDeclaringClass().getSimpleName() + "." + name
                    + " returned more than " + limit + " rows");
        }
        return result;
    }
}
