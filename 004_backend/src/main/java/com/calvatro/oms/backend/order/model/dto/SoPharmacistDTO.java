/*
 * Holds a pharmacist's name, ID card number and linked account id, with Bean Validation rules on
 * those three. The id and username have plain accessors and no constraint.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value="药师信息")
public class SoPharmacistDTO implements Serializable {
    private Long id;

    /**
     * NotEmpty rejects both null and the empty string, and Size then limits the name to 20
     * characters.
     */
    @ApiModelProperty("药师姓名")
    @NotEmpty(message="不能为空")
    @Size(max = 20, message="不能超过12个字符")
    private String pharmacistName;

    /**
     * The ID card number must be 15 to 20 characters long: an 18-character value passes, and a
     * 14-character one fails with the single message. Its content is not checked.
     */
    @ApiModelProperty("身份证号码")
    @NotEmpty(message="不能为空")
    @Size(min = 15, max = 20, message="输入不正确")
    private String idCardNo;

    /**
     * The account id is required, while the username next to it may be null.
     */
    @ApiModelProperty("药师账号")
    @NotNull(message="不能为空")
    private Long userId;

    @ApiModelProperty("药师账号")
    private String username;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
