package ody.soa.oms.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.OrderQueryService#countOrder} 的请求参数
 */
public class OrderQueryCountOrderRequest implements Serializable {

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

    /**
     * 按属性名把本请求复制到目标对象，嵌套对象和列表也按属性名复制
     *
     * @param target 目标对象
     * @return 目标对象
     */
    public <T> T copyTo(T target) {
        BeanUtils.copyProperties(DeepCopier.copy(this, target.getClass()), target);
        return target;
    }
}
