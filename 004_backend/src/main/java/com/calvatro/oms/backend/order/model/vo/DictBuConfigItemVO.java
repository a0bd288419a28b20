/*
 * Extends DictBuConfigItemPO with a single Long identifier and defines equality, hashing and text
 * form over that identifier alone. Fields inherited from the PO take no part in equals, hashCode
 * or toString, so two items with different inherited data but the same id compare equal.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnore;

@ApiModel(
        value = "DictBuConfigItemVO"
)
public class DictBuConfigItemVO extends DictBuConfigItemPO implements IEntity, Serializable {
    private static final long serialVersionUID = 1L;
    @JsonIgnore
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Long dictBuConfigItemId;

    public Long getDictBuConfigItemId() {
        return this.dictBuConfigItemId;
    }

    public void setDictBuConfigItemId(final Long dictBuConfigItemId) {
        this.dictBuConfigItemId = dictBuConfigItemId;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DictBuConfigItemVO)) {
            return false;
        } else {
            DictBuConfigItemVO other = (DictBuConfigItemVO)o;
            // Asking the other object whether it accepts this one keeps equals symmetric when a
            // subclass overrides canEqual to narrow equality.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$dictBuConfigItemId = this.getDictBuConfigItemId();
                Object other$dictBuConfigItemId = other.getDictBuConfigItemId();
                if (this$dictBuConfigItemId == null) {
                    if (other$dictBuConfigItemId != null) {
                        return false;
                    }
                } else if (!this$dictBuConfigItemId.equals(other$dictBuConfigItemId)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictBuConfigItemVO;
    }

    public int hashCode() {
        boolean PRIME = true;
        byte result = 1;
        Object $dictBuConfigItemId = this.getDictBuConfigItemId();
        // Starts from 1, multiplies by 59 and adds the id's hash, or 43 for null. A null id gives
        // 59+43 = 102, and an id of 5L gives 59+5 = 64.
        int result1 = result * 59 + ($dictBuConfigItemId == null ? 43 : $dictBuConfigItemId.hashCode());
        return result1;
    }

    public String toString() {
        return "DictBuConfigItemVO(dictBuConfigItemId=" + this.getDictBuConfigItemId() + ")";
    }
}
