// Stand-in for the maker's tracing library: MyBatis plugin tracing inserts, updates and deletes.
package com.calvatro.architecture.trace.mybatis.interceptor;

import java.util.Properties;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;

@Intercepts({
        @Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class})
})
public class MybatisTraceUpdateInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        return MybatisTraceSupport.trace("mybatis-update", invocation);
    }

    @Override
    public void setProperties(Properties properties) {
    }
}
