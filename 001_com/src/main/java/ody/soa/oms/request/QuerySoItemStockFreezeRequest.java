/*
 * Lists the order item ids whose stock freeze records are queried; the list is kept by reference,
 * and null, empty or duplicate ids pass through unchanged.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OmsOrderService#querySoItemStockFreeze} 的请求参数
 */
public class QuerySoItemStockFreezeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> soItemIdList;

    public List<Long> getSoItemIdList() {
        return soItemIdList;
    }

    public void setSoItemIdList(List<Long> soItemIdList) {
        this.soItemIdList = soItemIdList;
    }
}
