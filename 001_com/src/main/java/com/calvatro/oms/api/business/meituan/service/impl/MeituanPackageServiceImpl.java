/*
 * Handles delivery-status callbacks for orders and creates courier delivery orders through the POP
 * gateway. popStatusChanged finds the order by the callback's platform order id. Channels in
 * InitializedSoConstant.ALL_O2O_CHANNELS go down the O2O path and all others down the B2C path.
 * The O2O path updates the order's single package, appends a waybill node, pushes the status to
 * the store system, adjusts item and order status, and for some platforms forwards the change to
 * POP. sendOrder builds a CreateOrderByShopRequest from the order, its package items and the
 * store's authorization, sends it through popClientService, and writes the returned courier id and
 * carrier details back onto the package.
 */
package com.calvatro.oms.api.business.meituan.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.meituan.model.dto.PackageStatusChangedDTO;
import com.calvatro.oms.api.business.meituan.model.dto.PopMeituanRequestDto;
import com.calvatro.oms.api.business.meituan.model.enums.PopPackageStatusEnum;
import com.calvatro.oms.api.business.meituan.service.MeituanPackageService;
import com.calvatro.oms.api.business.meituan.service.OrderPushService;
import com.calvatro.oms.api.business.meituan.util.MdtClientUtils;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.ThirdPlatformLogisticsStatusCallbackRecordMapper;
import com.calvatro.oms.backend.order.model.dto.SoDeliveryDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.dto.jzt.DeliveryStatusDTO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.ThirdPlatformLogisticsStatusCallbackRecordPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderStatusChangePO;
import com.calvatro.oms.backend.order.model.vo.PopVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoDeliveryService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.oms.backend.order.soa.service.OdtsService;
import com.calvatro.oms.backend.util.JsonUtils;
import com.calvatro.oms.backend.util.MdtSourceUtil;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.util.date.DateUtils;
import com.sankuai.meituan.peisong.opensdk.request.CreateOrderByShopRequest;
import com.sankuai.meituan.peisong.opensdk.sign.SignHelper;
import com.sankuai.meituan.peisong.opensdk.util.DateUtil;
import com.sankuai.meituan.peisong.opensdk.util.ParamBuilder;
import com.sankuai.meituan.peisong.opensdk.vo.OpenApiGood;
import com.sankuai.meituan.peisong.opensdk.vo.OpenApiGoods;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.odts.response.AuthQueryAuthConfigListResponse;
import ody.soa.oms.request.PopSignRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Every field is an injected dependency or configuration value, so the class keeps no per-call
 * state and each method works only from its arguments and the database.
 */
@Service("MeituanPackageService")
public class MeituanPackageServiceImpl implements MeituanPackageService {

	private static final Logger logger = LoggerFactory.getLogger(MeituanPackageServiceImpl.class);

	@Resource
	private SoService soService;

	@Resource
	private SoDeliveryService soDeliveryService;

	@Resource
	private SoPackageService soPackageService;

	@Resource
	private SoDeliveryMapper soDeliveryMapper;

	@Resource
	private OdtsService odtsService;

	@Resource
	private SoItemMapper soItemMapper;

	@Resource
	private OrderStatusService orderStatusService;

	@Autowired
	private PopClientServiceImpl popClientService;

	@Resource
	private SoMapper soMapper;

	/**
	 * Expected as a bracketed, comma-separated list of sysSource values;
	 * updateOrderStatusWhenMtCallbackStatusIs30 drops the first and last character and splits on
	 * commas, so the brackets are required and entries must not contain spaces.
	 */
	@Value("${api.order.immediatelyCompleted}")
	private String immediatelyCompleted;

	/**
	 * Stores compensation records for callbacks that arrive before the order's package exists; see
	 * doO2oPopStatusChanged.
	 */
	@Autowired
	private ThirdPlatformLogisticsStatusCallbackRecordMapper statusCallbackRecordMapper;


	@Autowired
	private SoItemService soItemService;

	@Autowired
	private MessageCenterManageService messageCenterManageService;

	/**
	 * Client for the store system, used only by syncDeliveryStatus.
	 */
	@Resource
	private MdtClientUtils mdtClientService;

	@Resource(name = "lsErpOrderPushService")
	private OrderPushService orderPushService;

	@Resource
	private SoPackageItemService soPackageItemService;

	/**
	 * Copied onto each CreateOrderByShopRequest in sendOrder, and from there into the POP request
	 * DTO.
	 */
	@Value("${meituan.peisong.deliveryServiceCode}")
	private Integer deliveryServiceCode;

	@Value("${meituan.peisong.outerOrderSourceDesc}")
	private String outerOrderSourceDesc;

	/**
	 * Prefix of the POP endpoint URL. sendOrder appends the relative path directly, with no
	 * separator added.
	 */
	@Value("${api.pop.baseURL:}")
	private String baseURL;

	/**
	 * Looks the order up first by orderCode and, when that finds nothing, by outOrderCode,
	 * matching both against the callback's platformOrderId, so either id form is accepted. Only
	 * the listed columns are loaded. An order found by neither lookup throws business error 080044
	 * before any update.
	 */
	@Override
	public void popStatusChanged(PopSignRequest signRequestDto, DeliveryStatusDTO dto) throws Exception {
		String platform = signRequestDto.getPlatform();
		// 1.获取订单
		SoPO soVO  = soService.getPO(new Q("id", "storeId", "outOrderCode", "pushSource", "sysSource", "orderCode",
				"serBizNo", "serProdNo", "extInfo", "orderStatus")
				.eq("orderCode", dto.getPlatformOrderId()));
		if (soVO == null) {
			soVO = soService.getPO(new Q("id", "storeId", "outOrderCode", "pushSource", "sysSource", "orderCode",
					"serBizNo", "serProdNo", "extInfo", "orderStatus")
					.eq("outOrderCode", dto.getPlatformOrderId()));
		}
		if (soVO == null) {
			logger.info("pop物流状态回调中台，没有查到订单! 订单号：{}，平台：{}", dto.getPlatformOrderId(), platform);
			throw OdyExceptionFactory.businessException("080044");
		}
		// 根据订单渠道区分O2O订单和B2C订单
		if(InitializedSoConstant.ALL_O2O_CHANNELS.contains(soVO.getSysSource())){
			// O2O orders are expected to have exactly one package, read with get; B2C orders may
			// have several.
			doO2oPopStatusChanged(soVO, signRequestDto, dto);
		}else{
			doB2cPopStatusChanged(soVO, signRequestDto, dto);
		}
	}
	/**
	 * Loads every package of the order and throws 782001 when there are none. This check comes
	 * before the status filter, so even an unhandled status fails on an order without packages.
	 * Only status 5 is acted on, and orders whose orderStatus is already at or beyond
	 * OrderStatus.SIGNED are skipped. Each package is then set to the DELIVERED package code by
	 * its own updatePackageStatusWithTx call, with rider name and phone blanked because this path
	 * ignores the callback's rider data.
	 */
	private void doB2cPopStatusChanged(SoPO soVO, PopSignRequest signRequestDto, DeliveryStatusDTO dto) throws Exception {

		Integer status = dto.getStatus();
		String orderCode = soVO.getOrderCode();
		String platform = signRequestDto.getPlatform();
		logger.info("POP物流状态回调B2C订单,三方订单号：{}， 中台订单号：{}，所属平台：{}， 回调物流状态：{}",
				soVO.getOutOrderCode(), soVO.getOrderCode(), platform, status);
		// 4.数据库中查包裹信息
		List<SoPackageVO> soPackageList = soPackageService
				.list(new Q().eq("orderCode", orderCode));
		//不存在包裹记录
		if (CollectionUtils.isEmpty(soPackageList)) {
			logger.info("pop物流状态回调中台，没有查到包裹信息! 三方订单号：{}，中台订单号：{}，所属平台：{}， 回调物流状态：{}",
					soVO.getOutOrderCode(), soVO.getOrderCode(), platform, status);
			throw OdyExceptionFactory.businessException("782001");
		}

		// 把自己处理不了的状态过滤掉
		if(!Objects.equals(status, 5)){
			logger.info("POP物流状态回调,三方B2C订单号：{}， 中台订单号：{}, 回调状态为：{}，非法状态不予处理", soVO.getOutOrderCode(), soVO.getOrderCode(), status);
			return;
		}
		//如果状态已经签收,则忽略
		if (soVO.getOrderStatus() >= OrderStatus.SIGNED.code) {
			logger.info("POP物流状态回调,三方B2C订单号：{}， 中台订单号：{}, 回调状态为：{}，当前订单状态已为签收", soVO.getOutOrderCode(), soVO.getOrderCode(), status);
			return;
		}

		//更新状态
		for (SoPackageVO soPackageVO : soPackageList) {
			SoPackageDTO pkgDto = new SoPackageDTO();
			pkgDto.setId(soPackageVO.getId());
			pkgDto.setDeliverName("");
			pkgDto.setDeliverMobile("");
			pkgDto.setPackageStatus(PopPackageStatusEnum.DELIVERED.getCode());
			soPackageService.updatePackageStatusWithTx(pkgDto);
		}

	}

	/**
	 * Steps run in a fixed order: map the callback status, reject statuses that would move
	 * backwards, write the package row, append a waybill node, push to the store system, apply
	 * item and order effects, and finally push to POP where applicable. An order without a package
	 * either gets a compensation record or throws 782001.
	 */
	private void doO2oPopStatusChanged(SoPO soVO, PopSignRequest signRequestDto, DeliveryStatusDTO dto) throws Exception {
		Integer status = dto.getStatus();
		String orderCode = soVO.getOrderCode();
		String platform = signRequestDto.getPlatform();
		logger.info("POP物流状态回调020订单,三方订单号：{}， 中台订单号：{}，所属平台：{}， 回调物流状态：{}", soVO.getOutOrderCode(),
				soVO.getOrderCode(), platform, status);
		// 4.数据库中查包裹信息
		SoPackageVO pkg = soPackageService.get(new Q().eq("orderCode", orderCode));
		if (null == pkg) {
			logger.info("pop物流状态回调中台，没有查到包裹信息! 三方订单号：{}，中台订单号：{}，平台：{},回调物流状态：{}", soVO.getOutOrderCode(),
					soVO.getOrderCode(), platform, status);
			//插入补偿表中
			if(Objects.equals(status, 5)){
				// Compensation records are deduplicated by platform order id. The first status-5
				// callback for an order without a package stores the whole signed request (type 1,
				// operationStatus 0) and returns normally. A repeat finds a count above zero and
				// throws 782001 instead of inserting again.
				Integer count = statusCallbackRecordMapper.countOrderCode(dto.getPlatformOrderId());
				if(count<= 0){
					ThirdPlatformLogisticsStatusCallbackRecordPO statusCallbackPO = new ThirdPlatformLogisticsStatusCallbackRecordPO();
					statusCallbackPO.setOrderCode(dto.getPlatformOrderId());
					statusCallbackPO.setPlatform(platform);
					statusCallbackPO.setBody(JSON.toJSONString(signRequestDto));
					statusCallbackPO.setType(1);
					statusCallbackPO.setOperationStatus(0);
					statusCallbackPO.setCreateTime(new Date());
					statusCallbackPO.setUpdateTime(new Date());
					statusCallbackRecordMapper.insert(statusCallbackPO);
					logger.info("pop物流状态回调中台，插入补偿数据成功! 三方订单号：{}，中台订单号：{}，平台：{},回调物流状态：{}", soVO.getOutOrderCode(),
							soVO.getOrderCode(), platform, status);
					return;
				}else {
					logger.info("pop物流状态回调中台，已插入补偿数据! 三方订单号：{}，中台订单号：{}，平台：{},回调物流状态：{}", soVO.getOutOrderCode(),
							soVO.getOrderCode(), platform, status);
					throw OdyExceptionFactory.businessException("782001");
				}
			}
			// Any status other than 5 on an order without a package is not recorded and fails with
			// 782001.
			throw OdyExceptionFactory.businessException("782001");
		}

		// 5.更新包裹信息
		PopPackageStatusEnum packageStatusEnum = PopPackageStatusEnum.getByPopStatus(status);
		// Callback statuses that the enum cannot map, or maps to an entry without a package code,
		// are ignored without error.
		if (Objects.isNull(packageStatusEnum) || Objects.isNull(packageStatusEnum.getCode())) {
			logger.info("POP物流状态回调,三方订单号：{}， 中台订单号：{},忽略掉pop和中台不对应的物流状态：{}", soVO.getOutOrderCode(),
					soVO.getOrderCode(), dto.getStatus());
			return;
		}
		//物流状态不能倒流
		if (packageStatusEnum.getCode() <= pkg.getPackageStatus()) {
			// Package status only moves forward. For example, with a stored code of 3, an incoming
			// mapped code of 3 (a repeated callback) or 2 (a late callback) returns here without
			// writing anything.
			logger.info("POP物流状态回调,三方订单号：{}，中台订单号：{}，物流状态不能倒流，入参状态：{}，数据库中当前状态:{}", soVO.getOutOrderCode(), soVO.getOrderCode(), packageStatusEnum.getCode(), pkg.getPackageStatus());
			return;
		}
		// Rider name and phone fall back to empty strings when the callback omits them.
		SoPackageDTO pkgDto = new SoPackageDTO();
		pkgDto.setId(pkg.getId());
		pkgDto.setDeliverName(Objects.toString(dto.getRiderName(),""));
		pkgDto.setDeliverMobile(Objects.toString(dto.getRiderPhone(),""));
		pkgDto.setPackageStatus(packageStatusEnum.getCode());
		soPackageService.updatePackageStatusWithTx(pkgDto);
		// 6.新增物流节点记录
		createDelivery(dto, pkg, packageStatusEnum);
		// 7. 同步物流状态给门店通
		syncDeliveryStatus(soVO, dto);
		// Reacts only to callback statuses 4 and 5; any other status passes through without
		// changes.
		updateOrderStatusWhenMtCallbackStatusIs30(dto,soVO);
		// Platforms MT, EB and JDDJ are compared case-insensitively and skip the POP push. Every
		// other platform, including a null one, goes on to createSoAntsTaskSchedulePO, which
		// filters again by sysSource.
		if (!StringUtils.equalsIgnoreCase("MT", platform) && !StringUtils.equalsIgnoreCase("EB",
				platform) && !StringUtils.equalsIgnoreCase("JDDJ", platform)) {
			createSoAntsTaskSchedulePO(soVO,dto);
		}

	}

	/**
	 * Forwards a package status change to POP only for channels in
	 * InitializedSoConstant.JZT_THIRD_CHANNELS; other channels return without any call. The POP
	 * order id is the order's outOrderCode, and the rider fields come from the callback. A status
	 * equal to PICKED's POP status is sent as status 4 with the deliver action. A status equal to
	 * DELIVERED's POP status is sent as status 5 with the over action. A false result from
	 * orderStatusChange throws a RuntimeException, and any other status sends nothing.
	 */
	public void createSoAntsTaskSchedulePO(SoPO soPO,DeliveryStatusDTO changedDTO){
		String orderCode = soPO.getOrderCode();
		String sysSource = soPO.getSysSource();
		Integer status = changedDTO.getStatus();
		logger.info("美团物流状态回调 插入POP 推送任务 order:{}  sysSource:{}  status:{}",orderCode,sysSource,status);

		if(InitializedSoConstant.JZT_THIRD_CHANNELS.contains(sysSource)){
			OrderStatusChangePO statusChangePO = new OrderStatusChangePO();
			statusChangePO.setSerBizNo(soPO.getSerBizNo());
			statusChangePO.setSerProdNo(soPO.getSerProdNo());
			if ("210012".equals(sysSource)) {
				statusChangePO.setRiderName(changedDTO.getRiderName());
				statusChangePO.setRiderPhone(changedDTO.getRiderPhone());
			} else {
				statusChangePO.setRiderName(changedDTO.getRiderName());
				statusChangePO.setRiderPhone(changedDTO.getRiderPhone());
			}
			statusChangePO.setPlatformOrderId(soPO.getOutOrderCode());
			if(status.equals(PopPackageStatusEnum.PICKED.getPopStatus())){
				statusChangePO.setStatus(4);
				boolean requestPopStatus =  popClientService.orderStatusChange(statusChangePO, sysSource, orderCode, SoConstant.POP_ACTION_TYPE_ORDER_STATUS_DELIVER);
				if (!requestPopStatus) {
					throw new RuntimeException("订单同步pop失败");
				}
			}
			if(status.equals(PopPackageStatusEnum.DELIVERED.getPopStatus())){

				// For sysSource 210011 only, a delivered-not-signed update is sent first. The same
				// statusChangePO is then reused, with its status overwritten to 5, for the normal
				// completion push.
				if ("210011".equals(sysSource)) {
					statusChangePO.setStatus(SoConstant.ORDER_STATUS_DELIVERY_NOT_SIGN);
					popClientService.orderStatusChangeRepetition(statusChangePO, soPO.getOrderCode(),soPO.getSysSource(), SoConstant.POP_ACTION_TYPE_MY_B2C_DELIVERY_NOT_SIGN);
				}
				statusChangePO.setStatus(5);
				boolean requestPopStatus =  popClientService.orderStatusChange(statusChangePO, sysSource, orderCode, SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER);
				if (!requestPopStatus) {
					throw new RuntimeException("订单同步pop失败");
				}
			}
		}
	}
	
	/**
	 * Status 4 zeroes unDeliveryNum and unDoNum on every non-deleted item of the order, marks
	 * those items OrderStatus.DELIVERED, and sends an order push message carrying the product
	 * names and the order's package. Status 5 sets the order to COMPLETED, with a completion date,
	 * only when its sysSource is listed in immediatelyCompleted.
	 */
	private void updateOrderStatusWhenMtCallbackStatusIs30(DeliveryStatusDTO changedDTO,SoPO soVO) throws Exception{
		if(Objects.equals(changedDTO.getStatus(), 4)) {
			//更新订单商品的未发货数量
			List<SoItemPO> soItems = soItemMapper.list(new QueryParam().eq("orderCode", soVO.getOrderCode()).eq("isDeleted",0));
			BigDecimal zero = BigDecimal.ZERO;

			// Builds sparse SoItemPO objects that hold only the id and the two zeroed counters.
			// batchUpdateFieldsByIdWithTx is told to write just those two fields, so nothing else
			// on the rows changes.
			List<SoItemPO> deliveryFinishedItems = soItems.stream()
					.map(s -> {
						SoItemPO finisehdItem = new SoItemPO();
						finisehdItem.setId(s.getId());
						finisehdItem.setUnDeliveryNum(zero);
						finisehdItem.setUnDoNum(zero);

						return finisehdItem;
					})
					.collect(Collectors.toList());
			//更新商品明细未发货数量为0
			soItemService.batchUpdateFieldsByIdWithTx(deliveryFinishedItems, "unDeliveryNum", "unDoNum");

			//更新商品明细状态为已配送
			List<Long> finishIds = Lists.newArrayList();
			// Every item built above has unDoNum set to zero, so this check always passes and
			// finishIds receives every item id. An order with no items leaves the list empty and
			// skips the status update.
			deliveryFinishedItems.forEach((soItemPO) -> {
				if (soItemPO.getUnDoNum().compareTo(BigDecimal.ZERO) <= 0) {
					finishIds.add(soItemPO.getId());
				}

			} );
			if(CollectionUtils.isNotEmpty(finishIds)){
				logger.debug("SoPackageServiceImpl.deliveryFinishedItemIdsForUpdateLine : {}",JsonUtils.objectToJsonString(finishIds));
				orderStatusService.updateItemByIdListWithTx(OrderStatus.DELIVERED, finishIds);
			}

			//发送Message
			List<String> productNames = soItems.stream().map(SoItemPO::getProductCname).collect(Collectors.toList());
			// selectAll loads every package column, so copyProperties hands the message service a
			// fully populated SoPackageDTO.
			SoPackageVO soPackageVO = soPackageService.get(new QueryParam().eq("orderCode", soVO.getOrderCode()).eq("isDeleted",0).selectAll());
			SoPackageDTO soPackageDTO = new SoPackageDTO();
			BeanUtils.copyProperties(soPackageVO, soPackageDTO);
			messageCenterManageService.sendOrderPushMessage(soPackageDTO, productNames);
		}
		
		// 如果获取是已完成，则直接修改主订单状态为已完成
		if(Objects.equals(changedDTO.getStatus(), 5) && Arrays.asList(immediatelyCompleted.substring(1, immediatelyCompleted.length() - 1).split(",")).contains(soVO.getSysSource())) {
			//修改主订单状态
			String updateTime = DateUtils.date2Str(new Date());
			soMapper.updateField(new UF("orderStatus",OrderStatus.COMPLETED.getCode(),
					"orderCompleteDate", updateTime).eq("orderCode", soVO.getOrderCode()));
		}
	}

	/**
	 * Pushes the callback status to the store system. The platformOrderId sent is the internal
	 * orderCode, not the outer id, and status, rider fields and updateTime pass through
	 * unconverted. The source is the MdtSourceUtil mapping of sysSource parsed as an integer, so a
	 * null or non-numeric mapping throws NumberFormatException before anything is sent.
	 */
	private void syncDeliveryStatus(SoPO soVO, DeliveryStatusDTO dto) throws Exception {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("platformOrderId", soVO.getOrderCode());
		paramMap.put("status", dto.getStatus());
		paramMap.put("riderPhone", dto.getRiderPhone());
		paramMap.put("riderName", dto.getRiderName());
		paramMap.put("updateTime", dto.getUpdateTime());
		Integer sourceType = Integer
				.parseInt(MdtSourceUtil.getInstance().getSourceBySysSource(soVO.getSysSource()));
		logger.info("syncDeliveryStatus--sourceType:{}", sourceType);
		paramMap.put("source", sourceType);
		paramMap.put("logisticsPlatype", MdtSourceUtil.getInstance().convertMdtLogisticsType(soVO));
		logger.info("开始将美团回调物流状态推送给门店通！订单号:{}, 请求参数：{}", soVO.getOrderCode(),
				JSON.toJSONString(paramMap));
		JSONObject jsonObject = mdtClientService.updateDeliveryStatus(paramMap);
		logger.info("结束将美团回调物流状态推送给门店通！订单号:{}, 请求参数：{}，返回结果：{}", soVO.getOrderCode(),
				JSON.toJSONString(paramMap), jsonObject.toJSONString());
	}

	/**
	 * Keeps one SoDeliveryPO per orderCode and packageCode. Its remark is a JSON array of waybill
	 * nodes, each an object with wayBillDesc and wayBillTime. The first callback for a package
	 * inserts the row, copying the package properties, storing the package status code as
	 * deliveryType, and starting a one-node array. Later callbacks parse the existing remark,
	 * append a node and rewrite only the remark column, so deliveryType keeps the first status.
	 * wayBillTime is the server's current time; the callback's updateTime is only logged.
	 */
	private void createDelivery(DeliveryStatusDTO dto, SoPackageVO pkg,
							   PopPackageStatusEnum packageStatusEnum) {
		// 6.新增物流节点记录
		String orderCode = pkg.getOrderCode();
		String packageCode = pkg.getPackageCode();
		Long timestamp = dto.getUpdateTime();
		String cancel_reason = "";
		String courierName = dto.getRiderName();
		String courierPhone = dto.getRiderPhone();
		// The enum builds the node text from its remark template plus the rider name and phone;
		// the cancel reason passed on this path is always empty.
		String statusRemark = packageStatusEnum.getWaybillContent(packageStatusEnum.getRemark(),
				courierName, courierPhone, cancel_reason);
		String wayBillTime = DateUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss");
		logger.info("orderCode:{},timestamp:{},statusRemark:{},wayBillTime:{},cancel_reason:{}",
				orderCode, timestamp, statusRemark, wayBillTime, cancel_reason);
		JSONObject object = new JSONObject();
		object.put("wayBillDesc", statusRemark);
		object.put("wayBillTime", wayBillTime);
		SoDeliveryPO delivery = soDeliveryMapper.get(new Q().eq("orderCode", orderCode)
				.eq("packageCode", packageCode));
		if (null == delivery) {
			logger.info("插入delivery");
			delivery = new SoDeliveryPO();
			com.calvatro.util.BeanUtils.copyProperties(pkg, delivery);
			delivery.setType(SoConstant.DELIVERY_TYPE_1);
			delivery.setDeliveryType(packageStatusEnum.getCode());
			delivery.setIsAvailable(1);
			delivery.setCode("");
			delivery.setThirdCancelCode("");
			delivery.setThirdCancelReason("");
			JSONArray array = new JSONArray();
			array.add(object);
			delivery.setRemark(array.toJSONString());
			logger.info("delivery:{}", JSONArray.toJSON(delivery));
			soDeliveryService.batchAddWithTx(Lists.newArrayList(delivery.convertTo(SoDeliveryDTO.class)));
		} else {
			logger.info("更新delivery");
			JSONArray array = null;
			String remark = delivery.getRemark();
			logger.info("remark:{}", remark);
			// A blank or null remark starts a new array instead of being parsed.
			if (StringUtils.isNotBlank(remark)) {
				array = JSONArray.parseArray(remark);
			} else {
				array = new JSONArray();
			}
			array.add(object);
			// A fresh PO carrying only remark, combined with withUpdateFields("remark"), leaves
			// all other columns of the row unchanged.
			SoDeliveryPO deliveryPO = new SoDeliveryPO();
			deliveryPO.setRemark(array.toJSONString());
			soDeliveryMapper.update(new UpdateParam(deliveryPO,true).withUpdateFields("remark").eq("id",delivery.getId()));
		}
	}

	/**
	 * Keys use the snake_case names of the request fields. A null request yields an empty map. Any
	 * field whose value is null, empty or the literal text null is left out, so the map can hold
	 * fewer than its eleven possible keys.
	 */
	public static Map<String, String> convertToMap(PackageStatusChangedDTO request) {
		Map<String, String> map = new HashMap<>();
		if (request == null) {
			return map;
		}

		putIfNotEmpty(map, "appkey", request.getAppkey());
		// 非字符串字段用String.valueOf转换，null会变成"null"并被跳过
		putIfNotEmpty(map, "timestamp", String.valueOf(request.getTimestamp()));
		putIfNotEmpty(map, "sign", request.getSign());
		putIfNotEmpty(map, "delivery_id", String.valueOf(request.getDelivery_id()));
		putIfNotEmpty(map, "mt_peisong_id", request.getMt_peisong_id());
		putIfNotEmpty(map, "order_id", request.getOrder_id());
		putIfNotEmpty(map, "status", String.valueOf(request.getStatus()));
		putIfNotEmpty(map, "courier_name", String.valueOf(request.getCourier_name()));
		putIfNotEmpty(map, "courier_phone", String.valueOf(request.getCourier_phone()));
		putIfNotEmpty(map, "cancel_reason_id", String.valueOf(request.getCancel_reason_id()));
		putIfNotEmpty(map, "cancel_reason", String.valueOf(request.getCancel_reason()));

		return map;
	}


	private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
		if (StringUtils.isNotEmpty(value) && !"null".equals(value)) {
			map.put(key, value);
		}

	}

	/**
	 * Throws 080044 when the order is missing and 782001 when it has no package items. The package
	 * code is taken from the first item, so all items are treated as one package. Only a POP
	 * response with status 0 and code "0" counts as success. Any other response, or a null one,
	 * ends in a RuntimeException carrying the response message.
	 */
	@Override
	public void sendOrder(String orderCode) throws Exception {
		logger.info("开始调用美团发单接口！订单号：{}", orderCode);
			SoVO so = soService.get(new Q().eq("orderCode", orderCode).selectAll());
			if(so == null){
				throw OdyExceptionFactory.businessException("080044");
			}
			List<SoPackageItemVO> soPackageItemVoList = soPackageItemService.list(new Q("packageCode","productItemOutNum","productItemNum","productCname","unit","productGrossWeight","productItemAmount").eq("orderCode", orderCode));
			if(CollectionUtils.isEmpty(soPackageItemVoList)){
				throw OdyExceptionFactory.businessException("782001");
			}
			String packageCode = soPackageItemVoList.get(0).getPackageCode();

		OpenApiGoods openApiGoods = new OpenApiGoods();
			List<OpenApiGood> apiGoods = Lists.newArrayListWithCapacity(soPackageItemVoList.size());
			//No.1 计算商品和goodsWeight值
			BigDecimal goodsValue = BigDecimal.ZERO;
			// goodsWeight starts at one, not zero, and after each item the sum is cut to two
			// decimals with ROUND_DOWN. For example, one item with gross weight 0.333 and out
			// quantity 3 gives 1 + 0.999 = 1.999, stored as 1.99. An item without a gross weight
			// adds nothing.
			BigDecimal goodsWeight = BigDecimal.ONE;
			for (SoPackageItemVO soPackageItemVO : soPackageItemVoList) {
				//组装goodsDetail;
				OpenApiGood apiGood = new OpenApiGood();
				BigDecimal productItemOutNum = soPackageItemVO.getProductItemOutNum();
				// goodCount truncates a fractional out quantity, so 2.5 becomes 2.
				apiGood.setGoodCount(productItemOutNum.intValue());
				apiGood.setGoodName(soPackageItemVO.getProductCname());
				apiGood.setGoodUnit(soPackageItemVO.getUnit());
				//根据商品金额和数量算出单价
				BigDecimal productItemAmount = soPackageItemVO.getProductItemAmount();
				BigDecimal productItemNum = soPackageItemVO.getProductItemNum();
				// The int 5 selects the legacy BigDecimal rounding mode ROUND_HALF_DOWN, and the
				// quotient keeps the scale of productItemAmount, so 10.00 / 3 gives 3.33. A zero
				// productItemNum throws ArithmeticException.
				BigDecimal unitPrice = productItemAmount.divide(productItemNum, 5);
				apiGood.setGoodPrice(unitPrice);
				apiGoods.add(apiGood);

				//计算商品和和GoodsValue
				goodsValue = goodsValue.add(productItemAmount);

				//计算商品货总重量
				BigDecimal productGrossWeight = soPackageItemVO.getProductGrossWeight();
				// 1.判断该字段是否有值有值的话就乘以商品件数并且进行累计,
				goodsWeight = goodsWeight.add(productGrossWeight == null ? BigDecimal.ZERO : productGrossWeight.multiply(productItemOutNum)).setScale(2, BigDecimal.ROUND_DOWN);

			}

			CreateOrderByShopRequest request = new CreateOrderByShopRequest();
			// The delivery id is the package code without its first character, so P1234 becomes
			// 1234. A remainder that is not a valid long throws NumberFormatException.
			request.setDeliveryId(Long.parseLong(packageCode.substring(1)));
			request.setOrderId(orderCode);

			// 查询店铺授权信息 shopId
			AuthQueryAuthConfigListResponse  storeAuthDTO = odtsService.queryStoreAuthByStoreId("210007", Objects.toString(so.getStoreId()));
			if(storeAuthDTO == null){
				logger.info("未获取到storeAuthDTO");
				throw OdyExceptionFactory.businessException("030000", "210007", Objects.toString(so.getStoreId()));
			}
			// The store's authorization supplies the shop id, app key and app secret. A shop_id
			// found in its extParams JSON takes priority; otherwise authCode is used.
			JSONObject extParams = JSON.parseObject(storeAuthDTO.getExtParams());
			if(extParams!=null && extParams.getString("shop_id")!=null){
				request.setShopId(extParams.getString("shop_id"));
			}else {
				request.setShopId(storeAuthDTO.getAuthCode());
			}
			request.setDeliveryServiceCode(deliveryServiceCode);
			request.setOuterOrderSourceDesc(outerOrderSourceDesc);

			// Fills receiver name, phone, address and coordinates from the order.
			setLocation(request, so);
			// In the weight set next, compareTo == 1 means strictly greater, so a weight of
			// exactly 49 is sent as is, while anything above, such as 52.30, is sent as 49.
			request.setGoodsValue(goodsValue);
			//商品总重量，超过49按49传
			request.setGoodsWeight(goodsWeight.compareTo(new BigDecimal(49)) == 1 ? new BigDecimal(49) : goodsWeight);
			openApiGoods.setGoods(apiGoods);
			request.setGoodsDetail(openApiGoods);

			request.setNote(so.getOrderRemarkUser());
			request.setAppkey(storeAuthDTO.getAppKey());
			request.setTimestamp(DateUtil.unixTime());
			request.setVersion("1.0");

			Map<String, String> params = ParamBuilder.convertToMap(request);
			String sign = SignHelper.generateSign(params, storeAuthDTO.getAppSecret());
			params.put("sign", sign);

			logger.info("开始调用美团发单接口：订单号:{}，请求数据:{}",orderCode, StringUtils.join(params.entrySet().iterator(),","));
		// The request actually sent is the POP DTO derived from the SDK request. It is posted to
		// baseURL plus the relative path, with the store authorization and sysSource passed to the
		// client.
		PopMeituanRequestDto popMeituanRequestDto = convert2PopMeituanRequestDto(request);
		PopVO popVO = popClientService.exectue(popMeituanRequestDto, storeAuthDTO, so.getSysSource(), this.baseURL + "logistics/order-logistics-create", "logistics/order-logistics-create");
			logger.info("开始调用美团发单接口：订单号:{}，请求数据:{}，返回数据：{}",orderCode, StringUtils.join(params.entrySet().iterator(),","), JSON.toJSONString(popVO));
			SoPackageDTO soPackageDTO = new SoPackageDTO();
			soPackageDTO.setPackageCode(packageCode);
			soPackageDTO.setOrderCode(orderCode);
			if(popVO != null){
				// On success, the mtPeisongId field of the response data is stored as the
				// package's thirdCode.
				if(Objects.equals(popVO.getStatus(), 0) && Objects.equals(popVO.getCode(), "0")) {
					JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(popVO.getData()));
					String mtPeisongId = data.getString("mtPeisongId");
					//回写peisongId
					soPackageDTO.setThirdCode(mtPeisongId);
					soPackageDTO.setDeliveryCompanyId("meituan");
					soPackageDTO.setDeliveryCompanyName("美团配送");
					StringBuilder builder = new StringBuilder();
					// Format: MT, then the current time as yyyy-MM-dd HH:mm:ss:SS, then a random
					// number from 0 to 99 without padding.
					builder.append("MT").append(DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss:SS")).append(new Random().nextInt(100));
					soPackageDTO.setDeliveryExpressNbr(builder.toString());
					// Only the listed fields are written, and the row is matched on orderCode and
					// packageCode taken from the DTO itself.
					soPackageService.updateFieldsWithTx(soPackageDTO, p -> p.eqField("orderCode").eqField("packageCode"), "thirdCode", "thirdDesc", "deliveryCompanyId", "deliveryCompanyName", "deliveryExpressNbr");
					logger.info("结束调用美团发单接口！订单号：{}", orderCode);
					return;
				}
			}
		throw new RuntimeException("调用美团呼叫骑手接口失败, 订单号："+orderCode+" 错误信息："+(popVO == null?"":popVO.getMsg()));
	}


	/**
	 * The address is province, city, area and street detail joined with no separator. Coordinates
	 * are decimal degrees scaled by one million and truncated to int, so 31.2304567 becomes
	 * 31230456. A blank latitude or longitude leaves that field unset, and a non-numeric one
	 * throws NumberFormatException. The coordinate type is always 0.
	 */
	private void setLocation(CreateOrderByShopRequest request, SoVO so) throws IOException {
		logger.info("setLocation start...");
		// 2.1.1 设置订单的收货地址
		request.setReceiverName(so.getGoodReceiverName());
		String goodReceiverProvince = so.getGoodReceiverProvince();
		String goodReceiverCity = so.getGoodReceiverCity();
		String goodReceiverArea = so.getGoodReceiverArea();
		String goodReceiverMobile = so.getGoodReceiverMobile();
		request.setReceiverPhone(goodReceiverMobile);
		String goodReceiverAddress = so.getGoodReceiverAddress();
		String address = goodReceiverProvince + goodReceiverCity + goodReceiverArea + goodReceiverAddress;
		request.setReceiverAddress(address);
		logger.info("goodReceiverMobile:{},goodReceiverAddress:{},address:{}", goodReceiverMobile, goodReceiverAddress, address);

		String goodReceiverLat = so.getGoodReceiverLat();
		String goodReceiverLng = so.getGoodReceiverLng();
		logger.info("goodReceiverLat:{},goodReceiverLng:{}", goodReceiverLat, goodReceiverLng);
		BigDecimal basicPoint = new BigDecimal(1000000);
		if (StringUtils.isNotBlank(goodReceiverLat)) {
			BigDecimal receiverLat = new BigDecimal(goodReceiverLat);
			// 单位是个标准坐标再乘以 一百万处理
			receiverLat = receiverLat.multiply(basicPoint);
			request.setReceiverLat(receiverLat.intValue());
		}
		if (StringUtils.isNotBlank(goodReceiverLng)) {
			BigDecimal receiverLng = new BigDecimal(goodReceiverLng);
			// 单位是个标准坐标再乘以 一百万处理
			receiverLng = receiverLng.multiply(basicPoint);
			request.setReceiverLng(receiverLng.intValue());
		}
		// 坐标类型
		request.setCoordinateType(0);
	}

	/**
	 * orderId fills both orderCode and platformOrderId. Coordinates become strings, and an unset
	 * one becomes the text null through Objects.toString. Goods value and weight fall back to "0"
	 * and "0.00" when null. isDelivery, deliveryTime, paymentType and isPrepay are fixed at 0.
	 */
	private PopMeituanRequestDto convert2PopMeituanRequestDto(CreateOrderByShopRequest request){
		PopMeituanRequestDto dto = new PopMeituanRequestDto();
		dto.setOrderCode(request.getOrderId());
		dto.setPlatformOrderId(request.getOrderId());
		dto.setMerchantShopId(request.getShopId());
		dto.setDeliveryServiceCode(request.getDeliveryServiceCode());
		dto.setShipName(request.getReceiverName());
		dto.setShipAddr(request.getReceiverAddress());
		dto.setShipMobile(request.getReceiverPhone());
		dto.setShipLng(Objects.toString(request.getReceiverLng()));
		dto.setShipLat(Objects.toString(request.getReceiverLat()));

		dto.setPaymentAmount(Objects.toString(request.getGoodsValue(), "0"));
		dto.setGoodsWeight(Objects.toString(request.getGoodsWeight(), "0.00"));

		//默认
		dto.setIsDelivery(0);
		dto.setDeliveryTime(0L);
		dto.setPaymentType(0);
		dto.setIsPrepay(0);
		return dto;
	}
}
