// Stand-in for the maker's tracing library: wraps a MyBatis call in a Brave span when tracing is on.
package com.calvatro.architecture.trace.mybatis.interceptor;

import brave.Span;
import brave.Tracer;
import brave.Tracing;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Invocation;

final class MybatisTraceSupport {

    private MybatisTraceSupport() {
    }

    /**
     * 有 Tracing 时在当前追踪下开一个子 span（名为 kind，带语句 id），否则直接执行
     */
    static Object trace(String kind, Invocation invocation) throws Throwable {
        Tracing tracing = Tracing.current();
        if (tracing == null || tracing.currentTraceContext().get() == null) {
            return invocation.proceed();
        }
        Tracer tracer = tracing.tracer();
        Span span = tracer.nextSpan().name(kind).kind(Span.Kind.CLIENT);
        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        span.tag("mybatis.statement", ms.getId());
        span.start();
        try (Tracer.SpanInScope ignored = tracer.withSpanInScope(span)) {
            return invocation.proceed();
        } catch (Throwable t) {
            span.error(t);
            throw t;
        } finally {
            span.finish();
        }
    }
}
