// Stand-in for the maker's data framework: generic CRUD of a MyBatis mapper over the table of its entity (not served by any registry).
package com.calvatro.db.mybatis;

import com.calvatro.db.mybatis.provider.BaseMapperSqlProvider;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

/**
 * 通用 mapper：T 为实体（表由实体类名或 @Table 得出），ID 为主键类型。
 * SQL 由 BaseMapperSqlProvider 按参数生成，值都以 #{} 参数传入。
 */
public interface BaseMapper<T, ID> {

    @SelectProvider(type = BaseMapperSqlProvider.class, method = "get")
    T get(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = BaseMapperSqlProvider.class, method = "list")
    List<T> list(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = BaseMapperSqlProvider.class, method = "count")
    Integer count(AbstractFilterParam<?> param);

    /**
     * 键为列名；参数 withSelectAsAlias() 时为字段名
     */
    @SelectProvider(type = BaseMapperSqlProvider.class, method = "listForMap")
    List<Map<String, Object>> listForMap(AbstractQueryFilterParam<?> param);

    /**
     * 结果为参数的实体类（由 BaseMapperInterceptor 按 EntityQueryParam 的实体类映射）
     */
    @SelectProvider(type = BaseMapperSqlProvider.class, method = "list")
    <E> List<E> listForEntity(EntityQueryParam param);

    @SelectProvider(type = BaseMapperSqlProvider.class, method = "get")
    <E> E getForEntity(EntityQueryParam param);

    /**
     * 第一个选择字段
     */
    @SelectProvider(type = BaseMapperSqlProvider.class, method = "getSingle")
    Integer getForInteger(AbstractQueryFilterParam<?> param);

    @SelectProvider(type = BaseMapperSqlProvider.class, method = "listSingle")
    List<String> listForString(AbstractQueryFilterParam<?> param);

    @UpdateProvider(type = BaseMapperSqlProvider.class, method = "updateField")
    int updateField(UpdateFieldParam<?> param);

    @UpdateProvider(type = BaseMapperSqlProvider.class, method = "update")
    int update(UpdateParam<?> param);

    /**
     * 逐个实体执行 update，返回更新的行数之和
     */
    default int batchUpdate(BatchUpdateParam<T> param) {
        int rows = 0;
        for (T entity : param.getEntities()) {
            rows += update(param.toUpdateParam(entity));
        }
        return rows;
    }

    /**
     * 插入实体的非 null 字段，自增主键写回 id
     */
    @InsertProvider(type = BaseMapperSqlProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "id", keyColumn = "id")
    int insert(T entity);

    @InsertProvider(type = BaseMapperSqlProvider.class, method = "add")
    @Options(useGeneratedKeys = true, keyProperty = "id", keyColumn = "id")
    int add(InsertParam<T> param);
}
