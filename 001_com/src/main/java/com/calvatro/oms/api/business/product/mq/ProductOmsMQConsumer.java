/*
 * Receives product-oms queue messages, converts each body to a ProductMessage and passes it to the
 * handler the registry returns for its type. A message that converts to null is skipped without
 * error. @Lazy(false) makes Spring create this bean at startup rather than on first use.
 */
package com.calvatro.oms.api.business.product.mq;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.oms.api.business.product.mq.registry.ProductMessageRegistry;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Lazy(false)
public class ProductOmsMQConsumer implements MessageListener {

	@Resource
	private ProductMessageRegistry productMessageRegistry;

	private static final Logger logger = LogUtils.getLogger(ProductOmsMQConsumer.class);

	@Override
	public void onMessage(Message msg) throws BackoutMessageException, NeedResendException {
		ProductMessage message = msg.transferContentToBean(ProductMessage.class);
		if (logger.isDebugEnabled()) {
			logger.debug("收到的product-oms的mq：{}", message);
		}
		if (message != null) {
			// Resend and backout failures are rethrown as new exceptions of the same kind, without
			// the original as cause; any other exception, including one from a failed handler
			// lookup, is only logged and the method returns normally.
			try {
				productMessageRegistry.getHandler(message.getType()).process(message);
			} catch (NeedResendException needResendException) {
				logger.error("处理product-oms 消息错误", needResendException);
				throw new NeedResendException();
			} catch (BackoutMessageException backoutMessageException) {
				logger.error("处理product-oms 消息错误", backoutMessageException);
				throw new BackoutMessageException();
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("处理product-oms 消息错误", e);
			}
		}
	}
}
