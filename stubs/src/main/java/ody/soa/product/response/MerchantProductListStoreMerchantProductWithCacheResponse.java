// Stand-in for the maker's SOA SDK: answer of the product service (not served by any registry).
package ody.soa.product.response;

import java.io.Serializable;

/**
 * 店铺商品(类目、品牌)
 */
public class MerchantProductListStoreMerchantProductWithCacheResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long mpId;
    private Integer medicalType;
    private Integer type;
    private Integer moduleType;
    private String medicalGeneralName;
    private String medicalManufacturer;
    private Long brandId;
    private String brandName;
    private Long firstFrontId;
    private String firstFrontName;
    private Long secondFrontId;
    private String secondFrontName;
    private Long thirdFrontId;
    private String thirdFrontName;
    private Long firstCfdaId;
    private String firstCfdaName;
    private Long secondCfdaId;
    private String secondCfdaName;
    private Long thirdCfdaId;
    private String thirdCfdaName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(Integer medicalType) {
        this.medicalType = medicalType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getModuleType() {
        return moduleType;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public String getMedicalManufacturer() {
        return medicalManufacturer;
    }

    public void setMedicalManufacturer(String medicalManufacturer) {
        this.medicalManufacturer = medicalManufacturer;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getFirstFrontId() {
        return firstFrontId;
    }

    public void setFirstFrontId(Long firstFrontId) {
        this.firstFrontId = firstFrontId;
    }

    public String getFirstFrontName() {
        return firstFrontName;
    }

    public void setFirstFrontName(String firstFrontName) {
        this.firstFrontName = firstFrontName;
    }

    public Long getSecondFrontId() {
        return secondFrontId;
    }

    public void setSecondFrontId(Long secondFrontId) {
        this.secondFrontId = secondFrontId;
    }

    public String getSecondFrontName() {
        return secondFrontName;
    }

    public void setSecondFrontName(String secondFrontName) {
        this.secondFrontName = secondFrontName;
    }

    public Long getThirdFrontId() {
        return thirdFrontId;
    }

    public void setThirdFrontId(Long thirdFrontId) {
        this.thirdFrontId = thirdFrontId;
    }

    public String getThirdFrontName() {
        return thirdFrontName;
    }

    public void setThirdFrontName(String thirdFrontName) {
        this.thirdFrontName = thirdFrontName;
    }

    public Long getFirstCfdaId() {
        return firstCfdaId;
    }

    public void setFirstCfdaId(Long firstCfdaId) {
        this.firstCfdaId = firstCfdaId;
    }

    public String getFirstCfdaName() {
        return firstCfdaName;
    }

    public void setFirstCfdaName(String firstCfdaName) {
        this.firstCfdaName = firstCfdaName;
    }

    public Long getSecondCfdaId() {
        return secondCfdaId;
    }

    public void setSecondCfdaId(Long secondCfdaId) {
        this.secondCfdaId = secondCfdaId;
    }

    public String getSecondCfdaName() {
        return secondCfdaName;
    }

    public void setSecondCfdaName(String secondCfdaName) {
        this.secondCfdaName = secondCfdaName;
    }

    public Long getThirdCfdaId() {
        return thirdCfdaId;
    }

    public void setThirdCfdaId(Long thirdCfdaId) {
        this.thirdCfdaId = thirdCfdaId;
    }

    public String getThirdCfdaName() {
        return thirdCfdaName;
    }

    public void setThirdCfdaName(String thirdCfdaName) {
        this.thirdCfdaName = thirdCfdaName;
    }
}
