/*
 * Ships O2O orders automatically. autoDelivery takes one order code from a message map and holds a
 * per-order lock while deliver does its work. deliver checks the order, builds a shipment of every
 * item with quantity left, and hands it to SoPackageService.confirmSendWithTx as courier delivery.
 * autoDeliveryByJob either forwards a single order code to autoDelivery, or pages through recent
 * to-be-delivered orders of the chosen channels and calls autoDelivery for each order that has no
 * package. The lock key, LOCK_KEY plus the order code, keeps a message and the job from shipping
 * the same order at once.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.MDTO2OOrderAutoDeliveryService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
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

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.tuple.MutableTriple;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 门店通 O2O 订单自动发货
 */
@Service
public class MDTO2OOrderAutoDeliveryServiceImpl implements MDTO2OOrderAutoDeliveryService {

    private static final Logger LOGGER = LogUtils.getLogger(MDTO2OOrderAutoDeliveryServiceImpl.class);

    /**
     * The order code is appended to this prefix, so only calls for the same order contend for a
     * lock.
     */
    private static final String LOCK_KEY = "_mdtO2OOrderAutoDelivery_";

    /**
     * 交付方式：1 快递（实物配送）
     */
    private static final Integer DELIVERY_MODE_1 = 1;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoPackageService soPackageService;

    @Resource
    private IProjectLock projectLock;

    @Override
    public void autoDelivery(Map<String, String> map) {
        // A null map or a blank orderCode ends the call with a log line. pushSource is optional
        // and is passed on as the channel to check.
        String orderCode = map == null ? null : map.get("orderCode");
        if (StringUtils.isBlank(orderCode)) {
            LOGGER.info("O2O订单自动发货：订单号为空 {}", map);
            return;
        }
        String lockKey = LOCK_KEY + orderCode;
        // The lock is taken before the try block, so unlock runs only for a lock this call holds.
        // A busy order is skipped, not waited for.
        if (!projectLock.tryLock(lockKey)) {
            LOGGER.info("O2O订单自动发货：订单{}正在处理", orderCode);
            return;
        }
        try {
            deliver(orderCode, map.get("pushSource"));
        } finally {
            projectLock.unlock(lockKey);
        }
    }

    /**
     * Each guard ends the call with a log line and changes nothing: order missing or deleted,
     * channel mismatch, status not to-be-delivered, or a package already present. A blank
     * sysSource skips the channel check, so a message without pushSource is accepted for any
     * channel.
     */
    private void deliver(String orderCode, String sysSource) {
        SoPO so = soMapper.get(new Q("orderCode", "orderStatus", "sysSource").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (so == null) {
            LOGGER.info("O2O订单自动发货：订单{}不存在", orderCode);
            return;
        }
        if (StringUtils.isNotBlank(sysSource) && !sysSource.equals(so.getSysSource())) {
            LOGGER.info("O2O订单自动发货：订单{}渠道{}与请求渠道{}不一致", orderCode, so.getSysSource(), sysSource);
            return;
        }
        if (!OrderStatus.TO_DELIVERY.getCode().equals(so.getOrderStatus())) {
            LOGGER.info("O2O订单自动发货：订单{}状态{}不是待发货", orderCode, so.getOrderStatus());
            return;
        }
        SoPackagePO exist = soPackageMapper.get(new Q("id").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (exist != null) {
            LOGGER.info("O2O订单自动发货：订单{}已有包裹", orderCode);
            return;
        }
        List<SoItemPO> items = soItemMapper.list(new Q("id", "productItemNum", "unDeliveryNum")
                .eq("orderCode", orderCode).eq("isDeleted", 0));
        List<SoItemVO> deliveryItems = new ArrayList<>();
        for (SoItemPO item : items) {
            // The quantity to ship is unDeliveryNum when set, else productItemNum, else zero. For
            // example, unDeliveryNum null and productItemNum 3 ships 3, while unDeliveryNum 0
            // skips the item even when productItemNum is 5.
            BigDecimal num = item.getUnDeliveryNum() != null ? item.getUnDeliveryNum()
                    : (item.getProductItemNum() == null ? BigDecimal.ZERO : item.getProductItemNum());
            if (num.signum() <= 0) {
                continue;
            }
            SoItemVO vo = new SoItemVO();
            vo.setId(item.getId());
            vo.setDeliveryNum(num);
            deliveryItems.add(vo);
        }
        if (deliveryItems.isEmpty()) {
            LOGGER.info("O2O订单自动发货：订单{}没有未发货的商品", orderCode);
            return;
        }
        SoPickDTO pick = new SoPickDTO();
        pick.setOrderCode(orderCode);
        pick.setDeliveryMode(DELIVERY_MODE_1);
        pick.setItemVOList(deliveryItems);
        // This method only logs the result: left is the all-shipped flag and right is the reason.
        MutableTriple<Boolean, List<SoItemVO>, String> result = soPackageService.confirmSendWithTx(pick);
        LOGGER.info("O2O订单自动发货：订单{}发货结果 全部发货={} 原因={}", orderCode, result.getLeft(), result.getRight());
    }

    @Override
    public void autoDeliveryByJob(Map<String, String> param) {
        String orderCode = param == null ? null : param.get("orderCode");
        // A given orderCode bypasses the scan and goes straight to autoDelivery with the same map,
        // so its pushSource also applies.
        if (StringUtils.isNotBlank(orderCode)) {
            autoDelivery(param);
            return;
        }
        // sysSources is a comma list, trimmed and stripped of blanks; for example " A, ,B" gives
        // [A, B]. When the parameter is absent, every channel in
        // InitializedSoConstant.ALL_O2O_CHANNELS is used.
        List<String> sysSources = param != null && StringUtils.isNotBlank(param.get("sysSources"))
                ? Arrays.stream(param.get("sysSources").split(",")).map(String::trim).filter(StringUtils::isNotBlank).collect(Collectors.toList())
                : new ArrayList<>(InitializedSoConstant.ALL_O2O_CHANNELS);
        if (CollectionUtils.isEmpty(sysSources)) {
            LOGGER.info("O2O订单自动发货任务：没有配置 O2O 渠道");
            return;
        }
        // hours defaults to 24 and pageSize to 200 when missing or not a number. The window starts
        // at now minus hours; 24 reaches 86,400,000 ms back, computed in long arithmetic.
        int hours = NumberUtils.toInt(param == null ? null : param.get("hours"), 24);
        int pageSize = NumberUtils.toInt(param == null ? null : param.get("pageSize"), 200);
        Date begin = new Date(System.currentTimeMillis() - hours * 3600L * 1000L);
        Long lastId = 0L;
        int handled = 0;
        // Keyset paging: each query asks for page 1 of orders with id above lastId, sorted by id,
        // and lastId then moves to the last id returned. Orders that leave the to-be-delivered
        // status during the run therefore do not shift later pages. The loop stops on an empty
        // page or on one shorter than pageSize.
        while (true) {
            List<SoPO> orders = soMapper.list(new Q("id", "orderCode", "sysSource").eq("orderStatus", OrderStatus.TO_DELIVERY.getCode())
                    .in("sysSource", sysSources).gte("createTime", begin).gt("id", lastId).eq("isDeleted", 0)
                    .asc("id").page(1, pageSize));
            if (CollectionUtils.isEmpty(orders)) {
                break;
            }
            lastId = orders.get(orders.size() - 1).getId();
            List<String> codes = orders.stream().map(SoPO::getOrderCode).collect(Collectors.toList());
            // Orders that already have a package are skipped here in bulk; deliver repeats the
            // check under the lock.
            Set<String> withPackage = soPackageMapper.list(new Q("orderCode").in("orderCode", codes).eq("isDeleted", 0))
                    .stream().map(SoPackagePO::getOrderCode).filter(Objects::nonNull).collect(Collectors.toSet());
            for (SoPO so : orders) {
                if (withPackage.contains(so.getOrderCode())) {
                    continue;
                }
                // An exception for one order is logged and the loop moves on. handled counts every
                // call that returned without throwing, including calls that exited early on a
                // guard or a busy lock.
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderCode", so.getOrderCode());
                    map.put("pushSource", so.getSysSource());
                    autoDelivery(map);
                    handled++;
                } catch (Exception e) {
                    LOGGER.error("O2O订单自动发货任务：订单{}发货异常", so.getOrderCode(), e);
                }
            }
            if (orders.size() < pageSize) {
                break;
            }
        }
        LOGGER.info("O2O订单自动发货任务结束，处理订单{}个", handled);
    }
}
