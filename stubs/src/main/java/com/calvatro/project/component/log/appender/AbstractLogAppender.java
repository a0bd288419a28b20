// Stand-in for the maker's project framework: base of the writers of one kind of log record (not served by any registry).
package com.calvatro.project.component.log.appender;

/**
 * 日志写入器：T 为它写入的日志类型，由 LogManager 按类型分派
 */
public abstract class AbstractLogAppender<T> {

    public abstract void append(T log) throws Exception;
}
