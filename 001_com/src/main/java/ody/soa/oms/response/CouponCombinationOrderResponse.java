package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.OrderQueryService#couponCombinationOrder} 的返回数据
 */
public class CouponCombinationOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrderInfo> orderList;
    private Set<String> couponCodes;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    public Set<String> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(Set<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    /**
     * 按属性名从来源对象复制到本返回对象，嵌套对象和列表也按属性名复制
     *
     * @param source 来源对象
     * @return 本返回对象
     */
    public CouponCombinationOrderResponse copyFrom(Object source) {
        if (source != null) {
            BeanUtils.copyProperties(DeepCopier.copy(source, CouponCombinationOrderResponse.class), this);
        }
        return this;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<CouponCombinationOrderResponse> toOutputDTO() {
        OutputDTO<CouponCombinationOrderResponse> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }

    public static class OrderInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String orderCode;
        private BigDecimal paymentAmount;
        private BigDecimal productItemNum;
        private String storeName;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public BigDecimal getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(BigDecimal paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public BigDecimal getProductItemNum() {
            return productItemNum;
        }

        public void setProductItemNum(BigDecimal productItemNum) {
            this.productItemNum = productItemNum;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
