/*
 * Carries three freight amounts as nullable Long values, with Swagger annotations describing each
 * field for generated API documentation.
 */
package com.sankuai.meituan.peisong.opensdk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "运费VO")
@Data
public class FreightVO {

    /**
     * 起送金额
     */
    @ApiModelProperty(value = "起送金额")
    private Long upMoney;

    /**
     * 包邮门槛（O2O）
     */
    @ApiModelProperty(value = "包邮门槛（O2O）")
    private Long postageFree;

    /**
     * 配送费用
     */
    @ApiModelProperty(value = "配送费用")
    private Long distributionFree;
}
