/*
 * Records requested changes to an order's delivery address and applies them to the order, its
 * extension row or the pre-order. insertAddressWithTx stores an APPLY record with the new address
 * and the current one, taken from the order or else from the pre-order. For a real order it then
 * queues an ADDRESS_CHANGE message through AfterTxExecutor, using a lazily created producer.
 * changeAddressWithTx takes an APPLY record and either marks it DELIVERED once the order has
 * passed TO_DELIVERY, or applies it through modifyAddress and marks it HANDLED. updatePreSoAddress
 * writes the same values onto pre-order columns and its extInfo shipInfo, and every write skips
 * null values.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.oms.backend.common.enums.ModifyAddressTypeEnum;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoAddressModifyRecordMapper;
import com.calvatro.oms.backend.order.mapper.SoExtendMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoAddressModifyRecordPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoAddressModifyRecordVO;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.oms.backend.order.service.SoAddressModifyRecordService;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.oms.request.ModifyOrderAddressRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 订单收货地址修改记录
 */
@Service
public class SoAddressModifyRecordServiceImpl extends OdyEntityService<SoAddressModifyRecordPO, SoAddressModifyRecordVO, PageQueryArgs, QueryArgs, SoAddressModifyRecordMapper>
        implements SoAddressModifyRecordService {

    /**
     * Returned by getMapper, and also used directly to update record status.
     */
    @Resource
    private SoAddressModifyRecordMapper mapper;

    @Override
    public SoAddressModifyRecordMapper getMapper() {
        return this.mapper;
    }

    private static final Logger LOGGER = LogUtils.getLogger(SoAddressModifyRecordServiceImpl.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoExtendMapper soExtendMapper;

    @Resource
    private PreSoMapper preSoMapper;

    /**
     * Volatile, so the double-checked creation in getOrderUpdateProducer publishes a fully built
     * producer to other threads.
     */
    private volatile Producer orderUpdateProducer;

    @Override
    public Long insertAddressWithTx(SoPO so, PreSoPO preSo, String orderCode, ModifyOrderAddressRequest data) {
        // Orders with a status code above TO_DELIVERY get no record and a null result; a null
        // order or null status passes this check.
        if (so != null && so.getOrderStatus() != null && so.getOrderStatus() > OrderStatus.TO_DELIVERY.code) {
            LOGGER.info("订单{}已发货，不登记地址修改", orderCode);
            return null;
        }
        SoAddressModifyRecordPO po = new SoAddressModifyRecordPO();
        po.setOrderCode(orderCode);
        // The outer order code comes first from the order, then from the pre-order, then from the
        // request's platformOrderId.
        po.setOutOrderCode(so != null ? so.getOutOrderCode() : (preSo != null ? preSo.getOutOrderCode() : data.getPlatformOrderId()));
        po.setAddressStatus(ModifyAddressTypeEnum.APPLY.code);
        po.setNewGoodReceiverProvince(data.getProvince());
        po.setNewGoodReceiverCity(data.getCity());
        po.setNewGoodReceiverArea(data.getArea());
        po.setNewGoodReceiverStreetName(data.getStreet());
        po.setNewGoodReceiverAddress(data.getAddressDetail());
        po.setNewGoodReceiverName(data.getShipName());
        po.setNewGoodReceiverMobile(data.getShipMobile());
        // The encoded fields receive the same plain values from the request.
        po.setNewEncodeAddress(data.getAddressDetail());
        po.setNewEncodeReceiverName(data.getShipName());
        po.setNewEncodeReceiverMobile(data.getShipMobile());
        po.setNewOaid(data.getOaid());
        // The old address comes from the order if present, else from the pre-order; with neither,
        // the old fields stay unset.
        if (so != null) {
            po.setGoodReceiverProvince(so.getGoodReceiverProvince());
            po.setGoodReceiverCity(so.getGoodReceiverCity());
            po.setGoodReceiverArea(so.getGoodReceiverArea());
            po.setGoodReceiverStreetName(so.getGoodReceiverStreetName());
            po.setGoodReceiverAddress(so.getGoodReceiverAddress());
            po.setGoodReceiverName(so.getGoodReceiverName());
            po.setGoodReceiverMobile(so.getGoodReceiverMobile());
        } else if (preSo != null) {
            po.setGoodReceiverProvince(preSo.getRecipientProvince());
            po.setGoodReceiverCity(preSo.getRecipientCity());
            po.setGoodReceiverArea(preSo.getRecipientArea());
            po.setGoodReceiverStreetName(preSo.getRecipientStreet());
            po.setGoodReceiverAddress(preSo.getRecipientAddress());
            po.setGoodReceiverName(preSo.getRecipientName());
            po.setGoodReceiverMobile(preSo.getRecipientMobile());
        }
        po.setFailTimes(0);
        po.setIsDeleted(0);
        po.setCreateTime(new Date());
        this.addWithTx(po);
        Long id = po.getId();
        // If the insert did not fill the id, the newest APPLY record for this order, by descending
        // id, is used instead.
        if (id == null) {
            SoAddressModifyRecordPO saved = this.getPO(new Q("id").eq("orderCode", orderCode)
                    .eq("addressStatus", ModifyAddressTypeEnum.APPLY.code).eq("isDeleted", 0).desc("id"));
            id = saved == null ? null : saved.getId();
        }
        // Only records tied to a real order are announced; pre-order-only records send no message.
        if (so != null && id != null) {
            // id may be reassigned above, so a final copy is needed for the lambda.
            final Long recordId = id;
            AfterTxExecutor.run(() -> sendAddressChange(orderCode, recordId));
        }
        return id;
    }

    /**
     * 地址变更消息：OMS_ORDER_UPDATE 主题、ADDRESS_CHANGE 标签，内容为修改记录ID
     */
    private void sendAddressChange(String orderCode, Long recordId) {
        // The message body carries both the record id and the order code.
        Map<String, Object> content = new HashMap<>();
        content.put("id", recordId);
        content.put("orderCode", orderCode);
        // Producer creation and send errors are both caught and logged here, so they never reach
        // AfterTxExecutor or the caller.
        try {
            getOrderUpdateProducer().sendMessage(content, null, OmsStrEnums.ADDRESS_CHANGE.getCode(), ProtocolType.JSON);
        } catch (Exception e) {
            LOGGER.error("订单{}地址变更消息发送失败，修改记录ID:{}", orderCode, recordId, e);
        }
    }

    /**
     * Double-checked locking on this instance creates at most one producer for the
     * OMS_ORDER_UPDATE topic, then reuses it.
     */
    private Producer getOrderUpdateProducer() {
        if (orderUpdateProducer == null) {
            synchronized (this) {
                if (orderUpdateProducer == null) {
                    orderUpdateProducer = ProducerFactoryImpl.getInstance()
                            .createProducer(Destination.topic(MqConsumerTopicEnum.OMS_ORDER_UPDATE.getCode()));
                }
            }
        }
        return orderUpdateProducer;
    }

    @Override
    public void changeAddressWithTx(SoAddressModifyRecordPO record) {
        // Only APPLY records are processed; a record already HANDLED or DELIVERED returns without
        // any write.
        if (!Objects.equals(record.getAddressStatus(), ModifyAddressTypeEnum.APPLY.code)) {
            LOGGER.info("地址修改记录{}状态为{}，无需处理", record.getId(), record.getAddressStatus());
            return;
        }
        // A missing order raises business error 0080055, and the record is left untouched.
        SoPO so = soMapper.get(new Q().eq("orderCode", record.getOrderCode()).selectAll());
        if (so == null) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        UF uf = new UF();
        // Same shipped test as at insert time: a status above TO_DELIVERY marks the record
        // DELIVERED with that state's description as failReason, and the address is not changed.
        if (so.getOrderStatus() != null && so.getOrderStatus() > OrderStatus.TO_DELIVERY.code) {
            uf.update("addressStatus", ModifyAddressTypeEnum.DELIVERED.code);
            uf.update("failReason", ModifyAddressTypeEnum.DELIVERED.desc);
        } else {
            this.modifyAddress(so, record);
            uf.update("addressStatus", ModifyAddressTypeEnum.HANDLED.code);
        }
        uf.update("updateTime", new Date());
        uf.eq("id", record.getId());
        // The record update is keyed only by id and does not recheck the status; the APPLY check
        // above is the only guard.
        mapper.updateField(uf);
    }

    @Override
    public void modifyAddress(SoPO so, SoAddressModifyRecordPO record) {
        UF uf = new UF();
        updateIfNotNull(uf, "goodReceiverProvince", record.getNewGoodReceiverProvince());
        updateIfNotNull(uf, "goodReceiverCity", record.getNewGoodReceiverCity());
        updateIfNotNull(uf, "goodReceiverArea", record.getNewGoodReceiverArea());
        updateIfNotNull(uf, "goodReceiverStreetName", record.getNewGoodReceiverStreetName());
        updateIfNotNull(uf, "goodReceiverAddress", record.getNewGoodReceiverAddress());
        updateIfNotNull(uf, "goodReceiverName", record.getNewGoodReceiverName());
        updateIfNotNull(uf, "goodReceiverMobile", record.getNewGoodReceiverMobile());
        // The order row is written only if the record carries at least one new plain value;
        // updateTime is added after this check, so it cannot trigger a write on its own.
        if (!uf.getUpdateFields().isEmpty()) {
            uf.update("updateTime", new Date());
            uf.eq("orderCode", so.getOrderCode());
            soMapper.updateField(uf);
        }
        UF extend = new UF();
        updateIfNotNull(extend, "encodeAddress", record.getNewEncodeAddress());
        updateIfNotNull(extend, "encodeReceiverName", record.getNewEncodeReceiverName());
        updateIfNotNull(extend, "encodeReceiverMobile", record.getNewEncodeReceiverMobile());
        updateIfNotNull(extend, "oaid", record.getNewOaid());
        if (!extend.getUpdateFields().isEmpty()) {
            // The extension row's addressStatus becomes 1 whenever any encoded value or oaid is
            // written.
            extend.update("addressStatus", 1);
            extend.eq("orderCode", so.getOrderCode());
            soExtendMapper.updateField(extend);
        }
        LOGGER.info("订单{}收货地址已按修改记录{}修改", so.getOrderCode(), record.getId());
    }

    @Override
    public void updatePreSoAddress(PreSoPO preSo, SoAddressModifyRecordPO record) {
        UF uf = new UF();
        updateIfNotNull(uf, "recipientProvince", record.getNewGoodReceiverProvince());
        updateIfNotNull(uf, "recipientCity", record.getNewGoodReceiverCity());
        updateIfNotNull(uf, "recipientArea", record.getNewGoodReceiverArea());
        updateIfNotNull(uf, "recipientStreet", record.getNewGoodReceiverStreetName());
        updateIfNotNull(uf, "recipientAddress", record.getNewGoodReceiverAddress());
        updateIfNotNull(uf, "recipientName", record.getNewGoodReceiverName());
        updateIfNotNull(uf, "recipientMobile", record.getNewGoodReceiverMobile());
        // recipientPhone also receives the new mobile number.
        updateIfNotNull(uf, "recipientPhone", record.getNewGoodReceiverMobile());
        // extInfo is parsed only when not blank, and parseObject throws if it is not JSON. Fields
        // are patched only when a shipInfo object exists.
        if (StringUtils.isNotBlank(preSo.getExtInfo())) {
            JSONObject extObj = JSONObject.parseObject(preSo.getExtInfo());
            JSONObject shipInfo = extObj == null ? null : extObj.getJSONObject("shipInfo");
            if (shipInfo != null) {
                putIfNotNull(shipInfo, "province", record.getNewGoodReceiverProvince());
                putIfNotNull(shipInfo, "city", record.getNewGoodReceiverCity());
                putIfNotNull(shipInfo, "area", record.getNewGoodReceiverArea());
                putIfNotNull(shipInfo, "street", record.getNewGoodReceiverStreetName());
                putIfNotNull(shipInfo, "shipAddr", record.getNewGoodReceiverAddress());
                putIfNotNull(shipInfo, "shipName", record.getNewGoodReceiverName());
                putIfNotNull(shipInfo, "shipMobile", record.getNewGoodReceiverMobile());
                putIfNotNull(shipInfo, "encodeShipAddr", record.getNewEncodeAddress());
                putIfNotNull(shipInfo, "encodeShipName", record.getNewEncodeReceiverName());
                putIfNotNull(shipInfo, "encodeShipMobile", record.getNewEncodeReceiverMobile());
                putIfNotNull(shipInfo, "encodeShipAddrId", record.getNewOaid());
                // Putting shipInfo back ensures the patched object is what gets serialized, and
                // extInfo is rewritten as a whole.
                extObj.put("shipInfo", shipInfo);
                uf.update("extInfo", extObj.toJSONString());
            }
        }
        // With no column values and no shipInfo there is nothing to write. Whenever a shipInfo
        // exists, extInfo is written even if no new values were added.
        if (uf.getUpdateFields().isEmpty()) {
            return;
        }
        uf.update("updateTime", new Date());
        uf.eq("id", preSo.getId());
        preSoMapper.updateField(uf);
    }

    /**
     * Null means keep the current value; an empty string is still written.
     */
    private static void updateIfNotNull(UF uf, String field, Object value) {
        if (value != null) {
            uf.update(field, value);
        }
    }

    /**
     * Same rule for JSON keys: null leaves the existing entry, and any other value replaces it.
     */
    private static void putIfNotNull(JSONObject json, String key, Object value) {
        if (value != null) {
            json.put(key, value);
        }
    }
}
