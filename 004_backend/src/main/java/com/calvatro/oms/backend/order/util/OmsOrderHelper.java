/*
 * Matches rules written as JSON against an object's properties, and picks the after-sales type for
 * a channel return. getFilterResult parses the config into rule objects and turns the target into
 * a JSON object. It then gathers the key values of every rule whose other properties all match.
 * valueMatches and toValues compare everything as trimmed strings and split comma lists, and
 * matchAnyChannels uses toValues in the same way. matchReturnType decides from the statuses of the
 * matched items and whether a return method was given. No state is kept between calls.
 */
package com.calvatro.oms.backend.order.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.model.po.SoItemPO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 订单相关的配置匹配工具
 */
public final class OmsOrderHelper {

    private OmsOrderHelper() {
    }

    /**
     * 按配置过滤出结果：配置为 JSON 数组（或单个 JSON 对象），每一项除 key 外的属性都是匹配条件，
     * 条件值与目标对象同名属性相等（条件值为数组或逗号分隔时，包含即可）时，该项的 key 值计入结果。
     * 例：[{"sysSource":"110001,110003","excludeReturnType":[3,4]}]
     *
     * @param config 配置 JSON，为空时返回空集合
     * @param target 目标对象（按属性名取值）
     * @param key    结果属性名
     * @param type   结果元素类型
     * @return 所有匹配项的 key 值
     */
    public static <T> Set<T> getFilterResult(String config, Object target, String key, Class<T> type) {
        // A LinkedHashSet keeps the results in the order the rules first give them and drops
        // values that several rules repeat.
        Set<T> result = new LinkedHashSet<>();
        if (StringUtils.isBlank(config) || target == null || StringUtils.isBlank(key)) {
            return result;
        }
        Object parsed = JSON.parse(config);
        // A single object becomes a one-rule list. Array elements that are not objects are
        // skipped. Any other parsed value leaves the list empty, so the result is empty.
        List<JSONObject> rules = new ArrayList<>();
        if (parsed instanceof JSONArray) {
            for (Object o : (JSONArray) parsed) {
                if (o instanceof JSONObject) {
                    rules.add((JSONObject) o);
                }
            }
        } else if (parsed instanceof JSONObject) {
            rules.add((JSONObject) parsed);
        }
        JSONObject targetJson = (JSONObject) JSON.toJSON(target);
        for (JSONObject rule : rules) {
            // A rule without the key property adds nothing even if all its conditions match. A
            // rule holding only the key property has no conditions, so it matches any target.
            if (!rule.containsKey(key)) {
                continue;
            }
            boolean matched = true;
            for (Map.Entry<String, Object> condition : rule.entrySet()) {
                if (key.equals(condition.getKey())) {
                    continue;
                }
                Object actual = targetJson == null ? null : targetJson.get(condition.getKey());
                // Example: the condition "110001,110003" against a target sysSource of 110003
                // splits into ["110001","110003"]. The target value becomes the string "110003",
                // so the condition matches.
                if (!valueMatches(condition.getValue(), actual)) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                // The key value also goes through toValues, so "3,4" or [3,4] adds two results.
                // With type Integer.class, TypeUtils turns "3" into 3.
                for (String value : toValues(rule.get(key))) {
                    result.add(TypeUtils.castToJavaBean(value, type));
                }
            }
        }
        return result;
    }

    /**
     * 渠道是否在配置的渠道中（逗号分隔）；配置为空时不匹配
     */
    public static boolean matchAnyChannels(String sysSource, String appChannels) {
        if (StringUtils.isBlank(sysSource) || StringUtils.isBlank(appChannels)) {
            return false;
        }
        // Both sides are trimmed and compared whole. The channel "110003" matches "110001,
        // 110003", while "1100" matches neither entry.
        return toValues(appChannels).contains(sysSource.trim());
    }

    /**
     * 按渠道退货方式和匹配到的订单商品行确定售后类型：
     * 商品行有未发货的为仅退款(未收到货)；否则渠道给了退货方式的为退货退款，没给的为仅退款(已收到货)
     *
     * @param goodsReturnType  渠道退货方式
     * @param channelItemCodes 渠道退货商品编码（对应商品行 thirdMerchantProductCode）
     * @param soItemList       匹配到的订单商品行
     */
    public static Integer matchReturnType(Integer goodsReturnType, Set<String> channelItemCodes, List<SoItemPO> soItemList) {
        // A null list becomes empty. An empty code set keeps every non-null item; otherwise only
        // items whose thirdMerchantProductCode is in the set are kept.
        List<SoItemPO> items = soItemList == null ? new ArrayList<>() : soItemList.stream()
                .filter(Objects::nonNull)
                .filter(i -> CollectionUtils.isEmpty(channelItemCodes) || channelItemCodes.contains(i.getThirdMerchantProductCode()))
                .collect(Collectors.toList());
        // An item with no status counts as undelivered, the same as any status below the DELIVERED
        // code.
        boolean anyUndelivered = items.stream().anyMatch(i -> i.getItemStatus() == null
                || i.getItemStatus() < OrderStatus.DELIVERED.code);
        // No matched items also yields refund-only, the same as an order not yet fully delivered.
        if (items.isEmpty() || anyUndelivered) {
            return ReturnConstant.RETURN_TYPE_RO;
        }
        // Example: all items are delivered and goodsReturnType is 1, so the result is RR. The same
        // order with a null goodsReturnType yields RD.
        return goodsReturnType != null ? ReturnConstant.RETURN_TYPE_RR : ReturnConstant.RETURN_TYPE_RD;
    }

    private static boolean valueMatches(Object expected, Object actual) {
        if (expected == null) {
            // A null condition matches only when the target lacks the property or holds null
            // there.
            return actual == null;
        }
        if (actual == null) {
            return false;
        }
        // Both sides are compared as strings, so a number 110003 and the text "110003" are equal,
        // and true matches "true".
        return toValues(expected).contains(String.valueOf(actual));
    }

    private static List<String> toValues(Object value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // Collections, JSON arrays included, are taken element by element. Any other value becomes
        // a string split on commas, and split drops empty tokens.
        Collection<?> values = value instanceof Collection ? (Collection<?>) value
                : Arrays.asList(StringUtils.split(String.valueOf(value), ','));
        // Null elements, and entries that are empty after trimming, are dropped. For example, "a,,
        // b , " gives ["a","b"].
        return values.stream().filter(Objects::nonNull).map(String::valueOf).map(String::trim)
                .filter(StringUtils::isNotEmpty).collect(Collectors.toList());
    }
}
