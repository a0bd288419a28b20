// Stand-in for the maker's project framework: reads the code dictionary (table `code`) and the deployment's company id (not served by any registry).
package com.calvatro.project.support.config.code;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 码表读取。码表在主库表 code 中（列 id, pool, category, parent_code, code, name, data_type, language, sort，
 * 可选 is_deleted / is_available）；同一码有多种语言时取当前语言的行，language 为空的行对所有语言有效。
 * 公司 id 取设置 oms.companyId。
 */
@Component
public class ConfigManager {

    private static volatile ConfigManager current;

    @Resource(name = "dataSource")
    private DataSource dataSource;

    @Resource
    private Environment environment;

    private volatile JdbcTemplate jdbcTemplate;

    public ConfigManager() {
        current = this;
    }

    /**
     * 当前（最后创建的）实例，供不在 Spring 中的框架代码（字典）使用；没有时为 null
     */
    public static ConfigManager current() {
        return current;
    }

    public Long getCompanyId() {
        String value = environment.getProperty("oms.companyId");
        return value == null || value.trim().isEmpty() ? null : Long.valueOf(value.trim());
    }

    public List<Code> list(String category) {
        return list(null, category);
    }

    public List<Code> list(String pool, String category) {
        List<Map<String, Object>> rows;
        if (pool == null) {
            rows = jdbc().queryForList("SELECT * FROM `code` WHERE category = ?", category);
        } else {
            rows = jdbc().queryForList("SELECT * FROM `code` WHERE category = ? AND pool = ?", category, pool);
        }
        return pickLanguage(rows, LocaleContextHolder.getLocale().toString()).stream()
                .map(ConfigManager::toCode)
                .sorted(Comparator.comparing(c -> c.getSort() == null ? Integer.MAX_VALUE : c.getSort()))
                .collect(Collectors.toList());
    }

    /**
     * 按分类与码取一项（当前语言优先），没有时返回 null
     */
    public Code get(String category, Object code, String language) {
        List<Map<String, Object>> rows = jdbc().queryForList("SELECT * FROM `code` WHERE category = ? AND code = ?",
                category, String.valueOf(code));
        List<Map<String, Object>> picked = pickLanguage(rows, language);
        return picked.isEmpty() ? null : toCode(picked.get(0));
    }

    /**
     * 去掉已删除、不可用的行；同一码只留一行，按语言取：与 language 相同者优先，其次语种相同（zh 与 zh_CN），
     * 再次 language 为空者，都没有时取该码的第一行
     */
    private static List<Map<String, Object>> pickLanguage(List<Map<String, Object>> rows, String language) {
        Map<String, Map<String, Object>> byCode = new java.util.LinkedHashMap<>();
        Map<String, Integer> rank = new java.util.HashMap<>();
        for (Map<String, Object> row : rows) {
            if (isTrue(row.get("is_deleted")) || (row.get("is_available") != null && !isTrue(row.get("is_available")))) {
                continue;
            }
            String key = str(row.get("code"));
            int r = languageRank(str(row.get("language")), language);
            Integer prev = rank.get(key);
            if (prev == null || r < prev) {
                rank.put(key, r);
                byCode.put(key, row);
            }
        }
        return new ArrayList<>(byCode.values());
    }

    private static int languageRank(String rowLanguage, String language) {
        if (rowLanguage == null || rowLanguage.isEmpty()) {
            return 2;
        }
        if (language == null) {
            return 3;
        }
        if (rowLanguage.equalsIgnoreCase(language)) {
            return 0;
        }
        String a = rowLanguage.split("[_-]")[0];
        String b = language.split("[_-]")[0];
        return a.equalsIgnoreCase(b) ? 1 : 3;
    }

    private static Code toCode(Map<String, Object> row) {
        Code code = new Code();
        code.setId(row.get("id") == null ? null : ((Number) row.get("id")).longValue());
        code.setPool(str(row.get("pool")));
        code.setCategory(str(row.get("category")));
        code.setParentCode(str(row.get("parent_code")));
        code.setCode(str(row.get("code")));
        code.setName(str(row.get("name")));
        code.setDataType(row.get("data_type") instanceof Number ? ((Number) row.get("data_type")).intValue() : null);
        code.setLanguage(str(row.get("language")));
        code.setSort(row.get("sort") instanceof Number ? ((Number) row.get("sort")).intValue() : null);
        return code;
    }

    private static boolean isTrue(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return v instanceof Number && ((Number) v).intValue() != 0;
    }

    private static String str(Object v) {
        return v == null ? null : Objects.toString(v);
    }

    private JdbcTemplate jdbc() {
        if (jdbcTemplate == null) {
            jdbcTemplate = new JdbcTemplate(dataSource);
        }
        return jdbcTemplate;
    }
}
