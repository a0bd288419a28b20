/*
 * Serializable name and value pair for one product attribute in a paged product list. Both are
 * plain strings that may be null.
 */
package com.calvatro.oms.backend.web.soa.vo;

import java.io.Serializable;

/**
 * MerchantProductListByPageAttribute 视图对象
 */
public class MerchantProductListByPageAttributeVO implements Serializable {

    private String attName;

    private String attValue;

    public String getAttName() {
        return attName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public String getAttValue() {
        return attValue;
    }

    public void setAttValue(String attValue) {
        this.attValue = attValue;
    }
}
