// Stand-in for the maker's operation-log library: marks a method as a named operation to log (not served by any registry).
package golog.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作名：方法执行期间的数据变更日志都带上该名称，方法本身也记一条操作日志
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LogOperation {

    String value();
}
