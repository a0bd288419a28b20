/*
 * Input for creating a pre-created return from an external channel: whether the whole order is
 * returned, the external order and refund ids, the channel code and an optional list of item
 * entries. Bean Validation annotations mark the required fields, and they take effect only when a
 * validator is run on the object.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * {@link ody.soa.oms.PreOrderReturnService#createPreOrderReturn} 的请求参数
 */
public class PreOrderReturnRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull(message = "是否整单售后不能为空")
    private Integer isAllReturn;
    @NotBlank(message = "外部订单号不能为空")
    private String outOid;
    @NotBlank(message = "外部售后单号不能为空")
    private String outRefundId;
    /**
     * Carries no constraint, so null or an empty list passes validation; each entry's numIid rule
     * applies only if validation reaches into the list.
     */
    private List<PreOrderReturnItem> returnItemList;
    @NotBlank(message = "渠道编码不能为空")
    private String sysSource;

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    public String getOutOid() {
        return outOid;
    }

    public void setOutOid(String outOid) {
        this.outOid = outOid;
    }

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    public List<PreOrderReturnItem> getReturnItemList() {
        return returnItemList;
    }

    public void setReturnItemList(List<PreOrderReturnItem> returnItemList) {
        this.returnItemList = returnItemList;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * One returned item, identified only by its channel item id.
     */
    public static class PreOrderReturnItem implements Serializable {

        private static final long serialVersionUID = 1L;

        /** 渠道商品ID（预售后单明细 pre_so_return_item.num_iid） */
        @NotNull(message = "渠道商品ID不能为空")
        private Long numIid;

        public Long getNumIid() {
            return numIid;
        }

        public void setNumIid(Long numIid) {
            this.numIid = numIid;
        }
    }
}
