/*
 * Keeps paging arguments per key in a shared synchronized map, creating them on first access with
 * page 1 and 10 rows per page.
 */
package com.calvatro.oms.backend.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class PageArgs {

	final static Map<Object, PageArgs> MAP = Collections.synchronizedMap(new LinkedHashMap<Object, PageArgs>() {
		private static final long serialVersionUID = 1L;
		@Override
		protected boolean removeEldestEntry(Map.Entry<Object, PageArgs> eldest) {
			// Checked after each insert: when the map reaches 65536 entries the oldest-inserted
			// one is removed, so at most 65535 remain.
			return size() >= 65536;
		}
	});

	static PageArgs of(Object extender) {
        return MAP.computeIfAbsent(extender, k -> new PageArgs());
    }

	int page = 1, limit = 10;
}
