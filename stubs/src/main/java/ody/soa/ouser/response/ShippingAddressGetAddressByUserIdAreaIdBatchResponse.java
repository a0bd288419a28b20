// Stand-in for the maker's SOA SDK: answer of the user service (not served by any registry).
package ody.soa.ouser.response;

import java.io.Serializable;

/**
 * 用户收货地址
 */
public class ShippingAddressGetAddressByUserIdAreaIdBatchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String provinceCode;
    private String cityCode;
    private String regionCode;
    private String streetCode;
    private String detailAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
