/*
 * Runs a blocking action that may be interrupted, turning InterruptedException into a restored
 * interrupt flag instead of a checked exception.
 */
package com.calvatro.oms.backend.util;

import org.apache.commons.logging.Log;

@FunctionalInterface
public interface SafeWait {
	
	public void sleep() throws InterruptedException;
	
	static void sleep(long millseconds) {
		wait(() -> Thread.sleep(millseconds));
	}
	
	static void wait(SafeWait waitWhat) {
		wait(null, waitWhat);
	}
	
	static void wait(Log logger, SafeWait waitWhat) {
		try {
			waitWhat.sleep();
		} catch (InterruptedException ie) {
			if (null != logger) {
				logger.error("SafeSleep中被打断", ie);
			}
			// Setting the flag again lets callers further up the stack see the interrupt after it
			// was caught here.
			Thread.currentThread().interrupt();
		}
	}
}
