/*
 * Passes a group result message to UpdateGrouponStatusService.syncGroupResultWithTx: the data is
 * parsed as a CommonInputDTO wrapping a PromotionNotifyInputDTO, and the updates field of the
 * message is not read.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;
import com.calvatro.oms.backend.order.service.UpdateGrouponStatusService;
import com.calvatro.oms.backend.order.soa.model.dto.PromotionNotifyInputDTO;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.client.business.SoaTypeReference;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SyncGroupResultHandler implements OdtsMessageHandler {

	@Resource
	private UpdateGrouponStatusService updateGrouponStatusService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SYNC_GROUP_RESULT;
	}

	@Override
	public void process(OdtsMessage message) {
		// The generic type reference makes the wrapped payload a PromotionNotifyInputDTO instead
		// of an untyped JSON object.
		CommonInputDTO<PromotionNotifyInputDTO> data = JSON.parseObject(message.getData(), new SoaTypeReference<CommonInputDTO<PromotionNotifyInputDTO>>(){});
		updateGrouponStatusService.syncGroupResultWithTx(data);
	}

}
