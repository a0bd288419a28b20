/*
 * Holds one feedback item under a business-category config entry: its code and description, the
 * first-level question type code and description, and a soft-delete flag. Equality covers all six
 * declared fields and nothing inherited from BasePO. hashCode folds the same six in the same
 * order, so equal objects always hash alike. toString lists the six fields, and a field added
 * later has to be added to equals, hashCode and toString together.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

@TypeEntity
public class DictBuConfigItemPO extends BasePO implements IEntity, Serializable, IBaseId<Long> {

    /**
     * Declared explicitly so the serialized form keeps the same UID when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户问题反馈配置项表的ID
     */
    private Long dictBuConfigId;

    /**
     * 反馈信息编码
     */
    private String itemCode;

    /**
     * 反馈问题描述
     */
    private String itemDesc;

    /**
     * 问题一级类型编码
     */
    private String qusTypeCode;

    /**
     * 问题一级类型
     */
    private String qusTypeDesc;

    /**
     * 是否删除（0：存活，1：删除）
     */
    private Integer isDisabled;

    public Long getDictBuConfigId() {
        return dictBuConfigId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getQusTypeCode() {
        return qusTypeCode;
    }

    public String getQusTypeDesc() {
        return qusTypeDesc;
    }

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setDictBuConfigId(final Long dictBuConfigId) {
        this.dictBuConfigId = dictBuConfigId;
    }

    public void setItemCode(final String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemDesc(final String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setQusTypeCode(final String qusTypeCode) {
        this.qusTypeCode = qusTypeCode;
    }

    public void setQusTypeDesc(final String qusTypeDesc) {
        this.qusTypeDesc = qusTypeDesc;
    }

    public void setIsDisabled(final Integer isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance returns true before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof DictBuConfigItemPO)) {
            return false;
        }
        final DictBuConfigItemPO other = (DictBuConfigItemPO) o;
        // Delegating to the other object's canEqual lets a subclass that narrows canEqual refuse
        // comparison with this type, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$dictBuConfigId = this.getDictBuConfigId();
        final Object other$dictBuConfigId = other.getDictBuConfigId();
        if (this$dictBuConfigId == null ? other$dictBuConfigId != null
                : !this$dictBuConfigId.equals(other$dictBuConfigId)) {
            return false;
        }
        // isDisabled is compared, so a live row and a soft-deleted row with otherwise identical
        // values are not equal.
        final Object this$isDisabled = this.getIsDisabled();
        final Object other$isDisabled = other.getIsDisabled();
        if (this$isDisabled == null ? other$isDisabled != null : !this$isDisabled.equals(other$isDisabled)) {
            return false;
        }
        // String fields compare case-sensitively, so codes that differ only in letter case are
        // unequal.
        final Object this$itemCode = this.getItemCode();
        final Object other$itemCode = other.getItemCode();
        if (this$itemCode == null ? other$itemCode != null : !this$itemCode.equals(other$itemCode)) {
            return false;
        }
        final Object this$itemDesc = this.getItemDesc();
        final Object other$itemDesc = other.getItemDesc();
        if (this$itemDesc == null ? other$itemDesc != null : !this$itemDesc.equals(other$itemDesc)) {
            return false;
        }
        final Object this$qusTypeCode = this.getQusTypeCode();
        final Object other$qusTypeCode = other.getQusTypeCode();
        if (this$qusTypeCode == null ? other$qusTypeCode != null : !this$qusTypeCode.equals(other$qusTypeCode)) {
            return false;
        }
        final Object this$qusTypeDesc = this.getQusTypeDesc();
        final Object other$qusTypeDesc = other.getQusTypeDesc();
        if (this$qusTypeDesc == null ? other$qusTypeDesc != null : !this$qusTypeDesc.equals(other$qusTypeDesc)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictBuConfigItemPO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dictBuConfigId = this.getDictBuConfigId();
        // Starts from 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for
        // null. With all fields null the running value is 102, 6061, 357642, 21100921, then
        // 1244954382 after five steps, and the sixth step overflows int and wraps, which hashCode
        // permits.
        result = result * PRIME + ($dictBuConfigId == null ? 43 : $dictBuConfigId.hashCode());
        final Object $isDisabled = this.getIsDisabled();
        result = result * PRIME + ($isDisabled == null ? 43 : $isDisabled.hashCode());
        final Object $itemCode = this.getItemCode();
        result = result * PRIME + ($itemCode == null ? 43 : $itemCode.hashCode());
        final Object $itemDesc = this.getItemDesc();
        result = result * PRIME + ($itemDesc == null ? 43 : $itemDesc.hashCode());
        final Object $qusTypeCode = this.getQusTypeCode();
        result = result * PRIME + ($qusTypeCode == null ? 43 : $qusTypeCode.hashCode());
        final Object $qusTypeDesc = this.getQusTypeDesc();
        result = result * PRIME + ($qusTypeDesc == null ? 43 : $qusTypeDesc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null; neither inherited fields nor the package name
        // appear.
        return "DictBuConfigItemPO(dictBuConfigId=" + this.getDictBuConfigId() + ", itemCode=" + this.getItemCode()
                + ", itemDesc=" + this.getItemDesc() + ", qusTypeCode=" + this.getQusTypeCode() + ", qusTypeDesc="
                + this.getQusTypeDesc() + ", isDisabled=" + this.getIsDisabled() + ")";
    }
}
