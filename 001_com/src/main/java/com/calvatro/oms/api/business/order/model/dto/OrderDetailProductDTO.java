/*
 * Describes one product line of a sub-order for the API, built from a package item by copying
 * matching properties. The mpId and storeMpId fields are swapped behind the accessors. The bean
 * property named mpId reads and writes storeMpId, and the raw mpId field is reachable only as
 * mpIdnew.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

/**
 * 子订单商品信息dto
 *
 */
@Getter
@Setter
public class OrderDetailProductDTO {
	
	@ApiModelProperty("产品ID")
	private Long productId;
	@ApiModelProperty("商家ID")
	private Long merchantId;
	@ApiModelProperty("店铺商品ID")
	private Long mpId;
	@ApiModelProperty("店铺商品ID")
	private Long storeMpId;
	@ApiModelProperty("商品编码")
	private String code;
	@ApiModelProperty("类目ID")
	private Long categoryId;
	@ApiModelProperty("类目名")
	private String categoryName;
	@ApiModelProperty("品牌ID")
	private Long brandId;
	@ApiModelProperty("品牌名称")
	private String brandName;
	@ApiModelProperty("图片URL")
	private String productPicPath;
	@ApiModelProperty("名称")
	private String productCname;
	@ApiModelProperty("属性列表")
	private List<OrderDetailProductAttrDTO> attributes;
	@ApiModelProperty("规格")
	private String standard;
	@ApiModelProperty("数量")
	private BigDecimal productItemNum;

	public static OrderDetailProductDTO of(SoPackageItemPO pi) {
		OrderDetailProductDTO ret = new OrderDetailProductDTO();
		// Copies by bean property name, so a source mpId lands in storeMpId through setMpId. If
		// the source also has storeMpId, both copies write the same field and the later one wins.
		BeanUtils.copyProperties(pi, ret);
		return ret;
	}

	// The "mpId" property is backed by storeMpId; the mpId field is exposed as "mpIdnew"
	public Long getMpId() {
		return storeMpId;
	}

	public void setMpId(Long mpId) {
		storeMpId = mpId;
	}

	public Long getMpIdnew() {
		return mpId;
	}

	public void setMpIdnew(Long mpId) {
		this.mpId = mpId;
	}

}
