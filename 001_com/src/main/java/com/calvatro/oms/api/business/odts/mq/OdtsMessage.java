/*
 * Builds a message fluently: instance(), then withType, withData and withUpdates. The two
 * with-methods turn any object into JSON text with fastjson, so the message holds only a type and
 * two strings. The plain setters take text that is already JSON. UpdateMessage is the object form
 * that withUpdates may carry and that update handlers read back.
 */
package com.calvatro.oms.api.business.odts.mq;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;

/**
 * ODTS message whose data and updates are carried as JSON text so the message can be serialized
 * as plain strings.
 */
public class OdtsMessage {
	private OdtsMessageType type;
	private String data;
	private String updates;

	public static OdtsMessage instance() {
		return new OdtsMessage();
	}

	public OdtsMessage withType(OdtsMessageType type) {
		this.type = type;
		return this;
	}

	/**
	 * Stores data as JSON text; withUpdates does the same for updates.
	 */
	public OdtsMessage withData(Object data) {
		// Serializes at call time, so later changes to the passed object are not reflected in the
		// message.
		this.data = JSON.toJSONString(data);
		return this;
	}

	public OdtsMessage withUpdates(Object updates) {
		this.updates = JSON.toJSONString(updates);
		return this;
	}

	public OdtsMessageType getType() {
		return type;
	}

	public void setType(OdtsMessageType type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getUpdates() {
		return updates;
	}

	public void setUpdates(String updates) {
		this.updates = updates;
	}

	@Override
	public String toString() {
		return "OdtsMessage(type=" + type + ", data=" + data + ", updates=" + updates + ")";
	}

	/**
	 * 更新消息的更新方式：更新哪些字段、按哪些字段匹配、是否跳过空值
	 */
	public static class UpdateMessage {
		/**
		 * This is a primitive boolean, so it reads false whenever the JSON omits it.
		 */
		private boolean skipNullFields;
		private String[] updateFields;
		private String[] eqFields;

		public boolean isSkipNullFields() {
			return skipNullFields;
		}

		public void setSkipNullFields(boolean skipNullFields) {
			this.skipNullFields = skipNullFields;
		}

		public String[] getUpdateFields() {
			// Returns a copy, so callers cannot change the stored array; each call allocates a new
			// one.
			return updateFields != null ? Arrays.copyOf(updateFields, updateFields.length) : null;
		}

		public void setUpdateFields(String[] updateFields) {
			// A null argument is ignored and keeps the previous value rather than clearing it;
			// setEqFields behaves the same.
			if (updateFields != null) {
				this.updateFields = Arrays.copyOf(updateFields, updateFields.length);
			}
		}

		public String[] getEqFields() {
			return eqFields != null ? Arrays.copyOf(eqFields, eqFields.length) : null;
		}

		public void setEqFields(String[] eqFields) {
			if (eqFields != null) {
				this.eqFields = Arrays.copyOf(eqFields, eqFields.length);
			}
		}
	}
}
