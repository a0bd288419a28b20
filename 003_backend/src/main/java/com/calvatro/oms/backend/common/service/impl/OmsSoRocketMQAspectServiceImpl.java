/*
 * Turns business-method calls into RocketMQ messages. omsSoRocketMQSend wraps the arguments and
 * the return value as JSON and can filter on the return value. It then either fills a new message
 * object by reflection from a path template, or sends the first argument as is; the template is
 * passed in or looked up in the static table by message class plus method name. It fills missing
 * order fields from the so table, gates on sysSource through a flag list and per-channel settings,
 * validates, and sends once per configured tag. The other public methods build OrderEventRequest
 * bodies and route them through omqOmsSendMsg. The static template table and Spring context are
 * shared across calls.
 */
package com.calvatro.oms.backend.common.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.oms.backend.common.annotations.OmsSoRocketMQAnnotation;
import com.calvatro.oms.backend.common.aspects.OmsSoRocketMQAspect;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.enums.OmsCommonEnums;
import com.calvatro.oms.backend.common.enums.ReturnStatusEnum;
import com.calvatro.oms.backend.common.model.dto.event.request.OrderEventRequest;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.core.omq.OmsProducer;
import com.calvatro.oms.backend.log.LogHelper;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.DeliveryPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.util.DateUtils;
import com.calvatro.oms.backend.util.ValidationUtils;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 系统给mq组件发消息
 */
@Service
public class OmsSoRocketMQAspectServiceImpl implements OmsSoRocketMQAspectService, ApplicationContextAware {
    /**
     * Logged under the aspect's class, so these lines appear under the OmsSoRocketMQAspect logger
     * name rather than this class.
     */
    private static final Logger logger = LogUtils.getLogger(OmsSoRocketMQAspect.class);
    /**
     * Set by Spring through setApplicationContext and read in omsSoRocketMQSend to fetch the
     * producer bean; a send before injection would fail at that lookup and end in the generic
     * catch.
     */
    private static ApplicationContext context;
    /**
     * Template table: the key is the message class's binary name followed directly by the fully
     * qualified calling method, and the value is JSON text mapping each message field to a source
     * path. It is filled only in the static block below and only read afterwards.
     */
    private static final Map<String, String> mqMessageMappingMap = new HashMap<>();

    @Resource
    private PageInfoManager pageInfoManager;

    @Resource
    private SoMapper soMapper;
    @Resource
    private SoInvoiceMapper soInvoiceMapper;
    @Resource
    private SoReturnMapper soReturnMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    /**
     * Tells getNodeValue which accessor to use on the last path node: jsonArray calls
     * getJSONArray, JSONObject calls getJSONObject, and every other constant reads the raw value
     * with get.
     */
    public enum JsonTypeEnum {
        String, jsonArray, JSONObject, Number, Other
        ;

    }

    static {

        // Paths read "args.N.field" from the N-th wrapped argument or "result.a.b" from the return
        // value. Example: under this key, a first argument {"orderCode":"A1"} and the entry
        // "orderCode":"args.0.orderCode" set the message's orderCode to "A1".
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_ORDER_STATUS_SYNC.getClassName().getName() + "com.calvatro.oms.backend.util.JointStateMachine.ForwardStateDefiner.then", "{\n" +
                "    \"serProdNo\":\"args.0.serProdNo\",\n" +
                "    \"orderStatus\":\"args.0.orderStatus\",\n" +
                "    \"orderCode\":\"args.0.orderCode\",\n" +
                "    \"outOrderCode\":\"args.0.outOrderCode\",\n" +
                "    \"serBizNo\":\"args.0.serBizNo\",\n" +
                "    \"sysSource\":\"args.0.sysSource\"\n" +
                "}");

        // This entry, the one above and the completion-status one all use the same
        // ForwardStateDefiner.then method; only the message class prefix keeps their keys apart,
        // so two topics sharing one message class and one method would overwrite each other here.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC.getClassName().getName() + "com.calvatro.oms.backend.util.JointStateMachine.ForwardStateDefiner.then", "{\r\n" +
                "    \"orderPaymentStatus\":\"args.0.orderPaymentStatus\",\r\n" +
                "    \"serProdNo\":\"args.0.serProdNo\",\r\n" +
                "    \"payAmount\":\"args.0.payAmount\",\r\n" +
                "    \"sysSource\":\"args.0.sysSource\",\r\n" +
                "    \"orderPaymentConfirmDate\":\"args.0.orderPaymentConfirmDate\",\r\n" +
                "    \"orderCode\":\"args.0.orderCode\",\r\n" +
                "    \"outOrderCode\":\"args.0.outOrderCode\",\r\n" +
                "    \"serBizNo\":\"args.0.serBizNo\"\r\n" +
                "}");

        // Besides filling the field, the storeId path is read again in omsSoRocketMQSend to test
        // the channel's excluded stores, so a template without a storeId entry never excludes a
        // store.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getClassName().getName() + "com.calvatro.oms.backend.order.support.flow.impl.preso.ToOrderRxFlow.onFlow", "{\r\n" +
                "   \"storeId\":\"args.0.data.storeId\",\n" +
                "    \"orderCode\":\"args.0.orderCode\",\r\n" +
                "    \"outOrderCode\":\"args.0.outOrderCode\",\r\n" +
                "    \"sysSource\":\"args.0.sysSource\"\r\n" +
                "}");

        // Paths starting with "result" resolve against the JSON of the return value; through
        // omqOmsSendMsg the return value is null, so such paths yield null there.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getClassName().getName() + "com.calvatro.oms.api.business.soa.service.impl.CreateOrderServiceImpl.createOrder",
                "{\"orderCode\":\"result.data.orderCode\",\"outOrderCode\":\"result.data.orderCode\",\"sysSource\":\"args.0.data.sysSource\",\"storeId\":\"args.0.data.storeId\"}");

        // args.1.Boolean reads the second argument after toJsonDO wrapped it as {"Boolean":value};
        // omsSendOrderStatus passes [order, true] for this topic, so when its callMethod matches
        // this key isAgreed becomes true.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_CONFIRM_ORDER_SYNC.getClassName().getName() + "com.calvatro.oms.api.business.soa.service.impl.UpdateOrderServiceImpl.orderPickingCompleted", "{\r\n" +
                "    \"isAgreed\":\"args.1.Boolean\",\r\n" +
                "    \"serProdNo\":\"args.0.serProdNo\",\r\n" +
                "    \"sysSource\":\"args.0.sysSource\",\r\n" +
                "    \"orderCode\":\"args.0.orderCode\",\r\n" +
                "    \"outOrderCode\":\"args.0.outOrderCode\",\r\n" +
                "    \"serBizNo\":\"args.0.serBizNo\"\r\n" +
                "}");

        // Same method as the entry above but a different message class, so both keys coexist; here
        // the order code sits one level deeper, under the argument's data object.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_ORDER_PICKINGSTATUS_SYNC.getClassName().getName() + "com.calvatro.oms.api.business.soa.service.impl.UpdateOrderServiceImpl.orderPickingCompleted", "{\r\n" +
                "    \"orderCode\":\"args.0.data.orderCode\"\r\n" +
                "}");

        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_ORDER_COMPLETESTATUS_SYNC.getClassName().getName() + "com.calvatro.oms.backend.util.JointStateMachine.ForwardStateDefiner.then", "{\r\n" +
                "    \"serProdNo\":\"args.0.serProdNo\",\r\n" +
                "    \"orderCode\":\"args.0.orderCode\",\r\n" +
                "    \"outOrderCode\":\"args.0.outOrderCode\",\r\n" +
                "    \"orderCompleteDate\":\"args.0.orderCompleteDate\",\r\n" +
                "    \"serBizNo\":\"args.0.serBizNo\",\r\n" +
                "    \"sysSource\":\"args.0.sysSource\"\r\n" +
                "}");


        // args.1.String and args.2.String read the second and third arguments, which are plain
        // strings that toJsonDO wraps as {"String":value}.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_DELIVERYSTATUS_SYNC.getClassName().getName() + "com.calvatro.odts.channel.pop.service.impl.PopClientServiceImpl.orderStatusChange", "{\n" +
                "    \"serProdNo\":\"args.0.serProdNo\",\n" +
                "    \"riderPhone\":\"args.0.riderPhone\",\n" +
                "    \"sysSource\":\"args.1.String\",\n" +
                "    \"orderCode\":\"args.2.String\",\n" +
                "    \"logisticsType\":\"args.0.logisticsType\",\n" +
                "    \"serBizNo\":\"args.0.serBizNo\",\n" +
                "    \"riderName\":\"args.0.riderName\",\n" +
                "    \"status\":\"args.0.status\"\n" +
                "}");


        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_CANCEL_DELIVERYORDER_SYNC.getClassName().getName() + "com.calvatro.oms.backend.order.service.impl.LogisticsOrderServiceImpl.cancelLogisticsOrder", "{\n" +
                "    \"mtPeisongId\":\"args.0.mtPeisongId\",\n" +
                "    \"serProdNo\":\"\",\n" +
                "    \"cancelReasonId\":\"\",\n" +
                "    \"sysSource\":\"\",\n" +
                "    \"orderCode\":\"args.0.orderCode\",\n" +
                "    \"outOrderCode\":\"\",\n" +
                "    \"cancelReason\":\"args.0.cancelReason\",\n" +
                "    \"serBizNo\":\"\"\n" +
                "}");

        // omsSendMsgRefundmentComplete builds this message type itself; when its callMethod equals
        // this key, the template copies the fields from that request at args.0, otherwise the
        // request is sent unchanged.
        mqMessageMappingMap.put(OmqTopicSceneEnum.OMQ_OMS_REFUND_COMPLETESTATUS_SYNC.getClassName().getName() + "com.calvatro.oms.backend.order.service.impl.SoReturnServiceImpl.refundCallbackWithTx",
                "{\n" +
                        "    \"returnCode\":\"args.0.returnCode\",\n" +
                        "    \"serProdNo\":\"args.0.serProdNo\",\n" +
                        "    \"refundmentTime\":\"args.0.refundmentTime\",\n" +
                        "    \"amount\":\"args.0.amount\",\n" +
                        "    \"voucher\":\"args.0.voucher\",\n" +
                        "    \"sysSource\":\"args.0.sysSource\",\n" +
                        "    \"refundmentCode\":\"args.0.refundmentCode\",\n" +
                        "    \"orderCode\":\"args.0.orderCode\",\n" +
                        "    \"outOrderCode\":\"args.0.outOrderCode\",\n" +
                        "    \"serBizNo\":\"args.0.serBizNo\"\n" +
                        "}");


    }

    /**
     * Collects the declared fields of the class and of each superclass up to Object, subclass
     * fields first; static fields are included, and a field redeclared in a subclass appears once
     * per declaring class.
     */
    private static List<Field> getALLfields(Class<?> mqClassName) {
        List<Field> fieldList = new ArrayList<>();
        while (mqClassName != null) {
            fieldList.addAll(new ArrayList(Arrays.asList(mqClassName.getDeclaredFields())));
            mqClassName = mqClassName.getSuperclass();
        }
        return fieldList;
    }

    /**
     * Returns nothing and reports problems only through logs. The order of steps matters: the
     * template is chosen before parsing, the result filter runs before any object is built,
     * enrichment from the so table runs before the sysSource gate, and validation sees the
     * enriched body. Every early return sends nothing. A null objList fails in the first loop and
     * ends in the generic catch.
     */
    @Override
    public void omsSoRocketMQSend(OmsSoRocketMQAnnotationEntity omsSoRocketMQAnnotationEntity, List<Object> objList, Object result, String methodName) {
        try {
            logger.info("OmsSoRocketMQAspect.omsSoRocketMQSend()dbresult：{}", (JsonUtils.objectToJsonString(result)));
            logger.info("OmsSoRocketMQAspect.omsSoRocketMQSend()，method：{}", methodName);
            // One entry per argument, in order, so N in "args.N" is the N-th argument; null
            // arguments become null entries.
            List<JSONObject> argsJson = new ArrayList<>();
            for (Object object : objList) {
                JSONObject jSONObject = toJsonDO(object);
                argsJson.add(jSONObject);
            }

            // A template is looked up only when none was given and the first argument is not an
            // event-request type. Example: an OrderEventRequest.OrderSync first argument keeps the
            // template null, so that object is later sent as is; an SoPO first argument triggers
            // the table lookup with the topic's message class name plus methodName.
            if (omsSoRocketMQAnnotationEntity.getMqMessageMapping() == null && (objList == null || objList.size() <= 0 || !objList.get(0).getClass().getName().contains("com.calvatro.oms.backend.common.model.dto.event.request"))) {
                omsSoRocketMQAnnotationEntity.setMqMessageMapping(mqMessageMappingMap.get(omsSoRocketMQAnnotationEntity.getTopic().getClassName().getName() + methodName));
            }

            // The expression is JSON text with optional key, operator and value, applied only when
            // it is non-empty and the return value is non-null. Only "==" or a missing operator
            // can skip the send; any other operator lets the message through.
            String resultExpression = omsSoRocketMQAnnotationEntity.getResultExpression();
            JSONObject resultJson = toJsonDO(result);
            //返回值表达式限制
            if (resultExpression != null && !resultExpression.equals("") && resultJson != null) {
                JSONObject resultExpressionJson = JSONObject.parseObject(resultExpression);
                String resultExpressionJsonKey = resultExpressionJson.getString("key");
                String resultExpressionJsonoperator = resultExpressionJson.getString("operator");
                Object resultExpressionJsonValue = resultExpressionJson.get("value");
                if (resultExpressionJsonKey == null) {
                    // Without a key the raw return value, not its JSON form, is compared with
                    // value; a method returning true passes {"operator":"==","value":true} and is
                    // skipped, with a LogHelper entry, when it returns false.
                    if (resultExpressionJsonoperator != null && resultExpressionJsonoperator.equals("==")) {
                        // "==" compares values, not object references.
                        if (!Objects.equals(result, resultExpressionJsonValue)) {
                            LogHelper.logMqInvoke(omsSoRocketMQAnnotationEntity.getTopic().getTopic(), "oms", org.springframework.util.CollectionUtils.isEmpty(objList) ? null : JSONObject.toJSONString(objList), Objects.isNull(result) ? null : JSONObject.toJSONString(result), methodName + ":配置的映射值与业务方法返回值不相等,跳过!");
                            return;
                        }
                    } else if (resultExpressionJsonoperator == null) {
                        // equals is type-sensitive in this branch and the "==" one alike, so a
                        // Long result of 1 does not match a value of 1 that fastjson parsed as an
                        // Integer.
                        if (!result.equals(resultExpressionJsonValue)) {
                            LogHelper.logMqInvoke(omsSoRocketMQAnnotationEntity.getTopic().getTopic(), "oms", org.springframework.util.CollectionUtils.isEmpty(objList) ? null : JSONObject.toJSONString(objList), Objects.isNull(result) ? null : JSONObject.toJSONString(result), methodName + ":配置的映射值与业务方法返回值不相等,跳过!");
                            return;
                        }
                    }
                } else {
                    // With a key, the comparison uses that top-level property of the result's
                    // JSON, e.g. {"key":"success","operator":"==","value":true} sends only when
                    // result.success is true; the key is not split on dots.
                    if (resultExpressionJsonoperator != null && resultExpressionJsonoperator.equals("==")) {
                        if (!Objects.equals(resultJson.get(resultExpressionJsonKey), resultExpressionJsonValue)) {
                            LogHelper.logMqInvoke(omsSoRocketMQAnnotationEntity.getTopic().getTopic(), "oms", org.springframework.util.CollectionUtils.isEmpty(objList) ? null : JSONObject.toJSONString(objList), Objects.isNull(result) ? null : JSONObject.toJSONString(result), methodName + ":配置的映射值与业务方法返回值不相等,跳过!");
                            return;
                        }
                    } else if (resultExpressionJsonoperator == null) {
                        if (!resultJson.get(resultExpressionJsonKey).equals(resultExpressionJsonValue)) {
                            LogHelper.logMqInvoke(omsSoRocketMQAnnotationEntity.getTopic().getTopic(), "oms", org.springframework.util.CollectionUtils.isEmpty(objList) ? null : JSONObject.toJSONString(objList), Objects.isNull(result) ? null : JSONObject.toJSONString(result), methodName + ":配置的映射值与业务方法返回值不相等,跳过!");
                            return;
                        }

                    }
                }
            }

            // From here the body is built: a template fills a fresh instance of the topic's
            // message class; otherwise the first argument itself becomes the body.
            Class<?> mqClassName = omsSoRocketMQAnnotationEntity.getTopic().getClassName();
            String mqMessageMappingStr = omsSoRocketMQAnnotationEntity.getMqMessageMapping();
            JSONObject mqMessageMappingJson = JSONObject.parseObject(mqMessageMappingStr);
            // The message class needs an accessible no-argument constructor; the instance is
            // created even when it is then replaced by the first argument, so a failing
            // constructor stops the send in both cases.
            Object reflectObject = mqClassName.newInstance();
            // Pass-through needs a non-empty objList; the argument's type is not compared with the
            // topic's message class here, only later through the validation parse.
            if (omsSoRocketMQAnnotationEntity.getMqMessageMapping() == null) {
                reflectObject = objList.get(0);
            } else {
                reflectObjectDo(reflectObject, mqClassName, mqMessageMappingJson, argsJson, resultJson, argsJson);
            }
            Map<String, String> properties = null;

            // From here the body is handled as JSON: enrichment edits this JSONObject, and it, not
            // reflectObject, is what gets validated and sent.
            JSONObject reflectObjectJson = (JSONObject) JSONObject.toJSON(reflectObject);
            logger.info("OmsSoRocketMQAspect.omsSoRocketMQSend() messageBody:{}", JSON.toJSONString(reflectObject));
            // The producer bean is resolved by name for every call and kept in a local variable.
            // Each topic can therefore use its own producer.
            OmsProducer producer = (OmsProducer) context.getBean(omsSoRocketMQAnnotationEntity.getTopic().getProduserName());
            // orderCode decides both the queue selector and whether enrichment can run; without it
            // properties stays null and the body's own sysSource decides the rest.
            String orderCode = reflectObjectJson.getString("orderCode");
            String sysSource = reflectObjectJson.getString("sysSource");
            if (reflectObjectJson != null && orderCode != null) {
                properties = new HashMap<String, String>();
                // The producer receives the order code under queueSelectorId, so all messages of
                // one order carry the same selector value.
                properties.put("queueSelectorId", orderCode);
                // If any of the five order fields is blank (storeId: null), all five are
                // overwritten from the first so row with this orderCode, including those already
                // set. Example: a body with orderCode "A1", sysSource "X" and no storeId takes
                // sysSource, outOrderCode, serProdNo, serBizNo and storeId from A1's row. With no
                // row the body stays as it was.
                if (StringUtils.isBlank(sysSource) || StringUtils.isBlank(reflectObjectJson.getString("outOrderCode")) || StringUtils.isBlank(reflectObjectJson.getString("serProdNo")) || StringUtils.isBlank(reflectObjectJson.getString("serBizNo")) || Objects.isNull(reflectObjectJson.getLong("storeId"))) {
                    List<SoPO> soPOs = soMapper.list(new Q("sysSource", "storeId","outOrderCode", "serProdNo", "serBizNo").eq("orderCode", orderCode));
                    if (soPOs != null && soPOs.size() > 0) {
                        sysSource = soPOs.get(0).getSysSource();
                        reflectObjectJson.put("sysSource", sysSource);
                        reflectObjectJson.put("outOrderCode", soPOs.get(0).getOutOrderCode());
                        reflectObjectJson.put("serProdNo", soPOs.get(0).getSerProdNo());
                        reflectObjectJson.put("serBizNo", soPOs.get(0).getSerBizNo());
                        reflectObjectJson.put("storeId", soPOs.get(0).getStoreId());
                    }
                }
            }

            // No channel means no send and no log entry.
            if (sysSource == null) {
                return;
            }

            // The topic and scene select a static List<String> constant on InitializedSoConstant (filled from the channel dictionary). For
            // example, topic "T" with scene "S" reads InitializedSoConstant.T_S_FLAG. A missing constant
            // throws NoSuchFieldException, which the generic catch logs.
            String flagField = omsSoRocketMQAnnotationEntity.getTopic().getTopic() + "_" + omsSoRocketMQAnnotationEntity.getTopic().getScene() + "_FLAG";
            Class<?> clazz = Class.forName("com.calvatro.oms.backend.order.constants.InitializedSoConstant");
            // The field is static, so the argument passed to get is ignored; a value that is not a
            // List fails the cast and ends in the generic catch.
            List<String> flags = (List<String>) clazz.getField(flagField).get(clazz);

            // Only channels listed for this topic and scene go on; others return silently.
            if (!flags.contains(sysSource)) {
                return;
            }

            // Parsing the enriched JSON back into the message class lets bean validation see the
            // filled-in fields; validObj is used for nothing else.
            Object validObj = JSONObject.parseObject(reflectObjectJson.toJSONString(), mqClassName);
            Set<ConstraintViolation<Object>> constraintViolationSet = ValidationUtils.validate(validObj, true);
            if (CollectionUtils.isEmpty(constraintViolationSet)) {
                // The settings key joins topic, scene and channel, e.g. topic "T", scene "S" and
                // sysSource "X" give "T_S_X", looked up with "oms" as the first argument.
                String key = omsSoRocketMQAnnotationEntity.getTopic().getTopic() + "_" + omsSoRocketMQAnnotationEntity.getTopic().getScene() + "_" + sysSource;
                String sysSourcePageInfoStr = pageInfoManager.getStringByKey("oms", key);
                // A channel without settings gets no message even though it passed the flag list.
                if (sysSourcePageInfoStr != null) {
                    JSONObject sysSourcePageInfoJson = JSONObject.parseObject(sysSourcePageInfoStr);
                    // The store tested against the exclude list comes from the template's storeId
                    // path applied to the original arguments and result, not from the enriched
                    // body; with no template or no storeId entry nothing is excluded. The value is
                    // cast, so it must be a Long or null.
                    String storeIdPath = Objects.nonNull(mqMessageMappingJson) ? mqMessageMappingJson.getString("storeId") : null;
                    Long storeId = null;
                    if (storeIdPath != null) {
                        storeId = (Long) getNodeValue(argsJson, storeIdPath, resultJson);
                    }
                    // tags is a comma-separated list in the settings JSON; the loop below sends
                    // one copy of the body per entry.
                    String[] tags = (sysSourcePageInfoJson.getString("tags") == null ? "" : sysSourcePageInfoJson.getString("tags")).split(",");
                    // The exclude list sits at excludes.storeIds in the settings, also
                    // comma-separated, and is read with the path reader that treats every node as
                    // a key.
                    String[] excludes = (getNodeValue("excludes.storeIds", sysSourcePageInfoJson) == null ? "" : (String) getNodeValue("excludes.storeIds", sysSourcePageInfoJson)).split(",");
                    boolean isExcludes = false;
                    // Example: storeIds "101,205" and store 205 give "205", which is in the list,
                    // so nothing is sent; store 20 matches nothing, since whole entries are
                    // compared. Entries are not trimmed, so "101, 205" would not match 205.
                    if (storeId != null && excludes != null) {
                        List<String> excludesList = Arrays.asList(excludes);
                        boolean isName = excludesList.contains(String.valueOf(storeId));
                        if (isName) {
                            isExcludes = true;
                        }
                    }

                    if (!isExcludes) {
                        // Each tag is a separate send with its own message id, which is only
                        // logged; an exception in one send skips the remaining tags through the
                        // generic catch.
                        for (String tag : tags) {
                            String msgId = producer.sendMessage(reflectObjectJson, properties, tag, ProtocolType.JSON);
                            logger.info("【omq-oms】发送消息,消息体:{},tags:{},消息id:{}", JSONObject.toJSONString(reflectObjectJson), tag, msgId);
                        }
                        return;
                    }
                }
                // Reached when settings are missing or the store is excluded; both end without a
                // log entry.
                return;
            }

            // 校验未通过，记录日志后不发送
            String msg = constraintViolationSet.stream().findFirst().get().getMessage();
            // Only the first violation in the set's iteration order is reported, and the body is
            // logged from reflectObject, the object before enrichment.
            logger.info("【topic:{}】【消息体：{}】【消息体参数校验不通过】原因：{}", omsSoRocketMQAnnotationEntity.getTopic(), JSONObject.toJSONString(reflectObject), msg);
            LogHelper.logMqInvoke(omsSoRocketMQAnnotationEntity.getTopic().getTopic(), "oms", JSONObject.toJSONString(reflectObject), msg, "body体参数校验不通过");
            return;

        } catch (IllegalArgumentException | IllegalAccessException e) {
            // Field.set throws these when a template path yields a value whose type does not fit
            // the target field, e.g. a number for a String field; they are only logged, without
            // the LogHelper record that the generic catch writes.
            logger.error("OmsSoRocketMQAspect.omsSoRocketMQSend():method：{},{},详细错误信息：{}", methodName, "OmsSoRocketMQAnnotation.mqMessageMapping 类型不匹配", ExceptionUtils.getFullStackTrace(e));
            return;
        } catch (InstantiationException e) {
            // Raised by the newInstance calls here and in reflectObjectDo for classes that cannot
            // be instantiated; also only logged.
            logger.error("OmsSoRocketMQAspect.omsSoRocketMQSend():method：{} 实例化异常,详细错误信息：{}", methodName, ExceptionUtils.getFullStackTrace(e));
            return;
        } catch (Exception e) {
            // Anything else, such as a missing flag constant, a producer bean that is not found or
            // a failed cast, is logged and also recorded through LogHelper with the arguments and
            // result.
            logger.error("OmsSoRocketMQAspect.omsSoRocketMQSend():method：{},详细错误信息：{}", methodName, ExceptionUtils.getFullStackTrace(e));
            LogHelper.logMqInvoke(omsSoRocketMQAnnotationEntity.getTopic().getTopic(), "oms", org.springframework.util.CollectionUtils.isEmpty(objList) ? null : JSONObject.toJSONString(objList), Objects.isNull(result) ? null : JSONObject.toJSONString(result), methodName + ":" + ExceptionUtils.getFullStackTrace(e));
            return;
        }
    }

    /**
     * Makes every argument addressable by path: scalar wrappers become one-key objects named after
     * their type, and anything else is converted by fastjson and must come out as a JSON object.
     * Null stays null.
     */
    private static JSONObject toJsonDO(Object object) {
        if (object == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();

        // Example: the String "X1" becomes {"String":"X1"} and true becomes {"Boolean":true},
        // which is how template paths such as args.1.Boolean resolve. Types not listed here, such
        // as Float, take the generic conversion below.
        if (String.class.isAssignableFrom(object.getClass())) {
            jSONObject = new JSONObject();
            jSONObject.put("String", object);
        } else if (Integer.class.isAssignableFrom(object.getClass())) {
            jSONObject = new JSONObject();
            jSONObject.put("Integer", object);
        } else if (Long.class.isAssignableFrom(object.getClass())) {
            jSONObject = new JSONObject();
            jSONObject.put("Long", object);

        } else if (Character.class.isAssignableFrom(object.getClass())) {
            jSONObject = new JSONObject();
            jSONObject.put("Character", object);

        } else if (Double.class.isAssignableFrom(object.getClass())) {
            jSONObject = new JSONObject();
            jSONObject.put("Double", object);

        } else if (Boolean.class.isAssignableFrom(object.getClass())) {
            jSONObject = new JSONObject();
            jSONObject.put("Boolean", object);
        } else {
            // A List or array converts to a JSONArray rather than a JSONObject, so arguments
            // reaching this line must be bean- or map-like.
            jSONObject = (JSONObject) JSONObject.toJSON(object);

        }
        return jSONObject;
    }

    /**
     * Resolves a dotted path. A path beginning with "args" selects the argument numbered by the
     * second node; any other first node only marks the result, and the walk starts at resultJson.
     * Inner nodes step through objects, or through "name[i]" array elements via getObj; the last
     * node is read with the accessor jsonTypeEnum selects. Example: "result.data.orderCode" reads
     * resultJson.data.orderCode. Synchronized on this bean, so calls run one at a time.
     */
    synchronized private Object getNodeValue(List<JSONObject> args, String jsonPath, JSONObject resultJson, JsonTypeEnum jsonTypeEnum) throws Exception {
        String[] nodes = jsonPath.split("\\.");
        int forStart = 1;
        String result = String.valueOf(nodes[0]);
        JSONObject obj = resultJson;
        // The second node must be a number within the argument list, otherwise Integer.valueOf or
        // args.get throws; e.g. "args.3.x" with two arguments fails with
        // IndexOutOfBoundsException.
        if (result.equals("args")) {
            Integer nodesArg = Integer.valueOf(nodes[1]);
            obj = args.get(nodesArg);
            forStart = 2;
        }

        // A path that names only the root, such as "args.0" or "result", returns that whole
        // argument or result.
        if (nodes.length == forStart) {
            return obj;
        }
        for (int i = forStart; i < nodes.length; i++) {
            // Once a step yields null the remaining iterations do nothing and the method returns
            // null, so absent data leaves the field unset instead of failing.
            if (obj != null) {
                if (i + 1 == nodes.length) {
                    if (JsonTypeEnum.jsonArray.equals(jsonTypeEnum)) {
                        return obj.getJSONArray(nodes[i]);
                    } else if (JsonTypeEnum.JSONObject.equals(jsonTypeEnum)) {
                        return obj.getJSONObject(nodes[i]);
                    } else {
                        return obj.get(nodes[i]);
                    }
                }
                obj = getObj(obj, nodes[i]);
            }
        }
        return null;
    }

    /**
     * Form used for scalar fields: the last node is read with get, keeping whatever type fastjson
     * holds there.
     */
    synchronized private Object getNodeValue(List<JSONObject> args, String jsonPath, JSONObject resultJson) throws Exception {
        return getNodeValue(args, jsonPath, resultJson, JsonTypeEnum.Other);
    }

    /**
     * Last node read with getJSONArray; reflectObjectDo uses it for list sources and joined
     * records.
     */
    synchronized private JSONArray getNodeValueJSONArray(List<JSONObject> args, String jsonPath, JSONObject resultJson) throws Exception {
        JSONArray jSONArray = (JSONArray) getNodeValue(args, jsonPath, resultJson, JsonTypeEnum.jsonArray);
        return jSONArray;
    }

    /**
     * Last node read with getJSONObject; reflectObjectDo uses it for nested objects and related
     * single records.
     */
    synchronized private JSONObject getNodeValueJSONObject(List<JSONObject> args, String jsonPath, JSONObject resultJson) throws Exception {
        JSONObject jSONObject = (JSONObject) getNodeValue(args, jsonPath, resultJson, JsonTypeEnum.JSONObject);
        return jSONObject;
    }

    /**
     * Walks a path through one JSON object, treating every node, the first included, as a key.
     * Example: "excludes.storeIds" reads settings.excludes.storeIds. Returns null when a step is
     * missing.
     */
    private Object getNodeValue(String jsonPath, JSONObject resultJson) {
        String[] nodes = jsonPath.split("\\.");
        for (int i = 0; i < nodes.length; i++) {
            if (resultJson != null) {
                if (i + 1 == nodes.length) {
                    return resultJson.get(nodes[i]);
                }
                resultJson = getObj(resultJson, nodes[i]);
            }
        }
        return null;
    }


    /**
     * Steps one level down: a node like "items[2]" selects element 2 of the array items, and a
     * plain node selects a child object.
     */
    private JSONObject getObj(JSONObject obj, String node) {
        if (node.contains("[")) {
            JSONArray arr = obj.getJSONArray(node.substring(0, node.indexOf("[")));
            for (int i = 0; i < arr.size(); i++) {
                // The index text is the part between the brackets, and each position is compared
                // to it as a string. Example: "items[1]" yields "1", matched at i = 1; an index
                // past the end, or one written "01", matches nothing and null is returned.
                if ((i + "").equals(node.substring(node.indexOf("["), node.indexOf("]")).replace("[", ""))) {
                    return arr.getJSONObject(i);
                }
            }
            return null;
        }
        return obj.getJSONObject(node);
    }

    /**
     * Called by Spring while creating the bean because the class implements
     * ApplicationContextAware; stored in a static field, so every instance shares it.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        OmsSoRocketMQAspectServiceImpl.context = applicationContext;
    }


    /**
     * Fills reflectObject field by field from the template. By declared type a field is a nested
     * event-request object, a generic List built with one element per source element, or a value
     * copied from a path. Nested and list templates sit under the field name plus "{}" and are
     * applied recursively, with the chosen source object as args.0 and the current args passed
     * down as argsP. Fields the template does not name keep their defaults.
     */
    public void reflectObjectDo(Object reflectObject, Class<?> className, JSONObject mqMessageMappingJson, List<JSONObject> args, JSONObject resultJson, List<JSONObject> argsP) throws Exception {

        List<Field> fields = getALLfields(className);
        for (Field curField : fields) {

            Type t = curField.getGenericType();
            // Only a non-generic type whose name contains the event-request package counts as
            // nested, e.g. a field typed as a nested class of OrderEventRequest; List fields fail
            // the instanceof Class test and go to the next branch.
            if (t instanceof Class && t.getTypeName().contains("com.calvatro.oms.backend.common.model.dto.event.request")) {
                String valuePath = mqMessageMappingJson.getString(curField.getName());
                if (valuePath != null) {
                    JSONObject valueFieldJSONObject = getNodeValueJSONObject(args, valuePath, resultJson);
                    if (valueFieldJSONObject != null) {
                        List<JSONObject> argsC = new ArrayList<>();
                        argsC.add(valueFieldJSONObject);

                        // Example: {"detail":"args.0.detail","detail{}":{"code":"args.0.code"}}
                        // sets detail to a new instance whose code is read from the object at
                        // args.0.detail. The "{}" entry is needed whenever the path resolves.
                        JSONObject mqMessageMappingJsonC = mqMessageMappingJson.getJSONObject(curField.getName() + "{}");
                        Class<?> classChildren = Class.forName(t.getTypeName());
                        Object ObjectChildren = classChildren.newInstance();
                        // The child template sees only the resolved object, as args.0, and
                        // receives the caller's args as its argsP.
                        reflectObjectDo(ObjectChildren, classChildren, mqMessageMappingJsonC, argsC, resultJson, args);

                        curField.setAccessible(true);
                        curField.getType();
                        // The field is written only when the source object exists; otherwise it
                        // keeps its default.
                        curField.set(reflectObject, ObjectChildren);
                    }
                }
            } else if (curField.getType().equals(List.class)) {

                // Raw List fields are skipped; the element type must be a concrete class, since it
                // is cast from the first type argument and instantiated once per element.
                Type genericType = curField.getGenericType();
                //获取字段的泛型  
                if (null == genericType || !(genericType instanceof ParameterizedType)) {
                    continue;
                }
                ParameterizedType pt = (ParameterizedType) genericType;
                Class<?> actualTypeArgument = (Class) pt.getActualTypeArguments()[0];           //得到泛型里的class类型对象。

                // Example:
                // "items":[{"arg":"args.0.items","relation":"id"},{"arg":"args.1.lines","type":"list","relation":"itemId","isP":false}]
                // with "items{}":{...}. Entry 0 names the source array and its join key; later
                // entries add related data to each element's argument list. Both the array and the
                // "{}" template must be present, or the field is left alone.
                JSONArray valuePathJSONArray = mqMessageMappingJson.getJSONArray(curField.getName());
                JSONObject mqMessageMappingJsonC = mqMessageMappingJson.getJSONObject(curField.getName() + "{}");
                if (valuePathJSONArray != null && mqMessageMappingJsonC != null) {
                    // One message element is built per source element, in source order; an empty
                    // source array yields an empty list.
                    JSONArray valueFieldJSONArray = getNodeValueJSONArray(args, valuePathJSONArray.getJSONObject(0).getString("arg"), resultJson);
                    if (valueFieldJSONArray != null) {
                        List<Object> curEleList = new ArrayList<>();
                        for (int i = 0; i < valueFieldJSONArray.size(); i++) {
                            Object actualType = actualTypeArgument.newInstance();
                            List<JSONObject> argsC = new ArrayList<>();
                            argsC.add(valueFieldJSONArray.getJSONObject(i));

                            // Every extra entry must carry isP and type, since isP is unboxed and
                            // type is compared directly.
                            for (int j = 1; j < valuePathJSONArray.size(); j++) {
                                JSONObject cvaluePathJSONArray = valuePathJSONArray.getJSONObject(j);
                                Boolean isP = cvaluePathJSONArray.getBoolean("isP");
                                List<JSONObject> argsDo = args;
                                // With isP true the entry's path resolves against argsP, the
                                // parent's arguments, instead of the current ones.
                                if (isP) {
                                    argsDo = argsP;
                                }
                                String type = cvaluePathJSONArray.getString("type");


                                // Joins related records: each record of the named array whose
                                // relation value equals the source element's entry-0 relation
                                // value is appended. Example: source element {"id":7} and lines
                                // with itemId 7, 8, 7 append the first and third line as args.1
                                // and args.2. The count varies per element, so later entries shift
                                // position.
                                if (type.equals("list")) {  //1对多关系
                                    JSONArray valueFieldJSONArrayC = getNodeValueJSONArray(argsDo, valuePathJSONArray.getJSONObject(j).getString("arg"), resultJson);
                                    for (int k = 0; k < valueFieldJSONArrayC.size(); k++) {
                                        if (valueFieldJSONArrayC.getJSONObject(k).get(cvaluePathJSONArray.getString("relation")).equals(valueFieldJSONArray.getJSONObject(i).get(valuePathJSONArray.getJSONObject(0).getString("relation")))) {
                                            argsC.add(valueFieldJSONArrayC.getJSONObject(k));
                                        }
                                    }
                                } else {
                                    // Any other type appends one object from the path, possibly
                                    // null, at the next argument position.
                                    JSONObject valueFieldJSONObject = getNodeValueJSONObject(argsDo, valuePathJSONArray.getJSONObject(j).getString("arg"), resultJson);
                                    argsC.add(valueFieldJSONObject);
                                }
                            }
                            // The child template sees argsC, the caller's args become its argsP,
                            // and the built element joins the list in source order.
                            reflectObjectDo(actualType, actualTypeArgument, mqMessageMappingJsonC, argsC, resultJson, args);
                            curEleList.add(actualType);
                        }
                        curField.setAccessible(true);
                        curField.getType();
                        curField.set(reflectObject, curEleList);
                    }
                }
            } else {
                // The value at the path is stored as it is, so its runtime type must fit the
                // field, except that a Date is turned into text first.
                String valuePath = mqMessageMappingJson.getString(curField.getName());
                if (valuePath != null) {

                    Object valueField = getNodeValue(args, valuePath, resultJson);
                    curField.setAccessible(true);
                    curField.getType();
                    // A Date source value is stored as the text from DateUtils.time2Str, so the
                    // target field must be a String.
                    if (valueField instanceof Date) {
                        DateUtils.time2Str((Date) valueField);
                        curField.set(reflectObject, DateUtils.time2Str((Date) valueField));
                    } else {
                        curField.set(reflectObject, valueField);
                    }
                }
            }
        }


    }


    /**
     * Writes into reflectMappingTemplate a starter template for className in the key shape
     * reflectObjectDo reads: each field maps to "args.0.<field>", and nested or list fields also
     * get a "<field>{}" sub-template built recursively from their type. For list fields the value
     * is a plain path string, whereas reflectObjectDo reads that entry as an array of specs.
     */
    public void reflectMappingTemplate(Class<?> className, Map<String, Object> reflectMappingTemplate) throws Exception {

        List<Field> fields = getALLfields(className);
        for (Field curField : fields) {

            Type t = curField.getGenericType();
            if (t instanceof Class && t.getTypeName().contains("com.calvatro.oms.backend.common.model.dto.event.request")) {
                Class<?> classChildren = Class.forName(t.getTypeName());
                Map<String, Object> reflectMappingTemplateC = new HashMap<>();
                // Sub-template paths again start at args.0, matching reflectObjectDo, which hands
                // a child its own object as the only argument.
                reflectMappingTemplate(classChildren, reflectMappingTemplateC);
                reflectMappingTemplate.put(curField.getName(), "args.0." + curField.getName());
                reflectMappingTemplate.put(curField.getName() + "{}", reflectMappingTemplateC);

            } else if (curField.getType().equals(List.class)) {

                Type genericType = curField.getGenericType();
                //获取字段的泛型  
                if (null == genericType || !(genericType instanceof ParameterizedType)) {
                    continue;
                }
                ParameterizedType pt = (ParameterizedType) genericType;
                Class<?> actualTypeArgument = (Class) pt.getActualTypeArguments()[0];           //得到泛型里的class类型对象。
                Map<String, Object> reflectMappingTemplateC = new HashMap<>();
                // The element class comes from the first type argument and is expanded the same
                // way.
                reflectMappingTemplate(actualTypeArgument, reflectMappingTemplateC);

                reflectMappingTemplate.put(curField.getName(), "args.0." + curField.getName());
                reflectMappingTemplate.put(curField.getName() + "{}", reflectMappingTemplateC);

            } else {
                // Prints each plain field name to standard output while the template is built.
                System.out.println(curField.getName());
                reflectMappingTemplate.put(curField.getName(), "args.0." + curField.getName());

            }
        }


    }

    /**
     * Sends a prepared body for a topic: the template comes from the static table by message class
     * plus callMethod, and the return value is null, so no result filter runs and result paths
     * yield null. When no template exists and the first object is an event request, it is sent as
     * is.
     */
    @Override
    public void omqOmsSendMsg(OmqTopicSceneEnum omqTopicSceneEnum, List<Object> objList, String callMethod) {
        try {
            OmsSoRocketMQAnnotationEntity omsSoRocketMQAnnotationEntity = new OmsSoRocketMQAnnotationEntity();
            omsSoRocketMQAnnotationEntity.setMqMessageMapping(mqMessageMappingMap.get(omqTopicSceneEnum.getClassName().getName() + callMethod));
            omsSoRocketMQAnnotationEntity.setTopic(omqTopicSceneEnum);
            // omsSoRocketMQSend catches Exception itself, so the catch here mostly sees failures
            // from building the entity above.
            omsSoRocketMQSend(omsSoRocketMQAnnotationEntity, objList, null, callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omqOmsSendMsg发送消息,类型:{},异常:{}", omqTopicSceneEnum.getDesc(), ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(Objects.nonNull(omqTopicSceneEnum) ? omqTopicSceneEnum.getTopic() : null,
                    "oms", org.springframework.util.CollectionUtils.isEmpty(objList) ? null : JSONObject.toJSONString(objList),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }

    }

    /**
     * 按退货单构造售后单状态消息并发送
     *
     * @param returnId
     */
    @Override
    public void omsSendMsgAfterSaleStatus(Long returnId, String callMethod) {
        // Builds the after-sale status message from the return row and its order; a null returnId
        // is logged and ignored.
        if (Objects.isNull(returnId)) {
            logger.error("oms发送消息,类型:{},没有工单Id:{}", OmqTopicSceneEnum.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC.getDesc(), returnId);
            return;
        }
        // These lookups run before the try, so an exception from them, such as no return row for
        // the id, propagates to the caller instead of being logged.
        SoReturnPO soReturn = soReturnMapper.getForEntity(new EQ(SoReturnPO.class).eq("id", returnId));
        SoPO so = soMapper.get(new EQ(SoPO.class).eq("orderCode", soReturn.getOrderCode()).eq("isDeleted", 0));
        OrderEventRequest.AfterSaleOrderStatusSync request = null;
        try {
            request = new OrderEventRequest.AfterSaleOrderStatusSync();
            request.setOrderCode(Objects.nonNull(so) ? so.getOrderCode() : null);
            request.setOutReturnCode(Objects.nonNull(soReturn) ? soReturn.getOutReturnCode() : null);
            request.setReturnStatus(Objects.nonNull(soReturn) ? soReturn.getReturnStatus() : null);
            request.setAuditReason(Objects.nonNull(soReturn) ? soReturn.getAuditReason() : null);
            request.setOrderRefuseReason(Objects.nonNull(soReturn) ? soReturn.getOrderRefuseReason() : null);
            // A non-blank refusal code gets its display text from the dictionary
            // REFUSE_RETURN_REASON_1; otherwise the description stays unset.
            if (StringUtils.isNotBlank(request.getOrderRefuseReason())) {
                request.setOrderRefuseReasonDesc(DictUtils.getName("REFUSE_RETURN_REASON_1", request.getOrderRefuseReason()));
            }
            request.setReturnCode(Objects.nonNull(soReturn) ? soReturn.getReturnCode() : null);
            // The status text comes from ReturnStatusEnum by the row's status code.
            request.setReturnStatusDesc(Objects.nonNull(soReturn) ? ReturnStatusEnum.getStatusStr(soReturn.getReturnStatus()).getStatusStr() : null);
            request.setSysSource(Objects.nonNull(so) ? so.getSysSource() : null);
            request.setOutOrderCode(Objects.nonNull(so) ? so.getOutOrderCode() : null);
            request.setCustomerReturnReason(Objects.nonNull(soReturn) ? soReturn.getCustomerReturnReason() : null);
            //请求退货原因
            request.setReturnReason(Objects.nonNull(soReturn) ?
                    StringUtils.isNotBlank(soReturn.getReturnReason()) && NumberUtils.isNumber(soReturn.getReturnReason()) ?
                            soReturn.getReturnReason() :
                            "1008"
                    : "1008");
            // The returnReason set above keeps the stored value only when it is non-blank and
            // numeric, e.g. "12"; text such as "broken" becomes 1008. The description below comes
            // from a SoReturnVO filled by copying the row's matching properties.
            SoReturnVO soReturnVO = null;
            if (Objects.nonNull(soReturn)) {
                soReturnVO = new SoReturnVO();
                BeanUtils.copyProperties(soReturn, soReturnVO);
            }

            request.setReturnReasonDesc(StringUtils.isNotBlank(request.getReturnReason()) && Objects.nonNull(soReturnVO) ? soReturnVO.getReturnReasonStr() : null);
            // The request is an event-request type, so unless the table holds an entry for this
            // topic and callMethod it is sent unchanged.
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC, Arrays.asList(request), callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSendMsgAfterSaleStatus发送消息,类型:{},数据:{},异常:{}", OmqTopicSceneEnum.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC.getDesc(), Objects.nonNull(request) ? JSONObject.toJSONString(request) : null, e);
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC.getTopic(),
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * 按退款单构造退款完成消息并发送
     *
     * @param refundmentPO
     */
    @Override
    public void omsSendMsgRefundmentComplete(RefundmentPO refundmentPO, SoPO soPO, String callMethod) {
        // Builds the refund-completed message from the refund row and the order; a null soPO
        // leaves the order-derived fields null, and omsSoRocketMQSend may then fill them from the
        // so table by orderCode.
        OrderEventRequest.RefundCompleteStatusSync request = null;
        try {
            request = new OrderEventRequest.RefundCompleteStatusSync();
            request.setSerProdNo(Objects.nonNull(soPO) ? soPO.getSerProdNo() : null);
            request.setSerBizNo(Objects.nonNull(soPO) ? soPO.getSerBizNo() : null);
            // refundmentPO must be non-null: this line reads it unguarded, so a null refund ends
            // in the catch below without sending.
            request.setRefundmentCode(refundmentPO.getRefundmentCode());
            request.setRefundmentTime(Objects.nonNull(refundmentPO) && Objects.nonNull(refundmentPO.getRefundmentTime()) ? DateUtils.time2Str(refundmentPO.getRefundmentTime()) : null);
            request.setSysSource(Objects.nonNull(soPO) ? soPO.getSysSource() : null);
            request.setReturnCode(Objects.nonNull(refundmentPO) ? refundmentPO.getReturnCode() : null);
            request.setAmount(Objects.nonNull(refundmentPO) ? refundmentPO.getAmount() : null);
            request.setVoucher(Objects.nonNull(refundmentPO) ? refundmentPO.getVoucher() : null);
            request.setOrderCode(Objects.nonNull(refundmentPO) ? refundmentPO.getOrderCode() : null);
            request.setOutOrderCode(Objects.nonNull(soPO) ? soPO.getOutOrderCode() : null);
            // Templated only when callMethod equals the refundCallbackWithTx key in the table;
            // otherwise the request is sent as built.
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_REFUND_COMPLETESTATUS_SYNC, Arrays.asList(request), callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSendMsgRefundmentComplete发送消息,类型:{},数据:{},异常:{}", OmqTopicSceneEnum.OMQ_OMS_REFUND_COMPLETESTATUS_SYNC.getDesc(), Objects.nonNull(request) ? JSONObject.toJSONString(request) : null, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_REFUND_COMPLETESTATUS_SYNC.getTopic(),
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Sends an order-cancel message on the topic the caller chooses, built from the order row; a
     * null soPo ends in the catch.
     */
    @Override
    public void omsCancelOrder(OmqTopicSceneEnum omqTopicSceneEnum, SoPO soPo, String callMethod) {
        OrderEventRequest.OrderCancelSync request = null;
        try {
            request = new OrderEventRequest.OrderCancelSync();
            request.setOrderCode(soPo.getOrderCode());
            // A missing cancel date is replaced by the current time, so the message always carries
            // a date string.
            request.setOrderCancelDate(DateUtils.time2Str(null == soPo.getOrderCancelDate() ? new Date() : soPo.getOrderCancelDate()));
            request.setOutOrderCode(soPo.getOutOrderCode());
            request.setOrderCsCancelReason(soPo.getOrderCsCancelReason());
            // The reason code is sent as text, and a missing reason id becomes "" instead of null.
            request.setOrderCsCancelReasonCode(null == soPo.getOrderCancelReasonId() ? "" : String.valueOf(soPo.getOrderCancelReasonId()));
            request.setSerBizNo(soPo.getSerBizNo());
            request.setSerProdNo(soPo.getSerProdNo());
            request.setSysSource(soPo.getSysSource());
            this.omqOmsSendMsg(omqTopicSceneEnum, Arrays.asList(request), callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsCancelOrder发送消息,类型:{},数据:{},异常:{}", omqTopicSceneEnum.getDesc(), Objects.nonNull(request) ? JSONObject.toJSONString(request) : null, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(Objects.nonNull(omqTopicSceneEnum) ? omqTopicSceneEnum.getTopic() : null,
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Sends all non-deleted invoices of an order in one message; an order without invoices yields
     * an empty detail list.
     */
    @Override
    public void omsSendInvoice(String orderCode, String callMethod) {
        OrderEventRequest.OrderInvoiceSync request = null;
        try {
            List<SoInvoicePO> invoices = soInvoiceMapper.list(new QueryParam().eq("orderCode", orderCode).eq("isDeleted", 0));

            request = new OrderEventRequest.OrderInvoiceSync();
            List<OrderEventRequest.OrderInvoiceSync.OrderInvoiceDetail> orderInvoiceDetailList = invoices.stream().map(item -> {
                OrderEventRequest.OrderInvoiceSync.OrderInvoiceDetail orderInvoiceDetail = new OrderEventRequest.OrderInvoiceSync.OrderInvoiceDetail();
                orderInvoiceDetail.setInvoiceCode(item.getInvoiceCode());
                orderInvoiceDetail.setInvoiceStatus(item.getInvoiceStatus());
                orderInvoiceDetail.setPdfImgUrl(item.getPdfImgUrl());
                // Every detail gets the same upload type, the code of INVOICE_UPLOADTYPE_SHIPEDHC,
                // whatever the invoice row holds.
                orderInvoiceDetail.setUploadType(OmsCommonEnums.INVOICE_UPLOADTYPE_SHIPEDHC.getCode());
                return orderInvoiceDetail;
            }).collect(Collectors.toList());
            request.setOrderInvoiceDetailList(orderInvoiceDetailList);
            request.setOrderCode(orderCode);

            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_INVOICE_SYNC, Arrays.asList(request), callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSendInvoice发送消息,数据:{},异常:{}", orderCode, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_ORDER_INVOICE_SYNC.getTopic(),
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Sends an order-sync message for one order found by orderCode and/or outOrderCode among
     * non-deleted rows; blank codes are left out of the query.
     */
    @Override
    public void omsSyncOrder(String orderCode, String outOrderCode, String callMethod) {
        OrderEventRequest.OrderSync request = null;
        try {
            // With both codes blank only isDeleted = 0 remains, so which row comes back then
            // depends on getForEntity.
            EntityQueryParam eq = new EQ(SoPO.class).eq("isDeleted", 0);
            if (StringUtils.isNotBlank(orderCode)) {
                eq.eq("orderCode", orderCode);
            }
            if (StringUtils.isNotBlank(outOrderCode)) {
                eq.eq("outOrderCode", outOrderCode);
            }
            SoPO soPO = this.soMapper.getForEntity(eq);
            //蚂蚁渠道的订单缺少产品服务编号或服务单据编号时不同步
            List<String> antsChannelList = Arrays.asList(pageInfoManager.getStringByKey("IS_RX_CHECK_MAYI").split(","));
            if(Objects.nonNull(soPO) && antsChannelList.contains(soPO.getSysSource())){
                if(StringUtils.isBlank(soPO.getSerBizNo()) || StringUtils.isBlank(soPO.getSerProdNo())){
                    logger.info("【oms发消息】【同步订单】订单：{},平台单号：{},蚂蚁渠道，产品服务编号或服务单据编号为空", orderCode, outOrderCode);
                    return;
                }
            }
            // When no row was found soPO is null and the next line throws, so the catch logs the
            // order code and nothing is sent.
            request = new OrderEventRequest.OrderSync();
            request.setOrderCode(soPO.getOrderCode());
            request.setOutOrderCode(soPO.getOutOrderCode());
            request.setSysSource(soPO.getSysSource());
            request.setSerBizNo(soPO.getSerBizNo());
            request.setSerProdNo(soPO.getSerProdNo());
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC, Arrays.asList(request), callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSyncOrder发送消息,数据:{},异常:{}", orderCode, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getTopic(),
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Sends status messages only when the order's status differs from orderStatusOriginal. An
     * original code that OrderStatus.of rejects is logged and nothing is sent; a null current
     * status also sends nothing.
     */
    @Override
    public void omsSendOrderStatus(SoPO s, Integer orderStatusOriginal, String callMethod) {
        OrderStatus orderStatussOriginalEum = null;
        try {
            orderStatussOriginalEum = OrderStatus.of(orderStatusOriginal);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSendOrderStatus so:{}数据库原始数据：{}异常:{}", JSON.toJSONString(s), orderStatusOriginal, ExceptionUtils.getFullStackTrace(e));
        }
        if ((orderStatussOriginalEum == null) || (s.getOrderStatus() == null)) {
            return;
        }
        // Example: a change to CONFIRMED sends the confirm message with [order, true] and then the
        // general status message; a change to a status without its own branch sends only the
        // general one.
        if (!orderStatussOriginalEum.code.equals(s.getOrderStatus())) {
            if (OrderStatus.PAIED.code.equals(s.getOrderStatus())) {      //已付款
                this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC, java.util.Arrays.asList(s), callMethod);
            } else if (OrderStatus.COMPLETED.code.equals(s.getOrderStatus())) {//已收货
                this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_COMPLETESTATUS_SYNC, java.util.Arrays.asList(s), callMethod);
            } else if (OrderStatus.CONFIRMED.code.equals(s.getOrderStatus())) {
                // true goes in second so the confirm template's args.1.Boolean path reads isAgreed
                // from it.
                List<Object> objs = new ArrayList<>();
                objs.add(s);
                objs.add(true);
                this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_CONFIRM_ORDER_SYNC, objs, callMethod);
            }
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_STATUS_SYNC, java.util.Arrays.asList(s), callMethod);
        }
    }

    /**
     * Sends a logistics message when the package's current status maps to a different
     * PackageStatusEnum constant than originalStatus; objList's first element must be an
     * SoPackagePO.
     */
    @Override
    public void omqOmsSendMsglogisticstatus(OmqTopicSceneEnum omqTopicSceneEnum, Integer originalStatus, List<Object> objList, String callMethod) {
        OrderEventRequest.LogisticStatusSync request = null;
        try {
            PackageStatusEnum originalStatusEnum = PackageStatusEnum.getByCode(originalStatus);
            SoPackagePO soPackagePO = (SoPackagePO) objList.get(0);
            Integer PackageStatus = soPackagePO.getPackageStatus();
            PackageStatusEnum packageStatusEnum = PackageStatusEnum.getByCode(PackageStatus);
            // Compared as enum constants, so two codes that map to the same constant count as
            // unchanged.
            if (packageStatusEnum != originalStatusEnum) {
                request = new OrderEventRequest.LogisticStatusSync();
                request.setOrderCode(soPackagePO.getOrderCode());
                request.setLogisticsTime(Objects.nonNull(soPackagePO.getDeliveryTime()) ? DateUtils.time2Str(soPackagePO.getDeliveryTime()) : null);
                request.setPackageStatus(soPackagePO.getPackageStatus());
                request.setDeliveryCompanyId(soPackagePO.getDeliveryCompanyId());
                request.setDeliveryCompanyName(soPackagePO.getDeliveryCompanyName());
                request.setDeliveryExpressNbr(soPackagePO.getDeliveryExpressNbr());
                // The description is empty when no constant was found for the current code.
                request.setPackageStatusDesc(packageStatusEnum == null ? "" : packageStatusEnum.getName());
                this.omqOmsSendMsg(omqTopicSceneEnum, Arrays.asList(request), callMethod);
            }
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSyncOrder发送消息异常:{}", ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(Objects.nonNull(omqTopicSceneEnum) ? omqTopicSceneEnum.getTopic() : null,
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * One package bean per package item: each bean repeats the shipment data of soPackageDTO and
     * holds a single detail for its item, so three package items give three beans with one detail
     * each.
     */
    @Override
    public void omqOmsSendMsgDeliverySync(SoPO soPO, List<SoPackageItemDTO> soPackageItemDTOList, SoPackageDTO soPackageDTO) {
        OrderEventRequest.OrderDeliverySync orderDeliverySync = new OrderEventRequest.OrderDeliverySync();
        try {
            List<SoItemPO> soItems = this.soItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()));
            // Indexes the order's items by id; duplicate ids make toMap throw, and a package item
            // whose soItemId is not in the map fails at the first getter and ends in the catch.
            Map<Long, SoItemPO> mapsSoItemPO = soItems.stream().collect(Collectors.toMap(SoItemPO::getId, soItem -> soItem));
            orderDeliverySync.setOrderCode(soPO.getOrderCode());
            orderDeliverySync.setOutOrderCode(soPO.getOutOrderCode());
            orderDeliverySync.setSerBizNo(soPO.getSerBizNo());
            orderDeliverySync.setSerProdNo(soPO.getSerProdNo());
            orderDeliverySync.setSysSource(soPO.getSysSource());

            List<OrderEventRequest.OrderDeliverySync.OrderPackageBean> orderPackageList = new ArrayList<>();
            if (soPackageItemDTOList.size() > 0) {
                soPackageItemDTOList.forEach(soPackageSoItem -> {
                    OrderEventRequest.OrderDeliverySync.OrderPackageBean orderPackageBean = new OrderEventRequest.OrderDeliverySync.OrderPackageBean();
                    orderPackageBean.setCustomerCode(null);
                    orderPackageBean.setDeliveryCompanyId(soPackageDTO.getDeliveryCompanyId());
                    orderPackageBean.setDeliveryCompanyName(soPackageDTO.getDeliveryCompanyName());
                    orderPackageBean.setDeliveryExpressNbr(soPackageDTO.getDeliveryExpressNbr());
                    // A receiver mobile longer than 11 characters is treated as encrypted and
                    // decrypted with EncryptUtil; shorter values are sent as stored.
                    orderPackageBean.setGoodReceiverMobile(StringUtils.isNotBlank(soPackageDTO.getGoodReceiverMobile()) && soPackageDTO.getGoodReceiverMobile().length() > 11 ? EncryptUtil.decrypt(soPackageDTO.getGoodReceiverMobile()) : soPackageDTO.getGoodReceiverMobile());
                    orderPackageBean.setOrderLogisticsTime(DateUtils.time2Str(soPackageDTO.getOrderLogisticsTime()));
                    SoItemPO soItemPO = mapsSoItemPO.get(soPackageSoItem.getSoItemId());
                    List<OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean> orderPackageDetailList = new ArrayList<>();
                    OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean orderPackageDetailBean = new OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean();
                    orderPackageDetailBean.setCode(soItemPO.getCode());
                    orderPackageDetailBean.setMpId(soItemPO.getMpId());
                    orderPackageDetailBean.setOutSkuCode(soItemPO.getOutSkuCode());
                    orderPackageDetailBean.setOutSpuCode(soItemPO.getOutSpuCode());
                    orderPackageDetailBean.setProductCname(soItemPO.getProductCname());
                    orderPackageDetailBean.setProductItemOutNum(soPackageSoItem.getProductItemOutNum());
                    orderPackageDetailBean.setStoreMpId(soItemPO.getStoreMpId());
                    orderPackageDetailList.add(orderPackageDetailBean);
                    orderPackageBean.setOrderPackageDetailList(orderPackageDetailList);
                    orderPackageList.add(orderPackageBean);
                });
            }
            orderDeliverySync.setOrderPackageList(orderPackageList);
            // callMethod is fixed, so the template lookup uses this controller method name
            // whatever the real caller is.
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC, Arrays.asList(orderDeliverySync), "com.calvatro.oms.api.controller.openapi.NotifyOrderDeliverStatusController.execute");
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omqOmsSendMsgDeliverySync发送消息,数据:{},异常:{}", Objects.nonNull(orderDeliverySync) ? JSONObject.toJSONString(orderDeliverySync) : null, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC.getTopic(),
                    "oms", Objects.isNull(orderDeliverySync) ? null : JSONObject.toJSONString(orderDeliverySync),
                    null, "com.calvatro.oms.api.controller.openapi.NotifyOrderDeliverStatusController.execute:" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Builds one package bean from the pick DTO holding one detail per entry of soItemList, each
     * matched to the order's items by id.
     */
    @Override
    public void omqOmsSendMsgDeliverySync(SoPickDTO dto, SoPO soPo, List<SoItemVO> soItemList) {
        OrderEventRequest.OrderDeliverySync orderDeliverySync = new OrderEventRequest.OrderDeliverySync();
        try {
            List<SoItemPO> soItems = this.soItemMapper.list(new Q().eq("orderCode", soPo.getOrderCode()));
            Map<Long, SoItemPO> mapsSoItempO = soItems.stream().collect(Collectors.toMap(SoItemPO::getId, soItem -> soItem));
            orderDeliverySync.setOrderCode(soPo.getOrderCode());
            orderDeliverySync.setOutOrderCode(soPo.getOutOrderCode());
            orderDeliverySync.setSerBizNo(soPo.getSerBizNo());
            orderDeliverySync.setSerProdNo(soPo.getSerProdNo());
            orderDeliverySync.setSysSource(soPo.getSysSource());

            List<OrderEventRequest.OrderDeliverySync.OrderPackageBean> orderPackageList = new ArrayList<>();
            OrderEventRequest.OrderDeliverySync.OrderPackageBean orderPackageBean = new OrderEventRequest.OrderDeliverySync.OrderPackageBean();
            orderPackageBean.setCustomerCode(null);
            orderPackageBean.setDeliveryCompanyId(dto.getDeliveryCompanyId());
            orderPackageBean.setDeliveryCompanyName(dto.getDeliveryCompanyName());
            orderPackageBean.setDeliveryExpressNbr(dto.getDeliveryExpressNbr());
            orderPackageBean.setGoodReceiverMobile(StringUtils.isNotBlank(dto.getGoodReceiverMobile()) && dto.getGoodReceiverMobile().length() > 11 ? EncryptUtil.decrypt(dto.getGoodReceiverMobile()) : dto.getGoodReceiverMobile());
            orderPackageBean.setOrderLogisticsTime(DateUtils.time2Str(soPo.getOrderLogisticsTime()));
            List<OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean> orderPackageDetailList = new ArrayList<>();
            // The detail list is attached inside the loop, so with an empty soItemList the bean's
            // detail list stays unset.
            if (soItemList.size() > 0) {
                soItemList.forEach(soItem -> {
                    SoItemPO soItemPO = mapsSoItempO.get(soItem.getId());
                    OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean orderPackageDetailBean = new OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean();
                    orderPackageDetailBean.setCode(soItemPO.getCode());
                    orderPackageDetailBean.setMpId(soItemPO.getMpId());
                    orderPackageDetailBean.setOutSkuCode(soItemPO.getOutSkuCode());
                    orderPackageDetailBean.setOutSpuCode(soItemPO.getOutSpuCode());
                    orderPackageDetailBean.setProductCname(soItemPO.getProductCname());
                    orderPackageDetailBean.setProductItemOutNum(soItem.getProductItemOutNum());
                    orderPackageDetailBean.setStoreMpId(soItemPO.getStoreMpId());
                    orderPackageDetailList.add(orderPackageDetailBean);
                    orderPackageBean.setOrderPackageDetailList(orderPackageDetailList);
                });
            }
            orderPackageList.add(orderPackageBean);
            orderDeliverySync.setOrderPackageList(orderPackageList);

            // Fixed callMethod here as well, keyed on the order-delivery service method.
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC, Arrays.asList(orderDeliverySync), "com.calvatro.oms.api.business.soa.service.impl.OmsOrderServiceImpl.orderDelivery");
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omqOmsSendMsgDeliverySync发送消息,数据:{},异常:{}", Objects.nonNull(orderDeliverySync) ? JSONObject.toJSONString(orderDeliverySync) : null, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC.getTopic(),
                    "oms", Objects.isNull(orderDeliverySync) ? null : JSONObject.toJSONString(orderDeliverySync),
                    null, "com.calvatro.oms.api.business.soa.service.impl.OmsOrderServiceImpl.orderDelivery:" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Builds one package bean per delivered package with one detail per package item. serBizNo and
     * serProdNo are not set here; omsSoRocketMQSend fills blank ones from the order row found by
     * orderCode.
     */
    @Override
    public void omqOmsSendMsgDeliverySync(DeliveryPackageDTO dto, SoVO soVO) {
        OrderEventRequest.OrderDeliverySync orderDeliverySync = new OrderEventRequest.OrderDeliverySync();
        try {
            List<SoItemPO> soItems = this.soItemMapper.list(new Q().eq("orderCode", soVO.getOrderCode()));
            Map<Long, SoItemPO> mapsSoItemPO = soItems.stream().collect(Collectors.toMap(SoItemPO::getId, soItem -> soItem));
            orderDeliverySync.setOrderCode(soVO.getOrderCode());
            orderDeliverySync.setOutOrderCode(soVO.getOutOrderCode());
            orderDeliverySync.setSysSource(soVO.getSysSource());
            List<OrderEventRequest.OrderDeliverySync.OrderPackageBean> orderPackageList = new ArrayList<>();
            List<DeliveryPackageDTO.Package> packages = dto.getPackages();
            if (packages.size() > 0) {
                packages.forEach(packageO -> {
                    OrderEventRequest.OrderDeliverySync.OrderPackageBean orderPackageBean = new OrderEventRequest.OrderDeliverySync.OrderPackageBean();
                    orderPackageBean.setCustomerCode(packageO.getCustomerCode());
                    orderPackageBean.setDeliveryCompanyId(packageO.getDeliveryCompanyId());
                    orderPackageBean.setDeliveryCompanyName(packageO.getDeliveryCompanyName());
                    orderPackageBean.setDeliveryExpressNbr(packageO.getDeliveryExpressNbr());
                    // Receiver mobile and logistics time come from the order, not the package, so
                    // all beans share them.
                    orderPackageBean.setGoodReceiverMobile(StringUtils.isNotBlank(soVO.getGoodReceiverMobile()) && soVO.getGoodReceiverMobile().length() > 11 ? EncryptUtil.decrypt(soVO.getGoodReceiverMobile()) : soVO.getGoodReceiverMobile());
                    orderPackageBean.setOrderLogisticsTime(DateUtils.time2Str(soVO.getOrderLogisticsTime()));
                    List<DeliveryPackageDTO.Item> packageOItems = packageO.getItems();
                    List<OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean> orderPackageDetailList = new ArrayList<>();
                    if (packageOItems.size() > 0) {
                        packageOItems.forEach(packageOItem -> {
                            // An item without soItemId is pointed at the first order item that has
                            // a thirdMerchantProductCode, which writes into the caller's DTO; with
                            // no such item the id stays null and the lookup below finds nothing.
                            if (Objects.isNull(packageOItem.getSoItemId())) {
                                SoItemPO matchedItem = soItems.stream()
                                        .filter(s -> StringUtils.isNotBlank(s.getThirdMerchantProductCode())).findFirst().orElse(null);
                                if (Objects.nonNull(matchedItem)) {
                                    packageOItem.setSoItemId(matchedItem.getId());
                                }
                            }
                            SoItemPO soItemPO = mapsSoItemPO.get(packageOItem.getSoItemId());
                            OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean orderPackageDetailBean = new OrderEventRequest.OrderDeliverySync.OrderPackageBean.OrderPackageDetailBean();
                            orderPackageDetailBean.setCode(soItemPO.getCode());
                            orderPackageDetailBean.setMpId(soItemPO.getMpId());
                            orderPackageDetailBean.setOutSkuCode(soItemPO.getOutSkuCode());
                            orderPackageDetailBean.setOutSpuCode(soItemPO.getOutSpuCode());
                            orderPackageDetailBean.setProductCname(soItemPO.getProductCname());
                            // The package's deliveryNum is used when present; otherwise the order
                            // item's productItemOutNum.
                            orderPackageDetailBean.setProductItemOutNum(Objects.nonNull(packageOItem.getDeliveryNum()) ? packageOItem.getDeliveryNum() : soItemPO.getProductItemOutNum());
                            orderPackageDetailBean.setStoreMpId(soItemPO.getStoreMpId());
                            orderPackageDetailList.add(orderPackageDetailBean);
                        });
                        // A package with no items keeps a null detail list.
                        orderPackageBean.setOrderPackageDetailList(orderPackageDetailList);
                    }
                    orderPackageList.add(orderPackageBean);
                });
            }
            orderDeliverySync.setOrderPackageList(orderPackageList);
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC, Arrays.asList(orderDeliverySync), "com.calvatro.oms.api.controller.openapi.NotifyOrderDeliverStatusController.execute");
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omqOmsSendMsgDeliverySync发送消息,数据:{},异常:{}", Objects.nonNull(orderDeliverySync) ? JSONObject.toJSONString(orderDeliverySync) : null, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC.getTopic(),
                    "oms", Objects.isNull(orderDeliverySync) ? null : JSONObject.toJSONString(orderDeliverySync),
                    null, "com.calvatro.oms.api.controller.openapi.NotifyOrderDeliverStatusController.execute:" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Sends the customer-service and pharmacist check results held in an SoOrdonnanceCheckPO, with
     * check times sent as text.
     */
    @Override
    public void omqOmsSendRxAuditStatus(SoOrdonnanceCheckPO soOrdonnanceCheckPO, String orderCode, String callMethod) {
        OrderEventRequest.OrderRxAuditStatusSync request = null;
        try {
            // The passed row is used only when it carries an order code; otherwise the non-deleted
            // row for orderCode is loaded.
            if (Objects.isNull(soOrdonnanceCheckPO) || StringUtils.isBlank(soOrdonnanceCheckPO.getOrderCode())) {
                soOrdonnanceCheckPO = this.soOrdonnanceCheckMapper.get(new EQ
                        (SoOrdonnanceCheckPO.class).eq("orderCode", orderCode).eq("isDeleted", 0));
            }
            // orderCode is replaced by the row's code, so with no row the request carries a null
            // orderCode, which also rules out the order lookup in omsSoRocketMQSend.
            orderCode = Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getOrderCode() : null;
            request = new OrderEventRequest.OrderRxAuditStatusSync();
            request.setOrderCode(orderCode);
            request.setCustomerServiceCheck(Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getCustomerServiceCheck() : null);
            request.setCustomerServiceCheckTime((Objects.nonNull(soOrdonnanceCheckPO) && Objects.nonNull(soOrdonnanceCheckPO.getCustomerServiceCheckTime())) ? DateUtils.time2Str(soOrdonnanceCheckPO.getCustomerServiceCheckTime()) : null);
            request.setCustomerServiceReason(Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getCustomerServiceReason() : null);
            request.setCustomerServiceCheckTitle(Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getCustomerServiceCheckTitle() : null);
            request.setPharmacistCheck(Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getPharmacistCheck() : null);
            request.setPharmacistCheckTime((Objects.nonNull(soOrdonnanceCheckPO) && Objects.nonNull(soOrdonnanceCheckPO.getPharmacistCheckTime())) ? DateUtils.time2Str(soOrdonnanceCheckPO.getPharmacistCheckTime()) : null);
            request.setPharmacistReason(Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getPharmacistReason() : null);
            request.setPharmacistCheckTitle(Objects.nonNull(soOrdonnanceCheckPO) ? soOrdonnanceCheckPO.getPharmacistCheckTitle() : null);
            this.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN, Arrays.asList(request), callMethod);
        } catch (Exception e) {
            logger.error("OmsSoRocketMQAspectServiceImpl.omsSyncOrder发送消息,数据:{},异常:{}", orderCode, ExceptionUtils.getFullStackTrace(e));
            // 日志记录便于定位
            LogHelper.logMqInvoke(OmqTopicSceneEnum.OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN.getTopic(),
                    "oms", Objects.isNull(request) ? null : JSONObject.toJSONString(request),
                    null, callMethod + ":" + ExceptionUtils.getFullStackTrace(e));
        }
    }

    /**
     * Carries what omsSoRocketMQSend needs for one call: the topic, an optional template text and
     * an optional result expression. omsSoRocketMQSend may write a looked-up template into it, so
     * an instance belongs to one call.
     */
    public static class OmsSoRocketMQAnnotationEntity {
        OmqTopicSceneEnum topic;
        String mqMessageMapping;
        String resultExpression;

        public OmsSoRocketMQAnnotationEntity() {
        }

        /**
         * Copies topic and resultExpression from the annotation but leaves the template null, so
         * omsSoRocketMQSend looks it up in the static table unless the first argument is an event
         * request.
         */
        public OmsSoRocketMQAnnotationEntity(OmsSoRocketMQAnnotation omsSoRocketMQAnnotation) {
            this.topic = omsSoRocketMQAnnotation.topic();
            this.resultExpression = omsSoRocketMQAnnotation.resultExpression();
        }

        public OmqTopicSceneEnum getTopic() {
            return topic;
        }


        public void setTopic(OmqTopicSceneEnum topic) {
            this.topic = topic;
        }


        public String getMqMessageMapping() {
            return mqMessageMapping;
        }


        public void setMqMessageMapping(String mqMessageMapping) {
            this.mqMessageMapping = mqMessageMapping;
        }


        public String getResultExpression() {
            return resultExpression;
        }


        public void setResultExpression(String resultExpression) {
            this.resultExpression = resultExpression;
        }
    }
}
