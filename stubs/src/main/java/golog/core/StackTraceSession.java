// Stand-in for the maker's operation-log library: turns executed insert/update/delete statements into operation logs (not served by any registry).
package golog.core;

import com.calvatro.project.support.session.SessionHelper;

import golog.config.RuntimeConfig;
import golog.plugin.IBackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据变更记录。onSqlUpdate 解析 insert / update / delete 语句（表名、列与 ? 参数的对应、where 中的 id = ?），
 * 按行记一条操作日志（模型为表名，主键为 id），insert 记下整行、update 并入已记录的行，供数据恢复使用。
 * 当前线程在 @LogOperation 方法中时，日志带上操作名。解析不了的语句不记录。
 */
public final class StackTraceSession {

    private static final Logger LOGGER = LoggerFactory.getLogger(StackTraceSession.class);

    private static final Pattern INSERT = Pattern.compile("(?is)^\\s*insert\\s+(?:ignore\\s+)?into\\s+`?([\\w.]+)`?\\s*\\(([^)]*)\\)\\s*values\\s*(.*)$");
    private static final Pattern UPDATE = Pattern.compile("(?is)^\\s*update\\s+`?([\\w.]+)`?(?:\\s+(?:as\\s+)?\\w+)?\\s+set\\s+(.*?)\\s+where\\s+(.*)$");
    private static final Pattern DELETE = Pattern.compile("(?is)^\\s*delete\\s+from\\s+`?([\\w.]+)`?(?:\\s+(?:as\\s+)?\\w+)?\\s+where\\s+(.*)$");
    private static final Pattern WHERE_ID = Pattern.compile("(?i)(?:^|[\\s(.`])id`?\\s*=\\s*\\?");

    private static final ThreadLocal<String> OPERATION = new ThreadLocal<>();

    private StackTraceSession() {
    }

    /**
     * 进入命名操作，返回之前的操作名（用于 end 恢复）
     */
    public static String start(String operationName) {
        String prev = OPERATION.get();
        OPERATION.set(operationName);
        return prev;
    }

    public static void end(String previous) {
        if (previous == null) {
            OPERATION.remove();
        } else {
            OPERATION.set(previous);
        }
    }

    public static String currentOperation() {
        return OPERATION.get();
    }

    /**
     * 当前会话上下文：操作人、公司、操作名
     */
    public static Map<String, Object> context() {
        Map<String, Object> ctx = new LinkedHashMap<>();
        ctx.put("createUserid", SessionHelper.getUserId());
        ctx.put("createUsername", SessionHelper.getUsername());
        ctx.put("companyId", SessionHelper.getCompanyId());
        if (OPERATION.get() != null) {
            ctx.put("operation", OPERATION.get());
        }
        return ctx;
    }

    /**
     * 语句执行后调用：sql 为带 ? 的语句，params 为参数值（按 ? 顺序），pks 为 insert 生成的主键（每行一个，可为 null）
     */
    public static void onSqlUpdate(Object source, String sql, Object[] params, Object[] pks, Object result) {
        IBackend backend = IBackend.Helper.current();
        if (backend == null || sql == null) {
            return;
        }
        try {
            Object[] values = params == null ? new Object[0] : params;
            Matcher m;
            if ((m = INSERT.matcher(sql)).matches()) {
                onInsert(backend, table(m.group(1)), m.group(2), m.group(3), values, pks);
            } else if ((m = UPDATE.matcher(sql)).matches()) {
                onUpdate(backend, table(m.group(1)), m.group(2), m.group(3), values);
            } else if ((m = DELETE.matcher(sql)).matches()) {
                String where = m.group(2);
                String refid = idParam(where, values, 0);
                backend.recordChange("delete", table(m.group(1)), refid, null, notes("delete " + table(m.group(1)) + (refid == null ? " where " + where.trim() : " id=" + refid)), context());
                RuntimeConfig.current().registerModel(table(m.group(1)));
            }
        } catch (RuntimeException e) {
            LOGGER.warn("golog: cannot record statement {}", sql, e);
        }
    }

    private static void onInsert(IBackend backend, String table, String columnList, String valuesPart, Object[] params, Object[] pks) {
        if (table.startsWith("golog_")) {
            return;
        }
        String[] columns = columnList.split(",");
        int p = 0;
        int row = 0;
        for (String group : valueGroups(valuesPart)) {
            List<String> tokenList = splitTopLevel(group);
            String[] tokens = tokenList.toArray(new String[0]);
            if (tokens.length != columns.length) {
                return;
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                String token = tokens[i].trim();
                Object value;
                if ("?".equals(token)) {
                    value = p < params.length ? params[p] : null;
                    p++;
                } else {
                    value = literal(token);
                    if (value == SKIP) {
                        continue;
                    }
                }
                entity.put(camel(columns[i].trim().replace("`", "")), value);
            }
            Object pk = pks != null && row < pks.length && pks[row] != null ? pks[row] : entity.get("id");
            if (pk != null && !entity.containsKey("id")) {
                entity.put("id", pk);
            }
            String refid = pk == null ? null : String.valueOf(pk);
            backend.recordChange("insert", table, refid, entity, notes("insert " + table + (refid == null ? "" : " id=" + refid)), context());
            row++;
        }
        RuntimeConfig.current().registerModel(table);
    }

    private static void onUpdate(IBackend backend, String table, String setPart, String where, Object[] params) {
        Map<String, Object> changes = new LinkedHashMap<>();
        int p = 0;
        for (String assignment : splitTopLevel(setPart)) {
            int eq = assignment.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String column = assignment.substring(0, eq).trim().replace("`", "");
            if (column.contains(".")) {
                column = column.substring(column.lastIndexOf('.') + 1);
            }
            String expr = assignment.substring(eq + 1).trim();
            int marks = count(expr);
            if ("?".equals(expr)) {
                changes.put(camel(column), p < params.length ? params[p] : null);
            } else if (marks == 0 && literal(expr) != SKIP) {
                changes.put(camel(column), literal(expr));
            }
            p += marks;
        }
        String refid = idParam(where, params, p);
        List<String> notes = notes("update " + table + (refid == null ? " where " + where.trim() : " id=" + refid));
        notes.add(changes.keySet().toString());
        backend.recordChange("update", table, refid, changes, notes, context());
        RuntimeConfig.current().registerModel(table);
    }

    private static String idParam(String where, Object[] params, int offset) {
        Matcher m = WHERE_ID.matcher(where);
        if (!m.find()) {
            return null;
        }
        int index = offset + count(where.substring(0, m.start()));
        return index < params.length && params[index] != null ? String.valueOf(params[index]) : null;
    }

    private static List<String> notes(String note) {
        List<String> notes = new ArrayList<>();
        if (OPERATION.get() != null) {
            notes.add(OPERATION.get());
        }
        notes.add(note);
        return notes;
    }

    /**
     * values 后的各组括号内容：(?, now()), (?, ?) 得到 "?, now()" 与 "?, ?"
     */
    private static List<String> valueGroups(String s) {
        List<String> groups = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder cur = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                if (depth++ == 0) {
                    cur.setLength(0);
                    continue;
                }
            } else if (!quoted && c == ')') {
                if (--depth == 0) {
                    groups.add(cur.toString());
                    continue;
                }
            }
            if (depth > 0) {
                cur.append(c);
            }
        }
        return groups;
    }

    private static List<String> splitTopLevel(String s) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder cur = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            } else if (!quoted && depth == 0 && c == ',') {
                parts.add(cur.toString());
                cur.setLength(0);
                continue;
            }
            cur.append(c);
        }
        parts.add(cur.toString());
        return parts;
    }

    private static int count(String s) {
        int n = 0;
        boolean quoted = false;
        for (char c : s.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == '?' && !quoted) {
                n++;
            }
        }
        return n;
    }

    /**
     * 语句中的常量：null、'文字'、数字；其他（函数、表达式）返回 SKIP，不记录
     */
    private static Object literal(String token) {
        if (token.equalsIgnoreCase("null")) {
            return null;
        }
        if (token.length() >= 2 && token.startsWith("'") && token.endsWith("'")) {
            return token.substring(1, token.length() - 1);
        }
        if (token.matches("-?\\d+")) {
            return Long.valueOf(token);
        }
        if (token.matches("-?\\d*\\.\\d+")) {
            return new java.math.BigDecimal(token);
        }
        return SKIP;
    }

    private static final Object SKIP = new Object();

    private static String table(String name) {
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : name;
    }

    private static String camel(String column) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : column.toCharArray()) {
            if (c == '_') {
                up = sb.length() > 0;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }
}
