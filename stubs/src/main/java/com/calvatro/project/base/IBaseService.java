// Stand-in for the maker's project framework: generic entity service contract (not served by any registry).
package com.calvatro.project.base;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.function.Function;

/**
 * 通用实体服务：PO 为表实体，VO 为返回的视图对象；写入方法接受 PO/VO/DTO（按同名属性转为 PO）
 */
public interface IBaseService<PO, VO, PQ extends PageQueryArgs, QA extends QueryArgs> {

    VO get(AbstractQueryFilterParam<?> param);

    VO get(QueryArgs args);

    VO getById(Long id);

    PO getPO(AbstractQueryFilterParam<?> param);

    PO getPOById(Long id);

    List<VO> list(AbstractQueryFilterParam<?> param);

    List<VO> list(QueryArgs args);

    List<PO> listPO(AbstractQueryFilterParam<?> param);

    PageVO<VO> listPage(PQ args);

    PageVO<VO> listPage(AbstractQueryFilterParam<?> param, int page, int limit);

    boolean exists(AbstractQueryFilterParam<?> param);

    /**
     * @return 新记录的 id
     */
    Long addWithTx(Object entity);

    int batchAddWithTx(List<?> entities);

    /**
     * 按 id 更新实体的字段（不含 id；BeforeUpdatePolicy 给出的字段除外）
     */
    int updateWithTx(Object entity);

    int updateWithTx(Object entity, UpdateParamBuilder builder);

    int batchUpdateWithTx(List<?> entities);

    int batchUpdateWithTx(List<?> entities, BatchUpdateParamBuilder builder);

    /**
     * 按 eqField 更新 field 及 fields
     */
    int updateFieldsWithTx(Object entity, String eqField, String field, String... fields);

    /**
     * 条件由 paramFunc 给出（如 p -> p.eqField("orderCode")），更新 fields
     */
    @SuppressWarnings("rawtypes")
    int updateFieldsWithTx(Object entity, Function<UpdateParam, UpdateParam> paramFunc, String... fields);

    int updateFieldsWithTx(UpdateFieldParam<?> param);

    int updateFieldsByParamWithTx(UpdateFieldParam<?> param);

    int updateFieldsByIdWithTx(Object entity, String field, String... fields);

    int batchUpdateFieldsByIdWithTx(List<?> entities, String field, String... fields);

    /**
     * 逻辑删除（isDeleted = 1）
     */
    int deletesWithTx(Long[] ids);
}
