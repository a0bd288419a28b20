/*
 * Holds one delivery method as four strings on top of whatever BaseVO supplies: its own code and
 * name, plus a code and name used by a third party. The Swagger annotations only label the model
 * and its fields in generated API documentation and change no behavior.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("配送方式表VO")
public class DeliveryConfigVO extends BaseVO {
    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("第三方编码")
    private String thirdCode;
    @ApiModelProperty("第三方名称")
    private String thirdName;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getThirdCode() {
        return this.thirdCode;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getThirdName() {
        return this.thirdName;
    }
}
