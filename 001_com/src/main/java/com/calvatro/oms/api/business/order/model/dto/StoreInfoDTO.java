/*
 * A Serializable bean that carries only a store's contact mobile, nullable and unvalidated,
 * through its getter and setter.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 门店信息
 */
public class StoreInfoDTO implements Serializable {

    private String storeMobile;

    public String getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }
}
