// Stand-in for the maker's SOA SDK: data object of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.request;

import java.io.Serializable;
import java.util.List;

/**
 * 批量更新疫情信息推送状态入参
 */
public class UpdateEpidemicRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> orderCodes;

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }
}
