/*
 * Consumes order-interception result messages and forwards each one to the ODTS order client as an
 * interception reply. afterPropertiesSet builds, wires and starts the consumer, and destroy closes
 * it. Every message is mapped field by field into the client DTO. A call error, a null response or
 * an unsuccessful response all end in a business exception with the same code.
 */
package com.calvatro.oms.api.business.oms.mq;

import com.alibaba.fastjson.JSON;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.order.OrderInterceptionReplyDTO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.order.model.dto.input.mq.OrderInterceptionReplyMqDTO;
import com.calvatro.oms.backend.util.ConsumerUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * 订单拦截回告
 */
@Component
public class OrderInterceptionReplyHandler implements InitializingBean, DisposableBean {

	private Consumer consumer;

	private final Logger logger = LoggerFactory.getLogger(OrderInterceptionReplyHandler.class);

	@Resource
	private OrderClientApi orderClientApi;

	@Override
	public void afterPropertiesSet() {
		// No tag set is passed, unlike the address handler, which filters to one tag.
		consumer = ConsumerUtil.getConsumer(MqConsumerTopicEnum.ORDER_INTERCEPTION_REPLY, null, "oms_order_interception_reply_group");
		consumer.setListener(new MessageListener() {
			@Override
			public void onMessage(Message message) throws BackoutMessageException {

				String messageContent = message.getContent();

				logger.info("订单拦截结果回告-消费开始, messageContent: {}", messageContent);
				OrderInterceptionReplyMqDTO dto = JSON.parseObject(messageContent, OrderInterceptionReplyMqDTO.class);

				OrderInterceptionReplyDTO orderInterceptionReplyDTO = new OrderInterceptionReplyDTO();
				orderInterceptionReplyDTO.setPlatformOrderId(dto.getPlatformOrderId());
				orderInterceptionReplyDTO.setMerchantShopId(dto.getMerchantShopId());
				orderInterceptionReplyDTO.setChannelCode(dto.getChannelCode());
				orderInterceptionReplyDTO.setCancelResult(dto.getCancelResult());
				// A cancel reason is sent only when cancelling failed. It is the fixed text
				// meaning the order has already shipped.
				orderInterceptionReplyDTO.setCancelReason(dto.getCancelResult() ? null : "发货了");

				OdtsRes odtsRes;
				try {
					logger.info("物流拦截回告，请求参数:{}", JSON.toJSONString(orderInterceptionReplyDTO));
					odtsRes = orderClientApi.orderInterceptionReply(orderInterceptionReplyDTO);
					logger.info("物流拦截回告，返回参数:{}", JSON.toJSONString(odtsRes));
				} catch (Exception e) {
					// Any exception from the client call is rewrapped with code 050112 and its
					// message appended to the fixed prefix.
					throw OdyExceptionFactory.businessException("050112", "调用三方平台物流拦截回告失败:" + e.getMessage());
				}
				if (odtsRes == null || !odtsRes.isSuccess()) {
					// A null response and an unsuccessful one are both rejected. The appended
					// detail is a fixed text for null, otherwise the response's own message.
					throw OdyExceptionFactory.businessException("050112", "调用三方平台物流拦截回告失败:" + (odtsRes == null ? "odts返回空" : odtsRes.getMessage()));
				}

				// Reached only when the call succeeded and the response reported success.
				logger.info("订单拦截结果回告-消费结束,messageContent: {}", messageContent);
			}
		});
		consumer.start();
	}

	@Override
	public void destroy() {
		consumer.close();
	}
}
