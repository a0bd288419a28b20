/*
 * Holds a business-category config entry: a feedback classification code and name, a question type
 * code and name, and a soft-delete flag. Value equality uses the five declared fields only,
 * checking isDisabled first. hashCode combines the same five in the same order, so equal objects
 * share a hash, and inherited BasePO state is ignored by both.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

@TypeEntity
public class DictBuConfigPO extends BasePO implements IEntity, Serializable, IBaseId<Long> {

    /**
     * Explicit UID, so field changes alone do not alter the serialized identity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 反馈信息分类编码
     */
    private String classCode;

    /**
     * 反馈信息分类名称
     */
    private String className;

    /**
     * 问题类型编码
     */
    private String typeCode;

    /**
     * 问题类型
     */
    private String typeName;

    /**
     * 是否删除（0：存活，1：删除）
     */
    private Integer isDisabled;

    public String getClassCode() {
        return classCode;
    }

    public String getClassName() {
        return className;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setClassCode(final String classCode) {
        this.classCode = classCode;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setTypeCode(final String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(final String typeName) {
        this.typeName = typeName;
    }

    public void setIsDisabled(final Integer isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DictBuConfigPO)) {
            return false;
        }
        final DictBuConfigPO other = (DictBuConfigPO) o;
        // Lets the other side veto the comparison through its own canEqual, keeping equality
        // symmetric when subclasses exist.
        if (!other.canEqual(this)) {
            return false;
        }
        // Field order changes only which mismatch is found first, not the result.
        final Object this$isDisabled = this.getIsDisabled();
        final Object other$isDisabled = other.getIsDisabled();
        if (this$isDisabled == null ? other$isDisabled != null : !this$isDisabled.equals(other$isDisabled)) {
            return false;
        }
        final Object this$classCode = this.getClassCode();
        final Object other$classCode = other.getClassCode();
        // A null classCode equals only another null. Null against "A" returns false, and "A"
        // against null calls "A".equals(null), which is also false.
        if (this$classCode == null ? other$classCode != null : !this$classCode.equals(other$classCode)) {
            return false;
        }
        final Object this$className = this.getClassName();
        final Object other$className = other.getClassName();
        if (this$className == null ? other$className != null : !this$className.equals(other$className)) {
            return false;
        }
        final Object this$typeCode = this.getTypeCode();
        final Object other$typeCode = other.getTypeCode();
        if (this$typeCode == null ? other$typeCode != null : !this$typeCode.equals(other$typeCode)) {
            return false;
        }
        final Object this$typeName = this.getTypeName();
        final Object other$typeName = other.getTypeName();
        if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        // A subclass that overrides this to test for its own type stops a parent instance from
        // equaling a subclass instance.
        return other instanceof DictBuConfigPO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $isDisabled = this.getIsDisabled();
        // Example with isDisabled 1 and the four strings null: 1*59+1=60, then 60*59+43=3583, then
        // 211440, 12475003 and finally 736025220. Integer hashes to its own value, so 0 and 1 give
        // different hashes.
        result = result * PRIME + ($isDisabled == null ? 43 : $isDisabled.hashCode());
        final Object $classCode = this.getClassCode();
        result = result * PRIME + ($classCode == null ? 43 : $classCode.hashCode());
        final Object $className = this.getClassName();
        result = result * PRIME + ($className == null ? 43 : $className.hashCode());
        final Object $typeCode = this.getTypeCode();
        result = result * PRIME + ($typeCode == null ? 43 : $typeCode.hashCode());
        final Object $typeName = this.getTypeName();
        result = result * PRIME + ($typeName == null ? 43 : $typeName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order, with nulls shown as null; inherited fields are
        // not included.
        return "DictBuConfigPO(classCode=" + this.getClassCode() + ", className=" + this.getClassName() + ", typeCode="
                + this.getTypeCode() + ", typeName=" + this.getTypeName() + ", isDisabled=" + this.getIsDisabled()
                + ")";
    }
}
