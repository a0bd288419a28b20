/*
 * Applies a refund status message to stored return orders. It reads outOrderCode from the message
 * data and refundStatus from its updates, parsing both as JSON maps. A blank outOrderCode ends
 * processing quietly, with a log line and no exception. Otherwise every return row with that
 * outOrderCode gets the new returnStatus. The FRONT_RETURN_STATUS_4099 status also sets
 * refundStatus to SoConstant.REFUND_STATUS_2. When no return row exists, NeedResendException is
 * thrown instead of returning normally.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnSOStatusEnum;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.UF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RefundStatusHandler implements OdtsMessageHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(RefundStatusHandler.class);
	
	@Resource
	private SoReturnService soReturnService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.REFUND_STATUS;
	}

	@Override
	public void process(OdtsMessage message) throws Exception {
		LOGGER.info("RefundStatusHandler入参：{}", JSON.toJSONString(message));
		Map<String, Object> data = JSON.parseObject(message.getData(), HashMap.class);
		Map<String, Object> updates = JSON.parseObject(message.getUpdates(), HashMap.class);
		String outOrderCode = (String)data.get("outOrderCode");//对应的业务order_code
		String refundStatus = (String)updates.get("refundStatus");//退单状态
		if (StringUtil.isBlank(outOrderCode)) {
			LOGGER.info("RefundStatusHandler消息参数不正确");
			return;
		}
		// The status string must be a decimal integer, so "20" becomes 20. It is parsed only after
		// the blank check, so a message lacking outOrderCode is dropped even if its status is
		// malformed.
		Integer returnStatus = new Integer(refundStatus);
		// The rows are loaded only to test that at least one exists. The updates below filter on
		// outOrderCode again rather than on these rows, so they change every matching row.
		List<SoReturnPO> returnList = soReturnService.listPO(new EQ<>(SoReturnPO.class).eq("outOrderCode", outOrderCode));
		if (CollectionUtils.isNotEmpty(returnList)) {
			if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4099.getStatus().equals(returnStatus)) {
				soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", returnStatus, "refundStatus", SoConstant.REFUND_STATUS_2).eq("outOrderCode", outOrderCode));
			} else {
				soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", returnStatus).eq("outOrderCode", outOrderCode));
			}
			
		} else {
			throw new NeedResendException();
		}
	}
	
	
	
}
