// Stand-in for the maker's operation-log library: runs @LogOperation methods as named operations (not served by any registry).
package golog.plugin;

import golog.annotation.LogOperation;
import golog.core.StackTraceSession;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * @LogOperation 方法：执行期间的数据变更日志带上操作名；方法结束后记一条操作日志（模型 LogOperation，
 * 主键为 类名.方法名，说明为操作名及结果）
 */
@Aspect
@Component
public class LogOperationAspect {

    @Around("@annotation(logOperation)")
    public Object around(ProceedingJoinPoint pjp, LogOperation logOperation) throws Throwable {
        String previous = StackTraceSession.start(logOperation.value());
        String target = pjp.getSignature().getDeclaringType().getSimpleName() + "." + pjp.getSignature().getName();
        String outcome = "成功";
        try {
            return pjp.proceed();
        } catch (Throwable t) {
            outcome = "失败：" + t.getMessage();
            throw t;
        } finally {
            IBackend backend = IBackend.Helper.current();
            if (backend != null) {
                List<String> notes = new ArrayList<>();
                notes.add(logOperation.value());
                notes.add(outcome);
                backend.recordOperation("operation", "LogOperation", target, notes, StackTraceSession.context());
            }
            StackTraceSession.end(previous);
        }
    }
}
