// Stand-in for the maker's project framework: reads the administrative area table (not served by any registry).
package com.calvatro.project.support.config.area;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 行政区域。数据在主库表 area 中（列 code, parent_code, name, level, ext_field1..ext_field5）。
 */
@Component
public class AreaManager {

    @Resource(name = "dataSource")
    private DataSource dataSource;

    public List<Area> list(AreaQuery query) {
        StringBuilder sql = new StringBuilder("SELECT * FROM area WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (query != null) {
            if (query.getCode() != null) {
                sql.append(" AND code = ?");
                args.add(query.getCode());
            }
            if (query.getParentCode() != null) {
                sql.append(" AND parent_code = ?");
                args.add(query.getParentCode());
            }
            if (query.getLevel() != null) {
                sql.append(" AND level = ?");
                args.add(query.getLevel());
            }
            if (query.getName() != null && !query.getName().isEmpty()) {
                sql.append(" AND name LIKE ?");
                args.add("%" + query.getName() + "%");
            }
        }
        sql.append(" ORDER BY code");
        List<Area> list = new ArrayList<>();
        for (Map<String, Object> row : new JdbcTemplate(dataSource).queryForList(sql.toString(), args.toArray())) {
            list.add(toArea(row));
        }
        return list;
    }

    /**
     * 符合条件的区域及其全部下级，下级放在 children 中；无条件时以没有上级的区域为根
     */
    public List<Area> listTree(AreaQuery query) {
        List<Area> all = list(null);
        Map<Long, Area> byCode = new LinkedHashMap<>();
        for (Area a : all) {
            byCode.put(a.getCode(), a);
        }
        for (Area a : all) {
            Area parent = a.getParentCode() == null ? null : byCode.get(a.getParentCode());
            if (parent != null) {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(a);
            }
        }
        boolean noFilter = query == null || (query.getCode() == null && query.getParentCode() == null
                && query.getLevel() == null && (query.getName() == null || query.getName().isEmpty()));
        List<Area> roots = new ArrayList<>();
        if (noFilter) {
            for (Area a : all) {
                if (a.getParentCode() == null || !byCode.containsKey(a.getParentCode())) {
                    roots.add(a);
                }
            }
        } else {
            for (Area a : list(query)) {
                roots.add(byCode.get(a.getCode()));
            }
        }
        return roots;
    }

    /**
     * 按省、市、区名称解析编码：市须属于该省，区须属于该市；省名不存在时返回 null
     */
    public AreaUnit getUnit(AreaUnitQuery query) {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        List<Map<String, Object>> provinces = jdbc.queryForList("SELECT * FROM area WHERE name = ?", query.getProvinceName());
        AreaUnit best = null;
        for (Map<String, Object> province : provinces) {
            AreaUnit unit = new AreaUnit();
            unit.setProvinceCode(toLong(province.get("code")));
            Map<String, Object> city = child(jdbc, unit.getProvinceCode(), query.getCityName());
            if (city != null) {
                unit.setCityCode(toLong(city.get("code")));
                Map<String, Object> region = child(jdbc, unit.getCityCode(), query.getRegionName());
                if (region != null) {
                    unit.setRegionCode(toLong(region.get("code")));
                    return unit;
                }
            }
            if (best == null || (best.getCityCode() == null && unit.getCityCode() != null)) {
                best = unit;
            }
        }
        return best;
    }

    private static Map<String, Object> child(JdbcTemplate jdbc, Long parentCode, String name) {
        if (parentCode == null || name == null) {
            return null;
        }
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM area WHERE parent_code = ? AND name = ?", parentCode, name);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Area toArea(Map<String, Object> row) {
        Area a = new Area();
        a.setCode(toLong(row.get("code")));
        a.setParentCode(toLong(row.get("parent_code")));
        a.setName(str(row.get("name")));
        Long level = toLong(row.get("level"));
        a.setLevel(level == null ? null : level.intValue());
        a.setExtField1(str(row.get("ext_field1")));
        a.setExtField2(str(row.get("ext_field2")));
        a.setExtField3(str(row.get("ext_field3")));
        a.setExtField4(str(row.get("ext_field4")));
        a.setExtField5(str(row.get("ext_field5")));
        return a;
    }

    private static Long toLong(Object v) {
        if (v == null) {
            return null;
        }
        return v instanceof Number ? ((Number) v).longValue() : Long.valueOf(v.toString().trim());
    }

    private static String str(Object v) {
        return v == null ? null : Objects.toString(v);
    }
}
