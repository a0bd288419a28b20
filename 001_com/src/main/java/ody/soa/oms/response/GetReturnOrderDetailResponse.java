/*
 * Wraps a single return order, where data holds one OrderBean and its soReturnItemDTOList holds
 * the returned lines as SoReturnItemDTO entries. Every class here has a fixed serialVersionUID, so
 * adding a field keeps older serialized forms readable. Retyping a field breaks Java
 * deserialization, and renaming one leaves the new field null.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#getReturnOrderDetail} 的返回数据
 */
public class GetReturnOrderDetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setData is called, so readers must handle a missing order.
     */
    private OrderBean data;

    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }

    public static class OrderBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Kept as a String, while most ids in the neighbouring DTOs are Long, so moving between
         * them needs explicit parsing.
         */
        private String orderId;
        /**
         * The property keeps the upper-case ID in getUserID and setUserID, so name-based copying
         * such as Spring BeanUtils will not match it to a source property spelled userId.
         */
        private String userID;
        /**
         * Exact decimal amount; compare with compareTo, since equals also checks scale and treats
         * 10.0 and 10.00 as unequal.
         */
        private BigDecimal orderAmount;
        /**
         * getOrderTime returns the stored Date object itself, so mutating the returned value
         * changes this bean.
         */
        private Date orderTime;
        /**
         * Nothing here creates a default list, so this may be null as well as empty.
         */
        private List<SoReturnItemDTO> soReturnItemDTOList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(BigDecimal orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Date getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(Date orderTime) {
            this.orderTime = orderTime;
        }

        public List<SoReturnItemDTO> getSoReturnItemDTOList() {
            return soReturnItemDTOList;
        }

        public void setSoReturnItemDTOList(List<SoReturnItemDTO> soReturnItemDTOList) {
            this.soReturnItemDTOList = soReturnItemDTOList;
        }
    }

    public static class SoReturnItemDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * A BigDecimal rather than an integer, so a fractional count such as 1.5 is representable.
         */
        private BigDecimal commodityNum;
        private String commoditySKUId;
        private String commodityChannelId;
        private String commodityCommonName;
        private String commodityName;

        public BigDecimal getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(BigDecimal commodityNum) {
            this.commodityNum = commodityNum;
        }

        public String getCommoditySKUId() {
            return commoditySKUId;
        }

        public void setCommoditySKUId(String commoditySKUId) {
            this.commoditySKUId = commoditySKUId;
        }

        public String getCommodityChannelId() {
            return commodityChannelId;
        }

        public void setCommodityChannelId(String commodityChannelId) {
            this.commodityChannelId = commodityChannelId;
        }

        public String getCommodityCommonName() {
            return commodityCommonName;
        }

        public void setCommodityCommonName(String commodityCommonName) {
            this.commodityCommonName = commodityCommonName;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }
    }
}
