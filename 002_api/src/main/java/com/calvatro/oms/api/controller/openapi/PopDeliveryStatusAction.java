/*
 * Receives POP delivery-status callbacks on POST /open/pop/statusChanged and first checks the
 * request signature against one computed with the configured user secret. It then parses the body
 * as DeliveryStatusDTO and hands both the request and the parsed body to MeituanPackageService.
 * Each outcome maps to a MayiResult: error on a signature mismatch or on any exception from
 * parsing or processing, success otherwise.
 */
package com.calvatro.oms.api.controller.openapi;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.api.business.meituan.service.MeituanPackageService;
import com.calvatro.oms.api.model.MayiResult;
import com.calvatro.oms.backend.order.model.dto.jzt.DeliveryStatusDTO;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * POP物流状态回调：三方平台配送状态变更（body 为 DeliveryStatusDTO）。
 * 处理不了的回调记入补偿表，由 manualReceiptRetryJob 按 logistics.callback.url 重新提交到本接口
 * </p>
 */
@RestController
@RequestMapping("/open/pop")
public class PopDeliveryStatusAction {

	protected final Logger logger = LogUtils.getLogger(getClass());

	@Resource
	private MeituanPackageService meituanPackageService;

	@Value("${api.pop.userSecret}")
	private String userSecret;

	@ApiOperation(value = "POP物流状态回调", httpMethod = "POST", notes = "三方平台物流状态变更")
	@PostMapping("/statusChanged")
	public MayiResult statusChanged(PopSignRequest popSignRequest) {
		logger.info("【POP物流状态回调】请求：{}", JSONObject.toJSONString(popSignRequest));
		// Recomputes the signature from the request and the secret. If the request carries no
		// sign, equals returns false and the call is rejected before the body is parsed.
		if (!PopSignUtil.getSign(popSignRequest, userSecret).equals(popSignRequest.getSign())) {
			logger.error("参数验证不通过 ,签名不通过");
			return MayiResult.error();
		}
		// Exceptions are logged and turned into an error result instead of propagating, so the
		// caller always gets a MayiResult body.
		try {
			meituanPackageService.popStatusChanged(popSignRequest, JSONObject.parseObject(popSignRequest.getBody(), DeliveryStatusDTO.class));
			return MayiResult.success();
		} catch (Exception e) {
			logger.error("【POP物流状态回调】处理失败", e);
			return MayiResult.error();
		}
	}
}
