/*
 * Exposes order query endpoints under /order for list, detail, count, item and create-parameter
 * lookups, mostly delegating to UniqueOrderQueryService. Both list endpoints go through
 * serachList, which fills in defaults from the request headers, normalises the status filter, sets
 * paging defaults and then runs thirdStoreNoShowBut on the returned rows. That post-step reads a
 * dictionary entry listing store ids and sets a per-order show-button flag to 0 for those stores
 * and 1 otherwise; the detail endpoint applies the same step to its single order. The
 * disease-center list issues one serachList call per distinct requested status and merges the
 * totals.
 */
package com.calvatro.oms.api.controller.front;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.order.model.dto.OrderCountQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCreateParamQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.service.UniqueOrderQueryService;
import com.calvatro.oms.api.business.order.service.his.HisUniqueOrderQueryService;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单查询-controller
 *
 */
@Api(value = "OrderQueryController", tags = "订单查询相关")
@RestController
@RequestMapping("/order")
public abstract class AbstractOrderQueryController {

	private static final Logger logger = LoggerFactory.getLogger(AbstractOrderQueryController.class);

	@Resource
	protected UniqueOrderQueryService uniqueOrderQueryService;
	@Resource
	protected HisUniqueOrderQueryService hisUniqueOrderQueryService;
	@Resource
    private OrderStatusService orderStatusService;

	private final Integer IS_ALLCHANNEL=1;
	/**
	 * 订单列表
	 */
	@PostMapping("/query/list")
	@ApiOperation("查询订单列表，前台自动判断当前渠道")
	public PageResult<OrderDetailDTO> listOrder(@RequestHeader(value = "channelCodes", required = false) String channelCodes,
												@RequestHeader(value = "storeIds", required = false) String storeIds,
												@RequestHeader(value = "merchantIds", required = false) String merchantIds,
												@RequestHeader(value = "jk-app-id", required = false) Integer jkAppId,
												@RequestBody OrderListQueryDTO query) {
		logger.info("查询订单列表start,请求参数：{}", JSON.toJSONString(query));
		// The jk-app-id header is forwarded here, while the disease-center list passes null for
		// it.
		PageResult<OrderDetailDTO> result = serachList(channelCodes, storeIds, merchantIds, query,jkAppId);
		
		logger.info("查询订单列表end,返回参数：{}", JSON.toJSONString(result));
		return result;
	}

	/**
	 * 实现查询多状态订单列表
	 **/
	@PostMapping("/query/listFotDiseaseCenter")
	@ApiOperation("查询订单列表，前台自动判断当前渠道(疾病中心卡片使用)")
	public PageResult<OrderDetailDTO> listOrderForDiseaseCenter(@RequestHeader(value = "channelCodes", required = false) String channelCodes,
												@RequestHeader(value = "storeIds", required = false) String storeIds,
												@RequestHeader(value = "merchantIds", required = false) String merchantIds,
												@RequestBody OrderListQueryDTO query) {
		// The multi-status path runs only when a status list is given and no single status is set;
		// otherwise it behaves like a plain list query.
		if (CollectionUtils.isNotEmpty(query.getOrderStatusList()) && null == query.getOrderStatus()){
			//去重、排序 并且结果集汇总
			List<Integer> orderStatusList = new ArrayList<>(new HashSet(query.getOrderStatusList()));
			Collections.sort(orderStatusList);
			PageResult<OrderDetailDTO> result = new PageResult<>();
			result.setTotal(0L);
			result.setTotalPages(0L);
			PageResult<OrderDetailDTO> resultByOrderStatus = null;
			for (Integer orderStatus : orderStatusList){
				// The shared query object is reused, so each iteration overwrites its status
				// before calling serachList.
				query.setOrderStatus(orderStatus);
				resultByOrderStatus = serachList(channelCodes, storeIds, merchantIds, query,null);
				if (null != resultByOrderStatus && resultByOrderStatus.getTotal() > 0L){
					result.setTotal(result.getTotal() + resultByOrderStatus.getTotal());
					// Totals are summed across statuses, but the data comes only from the first
					// status whose page has rows; later statuses add to the total without adding
					// rows.
					if (CollectionUtils.isEmpty(result.getData()) && CollectionUtils.isNotEmpty(resultByOrderStatus.getData())){
						result.setData(resultByOrderStatus.getData());
					}
				}
			}
			long total = result.getTotal();
			// The loop has run at least once, and serachList defaults itemsPerPage to 10 if it is
			// null, so the value is set by this point.
			int row = query.getItemsPerPage();
			// Pages are computed by rounding up: a total of 25 with 10 rows per page gives 25 / 10
			// = 2, and the remainder of 5 adds one page, for 3.
			long totalPage = row > 0 ? total / row : 0L;
			if (row > 0 && total % row != 0) {
				totalPage = totalPage + 1;
			}
			result.setTotalPages(totalPage);
			return result;
		} else {
			return serachList(channelCodes, storeIds, merchantIds, query,null);
		}

	}

	/**
	 * Takes header values as comma-separated strings and writes them into the query before
	 * delegating, so the caller's query object is modified in place.
	 */
	PageResult<OrderDetailDTO> serachList(String channelCodes, String storeIds, String merchantIds, OrderListQueryDTO query,Integer jkAppId) {
		logger.info("【前端订单列表查询参数】请求Header信息为：channelCodes:{},storeIds:{},merchantIds:{},请求入参为：{}",
				channelCodes, storeIds, merchantIds, Objects.isNull(query) ? "" : JSON.toJSONString(query));
		// The flag string and a deleteStatus of 0 are always forced onto the query, overriding
		// whatever the caller sent.
		query.setFlag("fprs");
		query.setDeleteStatus(0);
		query.setJkAppId(jkAppId);
		if (Objects.nonNull(query)) {
			if (CollectionUtils.isEmpty(query.getChannelCodes())){
				// Header channel codes are used only when the body has none; for example, "a,b"
				// becomes ["a", "b"].
				query.setChannelCodes(StringUtils.isNotBlank(channelCodes) ? Arrays.asList(channelCodes.split(",")) : null);
			}
			// Unlike channel codes, the store and merchant ids in the body are always replaced by
			// the header values, or by null when the header is blank.
			query.setStoreIds(StringUtils.isNotBlank(storeIds) ? Arrays.asList(storeIds.split(",")) : null);
			query.setMerchantIds(StringUtils.isNotBlank(merchantIds) ? Arrays.asList(merchantIds.split(",")) : null);
		}
		// 订单状态为空或0时不按状态过滤
		Integer orderStatus = query.getOrderStatus();
		if(null == orderStatus || orderStatus == 0) {
			query.setOrderStatus(null);
		}
		// The leaf value is always forced to 4, whatever the request held.
		query.setLeaf(4);
		// Paging defaults to page 1 with 10 rows per page when the request leaves these values
		// unset.
		if (query.getCurrentPage() == null) {
			query.setCurrentPage(1);
		}
		if (query.getItemsPerPage() == null) {
			query.setItemsPerPage(10);
		}
		
		PageResult<OrderDetailDTO> result = uniqueOrderQueryService.listOrder(query);
		// The show-button flags are set after the service returns, so they apply only to the rows
		// on this page.
		thirdStoreNoShowBut(result.getData());
		return result;
	}

	/**
	 * 【三方店铺特殊处理，设置是否展示立即购买、查看发票等按钮】
	 */
	private void thirdStoreNoShowBut(List<OrderDetailDTO> data){
		if (CollectionUtils.isEmpty(data)) {
			return;
		}
		// The dictionary entry is read once per call, before the loop, and holds a comma-separated
		// list of store ids.
		String noShowButStoreIdStr = DictUtils.getName("THIRD_CONFIG", "NOSHOW_BUT_STOREID");
		logger.info("【三方店铺特殊处理，设置是否展示立即购买、查看发票等按钮】category:THIRD_CONFIG,code:NOSHOW_BUT_STOREID,db配置为："+noShowButStoreIdStr);
		for (OrderDetailDTO dto : data) {
			Long storeId = dto.getStoreId();
			// With an entry of "101,205", an order from store 205 gets 0 and all others get 1; a
			// null store id is compared as an empty string.
			if (StringUtils.isNotBlank(noShowButStoreIdStr) && Arrays.asList(noShowButStoreIdStr.split(",")).contains(Objects.toString(storeId,""))){
				// 不展示开发票、立即购买按钮
				dto.setIsShowButThird(0);
			} else {
				dto.setIsShowButThird(1);
			}
		}
	}

	/**
	 * 订单详情页
	 */
	@PostMapping(value = { "/query/get", "/getOrderByCode" })
	@ApiOperation("订单查询")
	public ObjectResult<OrderDetailDTO> getOrder(@RequestBody OrderQueryDTO query, @RequestHeader(value = "jk-app-id", required = false) Integer jkAppId) {
		Objects.requireNonNull(query, "未获取到请求参数");
		// A fixed flag string is set, and the jk-app-id header is copied onto the query before
		// delegating to getOrder_.
		query.setFlag("fdpimcsr");
		query.setJkAppId(jkAppId);
		OrderDetailDTO order = uniqueOrderQueryService.getOrder_(query);
		if (order!=null){
			// The server time is attached so that the client can compare it with order times; a
			// null order skips this and the button step.
			order.setServerTime(DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		}

		//【三方店铺特殊处理，设置是否展示立即购买、查看发票等按钮】
		if (order != null) {
			// The single order is wrapped in a list so that it can reuse the same store-based
			// button rule as the list endpoints.
			thirdStoreNoShowBut(Arrays.asList(order));
		}

		return ObjectResult.ok(order);
	}

	@PostMapping("/query/count")
	@ApiOperation("订单统计")
	public ObjectResult<OrderCountResponseDTO> countOrder(@RequestBody OrderCountQueryDTO query) {
		return ObjectResult.ok(uniqueOrderQueryService.countOrder(query));
	}

	@PostMapping("/query/listItem")
	@ApiOperation("订单行列表")
	public PageResult<OrderDetailSoItemDTO> listItem(@RequestBody OrderItemQueryDTO query) {
		return uniqueOrderQueryService.listItem(query);
	}

	@PostMapping("/query/listCreateOrderParam")
	@ApiOperation("下单参数查询")
	public ListResult<CreateSoDTO> listCreateOrderParam(@RequestBody OrderCreateParamQueryDTO query) throws Exception {
		return ListResult.ok(uniqueOrderQueryService.listCreateOrderParam(query));
	}
	
	@GetMapping("/sendMq")
	public boolean sendMq(@RequestParam("orderCode") String orderCode,@RequestParam("operate") Integer operate) throws Exception {
		// The order code is passed as a single-element list, with operate unchanged and null as
		// the third argument; the endpoint returns true once the call completes without throwing.
		orderStatusService.orderStatusNotify(Arrays.asList(orderCode),operate,null);
		return true;
	}
}
