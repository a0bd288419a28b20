/*
 * Listens for stock-operation result messages, each a JSON array of callback records, and records
 * the outcome on sales-order items in their extField1 column. afterPropertiesSet builds the
 * consumer for the stock-callback topic, attaches the listener and starts it. destroy closes that
 * same consumer, so it relies on startup having run first. For each message the listener sorts
 * records by status, resolves real-stock records to sales-order items through DO items, loads
 * those items, decides a new extField1 value for each, and writes all changes in one batch call.
 */
package com.calvatro.oms.api.business.product.mq.handler.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.common.enums.StockOperateRsType;
import com.calvatro.oms.backend.common.enums.WarehouseTypeEnum;
import com.calvatro.oms.backend.order.model.dto.StockOperateCallbackDto;
import com.calvatro.oms.backend.order.model.po.DoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.service.DoItemService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.util.ConsumerUtil;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class StockOperateCallbackMqConsumer  implements InitializingBean, DisposableBean {

    /**
     * Created and started in afterPropertiesSet and closed in destroy; the lists and maps the
     * listener uses are local to each call, so no state is carried between messages.
     */
    private Consumer consumer;
    private final Logger log = LoggerFactory.getLogger(StockOperateCallbackMqConsumer.class);

    @Resource
    private SoItemService soItemService;
    @Resource
    private DoItemService doItemService;

    @Override
    public void afterPropertiesSet() {
        log.info("StockOperateCallbackMqConsumer...");
        consumer = ConsumerUtil.getConsumer(MqConsumerTopicEnum.PRODUCT_TO_OMS_STOCK_CALLBACK, null);
        consumer.setListener(new MessageListener() {
            @Override
            public void onMessage(Message message) {

                log.info("[库存中心库存操作结果mq]-消费开始 message: {}", message);

                String msgContent = message.getContent();

                // A parse failure is logged and the message is skipped without conversion.
                JSONArray msgJson = null;
                try {
                    msgJson = JSONArray.fromObject(msgContent);
                } catch (Exception e) {
                    log.error("[库存中心库存操作结果mq] 消费失败 消息转换实体失败 请检查msgContent={}", msgContent, e);
                    OdyExceptionFactory.log(e);
                    return;
                }

                log.info("[库存中心库存操作结果mq]-待处理mq消息 msgJson:{}", msgJson);
                // Each array element is mapped onto StockOperateCallbackDto; an array that yields
                // no records ends handling here.
                List<StockOperateCallbackDto> list = (List<StockOperateCallbackDto>) JSONArray.toCollection(msgJson, StockOperateCallbackDto.class);

                if (CollectionUtils.isEmpty(list)) {
                    log.error("[库存中心库存操作结果mq]-消息格式异常  message: {}", message);
                    return;
                }
                List<SoItemPO> soItems = new ArrayList<>();

                List<Long> frozenRealMessageIds = new ArrayList<>();
                List<Long> soItemIds = new ArrayList<>();
                // These maps link each frozen-message id or sales-order item id to the status text
                // that arrived for it; a later record for the same key replaces an earlier one.
                HashMap<Long, String> frozenMsgIdStatusMap = new HashMap<>();
                HashMap<Long, String> soItemIdStatusMap = new HashMap<>();
                for (StockOperateCallbackDto item : list) {
                    if (item == null) {
                        log.warn("[库存中心库存操作结果mq]-消费前校验  消息数据错误  本条无需处理 message: {}", message);
                        continue;
                    }
                    // Concatenation turns the status into text so it can be compared with the
                    // enum's status strings; a null status becomes the text null instead of
                    // throwing.
                    String status = item.getStatus() + "";
                    // billCode must parse as a long. For virtual-stock results it is the
                    // sales-order item id itself; for real-stock results it is a frozen-message id
                    // that is resolved below.
                    Long billCode = Long.valueOf(item.getBillCode());

                    if (StockOperateRsType.VIRTUAL_STOCK_DONE.getStatus().equals(status)) {
                        soItemIds.add(billCode);
                        Long soItemId = Long.valueOf(item.getBillCode());
                        soItemIdStatusMap.put(soItemId, status);

                    } else if (StockOperateRsType.STOCK_DONE.getStatus().equals(status)) {
                        frozenRealMessageIds.add(billCode);
                        frozenMsgIdStatusMap.put(billCode, status);
                    }else {
                        log.warn("[库存中心库存操作结果mq]-消费前校验  消息数据错误  本条无需处理 message: {}", message);
                    }
                }

                // Real-stock records are resolved after the loop, so their status overwrites a
                // virtual-stock status for the same item. Example: records (virtual, 101) and
                // (real, 555), with a DO item linking 555 to item 101, leave 101 mapped to the
                // real-stock status.
                if (CollectionUtils.isNotEmpty(frozenRealMessageIds)) {
                    List<DoItemPO> doItemPOList = doItemService.listPO(new Q().in("frozenRealMessageId", frozenRealMessageIds).selectAll());
                    for (DoItemPO doItemPO : doItemPOList) {
                        Long soItemId = doItemPO.getSoItemId();
                        String status = frozenMsgIdStatusMap.get(doItemPO.getFrozenRealMessageId());
                        soItemIds.add(soItemId);
                        soItemIdStatusMap.put(soItemId, status);
                    }
                }

                // Reached when every record was null, had an unknown status, or named a
                // frozen-message id that matched no DO item.
                if (CollectionUtils.isEmpty(soItemIds)) {
                    log.warn("[库存中心库存操作结果mq]-消费前校验全部无需处理 message: {}", message);
                    return;
                }

                List<SoItemPO> oldSoItems = soItemService.listPO(new Q().in("id", soItemIds).selectAll());


                for (SoItemPO oldSoItem : oldSoItems) {
                    Long id = oldSoItem.getId();
                    String oldExtField = oldSoItem.getExtField1();

                    // The branches below choose on this value, which is fixed here rather than
                    // read from the item.
                    Integer warehouseType = WarehouseTypeEnum.WARE_HOUSE_TYPE_1.getType();
                    String msgStatus = soItemIdStatusMap.get(id);
                    // A loaded item with no status in the map is logged and skipped rather than
                    // failing the whole batch.
                    if (StringUtils.isBlank(msgStatus)) {
                        log.error("[库存中心库存操作结果mq] 无法处理 数据异常请检查 oldSoItem={} soItemIdStatusMap={}", oldSoItem, soItemIdStatusMap);
                        continue;
                    }
                    String dbSaveStatus = null;
                    // An item already marked finished is never rewritten, so redelivered results
                    // leave it unchanged.
                    if (StockOperateRsType.STOCK_OPETATE_FINISH.getStatus().equals(oldExtField)) {
                        log.warn("[库存中心库存操作结果mq]  因已处理完毕 无需再次处理  oldSoItem={} msgStatus={}", oldSoItem, msgStatus);
                        continue;
                    } else if (StringUtils.isBlank(oldExtField)) {
                        if (WarehouseTypeEnum.WARE_HOUSE_TYPE_1.getType().equals(warehouseType)) {

                            // With a blank extField1, only a virtual-stock result sets the finish
                            // status. For example, item 101 with a virtual-stock status is
                            // finished, while item 202, reached through a real-stock record, is
                            // logged and skipped.
                            if (!StockOperateRsType.VIRTUAL_STOCK_DONE.getStatus().equals(msgStatus)) {
                                log.error("[库存中心库存操作结果mq]  mq数据异常，请检查  message: {}", message);
                                continue;
                            } else {
                                dbSaveStatus = StockOperateRsType.STOCK_OPETATE_FINISH.getStatus();
                            }

                        } else if (WarehouseTypeEnum.WARE_HOUSE_TYPE_0.getType().equals(warehouseType)) {
                            dbSaveStatus = msgStatus;
                        }else {
                            log.error("[库存中心库存操作结果mq]  mq数据异常，请检查  message: {}", message);
                            continue;
                        }

                    } else if (WarehouseTypeEnum.WARE_HOUSE_TYPE_0.getType().equals(warehouseType)) {
                        // A repeated status leaves the row alone; a different second result is
                        // treated as completing the operation and sets the finish status.
                        if (oldExtField.equals(msgStatus)) {
                            log.warn("[库存中心库存操作结果mq] 因已状态无变化 无需再次处理  oldSoItem={} msgStatus={}", oldSoItem, msgStatus);
                            continue;
                        } else {
                            log.info("[库存中心库存操作结果mq] 本条数据处理为完毕状态 oldExtField={} msgStatus={}", oldExtField, msgStatus);
                            dbSaveStatus = StockOperateRsType.STOCK_OPETATE_FINISH.getStatus();
                        }

                    } else {
                        log.error("[库存中心库存操作结果mq] 无法处理 数据异常请检查  请检查 oldSoItem={} msgStatus={}", oldSoItem, msgStatus);
                        continue;
                    }

                    // A fresh PO carries only the id and the new status, so the batch update
                    // changes extField1 alone.
                    SoItemPO soItemPO = new SoItemPO();
                    soItemPO.setId(id);
                    soItemPO.setExtField1(dbSaveStatus);
                    soItems.add(soItemPO);
                }

                if (CollectionUtils.isEmpty(soItems)) {
                    log.warn("[库存中心库存操作结果mq] 本次无需要更新的soItem message：{}", message);
                    return;
                }
                log.info("[库存中心库存操作结果mq] 更新db库存操作结果开始 soItems：{}", soItems);
                // One batch call, limited to extField1, writes every change collected from this
                // message.
                soItemService.batchUpdateFieldsByIdWithTx(soItems, "extField1");
                log.info("[库存中心库存操作结果mq]-消费结束 message：{}", message);
            }
        });
        consumer.start();
    }


    @Override
    public void destroy() {
        consumer.close();
    }

}
