/*
 * Receives signed after-sale callbacks, checks the signature against the configured user secret,
 * finds the referenced order and then cancels it, opens a return for it or closes its return. The
 * JSON body carries a refund id, an order id, a refund status and a refund type, and the order is
 * found by matching outOrderCode against either id. An unpaid order from ANTS_CHANNELS is
 * cancelled outright whatever the status and type. Otherwise status 0 with type apply opens a
 * return, and status 7 with cancelRefund closes it. Most outcomes are recorded through
 * addPopCallBackLogPO.
 */
package com.calvatro.oms.api.controller.openapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.api.business.order.service.FrontReturnOrderService;
import com.calvatro.oms.api.model.MayiResult;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.PopCallBackLogPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.PopCallBackLogService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.support.base.db.Q;

import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 售后API管理
 * </p>
 */
@RestController
@RequestMapping("/open/mayi")
public class OpenapiAction {

	protected final Logger logger = LogUtils.getLogger(getClass());

	@Resource
	private SoReturnService soReturnService;
	
	@Resource
	private SoService soService;

	@Resource
	protected FrontReturnOrderService service;

	/**
	 * Shared secret from property api.pop.userSecret, used to recompute the expected sign of each
	 * incoming request.
	 */
	@Value("${api.pop.userSecret}")
	private String userSecret;

	@Resource
	private PopCallBackLogService popCallBackLogService;


	@ApiOperation(value = "三方售后功能", httpMethod = "POST", notes = "蚂蚁售后功能")
	@PostMapping("/mayiReturn")
	public MayiResult mayiAddReturn(PopSignRequest popSignRequest) {
		logger.info("【三方售后】请求：{}",JSONObject.toJSONString(popSignRequest));
		//参数校验
		try{
			// The sign is recomputed from the request and the secret and compared with the one
			// sent. A null sign or any exception from the sign utility ends in the catch and gives
			// the same error result.
			if (!popSignRequest.getSign().equals(PopSignUtil.getSign(popSignRequest, userSecret))){
				logger.error("参数验证不通过 ,签名不通过");
				addPopCallBackLogPO("签名不通过",popSignRequest,MayiResult.error());
				return MayiResult.error();
			}
		}catch (Exception e){
			logger.error("参数验证不通过 ,签名不通过");
			addPopCallBackLogPO("签名不通过",popSignRequest,MayiResult.error());
			return MayiResult.error();
		}



		// The body is a JSON string of refund fields, and getString returns null for any key that
		// is absent.
		JSONObject obj = JSONObject.parseObject(popSignRequest.getBody());

		String refundStatus = obj.getString("refundStatus");

		String refundType = obj.getString("refundType");

		String platformRefundId = obj.getString("platformRefundId");

		String platformOrderId = obj.getString("platformOrderId");

		String reason = obj.getString("reason");

		// Both ids are required because the lookup below matches on either one. Here a fixed
		// message, not an id, goes into the log's order code slot.
		if (StringUtils.isEmpty(platformRefundId)){
			logger.error("platformRefundId订单编号为空");
			addPopCallBackLogPO("订单编号为空",popSignRequest,MayiResult.error());
			return MayiResult.error();
		}

		if (StringUtils.isEmpty(platformOrderId)){
			logger.error("platformOrderId订单编号为空");
			addPopCallBackLogPO("订单编号为空",popSignRequest,MayiResult.error());
			return MayiResult.error();
		}


		// Selects id, orderCode, sysSource and orderStatus where outOrderCode equals the refund id
		// or the order id. The brackets keep the OR grouped as one condition.
		QueryParam eq = new Q<>("id", "orderCode", "sysSource", "orderStatus")
		        .leftBracket()
				.eq("outOrderCode", platformRefundId)
				.or()
				.eq("outOrderCode", platformOrderId)
				.rightBracket();

		SoVO soVO = null;
		try {
			soVO = soService.get(eq);
		}catch (Exception e){
			logger.error("查询SoVO为异常:{}",e.getMessage());
			addPopCallBackLogPO(platformRefundId,popSignRequest,MayiResult.error());
			return MayiResult.error();
		}

		// A missing order is logged under platformRefundId, the key most later log entries also
		// use.
		if(soVO == null || soVO.getOrderCode() == null){
			logger.error("找不到相关订单");
			addPopCallBackLogPO(platformRefundId,popSignRequest,MayiResult.error());
			return MayiResult.error();
		}

		String orderCode = soVO.getOrderCode();



		if (com.calvatro.soa.common.util.StringUtils.isEmpty(orderCode)){
			logger.error("orderCode订单编号不能为空");
			addPopCallBackLogPO("orderCode订单编号不能为空",popSignRequest,MayiResult.error());
			return MayiResult.error();
		}


		// Unpaid orders from ANTS_CHANNELS are cancelled through tripartiteCancel, and
		// refundStatus and refundType are not consulted on this path.
		if(InitializedSoConstant.ANTS_CHANNELS.contains(soVO.getSysSource()) && OrderStatus.TO_PAY.getCode().equals(soVO.getOrderStatus())){
			try {
				service.tripartiteCancel(orderCode);
			}catch (Exception e){
				logger.error("直接取消中台订单:{}",e.getMessage());
				return MayiResult.error();
			}
			addPopCallBackLogPO(platformRefundId,popSignRequest,MayiResult.success());
			return MayiResult.success();
		}
        //申请退款
		try {
			// serBizNo and serBizType are only read here and are passed straight to
			// service.mayiAddReturn.
			String serBizNo = obj.getString("serBizNo");
			String serBizType = obj.getString("serBizType");
			// String.valueOf(0) is "0". If refundStatus or refundType is absent, the equals call
			// throws and the catch below returns an error.
			if (refundStatus.equals(String.valueOf(0)) && refundType.equals("apply")) {
			    //先查询是否已重复创建售后单，若已创建，直接返回成功(查询售后表是否有值)
                List<SoReturnVO> list = soReturnService.list(new Q<SoReturnVO>("id")
                        .eq("orderCode",orderCode)
                        .in("returnStatus",Arrays.asList(ReturnConstant.RETURN_STATUS_TO_AUDIT,ReturnConstant.RETURN_STATUS_COMPLETED))
                );

                // A return already in to-audit or completed status means nothing new is created,
                // yet success is still returned, so repeated apply callbacks all succeed.
                if(CollectionUtils.isEmpty(list)){
                    service.mayiAddReturn(orderCode, serBizNo, serBizType,platformRefundId,reason);
                }

			}
			//取消退款--关闭售后单
			else if(refundStatus.equals(String.valueOf(7)) && refundType.equals("cancelRefund")){
				//修改售后单状态
				SoReturnDTO dto = new SoReturnDTO();
				// The close is keyed by order code alone; which return rows it touches is decided
				// inside mayiUpdateStatusWithTx.
				dto.setOrderCode(orderCode);
				dto.setReturnStatus(ReturnConstant.RETURN_STATUS_CLOSED);
				soReturnService.mayiUpdateStatusWithTx(dto);
			}else {
				// Every other status and type pair, for example "7" with apply, is rejected here.
				logger.error("逻辑参数验证不通过");
				addPopCallBackLogPO(platformRefundId,popSignRequest,MayiResult.error());
				return MayiResult.error();
			}
		}catch (Exception e){
			logger.error("e:{}",e.getMessage());
			addPopCallBackLogPO(platformRefundId,popSignRequest,MayiResult.error());
			return MayiResult.error();
		}

		addPopCallBackLogPO(platformRefundId,popSignRequest,MayiResult.success());
		MayiResult result = MayiResult.success();
		logger.info("【三方售后】请求：{},返回：{}",JSONObject.toJSONString(popSignRequest),JSONObject.toJSONString(result));
		return result;

	}

	/**
	 * Builds the callback log with task action type 12 and the request and response serialised to
	 * JSON, and hands the write to AfterTxExecutor.run. The orderCode argument holds either an id
	 * or a message text, depending on the caller.
	 */
	public void addPopCallBackLogPO(String orderCode, PopSignRequest popSignRequest , MayiResult mayiResult){
		AfterTxExecutor.run(()->{
			PopCallBackLogPO popCallBackLogPO = new PopCallBackLogPO();
			popCallBackLogPO.setOrderCode(orderCode);
			popCallBackLogPO.setTaskActionType(12);
			popCallBackLogPO.setRequestData(JSON.toJSONString(popSignRequest));
			popCallBackLogPO.setResponseData(JSON.toJSONString(mayiResult));
			popCallBackLogService.addWithTx(popCallBackLogPO);
		});
	}
}
