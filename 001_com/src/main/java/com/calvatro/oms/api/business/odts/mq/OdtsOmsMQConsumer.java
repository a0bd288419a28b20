/*
 * Receives a message, converts its content to OdtsMessage and runs the handler the registry
 * returns for its type. NeedResendException and BackoutMessageException leave again as fresh
 * exceptions of the same class. Any other exception is logged and swallowed, so the method returns
 * normally.
 */
package com.calvatro.oms.api.business.odts.mq;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.oms.api.business.odts.mq.registry.OdtsMessageRegistry;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * ODTS 发往 OMS 的消息：按消息类型交给 OdtsMessageRegistry 中的 handler 处理。
 * Lazy(false) makes the listener start eagerly with the context instead of on first use.
 */
@Service
@Lazy(false)
public class OdtsOmsMQConsumer implements MessageListener {

	@Resource
	private OdtsMessageRegistry odtsMessageRegistry;

	private static final Logger logger = LogUtils.getLogger(OdtsOmsMQConsumer.class);

	@Override
	public void onMessage(Message msg) throws BackoutMessageException, NeedResendException {
		// A null conversion result skips the handler entirely and the method returns normally.
		OdtsMessage message = msg.transferContentToBean(OdtsMessage.class);
		if (logger.isDebugEnabled()) {
			logger.debug("收到的odts-oms的mq：{}", message);
		}
		if (message != null) {
			try {
				odtsMessageRegistry.getHandler(message.getType()).process(message);
			} catch (NeedResendException needResendException) {
				logger.error("处理odts-oms 消息错误", needResendException);
				// A new instance is thrown without the caught one as its cause; the original stack
				// trace survives only in the log line above, and the backout branch works the same
				// way.
				throw new NeedResendException();
			} catch (BackoutMessageException backoutMessageException) {
				logger.error("处理odts-oms 消息错误", backoutMessageException);
				throw new BackoutMessageException();
			} catch (Exception e) {
				// Every other failure ends here, logged through OdyExceptionFactory and the
				// logger. This includes a NullPointerException from a null handler.
				OdyExceptionFactory.log(e);
				logger.error("处理odts-oms 消息错误", e);
			}
		}
	}
}
