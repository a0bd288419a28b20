/*
 * Builds and holds a product message: a type that the consumer uses to pick a handler, plus data
 * and updates kept as JSON text. The with* methods chain from instance() and serialize their
 * argument with fastjson, while the plain setters store a string unchanged, so passing JSON text
 * to withData would encode it again as a quoted string. UpdateMessage is a separate chainable bean
 * of update options.
 */
package com.calvatro.oms.api.business.product.mq;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.Map;

public class ProductMessage {
	private ProductMessageType type;
	private String data;
	private String updates;

	public static ProductMessage instance() {
		return new ProductMessage();
	}

	public ProductMessage withType(ProductMessageType type) {
		this.type = type;
		return this;
	}

	public ProductMessage withData(Object data) {
		this.data = JSON.toJSONString(data);
		return this;
	}

	public ProductMessage withUpdates(Object updates) {
		this.updates = JSON.toJSONString(updates);
		return this;
	}

	public ProductMessageType getType() {
		return type;
	}

	public void setType(ProductMessageType type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public String getUpdates() {
		return updates;
	}

	/**
	 * Stores the string as is; use withData to serialize an object.
	 */
	public void setData(String data) {
		this.data = data;
	}

	public void setUpdates(String updates) {
		this.updates = updates;
	}

	/**
	 * Each with* method delegates to its setter and returns this, so anything not set keeps its
	 * default: false for both flags and null for the arrays and the filters map.
	 */
	public static class UpdateMessage {
		private boolean skipNullFields;
		private String[] excludeFields;
		private String[] updateFields;
		private String[] eqFields;
		private Map<String, Object> filters;
		private boolean batch;

		public static UpdateMessage instance() {
			return new UpdateMessage();
		}

		public UpdateMessage withSkipNullFields(boolean skipNullFields) {
			this.setSkipNullFields(skipNullFields);
			return this;
		}

		public UpdateMessage withExcludeFields(String[] excludeFields) {
			this.setExcludeFields(excludeFields);
			return this;
		}

		public UpdateMessage withUpdateFields(String[] updateFields) {
			this.setUpdateFields(updateFields);
			return this;
		}

		public UpdateMessage withEqFields(String[] eqFields) {
			this.setEqFields(eqFields);
			return this;
		}

		public UpdateMessage withFilters(Map<String, Object> filters) {
			this.setFilters(filters);
			return this;
		}

		public UpdateMessage withBatch(boolean batch) {
			this.setBatch(batch);
			return this;
		}

		public boolean isSkipNullFields() {
			return skipNullFields;
		}

		public void setSkipNullFields(boolean skipNullFields) {
			this.skipNullFields = skipNullFields;
		}

		public String[] getExcludeFields() {
			return excludeFields != null ? Arrays.copyOf(excludeFields, excludeFields.length) : null;
		}

		/**
		 * Copies the array so later changes to the caller's array do not reach this object; a null
		 * argument is ignored and leaves the previous value, so a set array cannot be cleared
		 * through this setter, and the same holds for updateFields and eqFields.
		 */
		public void setExcludeFields(String[] excludeFields) {
			if (excludeFields != null) {
				this.excludeFields = Arrays.copyOf(excludeFields, excludeFields.length);
			}
		}

		public String[] getUpdateFields() {
			return updateFields != null ? Arrays.copyOf(updateFields, updateFields.length) : null;
		}

		public void setUpdateFields(String[] updateFields) {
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

		/**
		 * Unlike the arrays, the filters map is shared with the caller, so changes made to it
		 * after setting show up here.
		 */
		public Map<String, Object> getFilters() {
			return filters;
		}

		public void setFilters(Map<String, Object> filters) {
			this.filters = filters;
		}

		public boolean isBatch() {
			return batch;
		}

		public void setBatch(boolean batch) {
			this.batch = batch;
		}
	}
}
