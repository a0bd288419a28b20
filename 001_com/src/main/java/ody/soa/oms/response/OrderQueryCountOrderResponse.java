package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.OrderQueryService#countOrder} 的返回数据
 */
public class OrderQueryCountOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CountDetail> detailList;
    private Long countNum;
    private BigDecimal sumOrderAmount;
    private BigDecimal sumDeliveryFee;
    private Long sumItemNum;
    private BigDecimal sumItemAmount;

    public List<CountDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CountDetail> detailList) {
        this.detailList = detailList;
    }

    public Long getCountNum() {
        return countNum;
    }

    public void setCountNum(Long countNum) {
        this.countNum = countNum;
    }

    public BigDecimal getSumOrderAmount() {
        return sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getSumDeliveryFee() {
        return sumDeliveryFee;
    }

    public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
        this.sumDeliveryFee = sumDeliveryFee;
    }

    public Long getSumItemNum() {
        return sumItemNum;
    }

    public void setSumItemNum(Long sumItemNum) {
        this.sumItemNum = sumItemNum;
    }

    public BigDecimal getSumItemAmount() {
        return sumItemAmount;
    }

    public void setSumItemAmount(BigDecimal sumItemAmount) {
        this.sumItemAmount = sumItemAmount;
    }

    /**
     * 按属性名从来源对象复制到本返回对象，嵌套对象和列表也按属性名复制
     *
     * @param source 来源对象
     * @return 本返回对象
     */
    public OrderQueryCountOrderResponse copyFrom(Object source) {
        if (source != null) {
            BeanUtils.copyProperties(DeepCopier.copy(source, OrderQueryCountOrderResponse.class), this);
        }
        return this;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<OrderQueryCountOrderResponse> toOutputDTO() {
        OutputDTO<OrderQueryCountOrderResponse> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }

    public static class CountDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long userId;
        private Long mpId;
        private Long countNum;
        private BigDecimal sumOrderAmount;
        private BigDecimal sumDeliveryFee;
        private Long sumItemNum;
        private BigDecimal sumItemAmount;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public Long getCountNum() {
            return countNum;
        }

        public void setCountNum(Long countNum) {
            this.countNum = countNum;
        }

        public BigDecimal getSumOrderAmount() {
            return sumOrderAmount;
        }

        public void setSumOrderAmount(BigDecimal sumOrderAmount) {
            this.sumOrderAmount = sumOrderAmount;
        }

        public BigDecimal getSumDeliveryFee() {
            return sumDeliveryFee;
        }

        public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
            this.sumDeliveryFee = sumDeliveryFee;
        }

        public Long getSumItemNum() {
            return sumItemNum;
        }

        public void setSumItemNum(Long sumItemNum) {
            this.sumItemNum = sumItemNum;
        }

        public BigDecimal getSumItemAmount() {
            return sumItemAmount;
        }

        public void setSumItemAmount(BigDecimal sumItemAmount) {
            this.sumItemAmount = sumItemAmount;
        }
    }
}
