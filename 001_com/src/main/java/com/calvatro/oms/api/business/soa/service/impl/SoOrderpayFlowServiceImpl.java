/*
 * Handles a payment-success callback for an order and records it exactly once per payment number.
 * The request is validated, a lock keyed by order code and payment number is taken, the order is
 * loaded, and getAndValidateOrderpayFllow either reports a duplicate payment or tells whether this
 * payment leaves a balance. The payment is then saved through
 * orderBusinessService.savePaymentInfoWithTx. After that, work runs on orderTaskExecutor: refund
 * and promotion handling in every case, and, unless the save reports the order closed,
 * payment-status notification, prescription, store and flow pushes and an analytics event. Each
 * background task re-sets the caller's company id from SessionHelper, and the finally block
 * releases the lock and drops a cached share-amount entry.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.producer.Producer;
import com.calvatro.oms.api.business.soa.service.OrderBusinessService;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingService;
import com.calvatro.oms.backend.order.constants.DDJKChannelEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.enums.SoTypeEnum;
import com.calvatro.oms.backend.order.exception.OrderManageException;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderTeamMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderTeamPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.model.vo.PushPaymentStatusVO;
import com.calvatro.oms.backend.order.model.vo.QueryServicePeriodVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderpayFllowVO;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.service.SoOrderTeamService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPresellService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.SoTypeService;
import com.calvatro.oms.backend.order.service.ext.MdtOrderPushService;
import com.calvatro.oms.backend.order.soa.ddjk.patientConsultation.PushCyPaymentStatusClient;
import com.calvatro.oms.backend.order.soa.ddjk.patientConsultation.PushPaymentStatusClient;
import com.calvatro.oms.backend.order.soa.ddjk.patientConsultation.QueryServicePeriodClient;
import com.calvatro.oms.backend.order.soa.ddjk.query.ObjectResult;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.OrderpayFllowInputDTO;
import com.calvatro.oms.backend.order.soa.facade.promotion.PromotionFacade;
import com.calvatro.oms.backend.order.soa.model.dto.ReturnResult;
import com.calvatro.oms.backend.order.support.flow.SoFlow;
import com.calvatro.oms.backend.order.support.flow.impl.sorollback.SoRollbackRefundFlow;
import com.calvatro.oms.backend.util.NumberUtils;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.FlowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.oms.SoOrderpayFlowService;
import ody.soa.oms.request.SoOrderpayFlowSaveOrderpayFllowRequest;
import ody.soa.promotion.request.DiseaseAutoProvideCouponRequest;
import ody.soa.promotion.request.PromotionSOUpdateOrderPaymentPromStatusBySORequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 财务支付成功服务
 */
@SoaServiceRegister(interfaceClass = SoOrderpayFlowService.class)
@Service(value = "soOrderpayFlowService")
public class SoOrderpayFlowServiceImpl implements SoOrderpayFlowService {

    private static final Logger logger = LogUtils.getLogger(SoOrderpayFlowServiceImpl.class);

	@Resource
	MessageWriteService messageWriteService;

	@Resource
	SoItemMapper soItemMapper;

    @Resource
    private SoService soService;

    @Resource
    private SoPresellService soPresellService;

    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;

    /**
     * Runs the post-payment tasks. The submitted lambdas and Runnables hold the same SoPO instance
     * the callback thread used, so any changes a task makes to it are seen by the others.
     */
    @Resource(name = "orderTaskExecutor")
    private ThreadPoolTaskExecutor orderTaskExecutor;

    @Resource
    private RefundmentService refundmentService;

    @Resource
    private SoRollbackRefundFlow soRollbackRefundFlow;

	@Resource
	private PushPaymentStatusClient pushPaymentStatusClient;

	@Resource
	private PushCyPaymentStatusClient pushCyPaymentStatusClient;

    @Resource
    private MdtOrderPushService mdtOrderPushService;

    @Resource
    private SoOrderRxService soOrderRxService;

    @Resource
    private SoOrderTeamService soOrderTeamService;

    @Resource
    private SoOrderTeamMapper soOrderTeamMapper;

    @Resource
    private QueryServicePeriodClient queryServicePeriodClient;

    @Resource
    private IProjectLock projectLock;

    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Resource
    private SoTypeService soTypeService;

    @Resource
    private FlowManager flowManager;

    @Resource
    OmsDecouplingService omsDecouplingService;

    @Resource
    private OrderBusinessService orderBusinessService;

	/**
	 * Receives the JSON payment event built in asyncSendMessage.
	 */
	@Resource(name = "bigDataProducer")
	private Producer bigDataProducer;

    /**
     * 修改订单支付状态
     */
    @Override
    @SoaMethodRegister(desc = "财务支付成功回调")
    public OutputDTO<?> saveOrderpayFllow(InputDTO<SoOrderpayFlowSaveOrderpayFllowRequest> inputDTO) throws Exception {
        logger.info("支付成功回调回调接口(网上支付)被调用, inputDTO：{}", JSON.toJSONString(inputDTO));
        // Stays null until validation and the copy succeed, so the finally block only calls unlock
        // once a key has been built.
        String lockKey = null;
        try {
            // Throws on the first failed check: blank order code, missing or non-positive amount,
            // missing channel, or blank payment number. Nothing is locked at that point.
            validateInputDTO(inputDTO);
            OrderpayFllowInputDTO orderPayFlow = inputDTO.getData().copyTo(new OrderpayFllowInputDTO());
            // For order "SO1" and payment "P9" the key is "_save_orderpay_fllow_SO1_P9". Repeats
            // of the same payment are therefore serialized, while a different payment number for
            // the same order gets its own lock.
            lockKey = "_save_orderpay_fllow_" + orderPayFlow.getOrderCode() + "_" + orderPayFlow.getPaymentNo();
            boolean lock = projectLock.tryLock(lockKey);//获取锁
            if (!lock) {
                logger.error(inputDTO.getData().getOrderCode() + "支付成功回调回调接口请求重复");
                throw OdyExceptionFactory.businessException("080062");
            }
            orderPayFlow.setAmount(orderPayFlow.getAmount());
            // May be null; the next call rejects a missing order with a business exception.
            SoPO soPO = soService.getPO(new Q().eq("orderCode", orderPayFlow.getOrderCode()));//查询订单详情
            logger.info("{}支付成功回调回调接口(网上支付)被调用, inputDTO：{}，查询订单数据信息返回为：{}", inputDTO.getData().getOrderCode(), JSON.toJSONString(inputDTO), Objects.isNull(soPO) ? "" : JSON.toJSONString(soPO));
            Pair<Boolean, Boolean> andValidateOrderpayFllow = getAndValidateOrderpayFllow(orderPayFlow, soPO);//校验
            // A non-null left value only comes from a payment number that is already recorded. The
            // duplicate is acknowledged as success without saving again, so the payer's retries
            // stop.
            if (andValidateOrderpayFllow.getLeft() != null) {
                return SoaUtil.resultSucess(0);
            }
            // True when this payment is smaller than the remaining amount due, meaning the order
            // stays partially paid.
            Boolean unCompletedPay = andValidateOrderpayFllow.getRight();
            logger.info("{}支付成功回调回调接口(网上支付)被调用, inputDTO：{}，校验是否部分支付返回为：{}", inputDTO.getData().getOrderCode(), JSON.toJSONString(inputDTO), unCompletedPay);
            // Refund and promotion handling are queued before the closed check, so they run for
            // closed orders too. The refund decision inside asyncAfterPay reads the status held on
            // soPO.
            Boolean isClosed = orderBusinessService.savePaymentInfoWithTx(orderPayFlow, soPO, unCompletedPay);
            asyncAfterPay(soPO, orderPayFlow);
            // A closed order skips the status push and the other follow-up pushes in
            // asyncSendMessage.
            if (isClosed) {
                logger.info("支付成功回调回调接口(网上支付)被调用, 订单已取消：{}", soPO.getOrderCode());
                return SoaUtil.resultSucess(0);
            }
            asyncSendMessage(orderPayFlow, soPO);
            return SoaUtil.resultSucess(0);
        } catch (OrderManageException e) {
            OdyExceptionFactory.log(e);
            logger.error("支付回调，执行异常", e);
            return SoaUtil.resultError(e.getMessage(), e.getErrorCode());
        } finally {
            // The unlock runs on success, on handled errors and on propagated exceptions.
            if (StringUtils.isNotBlank(lockKey)) {
                projectLock.unlock(lockKey);
            }
            //清除缓存
			try {
				// For order "SO1" the removed key is "omsListCacheUtil_SoShareAmountPO_SO1". This
				// runs in its own try so that a cache failure never replaces the method's outcome.
				final String key = String.format("omsListCacheUtil_SoShareAmountPO_%s", inputDTO.getData().getOrderCode());
				logger.error("清除缓存 key=" + key);
				boolean resultFlag = redisCacheProxy.remove(key);
				logger.error("清除缓存 result=" + resultFlag);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				e.printStackTrace();
			}
		}
    }

    /**
     * The parameters are copied into finals so the lambda can capture them. The company id is read
     * on the calling thread because the task runs on a pool thread and sets it again there.
     */
    private void asyncSendMessage(OrderpayFllowInputDTO orderPayFlowParam,SoPO soPOParam) {

        final OrderpayFllowInputDTO orderPayFlow = orderPayFlowParam;
        final SoPO soPO = soPOParam;
        final Long companyId = SessionHelper.getCompanyId();

        try {
            orderTaskExecutor.submit(() -> {
                SessionHelper.setCompanyId(companyId);
                //推送第三方支付信息
				try {
					// A true result means pushPaymentStatusDDJK already queued a buType 0
					// notification with a filled status object. Otherwise a buType 1 notification
					// with a null status object is queued, so one of the two is sent unless an
					// exception is thrown.
					boolean isSendFlag = pushPaymentStatusDDJK(soPO,orderPayFlow);
					if(!isSendFlag){
						ztPayNotify(soPO,null,1,orderPayFlow);
					}
				} catch (Exception e1) {
					OdyExceptionFactory.log(e1);
					logger.error("订单编号为：{}，推送支付状态发生异常", soPO.getOrderCode(), e1);
				}
                logger.info("是否是处方isRx:{},orderSource:{}", soPO.getIsRx(),soPO.getOrderSource());
                // Prescription orders are pushed when isRx is 1 or when the source is
                // ELEC_PRESCRIPTION. Either condition alone is enough.
                if (Objects.equals(soPO.getIsRx(), 1)||Objects.equals(soPO.getOrderSource(), OrderSourceEnum.ELEC_PRESCRIPTION.getCode())) {
                    soOrderRxService.orderRxPushCfzxUpdate(soPO.getOrderCode(), 1, "1");
                }
	            logger.info("saveOrderpayFllow-orderPush");
                // Store push and flow start apply only when all three hold: the sysSource is in
                // ALL_O2O_CHANNELS, syncFlag is null, and the order is not a prescription order. A
                // null isRx is treated as NO.
                if (InitializedSoConstant.ALL_O2O_CHANNELS.contains(soPO.getSysSource()) && soPO.getSyncFlag() == null
						&& !Objects.equals(OrderDict.YES, (soPO.getIsRx() == null) ? OrderDict.NO : soPO.getIsRx())) {
                    try {
                        // A failed store push is only logged, so the flow below still starts.
                        mdtOrderPushService.orderPushWithTx(orderPayFlow.getOrderCode());
                    } catch (Exception e1) {
                        logger.info("O2O订单推送到门店通失败，异常：{}", e1);
                    }
					if(Objects.nonNull(soPO.getOrderType())){
						try {
							logger.info("支付回调,开启订单流程,start：orderCode:"+soPO.getOrderCode()+",orderType:"+soPO.getOrderType());
							// The flow name comes from soTypeService for the order type as a
							// string and is resolved through SoFlow.get. It is started with the
							// order code as the first argument.
							flowManager.startFlow(soPO.getOrderCode(), SoFlow.get(soTypeService.getOrderFlow(soPO.getOrderType().toString())));
							logger.info("支付回调,开启订单流程,end：orderCode:"+soPO.getOrderCode()+",orderType:"+soPO.getOrderType());
						} catch (Exception e1) {
							logger.error("支付回调,开启订单流程，订单：{},异常:{}", soPO.getOrderCode(),e1);
						}
					}
                }
				
				try {
					// The event carries code 2, the order code under "input" and pay_status true.
					// A send failure is only logged.
					Map<String,Object> map = new HashMap<>();
					map.put("code",2);
					map.put("input",soPO.getOrderCode());
					map.put("pay_status",true);
					bigDataProducer.sendMessage(map, ProtocolType.JSON);
				} catch (Exception e1) {
					logger.error("支付成功埋点报错：{}", e1);
				}
            });
        } catch (Exception e) {
            e.printStackTrace();
            OdyExceptionFactory.log(e);
            logger.error("订单编号为：{}，发起支付成功回调发生异常，异常信息为：{}", soPO.getOrderCode(), e);
        }
    }

	/**
	 * Builds one JSON request and hands it to omsDecouplingService under
	 * OMQ_OMS_ORDER_PAYSTATUS_SYNC, passing the callback's qualified method name as the third
	 * argument. buType 0 marks a call with a filled status object, and 1 marks the fallback call
	 * with a null one.
	 */
	private void ztPayNotify(SoPO soPO, PushPaymentStatusVO vo, Integer buType,OrderpayFllowInputDTO orderPayFlow) {
		JSONObject request = new JSONObject();
		request.put("sysSource", soPO.getSysSource());
		request.put("orderCode", soPO.getOrderCode());
		request.put("pushPaymentStatusVO", vo);
		request.put("payAmount", orderPayFlow.getAmount());
		request.put("orderPayFlow", orderPayFlow);
		// Sets the confirm date on the shared SoPO object itself before it is serialized into the
		// request.
		soPO.setOrderPaymentConfirmDate(new Date());
		request.put("soPo", soPO);
		request.put("buType", buType);
		omsDecouplingService.businessDo(request,
				OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC,
				"com.calvatro.oms.api.business.soa.service.impl.SoOrderpayFlowServiceImpl.saveOrderpayFllow");
	}

	/**
	 * Returns FALSE's code for a blank sysSource or one outside DDJK_WENZHEN_ORDER_CHANNEL, and
	 * TRUE's code only for listed values.
	 */
	private int isDdjkChannel(String sysSource){
    	logger.info("isDdjkChannel:DDJK_WENZHEN_ORDER_CHANNEL,{},{}",this.getClass(),InitializedSoConstant.DDJK_WENZHEN_ORDER_CHANNEL);
		if(StringUtils.isBlank(sysSource)){
			return DDJKChannelEnum.FALSE.getCode();
		}
		if(InitializedSoConstant.DDJK_WENZHEN_ORDER_CHANNEL.contains(sysSource)){
			return DDJKChannelEnum.TRUE.getCode();
		}
		return DDJKChannelEnum.FALSE.getCode();
	}

    /**
     * 推送支付信息
     */
    private boolean pushPaymentStatusDDJK(SoPO so,OrderpayFllowInputDTO orderPayFlow) {

		// Every guard below returns false, which makes the caller send the buType 1 fallback. True
		// is returned only after the status step and the buType 0 notification both run.
		boolean isSendFlag = false;
        logger.info("ddjkPushPaymentStatus start...订单编号为：{}", so.getOrderCode());
		final Integer orderSource = so.getOrderSource();
		logger.info("orderCode:{},orderSource:{}", so.getOrderCode(),orderSource);
		// A DDJK_WENZHEN order whose sysSource is not a listed channel gets no status push. This
		// is checked before any other guard.
		if(Objects.equals(orderSource,OrderSourceEnum.DDJK_WENZHEN.getCode())&&DDJKChannelEnum.FALSE.getCode().equals(isDdjkChannel(so.getSysSource()))){
			logger.info("非幂健康问诊渠道,支付状态不需要通知幂健康,当前渠道:{}",so.getSysSource());
			return isSendFlag;
		}
        if (null == so || null == orderPayFlow) {
            logger.info("null == so || null == orderPayFlow");
			return isSendFlag;
        }
        // The order must already be marked as paid.
        if (!SoConstant.PAYMENT_STATUS_PAYED.equals(so.getOrderPaymentStatus())) {
            logger.error("订单未支付");
			return isSendFlag;
        }
        // Only the four listed sources continue to the direct push.
        if (!Objects.equals(orderSource, OrderSourceEnum.DDJK_WENZHEN.getCode())
        	&&	!Objects.equals(orderSource, OrderSourceEnum.DDJK_CYWENZHEN.getCode()) &&
				!Objects.equals(orderSource, OrderSourceEnum.DDJK_DIRECTIONAL_WENZHEN.getCode()) &&
				!Objects.equals(orderSource, OrderSourceEnum.DDJK_DISEASE_TEAM.getCode())
		) {
            logger.info("orderSource != 902 && orderSource != 903");
			return isSendFlag;
        }
        // An order already at or past TO_DELIVERY is not moved again. It falls back to buType 1.
        if (null != so.getOrderStatus() && so.getOrderStatus() >= OrderStatus.TO_DELIVERY.code) {
            logger.info("当前状态 >= 1050，无需补偿支付状态成功推送！");
			return isSendFlag;
        }
        SoPO input = new SoPO();
        input.setOrderCode(so.getOrderCode());
        // Every source except DDJK_DISEASE_TEAM is moved to TO_DELIVERY first. If no row is
        // updated, the method returns false; team orders skip the update.
        if (!Objects.equals(orderSource, OrderSourceEnum.DDJK_DISEASE_TEAM.getCode())) {
			input.setOrderStatus(OrderStatus.TO_DELIVERY.getCode());
			int row = soService.updateStatusByPayWithTx(input);
			logger.info("row:{}", row);
			if (row < 1) {
				logger.info("row < 1");
				return isSendFlag;
			}
		}
        PushPaymentStatusVO vo = new PushPaymentStatusVO();
        vo.setOrderCode(so.getOrderCode());
        String payType = null;
        Integer paymentChannel = orderPayFlow.getPaymentChannel();
        logger.info("paymentChannel:{}", paymentChannel);
        // 支付渠道配置
        String orderPaymentChannel = DictUtils.getName("ORDER_PAYMENT_CHANNEL", "ORDER_PAYMENT_CHANNEL");
        if (StringUtils.isNotBlank(orderPaymentChannel)) {
            JSONObject jsonObject = JSONObject.parseObject(orderPaymentChannel);
            String alipayPaymentChannel = jsonObject.getString("alipay");
            String wxpayPaymentChannel = jsonObject.getString("wxpay");
            if (StringUtils.isNotBlank(alipayPaymentChannel)) {
                List<String> alipayPaymentChannelList = Arrays.asList(alipayPaymentChannel.split(","));
                if (alipayPaymentChannelList.contains(String.valueOf(paymentChannel))) {
                    payType = "11";
                }
            }
            if (StringUtils.isNotBlank(wxpayPaymentChannel)) {
                List<String> wxpayPaymentChannelList = Arrays.asList(wxpayPaymentChannel.split(","));
                if (wxpayPaymentChannelList.contains(String.valueOf(paymentChannel))) {
                    payType = "9";
                }
            }
        }
        logger.info("订单编号为：{}，payType:{}", so.getOrderCode(), payType);
        vo.setPayType(payType);
        vo.setPaymentNo(orderPayFlow.getPaymentNo());
        // Queues the buType 0 notification carrying the order code, payType and payment number.
        ztPayNotify(so,vo,0,orderPayFlow);
		isSendFlag = true;
        logger.info("PushPayStatusFlow end...");
		return isSendFlag;
    }

    /**
     * Sends the status object through one of two clients, chosen by order source. A code of "200"
     * counts as success and triggers updateSoTeam. Any other result recurses with num increased by
     * one until a failure at num above 2 throws. Starting at num 1, that means at most three
     * attempts; starting at 0, four.
     */
    public void pushPaymentStatus(PushPaymentStatusVO vo, SoPO so, int num) throws Exception {

        logger.info("pushPaymentStatus req:{}，重试次数:{}，订单编号为：{}", JSONObject.toJSONString(vo), num, so.getOrderCode());
        ObjectResult<String> status = new ObjectResult<>();
        if (so != null) {
            // DDJK_WENZHEN and DDJK_DISEASE_TEAM go through pushPaymentStatusClient; every other
            // source goes through the Cy client.
            if (Objects.equals(so.getOrderSource(), OrderSourceEnum.DDJK_WENZHEN.getCode()) || Objects.equals(so.getOrderSource(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode())) {
                status = pushPaymentStatusClient.pushPaymentStatus(vo);
            } else {
                status = pushCyPaymentStatusClient.pushCyPaymentStatus(vo);
            }
        }
        logger.info("pushPaymentStatus rep:{}", JSONObject.toJSONString(status));
        if (StringUtils.isNotBlank(status.getCode()) && status.getCode().equals("200")) {
            logger.info("推送成功");
            // updateSoTeam logs its own failures and does not rethrow, so a period-update error
            // never turns a successful push into a failure.
            updateSoTeam(so.getOrderCode());
        } else {
            if (num > 2) {
                logger.info("尝试{}次后还是失败", num);
                throw OdyExceptionFactory.businessException("010035", "请检查订单状态 ");
            } else {
                logger.info("推送失败尝试自旋:{}", num);
                num++;
                pushPaymentStatus(vo, so, num);
            }
        }
    }

    /**
     * Only SERVICE-type orders get the in-site message. The template parameters always carry the
     * order code and add the first item's picture path when it is non-empty. The message goes to
     * the INNER channel with template and node ORDER_PAY_SUCCESS_WARN, user type 5, and the given
     * company id.
     */
    private void sendMsg(SoPO soPO, Long companyId) {
        if (SoTypeEnum.SERVICE.getType() == soPO.getOrderType()) {
            Map<String, Object> map = new HashMap<>(5);
            map.put("orderCode", soPO.getOrderCode());
            final List<SoItemPO> soItemPOs = soItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()));
            if (CollectionUtils.isNotEmpty(soItemPOs)
                    && StringUtils.isNotEmpty(soItemPOs.get(0).getProductPicPath())) {
                map.put("productPhoto", soItemPOs.get(0).getProductPicPath());
            }
            SendAssignChannelRequest sendAssignChannelRequest = new SendAssignChannelRequest();
            sendAssignChannelRequest.setChannelCodes(Collections.singletonList(ChannelCodeEnum.INNER.getCode()));
            SendBatchInnerMsgRequest innerMsgRequest = new SendBatchInnerMsgRequest();
            innerMsgRequest.setUserId(String.valueOf(soPO.getUserId()));
            innerMsgRequest.setTemplateCode("ORDER_PAY_SUCCESS_WARN");
            innerMsgRequest.setUserType(5);
            innerMsgRequest.setTemplateParams(map);
            innerMsgRequest.setNodeCode("ORDER_PAY_SUCCESS_WARN");
            innerMsgRequest.setCompanyId(companyId);
            logger.info("站内信推送{}" + JSON.toJSONString(innerMsgRequest));
            sendAssignChannelRequest.setSendSiteInnerRequest(innerMsgRequest);
            SendAssignChannelResponse sendBatchInnerMsgResponse = messageWriteService.sendAssignChannel(sendAssignChannelRequest);
            logger.info("站内信推送结果{}" + JSON.toJSONString(sendBatchInnerMsgResponse));
        }
    }

    /**
     * Applies only to presell orders. An order with status 0, or a payment that leaves a balance,
     * updates the presell record. Otherwise the status must be 2 and attach must equal the order
     * code, or a business exception is thrown.
     */
    private void updatePresellOrder(OrderpayFllowInputDTO orderPayFlow, SoPO soPO, Boolean unCompletedPay) throws Exception {
        boolean isUnPay = 0 == soPO.getOrderPaymentStatus();
        boolean isPartialPay = 2 == soPO.getOrderPaymentStatus();
        boolean isPreSell = SoConstant.ORDER_SOURCE_PRESELL.equals(soPO.getOrderSource());
        if (isPreSell) {
            if (isUnPay || unCompletedPay) {
                updatePresellProcessWithTx(orderPayFlow, soPO);
            } else {
                if (!isPartialPay) throw OdyExceptionFactory.businessException("080033");
                if (orderPayFlow.getAttach() == null || !orderPayFlow.getAttach().equals(soPO.getOrderCode()))
                    throw OdyExceptionFactory.businessException("080032");
            }
        }
    }

    /**
     * The returned Pair is (true, null) for a payment number already stored. Otherwise it is
     * (null, partial), where partial is true when the remaining amount exceeds this payment. A
     * missing order, a status of 3, or a payment larger than the remaining amount throws instead.
     */
    private Pair<Boolean, Boolean> getAndValidateOrderpayFllow(OrderpayFllowInputDTO orderPayFlow, SoPO soPO) throws OrderManageException {
        if (soPO == null) {
            throw OdyExceptionFactory.businessException("080034");
        }
        String orderCode = orderPayFlow.getOrderCode();
        String paymentNo = orderPayFlow.getPaymentNo();
        BigDecimal payAmount = orderPayFlow.getAmount();
        BigDecimal totalPayed = BigDecimal.ZERO;
        List<SoOrderpayFllowVO> existing = soOrderpayFllowService.list(new Q().selects("orderCode", "paymentNo", "paymentChannel","amount").eq("orderCode", orderCode));
        if (CollectionUtils.isNotEmpty(existing)) {
            for (SoOrderpayFllowVO vo : existing) {
                // Duplicate detection compares only the payment number, so it returns on the first
                // match before the total is finished.
                if (paymentNo.equals(vo.getPaymentNo())) {//1. 防重
                    return Pair.of(true, null);
                }
                int paymentChannel = vo.getPaymentChannel();
				// Rows from channels 1000, 1002 or 1004, and rows with a null amount, are left out
				// of the paid total.
				if(vo.getAmount()!=null&&paymentChannel!=1000&&paymentChannel!=1002&&paymentChannel!=1004){//渠道1000、1002、1004的金额不计入已支付金额
					totalPayed = NumberUtils.safeAdd(totalPayed, vo.getAmount());
				}
            }
        }
        // Example: order amount 100, tax 5 and delivery 8 with 50 already counted gives a
        // remainder of 63.00. A payment of 63 yields (null, false), a payment of 40 yields (null,
        // true), and a payment of 70 throws.
        BigDecimal remainAmountNeedPay = calcOrderRemainAmountBySubPayed(soPO, totalPayed);//2.校验金额
        logger.info("支付成功回调回调接口(网上支付)被调用，订单编号为：{}，计算剩余待支付金额返回结果为：{}， orderPayFlow：{}，", soPO.getOrderCode(), remainAmountNeedPay, JSON.toJSONString(orderPayFlow));
		// The status-3 rejection comes after the remainder is computed but before the amount is
		// compared.
		if (Integer.valueOf(3).equals(soPO.getOrderPaymentStatus())) {
		    throw OdyExceptionFactory.businessException("080036");
        }
        int compareResult = remainAmountNeedPay.compareTo(payAmount);
        logger.info("订单编号为：{}，剩余支付金额与实际支付金额比较返回结果为：{}", soPO.getOrderCode(), compareResult);
        if (compareResult < 0) {
            throw OdyExceptionFactory.businessException("080037");
        }
        return Pair.of(null, compareResult > 0);
    }

    /**
     * The promotion id and amount are read on the calling thread, and the order status is read
     * later inside the task. The refund step and the promotion step have separate try blocks, so a
     * refund failure does not skip the promotion update.
     */
    private void asyncAfterPay(SoPO soPOParam, OrderpayFllowInputDTO orderPayFlow) {
        logger.info("订单编号为：{}，发起支付成功回调请求信息为：{}", soPOParam.getOrderCode(), Objects.isNull(orderPayFlow) ? "" : JSON.toJSONString(orderPayFlow));
        final SoPO soPO = soPOParam;
        final Long companyId = SessionHelper.getCompanyId();
        final Long promotionId = orderPayFlow != null ? orderPayFlow.getPromotionId() : null;
        final BigDecimal promotionAmount = orderPayFlow != null ? orderPayFlow.getPromotionAmount() : null;

        try {
            orderTaskExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    SessionHelper.setCompanyId(companyId);
                    logger.info("订单编号为：{}，发起支付成功回调请求开始", soPO.getOrderCode());
                    Integer orderStatus = soPO.getOrderStatus();
                    logger.info("订单编号为：{}，发起支付成功回调请求当前订单状态信息为：{}", soPO.getOrderCode(), orderStatus);
                    try {
                        // Only a CLOSED status creates a refund for this payment and then runs the
                        // rollback-refund flow node.
                        if (orderStatus != null && OrderStatus.CLOSED.code.intValue() == orderStatus.intValue()) {
                            logger.info("订单编号为：{}，发起支付成功回调请求当前订单状态为已取消，需要进行发起退款处理", soPO.getOrderCode());
                            Long refundId = refundmentService.createRefundmentByOrderpayWithTx(orderPayFlow);
                            logger.info("订单编号为：{}，发起支付成功回调请求当前订单状态为已取消，生成退款流水id为：{}", soPO.getOrderCode(), refundId);
                            Map<String, Object> extInfo = new HashMap<>();
                            // The refund id is stored as a string, and the return amount is the
                            // amount of this payment.
                            extInfo.put("refundment_id", "" + refundId);
                            extInfo.put("return_amount", orderPayFlow.getAmount());
                            FlowContext ctx = new FlowContext("", null, null);
                            ctx.set("ext_info", extInfo);
                            logger.info("订单编号为：{}，发起支付成功回调请求当前订单状态为已取消，执行so_rollback_refund的Flow节点，退款退还流水id为：{}", soPO.getOrderCode(), refundId);
                            soRollbackRefundFlow.onFlow(ctx,"");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        OdyExceptionFactory.log(e);
                        logger.error("支付回调时，订单已取消，处理退款异常", e);
                    }
                    try {
                        // The promotion payment status is updated with updateStatus 1 only when
                        // the callback carried a promotion id.
                        if (promotionId != null) {
                            logger.info("订单编号为：{}，发起支付成功回调请求当前订单状态信息为：{},促销id为：{}", soPO.getOrderCode(), orderStatus, promotionId);
                            PromotionSOUpdateOrderPaymentPromStatusBySORequest promotionPaymentRecordInputDTO = new PromotionSOUpdateOrderPaymentPromStatusBySORequest();
                            promotionPaymentRecordInputDTO.setOrderCode(soPO.getOrderCode());
                            promotionPaymentRecordInputDTO.setPromAmount(promotionAmount);
                            promotionPaymentRecordInputDTO.setPromotionId(promotionId);
                            promotionPaymentRecordInputDTO.setUserId(soPO.getUserId());
                            promotionPaymentRecordInputDTO.setUpdateStatus(1);
                            PromotionFacade.updateOrderPaymentPromStatusBySO(promotionPaymentRecordInputDTO);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        OdyExceptionFactory.log(e);
                        logger.error("订单编号为：{}，发起支付成功回调请求当前订单状态信息为：{},促销id为：{},调用促销接口updateOrderPaymentPromStatusBySO发生异常，异常信息为：{}", soPO.getOrderCode(), orderStatus, promotionId, e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            OdyExceptionFactory.log(e);
            logger.error("订单编号为：{}，发起支付成功回调请求当前订单状态信息为：{},促销id为：{}，发生异常，异常信息为：{}", soPO.getOrderCode(), soPO.getOrderStatus(), promotionId, e);
        }
    }

    /**
     * The total due is order amount plus tax plus delivery fee, each added through
     * NumberUtils.safeAdd, minus the amount already paid, rounded to two places with HALF_UP. The
     * third-party share is always zero here. An order that is already overpaid gives a negative
     * result, so any positive payment fails the caller's comparison.
     */
    private BigDecimal calcOrderRemainAmountBySubPayed(SoPO so, BigDecimal paidAmount) {
        // The caller always passes at least BigDecimal.ZERO; a null here throws
        // NullPointerException.
        Objects.requireNonNull(paidAmount);
        BigDecimal thirdPrivilegeShareAmount = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        totalAmount = NumberUtils.safeAdd(totalAmount, so.getOrderAmount());
        totalAmount = NumberUtils.safeAdd(totalAmount, so.getTaxAmount());
        totalAmount = NumberUtils.safeAdd(totalAmount, so.getOrderDeliveryFee());
        logger.info("订单编号为：{}，计算订单总金额totalAmount：{}", so.getOrderCode(), totalAmount);       // 订单总金额
        BigDecimal remainAmountNeedPay = totalAmount.subtract(paidAmount);
        logger.info("订单编号为：{}，计算订单总金额totalAmount：{}，剩余待支付金额(未计算三方权益抵扣之前)：remainAmountNeedPay{}", so.getOrderCode(), totalAmount, remainAmountNeedPay);
        logger.info("订单编号为：{}，计算订单总金额totalAmount：{}，三方权益抵扣金额thirdPrivilegeShareAmount：{}", so.getOrderCode(), totalAmount, thirdPrivilegeShareAmount);
        // Example: 113.004 due and 0 paid gives 113.00, while 113.005 gives 113.01.
        remainAmountNeedPay = remainAmountNeedPay.subtract(thirdPrivilegeShareAmount).setScale(2, RoundingMode.HALF_UP);           //  剩余待支付金额
        logger.info("订单编号为：{}，计算订单总金额totalAmount：{}，剩余待支付金额(计算三方权益抵扣之后)：remainAmountNeedPay{}", so.getOrderCode(), totalAmount, remainAmountNeedPay);
        return remainAmountNeedPay;
    }

    private void validateInputDTO(InputDTO<SoOrderpayFlowSaveOrderpayFllowRequest> inputDTO) {
        SoOrderpayFlowSaveOrderpayFllowRequest orderPayFlow = inputDTO.getData();
        if (StringUtils.isBlank(orderPayFlow.getOrderCode())) {
            throw OdyExceptionFactory.businessException("080038");
        }
        // A zero or negative amount is rejected, not only a missing one.
        if (orderPayFlow.getAmount() == null || orderPayFlow.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw OdyExceptionFactory.businessException("080039");
        }
        if (orderPayFlow.getPaymentChannel() == null) {
            throw OdyExceptionFactory.businessException("080040");
        }
        if (StringUtils.isBlank(orderPayFlow.getPaymentNo())) {
            throw OdyExceptionFactory.businessException("080041");
        }
    }

    /**
     * Attach must equal the presell order code or a business exception is thrown. The payment
     * channel is then appended to a comma-wrapped list: a blank value with channel 5 becomes
     * ",5,", and ",5," with channel 7 becomes ",5,7,". The update matches on orderCode and also
     * sets the offset payment date to now and the offset payment type.
     */
    private int updatePresellProcessWithTx(OrderpayFllowInputDTO orderPayFlow, SoPO soPO) {
        int processRow = 0;
        String orderCode = orderPayFlow.getOrderCode();
        SoPresellPO soPresellPO = soPresellService.getPO(new Q().eq("orderCode", orderCode));
        if (orderPayFlow.getAttach() == null || !orderPayFlow.getAttach().equals(soPresellPO.getPresellOrderCode())) {
            throw OdyExceptionFactory.businessException("080042");
        }
        String orderPaymentTwoType = soPresellPO.getOrderPaymentTwoType();
        Integer paymentChannel = orderPayFlow.getPaymentChannel();
        String newOrderPaymentTwoType = StringUtils.isNotBlank(orderPaymentTwoType) ? (orderPaymentTwoType + paymentChannel + ",")
                : ("," + paymentChannel + ",");
        SoPresellPO updatePresellPO = new SoPresellPO();
        updatePresellPO.setOrderCode(orderCode);
        updatePresellPO.setOffsetPaymentDate(new Date());
        updatePresellPO.setOffsetPaymentType(orderPayFlow.getOrderPaymentType());
        updatePresellPO.setOrderPaymentTwoType(newOrderPaymentTwoType);
        soPresellService.updateFieldsWithTx(updatePresellPO, "orderCode", "offsetPaymentDate", "offsetPaymentType", "orderPaymentTwoType");
        return processRow;
    }

    public void sendCoupon(SoPO so) {
        // With no team rows the coupon request is skipped and only a log line is written.
        List<SoOrderTeamPO> soOrderTeamPOList = soOrderTeamService.listPO(new Q().eq("orderCode", so.getOrderCode()).selectAll());
        if (CollectionUtils.isEmpty(soOrderTeamPOList)) {
            logger.info("【团队疾病发放优惠券失败】,团队疾病数据缺失,订单号{}", so.getOrderCode());
            return;
        }
        DiseaseAutoProvideCouponRequest diseaseAutoProvideCouponRequest = new DiseaseAutoProvideCouponRequest();
        // Only the first team row is used, both for the service type looked up in
        // DDJK_SERVICE_TYPE and for the disease center id.
        diseaseAutoProvideCouponRequest.setServiceType(SoConstant.DDJK_SERVICE_TYPE.get(soOrderTeamPOList.get(0).getServicePeriod()));
        diseaseAutoProvideCouponRequest.setOrderNo(so.getOrderCode());
        diseaseAutoProvideCouponRequest.setUserMobile(so.getUserMobile());
        // A null customer id or user id is sent as an empty string, not null.
        diseaseAutoProvideCouponRequest.setCustomerId(Objects.isNull(so.getCustomerId()) ? "" : so.getCustomerId().toString());
        diseaseAutoProvideCouponRequest.setUserId(Objects.isNull(so.getUserId()) ? "" : so.getUserId().toString());
        diseaseAutoProvideCouponRequest.setDiseaseCenterId(Objects.isNull(soOrderTeamPOList.get(0).getDiseaseCenterId()) ? null : Integer.valueOf(soOrderTeamPOList.get(0).getDiseaseCenterId().toString()));
        // sysSource is parsed as an Integer before the try block. A non-numeric value throws
        // NumberFormatException to the caller, while a blank value sends null.
        diseaseAutoProvideCouponRequest.setChannelCode(org.apache.commons.lang3.StringUtils.isBlank(so.getSysSource()) ? null : Integer.valueOf(so.getSysSource()));
        logger.info("【团队疾病发放优惠券】请求入参{}", JSONObject.toJSONString(diseaseAutoProvideCouponRequest));
        try {
            // A failed invocation is printed and logged but not rethrown.
            String response = SoaSdk.invoke(diseaseAutoProvideCouponRequest);
            logger.info("【团队疾病发放优惠券】返回数据{}", JSONObject.toJSONString(response));
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("【团队疾病发放优惠券】请求营销中心接口异常,订单号{},异常{}", so.getOrderCode(), e);
        }
    }

    /**
     * Orders with no team rows are left untouched. Otherwise the service period is fetched and its
     * data is converted to a JSONObject through a JSON string round trip. startTime, expectEndTime
     * and actualEndTime are read as epoch milliseconds and become Dates, with a missing value
     * staying null. Any exception is logged and swallowed.
     */
    public void updateSoTeam(String orderCode) {
        try {
            List<SoOrderTeamPO> soOrderTeamPOList = soOrderTeamMapper.list(new Q().eq("orderCode", orderCode).selectAll());
            logger.info("获取团队疾病订单数据为{}", JSONObject.toJSONString(soOrderTeamPOList));
            if (CollectionUtils.isNotEmpty(soOrderTeamPOList)) {
                QueryServicePeriodVO queryServicePeriodVO = new QueryServicePeriodVO();
                queryServicePeriodVO.setOrderCode(orderCode);
                ReturnResult returnResult = queryServicePeriodClient.queryServicePeriod(queryServicePeriodVO);
                logger.info("【获取团队疾病服务周期】返回数据为{}", JSONObject.toJSONString(returnResult));
                if (!Objects.isNull(returnResult)) {
                    if (returnResult.getSuccess() && !Objects.isNull(returnResult.getData())) {
                        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(returnResult.getData()));
                        Long startTime = jsonObject.getLong("startTime");
                        Long expectEndTime = jsonObject.getLong("expectEndTime");
                        Long actualEndTime = jsonObject.getLong("actualEndTime");
                        SoOrderTeamPO soOrderTeamPO = new SoOrderTeamPO();
                        soOrderTeamPO.setOrderCode(orderCode);
                        soOrderTeamPO.setStartTime(Objects.isNull(startTime) ? null : new Date(startTime));
                        soOrderTeamPO.setExpectEndTime(Objects.isNull(expectEndTime) ? null : new Date(expectEndTime));
                        soOrderTeamPO.setActualEndTime(Objects.isNull(actualEndTime) ? null : new Date(actualEndTime));
                        // Only the three time fields are written, on rows whose orderCode matches.
                        soOrderTeamService.updateFieldsWithTx(soOrderTeamPO, param -> param.eqField("orderCode"), "actualEndTime", "startTime", "expectEndTime");
                    } else {
                        logger.info("【获取团队疾病服务周期】失败，失败原因为{}，订单号{}", returnResult.getErrorMsg(), orderCode);
                    }
                } else {
                    logger.info("【获取团队疾病服务周期】失败，响应体为空，订单号{}", orderCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("修改团队疾病订单数据异常订单号{}，异常{}", orderCode, e);
        }
    }
}
