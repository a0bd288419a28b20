/*
 * Relates a business-category config entry to an order type code, with its description and a
 * soft-delete flag. Equality and hashCode are built over the same four declared fields in the same
 * order, so equal objects hash alike, and BasePO state takes no part. The description is compared
 * too, so two rows with the same config id and order type but different descriptions are unequal.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * <p>
 * 字典表-业务分类订单类型关联表
 * </p>
 */
@TypeEntity
public class DictBuOrderTypeRelPO extends BasePO implements IEntity, Serializable, IBaseId<Long> {

    /**
     * Explicit UID, so field changes alone do not alter the serialized identity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户问题反馈配置项表的ID
     */
    private Long dictBuConfigId;

    /**
     * 订单类型代码
     */
    private String orderType;

    /**
     * 订单类型代码描述
     */
    private String orderTypeDesc;

    /**
     * 是否删除（0：存活，1：删除）
     */
    private Integer isDisabled;

    public Long getDictBuConfigId() {
        return dictBuConfigId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setDictBuConfigId(final Long dictBuConfigId) {
        this.dictBuConfigId = dictBuConfigId;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeDesc(final String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public void setIsDisabled(final Integer isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof rejects null and unrelated types before the cast below could fail.
        if (!(o instanceof DictBuOrderTypeRelPO)) {
            return false;
        }
        final DictBuOrderTypeRelPO other = (DictBuOrderTypeRelPO) o;
        // Checks that the other object also accepts this one, so a subclass that narrows canEqual
        // gets false from both sides rather than an asymmetric result.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$dictBuConfigId = this.getDictBuConfigId();
        final Object other$dictBuConfigId = other.getDictBuConfigId();
        // Null-safe comparison: two nulls match, but a null against a value does not.
        if (this$dictBuConfigId == null ? other$dictBuConfigId != null
                : !this$dictBuConfigId.equals(other$dictBuConfigId)) {
            return false;
        }
        final Object this$isDisabled = this.getIsDisabled();
        final Object other$isDisabled = other.getIsDisabled();
        if (this$isDisabled == null ? other$isDisabled != null : !this$isDisabled.equals(other$isDisabled)) {
            return false;
        }
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        // orderType is compared as an exact, case-sensitive string.
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) {
            return false;
        }
        final Object this$orderTypeDesc = this.getOrderTypeDesc();
        final Object other$orderTypeDesc = other.getOrderTypeDesc();
        if (this$orderTypeDesc == null ? other$orderTypeDesc != null : !this$orderTypeDesc.equals(other$orderTypeDesc)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictBuOrderTypeRelPO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dictBuConfigId = this.getDictBuConfigId();
        // Each step is result*59 plus the field hash, or 43 for null, and overflow wraps silently.
        // With all four fields null the steps give 102, 6061, 357642 and 21100921.
        result = result * PRIME + ($dictBuConfigId == null ? 43 : $dictBuConfigId.hashCode());
        final Object $isDisabled = this.getIsDisabled();
        result = result * PRIME + ($isDisabled == null ? 43 : $isDisabled.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $orderTypeDesc = this.getOrderTypeDesc();
        result = result * PRIME + ($orderTypeDesc == null ? 43 : $orderTypeDesc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the four declared fields, with nulls printed as null; inherited values are
        // omitted.
        return "DictBuOrderTypeRelPO(dictBuConfigId=" + this.getDictBuConfigId() + ", orderType=" + this.getOrderType()
                + ", orderTypeDesc=" + this.getOrderTypeDesc() + ", isDisabled=" + this.getIsDisabled() + ")";
    }
}
