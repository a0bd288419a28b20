/*
 * Builds a chain ERP order payload from a stored order and pushes it, throwing a business
 * exception whenever a lookup or the push fails. orderPush loads the order header, an optional
 * prescription record and the live item lines. It resolves the store's third organization code
 * through getThirdOrgCode and each item's third product code through the merchant product service.
 * It then nets returned quantities out of each line, sums order totals from the lines, reduces the
 * delivery fee by freight and clamps negatives to zero. On a "SUCCESS" result the order's sync
 * flag is set to 1.
 */
package com.calvatro.oms.api.business.meituan.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.meituan.service.OrderPushService;
import com.calvatro.oms.api.business.meituan.util.LsERPClientUtils;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.util.date.DatetimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.product.MerchantProductReadService;
import ody.soa.product.request.MerchantProductListRequest;
import ody.soa.product.response.MerchantProductListResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @ClassName OrderPushServiceImpl
 * @Description lserp 订单推单
 **/
@Service("lsErpOrderPushService")
public class OrderPushServiceImpl implements OrderPushService {
	/**
	 * Logger for every step of the push; the logged payload and result are the main trace of what
	 * was sent.
	 */
	protected final Logger LOGGER = LogUtils.getLogger(this.getClass());
    /**
     * Copied unchanged into the payload's OrderFlag field on every push.
     */
    @Value("${api.lserp.orderFlage}")
    private String orderFlage;
    /**
     * JSON object text mapping an order's sysSource to the OrderSource name; it is parsed again on
     * each orderPush call.
     */
    @Value("${api.push.OrderSource}")
    private String OrderSourceStr;
	@Resource
	private SoMapper soMapper;
	@Resource
	private SoService soService;
	@Resource
	private SoItemMapper soItemMapper;
	@Resource
	private SoDeliveryMapper soDeliveryMapper;
	@Resource
	private SoOrderRxMapper soOrderRxMapper;
	/**
	 * Client that sends the finished orderMap and returns the ERP's JSON reply.
	 */
	@Resource
	private LsERPClientUtils lsERPClientService;
	/**
	 * Used once per push to look up third merchant product codes for all item lines in one call.
	 */
	@Resource
	private MerchantProductReadService merchantProductReadService;
	/**
	 * Supplies per-item share amounts (actual, platform and seller) that become the line
	 * discounts.
	 */
	@Resource
	private SoShareAmountService soShareAmountService;
	@Resource
	OrderManager orderManager;

	@Override
	public void orderPush(Map<String, String> dataMap) throws Exception {
		// String.valueOf turns a missing refid into the text "null" rather than null; refId is
		// only used in logs and exception arguments.
		String refId = String.valueOf(dataMap.get("refid"));
		String orderCode = dataMap.get("orderCode");
		LOGGER.info("开始向连锁ERP推送订单（美团回调状态为已取货）refId:{},orderCode:{}", refId,orderCode);
		// The order header drives most top-level fields; the prescription record below is optional
		// and its presence switches on the prescription fields and the Pres block.
		SoPO soPo = soMapper.get(new Q().eq("orderCode", orderCode));
		SoOrderRxPO soOrderRx = soOrderRxMapper.get(new Q().eq("orderCode",orderCode).eq("isDeleted",0));
		Map<String, Object> orderMap = new HashMap<>();
		orderMap.put("OrderFlag", orderFlage);
		orderMap.put("OrderId", soPo.getOrderCode());
		// Fixed default name, kept when sourceMap has no entry for the order's sysSource.
		String OrderSource = "示例医药";
		HashMap sourceMap = JSON.parseObject(OrderSourceStr, HashMap.class);
		if (!Objects.equals(sourceMap.get(soPo.getSysSource()), null)) {
			OrderSource = sourceMap.get(soPo.getSysSource()).toString();
		}
		orderMap.put("OrderSource", OrderSource);
		orderMap.put("DeliveryType", 1);
		orderMap.put("PayType", 1);
		Integer orderPaymentStatus = soPo.getOrderPaymentStatus();
		// PayState is 1 only for a positive payment status; null, zero or negative all give 2.
		int payState = 2;
		if (null != orderPaymentStatus && orderPaymentStatus > 0) {
			payState = 1;
		}
		orderMap.put("PayState", payState);
		//格式化订单时间
		orderMap.put("OrderTime", DatetimeUtils.formatDate(soPo.getOrderCreateTime(), "yyyy-MM-dd HH:mm:ss"));
		orderMap.put("PlatNo", "");
		orderMap.put("PlatName", "");
		// Throws a business exception if the store has no organization record, so an unmapped
		// store stops the push before any item work.
		String thirdOrgCode = getThirdOrgCodeByStoreId(soPo.getStoreId());
		LOGGER.info("推送给连锁ERP订单号={}的thirdOrgCode={}", orderCode, thirdOrgCode);
		orderMap.put("StoreId", thirdOrgCode);
		orderMap.put("RecName", soPo.getGoodReceiverName());
		orderMap.put("RecMobile", soPo.getGoodReceiverMobile());
		orderMap.put("RecArea", soPo.getGoodReceiverProvince() + soPo.getGoodReceiverCity() + soPo.getGoodReceiverArea());
		orderMap.put("RecAdress", soPo.getGoodReceiverAddress());
		orderMap.put("RecMmeo", soPo.getOrderRemarkUser());
		orderMap.put("IsPlatDeliver", 1);
		orderMap.put("PickNo", "");
		orderMap.put("InvoiceTitle", "");
		// Defaults to 2 and is switched to 1 together with PresUrl only when a prescription record
		// exists.
		orderMap.put("IsHavePres", 2);
		if (!ObjectUtil.isBlank(soOrderRx)) {
			orderMap.put("IsHavePres", 1);
			String prescriptionUrl=soOrderRx.getPrescriptionUrl();//处方单链接
			// The stored prescription link is passed through orderManager.getFullUrl before being
			// sent as PresUrl.
			prescriptionUrl=orderManager.getFullUrl(prescriptionUrl);
			orderMap.put("PresUrl", prescriptionUrl);
		}
		orderMap.put("OrderState", 2);
		// OrderAmount, PaidAmt and Haulage here are placeholders; after the item loop they are
		// overwritten with the computed, clamped totals.
		orderMap.put("OrderAmount", soPo.getOrderAmount());
		orderMap.put("PaidAmt", soPo.getOrderAmount());
		orderMap.put("NeedPayAmt", 0);
		orderMap.put("Haulage", soPo.getOrderDeliveryFee());
		//渠道code
		orderMap.put("channelServiceCode",soPo.getSysSource());
		//支付方式
		orderMap.put("PayMethod",soPo.getOrderPaymentType());

		//获取订单的商品行信息
		List<SoItemPO> soItemPOList = soItemMapper.list(new Q().eq("orderCode",dataMap.get("orderCode")).eq("isDeleted",0));
		// An order with no undeleted item lines cannot be pushed and fails with business code
		// 231000.
		if (CollectionUtils.isEmpty(soItemPOList)) {
			LOGGER.info("推送给连锁ERP订单号={}的订单未获取到商品行", orderCode);
			throw OdyExceptionFactory.businessException("231000", refId, "未获取到商品行") ;
		}
		// Provisional count; it is replaced after the loop by the number of lines actually sent,
		// which excludes fully returned lines.
		orderMap.put("DetailCount",soItemPOList.size());
		List<Long> mpIds = soItemPOList.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(soItemPOList)) {
			LOGGER.info( "未获取到商品行");
			throw OdyExceptionFactory.businessException("231000", refId, "未获取到商品行") ;
		}
		// The push continues only if this call reports at least one item; a result below 1 aborts
		// with a RuntimeException.
		long sumProductItemNum = soService.updateSoSyncFlag5(soPo.getOrderCode(), soItemPOList);
		LOGGER.info("推送给连锁ERP订单号={}的订单,sumProductItemNum:{}", orderCode, sumProductItemNum);
		if (sumProductItemNum < 1) {
			throw new RuntimeException("sumProductItemNum < 1");
		}
		InputDTO<MerchantProductListRequest> inputDTO = new InputDTO<>();
		MerchantProductListRequest request = new MerchantProductListRequest();
		// Only store product ids are sent; third codes are explicitly left null so the lookup is
		// by id alone.
		request.setMpIds(mpIds);
		request.setThirdCodes(null);
		inputDTO.setData(request);
		OutputDTO<List<MerchantProductListResponse>> outputDTO = merchantProductReadService.listMerchantProduct(inputDTO);
		if (null == outputDTO) {
			LOGGER.info("推送给连锁ERP订单号={}的订单, null outputDTO", orderCode);
			throw OdyExceptionFactory.businessException("231000", refId, "null outputDTO");
		}
		List<MerchantProductListResponse> responses = outputDTO.getData();
		if (CollectionUtils.isEmpty(responses)) {
			LOGGER.info("推送给连锁ERP订单号={}的订单, isEmpty responses", orderCode);
			throw OdyExceptionFactory.businessException("231000", refId, "isEmpty responses");
		}
		// Grouping by mpId lets each line find its product; when several responses share an id,
		// only the first one's third code is used.
		Map<Long, List<MerchantProductListResponse>> responseMap =
				responses.stream().collect(Collectors.groupingBy(MerchantProductListResponse::getMpId));
		if (null == responseMap) {
			LOGGER.info("推送给连锁ERP订单号={}的订单, null responseMap", orderCode);
			throw OdyExceptionFactory.businessException("231000", refId, "null responseMap");
		}
		// 总金额
		BigDecimal sumAmount = BigDecimal.ZERO;
		// 平台优惠
		BigDecimal sumPlatformDiscountAmount = BigDecimal.ZERO;
		// 商家优惠
		BigDecimal sumMerchantDiscountAmount = BigDecimal.ZERO;
		List<Map<String, Object>> orderItemList = new ArrayList<>();
		List<Map<String, Object>> presGoodsList = new ArrayList<>();
		for (SoItemPO sip : soItemPOList) {
			// Called with a single-line list, so the pair holds this line's ordered quantity
			// (left) and returned quantity (right).
			Pair<BigDecimal, BigDecimal> sumProductItemNums = soService.getProductItemNum(Arrays.asList(sip));
			BigDecimal sumNums = sumProductItemNums.getLeft();
			BigDecimal sumReturnNums = sumProductItemNums.getRight();
			BigDecimal itemNum = sumNums.subtract(sumReturnNums);
			LOGGER.info("sumNums:{},sumReturnNums:{},itemNum:{}", sumNums, sumReturnNums, itemNum);
			// longValue truncates, so a net quantity of 0.5 counts as 0 and the line is skipped;
			// fully returned lines are left out of Goods and every total.
			if (itemNum.longValue() < 1) {
				LOGGER.info("itemNum < 1");
				continue;
			}
			// 商品价格
			BigDecimal productItemNum = sip.getProductItemNum();
			BigDecimal productPriceSale = sip.getProductPriceSale();
			BigDecimal productPriceOriginal = sip.getProductPriceOriginal();
			// 原价总价
			BigDecimal itemTotalPrice = productPriceOriginal.multiply(productItemNum).setScale(2, BigDecimal.ROUND_HALF_UP);
			LOGGER.info("orderCode:{},productItemNum:{},productPriceSale:{},productPriceOriginal:{},itemTotalPrice:{}", orderCode, productItemNum, productPriceSale, productPriceOriginal,itemTotalPrice);
			// 根据订单code和idItem求和相应的itemShare
			Map<String, BigDecimal> itemData = soShareAmountService.selectShareItemAmount(orderCode, sip.getId());
			// The three values are taken as stored; platform and seller shares become the line's
			// PlatDisAmt and ShopDisAmt.
			BigDecimal itemShareAmount = itemData.get("actualShareAmount");
			BigDecimal itemPlatformAmount = itemData.get("sumPlatformShareAmount");
			BigDecimal itemMerchantAmount = itemData.get("sumSellerShareAmount");
			BigDecimal sumShareAmount = itemPlatformAmount.add(itemMerchantAmount);
			LOGGER.info("orderCode:{},itemShareAmount:{},itemPlatformAmount:{},itemMerchantAmount:{},sumShareAmount:{}", orderCode, itemShareAmount, itemPlatformAmount, itemMerchantAmount, sumShareAmount);
			// 退单share price
			BigDecimal returnShareAmount = BigDecimal.ZERO;
			BigDecimal returnPlatformAmount = BigDecimal.ZERO;
			BigDecimal returnMerchantAmount = BigDecimal.ZERO;
			// With returns, each share amount is cut in proportion to the returned quantity; for
			// example a share of 10.00 with 1 of 3 returned gives 10.00 × 1 / 3 = 3.33 deducted
			// and 6.67 kept.
			if (sumReturnNums.longValue() > 0) {
				// 按比例求退货share pricie
				returnShareAmount = itemShareAmount.multiply(sumReturnNums).divide(sumNums, 2, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP);
				returnPlatformAmount =itemPlatformAmount.multiply(sumReturnNums).divide(sumNums, 2, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP);
				returnMerchantAmount =itemMerchantAmount.multiply(sumReturnNums).divide(sumNums, 2, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP);
				itemShareAmount = itemShareAmount.subtract(returnShareAmount);
				itemPlatformAmount = itemPlatformAmount.subtract(returnPlatformAmount);
				itemMerchantAmount = itemMerchantAmount.subtract(returnMerchantAmount);
				sumShareAmount = itemPlatformAmount.add(itemMerchantAmount);
				// Count becomes the net quantity only in the return case; otherwise it stays the
				// line's own productItemNum.
				productItemNum = itemNum;
				// 退单原价总价
				BigDecimal returnTotalPrice = productPriceOriginal.multiply(sumReturnNums).setScale(2, BigDecimal.ROUND_HALF_UP);
				itemTotalPrice = itemTotalPrice.subtract(returnTotalPrice);
			}
			LOGGER.info("orderCode:{},returnShareAmount:{},returnPlatformAmount:{},returnMerchantAmount:{},itemShareAmount:{},itemPlatformAmount:{},itemMerchantAmount:{},sumShareAmount:{},productItemNum:{},itemTotalPrice:{}", orderCode, returnShareAmount, returnPlatformAmount, returnMerchantAmount, itemShareAmount, itemPlatformAmount, itemMerchantAmount, sumShareAmount,productItemNum,itemTotalPrice);
			// 原价总金额
			sumAmount = sumAmount.add(itemTotalPrice);
			// 平台优惠
			sumPlatformDiscountAmount = sumPlatformDiscountAmount.add(itemPlatformAmount);
			// 商家优惠
			sumMerchantDiscountAmount = sumMerchantDiscountAmount.add(itemMerchantAmount);
			LOGGER.info("orderCode:{},sumAmount:{},sumPlatformDiscountAmount:{},sumMerchantDiscountAmount:{}", orderCode, sumAmount, sumPlatformDiscountAmount, sumMerchantDiscountAmount);
			Map<String, Object> soItem = new HashMap<>();
			//商品行金额
			soItem.put("Amount", itemTotalPrice);
			//订单商品个数
			soItem.put("Count", productItemNum);
			soItem.put("Price", productPriceOriginal);
			//平台优惠金额
			soItem.put("PlatDisAmt", itemPlatformAmount);
			//商家优惠金额
			soItem.put("ShopDisAmt", itemMerchantAmount);
			// Every line starts with zero haulage; after the loop the first line alone receives
			// the order's delivery fee.
			soItem.put("Haulage", 0);

			Long mpId = sip.getStoreMpId();
			String thirdMerchantProductCode = null;
			// GoodId stays null when the product service returned nothing for this store product
			// id.
			List<MerchantProductListResponse> rsp = responseMap.get(mpId);
			if (!CollectionUtils.isEmpty(rsp)) {
				thirdMerchantProductCode = rsp.get(0).getThirdMerchantProductCode();
			}
			LOGGER.info("orderCode:{},thirdMerchantProductCode:{}", orderCode, thirdMerchantProductCode);
			soItem.put("Ordersn", sip.getId());
			soItem.put("GoodId", thirdMerchantProductCode);
			soItem.put("GoodNo", sip.getProductId());
			soItem.put("GoodName", sip.getProductCname());
			soItem.put("GoodSpec", sip.getStandard());
			soItem.put("GoodUnit", sip.getUnit());
			soItem.put("GoodBarcode", sip.getCode());

			// A prescription goods entry is built for every sent line, but the list is only
			// attached when a prescription record exists.
			Map<String, Object> presGoods = new HashMap<>();
			presGoods.put("GoodNo",sip.getProductId());
			presGoods.put("GoodName",sip.getProductCname());
			presGoods.put("GoodSpec",sip.getStandard());
			presGoods.put("GoodUnit",sip.getUnit());
			presGoods.put("GoodManfacturer","");
			presGoods.put("GoodBarcode",sip.getCode());
			presGoods.put("Usage","");
			presGoods.put("Frequency","");
			presGoods.put("HerbalWeight","");
			presGoods.put("HerbaUsage","");
			presGoods.put("HerbalUnit","");
			presGoods.put("GoodId",thirdMerchantProductCode);
			presGoods.put("Ordersn",sip.getId());
			presGoodsList.add(presGoods);
			orderItemList.add(soItem);
		}
		orderMap.put("Goods", orderItemList);
		orderMap.put("DetailCount", orderItemList.size());
		orderMap.put("PlatDisAmt", sumPlatformDiscountAmount);
		orderMap.put("ShopDisAmt", sumMerchantDiscountAmount);
		// Freight from the order's freight records is subtracted from the header delivery fee,
		// with null treated as zero.
		BigDecimal freight = soService.getSumFreight(orderCode);
		LOGGER.info("freight:{}", freight);
		BigDecimal orderDeliveryFee = soPo.getOrderDeliveryFee();
		orderDeliveryFee = orderDeliveryFee.subtract(null == freight ? new BigDecimal(0) : freight);
		// Paid amount is original-price total plus net delivery fee minus both discounts; for
		// example 10.00 + 4.00 − 1.00 − 0.50 = 12.50. It is computed before clamping, so a
		// negative fee still lowers it.
		BigDecimal paymentAmount = sumAmount.add(orderDeliveryFee).subtract(sumPlatformDiscountAmount).subtract(sumMerchantDiscountAmount);
		LOGGER.info("orderDeliveryFee:{},paymentAmount:{}", orderDeliveryFee, paymentAmount);
		// Each amount sent is floored at zero so no negative value reaches the ERP.
		sumAmount = sumAmount.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : sumAmount;
		orderDeliveryFee = orderDeliveryFee.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : orderDeliveryFee;
		paymentAmount = paymentAmount.compareTo(BigDecimal.ZERO)<0 ? BigDecimal.ZERO : paymentAmount;
		LOGGER.info("sumAmount:{},orderDeliveryFee:{},paymentAmount:{}", sumAmount, orderDeliveryFee, paymentAmount);
		orderMap.put("OrderAmount", sumAmount);
		orderMap.put("PaidAmt", paymentAmount);
		orderMap.put("Haulage", orderDeliveryFee);
		// Putting the fee on the first line keeps the line haulages summing to the order Haulage.
		if (null != orderItemList && orderItemList.size() > 0) {
			orderItemList.get(0).put("Haulage", orderDeliveryFee);
		}
		// The Pres block carries patient name and age, uses the order code as PresNo and reuses
		// the goods collected in the loop.
		if (!ObjectUtil.isBlank(soOrderRx)) {
			Map<String, Object> pres = new HashMap<>();
			pres.put("UserName",soOrderRx.getPatientName());
			pres.put("Age",soOrderRx.getPatientAge());
			pres.put("PresType",1);
			pres.put("PresNo",orderCode);
			pres.put("DoctName","");
			pres.put("DeptName","");
			pres.put("HostName","");
			pres.put("PresTime","");
			pres.put("ExamDoct","");
			pres.put("PresGoods",presGoodsList);
			orderMap.put("Pres",pres);
		}
		LOGGER.info("连锁ERP-订单中心推送到连锁ERP发货，订单号：{},入参：{}", orderCode, JSON.toJSONString(orderMap));
		// Sends the complete orderMap.
		JSONObject result = lsERPClientService.orderPush(orderMap);
		LOGGER.info("连锁ERP-订单中心推送到连锁ERP发货，订单号：{},出参：{}", orderCode, result);
		// Success requires a Result key equal to "SUCCESS"; any other reply throws with the
		// reply's Message as the exception argument.
		if (result.containsKey("Result") && result.get("Result").equals("SUCCESS")) {
			//标记订单已同步
			soService.updateSoSyncFlag(1, soPo.getOrderCode());
			LOGGER.info("连锁ERP-订单中心推送到连锁ERP发货接口返回成功, 订单号："+orderCode);
		} else {
			LOGGER.info("连锁ERP-订单中心推送到连锁ERP发货接口返回失败, 订单号："+orderCode);
			throw OdyExceptionFactory.businessException("231000", refId, result.get("Message"));
		}
	}

	/**
	 * 根据门店id找到同步连锁的第三方药店编码
	 *
	 * @param storeId 门店id
	 * @return thirdOrgCode
	 */
	@Override
	public String getThirdOrgCodeByStoreId(Long storeId) {
		// Returns only the organization code from the record found by getThirdOrgCode, so any
		// failure there propagates unchanged.
		return this.getThirdOrgCode(storeId).getThirdOrgCode();
	}

	/**
	 * Queries the store organization service with a one-element store id list and returns the
	 * first record.
	 */
	public StoreQueryStoreOrgPageByParamsResponse getThirdOrgCode(Long storeId) {
		StoreQueryStoreOrgPageByParamsRequest request = new StoreQueryStoreOrgPageByParamsRequest();
		List<Long> storeIds = new ArrayList<>();
		storeIds.add(storeId);
		request.setStoreIds(storeIds);
		// soa invoke
		LOGGER.info("开始SOA获取第三方药店编码,inputStoreId={}", storeId);
		PageResponse<StoreQueryStoreOrgPageByParamsResponse> response = SoaSdk.invoke(request);
		LOGGER.info("SOA获取第三方药店编码返回结果：{}", JSON.toJSONString(response));
		// An empty result or a null first record throws code 231000 with the store id and the
		// service message; extra records beyond the first are ignored.
		if (!CollectionUtils.isEmpty(response.getData()) && null != response.getData().get(0)) {
			return response.getData().get(0);
		} else {
			LOGGER.info("连锁ERP-订单中心推送到连锁ERP发货，第三方组织编码转换失败：{}", storeId);
			throw OdyExceptionFactory.businessException("231000", storeId, response.getMessage());
		}
	}
}
