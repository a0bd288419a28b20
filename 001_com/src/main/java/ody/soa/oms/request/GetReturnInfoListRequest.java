/*
 * Wraps a list of order codes whose return info is fetched in one call. The list reference is
 * stored as given.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#getReturnInfoList} 的请求参数
 */
public class GetReturnInfoListRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> orderCodeList;

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }
}
