/*
 * Collects every Spring bean that implements ProductMessageHandler into a static map keyed by the
 * handler's messageType(), and lets callers look up a handler by message type. Registration
 * happens as each bean finishes initialization. When two beans share a type, the map keeps the
 * first unless a later one carries @Primary. A lookup for an unregistered type falls back to the
 * handler registered under ProductMessageType.DEFAULT.
 */
package com.calvatro.oms.api.business.product.mq.registry;

import com.calvatro.oms.api.business.product.mq.ProductMessageType;
import com.calvatro.oms.api.business.product.mq.handler.ProductMessageHandler;

import java.util.Map;

import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

@Component
public class ProductMessageRegistry implements BeanPostProcessor {
	
	/**
	 * Static plain HashMap, so every instance of this class sees the same entries; it is filled
	 * only while beans are being initialized.
	 */
	public static final Map<ProductMessageType, ProductMessageHandler> PRODUCT_MESSAGE_HANDLER_MAP = Maps.newHashMap();


	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		if (bean instanceof ProductMessageHandler) {
			ProductMessageHandler productMessageHandler = (ProductMessageHandler)bean;
			if (PRODUCT_MESSAGE_HANDLER_MAP.containsKey(productMessageHandler.messageType())) {
				// getDeclaredAnnotation sees only an annotation declared directly on the bean's
				// runtime class, not one inherited from a superclass.
				if (productMessageHandler.getClass().getDeclaredAnnotation(Primary.class) != null) {
					PRODUCT_MESSAGE_HANDLER_MAP.put(productMessageHandler.messageType(), productMessageHandler);
				}
			} else {
				// The first handler seen for a type is stored; a later one replaces it only
				// when the @Primary check above passes.
				PRODUCT_MESSAGE_HANDLER_MAP.put(productMessageHandler.messageType(), productMessageHandler);
			}
		}
		// The default BeanPostProcessor implementation returns the bean unchanged, so registration
		// never wraps or replaces it.
		return BeanPostProcessor.super.postProcessAfterInitialization(bean, beanName);
	}



	public ProductMessageHandler getHandler(ProductMessageType productMessageType) {
		// The fallback argument is evaluated on every call, and if no DEFAULT handler was
		// registered the result for an unknown type is null.
		return PRODUCT_MESSAGE_HANDLER_MAP.getOrDefault(productMessageType, PRODUCT_MESSAGE_HANDLER_MAP.get(ProductMessageType.DEFAULT));
	}
	
}
