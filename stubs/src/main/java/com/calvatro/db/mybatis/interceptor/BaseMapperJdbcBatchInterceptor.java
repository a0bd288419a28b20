// Stand-in for the maker's data framework: AOP interceptor that runs a mapper's batchUpdate entity by entity (not served by any registry).
package com.calvatro.db.mybatis.interceptor;

import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.UpdateParam;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * mapper 方法的 AOP 拦截：batchUpdate(BatchUpdateParam) 逐个实体调用该 mapper 的 update（在调用方的事务里），
 * 返回更新行数之和；其他方法照常执行。jdbcDao 保留给需要直接 JDBC 的批处理。
 */
public class BaseMapperJdbcBatchInterceptor implements MethodInterceptor {

    private static final String BATCH_UPDATE = "batchUpdate";

    private JdbcDao jdbcDao;

    public void setJdbcDao(JdbcDao jdbcDao) {
        this.jdbcDao = jdbcDao;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        Object target = invocation.getThis();
        Object[] args = invocation.getArguments();
        if (BATCH_UPDATE.equals(invocation.getMethod().getName()) && target instanceof BaseMapper
                && args.length == 1 && args[0] instanceof BatchUpdateParam) {
            BaseMapper mapper = (BaseMapper) target;
            BatchUpdateParam param = (BatchUpdateParam) args[0];
            int rows = 0;
            for (Object entity : param.getEntities()) {
                UpdateParam update = param.toUpdateParam(entity);
                rows += mapper.update(update);
            }
            return rows;
        }
        return invocation.proceed();
    }
}
