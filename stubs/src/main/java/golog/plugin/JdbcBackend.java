// Stand-in for the maker's operation-log library: keeps operation logs in the program's log database (log.jdbc, bean logDataSource) (not served by any registry).
package golog.plugin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import golog.core.Insensitive;
import golog.model.ModelPO;
import golog.plugin.model.LogQueryDTO;
import golog.plugin.model.LogResponseDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 日志库存储。表（不存在时创建）：
 * golog_operation(id, model, refid, operation, notes JSON 数组, context JSON 对象, create_timestamp)，
 * golog_model_entity(model_id 模型名:主键, model, entity JSON 对象, update_timestamp)，
 * golog_invoke(id, class_name, target, cost_seconds, request_data, response_data, create_timestamp)。
 * 写入在后台线程按提交顺序进行，失败只记错误日志。
 */
@Component
public class JdbcBackend implements IBackend {

    private static final Logger LOGGER = LoggerFactory.getLogger(JdbcBackend.class);

    private static final int MAX_TEXT = 60000;

    @Resource(name = "logDataSource")
    private DataSource logDataSource;

    private JdbcTemplate jdbc;

    private final ExecutorService writer = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(20000), r -> {
                Thread t = new Thread(r, "golog-writer");
                t.setDaemon(true);
                return t;
            }, new ThreadPoolExecutor.CallerRunsPolicy());

    @PostConstruct
    public void init() {
        jdbc = new JdbcTemplate(logDataSource);
        jdbc.execute("CREATE TABLE IF NOT EXISTS golog_operation (id BIGINT AUTO_INCREMENT PRIMARY KEY, model VARCHAR(128),"
                + " refid VARCHAR(128), operation VARCHAR(64), notes TEXT, context TEXT, create_timestamp DATETIME(3) NOT NULL,"
                + " KEY idx_golog_operation_model (model, refid), KEY idx_golog_operation_time (create_timestamp))");
        jdbc.execute("CREATE TABLE IF NOT EXISTS golog_model_entity (model_id VARCHAR(255) PRIMARY KEY, model VARCHAR(128) NOT NULL,"
                + " entity LONGTEXT, update_timestamp DATETIME(3) NOT NULL, KEY idx_golog_model_entity_model (model))");
        jdbc.execute("CREATE TABLE IF NOT EXISTS golog_invoke (id BIGINT AUTO_INCREMENT PRIMARY KEY, class_name VARCHAR(255),"
                + " target VARCHAR(512), cost_seconds BIGINT, request_data LONGTEXT, response_data LONGTEXT, create_timestamp DATETIME(3) NOT NULL)");
        Helper.use(this);
    }

    @PreDestroy
    public void close() throws Exception {
        if (Helper.current() == this) {
            Helper.use(null);
        }
        try {
            writer.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            LOGGER.warn("golog writer still busy at shutdown");
        }
        writer.shutdown();
    }

    @Override
    public List<ModelPO> listModelEntity(List<String> modelIds) {
        if (modelIds == null || modelIds.isEmpty()) {
            return Collections.emptyList();
        }
        String marks = String.join(",", Collections.nCopies(modelIds.size(), "?"));
        return jdbc.query("SELECT model_id, model, entity, update_timestamp FROM golog_model_entity WHERE model_id IN (" + marks + ")",
                (rs, i) -> {
                    ModelPO po = new ModelPO();
                    po.setModelId(rs.getString("model_id"));
                    po.setModel(rs.getString("model"));
                    String entity = rs.getString("entity");
                    po.setEntity(entity == null ? new LinkedHashMap<>() : JSON.parseObject(entity));
                    po.setUpdateTimestamp(rs.getTimestamp("update_timestamp"));
                    return po;
                }, modelIds.toArray());
    }

    @Override
    public Set<String> listModels() {
        return new LinkedHashSet<>(jdbc.queryForList("SELECT DISTINCT model FROM golog_model_entity", String.class));
    }

    @Override
    public void recordChange(String operation, String model, String refid, Map<String, Object> changes,
                             List<String> notes, Map<String, Object> context) {
        String changesJson = json(changes);
        Date now = new Date();
        writer.execute(() -> {
            try {
                insertOperation(operation, model, refid, notes, context, now);
                if (refid == null || changes == null) {
                    return;
                }
                String modelId = model + ":" + refid;
                if ("insert".equals(operation)) {
                    upsertEntity(modelId, model, changesJson, now);
                } else if ("update".equals(operation)) {
                    List<String> old = jdbc.queryForList("SELECT entity FROM golog_model_entity WHERE model_id = ?", String.class, modelId);
                    if (!old.isEmpty()) {
                        JSONObject merged = old.get(0) == null ? new JSONObject() : JSON.parseObject(old.get(0));
                        merged.putAll(JSON.parseObject(changesJson));
                        upsertEntity(modelId, model, merged.toJSONString(), now);
                    }
                }
            } catch (Exception e) {
                LOGGER.error("golog: record {} {}:{} failed", operation, model, refid, e);
            }
        });
    }

    @Override
    public void recordOperation(String operation, String model, String refid, List<String> notes, Map<String, Object> context) {
        Date now = new Date();
        writer.execute(() -> {
            try {
                insertOperation(operation, model, refid, notes, context, now);
            } catch (Exception e) {
                LOGGER.error("golog: record operation {} failed", operation, e);
            }
        });
    }

    @Override
    public void recordInvoke(String className, String target, long costSeconds, Object response, Object request) {
        String req = text(request);
        String resp = text(response);
        Date now = new Date();
        writer.execute(() -> {
            try {
                jdbc.update("INSERT INTO golog_invoke (class_name, target, cost_seconds, request_data, response_data, create_timestamp)"
                        + " VALUES (?, ?, ?, ?, ?, ?)", className, cut(target, 512), costSeconds, req, resp, new Timestamp(now.getTime()));
            } catch (Exception e) {
                LOGGER.error("golog: record invoke {} failed", target, e);
            }
        });
    }

    @Override
    public Page queryOperations(LogQueryDTO query) {
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (query.getModel() != null && !query.getModel().isEmpty()) {
            where.append(" AND REPLACE(LOWER(model), '_', '') = ?");
            args.add(Insensitive.ofModel(query.getModel()));
        }
        if (query.getRefid() != null && !query.getRefid().isEmpty()) {
            where.append(" AND refid = ?");
            args.add(query.getRefid());
        }
        if (query.getStartDate() != null) {
            where.append(" AND create_timestamp >= ?");
            args.add(new Timestamp(query.getStartDate().getTime()));
        }
        if (query.getEndDate() != null) {
            where.append(" AND create_timestamp <= ?");
            args.add(new Timestamp(query.getEndDate().getTime()));
        }
        if (query.getContext() != null) {
            for (Map.Entry<String, Object> e : query.getContext().entrySet()) {
                Object v = e.getValue();
                if (v == null) {
                    continue;
                }
                String path = "$.\"" + e.getKey().replace("\"", "") + "\"";
                if (v instanceof Collection || v instanceof Object[]) {
                    Collection<?> values = v instanceof Collection ? (Collection<?>) v : java.util.Arrays.asList((Object[]) v);
                    if (values.isEmpty()) {
                        continue;
                    }
                    where.append(" AND JSON_UNQUOTE(JSON_EXTRACT(context, ?)) IN (")
                            .append(String.join(",", Collections.nCopies(values.size(), "?"))).append(")");
                    args.add(path);
                    values.forEach(x -> args.add(String.valueOf(x)));
                } else {
                    where.append(" AND JSON_UNQUOTE(JSON_EXTRACT(context, ?)) = ?");
                    args.add(path);
                    args.add(String.valueOf(v));
                }
            }
        }
        Long total = jdbc.queryForObject("SELECT COUNT(*) FROM golog_operation" + where, Long.class, args.toArray());
        int pageSize = query.getPageSize() == null || query.getPageSize() < 1 ? 10 : query.getPageSize();
        int pageNo = query.getPageNo() == null || query.getPageNo() < 1 ? 1 : query.getPageNo();
        List<Object> pageArgs = new ArrayList<>(args);
        pageArgs.add((pageNo - 1) * pageSize);
        pageArgs.add(pageSize);
        List<LogResponseDTO> data = jdbc.query("SELECT id, model, refid, operation, notes, context, create_timestamp FROM golog_operation"
                + where + " ORDER BY id DESC LIMIT ?, ?", (rs, i) -> {
                    LogResponseDTO dto = new LogResponseDTO();
                    dto.setId(rs.getLong("id"));
                    dto.setModel(rs.getString("model"));
                    dto.setRefid(rs.getString("refid"));
                    dto.setOperation(rs.getString("operation"));
                    String notes = rs.getString("notes");
                    dto.setNotes(notes == null ? new ArrayList<>() : JSONArray.parseArray(notes, String.class));
                    String context = rs.getString("context");
                    dto.setContext(context == null ? new LinkedHashMap<>() : JSON.parseObject(context));
                    dto.setCreateTimestamp(rs.getTimestamp("create_timestamp"));
                    return dto;
                }, pageArgs.toArray());
        return new Page(data, total == null ? 0L : total);
    }

    private void insertOperation(String operation, String model, String refid, List<String> notes, Map<String, Object> context, Date at) {
        jdbc.update("INSERT INTO golog_operation (model, refid, operation, notes, context, create_timestamp) VALUES (?, ?, ?, ?, ?, ?)",
                cut(model, 128), cut(refid, 128), cut(operation, 64), cut(json(notes), MAX_TEXT), cut(json(context), MAX_TEXT),
                new Timestamp(at.getTime()));
    }

    private void upsertEntity(String modelId, String model, String entityJson, Date at) {
        jdbc.update("INSERT INTO golog_model_entity (model_id, model, entity, update_timestamp) VALUES (?, ?, ?, ?)"
                + " ON DUPLICATE KEY UPDATE entity = VALUES(entity), update_timestamp = VALUES(update_timestamp)",
                cut(modelId, 255), model, entityJson, new Timestamp(at.getTime()));
    }

    private static String json(Object o) {
        return o == null ? null : JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String text(Object o) {
        if (o == null) {
            return null;
        }
        return o instanceof String ? (String) o : JSON.toJSONString(o);
    }

    private static String cut(String s, int max) {
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }
}
