// Stand-in for the maker's operation-log library: the models known to the log (not served by any registry).
package golog.config;

import golog.core.Insensitive;
import golog.core.Model;
import golog.plugin.IBackend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 运行配置：已记录过的模型（本进程内见到变更的表，以及日志库中有记录的模型）
 */
public final class RuntimeConfig {

    private static final RuntimeConfig CURRENT = new RuntimeConfig();

    private final Map<String, Model> models = new ConcurrentHashMap<>();

    private RuntimeConfig() {
    }

    public static RuntimeConfig current() {
        return CURRENT;
    }

    /**
     * 登记模型（表名）
     */
    public void registerModel(String name) {
        models.putIfAbsent(Insensitive.ofModel(name), new Model(name));
    }

    /**
     * 按 Insensitive.ofModel 得到的键查模型，没有时返回 null
     */
    public Model lookupModel(String key) {
        Model model = models.get(key);
        if (model == null && IBackend.Helper.current() != null) {
            for (String name : IBackend.Helper.current().listModels()) {
                registerModel(name);
            }
            model = models.get(key);
        }
        return model;
    }
}
