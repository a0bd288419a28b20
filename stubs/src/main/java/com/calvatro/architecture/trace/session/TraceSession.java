// Stand-in for the maker's tracing library: current trace context from Brave.
package com.calvatro.architecture.trace.session;

import brave.Tracing;
import brave.propagation.TraceContext;

public class TraceSession {

    /**
     * 当前线程的追踪上下文；没有 Tracing 或不在追踪中时为 null
     */
    public static TraceContext getTraceContext() {
        Tracing tracing = Tracing.current();
        return tracing == null ? null : tracing.currentTraceContext().get();
    }
}
