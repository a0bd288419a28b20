/*
 * Extends SoErrorVO with the buyer account, order type, receiver name, phone and address parts,
 * order creation time, and merchant and store names, all as plain strings. Two read-only methods
 * derive display text: getSoTypeStr maps the stored type code through OrderDictUtils, and
 * getGoodReceiverAddressStr joins the address parts into a multi-line block. Neither caches its
 * result, so each call reflects the fields at that moment.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.util.OrderDictUtils;

import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.StringUtils;

public class SoSoErrorVo extends SoErrorVO{

    @ApiModelProperty(value="下单账号")
    private String soUserName;

    @ApiModelProperty(value="订单类型")
    private String soType;

    @ApiModelProperty(value="收货人姓名")
    private String goodReceiverName;

    @ApiModelProperty(value="收货人手机")
    private String goodReceiverMobile;

    @ApiModelProperty(value="收货人省")
    private String goodReceiverProvince;

    @ApiModelProperty(value="收货人市")
    private String goodReceiverCity;

    @ApiModelProperty(value="收货人地区")
    private String goodReceiverCounty;

    @ApiModelProperty(value="收货人四级区域")
    private String goodReceiverArea;

    @ApiModelProperty(value="收货人地址邮编")
    private String goodReceiverPostcode;

    @ApiModelProperty(value="收货人地址")
    private String goodReceiverAddress;

    /**
     * Held as text, not a date type, so no parsing or time-zone handling happens here; the format
     * is whatever the setter received.
     */
    @ApiModelProperty(value = "订单创建时间")
    private String orderCreateTime;

    @ApiModelProperty(value="销售商家名称")
    private String merchantName;

    @ApiModelProperty(value="销售店铺名称")
    private String storeName;

    public String getSoUserName() {
        return soUserName;
    }

    public void setSoUserName(String soUserName) {
        this.soUserName = soUserName;
    }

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

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSoType() {
        return soType;
    }

    public void setSoType(String soType) {
        this.soType = soType;
    }

    /**
     * Has no backing field or setter; it passes the raw soType, null included, to
     * OrderDictUtils.getSoTypeName and returns that result unchanged.
     */
    public String getSoTypeStr(){
        return OrderDictUtils.getSoTypeName(this.soType);
    }

    /**
     * Builds up to three lines: region, street, then postcode. For example, province "P", city
     * "C", blank county and area, address "Road 1" and postcode "100000" give "PC", a separator,
     * "Road 1", a separator, "100000". With every field blank the result is an empty string, never
     * null.
     */
    public String getGoodReceiverAddressStr(){
        StringBuilder address=new StringBuilder();

        // Region parts are appended with no spaces between them; isNotBlank skips null, empty and
        // whitespace-only values.
        if (StringUtils.isNotBlank(this.goodReceiverProvince)){
            address.append(this.goodReceiverProvince);
        }

        if (StringUtils.isNotBlank(this.goodReceiverCity)){
            address.append(this.goodReceiverCity);
        }

        if (StringUtils.isNotBlank(this.goodReceiverCounty)){
            address.append(this.goodReceiverCounty);
        }

        if (StringUtils.isNotBlank(this.goodReceiverArea)){
            address.append(this.goodReceiverArea);
        }

        // The builder is non-blank only if some region part was added, so an address with no
        // region starts straight with the street line.
        if (StringUtils.isNotBlank(address)){
            // System.lineSeparator is "\n" on Unix-like hosts and "\r\n" on Windows, so the text
            // differs by platform.
            address.append(System.lineSeparator());
        }

        if (StringUtils.isNotBlank(this.goodReceiverAddress)){
            address.append(this.goodReceiverAddress);
        }

        // The postcode always gets its own line. With a region but a blank street this gives two
        // separators in a row, and with only a postcode the text begins with a separator.
        if (StringUtils.isNotBlank(this.goodReceiverPostcode)){
            address.append(System.lineSeparator());
            address.append(this.goodReceiverPostcode);
        }

        return address.toString();
    }

}
