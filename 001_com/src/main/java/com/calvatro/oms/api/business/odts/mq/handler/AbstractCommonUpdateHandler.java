/*
 * Gives subclasses one parser that turns the updates text of an OdtsMessage into an
 * UpdateParamBuilder, choosing the branch by the JSON shape of that text.
 */
package com.calvatro.oms.api.business.odts.mq.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.project.base.UpdateParamBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * 通用更新消息处理：把消息的 updates 转成更新参数。
 * updates 为 OdtsMessage.UpdateMessage 的 JSON 对象时按其更新字段、匹配字段、是否跳过空值更新；
 * 为字段名数组时只更新这些字段；其余（空、数值等，如订单状态）只跳过空值字段。
 */
public abstract class AbstractCommonUpdateHandler implements OdtsMessageHandler {

    protected UpdateParamBuilder parseUpdate(OdtsMessage message) {
        UpdateParamBuilder builder = new UpdateParamBuilder();
        // Blank text skips parsing and falls through to the last branch; text that is not JSON
        // makes JSON.parse throw to the caller.
        Object updates = StringUtils.isBlank(message.getUpdates()) ? null : JSON.parse(message.getUpdates());
        if (updates instanceof JSONObject) {
            // For example, {"updateFields":["orderStatus"],"eqFields":["orderCode"]} gives a
            // builder that updates orderStatus matched on orderCode, with skipNullFields false
            // because the key is absent.
            OdtsMessage.UpdateMessage update = ((JSONObject) updates).toJavaObject(OdtsMessage.UpdateMessage.class);
            if (update.getUpdateFields() != null) {
                builder.updateFields(update.getUpdateFields());
            }
            if (update.getEqFields() != null) {
                builder.eqFields(update.getEqFields());
            }
            return builder.skipNullFields(update.isSkipNullFields());
        }
        if (updates instanceof JSONArray) {
            // For example, ["a","b"] sets only the update fields; skipNullFields is left at
            // whatever the builder starts with.
            return builder.updateFields(((JSONArray) updates).toJavaList(String.class).toArray(new String[0]));
        }
        return builder.skipNullFields(true);
    }
}
