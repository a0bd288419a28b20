/*
 * Builds one JointStateMachine at startup that links orders, order item rows and packages by
 * orderCode, and sends the status updates made through this service through it. Each table is
 * registered with an EntityMapper that lists rows by any field with an IN query and writes changes
 * by id. The three public update methods differ only in the entity class and state code they hand
 * to machine.update, so cascades between the tables live in init alone. The order definition ends
 * with a hook that passes the order and its previous status to sendOrderStatus.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.service.StateMachineService;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.oms.backend.util.JointStateMachine;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 订单、订单商品行、包裹的关联状态机
 * - 订单变为已发货/已签收/已完成/已关闭时，商品行跟着变
 * - 商品行（未关闭的）全部发货后，订单变为已发货
 * - 包裹（未取消的）全部送达后，已发货的订单变为已签收
 * - 订单变为已发货/已签收/已完成时补上发货/签收/完成时间
 * - 订单状态变化后（事务提交后）发送订单状态消息
 */
@Service
public class StateMachineServiceImpl implements StateMachineService {

    private static final Logger LOGGER = LoggerFactory.getLogger(StateMachineServiceImpl.class);

    /**
     * Column name that EntityMapper reports as the id field and uses in its IN condition for
     * updates.
     */
    private static final String ID = "id";

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    /**
     * Assigned only in init and only read afterwards; it holds every type, relation and state
     * rule.
     */
    private JointStateMachine machine;

    @PostConstruct
    public void init() {
        // Each registered type gets a list-by-field and an update-by-id function on its own
        // mapper; the two relations let the machine reach an order's item rows and packages
        // through equal orderCode values.
        JointStateMachine.Builder builder = new JointStateMachine.Builder()
                .type(SoPO.class, new EntityMapper<SoPO>(
                        (field, values) -> soMapper.list(new Q().in(field, values).selectAll()),
                        uf -> soMapper.updateField(uf), SoPO::getId))
                .type(SoItemPO.class, new EntityMapper<SoItemPO>(
                        (field, values) -> soItemMapper.list(new Q().in(field, values).selectAll()),
                        uf -> soItemMapper.updateField(uf), SoItemPO::getId))
                .type(SoPackagePO.class, new EntityMapper<SoPackagePO>(
                        (field, values) -> soPackageMapper.list(new Q().in(field, values).selectAll()),
                        uf -> soPackageMapper.updateField(uf), SoPackagePO::getId))
                .relation(SoPO.class, "orderCode", SoItemPO.class, "orderCode")
                .relation(SoPO.class, "orderCode", SoPackagePO.class, "orderCode");

        // 订单：已关闭后不再变化；状态变化带动商品行
        builder = builder.statesDefine(SoPO.class, "orderStatus", Integer.class)
                .deadEnd(OrderStatus.CLOSED.code)
                .when(OrderStatus.DELIVERED.code, OrderStatus.SIGNED.code, OrderStatus.COMPLETED.code)
                .then(SoItemPO.class, (SoItemPO item, SoPO so) -> {
                    // Because && binds tighter than ||, an item moves up when its status is null,
                    // or when it is lower than the order's and not CLOSED; a closed item or one
                    // already at or past the order status is left unchanged.
                    if (item.getItemStatus() == null || item.getItemStatus() < so.getOrderStatus()
                            && !OrderStatus.CLOSED.code.equals(item.getItemStatus())) {
                        item.setItemStatus(so.getOrderStatus());
                    }
                })
                .when(OrderStatus.CLOSED.code)
                .then(SoItemPO.class, (SoItemPO item) -> item.setItemStatus(OrderStatus.CLOSED.code))
                // 发货/签收/完成时间：未记录时取当前时间（自动签收、自动完成按这些时间计算）
                .when(OrderStatus.DELIVERED.code)
                .then((SoPO so) -> {
                    // An existing timestamp is kept, so repeating the same transition does not
                    // move the date forward.
                    if (so.getOrderLogisticsTime() == null) {
                        so.setOrderLogisticsTime(new Date());
                    }
                })
                .when(OrderStatus.SIGNED.code)
                .then((SoPO so) -> {
                    if (so.getOrderReceiveDate() == null) {
                        so.setOrderReceiveDate(new Date());
                    }
                })
                .when(OrderStatus.COMPLETED.code)
                .then((SoPO so) -> {
                    if (so.getOrderCompleteDate() == null) {
                        so.setOrderCompleteDate(new Date());
                    }
                })
                .when()
                .then((SoPO so, Integer previous) -> sendOrderStatus(so, previous))
                .commit();

        // 商品行：未关闭的商品行全部发货（或之后的状态）时，订单变为已发货
        builder = builder.statesDefine(SoItemPO.class, "itemStatus", Integer.class)
                .whenAllIn(item -> !OrderStatus.CLOSED.code.equals(item.getItemStatus()),
                        OrderStatus.DELIVERED.code, OrderStatus.SIGNED.code, OrderStatus.COMPLETED.code)
                .then(SoPO.class, (SoPO so) -> {
                    // A null order status or one already at DELIVERED or beyond is not touched, so
                    // this rule never moves an order backwards.
                    if (so.getOrderStatus() != null && so.getOrderStatus() < OrderStatus.DELIVERED.code) {
                        so.setOrderStatus(OrderStatus.DELIVERED.code);
                    }
                })
                .commit();

        // 包裹：未取消的包裹全部送达时，已发货的订单变为已签收
        builder = builder.statesDefine(SoPackagePO.class, "packageStatus", Integer.class)
                .whenAll(p -> !PackageStatusEnum.CANCEL.getCode().equals(p.getPackageStatus()),
                        PackageStatusEnum.DELIVERED.getCode())
                .then(SoPO.class, (SoPO so) -> {
                    // Only an order currently at DELIVERED moves to SIGNED; an order in any other
                    // status keeps it even when all packages are delivered.
                    if (OrderStatus.DELIVERED.code.equals(so.getOrderStatus())) {
                        so.setOrderStatus(OrderStatus.SIGNED.code);
                    }
                })
                .commit();

        // Assigned last, after every statesDefine block has been committed, so the update methods
        // see the complete rule set.
        this.machine = builder.build();
    }

    @Override
    public int updateSoByFieldWithTx(String field, List<?> values, OrderStatus nextStatus, Map<String, Object> moreUpdates) {
        // Converts the enum to its code; a null nextStatus is passed on as a null state, leaving
        // its handling to JointStateMachine.
        return machine.update(SoPO.class, field, values, nextStatus == null ? null : nextStatus.code, moreUpdates);
    }

    @Override
    public int updateSoItemByFieldWithTx(String field, List<?> values, OrderStatus nextStatus, Map<String, Object> moreUpdates) {
        return machine.update(SoItemPO.class, field, values, nextStatus == null ? null : nextStatus.code, moreUpdates);
    }

    @Override
    public int updateSoPackageByFieldWithTx(String field, List<?> values, Integer packageStatus, Map<String, Object> moreUpdates) {
        // Takes the raw package status code, since packages use PackageStatusEnum codes rather
        // than OrderStatus.
        return machine.update(SoPackagePO.class, field, values, packageStatus, moreUpdates);
    }

    /**
     * 状态确有变化时，事务提交后发送订单状态消息；发送失败只记日志
     */
    private void sendOrderStatus(SoPO so, Integer previous) {
        // Invoked from the final order hook with the status held before the update; a null or
        // unchanged previous status sends nothing.
        if (previous == null || Objects.equals(previous, so.getOrderStatus())) {
            return;
        }
        // Copies the order's properties at this point, so later setter calls on so do not change
        // what the deferred task sends.
        SoPO copy = new SoPO();
        org.springframework.beans.BeanUtils.copyProperties(so, copy);
        AfterTxExecutor.run(() -> {
            try {
                // The last argument is a fixed source label string handed to the messaging
                // service.
                omsSoRocketMQAspectService.omsSendOrderStatus(copy, previous, "com.calvatro.oms.backend.util.JointStateMachine.ForwardStateDefiner.then");
            } catch (Exception e) {
                LOGGER.error("订单状态消息发送失败 orderCode:{}", copy.getOrderCode(), e);
            }
        });
    }

    /**
     * 状态机对一张表的读写：按字段查询，按ID更新
     */
    private static class EntityMapper<T> implements JointStateMachine.Mapper<T, Integer> {

        /**
         * Runs a list query with field IN values and returns the matching rows with all columns.
         */
        private final java.util.function.BiFunction<String, List<?>, List<T>> lister;

        /**
         * Executes a built UF update and returns the affected row count, which may be null.
         */
        private final Function<UF, Integer> updater;

        /**
         * Reads the primary key that updates are aimed at.
         */
        private final Function<T, Long> idGetter;

        EntityMapper(java.util.function.BiFunction<String, List<?>, List<T>> lister, Function<UF, Integer> updater,
                     Function<T, Long> idGetter) {
            this.lister = lister;
            this.updater = updater;
            this.idGetter = idGetter;
        }

        @Override
        public String idField() {
            return ID;
        }

        @Override
        public List<T> listByField(String field, List<?> inValues) {
            return lister.apply(field, inValues);
        }

        @Override
        public int update(List<T> entities, Map<String, Object> updateFields, String stateField,
                          Map<Integer, List<Integer>> reversalState) {
            // Duplicate and null ids are dropped, e.g. ids [3, null, 3, 5] become [3, 5].
            List<Long> ids = entities.stream().map(idGetter).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            // Returns 0 without a database call when there are no ids or no fields to set, so no
            // update ever runs without an id filter.
            if (ids.isEmpty() || updateFields == null || updateFields.isEmpty()) {
                return 0;
            }
            UF uf = new UF();
            for (Map.Entry<String, Object> e : updateFields.entrySet()) {
                uf.update(e.getKey(), e.getValue());
            }
            // Every field in updateFields is written to all listed ids in one statement.
            uf.in(ID, ids);
            Integer n = updater.apply(uf);
            return n == null ? 0 : n;
        }
    }
}
