/*
 * Describes one order produced by splitting and, through a list of instances of this same class,
 * the orders split from it, so a result forms a tree that callers walk recursively. It extends
 * OmsResponse parameterized with itself and adds plain fields read and written through getters and
 * setters with no checks.
 */
package ody.soa.oms.response;

import java.util.List;

/**
 * {@link ody.soa.oms.OrderSplitService#splitOrderUpgrade} 的返回数据
 */
public class OrderSplitSplitOrderUpgradeResponse extends OmsResponse<OrderSplitSplitOrderUpgradeResponse> {

    private static final long serialVersionUID = 1L;

    /**
     * Each child has its own childOrderList; a parent holding two children whose lists are null
     * gives a tree of depth 2, and a walker must treat a null list as a leaf.
     */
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

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getChildOrderList.
     */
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
}
