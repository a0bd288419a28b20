/*
 * Updates an order item from a message: the data is parsed into a SoItemPO and handed, together
 * with the result of the inherited parseUpdate, to SoItemService.updateWithTx in one call;
 * messageType ties this handler to SO_ITEM_UPDATE.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.AbstractCommonUpdateHandler;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.service.SoItemService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SoItemUpdateHandler extends AbstractCommonUpdateHandler {

	@Resource
	private SoItemService soItemService;

	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SO_ITEM_UPDATE;
	}

	@Override
	public void process(OdtsMessage message) {
		SoItemPO data = JSON.parseObject(message.getData(), SoItemPO.class);
		soItemService.updateWithTx(data, parseUpdate(message));
	}

}
