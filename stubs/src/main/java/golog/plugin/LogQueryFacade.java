// Stand-in for the maker's operation-log library: pages of operation logs in the caller's own result type (not served by any registry).
package golog.plugin;

import golog.plugin.model.LogQueryDTO;
import golog.plugin.model.LogResponseDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * 操作日志分页查询：结果对象由 factory 创建，总条数、本页数据用给定的方法填入。
 * 日志存储未启用时返回空页。
 */
public class LogQueryFacade<R> {

    private final Supplier<R> factory;
    private final BiConsumer<R, Long> totalSetter;
    private final BiConsumer<R, List<LogResponseDTO>> dataSetter;

    public LogQueryFacade(Supplier<R> factory, BiConsumer<R, Long> totalSetter, BiConsumer<R, List<LogResponseDTO>> dataSetter) {
        this.factory = factory;
        this.totalSetter = totalSetter;
        this.dataSetter = dataSetter;
    }

    public R queryOperationByPage(LogQueryDTO query) {
        R result = factory.get();
        IBackend backend = IBackend.Helper.current();
        if (backend == null) {
            totalSetter.accept(result, 0L);
            dataSetter.accept(result, new ArrayList<>());
            return result;
        }
        IBackend.Page page = backend.queryOperations(query);
        totalSetter.accept(result, page.getTotal());
        dataSetter.accept(result, page.getData());
        return result;
    }
}
