// Stand-in for the maker's data framework: a joined or EXISTS sub-query of an entity query (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 子查询参数：外层查询 + 子查询实体参数（joinParam）
 */
public abstract class AbstractSubQueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EntityQueryParam<?> parent;
    private final EntityQueryParam<?> joinParam;
    // 连接字段对：外层字段，子查询字段
    private final List<String[]> onFields = new ArrayList<>();

    protected AbstractSubQueryParam(EntityQueryParam<?> parent, EntityQueryParam<?> joinParam) {
        this.parent = parent;
        this.joinParam = joinParam;
    }

    @SuppressWarnings("rawtypes")
    public EntityQueryParam getJoinParam() {
        return joinParam;
    }

    /**
     * 回到外层查询
     */
    @SuppressWarnings("rawtypes")
    public EntityQueryParam get() {
        return parent;
    }

    public List<String[]> getOnFields() {
        return onFields;
    }

    /**
     * JOIN（INNER 或 LEFT）子查询
     */
    public static class JoinParam extends AbstractSubQueryParam {

        private static final long serialVersionUID = 1L;

        private final boolean left;

        public JoinParam(EntityQueryParam<?> parent, EntityQueryParam<?> joinParam) {
            this(parent, joinParam, false);
        }

        public JoinParam(EntityQueryParam<?> parent, EntityQueryParam<?> joinParam, boolean left) {
            super(parent, joinParam);
            this.left = left;
        }

        public boolean isLeft() {
            return left;
        }

        /**
         * 外层字段 = 连接表字段
         */
        public JoinParam on(String parentField, String joinField) {
            getOnFields().add(new String[]{parentField, joinField});
            return this;
        }

        public <A, B> JoinParam on(FieldFunction<A, ?> parentField, FieldFunction<B, ?> joinField) {
            return on(FieldFunction.fieldName(parentField), FieldFunction.fieldName(joinField));
        }
    }

    /**
     * [NOT] EXISTS 子查询
     */
    public static class ExistParam extends AbstractSubQueryParam {

        private static final long serialVersionUID = 1L;

        private final boolean exists;

        public ExistParam(EntityQueryParam<?> parent, EntityQueryParam<?> joinParam, boolean exists) {
            super(parent, joinParam);
            this.exists = exists;
        }

        public boolean isExists() {
            return exists;
        }
    }
}
