/*
 * Cancels an order from a message: the data is read as a SoDTO, marked as a user cancel, and
 * passed to SoService.cancelOrderWithTx together with two flags taken from the updates payload.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.soa.client.business.SoaTypeReference;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SoCancelHandler implements OdtsMessageHandler {

	@Resource
	private SoService soService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SO_CANCEL;
	}

	@Override
	public void process(OdtsMessage message) {
		boolean judgePayStatus = false;
		boolean needDisLock = false;
		List<Boolean> updateFlags = JSON.parseObject(message.getUpdates(), new SoaTypeReference<List<Boolean>>(){});
		// The updates must be a JSON array of exactly two booleans, for example [true,false] gives
		// judgePayStatus true and needDisLock false; any other length leaves both flags false.
		if (updateFlags.size() == 2) {
			judgePayStatus = updateFlags.get(0);
			needDisLock = updateFlags.get(1);
		}
		SoDTO data = JSON.parseObject(message.getData(), SoDTO.class);
		// Any cancel type carried in the message is replaced here.
		data.setOrderCancelType(OmsEnums.ORDER_CANCEL_TYPE_USERCANCEL.getCode());
		soService.cancelOrderWithTx(data, judgePayStatus, needDisLock);
		
	}

}
