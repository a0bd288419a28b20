package ody.soa.oms.request;

import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#countOrder} 的请求参数
 */
public class OrderQueryCountOrderRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    private Integer aggregation;
    private String createTimeFromStr;
    private String createTimeToStr;
    private List<Integer> excludeOrderStatus;
    private Integer orderStatus;
    private Date createTimeFrom;
    private Date createTimeTo;

    public Integer getAggregation() {
        return aggregation;
    }

    public void setAggregation(Integer aggregation) {
        this.aggregation = aggregation;
    }

    public String getCreateTimeFromStr() {
        return createTimeFromStr;
    }

    public void setCreateTimeFromStr(String createTimeFromStr) {
        this.createTimeFromStr = createTimeFromStr;
    }

    public String getCreateTimeToStr() {
        return createTimeToStr;
    }

    public void setCreateTimeToStr(String createTimeToStr) {
        this.createTimeToStr = createTimeToStr;
    }

    public List<Integer> getExcludeOrderStatus() {
        return excludeOrderStatus;
    }

    public void setExcludeOrderStatus(List<Integer> excludeOrderStatus) {
        this.excludeOrderStatus = excludeOrderStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getCreateTimeFrom() {
        return createTimeFrom;
    }

    public void setCreateTimeFrom(Date createTimeFrom) {
        this.createTimeFrom = createTimeFrom;
    }

    public Date getCreateTimeTo() {
        return createTimeTo;
    }

    public void setCreateTimeTo(Date createTimeTo) {
        this.createTimeTo = createTimeTo;
    }
}
