/*
 * Asks for the freight template item that applies to one delivery. The request gives a template
 * id, the destination as province, city and region codes plus a detail address, and store and user
 * ids.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.FreightService#getFreightTemplateItem} 的请求参数
 */
public class FreightTemplateItemFindRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These address fields have the same names and types as those on
     * FreightFindFreightBySoRequest, so values can be copied across field by field.
     */
    private Integer cityCode;
    private String detailAdr;
    /**
     * A null id passes through, since this class does no checks.
     */
    private Long freightTemplateId;
    private Integer provinceCode;
    private Integer regionCode;
    private Long storeId;
    private Long userId;

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailAdr() {
        return detailAdr;
    }

    public void setDetailAdr(String detailAdr) {
        this.detailAdr = detailAdr;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
