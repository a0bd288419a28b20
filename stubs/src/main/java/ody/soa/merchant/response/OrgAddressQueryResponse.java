// Stand-in for the maker's SOA SDK: answer of the merchant service (not served by any registry).
package ody.soa.merchant.response;

import java.io.Serializable;

/**
 * 商家地址
 */
public class OrgAddressQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer addressType;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String detailAddress;
    private String contactPerson;
    private String contactTelephone;

    public Integer getAddressType() {
        return addressType;
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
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

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }
}
