/*
 * Applies an order update message. The order must already exist, and the change is written through
 * SoService.updateWithTx. Stock is returned when the update moves the order to CLOSED. Then
 * orderRxPushCfzxUpdate is called for every message that gets that far.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.AbstractCommonUpdateHandler;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.support.base.db.Q;

import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SoUpdateHandler extends AbstractCommonUpdateHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(SoUpdateHandler.class);
	
	@Resource
	private SoService soService;
	
	@Resource
	private SoOrderRxService soOrderRxService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SO_UPDATE;
	}

	@Override
	public void process(OdtsMessage message) throws Exception {
		SoPO data = JSON.parseObject(message.getData(), SoPO.class);
		SoPO soPo = soService.getPO(new Q().eq("orderCode", data.getOrderCode()).selectAll());
		if (soPo == null) {
			//订单尚不存在，回滚消息等待重试
			throw new BackoutMessageException();
		}
		soService.updateWithTx(data, parseUpdate(message));
		// For this message type the updates payload is read a second time as one integer, the new
		// order status; because of Objects.equals, a null result just skips the stock step.
		Integer update = JSON.parseObject(message.getUpdates(), Integer.class);

		if (Objects.equals(update, OrderStatus.CLOSED.code)) {
			// A failed stock rollback is only logged, so the order update stays applied and the
			// call below still runs.
			try {
				//退回库存
				soService.rollbackStock(data.getOrderCode(),null);
			} catch (Exception e) {
				LOGGER.error("SoUpdateHandler回滚库存失败：{}", e.getMessage(), e);
			}
		}
		//通知处方中心更新处方订单状态
		soOrderRxService.orderRxPushCfzxUpdate(data.getOrderCode(),2,"0");
	}

}
