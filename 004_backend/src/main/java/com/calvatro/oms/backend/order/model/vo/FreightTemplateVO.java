/*
 * Describes a freight template: its name, owning merchant id, integer type codes, the charge way,
 * two money values and a list of item-level entries. It extends BaseVO, so shared base fields come
 * from there. The item list is held by reference: the setter stores the caller's list itself and
 * the getter returns it.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.List;

/**
 * FreightTemplate 视图对象
 */
public class FreightTemplateVO extends BaseVO {

    private String name;

    private Long merchantId;

    private Integer type;

    /**
     * May be null when no items were set, so callers that iterate it need to check first.
     */
    private List<FreightTemplateItemVO> freightTemplateItemVOS;

    private Integer templateType;

    private Integer chargeWay;

    /**
     * BigDecimal keeps money exact. Compare such values with compareTo rather than equals, because
     * equals also compares scale.
     */
    private BigDecimal postageFree;

    private BigDecimal upMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<FreightTemplateItemVO> getFreightTemplateItemVOS() {
        return freightTemplateItemVOS;
    }

    public void setFreightTemplateItemVOS(List<FreightTemplateItemVO> freightTemplateItemVOS) {
        this.freightTemplateItemVOS = freightTemplateItemVOS;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public Integer getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(Integer chargeWay) {
        this.chargeWay = chargeWay;
    }

    public BigDecimal getPostageFree() {
        return postageFree;
    }

    public void setPostageFree(BigDecimal postageFree) {
        this.postageFree = postageFree;
    }

    public BigDecimal getUpMoney() {
        return upMoney;
    }

    public void setUpMoney(BigDecimal upMoney) {
        this.upMoney = upMoney;
    }
}
