package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.OrderReturnService#refundCallback} 的请求参数
 */
public class OrderReturnRefundCallbackRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<RefundDetailsDTO> refundDetailsDTOList;
    private String returnCode;

    public List<RefundDetailsDTO> getRefundDetailsDTOList() {
        return refundDetailsDTOList;
    }

    public void setRefundDetailsDTOList(List<RefundDetailsDTO> refundDetailsDTOList) {
        this.refundDetailsDTOList = refundDetailsDTOList;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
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

    public static class RefundDetailsDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String refundmentCode;

        public String getRefundmentCode() {
            return refundmentCode;
        }

        public void setRefundmentCode(String refundmentCode) {
            this.refundmentCode = refundmentCode;
        }
    }
}
