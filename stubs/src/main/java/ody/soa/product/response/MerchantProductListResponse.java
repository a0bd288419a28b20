// Stand-in for the maker's SOA SDK: answer of the product service (not served by any registry).
package ody.soa.product.response;

import java.io.Serializable;

/**
 * 商家商品
 */
public class MerchantProductListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpId;
    private String mpCode;
    private String thirdMerchantProductCode;
    private String medicalManufacturer;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getMedicalManufacturer() {
        return medicalManufacturer;
    }

    public void setMedicalManufacturer(String medicalManufacturer) {
        this.medicalManufacturer = medicalManufacturer;
    }
}
