/*
 * Extends DictBuConfigPO with an identifier and four lists: order types as OrderTypeBean pairs,
 * channel modes as strings, and the two relation PO lists. equals, hashCode and toString all run
 * over these five fields in the same order and leave inherited PO fields out. The nested
 * OrderTypeBean pairs an order type with its description and applies the same pattern to its two
 * strings, and orderTypeList equality relies on it element by element. Nothing here fills the
 * lists; callers set them and read back the same references.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.calvatro.oms.backend.order.model.po.DictBuChannelModeRelPO;
import com.calvatro.oms.backend.order.model.po.DictBuConfigPO;
import com.calvatro.oms.backend.order.model.po.DictBuOrderTypeRelPO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

@ApiModel(
        value = "DictBuConfigVO"
)
public class DictBuConfigVO extends DictBuConfigPO implements IEntity, Serializable {
    private static final long serialVersionUID = 1L;
    @JsonIgnore
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Long dictBuConfigId;
    /**
     * List equality compares these entries pairwise in order through OrderTypeBean.equals, so the
     * same entries in another order make two configs unequal.
     */
    @JsonIgnore
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<OrderTypeBean> orderTypeList;
    @JsonIgnore
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> channelModeList;
    /**
     * Element equality in these two lists is whatever DictBuOrderTypeRelPO and
     * DictBuChannelModeRelPO define.
     */
    private List<DictBuOrderTypeRelPO> dictBuOrderTypeRelPOList;
    private List<DictBuChannelModeRelPO> dictBuChannelModeRelPOList;

    public Long getDictBuConfigId() {
        return this.dictBuConfigId;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object and its hash
     * code.
     */
    public List<OrderTypeBean> getOrderTypeList() {
        return this.orderTypeList;
    }

    public List<String> getChannelModeList() {
        return this.channelModeList;
    }

    public List<DictBuOrderTypeRelPO> getDictBuOrderTypeRelPOList() {
        return this.dictBuOrderTypeRelPOList;
    }

    public List<DictBuChannelModeRelPO> getDictBuChannelModeRelPOList() {
        return this.dictBuChannelModeRelPOList;
    }

    public void setDictBuConfigId(final Long dictBuConfigId) {
        this.dictBuConfigId = dictBuConfigId;
    }

    public void setOrderTypeList(final List<OrderTypeBean> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public void setChannelModeList(final List<String> channelModeList) {
        this.channelModeList = channelModeList;
    }

    public void setDictBuOrderTypeRelPOList(final List<DictBuOrderTypeRelPO> dictBuOrderTypeRelPOList) {
        this.dictBuOrderTypeRelPOList = dictBuOrderTypeRelPOList;
    }

    public void setDictBuChannelModeRelPOList(final List<DictBuChannelModeRelPO> dictBuChannelModeRelPOList) {
        this.dictBuChannelModeRelPOList = dictBuChannelModeRelPOList;
    }

    /**
     * Compares the five fields one at a time and returns false at the first mismatch. A null field
     * matches only a null field, so a null list and an empty list are unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DictBuConfigVO)) {
            return false;
        } else {
            DictBuConfigVO other = (DictBuConfigVO)o;
            // Asking the other object whether it accepts this one keeps equals symmetric when a
            // subclass narrows canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$dictBuConfigId = this.getDictBuConfigId();
                Object other$dictBuConfigId = other.getDictBuConfigId();
                if (this$dictBuConfigId == null) {
                    if (other$dictBuConfigId != null) {
                        return false;
                    }
                } else if (!this$dictBuConfigId.equals(other$dictBuConfigId)) {
                    return false;
                }

                Object this$orderTypeList = this.getOrderTypeList();
                Object other$orderTypeList = other.getOrderTypeList();
                if (this$orderTypeList == null) {
                    if (other$orderTypeList != null) {
                        return false;
                    }
                } else if (!this$orderTypeList.equals(other$orderTypeList)) {
                    return false;
                }

                Object this$channelModeList = this.getChannelModeList();
                Object other$channelModeList = other.getChannelModeList();
                if (this$channelModeList == null) {
                    if (other$channelModeList != null) {
                        return false;
                    }
                } else if (!this$channelModeList.equals(other$channelModeList)) {
                    return false;
                }

                Object this$dictBuOrderTypeRelPOList = this.getDictBuOrderTypeRelPOList();
                Object other$dictBuOrderTypeRelPOList = other.getDictBuOrderTypeRelPOList();
                if (this$dictBuOrderTypeRelPOList == null) {
                    if (other$dictBuOrderTypeRelPOList != null) {
                        return false;
                    }
                } else if (!this$dictBuOrderTypeRelPOList.equals(other$dictBuOrderTypeRelPOList)) {
                    return false;
                }

                Object this$dictBuChannelModeRelPOList = this.getDictBuChannelModeRelPOList();
                Object other$dictBuChannelModeRelPOList = other.getDictBuChannelModeRelPOList();
                if (this$dictBuChannelModeRelPOList == null) {
                    if (other$dictBuChannelModeRelPOList != null) {
                        return false;
                    }
                } else if (!this$dictBuChannelModeRelPOList.equals(other$dictBuChannelModeRelPOList)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictBuConfigVO;
    }

    /**
     * Folds the five fields in the same order as equals: each step multiplies by 59 and adds the
     * field's hash, or 43 for null. With every field null the running value is 102, then 102*59+43
     * = 6061, then 357642, and so on. List hashes change as the lists change, so mutating a list
     * while the object is a hash key leaves it unreachable in that map or set.
     */
    public int hashCode() {
        boolean PRIME = true;
        byte result = 1;
        Object $dictBuConfigId = this.getDictBuConfigId();
        int result1 = result * 59 + ($dictBuConfigId == null ? 43 : $dictBuConfigId.hashCode());
        Object $orderTypeList = this.getOrderTypeList();
        result1 = result1 * 59 + ($orderTypeList == null ? 43 : $orderTypeList.hashCode());
        Object $channelModeList = this.getChannelModeList();
        result1 = result1 * 59 + ($channelModeList == null ? 43 : $channelModeList.hashCode());
        Object $dictBuOrderTypeRelPOList = this.getDictBuOrderTypeRelPOList();
        result1 = result1 * 59 + ($dictBuOrderTypeRelPOList == null ? 43 : $dictBuOrderTypeRelPOList.hashCode());
        Object $dictBuChannelModeRelPOList = this.getDictBuChannelModeRelPOList();
        result1 = result1 * 59 + ($dictBuChannelModeRelPOList == null ? 43 : $dictBuChannelModeRelPOList.hashCode());
        return result1;
    }

    /**
     * Prints every list through its own toString, so the output grows with list size and includes
     * each OrderTypeBean's text form.
     */
    public String toString() {
        return "DictBuConfigVO(dictBuConfigId=" + this.getDictBuConfigId() + ", orderTypeList=" + this.getOrderTypeList() + ", channelModeList=" + this.getChannelModeList() + ", dictBuOrderTypeRelPOList=" + this.getDictBuOrderTypeRelPOList() + ", dictBuChannelModeRelPOList=" + this.getDictBuChannelModeRelPOList() + ")";
    }

    /**
     * Being static, it needs no enclosing DictBuConfigVO and can be built on its own; both strings
     * are stored as given, nulls included.
     */
    public static class OrderTypeBean {
        private String orderType;
        private String orderTypeDesc;

        public String getOrderType() {
            return this.orderType;
        }

        public String getOrderTypeDesc() {
            return this.orderTypeDesc;
        }

        public void setOrderType(final String orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeDesc(final String orderTypeDesc) {
            this.orderTypeDesc = orderTypeDesc;
        }

        /**
         * Two beans are equal only when both orderType and orderTypeDesc match, with null matching
         * null. The same type with a different description therefore counts as a different entry.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderTypeBean)) {
                return false;
            } else {
                OrderTypeBean other = (OrderTypeBean)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$orderType = this.getOrderType();
                    Object other$orderType = other.getOrderType();
                    if (this$orderType == null) {
                        if (other$orderType != null) {
                            return false;
                        }
                    } else if (!this$orderType.equals(other$orderType)) {
                        return false;
                    }

                    Object this$orderTypeDesc = this.getOrderTypeDesc();
                    Object other$orderTypeDesc = other.getOrderTypeDesc();
                    if (this$orderTypeDesc == null) {
                        if (other$orderTypeDesc != null) {
                            return false;
                        }
                    } else if (!this$orderTypeDesc.equals(other$orderTypeDesc)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(final Object other) {
            return other instanceof OrderTypeBean;
        }

        /**
         * Two-step fold: for orderType "A" (hash 65) and a null description, 1*59+65 = 124, then
         * 124*59+43 = 7359.
         */
        public int hashCode() {
            boolean PRIME = true;
            byte result = 1;
            Object $orderType = this.getOrderType();
            int result1 = result * 59 + ($orderType == null ? 43 : $orderType.hashCode());
            Object $orderTypeDesc = this.getOrderTypeDesc();
            result1 = result1 * 59 + ($orderTypeDesc == null ? 43 : $orderTypeDesc.hashCode());
            return result1;
        }

        /**
         * Output is prefixed with the enclosing class name, so log lines show which bean the pair
         * came from.
         */
        public String toString() {
            return "DictBuConfigVO.OrderTypeBean(orderType=" + this.getOrderType() + ", orderTypeDesc=" + this.getOrderTypeDesc() + ")";
        }
    }
}
