package com.calvatro.oms.api.business.odts.mq;

/**
 * Selects the registry handler for an ODTS message.
 */
public enum OdtsMessageType {
	SO_UPDATE, SO_ITEM_UPDATE, SO_CANCEL,
	SO_RETURN_ADD, SO_RETURN_UPDATE, SO_RETURN_PASS,
	REFUND_STATUS, REFUND_STATUS_BYREFUNDID,
	SYNC_GROUP_RESULT, SYNC_THIRD_PLATFORM_LOGISTICS_STATUS,
	DEFAULT
}
