/*
 * Bundles the inputs gathered for sending one logistics order. These are the order view, its
 * package items, a String-keyed map of auth configuration responses, a delivery service code and a
 * pre-order record. It is a mutable holder whose getters return the stored references directly.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import ody.soa.odts.response.AuthQueryAuthConfigListResponse;

/**
 * Declared Serializable, but Java serialization also writes every held object and throws
 * NotSerializableException if any of them is not serializable.
 */
public class SendLogisticsOrderContext implements Serializable {

    private SoVO so;

    private List<SoPackageItemVO> soPackageItemVoList;

    private Map<String, AuthQueryAuthConfigListResponse> authDtoMap;

    private Integer deliveryServiceCode;

    private PreSoPO preSoPO;

    public SoVO getSo() {
        return so;
    }

    public void setSo(SoVO so) {
        this.so = so;
    }

    public List<SoPackageItemVO> getSoPackageItemVoList() {
        return soPackageItemVoList;
    }

    public void setSoPackageItemVoList(List<SoPackageItemVO> soPackageItemVoList) {
        this.soPackageItemVoList = soPackageItemVoList;
    }

    public Map<String, AuthQueryAuthConfigListResponse> getAuthDtoMap() {
        return authDtoMap;
    }

    public void setAuthDtoMap(Map<String, AuthQueryAuthConfigListResponse> authDtoMap) {
        this.authDtoMap = authDtoMap;
    }

    public Integer getDeliveryServiceCode() {
        return deliveryServiceCode;
    }

    public void setDeliveryServiceCode(Integer deliveryServiceCode) {
        this.deliveryServiceCode = deliveryServiceCode;
    }

    public PreSoPO getPreSoPO() {
        return preSoPO;
    }

    public void setPreSoPO(PreSoPO preSoPO) {
        this.preSoPO = preSoPO;
    }
}
