/*
 * Consumes address-change messages from the OMS order-update topic and applies the stored
 * address-modify record under a per-order lock. afterPropertiesSet builds the consumer, attaches
 * the listener and starts it, and destroy closes it. Each message carries a record id. The record
 * is loaded, the order's lock is taken for up to 2 seconds, and the change is applied. A failure
 * after locking is logged and counted on the record rather than rethrown.
 */
package com.calvatro.oms.api.business.oms.mq;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableSet;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.order.model.po.SoAddressModifyRecordPO;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.oms.backend.order.service.SoAddressModifyRecordService;
import com.calvatro.oms.backend.util.ConsumerUtil;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.UF;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class OrderAddressUpdateHandler implements InitializingBean, DisposableBean {

	private Consumer consumer;

	private final Logger log = LoggerFactory.getLogger(OrderAddressUpdateHandler.class);

	@Resource
	private IProjectLock projectLock;

	@Resource
	private SoAddressModifyRecordService soAddressModifyRecordService;


	@Override
	public void afterPropertiesSet() {

		// Subscribes only to messages whose tag is the ADDRESS_CHANGE code, under its own consumer
		// group.
		consumer = ConsumerUtil.
				getConsumer(MqConsumerTopicEnum.OMS_ORDER_UPDATE, ImmutableSet.of(OmsStrEnums.ADDRESS_CHANGE.getCode()), "oms_order_address_change_group");
		consumer.setListener(new MessageListener() {
			@Override
			public void onMessage(Message message) throws BackoutMessageException {

				String messageContent = message.getContent();

				log.info("修改订单地址MQ-消费开始, messageContent: {}", messageContent);

				JSONObject contentObj = JSON.parseObject(messageContent);
				Long id = contentObj.getLong("id");
				SoAddressModifyRecordPO soAddressModifyRecordPO = soAddressModifyRecordService.getPOById(id);
				// An unknown record id returns without throwing, so no backout is requested.
				if (soAddressModifyRecordPO == null) {
					log.info("修改订单地址MQ-消费结束，id:{},没有找到对应的数据", id);
					return;
				}
				String orderCode = soAddressModifyRecordPO.getOrderCode();
				// The key is per order code, so two changes to one order run one at a time while
				// different orders do not block each other.
				String lockKey = "oms:updateOrderAddress:" + orderCode;

				boolean lock;
				try {
					lock = projectLock.tryLock(lockKey, 2L, TimeUnit.SECONDS);
				} catch (Exception e) {
					log.error("修改订单地址获取锁异常：orderCode:{},id:{}", orderCode, id);
					throw new BackoutMessageException();
				}
				try {
					// Not getting the lock within 2 seconds is thrown into the catch below, so it
					// is stored as the record's failure reason.
					if (!lock) {
						log.info("重复的修改订单地址请求：orderCode:{},id:{}", orderCode, id);
						throw new Exception("重复的修改订单地址请求");
					}
					soAddressModifyRecordService.changeAddressWithTx(soAddressModifyRecordPO);
				}
				catch (Exception e) {
					// The exception is swallowed here, so the listener returns normally after the
					// failure is recorded.
					log.error("修改订单地址MQ消费异常,messageContent:{},异常信息:{}", messageContent, e.getMessage(), e);
					// failTimes starts from 0 when null, so the first recorded failure stores 1;
					// the reason is cut to its first 200 characters.
					soAddressModifyRecordService.updateFieldsByParamWithTx(new UF("failTimes", (soAddressModifyRecordPO.getFailTimes() == null ? 0 : soAddressModifyRecordPO.getFailTimes()) + 1)
							.update("failReason", StrUtil.subPre(e.getMessage(), 200))
							.eq("id", soAddressModifyRecordPO.getId()));
				}
				finally {
					// lock is always assigned here, because the acquire failure path throws before
					// this try. Only a lock actually held is released.
					if (lock) {
						projectLock.unlock(lockKey);
					}
				}

				log.info("修改订单地址MQ-消费结束,messageContent: {}", messageContent);
			}
		});
		// Started only after the listener is set, so no message arrives without a handler.
		consumer.start();
	}

	@Override
	public void destroy() {

		consumer.close();
	}
}
