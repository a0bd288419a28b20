/*
 * Writes business-action and MQ-invoke log records through LogManager. The action overloads funnel
 * into the seven-argument form, and the shorter forms use the entity itself as its own relation.
 * Each record is stamped with the company id from the current session before it is appended.
 */
package com.calvatro.oms.backend.log;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.backend.log.model.LogPO;
import com.calvatro.oms.backend.log.model.MqInvokeLogPO;
import com.calvatro.project.component.log.LogManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.ValidUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志记录助手类
 */
public class LogHelper {
    /**
     * Only static helpers, so no instances are needed.
     */
    private LogHelper() {
    }

    private static final Logger logger = LoggerFactory.getLogger(LogHelper.class);

    public static void logAction(ActionTypeEnum type, String id, String action, String note) {
        logAction(type, id, action, note, null);
    }

    /**
     * Passes type and id as both the relation and the model, so the entry is linked to itself.
     */
    public static void logAction(ActionTypeEnum type, String id, String action, String note, String point) {
        logAction(type, id, type, id, action, note, point);
    }

    public static void logAction(ActionTypeEnum relationType, String relationId,
                                 ActionTypeEnum type, String id, String action, String note, String point) {
        // All checks run before any record is built. note must be non-blank too, so callers of the
        // four-argument form cannot leave it empty.
        ValidUtils.notNull(relationType);
        ValidUtils.notBlank(relationId);
        ValidUtils.notNull(type);
        ValidUtils.notBlank(id);
        ValidUtils.notBlank(action);
        ValidUtils.notBlank(note);

        LogPO log = new LogPO();
        log.prepareSession(point);
        // Stored as the enum name. ActionMessage.test relies on this exact text to build its
        // lookup key.
        log.setModelType(type.toString());
        log.setModelId(id);
        log.setRelationType(relationType.toString());
        log.setRelationId(relationId);
        log.setAction(action);
        log.setNote(note);
        //公司
        log.setCompanyId(SessionHelper.getCompanyId());
        LogManager.append(log);
    }

    public static void logMqInvoke(String topic, String pool, Object requestData, Object responseData, String note) {
        MqInvokeLogPO log = new MqInvokeLogPO();
        log.setTopic(topic);
        log.setPool(pool);
        log.setRequestData(obj2Str(requestData));
        log.setResponseData(obj2Str(responseData));
        log.setNote(note);
        log.setCompanyId(SessionHelper.getCompanyId());
        LogManager.append(log);
    }

    /**
     * Strings pass through unchanged, and anything else is serialised with fastjson, so a Map
     * holding key "a" and value 1 becomes {"a":1}.
     */
    public static String obj2Str(Object object) {
        return object instanceof String ? (String)object : JSON.toJSONString(object);
    }
}
