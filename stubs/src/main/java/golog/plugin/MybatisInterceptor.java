// Stand-in for the maker's operation-log library: MyBatis plugin that reports executed data changes to the log (not served by any registry).
package golog.plugin;

import golog.core.StackTraceSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.ParameterMode;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.type.TypeHandlerRegistry;

/**
 * 拦截 Executor.update：语句成功执行后，把 SQL、按 ? 顺序的参数值、insert 生成的主键（参数对象的 id 属性）
 * 交给 StackTraceSession 记录
 */
@Intercepts(@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class}))
public class MybatisInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object result = invocation.proceed();
        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        Object parameter = invocation.getArgs()[1];
        BoundSql boundSql = ms.getBoundSql(parameter);
        Object[] params = parameterValues(ms.getConfiguration(), boundSql, parameter);
        Object[] pks = null;
        if (ms.getSqlCommandType() == SqlCommandType.INSERT && parameter != null) {
            MetaObject meta = ms.getConfiguration().newMetaObject(parameter);
            if (meta.hasGetter("id")) {
                pks = new Object[]{meta.getValue("id")};
            }
        }
        StackTraceSession.onSqlUpdate(null, boundSql.getSql(), params, pks, result);
        return result;
    }

    /**
     * 与 MyBatis DefaultParameterHandler 取参数值的方式相同
     */
    private static Object[] parameterValues(Configuration configuration, BoundSql boundSql, Object parameter) {
        List<ParameterMapping> mappings = boundSql.getParameterMappings();
        List<Object> values = new ArrayList<>();
        if (mappings == null) {
            return new Object[0];
        }
        TypeHandlerRegistry registry = configuration.getTypeHandlerRegistry();
        MetaObject meta = parameter == null ? null : configuration.newMetaObject(parameter);
        for (ParameterMapping pm : mappings) {
            if (pm.getMode() == ParameterMode.OUT) {
                continue;
            }
            String name = pm.getProperty();
            Object value;
            if (boundSql.hasAdditionalParameter(name)) {
                value = boundSql.getAdditionalParameter(name);
            } else if (parameter == null) {
                value = null;
            } else if (registry.hasTypeHandler(parameter.getClass())) {
                value = parameter;
            } else {
                value = meta.hasGetter(name) ? meta.getValue(name) : null;
            }
            values.add(value);
        }
        return values.toArray();
    }
}
