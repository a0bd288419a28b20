/*
 * Ties one platform order id to the drug-user record for that order, so both travel together as
 * one serializable JSON object whose keys match the field names.
 */
package com.calvatro.oms.backend.order.model.dto.jzt;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calvatro.oms.backend.order.model.dto.PopEpidemicDrugUseInfoDTO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EpidemicDrugDTO implements Serializable {

    @ApiModelProperty(value = "必有字段  备注： 平台订单号")
    @JsonProperty(value = "platformOrderId")
    private String platformOrderId;


    /**
     * Jackson reads this as a nested JSON object into PopEpidemicDrugUseInfoDTO. If the key is
     * absent it stays null, so callers must check it before reading it.
     */
    @ApiModelProperty(value = "用药人信息")
    @JsonProperty(value = "epidemicDrugUseInfo")
    private PopEpidemicDrugUseInfoDTO epidemicDrugUseInfo;

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public PopEpidemicDrugUseInfoDTO getEpidemicDrugUseInfo() {
        return epidemicDrugUseInfo;
    }

    public void setEpidemicDrugUseInfo(PopEpidemicDrugUseInfoDTO epidemicDrugUseInfo) {
        this.epidemicDrugUseInfo = epidemicDrugUseInfo;
    }
}
