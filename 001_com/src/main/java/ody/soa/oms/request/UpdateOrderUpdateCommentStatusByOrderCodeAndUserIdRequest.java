package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateCommentStatusByOrderCodeAndUserId} 的请求参数
 */
public class UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrderItem> orderItemList;
    private Integer commentStatus;
    private String orderCode;
    private Long userId;

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public static class OrderItem implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
