/*
 * Works out which order operations to show for one order, from a JSON config read through
 * PageInfoManager under the key "FRONT_ORDER_OPERATIONS". getConfig parses that string and keeps
 * the parsed object. It reuses that object until the string's hash code changes.
 * getFrontOrderOperation goes over each top-level key of the config and evaluates the key's
 * "conds" expressions against the order. It sets that key to true when any expression is true. If
 * an expression throws, the error text is stored under the key with an underscore prefix, and the
 * remaining expressions are still tried.
 */
package com.calvatro.oms.api.business.order.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailOperationDTO;
import com.calvatro.oms.backend.util.eval.CondAnalysisUtils;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class FrontOrderOperationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FrontOrderOperationService.class);

    private static final String KEY_CONDS = "conds";

    @Resource
    private PageInfoManager pageInfoManager;

    /**
     * Shared cache used by getConfig: the last parsed config and the hash code of the string it
     * came from. Both are volatile, so a thread on the fast path sees values written by another
     * thread.
     */
    private volatile JSONObject jsonObject;
    private volatile int cacheHash;

    public JSONObject getConfig(boolean cache) {
        String operationString = pageInfoManager.getStringByKey("FRONT_ORDER_OPERATIONS");
        // The cached object is reused only when the caller allows it and the current string hashes
        // to the same value as the one last parsed. An edited config string usually gives a new
        // hash, which forces a reparse.
        if (cache && cacheHash == operationString.hashCode() && jsonObject != null) {
            return jsonObject;
        }
        // Reached on a cache miss or when cache is false. The string is reparsed and both cache
        // fields are replaced.
        synchronized (this) {
            jsonObject = JSONObject.parseObject(operationString);
            cacheHash = operationString.hashCode();
            return jsonObject;
        }
    }

    public OrderDetailOperationDTO getFrontOrderOperation(Object order) {
        JSONObject config = getConfig(true);
        OrderDetailOperationDTO orderDetailOperationDTO = new OrderDetailOperationDTO();
        for (String key : config.keySet()) {
            boolean val = false;
            JSONObject detail = config.getJSONObject(key);
            JSONArray conds = detail.getJSONArray(KEY_CONDS);
            // A key with a missing or empty "conds" array is reported as false without evaluating
            // anything.
            if (conds == null || conds.isEmpty()) {
                orderDetailOperationDTO.put(key, false);
                continue;
            }
            List<String> condList =conds.toJavaList(String.class);
            // Conditions are OR-ed together: the first one that evaluates true sets the flag and
            // ends the loop.
            for (String cond : condList) {
                try {
                    boolean isFinished = CondAnalysisUtils.eval(cond, order);
                    if (isFinished) {
                        val = true;
                        break;
                    }
                }catch (Exception e) {
                    // Stores an error entry beside the result. For example, key "cancel" gets
                    // "_cancel" set to the exception class and message, and "cancel" can still
                    // turn true through a later condition.
                    orderDetailOperationDTO.put("_" + key, e.getClass().getName() + ": " + e.getMessage());
                    LOGGER.error("解析订单按钮配置异常, cond = {}，config = {}", cond, detail, e);
                }
            }
            orderDetailOperationDTO.put(key, val);
        }
        return orderDetailOperationDTO;
    }
}
