// Stand-in for the maker's operation-log library: the store of operation logs and recorded data rows (not served by any registry).
package golog.plugin;

import golog.model.ModelPO;
import golog.plugin.model.LogQueryDTO;
import golog.plugin.model.LogResponseDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日志存储
 */
public interface IBackend {

    /**
     * 按 modelId（模型名:主键）取数据行的最后记录状态，没有记录的不返回
     */
    List<ModelPO> listModelEntity(List<String> modelIds);

    /**
     * 有记录的模型名
     */
    Set<String> listModels();

    /**
     * 记一次数据变更：operation 为 insert/update/delete；changes 为变更的字段（驼峰名），
     * insert 时作为该行的完整状态，update 时并入已记录的状态
     */
    void recordChange(String operation, String model, String refid, Map<String, Object> changes,
                      List<String> notes, Map<String, Object> context);

    /**
     * 记一条不对应数据行的操作
     */
    void recordOperation(String operation, String model, String refid, List<String> notes, Map<String, Object> context);

    /**
     * 记一次外部调用
     */
    void recordInvoke(String className, String target, long costSeconds, Object response, Object request);

    /**
     * 分页查询操作日志，返回本页数据与总条数
     */
    Page queryOperations(LogQueryDTO query);

    final class Page {
        private final List<LogResponseDTO> data;
        private final long total;

        public Page(List<LogResponseDTO> data, long total) {
            this.data = data;
            this.total = total;
        }

        public List<LogResponseDTO> getData() {
            return data;
        }

        public long getTotal() {
            return total;
        }
    }

    /**
     * 当前使用的存储（日志库存储 bean 创建时登记）
     */
    final class Helper {

        private static volatile IBackend current;

        private Helper() {
        }

        public static IBackend current() {
            return current;
        }

        public static void use(IBackend backend) {
            current = backend;
        }
    }
}
