package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrder} 的返回数据
 */
public class UpdateOrderUpdateOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer orderWebStatus;

    public Integer getOrderWebStatus() {
        return orderWebStatus;
    }

    public void setOrderWebStatus(Integer orderWebStatus) {
        this.orderWebStatus = orderWebStatus;
    }

    /**
     * 按属性名从来源对象复制到本返回对象，嵌套对象和列表也按属性名复制
     *
     * @param source 来源对象
     * @return 本返回对象
     */
    public UpdateOrderUpdateOrderResponse copyFrom(Object source) {
        if (source != null) {
            BeanUtils.copyProperties(DeepCopier.copy(source, UpdateOrderUpdateOrderResponse.class), this);
        }
        return this;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<UpdateOrderUpdateOrderResponse> toOutputDTO() {
        OutputDTO<UpdateOrderUpdateOrderResponse> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }
}
