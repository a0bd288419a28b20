package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.UpdateOrderService#updatePoolingOrderStatus} 的请求参数
 */
public class UpdateOrderUpdatePoolingOrderStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> orderCodeList;
    private String sourceCode;
    private Integer status;
    private Integer type;

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
