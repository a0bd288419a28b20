package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemOperationDTO;
import com.calvatro.oms.api.business.order.model.dto.ReceiverDTO;
import com.calvatro.oms.api.business.order.model.dto.SelfPickInfoDTO;
import com.calvatro.oms.api.business.order.model.dto.ServiceShopInfoDTO;
import com.calvatro.oms.api.business.order.model.dto.StoreInfoDTO;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

	protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);



	/**
	 * 埋点数据
	 *
	 * @param orderDto
	 * @param mpIds
	 */
	private void setBuriedpointData(OrderDetailDTO orderDto, List<Long> mpIds) {
		// Enrichment is best effort: any failure, including a product id with no match, is only
		// logged, and the order detail is returned without the category fields.
		try {
			MerchantProductListStoreMerchantProductWithCacheRequest queryDTO = new MerchantProductListStoreMerchantProductWithCacheRequest();
			queryDTO.setItemIds(mpIds);
			logger.info("埋点数据SOA调用listStoreMerchantProductWithCache：req{}", JSON.toJSONString(queryDTO));
			List<MerchantProductListStoreMerchantProductWithCacheResponse> products = SoaSdk.invoke(queryDTO);
			logger.info("埋点数据SOA调用listStoreMerchantProductWithCache：resp{}", JSON.toJSONString(products));
			if (CollectionUtils.isNotEmpty(products)) {
				//赋值给orderDto
				orderDto.getItems().stream().forEach(item -> {
					products.stream().forEach(product -> {
						// This calls equals on the item's store product id, so an item with a null
						// storeMpId throws and stops enrichment for all later items. Each item is
						// compared against every product, so the work grows with items times
						// products.
						if (item.getStoreMpId().equals(product.getId())) {
							item.setFirstFrontId(product.getFirstFrontId());
							item.setFirstFrontName(product.getFirstFrontName());
							item.setSecondFrontId(product.getSecondFrontId());
							item.setSecondFrontName(product.getSecondFrontName());
							item.setThirdFrontId(product.getThirdFrontId());
							item.setThirdFrontName(product.getThirdFrontName());
							item.setFirstCfdaId(product.getFirstCfdaId());
							item.setFirstCfdaName(product.getFirstCfdaName());
							item.setSecondCfdaId(product.getSecondCfdaId());
							item.setSecondCfdaName(product.getSecondCfdaName());
							item.setThirdCfdaId(product.getThirdCfdaId());
							item.setThirdCfdaName(product.getThirdCfdaName());
							item.setType(product.getType());
							// Type is copied into both type and goodsType.
							item.setGoodsType(product.getType());
							item.setMedicalGeneralName(product.getMedicalGeneralName());
							item.setModuleType(product.getModuleType());
							item.setBrandName(product.getBrandName());
							item.setBrandId(product.getBrandId());
							item.setMedicalManufacturer(product.getMedicalManufacturer());
						}
					});
				});
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
		}
	}

	/****
	 *  设置可以进行的订单操作
	 * @param itemStatus : 订单项状态
	 * @param returnItems：所有的订单项的退货单信息
	 * @param supportedReturnTypes：某个订单项的可退货单信息
	 */
	private OrderItemOperationDTO getItemOperations(OrderDetailDTO orderDetail, Integer itemStatus, BigDecimal productItemNum, List<SoReturnItemDTO> returnItems, List<ReturnInfoVO> supportedReturnTypes, List<SoItemServicePO> services) {
		OrderItemOperationDTO operation = new OrderItemOperationDTO();
		operation.setIsShowAfterSales(0);
		operation.setIsShowVoucherCode(0);
		operation.setIsShowAppointmentNow(0);
		String sysSource = orderDetail.getSysSource();
		Integer orderSource = orderDetail.getOrderSource();
		// A null order source or item status becomes 0, which matches no special source and no
		// switch case.
		int orderSource_ = null == orderSource ? 0 : orderSource.intValue();
		Integer orderStatus = orderDetail.getOrderStatus();
		Integer orderPromotionStatus = orderDetail.getOrderPromotionStatus();
		int itemStatus_ = null == itemStatus ? 0 : itemStatus.intValue();
		Integer orderType = orderDetail.getOrderType();
		// The same B2C test is used in setReceiver. Non-B2C orders never get any operation flag
		// set, so all flags stay 0.
		boolean isB2C = InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource) || "B2C".equals(sysSource);
		boolean isServerOrder = null != orderType && 105 == orderType.intValue();
		logger.info("orderStatus:{},itemStatus:{},orderType:{},orderSource_:{},orderPromotionStatus:{}", orderStatus, itemStatus, orderType, orderSource_, orderPromotionStatus);
		//如果支持售后
		boolean isPromAfterSales = 1 != orderSource_ || 1002 == orderPromotionStatus.intValue();
		boolean isReturn = false;
		int sumAvailableItemNum = 0;
		//支持售后，状态非已关闭，有可售后的订单项数据
		if (isB2C && orderStatus.intValue() != OrderStatus.CLOSED.getCode().intValue() && isPromAfterSales && CollectionUtils.isNotEmpty(supportedReturnTypes)) {
			//不存在未完成的退货单（此处又服务商品，需要再次做判断）
			if (CollectionUtils.isEmpty(returnItems)) {
				isReturn = true;
			} else {
				// The list is non-empty here because the enclosing check requires it, so get() has
				// a value. A null available count in any entry makes BigDecimal::add throw, and
				// the fraction is dropped by intValue(), so 2.7 + 1 counts as 3.
				BigDecimal sumNum = supportedReturnTypes.stream().map(ReturnInfoVO::getAvailableReturnProductItemNum).reduce(BigDecimal::add).get();
				sumAvailableItemNum = null == sumNum ? 0 : sumNum.intValue();
				//整单可售后的数量》0，承载可售后
				if (sumAvailableItemNum > 0) {
					isReturn = true;
				}
			}
		}
		//如果是B2C的可根据订单状态，子单状态进行判断是否可售，销售或者扫码
		if (isB2C) {
			//服务商品额外的处理
			if (isServerOrder) {
				//服务单已经到完成了，不支持售后了
				if (orderStatus.intValue() == OrderStatus.SIGNED.getCode().intValue() || orderStatus.intValue() == OrderStatus.COMPLETED.getCode().intValue()) {
					logger.info("服务商品已经扭转到已完成了，不支持售后了");
					isReturn = false;
				}
				boolean isShowVoucherCode = false;

				if (CollectionUtils.isEmpty(services)) {
					logger.info("没有券码产生则不支持售后和显示电子券码");
					isReturn = false;
				} else {
					isShowVoucherCode = true;
					// A missing purchase quantity counts as 1. With 1 bought and 1 voucher
					// redeemed, after-sales is turned off.
					long productItemNum_ = productItemNum == null ? 1L : productItemNum.longValue();
					//已核销的券码数量
					long count = services.stream().filter(s -> 1 == (null == s.getServiceStatus() ? 0 : s.getServiceStatus().intValue())).count();
					if (count >= productItemNum_) {
						logger.info("已核销的数量 >= 够买了的数据");
						isReturn = false;
					}
					logger.info("productItemNum_:{},count:{}", productItemNum_, count);
					if (CollectionUtils.isNotEmpty(returnItems)) {
						// sumAvailableItemNum stays 0 unless the after-sales block above found
						// return records and summed the returnable quantities. Otherwise any
						// redeemed voucher makes this 0 or less and turns after-sales off.
						// Example: 2 returnable minus 2 redeemed gives 0, so after-sales is off.
						long tempNum_ = sumAvailableItemNum - count;
						logger.info("tempNum_:{}", tempNum_);
						if (tempNum_ <= 0) {
							logger.info("可售后的数量 - 已核销的数量 <= 0");
							isReturn = false;
						}
					}
				}
				// Any item status not listed here leaves all three flags at the 0 set at the
				// start.
				switch (itemStatus_) {
					//订单项状态
					case 1020: //待确认
					case 1030: //待支付
					case 1031: //待再次支付
					case 1040: //待发货
					case 1050: //待履约
					case 1060: //待收货
					{
						if (isReturn) {
							operation.setIsShowAfterSales(1);
						}
						//显示立即预约
						if (orderDetail.getOrderSource() != null && OrderSourceEnum.GROUP_PURCHASE.getCode() == orderDetail.getOrderSource() && orderDetail.getOrderPromotionStatus() != null && Arrays.asList(
								1002, 1007).contains(orderDetail.getOrderPromotionStatus())) {
							operation.setIsShowAppointmentNow(1);
						} else {
							operation.setIsShowAppointmentNow(1);
						}
						if (isShowVoucherCode) {
							operation.setIsShowVoucherCode(1);
						}
					}
					break;
					case 1070: //已签收
					{
						// Signed and closed service items still show the voucher code even when no
						// services exist, unlike the pending statuses, which need at least one
						// service.
						operation.setIsShowVoucherCode(1);
					}
					break;
					case 1999:{
						//已关闭
						operation.setIsShowVoucherCode(1);
					}
					break;
					case 9000: //待营销结算
					{
						operation.setIsShowAppointmentNow(0);
					}
					break;
				}
			} else {
				if (isReturn) {
					operation.setIsShowAfterSales(1);
				}

			}
		}
		return operation;
	}

	/**
	 * Treats null the same as an empty map.
	 */
	private boolean isEmpty(Map map) {
		return null == map || map.size() == 0;
	}


	private void setServiceShop(SoItemPO si, OrderDetailSoItemDTO siDTO) {
		String extInfo = si.getExtInfo();
		// Only non-blank ext info is parsed. Blank text leaves the add-on price and set-meal
		// sequence unset, and malformed JSON throws out of this method.
		if (org.springframework.util.StringUtils.hasText(extInfo)) {
			JSONObject extInfoJson = JSON.parseObject(extInfo);
			siDTO.setProductAddPrice(extInfoJson.getBigDecimal("productAddPrice"));
			siDTO.setSetmealSeqNo(extInfoJson.getInteger("setmealSeqNo"));
		}
		String shopExtInfo = si.getShopExtInfo();
		if (org.springframework.util.StringUtils.hasText(shopExtInfo)) {
			JSONObject extInfoJson = JSON.parseObject(shopExtInfo);
			ServiceShopInfoDTO serviceShopInfo = new ServiceShopInfoDTO();
			// The shop id comes from the "id" key of the shop JSON.
			serviceShopInfo.setShopId(extInfoJson.getLong("id"));
			serviceShopInfo.setShopShortName(extInfoJson.getString("shopShortName"));
			serviceShopInfo.setShopName(extInfoJson.getString("shopName"));
			serviceShopInfo.setShopLogo(extInfoJson.getString("shopLogo"));
			serviceShopInfo.setShopProvince(extInfoJson.getString("provinceName"));
			serviceShopInfo.setProvinceCode(extInfoJson.getString("provinceCode"));
			serviceShopInfo.setShopCity(extInfoJson.getString("cityName"));
			serviceShopInfo.setCityCode(extInfoJson.getString("cityCode"));
			serviceShopInfo.setShopArea(extInfoJson.getString("regionName"));
			serviceShopInfo.setAreaCode(extInfoJson.getString("regionCode"));
			serviceShopInfo.setShopLongitude(extInfoJson.getString("longitude"));
			serviceShopInfo.setShopLatitude(extInfoJson.getString("latitude"));
			serviceShopInfo.setShopContactName(extInfoJson.getString("contactName"));
			serviceShopInfo.setShopContactMobile(extInfoJson.getString("contactMobile"));
			serviceShopInfo.setBusinessStartTime(extInfoJson.getString("businessStartTime"));
			serviceShopInfo.setBusinessEndTime(extInfoJson.getString("businessEndTime"));
			serviceShopInfo.setShopAddress(extInfoJson.getString("detailAddress"));
			serviceShopInfo.setShopId(extInfoJson.getLong("id"));
			serviceShopInfo.setShopCode(extInfoJson.getString("shopCode"));
			siDTO.setServiceShopInfo(serviceShopInfo);
		}
	}

	private void setStoreInfo(SoPO so, OrderDetailDTO orderDetail) {
		StoreInfoDTO storeInfo = new StoreInfoDTO();
		// The store mobile is taken from the order's contact information, not from the so record.
		storeInfo.setStoreMobile(orderDetail.getContactInformation());
		orderDetail.setStoreInfo(storeInfo);
	}

	/**
	 * 设置收货人
	 *
	 * @param orderDetail
	 */
	private void setReceiver(OrderDetailDTO orderDetail) {
		if (null == orderDetail) {
			return;
		}
		String sysSource = orderDetail.getSysSource();
		ReceiverDTO receiver = new ReceiverDTO();
		receiver.setProvinceCode(orderDetail.getGoodReceiverProvinceCode());
		receiver.setProvinceName(orderDetail.getGoodReceiverProvince());
		receiver.setCityCode(orderDetail.getGoodReceiverCityCode());
		receiver.setCityName(orderDetail.getGoodReceiverCity());
		receiver.setRegionCode(orderDetail.getGoodReceiverAreaCode());
		receiver.setRegionName(orderDetail.getGoodReceiverArea());
		receiver.setStreetCode(orderDetail.getGoodReceiverStreetCode());
		receiver.setStreetName(orderDetail.getGoodReceiverStreetName());
		receiver.setExactAddress(orderDetail.getGoodReceiverExactAddress());
		// The detail address is the exact address followed directly by the plain address, with no
		// separator. When there is no exact address, the plain address is used alone.
		if (StringUtils.isEmpty(orderDetail.getGoodReceiverExactAddress())) {
			receiver.setDetailAddress(orderDetail.getGoodReceiverAddress());
		} else {
			receiver.setDetailAddress(orderDetail.getGoodReceiverExactAddress() + orderDetail.getGoodReceiverAddress());
		}
		//下单时的查询地址id
		getReceiverId(receiver, orderDetail);
		// The receiver built from the order is always marked as the default address.
		receiver.setIsDefault(1);
		receiver.setMobile(orderDetail.getGoodReceiverMobile());
		receiver.setUserName(orderDetail.getGoodReceiverName());
		receiver.setLatitude(orderDetail.getGoodReceiverLatitude());
		receiver.setLongitude(orderDetail.getGoodReceiverLongitude());
		orderDetail.setReceiverInfo(receiver);

		/**
		 * 设置订单是否到店自提及配送方式
		 */
		if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource) || "B2C".equals(sysSource)) {
			//普通订单-没有自提单概念
			orderDetail.setIsToStore(0);
			orderDetail.setDistributionMode("10");
		} else {
			orderDetail.setIsToStore(0);
			//自提处理
			String selfPickerMobile = orderDetail.getSelfPickerMobile();
			// Self-pickup is detected only by a non-blank pickup mobile, which switches the order
			// to mode "20".
			if (StringUtils.isNotBlank(selfPickerMobile)) {
				orderDetail.setIsToStore(1);
				orderDetail.setDistributionMode("20");
				SelfPickInfoDTO selfPickInfo = new SelfPickInfoDTO();
				selfPickInfo.setSelfPickMobile(orderDetail.getSelfPickerMobile());
				selfPickInfo.setSelfPickName(orderDetail.getSelfPickerName());
				if (StringUtils.isNotBlank(orderDetail.getPickAddress())) {
					// Pickup address JSON supplies only the region and address text. The
					// coordinates are always taken from the order's store longitude and latitude,
					// which are set again below whether or not the JSON exists.
					JSONObject jsonObject = JSONObject.parseObject(orderDetail.getPickAddress());
					//自提单
					selfPickInfo.setPickStoreProvinceCode(jsonObject.getString("pickStoreProvinceCode"));
					selfPickInfo.setPickStoreProvinceName(jsonObject.getString("pickStoreProvinceName"));
					selfPickInfo.setPickStoreCityCode(jsonObject.getString("pickStoreCityCode"));
					selfPickInfo.setPickStoreCityName(jsonObject.getString("pickStoreCityName"));
					selfPickInfo.setPickStoreRegionCode(jsonObject.getString("pickStoreRegionCode"));
					selfPickInfo.setPickStoreRegionName(jsonObject.getString("pickStoreRegionName"));
					selfPickInfo.setPickStoreDetailAddress(jsonObject.getString("pickStoreDetailAddress"));
					selfPickInfo.setPickStoreLongitude(orderDetail.getStoreLongitude());
					selfPickInfo.setPickStoreLatitude(orderDetail.getStoreLatitude());
				}
				selfPickInfo.setPickStoreLongitude(orderDetail.getStoreLongitude());
				selfPickInfo.setPickStoreLatitude(orderDetail.getStoreLatitude());
				selfPickInfo.setPickStoreMobile(orderDetail.getPickMobile());
				selfPickInfo.setSelfPickCode(orderDetail.getSelfPickCode());
				orderDetail.setSelfPickInfo(selfPickInfo);
			}
		}

	}


}
