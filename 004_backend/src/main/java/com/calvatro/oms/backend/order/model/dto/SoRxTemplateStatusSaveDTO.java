/*
 * Request body that switches a prescription template on or off. Validation requires both the
 * template id and isDisabled to be non-null; isDisabled is 0 for enabled and 1 for disabled,
 * though other integers are not rejected here.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("药师状态信息更新")
public class SoRxTemplateStatusSaveDTO {

    @ApiModelProperty("处方模版id")
    @NotNull(message = "不能为空")
    private Long id;
    @ApiModelProperty("是否禁用：0 启用 1 禁用")
    @NotNull(message = "不能为空")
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
