/*
 * Holds a message template's title, content and an isDisable flag for transfer, with plain
 * unchecked accessors on top of BaseVO.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("消息模板表VO")
public class MsgTemplateVO extends BaseVO {

	/**
	 * 标题
	 */
	@ApiModelProperty("标题")
	private String title;

	/**
	 * 内容
	 */
	@ApiModelProperty("内容")
	private String content;

	/**
	 * 是否可用:默认0否;1是
	 */
	@ApiModelProperty("是否可用:默认0否;1是")
	private Integer isDisable;
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	/**
	 * Any Integer, including null, is kept as given; the 0/1 meaning in the field doc is not
	 * checked here.
	 */
	public void setIsDisable(Integer isDisable) {
		this.isDisable = isDisable;
	}

	public Integer getIsDisable() {
		return this.isDisable;
	}
	
}
