/*
 * Holds a prescription template definition: a name, channel code, template URL, markers used to
 * recognize the prescription type and signature areas, and X/Y offsets. Under Bean Validation,
 * @NotEmpty rejects null or empty values for templateName, sysSource, templateUrl, typeMarker and
 * signAreaMarker1. @Size caps four of the marker and name fields at 120 characters. The accessors
 * do no checking of their own, and the class is Serializable.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

@ApiModel("处方模版")
public class SoRxTemplateDTO implements Serializable {

    /**
     * Has no constraint, so a null id passes validation.
     */
    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("模版名称")
    @NotEmpty(message = "不能为空")
    @Size(max = 120, message = "不能超过120个字符")
    private String templateName;
    /**
     * Must be non-empty, but unlike the name and marker fields it has no length cap.
     */
    @ApiModelProperty("渠道编码")
    @NotEmpty(message = "不能为空")
    private String sysSource;
    /**
     * Only emptiness is checked; the URL's format and length are not validated.
     */
    @ApiModelProperty("模版url")
    @NotEmpty(message = "不能为空")
    private String templateUrl;
    @ApiModelProperty("处方类型识别标记")
    @NotEmpty(message = "不能为空")
    @Size(max = 120, message = "不能超过120个字符")
    private String typeMarker;
    @ApiModelProperty("签名区域识别1")
    @NotEmpty(message = "不能为空")
    @Size(max = 120, message = "不能超过120个字符")
    private String signAreaMarker1;
    /**
     * Optional: null or empty passes, and only the length is checked, so 121 characters fails.
     */
    @ApiModelProperty("签名区域识别2")
    @Size(max = 120, message = "不能超过120个字符")
    private String signAreaMarker2;

    /**
     * Starts at 0, so an offset that is never set reads as 0, not null.
     */
    private Integer offsetX = 0;

    private Integer offsetY = 0;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getTypeMarker() {
        return typeMarker;
    }

    public void setTypeMarker(String typeMarker) {
        this.typeMarker = typeMarker;
    }

    public String getSignAreaMarker1() {
        return signAreaMarker1;
    }

    public void setSignAreaMarker1(String signAreaMarker1) {
        this.signAreaMarker1 = signAreaMarker1;
    }

    public String getSignAreaMarker2() {
        return signAreaMarker2;
    }

    public void setSignAreaMarker2(String signAreaMarker2) {
        this.signAreaMarker2 = signAreaMarker2;
    }


    public Integer getOffsetX() {
        return offsetX;
    }

    /**
     * Accepts null and overrides the default 0; neither offset has a validation constraint.
     */
    public void setOffsetX(Integer offsetX) {
        this.offsetX = offsetX;
    }

    public Integer getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(Integer offsetY) {
        this.offsetY = offsetY;
    }
}
