/*
 * Order service that cancels orders, moves them forward through statuses, releases frozen stock,
 * finds delivered orders ready for automatic sign-off, splits order items into sub-orders, and
 * computes quantity and freight totals. Every status change goes through
 * stateMachineService.updateSoByFieldWithTx, keyed on orderCode, with a map of extra columns to
 * set. Order-status notifications and cancel messages are queued with AfterTxExecutor.run and do
 * not run inline. Totals are built from return items, return headers and share-amount rows read
 * through their mappers and services, adding BigDecimal values and skipping nulls. Address
 * verification checks the order status first, then checks the area codes one level at a time
 * through AreaManager.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoOrderpayFllowDict;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.service.StateMachineService;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.OrderpayFllowInputDTO;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.config.area.Area;
import com.calvatro.project.support.config.area.AreaManager;
import com.calvatro.project.support.config.area.AreaQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 订单
 */
@Service
public class SoServiceImpl extends OdyEntityService<SoPO, SoVO, PageQueryArgs, QueryArgs, SoMapper>
        implements SoService {

    private static final Logger LOGGER = LogUtils.getLogger(SoServiceImpl.class);

    /**
     * 推送连锁ERP中
     */
    private static final Integer SYNC_FLAG_PUSHING = 5;

    /**
     * 不计入已退数量的售后单状态：审核不通过、验货不通过、已关闭
     */
    private static final List<Integer> RETURN_STATUS_INVALID = Arrays.asList(ReturnConstant.RETURN_STATUS_AUDIT_REJECT,
            ReturnConstant.RETURN_STATUS_CHECK_REJECT, ReturnConstant.RETURN_STATUS_CLOSED);

    /**
     * The same mapper is returned by getMapper for the generic base service and is also called
     * directly by updateSoSyncFlag.
     */
    @Resource
    private SoMapper mapper;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoReturnMapper soReturnMapper;

    @Resource
    private SoReturnItemMapper soReturnItemMapper;

    @Resource
    private SoItemService soItemService;

    @Resource
    private SoShareAmountService soShareAmountService;

    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;

    /**
     * Injected lazily, so Spring supplies a proxy that resolves the bean on its first call; it is
     * only used when a paid order is cancelled.
     */
    @Lazy
    @Resource
    private RefundmentService refundmentService;

    @Resource
    private StateMachineService stateMachineService;

    @Resource
    private OrderStatusService orderStatusService;

    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    /**
     * Injected lazily like refundmentService; it is only used by sendMsg.
     */
    @Lazy
    @Resource
    private MessageCenterManageService messageCenterManageService;

    @Resource
    private AreaManager areaManager;

    @Override
    public SoMapper getMapper() {
        return this.mapper;
    }

    @Override
    public void cancelOrderWithTx(SoDTO dto, boolean judgePayStatus, boolean needDisLock) {
        // Passes a null cancelSource, so the operate type comes only from the DTO's
        // orderCanceOperateType.
        this.cancelOrderWithTx(dto, judgePayStatus, needDisLock, null);
    }

    /**
     * 取消订单：订单及商品行改为已关闭并记下取消信息；
     * judgePayStatus 时已支付的订单按支付流水生成待退款的退款单；needDisLock 时解冻订单占用的库存；
     * 事务提交后发送订单取消消息和状态变更通知。已关闭的订单不再处理。
     */
    @Override
    public void cancelOrderWithTx(SoDTO dto, boolean judgePayStatus, boolean needDisLock, Integer cancelSource) {
        // A null DTO, a blank code and an order that does not exist all raise the same business
        // exception.
        if (dto == null || StringUtils.isBlank(dto.getOrderCode())) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        SoPO so = this.getPO(new Q().eq("orderCode", dto.getOrderCode()).selectAll());
        if (so == null) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        // Makes cancelling repeatable: an order that is already closed is not written again,
        // refunded or unlocked a second time.
        if (OrderStatus.CLOSED.code.equals(so.getOrderStatus())) {
            LOGGER.info("订单{}已关闭，无需取消", so.getOrderCode());
            return;
        }
        // When the DTO has no cancel date, the current time is used, and that same value goes into
        // both the row update and the message copy.
        Date cancelDate = dto.getOrderCancelDate() == null ? new Date() : dto.getOrderCancelDate();
        // The DTO's operate type wins over cancelSource. For example, DTO 2 and source 1 gives 2;
        // if both are null the column is left out of the update.
        Integer operateType = dto.getOrderCanceOperateType() != null ? dto.getOrderCanceOperateType() : cancelSource;
        // The optional reason and operator fields go into the update map only when they are
        // non-null, while isCancelled, the cancel date and updateTime are always included.
        Map<String, Object> updates = new HashMap<>();
        updates.put("isCancelled", 1);
        updates.put("orderCancelDate", cancelDate);
        putIfNotNull(updates, "orderCancelReasonId", dto.getOrderCancelReasonId());
        putIfNotNull(updates, "orderCsCancelReason", dto.getOrderCsCancelReason());
        putIfNotNull(updates, "defineCancelReason", dto.getDefineCancelReason());
        putIfNotNull(updates, "orderCanceOperateType", operateType);
        putIfNotNull(updates, "orderCanceOperateId", dto.getOrderCanceOperateId());
        updates.put("updateTime", new Date());
        stateMachineService.updateSoByFieldWithTx("orderCode", Collections.singletonList(so.getOrderCode()), OrderStatus.CLOSED, updates);

        // Payment status is read from the snapshot loaded before the close. No refund is created
        // when the order is unpaid or when judgePayStatus is false.
        if (judgePayStatus && SoConstant.PAYMENT_STATUS_PAYED.equals(so.getOrderPaymentStatus())) {
            createCancelRefundment(so);
        }
        if (needDisLock) {
            // A null returnId asks rollbackStock to unfreeze every non-deleted item row of the
            // order.
            this.rollbackStock(so.getOrderCode(), null);
        }

        // Shallow copy used as the message payload, so consumers see CLOSED and the cancel fields
        // while the loaded so object keeps its old values.
        SoPO cancelled = new SoPO();
        BeanUtils.copyProperties(so, cancelled);
        cancelled.setOrderStatus(OrderStatus.CLOSED.code);
        cancelled.setOrderCancelDate(cancelDate);
        // These two reason fields are set straight from the DTO, including nulls, unlike the
        // update map, which skips nulls.
        cancelled.setOrderCsCancelReason(dto.getOrderCsCancelReason());
        cancelled.setOrderCancelReasonId(dto.getOrderCancelReasonId());
        // The cancel message and the status notification run together in one deferred task.
        AfterTxExecutor.run(() -> {
            omsSoRocketMQAspectService.omsCancelOrder(OmqTopicSceneEnum.OMQ_OMS_ORDER_CANCEL_SYNC, cancelled,
                    "SoService.cancelOrderWithTx");
            orderStatusService.orderStatusNotify(Collections.singletonList(cancelled.getOrderCode()), OrderStatus.CLOSED.operate, null);
        });
    }

    /**
     * 已支付订单取消：按支付流水生成退款单，已有退款单的订单不再生成
     */
    private void createCancelRefundment(SoPO so) {
        // If any refundment already exists for the order code, whatever its state, no new one is
        // created; this keeps repeated cancel paths from producing duplicates.
        if (refundmentService.exists(new Q().eq("orderCode", so.getOrderCode()))) {
            LOGGER.info("订单{}已有退款单，取消时不再生成", so.getOrderCode());
            return;
        }
        // Only flows of type PAYMENT are read.
        List<SoOrderpayFllowPO> payFlows = soOrderpayFllowService.listPO(new Q().eq("orderCode", so.getOrderCode())
                .eq("type", SoOrderpayFllowDict.PAYMENT).selectAll());
        for (SoOrderpayFllowPO flow : payFlows) {
            // Flows with a null, zero or negative amount are skipped. For example, flows of 50 and
            // 0 give one refundment of 50.
            if (flow.getAmount() == null || flow.getAmount().signum() <= 0) {
                continue;
            }
            // One refundment per payment flow, linked by the flow id and carrying the flow's
            // channel and payment number, with the order status set to CLOSED.
            OrderpayFllowInputDTO input = new OrderpayFllowInputDTO();
            input.setOrderpayFllowId(flow.getId());
            input.setOrderCode(so.getOrderCode());
            input.setParentOrderCode(so.getParentOrderCode());
            input.setUserId(so.getUserId());
            input.setMerchantId(so.getMerchantId());
            input.setAmount(flow.getAmount());
            input.setPaymentChannel(flow.getPaymentChannel());
            input.setPaymentNo(flow.getPaymentNo());
            input.setOrderStatus(OrderStatus.CLOSED.code);
            refundmentService.createRefundmentByOrderpayWithTx(input);
        }
    }

    /**
     * 只更新状态早于目标状态的未关闭订单，返回更新行数（为 0 表示订单已被别处推进）
     */
    @Override
    public int updateStatusByPayWithTx(SoPO input) {
        // Incomplete input returns 0 instead of throwing.
        if (input == null || StringUtils.isBlank(input.getOrderCode()) || input.getOrderStatus() == null) {
            return 0;
        }
        SoPO so = this.getPO(new Q("id", "orderCode", "orderStatus").eq("orderCode", input.getOrderCode()));
        // Only forward moves are allowed. With current status 3, a target of 2 or 3 returns 0,
        // while current 1 and target 3 goes on to update. The explicit CLOSED check keeps a closed
        // order unchanged however its code compares.
        if (so == null || so.getOrderStatus() == null || so.getOrderStatus() >= input.getOrderStatus()
                || OrderStatus.CLOSED.code.equals(so.getOrderStatus())) {
            return 0;
        }
        Map<String, Object> updates = new HashMap<>();
        updates.put("updateTime", new Date());
        // OrderStatus.of turns the numeric target into the enum, and the row count from the state
        // machine is returned as is.
        return stateMachineService.updateSoByFieldWithTx("orderCode", Collections.singletonList(input.getOrderCode()),
                OrderStatus.of(input.getOrderStatus()), updates);
    }

    /**
     * 按 orderCode 更新订单状态及签收/完成时间，然后发送状态变更通知
     */
    @Override
    public void updateAllStatusWithTx(SoDTO soDTO) {
        if (soDTO == null || StringUtils.isBlank(soDTO.getOrderCode())) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        // The status is passed on as resolved; a notification is queued only when it is non-null
        // and at least one row changed.
        OrderStatus status = OrderStatus.of(soDTO.getOrderStatus());
        Map<String, Object> updates = new HashMap<>();
        putIfNotNull(updates, "orderCompleteDate", soDTO.getOrderCompleteDate());
        putIfNotNull(updates, "orderPaymentStatus", soDTO.getOrderPaymentStatus());
        putIfNotNull(updates, "orderPaymentConfirmDate", soDTO.getOrderPaymentConfirmDate());
        // Only the SIGNED status stamps a receive date, and it falls back to the current time when
        // the DTO has none.
        if (OrderStatus.SIGNED.equals(status)) {
            updates.put("orderReceiveDate", soDTO.getOrderReceiveDate() != null ? soDTO.getOrderReceiveDate() : new Date());
        }
        updates.put("updateTime", new Date());
        int n = stateMachineService.updateSoByFieldWithTx("orderCode", Collections.singletonList(soDTO.getOrderCode()), status, updates);
        if (n > 0 && status != null) {
            // The lambda captures soDTO and status and uses them when the deferred task runs.
            AfterTxExecutor.run(() -> orderStatusService.orderStatusNotify(Collections.singletonList(soDTO.getOrderCode()),
                    status.operate, null));
        }
    }

    /**
     * Sets every listed order to SIGNED with the receive date set to now; an empty list, or one
     * with only blank codes, does nothing.
     */
    @Override
    public void updateStatusSignedByReturnWithTx(List<SoPO> soList) {
        Map<String, Object> updates = new HashMap<>();
        updates.put("orderReceiveDate", new Date());
        updateStatusByCodes(soList, OrderStatus.SIGNED, updates);
    }

    /**
     * Sets every listed order to COMPLETED with the complete date set to now; it uses the same
     * filtering as the signed variant.
     */
    @Override
    public void updateStatusCompletedByReturnWithTx(List<SoPO> soList) {
        Map<String, Object> updates = new HashMap<>();
        updates.put("orderCompleteDate", new Date());
        updateStatusByCodes(soList, OrderStatus.COMPLETED, updates);
    }

    /**
     * Collects distinct non-blank order codes and sends them in one batched state-machine call.
     * For example, [A, A, ""] becomes [A].
     */
    private void updateStatusByCodes(List<SoPO> soList, OrderStatus status, Map<String, Object> moreUpdates) {
        if (CollectionUtils.isEmpty(soList)) {
            return;
        }
        List<String> orderCodes = soList.stream().map(SoPO::getOrderCode).filter(StringUtils::isNotBlank)
                .distinct().collect(Collectors.toList());
        if (orderCodes.isEmpty()) {
            return;
        }
        // Copies the caller's map so that adding updateTime leaves the original map unchanged.
        Map<String, Object> updates = moreUpdates == null ? new HashMap<>() : new HashMap<>(moreUpdates);
        updates.put("updateTime", new Date());
        stateMachineService.updateSoByFieldWithTx("orderCode", orderCodes, status, updates);
    }

    /**
     * 回滚库存：整单时解冻订单全部商品行占用的店铺库存；按售后单时只解冻售后商品行
     */
    @Override
    public void rollbackStock(String orderCode, Long returnId) {
        if (StringUtils.isBlank(orderCode)) {
            return;
        }
        // The full order row is loaded because it is handed to the unfreeze call together with the
        // item ids.
        SoPO so = this.getPO(new Q().eq("orderCode", orderCode).selectAll());
        if (so == null) {
            LOGGER.warn("回滚库存：订单{}不存在", orderCode);
            return;
        }
        List<Long> itemIds;
        // Whole-order rollback uses every non-deleted item row; return rollback uses only the item
        // rows named by that return's items.
        if (returnId == null) {
            itemIds = soItemService.listPO(new Q("id").eq("orderCode", orderCode).eq("isDeleted", 0)).stream()
                    .map(SoItemPO::getId).collect(Collectors.toList());
        } else {
            // Several return items can point at the same order item, so null ids are dropped and
            // duplicates are removed.
            itemIds = soReturnItemMapper.list(new Q("soItemId").eq("returnId", returnId).eq("isDeleted", 0)).stream()
                    .map(SoReturnItemPO::getSoItemId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        }
        if (itemIds.isEmpty()) {
            LOGGER.info("回滚库存：订单{}售后单{}没有需要回滚的商品行", orderCode, returnId);
            return;
        }
        // soItemService carries out the actual unfreeze for the given item ids of this order.
        soItemService.stockUnVirtualFreezeAllNum(so, itemIds);
    }

    /**
     * Any channel is accepted, with no ERP filter.
     */
    @Override
    public List<String> selectAutoCheckCompleteFromLogistic() {
        return selectDeliveredByLogistic(null, false);
    }

    /**
     * Same selection, but only orders whose erpStatus is set are kept.
     */
    @Override
    public List<String> selectHjAutoCheckCompleteFromLogistic() {
        return selectDeliveredByLogistic(null, true);
    }

    /**
     * Limited to the configured auto-complete channels. An empty configuration returns an empty
     * list, because passing null channels would mean no limit at all.
     */
    @Override
    public List<String> selectAutoCompleteFromLogistic() {
        if (CollectionUtils.isEmpty(InitializedSoConstant.AUTOOVERJOB_CHANNELS)) {
            return new ArrayList<>();
        }
        return selectDeliveredByLogistic(InitializedSoConstant.AUTOOVERJOB_CHANNELS, false);
    }

    /**
     * 已发货、未取消的包裹全部送达的订单编号
     *
     * @param channels  只取这些渠道，为空不限
     * @param pushedErp 只取已推送ERP（erpStatus 有值）的订单
     */
    private List<String> selectDeliveredByLogistic(List<String> channels, boolean pushedErp) {
        // Only orderCode and erpStatus are selected, since those are the only columns read
        // afterwards.
        Q q = new Q("orderCode", "erpStatus");
        q.eq("orderStatus", OrderStatus.DELIVERED.code).eq("isDeleted", 0);
        if (CollectionUtils.isNotEmpty(channels)) {
            q.in("sysSource", channels);
        }
        List<SoPO> delivered = this.listPO(q);
        // The ERP filter is applied in memory after the query.
        if (pushedErp) {
            delivered = delivered.stream().filter(s -> s.getErpStatus() != null).collect(Collectors.toList());
        }
        List<String> orderCodes = delivered.stream().map(SoPO::getOrderCode).distinct().collect(Collectors.toList());
        if (orderCodes.isEmpty()) {
            return orderCodes;
        }
        // One batched query fetches the packages of all candidate orders.
        List<SoPackagePO> packages = soPackageMapper.list(new Q("orderCode", "packageStatus").in("orderCode", orderCodes).eq("isDeleted", 0));
        // Cancelled packages are removed before grouping, so they do not hold an order back.
        Map<String, List<Integer>> statusByOrder = packages.stream()
                .filter(p -> !PackageStatusEnum.CANCEL.getCode().equals(p.getPackageStatus()))
                .collect(Collectors.groupingBy(SoPackagePO::getOrderCode,
                        Collectors.mapping(SoPackagePO::getPackageStatus, Collectors.toList())));
        // An order is kept only if it has at least one non-cancelled package and all of them are
        // delivered. For example, [DELIVERED, CANCEL] is kept, [DELIVERED, another status] is
        // dropped, and CANCEL only or no packages is dropped. The result keeps the order of
        // orderCodes.
        return orderCodes.stream().filter(code -> {
            List<Integer> statuses = statusByOrder.get(code);
            return CollectionUtils.isNotEmpty(statuses)
                    && statuses.stream().allMatch(PackageStatusEnum.DELIVERED.getCode()::equals);
        }).collect(Collectors.toList());
    }

    /**
     * 物流送达后签收订单：已发货的订单改为已签收，并发送状态变更通知
     */
    @Override
    public void updateOrderStatusByLogistics(String orderCode) {
        // A missing order throws, while an order that exists but is in another status is only
        // logged and skipped.
        SoPO so = this.getPO(new Q("id", "orderCode", "orderStatus").eq("orderCode", orderCode));
        if (so == null) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        if (!OrderStatus.DELIVERED.code.equals(so.getOrderStatus())) {
            LOGGER.info("订单{}状态{}不是已发货，不按物流签收", orderCode, so.getOrderStatus());
            return;
        }
        Map<String, Object> updates = new HashMap<>();
        updates.put("orderReceiveDate", new Date());
        updates.put("updateTime", new Date());
        int n = stateMachineService.updateSoByFieldWithTx("orderCode", Collections.singletonList(orderCode), OrderStatus.SIGNED, updates);
        // The notification is queued only when the state machine reports a changed row.
        if (n > 0) {
            AfterTxExecutor.run(() -> orderStatusService.orderStatusNotify(Collections.singletonList(orderCode),
                    OrderStatus.SIGNED.operate, null));
        }
    }

    /**
     * 拆单：商品行按 商家+店铺+仓库+仓库类型+运费模板 分组；只有一组时返回整单，多组时返回子单列表
     */
    @Override
    public SoVO splitOrderUpgrade(CreateSoDTO soDTO) {
        List<CreateSoItemDTO> items = new ArrayList<>();
        // 入参可能是反序列化出的 Map，统一转换
        for (Object o : (List<?>) soDTO.getOrderItemList()) {
            // Null entries in the item list are ignored.
            if (o == null) {
                continue;
            }
            // Entries that are not already DTOs are converted with a fastjson round trip through a
            // JSON string.
            items.add(o instanceof CreateSoItemDTO ? (CreateSoItemDTO) o
                    : JSON.parseObject(JSON.toJSONString(o), CreateSoItemDTO.class));
        }
        // The LinkedHashMap keeps groups in order of first appearance, and keys are compared with
        // List.equals, so null values match each other. For example, items keyed (M1,S1,W1,T,F1),
        // (M1,S1,W2,T,F1), (M1,S1,W1,T,F1) give two groups, the first holding items 1 and 3.
        Map<List<Object>, List<CreateSoItemDTO>> groups = new LinkedHashMap<>();
        for (CreateSoItemDTO item : items) {
            List<Object> key = Arrays.asList(item.getMerchantId(), item.getStoreId(), item.getWarehouseId(),
                    item.getWarehouseType(), item.getFreightTemplateId());
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }
        List<SoVO> children = new ArrayList<>();
        for (List<CreateSoItemDTO> group : groups.values()) {
            children.add(buildSplitOrder(soDTO, group));
        }
        // A single group is returned as the order itself, with no parent wrapper.
        if (children.size() == 1) {
            return children.get(0);
        }
        // The parent carries only source, type and children, with no items or grouping keys. An
        // empty item list leads here with an empty child list.
        SoVO parent = new SoVO();
        parent.setSysSource(soDTO.getSysSource());
        parent.setOrderSource(soDTO.getOrderSource());
        parent.setOrderType(soDTO.getOrderType());
        parent.setChildOrderList(children);
        return parent;
    }

    private SoVO buildSplitOrder(CreateSoDTO soDTO, List<CreateSoItemDTO> group) {
        // Groups are never empty because each is created together with its first item, and every
        // member shares the first item's key values.
        CreateSoItemDTO first = group.get(0);
        SoVO vo = new SoVO();
        vo.setSysSource(soDTO.getSysSource());
        vo.setOrderSource(soDTO.getOrderSource());
        vo.setOrderType(soDTO.getOrderType());
        vo.setMerchantId(first.getMerchantId());
        vo.setStoreId(first.getStoreId());
        vo.setWarehouseId(first.getWarehouseId());
        vo.setWarehouseType(first.getWarehouseType());
        vo.setFreightTemplateId(first.getFreightTemplateId());
        List<SoItemVO> itemVOs = new ArrayList<>();
        for (CreateSoItemDTO item : group) {
            SoItemVO itemVO = new SoItemVO();
            // Copies same-named properties from the create DTO into the item view.
            BeanUtils.copyProperties(item, itemVO);
            itemVOs.add(itemVO);
        }
        vo.setSoItemList(itemVOs);
        return vo;
    }

    /**
     * 渠道编码 -> 渠道模式：取该渠道已有订单上记录的渠道模式（最近的一单）
     */
    @Override
    public Map<String, String> getChannelMap(List<String> sysSources) {
        Map<String, String> result = new HashMap<>();
        if (CollectionUtils.isEmpty(sysSources)) {
            return result;
        }
        // Blank and repeated sources are skipped, so each distinct source costs one query.
        for (String sysSource : sysSources) {
            if (StringUtils.isBlank(sysSource) || result.containsKey(sysSource)) {
                continue;
            }
            Q q = new Q("sysSource", "channelMode");
            // Takes the newest row (highest id) for the source whose channelMode is not null.
            // Sources with no such row are left out of the map.
            q.eq("sysSource", sysSource).notNvl("channelMode").desc("id").page(1, 1);
            SoPO so = this.getPO(q);
            if (so != null && StringUtils.isNotBlank(so.getChannelMode())) {
                result.put(sysSource, so.getChannelMode());
            }
        }
        return result;
    }

    /**
     * left 为商品行购买数量合计；right 为有效售后单（不含审核/验货不通过、已关闭）的退货数量合计
     */
    @Override
    public Pair<BigDecimal, BigDecimal> getProductItemNum(List<SoItemPO> soItemList) {
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal returned = BigDecimal.ZERO;
        // An empty list returns (0, 0) without querying.
        if (CollectionUtils.isEmpty(soItemList)) {
            return Pair.of(sum, returned);
        }
        List<Long> itemIds = new ArrayList<>();
        for (SoItemPO item : soItemList) {
            // Null quantities and null ids are left out of the sum and the lookup.
            if (item.getProductItemNum() != null) {
                sum = sum.add(item.getProductItemNum());
            }
            if (item.getId() != null) {
                itemIds.add(item.getId());
            }
        }
        if (!itemIds.isEmpty()) {
            // Loads the return items that point at these order items, together with their return
            // ids and quantities.
            List<SoReturnItemPO> returnItems = soReturnItemMapper.list(new Q("returnId", "soItemId", "returnProductItemNum")
                    .in("soItemId", itemIds).eq("isDeleted", 0));
            Set<Long> returnIds = returnItems.stream().map(SoReturnItemPO::getReturnId).filter(Objects::nonNull)
                    .collect(Collectors.toSet());
            if (!returnIds.isEmpty()) {
                // Keeps the return headers whose status is not one of the excluded statuses.
                Set<Long> validReturnIds = soReturnMapper.list(new Q("id", "returnStatus").in("id", returnIds).eq("isDeleted", 0))
                        .stream().filter(r -> !RETURN_STATUS_INVALID.contains(r.getReturnStatus()))
                        .map(SoReturnPO::getId).collect(Collectors.toSet());
                // For example, items with quantities 3 and 2 give left 5; a valid return of 1 and
                // a closed return of 2 give right 1.
                for (SoReturnItemPO ri : returnItems) {
                    if (validReturnIds.contains(ri.getReturnId()) && ri.getReturnProductItemNum() != null) {
                        returned = returned.add(ri.getReturnProductItemNum());
                    }
                }
            }
        }
        return Pair.of(sum, returned);
    }

    /**
     * 订单分摊运费合计（amountShareDeliveryFee）
     */
    @Override
    public BigDecimal getSumFreight(String orderCode) {
        // Returns zero when the order has no share rows.
        List<SoShareAmountPO> shares = soShareAmountService.listPO(new Q("amountShareDeliveryFee").eq("orderCode", orderCode)
                .eq("isDeleted", 0));
        BigDecimal sum = BigDecimal.ZERO;
        for (SoShareAmountPO share : shares) {
            if (share.getAmountShareDeliveryFee() != null) {
                sum = sum.add(share.getAmountShareDeliveryFee());
            }
        }
        return sum;
    }

    @Override
    public void updateSoSyncFlag(Integer syncFlag, String orderCode) {
        // Writes syncFlag and syncTime directly by orderCode, without going through the state
        // machine.
        UF uf = new UF();
        uf.update("syncFlag", syncFlag);
        uf.update("syncTime", new Date());
        uf.eq("orderCode", orderCode);
        mapper.updateField(uf);
    }

    /**
     * 先标记推送中，再算可推送的商品数量（购买数量-已退数量）
     */
    @Override
    public long updateSoSyncFlag5(String orderCode, List<SoItemPO> soItemList) {
        // The flag is written before the count is computed. For example, left 5 and right 1
        // returns 4; longValue drops any fractional part.
        this.updateSoSyncFlag(SYNC_FLAG_PUSHING, orderCode);
        Pair<BigDecimal, BigDecimal> nums = this.getProductItemNum(soItemList);
        return nums.getLeft().subtract(nums.getRight()).longValue();
    }

    @Override
    public void sendMsg(String orderCode) {
        messageCenterManageService.pushMessage(orderCode);
    }

    /**
     * 修改收货地址前校验：收货人、手机号、详细地址必填，省市区编码须是地区库中存在的上下级
     */
    public void addressVerification(SoPO soPO) {
        // Order code is required; receiver name, mobile and address must all be non-blank.
        if (soPO == null || StringUtils.isBlank(soPO.getOrderCode())) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        if (StringUtils.isAnyBlank(soPO.getGoodReceiverName(), soPO.getGoodReceiverMobile(), soPO.getGoodReceiverAddress())) {
            throw OdyExceptionFactory.businessException("050112", "收货人、手机号、收货地址不能为空");
        }
        SoPO so = this.getPO(new Q("orderCode", "orderStatus").eq("orderCode", soPO.getOrderCode()));
        if (so == null) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        // Rejects any status code at or above DELIVERED; a null status passes this check.
        if (so.getOrderStatus() != null && so.getOrderStatus() >= OrderStatus.DELIVERED.code) {
            throw OdyExceptionFactory.businessException("050112", "订单已发货或已关闭，不能修改收货地址");
        }
        // Each level is checked against the level above it. Blank codes are skipped, and the
        // province has no parent check.
        checkArea(soPO.getGoodReceiverProvinceCode(), null, "省");
        checkArea(soPO.getGoodReceiverCityCode(), soPO.getGoodReceiverProvinceCode(), "市");
        checkArea(soPO.getGoodReceiverAreaCode(), soPO.getGoodReceiverCityCode(), "区");
    }

    private void checkArea(String code, String parentCode, String level) {
        if (StringUtils.isBlank(code)) {
            return;
        }
        // Non-numeric codes are rejected before Long.valueOf parses them.
        if (!StringUtils.isNumeric(code)) {
            throw OdyExceptionFactory.businessException("050112", "收货地址" + level + "编码不正确：" + code);
        }
        AreaQuery query = new AreaQuery();
        query.setCode(Long.valueOf(code));
        // Looks up the area by its numeric code; no match throws a business exception.
        List<Area> areas = areaManager.list(query);
        if (CollectionUtils.isEmpty(areas)) {
            throw OdyExceptionFactory.businessException("050112", "收货地址" + level + "编码不存在：" + code);
        }
        // The parent is compared only when parentCode is numeric, using the first matching area.
        // For example, city 12 with province 1 passes only if that area's parentCode is 1.
        if (StringUtils.isNumeric(parentCode) && !Objects.equals(Long.valueOf(parentCode), areas.get(0).getParentCode())) {
            throw OdyExceptionFactory.businessException("050112", "收货地址" + level + "不属于所选上级地区：" + code);
        }
    }

    /**
     * Adds the entry only for non-null values, so the key is left out of the map otherwise.
     */
    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
