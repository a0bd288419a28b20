// Stand-in for the maker's project framework: generic entity service over a BaseMapper, with transactional writes (not served by any registry).
package com.calvatro.project.support.base.service;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.BatchUpdateParamBuilder;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BeforeUpdateContext;
import com.calvatro.project.support.base.model.spi.BeforeUpdatePolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;
import org.springframework.transaction.annotation.Transactional;

/**
 * 通用实体服务：读写都经 getMapper() 的通用方法；读出的 PO 按同名属性转为 VO；
 * ...WithTx 方法在事务中执行（事务管理器 transactionManager，任何异常回滚）。
 */
public abstract class OdyEntityService<PO, VO, PQ extends PageQueryArgs, QA extends QueryArgs, M extends BaseMapper<PO, ?>>
        implements IBaseService<PO, VO, PQ, QA> {

    private static final String TX_MANAGER = "transactionManager";

    @Autowired(required = false)
    private List<BeforeUpdatePolicy> beforeUpdatePolicies = Collections.emptyList();

    private volatile Class<PO> poClass;
    private volatile Class<VO> voClass;

    public abstract M getMapper();

    // ---------------------------------------------------------------- read

    @Override
    public VO get(AbstractQueryFilterParam<?> param) {
        return toVO(getPO(param));
    }

    @Override
    public VO get(QueryArgs args) {
        return get(new QueryParamBuilder(args).buildQueryParam());
    }

    @Override
    public VO getById(Long id) {
        return toVO(getPOById(id));
    }

    @Override
    public PO getPO(AbstractQueryFilterParam<?> param) {
        return getMapper().get(param);
    }

    @Override
    public PO getPOById(Long id) {
        return id == null ? null : getPO(new QueryParam<>().eq("id", id));
    }

    /**
     * 实体查询参数（EQ）的结果按其实体类映射（保留查询的别名），再转为 VO
     */
    @Override
    public List<VO> list(AbstractQueryFilterParam<?> param) {
        if (param instanceof EntityQueryParam) {
            return toVOs(getMapper().listForEntity((EntityQueryParam<?>) param));
        }
        return toVOs(listPO(param));
    }

    @Override
    public List<VO> list(QueryArgs args) {
        return list(new QueryParamBuilder(args).buildQueryParam());
    }

    @Override
    public List<PO> listPO(AbstractQueryFilterParam<?> param) {
        return getMapper().list(param);
    }

    @Override
    public PageVO<VO> listPage(PQ args) {
        return listPage(new QueryParamBuilder(args).buildQueryParam(), args.getPage(), args.getLimit());
    }

    /**
     * 先 count，再取第 page 页（page 从 1 开始）
     */
    @Override
    public PageVO<VO> listPage(AbstractQueryFilterParam<?> param, int page, int limit) {
        Integer total = getMapper().count(param);
        long count = total == null ? 0 : total;
        int size = limit <= 0 ? 10 : limit;
        PageVO<VO> result = new PageVO<>();
        result.setTotal(count);
        result.setTotalPages((int) ((count + size - 1) / size));
        if (count > 0) {
            param.page(page <= 0 ? 1 : page, size);
            result.setList(list(param));
        }
        return result;
    }

    @Override
    public boolean exists(AbstractQueryFilterParam<?> param) {
        Integer count = getMapper().count(param);
        return count != null && count > 0;
    }

    // ---------------------------------------------------------------- write

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public Long addWithTx(Object entity) {
        PO po = toPO(entity);
        getMapper().insert(po);
        Object id = SystemMetaObject.forObject(po).getValue("id");
        copyIdBack(entity, po, id);
        return id == null ? null : ((Number) id).longValue();
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int batchAddWithTx(List<?> entities) {
        int rows = 0;
        if (entities != null) {
            for (Object e : entities) {
                PO po = toPO(e);
                rows += getMapper().insert(po);
                copyIdBack(e, po, SystemMetaObject.forObject(po).getValue("id"));
            }
        }
        return rows;
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateWithTx(Object entity) {
        return updateWithTx(entity, new UpdateParamBuilder());
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateWithTx(Object entity, UpdateParamBuilder builder) {
        PO po = toPO(entity);
        return getMapper().update(builder.build(po, excludeFieldsOnUpdate(po)));
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int batchUpdateWithTx(List<?> entities) {
        return batchUpdateWithTx(entities, new BatchUpdateParamBuilder());
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int batchUpdateWithTx(List<?> entities, BatchUpdateParamBuilder builder) {
        int rows = 0;
        if (entities != null) {
            for (Object e : entities) {
                PO po = toPO(e);
                rows += getMapper().update(builder.build(po, excludeFieldsOnUpdate(po)));
            }
        }
        return rows;
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateFieldsWithTx(Object entity, String eqField, String field, String... fields) {
        return updateFieldsWithTx(entity, p -> p.eqField(eqField), concat(field, fields));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateFieldsWithTx(Object entity, Function<UpdateParam, UpdateParam> paramFunc, String... fields) {
        PO po = toPO(entity);
        UpdateParam param = new UpdateParam<>(po, false).withUpdateFields(fields);
        return getMapper().update(paramFunc.apply(param));
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateFieldsWithTx(UpdateFieldParam<?> param) {
        return getMapper().updateField(param);
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateFieldsByParamWithTx(UpdateFieldParam<?> param) {
        return getMapper().updateField(param);
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int updateFieldsByIdWithTx(Object entity, String field, String... fields) {
        return updateFieldsWithTx(entity, "id", field, fields);
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int batchUpdateFieldsByIdWithTx(List<?> entities, String field, String... fields) {
        int rows = 0;
        if (entities != null) {
            for (Object e : entities) {
                rows += updateFieldsWithTx(e, "id", field, fields);
            }
        }
        return rows;
    }

    @Transactional(transactionManager = TX_MANAGER, rollbackFor = Throwable.class)
    @Override
    public int deletesWithTx(Long[] ids) {
        if (ids == null || ids.length == 0) {
            return 0;
        }
        return getMapper().updateField(new UpdateFieldParam<>("isDeleted", 1).in("id", ids));
    }

    // ---------------------------------------------------------------- helpers

    private static String[] concat(String field, String[] fields) {
        List<String> all = new ArrayList<>();
        all.add(field);
        if (fields != null) {
            all.addAll(Arrays.asList(fields));
        }
        return all.toArray(new String[0]);
    }

    /**
     * 更新时不写的字段：有 BeforeUpdatePolicy 时由其给出（并先调用 beforeUpdate），否则为 id
     */
    private Set<String> excludeFieldsOnUpdate(PO po) {
        Set<String> exclude = new HashSet<>();
        exclude.add("id");
        if (po instanceof BaseEntity && beforeUpdatePolicies != null) {
            BeforeUpdateContext context = new BeforeUpdateContext();
            for (BeforeUpdatePolicy policy : beforeUpdatePolicies) {
                policy.beforeUpdate((BaseEntity) po, context);
                String[] fields = policy.getExcludeFields((BaseEntity) po, context);
                if (fields != null) {
                    exclude.addAll(Arrays.asList(fields));
                }
            }
        }
        return exclude;
    }

    private void copyIdBack(Object source, PO po, Object id) {
        if (source != po && id != null) {
            MetaObject meta = SystemMetaObject.forObject(source);
            if (meta.hasSetter("id") && meta.getSetterType("id").isInstance(id)) {
                meta.setValue("id", id);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected PO toPO(Object entity) {
        Class<PO> cls = getPOClass();
        if (cls.isInstance(entity)) {
            return (PO) entity;
        }
        PO po = BeanUtils.instantiateClass(cls);
        BeanUtils.copyProperties(entity, po);
        return po;
    }

    protected VO toVO(Object po) {
        if (po == null) {
            return null;
        }
        Class<VO> cls = getVOClass();
        if (cls.isInstance(po)) {
            return cls.cast(po);
        }
        VO vo = BeanUtils.instantiateClass(cls);
        BeanUtils.copyProperties(po, vo);
        return vo;
    }

    protected List<VO> toVOs(List<?> pos) {
        List<VO> list = new ArrayList<>(pos == null ? 0 : pos.size());
        if (pos != null) {
            for (Object po : pos) {
                list.add(toVO(po));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    protected Class<PO> getPOClass() {
        if (poClass == null) {
            poClass = (Class<PO>) ResolvableType.forClass(getClass()).as(OdyEntityService.class).getGeneric(0).resolve();
        }
        return poClass;
    }

    @SuppressWarnings("unchecked")
    protected Class<VO> getVOClass() {
        if (voClass == null) {
            voClass = (Class<VO>) ResolvableType.forClass(getClass()).as(OdyEntityService.class).getGeneric(1).resolve();
        }
        return voClass;
    }
}
