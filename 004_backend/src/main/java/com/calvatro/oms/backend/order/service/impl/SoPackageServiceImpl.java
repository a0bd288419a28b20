/*
 * Manages order packages: recording shipments, updating package status, syncing delivery to
 * third-party platforms and sending stock deduction messages. confirmSendWithTx checks the
 * requested quantities against each item's undelivered amount, inserts a package and its lines,
 * lowers the item counters and moves the order to delivered once nothing is left.
 * stockDeductAllNum routes either to a virtual-stock path sent through OmsStockOperateMqService or
 * to a real-stock path sent through a topic producer that is created lazily and held in a volatile
 * field. Other methods mark packages delivered on user sign-off, record the outcome of a
 * third-party sync, decrypt stored receiver data page by page and judge whether every package has
 * arrived.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.enums.StockOptEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingService;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.DoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.dto.DeliveryPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.DoItemPO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.service.OmsStockOperateMqService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.soa.facade.backproduct.AssembleStockDeductionParam;
import com.calvatro.oms.backend.util.CodeUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.github.trang.typehandlers.util.EncryptUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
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

import ody.soa.product.request.model.StockStockVirtualDeductionDTO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.tuple.MutableTriple;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 订单包裹
 */
@Service
public class SoPackageServiceImpl extends OdyEntityService<SoPackagePO, SoPackageVO, PageQueryArgs, QueryArgs, SoPackageMapper>
        implements SoPackageService {

    private static final Logger LOGGER = LogUtils.getLogger(SoPackageServiceImpl.class);

    /**
     * 订单中心 -> 库存中心 的库存操作消息主题（结果由 PRODUCT_TO_OMS_STOCK_CALLBACK 回调）
     */
    private static final String OMS_TO_PRODUCT_STOCK_OPERATE = "OMS_TO_PRODUCT_STOCK_OPERATE";

    /**
     * 库存类型：1 店铺（虚拟）库存，2 实体库存
     */
    private static final int STOCK_TYPE_VIRTUAL = 1;
    /**
     * Also sent as stockType in each real-stock operation. stockDeductAllNum logs any type other
     * than 1 or 2 and deducts nothing.
     */
    private static final int STOCK_TYPE_REAL = 2;

    /**
     * 包裹渠道同步标识：1 已同步，2 同步失败
     */
    private static final Integer CHANNEL_SYNC_SUCCESS = 1;
    /**
     * invokePopWithTx writes one of these two values into channelSyncFlag, according to the
     * third-party sync outcome.
     */
    private static final Integer CHANNEL_SYNC_FAIL = 2;

    /**
     * 物流轨迹已送达的同步标识（与快递回调一致）
     */
    private static final Integer DELIVERY_SYNC_FLAG_ARRIVED = 99;

    /**
     * Page size for unlockSoPackage. A page shorter than this ends the scan.
     */
    private static final int UNLOCK_PAGE_SIZE = 500;

    /**
     * parseDate tries these patterns in order, and the first one that parses the whole trimmed
     * text is used.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss"};

    @Resource
    private SoPackageMapper mapper;

    @Resource
    private SoPackageItemMapper soPackageItemMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private DoItemMapper doItemMapper;

    @Resource
    private OrderStatusService orderStatusService;

    @Resource
    private OmsStockOperateMqService omsStockOperateMqService;

    @Resource
    private OmsDecouplingService omsDecouplingService;

    /**
     * Created on first use by getStockOperateProducer. It is volatile so that the double-checked
     * locking there hands a fully built producer to other threads.
     */
    private volatile Producer stockOperateProducer;

    @Override
    public SoPackageMapper getMapper() {
        return this.mapper;
    }

    @Override
    public void updatePackageStatusWithTx(SoPackageDTO dto) {
        if (dto == null) {
            return;
        }
        // Only package status, deliverer name and mobile, logistics time and updateTime are set,
        // whatever else the DTO carries.
        SoPackagePO po = new SoPackagePO();
        po.setPackageStatus(dto.getPackageStatus());
        po.setDeliverName(dto.getDeliverName());
        po.setDeliverMobile(dto.getDeliverMobile());
        po.setOrderLogisticsTime(dto.getOrderLogisticsTime());
        po.setUpdateTime(new Date());
        UpdateParam<SoPackagePO> param = new UpdateParam<>(po, true);
        // The id comes first. Otherwise both orderCode and packageCode must be non-blank, because
        // orderCode alone would match every package of the order. With neither, the method logs
        // and updates nothing.
        if (dto.getId() != null) {
            param.eq("id", dto.getId());
        } else if (StringUtils.isNotBlank(dto.getOrderCode()) && StringUtils.isNotBlank(dto.getPackageCode())) {
            param.eq("orderCode", dto.getOrderCode()).eq("packageCode", dto.getPackageCode());
        } else {
            LOGGER.error("更新包裹状态缺少包裹id或订单号+包裹号 {}", JSON.toJSONString(dto));
            return;
        }
        // The row count is only logged, and zero matched rows is not treated as an error.
        int rows = mapper.update(param);
        LOGGER.info("更新包裹状态 {} 更新条数 {}", JSON.toJSONString(dto), rows);
    }

    @Override
    public void handleDeliveryNodeTimeByUserActiveSign(String orderCode) {
        if (StringUtils.isBlank(orderCode)) {
            return;
        }
        List<SoPackagePO> packages = mapper.list(new Q("id", "packageCode", "packageStatus").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (CollectionUtils.isEmpty(packages)) {
            return;
        }
        Date now = new Date();
        List<Long> ids = new ArrayList<>();
        // Example: for three packages, one in transit, one DELIVERED and one CANCEL, only the
        // first id is collected.
        for (SoPackagePO pkg : packages) {
            // 已送达、已退回、已取消的包裹不再变更
            if (PackageStatusEnum.DELIVERED.getCode().equals(pkg.getPackageStatus())
                    || PackageStatusEnum.RETURNED.getCode().equals(pkg.getPackageStatus())
                    || PackageStatusEnum.CANCEL.getCode().equals(pkg.getPackageStatus())) {
                continue;
            }
            ids.add(pkg.getId());
        }
        if (ids.isEmpty()) {
            return;
        }
        // All remaining packages are set to DELIVERED in one IN update, with the sign-off time as
        // their logistics time.
        UF uf = new UF("packageStatus", PackageStatusEnum.DELIVERED.getCode(), "orderLogisticsTime", now, "updateTime", now);
        uf.in("id", ids);
        int rows = mapper.updateField(uf);
        LOGGER.info("用户签收订单{}，包裹置为已送达 {} 条", orderCode, rows);
    }

    /**
     * Always passes STOCK_TYPE_VIRTUAL, so the deduction goes through deductVirtualStock using
     * each item's bought quantity.
     */
    @Override
    public void orderDeductingInventory(SoPO so, List<Long> soItemIds) {
        // 自提订单提货即出库，扣减店铺库存
        stockDeductAllNum(so, soItemIds, STOCK_TYPE_VIRTUAL);
    }

    @Override
    public MutableTriple<Boolean, List<SoItemVO>, String> confirmSendWithTx(SoPickDTO dto) {
        // In the returned triple, left is null on any validation failure and otherwise says
        // whether all items are now delivered. Middle lists the items sent in this package, and
        // right holds the error message, which is null on success. Every validation failure
        // returns before anything is written.
        List<SoItemVO> sentItems = new ArrayList<>();
        if (dto == null || StringUtils.isBlank(dto.getOrderCode())) {
            return MutableTriple.of(null, sentItems, "订单号为空");
        }
        String orderCode = dto.getOrderCode();
        SoPO so = soMapper.get(new Q().eq("orderCode", orderCode).eq("isDeleted", 0).selectAll());
        if (so == null) {
            return MutableTriple.of(null, sentItems, "订单不存在：" + orderCode);
        }
        // Unpaid and closed orders are refused. Every other status, including delivered, may ship
        // further packages, subject to the quantity checks below.
        if (OrderStatus.TO_PAY.getCode().equals(so.getOrderStatus()) || OrderStatus.CLOSED.getCode().equals(so.getOrderStatus())) {
            return MutableTriple.of(null, sentItems, "订单状态不允许发货：" + orderCode);
        }
        // The LinkedHashMap keeps request order, which later becomes the package line numbers, and
        // merge sums repeated ids. Example: item 7 sent with 2 and again with 3 becomes one entry
        // of 5, checked and shipped as a single line.
        Map<Long, BigDecimal> deliveryNumMap = new LinkedHashMap<>();
        if (dto.getItemVOList() != null) {
            for (SoItemVO vo : dto.getItemVOList()) {
                // Null entries, missing ids and zero or negative quantities are skipped instead of
                // rejected.
                if (vo == null || vo.getId() == null || vo.getDeliveryNum() == null || vo.getDeliveryNum().signum() <= 0) {
                    continue;
                }
                deliveryNumMap.merge(vo.getId(), vo.getDeliveryNum(), BigDecimal::add);
            }
        }
        if (deliveryNumMap.isEmpty()) {
            return MutableTriple.of(null, sentItems, "没有需要发货的商品行");
        }
        List<SoItemPO> soItems = soItemMapper.list(new Q().eq("orderCode", orderCode).eq("isDeleted", 0).selectAll());
        // All live items of the order are loaded once. The map serves both the checks and the
        // writes, and the list is reused for the all-delivered check; duplicate ids keep the first
        // row.
        Map<Long, SoItemPO> soItemMap = soItems.stream().collect(Collectors.toMap(SoItemPO::getId, i -> i, (a, b) -> a));
        // 校验发货数量
        for (Map.Entry<Long, BigDecimal> entry : deliveryNumMap.entrySet()) {
            SoItemPO item = soItemMap.get(entry.getKey());
            if (item == null) {
                return MutableTriple.of(null, sentItems, "商品行不属于订单：" + entry.getKey());
            }
            // Example: an item bought 5 with no undelivered amount stored rejects a request of 6
            // and accepts a request of 5.
            if (entry.getValue().compareTo(unDeliveryNum(item)) > 0) {
                return MutableTriple.of(null, sentItems, "商品行" + entry.getKey() + "发货数量超过未发货数量");
            }
        }

        Date now = new Date();
        String packageCode = StringUtils.isNotBlank(dto.getPackageCode()) ? dto.getPackageCode() : CodeUtils.generatePackageCode();
        SoPackagePO pkg = new SoPackagePO();
        pkg.setPackageCode(packageCode);
        pkg.setOrderCode(orderCode);
        pkg.setParentOrderCode(so.getParentOrderCode());
        pkg.setOutOrderCode(so.getOutOrderCode());
        pkg.setDeliveryMode(dto.getDeliveryMode());
        pkg.setDeliverName(dto.getDeliverName());
        pkg.setDeliverMobile(dto.getDeliverMobile());
        pkg.setDeliveryCompanyId(dto.getDeliveryCompanyId());
        pkg.setDeliveryCompanyName(dto.getDeliveryCompanyName());
        pkg.setDeliveryExpressNbr(dto.getDeliveryExpressNbr());
        pkg.setBigMark(dto.getBigMark());
        pkg.setBagAddr(dto.getBagAddr());
        // A blank or unparseable delivery time falls back to now instead of failing the shipment.
        pkg.setDeliveryTime(parseDate(dto.getDeliveryTime(), now));
        pkg.setOrderLogisticsTime(now);
        // 出库完成，待配送
        pkg.setPackageStatus(PackageStatusEnum.WAIT_DELIVER.getCode());
        pkg.setPackageType(0);
        pkg.setIsDeleted(0);
        pkg.setCompanyId(so.getCompanyId());
        pkg.setCreateTime(now);
        pkg.setUpdateTime(now);
        mapper.insert(pkg);

        List<SoItemPO> itemUpdates = new ArrayList<>();
        int lineNo = 1;
        for (Map.Entry<Long, BigDecimal> entry : deliveryNumMap.entrySet()) {
            SoItemPO item = soItemMap.get(entry.getKey());
            BigDecimal num = entry.getValue();

            SoPackageItemPO pItem = new SoPackageItemPO();
            // Copying the whole item row brings its product fields onto the line. The id is then
            // cleared so the insert does not reuse the item's id, and the package-specific fields
            // overwrite the rest.
            BeanUtils.copyProperties(item, pItem);
            pItem.setId(null);
            pItem.setPackageCode(packageCode);
            pItem.setOrderCode(orderCode);
            pItem.setParentOrderCode(so.getParentOrderCode());
            pItem.setSoItemId(item.getId());
            pItem.setProductItemNum(item.getProductItemNum());
            pItem.setProductItemOutNum(num);
            pItem.setLineNo(lineNo++);
            pItem.setIsDeleted(0);
            pItem.setCreateTime(now);
            pItem.setUpdateTime(now);
            soPackageItemMapper.insert(pItem);

            // Example: undelivered 5 and UnDoNum 4, shipping 3, gives undelivered 2 and UnDoNum
            // min(4,2)=2. With UnDoNum unset, it becomes the new undelivered amount, 2.
            BigDecimal newUnDelivery = unDeliveryNum(item).subtract(num);
            BigDecimal oldUnDo = item.getUnDoNum() == null ? newUnDelivery : item.getUnDoNum();
            SoItemPO upd = new SoItemPO();
            upd.setId(item.getId());
            upd.setUnDeliveryNum(newUnDelivery);
            upd.setUnDoNum(oldUnDo.min(newUnDelivery));
            upd.setUpdateTime(now);
            // An item that reaches zero is raised to DELIVERED only when its status is unset or
            // below that code, so a later status is never lowered.
            if (newUnDelivery.signum() == 0 && (item.getItemStatus() == null || item.getItemStatus() < OrderStatus.DELIVERED.getCode())) {
                upd.setItemStatus(OrderStatus.DELIVERED.getCode());
            }
            itemUpdates.add(upd);
            // Updating the loaded row lets the all-delivered check below see this shipment without
            // reloading.
            item.setUnDeliveryNum(newUnDelivery);

            SoItemVO vo = new SoItemVO();
            // The returned VO is copied after that change, so its undelivered amount already
            // counts this package, and deliveryNum is this package's quantity.
            BeanUtils.copyProperties(item, vo);
            vo.setDeliveryNum(num);
            sentItems.add(vo);
        }
        for (SoItemPO upd : itemUpdates) {
            soItemMapper.update(new UpdateParam<>(upd, true).eqField("id"));
        }

        // Items that were not part of this shipment also count, so the order is delivered only
        // when no live item has anything left.
        boolean allDelivered = soItems.stream().allMatch(i -> unDeliveryNum(i).signum() <= 0);
        // The status change and its notification happen only when the order is below DELIVERED, so
        // a later shipment on an order already delivered sends no second notification.
        if (allDelivered && so.getOrderStatus() != null && so.getOrderStatus() < OrderStatus.DELIVERED.getCode()) {
            orderStatusService.updateByCodesWithTx(OrderStatus.DELIVERED, orderCode);
            orderStatusService.orderStatusNotify(Collections.singletonList(orderCode), OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40, null);
        }
        LOGGER.info("订单{}确认发货，包裹{}，是否全部发货{}", orderCode, packageCode, allDelivered);
        return MutableTriple.of(allDelivered, sentItems, null);
    }

    /**
     * 商品行未发货数量：未记录时取购买数量
     */
    private BigDecimal unDeliveryNum(SoItemPO item) {
        // A stored zero means nothing is left. Only a null amount falls back to the bought
        // quantity, and a null bought quantity counts as zero, which makes the item reject any
        // delivery.
        if (item.getUnDeliveryNum() != null) {
            return item.getUnDeliveryNum();
        }
        return item.getProductItemNum() == null ? BigDecimal.ZERO : item.getProductItemNum();
    }

    private Date parseDate(String text, Date defaultValue) {
        if (StringUtils.isBlank(text)) {
            return defaultValue;
        }
        try {
            // Any parse exception is logged and the default value is returned.
            return DateUtils.parseDate(text.trim(), DATE_PATTERNS);
        } catch (Exception e) {
            LOGGER.warn("发货时间格式无法解析 {}", text);
            return defaultValue;
        }
    }

    @Override
    public void invokePopWithTx(DeliveryPackageDTO inDTO, SoPO soPO) {
        if (inDTO == null || soPO == null) {
            return;
        }
        // The request map is both input and output: after businessDo returns, the result is read
        // back from the same map under popResult.
        JSONObject request = new JSONObject();
        request.put("sysSource", soPO.getSysSource());
        request.put("orderCode", soPO.getOrderCode());
        // The DTO goes in twice, once as a fresh JSONObject tree and once as the object itself.
        request.put("popDeliveryMap", JSON.parseObject(JSON.toJSONString(inDTO)));
        request.put("deliveryPackageDTO", inDTO);
        request.put("soPo", soPO);
        // 包裹发货信息推送三方平台
        request.put("buType", 0);
        omsDecouplingService.businessDo(request, OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC,
                SoPackageServiceImpl.class.getName() + ".invokePopWithTx");
        Object result = request.get("popResult");
        // Anything other than a Pair, including no value at all, is treated as not run and leaves
        // channelSyncFlag unchanged.
        if (!(result instanceof Pair)) {
            LOGGER.info("订单{}包裹同步三方未执行（开关关闭或无结果）", soPO.getOrderCode());
            return;
        }
        Pair<?, ?> popResult = (Pair<?, ?>) result;
        // Only Boolean.TRUE counts as success; null or any other left value records a failure.
        boolean success = Boolean.TRUE.equals(popResult.getLeft());
        List<String> packageCodes = new ArrayList<>();
        if (inDTO.getPackages() != null) {
            for (DeliveryPackageDTO.Package p : inDTO.getPackages()) {
                if (p.getPackageCode() != null) {
                    packageCodes.add(p.getPackageCode());
                }
            }
        }
        UF uf = new UF("channelSyncFlag", success ? CHANNEL_SYNC_SUCCESS : CHANNEL_SYNC_FAIL, "updateTime", new Date());
        uf.eq("orderCode", soPO.getOrderCode());
        // When the DTO carries no package codes, the flag is set on every package of the order.
        if (!packageCodes.isEmpty()) {
            uf.in("packageCode", packageCodes);
        }
        mapper.updateField(uf);
        if (!success) {
            // 不抛出：抛出会回滚上面记下的失败标记（channelSyncFlag=2），失败的包裹由任务下次重推
            LOGGER.warn("订单{}包裹同步三方失败：{}", soPO.getOrderCode(), popResult.getRight());
        }
    }

    @Override
    public void unlockSoPackage() {
        // Keyset paging by id: each page fetches ids above the last one seen, so rows rewritten
        // during the scan are neither skipped nor read twice.
        Long lastId = 0L;
        int total = 0;
        while (true) {
            List<SoPackagePO> packages = mapper.list(new Q("id", "goodReceiverMobile", "goodReceiverAddress")
                    .gt("id", lastId).eq("isDeleted", 0).asc("id").page(1, UNLOCK_PAGE_SIZE));
            if (CollectionUtils.isEmpty(packages)) {
                break;
            }
            for (SoPackagePO pkg : packages) {
                // lastId moves forward for every row, skipped or not, so the next page starts
                // after this one.
                lastId = pkg.getId();
                String mobile = EncryptUtil.decrypt(pkg.getGoodReceiverMobile());
                String address = EncryptUtil.decrypt(pkg.getGoodReceiverAddress());
                // When both decrypted values equal the stored ones, the row is skipped. Otherwise
                // both fields are written back in decrypted form.
                if (Objects.equals(mobile, pkg.getGoodReceiverMobile()) && Objects.equals(address, pkg.getGoodReceiverAddress())) {
                    continue;
                }
                UF uf = new UF("goodReceiverMobile", mobile, "goodReceiverAddress", address, "updateTime", new Date());
                uf.eq("id", pkg.getId());
                total += mapper.updateField(uf);
            }
            // A short page marks the end. A full page leads to one more query, which may come back
            // empty.
            if (packages.size() < UNLOCK_PAGE_SIZE) {
                break;
            }
        }
        LOGGER.info("解密包裹收货人电话和地址完成，更新 {} 条", total);
    }

    @Override
    public void stockDeductAllNum(SoPO so, List<Long> soItemIds, int type) {
        if (so == null || CollectionUtils.isEmpty(soItemIds)) {
            return;
        }
        // Null and repeated ids are dropped, so each item is deducted at most once per call.
        List<Long> ids = soItemIds.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (type == STOCK_TYPE_VIRTUAL) {
            deductVirtualStock(so, ids);
        } else if (type == STOCK_TYPE_REAL) {
            deductRealStock(so, ids);
        } else {
            LOGGER.error("订单{}扣减库存类型错误 {}", so.getOrderCode(), type);
        }
    }

    /**
     * 扣减店铺库存：每个商品行一条，billCode 为商品行id，数量取购买数量
     */
    private void deductVirtualStock(SoPO so, List<Long> ids) {
        // Soft-deleted items are excluded, and ids with no live row simply drop out.
        List<SoItemPO> items = soItemMapper.list(new Q().in("id", ids).eq("isDeleted", 0).selectAll());
        List<StockStockVirtualDeductionDTO> deductions = new ArrayList<>();
        List<Long> sentIds = new ArrayList<>();
        for (SoItemPO item : items) {
            SoItemVO vo = new SoItemVO();
            BeanUtils.copyProperties(item, vo);
            // The bought quantity is always the amount deducted. Items for which the helper
            // returns null are neither sent nor reset.
            StockStockVirtualDeductionDTO deduction = AssembleStockDeductionParam.assembleStockVirtualDeduction(vo, so.getSysSource(), item.getProductItemNum());
            if (deduction != null) {
                deductions.add(deduction);
                sentIds.add(item.getId());
            }
        }
        if (deductions.isEmpty()) {
            LOGGER.info("订单{}没有需要扣减店铺库存的商品行 {}", so.getOrderCode(), ids);
            return;
        }
        // 清空库存操作结果，回调到达后改为完成
        UF uf = new UF("extField1", null);
        // extField1 is cleared only for the items included in the message, and before the message
        // is sent.
        uf.in("id", sentIds);
        soItemMapper.updateField(uf);
        // A send failure is rethrown as an unchecked exception, so the caller sees it instead of a
        // silent log.
        try {
            omsStockOperateMqService.sendStockVirtualDeductMqMsg(so.getOrderCode(), deductions,
                    SoPackageServiceImpl.class.getName() + ".stockDeductAllNum");
        } catch (SendFailedException e) {
            LOGGER.error("订单{}扣减店铺库存消息发送失败", so.getOrderCode(), e);
            throw new IllegalStateException("扣减店铺库存消息发送失败：" + so.getOrderCode(), e);
        }
    }

    /**
     * 扣减实体库存：按发货单商品行冻结的实体库存扣减，billCode 为发货单商品行的 frozenRealMessageId
     */
    private void deductRealStock(SoPO so, List<Long> ids) {
        List<DoItemPO> doItems = doItemMapper.list(new Q().in("soItemId", ids).eq("isDeleted", 0).selectAll());
        List<Map<String, Object>> operations = new ArrayList<>();
        for (DoItemPO doItem : doItems) {
            // Uses the frozen real stock amount when it is positive, otherwise the item's
            // quantity. Example: frozen 0 with quantity 3 deducts 3, and frozen 2 deducts 2.
            BigDecimal num = doItem.getFrozenRealStockNum() != null && doItem.getFrozenRealStockNum().signum() > 0
                    ? doItem.getFrozenRealStockNum() : doItem.getProductItemNum();
            // Lines without a frozen message id, or without a positive amount, are skipped,
            // because that id becomes the billCode of the operation.
            if (doItem.getFrozenRealMessageId() == null || num == null || num.signum() <= 0) {
                continue;
            }
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("opt", StockOptEnum.STOCK_DEDUCT.getOpt());
            op.put("stockType", STOCK_TYPE_REAL);
            op.put("billCode", String.valueOf(doItem.getFrozenRealMessageId()));
            op.put("orderCode", so.getOrderCode());
            op.put("channelCode", so.getSysSource());
            op.put("mpId", doItem.getMpId());
            op.put("merchantId", doItem.getMerchantId());
            op.put("warehouseId", doItem.getWarehouseId());
            op.put("stockNum", num);
            operations.add(op);
        }
        if (operations.isEmpty()) {
            LOGGER.info("订单{}没有需要扣减实体库存的发货单商品行 {}", so.getOrderCode(), ids);
            return;
        }
        try {
            // All operations go out as one JSON message on the OMS_TO_PRODUCT_STOCK_OPERATE topic.
            getStockOperateProducer().sendMessage(operations, ProtocolType.JSON);
            LOGGER.info("订单{}扣减实体库存消息已发送 {}", so.getOrderCode(), operations);
        } catch (SendFailedException e) {
            LOGGER.error("订单{}扣减实体库存消息发送失败", so.getOrderCode(), e);
            throw new IllegalStateException("扣减实体库存消息发送失败：" + so.getOrderCode(), e);
        }
    }

    /**
     * Double-checked lazy creation: the first read avoids locking once the producer exists, and
     * the second check inside the lock stops two threads from each creating a producer.
     */
    private Producer getStockOperateProducer() {
        if (stockOperateProducer == null) {
            synchronized (this) {
                if (stockOperateProducer == null) {
                    stockOperateProducer = ProducerFactoryImpl.getInstance()
                            .createProducer(Destination.topic(OMS_TO_PRODUCT_STOCK_OPERATE));
                }
            }
        }
        return stockOperateProducer;
    }

    @Override
    public boolean isOrderAllDelivered(String orderCode) {
        if (StringUtils.isBlank(orderCode)) {
            return false;
        }
        // An order with no live packages counts as not delivered.
        List<SoPackagePO> packages = mapper.list(new Q("packageCode", "packageStatus").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (CollectionUtils.isEmpty(packages)) {
            return false;
        }
        // 物流轨迹已送达的包裹
        List<SoDeliveryPO> arrived = soDeliveryMapper.list(new Q("packageCode").eq("orderCode", orderCode)
                .eq("syncFlag", DELIVERY_SYNC_FLAG_ARRIVED).eq("isDeleted", 0));
        // Null package codes from the logistics trail are dropped before matching.
        Set<String> arrivedCodes = arrived.stream().map(SoDeliveryPO::getPackageCode).filter(Objects::nonNull).collect(Collectors.toSet());
        Map<String, Boolean> delivered = new HashMap<>();
        for (SoPackagePO pkg : packages) {
            // A package counts as delivered either by its own status or by an arrived trail
            // record. Packages that share a code collapse into one map entry, and the last one
            // read decides it.
            delivered.put(pkg.getPackageCode(), PackageStatusEnum.DELIVERED.getCode().equals(pkg.getPackageStatus())
                    || arrivedCodes.contains(pkg.getPackageCode()));
        }
        // True only when no package code maps to false.
        return !delivered.containsValue(Boolean.FALSE);
    }
}
