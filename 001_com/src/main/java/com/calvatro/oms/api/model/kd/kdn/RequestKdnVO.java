/*
 * Carries the data of one shipment order request as a serializable bean: order and logistic codes,
 * shipper and express-type codes, a pay type, a quantity, sender and receiver addresses and a list
 * of goods. Nothing is validated or defaulted, so every field reads as null until its setter runs.
 * The nested Receiver and Sender types hold the same six address fields, and Commodity holds only
 * a goods name.
 */
package com.calvatro.oms.api.model.kd.kdn;

import java.io.Serializable;
import java.util.List;

/**
 * 快递鸟下单请求
 */
public class RequestKdnVO implements Serializable {

    /**
     * The getter returns and the setter stores the same list reference with no copy, so a change
     * made through either holder shows up in the other.
     */
    private List<Commodity> commodity;

    /**
     * Kept as text with no format check, like the other code fields; any String set is returned
     * exactly as given.
     */
    private String expType;

    private String logisticCode;

    private String orderCode;

    /**
     * Boxed Integer, so an unset pay type is null rather than 0; code that unboxes it, for example
     * in arithmetic or a switch, throws NullPointerException until it is set.
     */
    private Integer payType;

    /**
     * Same null rule as payType; nothing keeps the quantity positive or in step with the size of
     * the commodity list.
     */
    private Integer quantity;

    /**
     * Receiver and Sender are distinct types with identical fields, so the compiler rejects
     * passing one where the other is expected.
     */
    private Receiver receiver;

    private Sender sender;

    private String shipperCode;

    public List<Commodity> getCommodity() {
        return commodity;
    }

    public void setCommodity(List<Commodity> commodity) {
        this.commodity = commodity;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    /**
     * 收件人
     */
    public static class Receiver implements Serializable {

        /**
         * Each of the six fields is a free-form String with no trimming or length check; province,
         * city and area names sit in their own fields beside the address line.
         */
        private String name;

        private String mobile;

        private String provinceName;

        private String cityName;

        private String expAreaName;

        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getExpAreaName() {
            return expAreaName;
        }

        public void setExpAreaName(String expAreaName) {
            this.expAreaName = expAreaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * 寄件人
     */
    public static class Sender implements Serializable {

        /**
         * Mirrors Receiver field for field; an address moved between the two must be copied one
         * field at a time, since neither type converts to the other.
         */
        private String name;

        private String mobile;

        private String provinceName;

        private String cityName;

        private String expAreaName;

        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getExpAreaName() {
            return expAreaName;
        }

        public void setExpAreaName(String expAreaName) {
            this.expAreaName = expAreaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * 商品
     */
    public static class Commodity implements Serializable {

        /**
         * The only detail held per entry; a count lives only in the outer quantity field, not per
         * Commodity.
         */
        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
