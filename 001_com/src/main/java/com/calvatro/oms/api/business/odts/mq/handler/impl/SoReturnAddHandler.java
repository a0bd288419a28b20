/*
 * Creates return orders in bulk from a message whose data is a JSON array of SoReturnDTO objects;
 * the whole parsed list goes to SoReturnService.dealBatchAddWithTx in a single call, and the
 * updates field of the message is not read.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.soa.client.business.SoaTypeReference;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SoReturnAddHandler implements OdtsMessageHandler {

	@Resource
	private SoReturnService soReturnService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SO_RETURN_ADD;
	}

	@Override
	public void process(OdtsMessage message) throws Exception {
		// The type reference keeps the element type, so each array entry becomes a SoReturnDTO
		// rather than a generic JSON object.
		List<SoReturnDTO> data = JSON.parseObject(message.getData(), new SoaTypeReference<List<SoReturnDTO>>(){});
		soReturnService.dealBatchAddWithTx(data);

	}

}
