package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrderAddress} 的返回数据
 */
public class UpdateOrderAddressResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String resultCode;
    private String resultMsg;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<UpdateOrderAddressResponse> toOutputDTO() {
        OutputDTO<UpdateOrderAddressResponse> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }
}
