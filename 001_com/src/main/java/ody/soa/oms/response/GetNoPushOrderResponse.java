package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getNoPushOrder} 的返回数据
 */
public class GetNoPushOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String drugUserPhone;
    private Integer total;

    public String getDrugUserPhone() {
        return drugUserPhone;
    }

    public void setDrugUserPhone(String drugUserPhone) {
        this.drugUserPhone = drugUserPhone;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
