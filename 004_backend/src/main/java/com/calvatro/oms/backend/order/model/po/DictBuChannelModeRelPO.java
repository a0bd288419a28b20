/*
 * Links a business-category config entry to a channel mode, with a soft-delete flag. Besides plain
 * accessors, it defines value equality over exactly its three own fields, with a matching hashCode
 * and a readable toString. Inherited BasePO state takes no part in either, so two objects that
 * differ only in inherited values compare equal and hash alike. A field added later must go into
 * equals, hashCode and toString together, so that equal objects keep hashing the same.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

@TypeEntity
public class DictBuChannelModeRelPO extends BasePO implements IEntity, Serializable, IBaseId<Long> {

    /**
     * Fixed UID, so adding fields does not by itself make older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户问题反馈配置项表的ID
     */
    private Long dictBuConfigId;

    /**
     * 渠道模式
     */
    private String channelMode;

    /**
     * 是否删除（0：存活，1：删除）
     */
    private Integer isDisabled;

    public Long getDictBuConfigId() {
        return dictBuConfigId;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setDictBuConfigId(final Long dictBuConfigId) {
        this.dictBuConfigId = dictBuConfigId;
    }

    public void setChannelMode(final String channelMode) {
        this.channelMode = channelMode;
    }

    public void setIsDisabled(final Integer isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DictBuChannelModeRelPO)) {
            return false;
        }
        final DictBuChannelModeRelPO other = (DictBuChannelModeRelPO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // refuse its parent type then makes equality fail in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$dictBuConfigId = this.getDictBuConfigId();
        final Object other$dictBuConfigId = other.getDictBuConfigId();
        // Null-safe comparison: two nulls count as equal, but a null against a value does not.
        if (this$dictBuConfigId == null ? other$dictBuConfigId != null
                : !this$dictBuConfigId.equals(other$dictBuConfigId)) {
            return false;
        }
        final Object this$isDisabled = this.getIsDisabled();
        final Object other$isDisabled = other.getIsDisabled();
        if (this$isDisabled == null ? other$isDisabled != null : !this$isDisabled.equals(other$isDisabled)) {
            return false;
        }
        final Object this$channelMode = this.getChannelMode();
        final Object other$channelMode = other.getChannelMode();
        if (this$channelMode == null ? other$channelMode != null : !this$channelMode.equals(other$channelMode)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictBuChannelModeRelPO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dictBuConfigId = this.getDictBuConfigId();
        // Each field is folded in as result*59 plus its hash, or 43 when null, and int overflow
        // wraps silently. With all three fields null: 1*59+43=102, 102*59+43=6061,
        // 6061*59+43=357642.
        result = result * PRIME + ($dictBuConfigId == null ? 43 : $dictBuConfigId.hashCode());
        final Object $isDisabled = this.getIsDisabled();
        result = result * PRIME + ($isDisabled == null ? 43 : $isDisabled.hashCode());
        final Object $channelMode = this.getChannelMode();
        result = result * PRIME + ($channelMode == null ? 43 : $channelMode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and inherited fields are left out.
        return "DictBuChannelModeRelPO(dictBuConfigId=" + this.getDictBuConfigId() + ", channelMode="
                + this.getChannelMode() + ", isDisabled=" + this.getIsDisabled() + ")";
    }
}
