/*
 * Request body that switches one pharmacist, chosen by id, between enabled and disabled; both
 * fields are required.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@ApiModel("药师状态信息更新")
public class SoPharmacistStatusSaveDTO implements Serializable {

    @NotNull(message="不能为空")
    @ApiModelProperty("药师id")
    private Long id;

    /**
     * NotNull only rejects null. There is no range check, so a value of 2 passes validation as
     * readily as 0 or 1.
     */
    @NotNull(message="不能为空")
    @ApiModelProperty("是否禁用：0 启用 1 禁用")
    private Integer isDisabled;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Integer isDisabled) {
        this.isDisabled = isDisabled;
    }
}
