/*
 * Request body for handling one exception work order. It names the bill, its exception type and
 * the chosen outcome, and may carry a corrected receiver address, a remark, order lines and a list
 * of order codes. Swagger annotations document the fields, Bean Validation limits the receiver
 * name, mobile and detail address, and the db @Type("encrypt") marker flags the mobile and
 * address. The nested OrderItem pairs an order line id with third-party product codes and a
 * platform store product id. The class holds no logic; accessors only read or write fields.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.db.annotation.Type;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Size;

@ApiModel("异常工单处理接口参数")
public class ExceptionWorkOrderProcessDTO {
    /**
     * Identifies the work order being handled; no constraint makes it required, so null passes
     * validation.
     */
    @ApiModelProperty(value = "异常工单ID")
    private Long billId;

    /**
     * Exception type code as a String; the class does not check it against the codes listed in its
     * description.
     */
    @ApiModelProperty(value = "异常类型编码（QTYC-000：其他，ZDYC-001：缺少三方商品ID，ZDYC-002：缺少中台商品映射，ZDYC-003：组合品子品异常）")
    private String exceptionTypeCode;

    /**
     * Integer outcome code; no range check ties it to the values listed in the annotation.
     */
    @ApiModelProperty(value = "工单处理状态（1：处理，2：无需处理）")
    private Integer billStatus;


    /**
     * Flag with no Swagger text or constraint.
     */
    private String orderFlag;

    @Size(max = 25)
    private String goodReceiverName;
    @Size(max = 25)
    @Type("encrypt")
    private String goodReceiverMobile;
    /**
     * Region names and their codes are separate, unconstrained Strings; setting a name does not
     * fill or check its matching code.
     */
    private String goodReceiverProvince;
    private String goodReceiverCity;
    private String goodReceiverArea;
    private String goodReceiverStreet;
    private String goodReceiverProvinceCode;
    private String goodReceiverCityCode;
    private String goodReceiverAreaCode;
    private String goodReceiverStreetCode;
    /**
     * Detail address, flagged like the mobile and capped at 120 characters.
     */
    @Type("encrypt")
    @Size(max = 120)
    private String goodReceiverAddress;

    /**
     * The remark carries only Swagger text; no Bean Validation constraint applies to it.
     */
    @ApiModelProperty(value="备注", notes = "最大长度：1000")
    private String remark;

    /**
     * Lines of the order, each an OrderItem below; the list is null unless set and its entries
     * carry no constraints.
     */
    @ApiModelProperty(value = "订单明细")
    private List<OrderItem> orderItemList;

    /**
     * Order codes as plain Strings, separate from the item list; duplicates or an empty list are
     * not rejected here.
     */
    @ApiModelProperty(value = "订单号集合")
    private List<String> orderCodeList;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getExceptionTypeCode() {
        return exceptionTypeCode;
    }

    public void setExceptionTypeCode(String exceptionTypeCode) {
        this.exceptionTypeCode = exceptionTypeCode;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    /**
     * One order line with its third-party product identifiers and the platform store product id;
     * all fields are optional and unvalidated.
     */
    @ApiModel(value = "订单明细")
    public static class OrderItem{
        @ApiModelProperty(value = "订单明细ID")
        private Long itemId;
        @ApiModelProperty(value = "三方商品id")
        private String thirdGoodsId;
        @ApiModelProperty(value = "三方商品名称")
        private String thirdGoodsName;
        @ApiModelProperty(value = "三方skuId")
        private String thirdProductCode;
        @ApiModelProperty(value = "三方外部商家编码")
        private String skuId;
        /**
         * storeMpId is the only numeric product key in the item; the other product identifiers are
         * Strings.
         */
        @ApiModelProperty(value = "中台店铺商品id")
        private Long storeMpId;
        @ApiModelProperty(value = "商家商品编码（发货码）")
        private String thirdMerchantProductCode;

        public Long getItemId() {
            return itemId;
        }

        public void setItemId(Long itemId) {
            this.itemId = itemId;
        }

        public String getThirdGoodsId() {
            return thirdGoodsId;
        }

        public void setThirdGoodsId(String thirdGoodsId) {
            this.thirdGoodsId = thirdGoodsId;
        }

        public String getThirdGoodsName() {
            return thirdGoodsName;
        }

        public void setThirdGoodsName(String thirdGoodsName) {
            this.thirdGoodsName = thirdGoodsName;
        }

        public String getThirdProductCode() {
            return thirdProductCode;
        }

        public void setThirdProductCode(String thirdProductCode) {
            this.thirdProductCode = thirdProductCode;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Long getStoreMpId() {
            return storeMpId;
        }

        public void setStoreMpId(Long storeMpId) {
            this.storeMpId = storeMpId;
        }

        public String getThirdMerchantProductCode() {
            return thirdMerchantProductCode;
        }

        public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
            this.thirdMerchantProductCode = thirdMerchantProductCode;
        }
    }

    /**
     * Receiver accessors follow the nested class, and each returns or replaces only its own field.
     */
    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverStreet() {
        return goodReceiverStreet;
    }

    public void setGoodReceiverStreet(String goodReceiverStreet) {
        this.goodReceiverStreet = goodReceiverStreet;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getGoodReceiverStreetCode() {
        return goodReceiverStreetCode;
    }

    public void setGoodReceiverStreetCode(String goodReceiverStreetCode) {
        this.goodReceiverStreetCode = goodReceiverStreetCode;
    }
}
