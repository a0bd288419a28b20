/*
 * Splits a SKU string into product code and unit, and joins the two back together.
 */
package com.calvatro.oms.backend.util;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class SkuUtils {

    // 前面的数字部分为产品编码，后面以大写字母开头的部分为单位
    private static final Pattern CODE_UNIT = Pattern.compile("(\\d+)([A-Z]+\\w+)");
    
    
    public static void extractSku(String sku, Consumer<String> productCode, Consumer<String> unit) {
    	// The consumers are called only when extraction succeeds.
    	extractSku(sku, (p, u) -> {
    		productCode.accept(p);
    		unit.accept(u);
    	});
    }

	public static void extractSku(String sku, BiConsumer<String, String> productCodeAndUnit) {
		extractSku(sku, (p, u) -> {
			productCodeAndUnit.accept(p, u);
			return null;
		});
	}
	
	/**
	 * The SKU is trimmed first. A non-matching SKU longer than 10 characters is split at index 10.
	 * Blank, null or shorter non-matching input returns null without calling the function.
	 */
	public static <T> T extractSku(String sku, BiFunction<String, String, T> productCodeAndUnit) {
		// 不符合规则且超过10位时，前10位为产品编码，其余为单位
		if (StringUtils.isNotBlank(sku)) {
			sku = sku.trim();
			Matcher m = CODE_UNIT.matcher(sku);
			if (m.matches()) {
				return productCodeAndUnit.apply(m.group(1), m.group(2));
			} else if (sku.length() > 10) {
			    return productCodeAndUnit.apply(sku.substring(0, 10), sku.substring(10));
			}
		}
		return null;
	}
	
	public static String composeSku(String productCode, String unit) {
		return productCode + unit;
	}

}
