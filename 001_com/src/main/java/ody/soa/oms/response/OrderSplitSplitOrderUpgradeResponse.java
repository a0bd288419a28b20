package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.OrderSplitService#splitOrderUpgrade} 的返回数据
 */
public class OrderSplitSplitOrderUpgradeResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrderSplitSplitOrderUpgradeResponse> childOrderList;
    private Long warehouseId;
    private Long freightTemplateId;
    private Long merchantId;
    private Integer orderType;
    private Integer orderSource;
    private String sysSource;
    private Integer warehouseType;
    private Long storeId;

    public List<OrderSplitSplitOrderUpgradeResponse> getChildOrderList() {
        return childOrderList;
    }

    public void setChildOrderList(List<OrderSplitSplitOrderUpgradeResponse> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * 按属性名从来源对象复制到本返回对象，嵌套对象和列表也按属性名复制
     *
     * @param source 来源对象
     * @return 本返回对象
     */
    public OrderSplitSplitOrderUpgradeResponse copyFrom(Object source) {
        if (source != null) {
            BeanUtils.copyProperties(DeepCopier.copy(source, OrderSplitSplitOrderUpgradeResponse.class), this);
        }
        return this;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<OrderSplitSplitOrderUpgradeResponse> toOutputDTO() {
        OutputDTO<OrderSplitSplitOrderUpgradeResponse> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }
}
