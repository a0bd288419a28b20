/*
 * Carries a pick-up request for an order: the order code and, per product code, the quantity
 * collected and the verification codes used. The nested goods class can also turn its list of
 * codes into one comma-joined string for callers that need a single text value.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "TakeDeliveryGoodsVO")
public class TakeDeliveryGoodsVO implements Serializable {

	@ApiModelProperty("订单号")
	private String orderCode;
	@ApiModelProperty("商品列表")
	private List<GoodsVO> goods;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public List<GoodsVO> getGoods() {
		return goods;
	}

	public void setGoods(List<GoodsVO> goods) {
		this.goods = goods;
	}

	@ApiModel(value = "GoodsVO")
	public static class GoodsVO implements Serializable {

		@ApiModelProperty("商品编码")
		private String mpCode;
		@ApiModelProperty("提货数量")
		private Integer deliveryNum;
		@ApiModelProperty("核销码")
		private List<String> verCodes;

		public String getMpCode() {
			return mpCode;
		}

		public void setMpCode(String mpCode) {
			this.mpCode = mpCode;
		}

		public Integer getDeliveryNum() {
			return deliveryNum;
		}

		public void setDeliveryNum(Integer deliveryNum) {
			this.deliveryNum = deliveryNum;
		}

		public List<String> getVerCodes() {
			return verCodes;
		}

		/**
		 * Returns the codes joined by commas, or null for a null or empty list; ["A1","B2"] first
		 * builds "A1,B2," and setLength then drops the last character, giving "A1,B2". A null
		 * element is appended as the text null.
		 */
		public String getVerCodesStr() {
			if (verCodes != null && verCodes.size() > 0) {
				StringBuilder sb = new StringBuilder();
				for (String verCode: verCodes) {
					sb.append(verCode).append(",");
				}
				sb.setLength(sb.length() - 1);
				return sb.toString();
			} else {
				return null;
			}
		}

		public void setVerCodes(List<String> verCodes) {
			this.verCodes = verCodes;
		}
	}
}
