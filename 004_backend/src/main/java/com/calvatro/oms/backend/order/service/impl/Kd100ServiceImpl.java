/*
 * Handles a Kuaidi100 tracking callback. The payload is parsed into JSON, and its lastResult block
 * is tied to a stored package by package code or by waybill number. saveDeliveryMsg drives the
 * flow: findPackage resolves the package, deliveryRemark turns the track list into a newest-first
 * JSON string, fromKd100State maps the carrier state to a middle-platform package status, and
 * fillStatusFields adds arrival or return markers. After the delivery row and package status are
 * saved, the callback that creates a package's first delivery row can send an order-shipped
 * notice. An arrived status asks SoService to update the order by logistics.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.common.enums.kd.KD100HighPackageStatusEnum;
import com.calvatro.oms.backend.common.enums.kd.MiddlePlatPackageStatus;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.service.Kd100Service;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.util.ExpNoUtils;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 快递100物流轨迹
 */
@Service
public class Kd100ServiceImpl implements Kd100Service {

    private static final Logger LOGGER = LogUtils.getLogger(Kd100ServiceImpl.class);

    /**
     * Creator and updater name stamped on delivery rows written by this callback.
     */
    public static final String SYSTEM_USER = "system";

    /**
     * Creator and updater id that goes with SYSTEM_USER.
     */
    public static final Long SYSTEM_USER_ID = -1L;

    /**
     * 物流轨迹已送达的同步标识
     */
    private static final Integer SYNC_FLAG_ARRIVED = 99;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoService soService;

    @Resource
    private OrderStatusService orderStatusService;

    @Override
    public void saveDeliveryMsg(Object object) {
        // A null payload is rejected before any JSON conversion is tried.
        if (object == null) {
            throw new IllegalArgumentException("快递100回调内容为空");
        }
        // A string payload is parsed as JSON text. Any other object is converted through fastjson
        // and cast, so it must come out as a JSON object or the cast throws ClassCastException.
        JSONObject request = object instanceof String ? JSON.parseObject((String) object) : (JSONObject) JSON.toJSON(object);
        String packageCode = request.getString("packageCode");
        // The tracking body may be nested under a param key or sent flat, while packageCode is
        // always read from the top level. If param is present but null, lastResult stays null and
        // the call is rejected below.
        JSONObject param = request.containsKey("param") ? request.getJSONObject("param") : request;
        JSONObject lastResult = param == null ? null : param.getJSONObject("lastResult");
        if (lastResult == null) {
            throw new IllegalArgumentException("快递100回调没有物流结果");
        }
        // nu is the waybill number inside lastResult. It is the fallback lookup key and, when
        // non-blank, the waybill stored on a new delivery row.
        String nu = lastResult.getString("nu");
        SoPackagePO pkg = findPackage(packageCode, nu);
        if (pkg == null) {
            LOGGER.error("快递100回调找不到包裹 packageCode={} nu={}", packageCode, nu);
            // The message names the package code when one was sent, otherwise the waybill number.
            throw new IllegalStateException("包裹不存在：" + (StringUtils.isNotBlank(packageCode) ? packageCode : nu));
        }
        String remark = deliveryRemark(lastResult.getJSONArray("data"));
        // status is null when the state is missing or unmapped. The later steps then keep the
        // stored package status and default the delivery type.
        MiddlePlatPackageStatus status = fromKd100State(lastResult.getString("state"));
        Date now = new Date();

        // A live delivery row is looked up by order and package, loading only its id because
        // updates are written by id.
        SoDeliveryPO exist = soDeliveryMapper.get(new Q("id").eq("orderCode", pkg.getOrderCode())
                .eq("packageCode", pkg.getPackageCode()).eq("isDeleted", 0));
        // first is true only when this callback inserts the delivery row, and it gates the shipped
        // notice at the end.
        boolean first = exist == null;
        if (first) {
            SoDeliveryPO delivery = new SoDeliveryPO();
            delivery.setPackageCode(pkg.getPackageCode());
            delivery.setOrderCode(pkg.getOrderCode());
            delivery.setLogisticsTime(pkg.getOrderLogisticsTime());
            // The callback's waybill number and carrier code win over the package's own values
            // whenever they are non-blank.
            delivery.setDeliveryExpressNbr(StringUtils.isNotBlank(nu) ? nu : pkg.getDeliveryExpressNbr());
            delivery.setDeliveryCompanyId(StringUtils.isNotBlank(lastResult.getString("com")) ? lastResult.getString("com") : pkg.getDeliveryCompanyId());
            delivery.setDeliveryCompanyName(pkg.getDeliveryCompanyName());
            delivery.setRemark(remark);
            // With no mapped status, the new row gets delivery type 1.
            delivery.setDeliveryType(status == null ? 1 : status.getCode());
            fillStatusFields(delivery, status);
            delivery.setType(1);
            delivery.setCode(ExpNoUtils.generateExpNo());
            delivery.setCompanyId(pkg.getCompanyId());
            delivery.setIsDeleted(0);
            delivery.setIsAvailable(1);
            delivery.setCreateTime(now);
            delivery.setCreateUserid(SYSTEM_USER_ID);
            delivery.setCreateUsername(SYSTEM_USER);
            delivery.setUpdateTime(now);
            soDeliveryMapper.insert(delivery);
        } else {
            SoDeliveryPO update = new SoDeliveryPO();
            update.setId(exist.getId());
            update.setRemark(remark);
            // Delivery type is only written for a mapped status, unlike the insert path, which
            // falls back to 1.
            if (status != null) {
                update.setDeliveryType(status.getCode());
            }
            fillStatusFields(update, status);
            update.setUpdateTime(now);
            update.setUpdateUserid(SYSTEM_USER_ID);
            update.setUpdateUsername(SYSTEM_USER);
            soDeliveryMapper.update(new UpdateParam<>(update, true).eqField("id"));
        }

        // The package row changes only on a real status change, and that change also stamps
        // orderLogisticsTime. A repeated identical state leaves the row alone.
        if (status != null && !status.getCode().equals(pkg.getPackageStatus())) {
            SoPackagePO pkgUpdate = new SoPackagePO();
            pkgUpdate.setId(pkg.getId());
            pkgUpdate.setPackageStatus(status.getCode());
            pkgUpdate.setOrderLogisticsTime(now);
            pkgUpdate.setUpdateTime(now);
            soPackageMapper.update(new UpdateParam<>(pkgUpdate, true).eqField("id"));
        }
        LOGGER.info("快递100物流轨迹已保存 orderCode={} packageCode={} state={}", pkg.getOrderCode(), pkg.getPackageCode(), status);

        // 首次收到快递单轨迹且订单商品已全部发货：通知订单已发货
        if (first && allItemsDelivered(pkg.getOrderCode())) {
            // Operate code 40 is sent only from the callback that inserted the delivery row, and
            // only when allItemsDelivered holds at that moment.
            orderStatusService.orderStatusNotify(Collections.singletonList(pkg.getOrderCode()), OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40, null);
        }
        // 快递签收：订单按物流签收
        if (MiddlePlatPackageStatus.HAS_ARRIVED.equals(status)) {
            // Unlike the shipped notice, this runs on every callback whose state maps to arrived,
            // not just the first.
            soService.updateOrderStatusByLogistics(pkg.getOrderCode());
        }
    }

    /**
     * Looks up the package by code first. A blank code, or one with no live package, falls back to
     * the waybill number and takes the highest-id row when several share it. Returns null when
     * neither key finds a row.
     */
    private SoPackagePO findPackage(String packageCode, String nu) {
        if (StringUtils.isNotBlank(packageCode)) {
            SoPackagePO pkg = soPackageMapper.get(new Q().eq("packageCode", packageCode).eq("isDeleted", 0).selectAll());
            if (pkg != null) {
                return pkg;
            }
        }
        if (StringUtils.isNotBlank(nu)) {
            return soPackageMapper.get(new Q().eq("deliveryExpressNbr", nu).eq("isDeleted", 0).desc("id").selectAll());
        }
        return null;
    }

    /**
     * 送达时标记已同步，退回时记录取消原因
     */
    private void fillStatusFields(SoDeliveryPO delivery, MiddlePlatPackageStatus status) {
        // A null status matches neither branch, so nothing is set.
        if (MiddlePlatPackageStatus.HAS_ARRIVED.equals(status)) {
            delivery.setSyncFlag(SYNC_FLAG_ARRIVED);
        } else if (MiddlePlatPackageStatus.HAS_RETURN.equals(status)) {
            delivery.setThirdCancelReason("Kd100回调退回");
            delivery.setThirdCancelCode("Kd100");
        }
    }

    /**
     * 订单的已处理商品是否都已发货（未处理数量之和 == 未发货数量之和）
     */
    private boolean allItemsDelivered(String orderCode) {
        // Only the two quantity columns of the order's live items are loaded.
        List<SoItemPO> items = soItemMapper.list(new Q("unDoNum", "unDeliveryNum").eq("orderCode", orderCode).eq("isDeleted", 0));
        BigDecimal unDo = BigDecimal.ZERO;
        BigDecimal unDelivery = BigDecimal.ZERO;
        for (SoItemPO item : items) {
            unDo = unDo.add(item.getUnDoNum() == null ? BigDecimal.ZERO : item.getUnDoNum());
            unDelivery = unDelivery.add(item.getUnDeliveryNum() == null ? BigDecimal.ZERO : item.getUnDeliveryNum());
        }
        // Sums are compared, not item by item. Items with unDoNum 2 and 0 and unDeliveryNum 1 and
        // 1 give 2 == 2 and count as delivered. No live items gives 0 == 0, which is true.
        // compareTo ignores scale, so 1.0 equals 1.
        return unDo.compareTo(unDelivery) == 0;
    }

    /**
     * 物流轨迹：[{wayBillTime, wayBillDesc, status}]，按时间倒序；没有轨迹时为 null
     */
    private String deliveryRemark(JSONArray data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        List<JSONObject> remark = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject item = data.getJSONObject(i);
            if (item == null) {
                continue;
            }
            // The ordered JSONObject keeps keys in insertion order in the output string.
            JSONObject r = new JSONObject(true);
            // time is used when present, and ftime only when time is null.
            r.put("wayBillTime", StringUtils.defaultString(item.getString("time"), item.getString("ftime")));
            r.put("wayBillDesc", item.getString("context"));
            r.put("status", item.getString("status"));
            remark.add(r);
        }
        // Times are compared as text and then reversed, so the order is chronological only when
        // all entries share one fixed-width format. Entries with no time compare as an empty
        // string and end up last.
        remark.sort(Comparator.comparing((JSONObject r) -> StringUtils.defaultString(r.getString("wayBillTime"))).reversed());
        // Input whose entries are all null leaves the list empty and yields null, as an empty
        // input does.
        return remark.isEmpty() ? null : JSON.toJSONString(remark);
    }

    /**
     * 快递100 高级物流状态 -> 中台配送单状态；无法识别时为 null
     */
    static MiddlePlatPackageStatus fromKd100State(String state) {
        // Blank states and non-digit states, including signed or decimal ones, are unmapped. A
        // digit string too long for an int makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(state) || !NumberUtils.isDigits(state.trim())) {
            return null;
        }
        Integer s = Integer.valueOf(state.trim());
        // Checks run in this order and the first match wins, so a code listed in more than one
        // group takes the earliest mapping.
        if (KD100HighPackageStatusEnum.KD_100_102_STATUS.getStatus().equals(s) || KD100HighPackageStatusEnum.KD_100_101_STATUS.getStatus().equals(s)) {
            return MiddlePlatPackageStatus.HAS_RECEIVE_ORDER;
        }
        if (KD100HighPackageStatusEnum.COLLECTION_STATUS.contains(s)) {
            return MiddlePlatPackageStatus.HAS_FETCH_GOODS;
        }
        if (KD100HighPackageStatusEnum.SIGN_STATUS.contains(s)) {
            return MiddlePlatPackageStatus.HAS_ARRIVED;
        }
        if (KD100HighPackageStatusEnum.DELIVERY_STATUS.contains(s)) {
            return MiddlePlatPackageStatus.DISPATCHING;
        }
        for (KD100HighPackageStatusEnum e : new KD100HighPackageStatusEnum[]{KD100HighPackageStatusEnum.KD_100_0_STATUS,
                KD100HighPackageStatusEnum.KD_100_1001_STATUS, KD100HighPackageStatusEnum.KD_100_1002_STATUS,
                KD100HighPackageStatusEnum.KD_100_1003_STATUS, KD100HighPackageStatusEnum.KD_100_5_STATUS}) {
            if (e.getStatus().equals(s)) {
                return MiddlePlatPackageStatus.DISPATCHING;
            }
        }
        if (KD100HighPackageStatusEnum.KD_100_7_STATUS.getStatus().equals(s)) {
            return MiddlePlatPackageStatus.HAS_SEND_TO;
        }
        for (KD100HighPackageStatusEnum e : new KD100HighPackageStatusEnum[]{KD100HighPackageStatusEnum.KD_100_8_STATUS,
                KD100HighPackageStatusEnum.KD_100_10_STATUS, KD100HighPackageStatusEnum.KD_100_11_STATUS,
                KD100HighPackageStatusEnum.KD_100_12_STATUS, KD100HighPackageStatusEnum.KD_100_13_STATUS}) {
            if (e.getStatus().equals(s)) {
                return MiddlePlatPackageStatus.CLEARANCE;
            }
        }
        for (KD100HighPackageStatusEnum e : new KD100HighPackageStatusEnum[]{KD100HighPackageStatusEnum.KD_100_2_STATUS,
                KD100HighPackageStatusEnum.KD_100_201_STATUS, KD100HighPackageStatusEnum.KD_100_202_STATUS,
                KD100HighPackageStatusEnum.KD_100_204_STATUS, KD100HighPackageStatusEnum.KD_100_205_STATUS, KD100HighPackageStatusEnum.KD_100_206_STATUS,
                KD100HighPackageStatusEnum.KD_100_207_STATUS, KD100HighPackageStatusEnum.KD_100_208_STATUS,
                KD100HighPackageStatusEnum.KD_100_209_STATUS}) {
            if (e.getStatus().equals(s)) {
                return MiddlePlatPackageStatus.DIFFICULT;
            }
        }
        for (KD100HighPackageStatusEnum e : new KD100HighPackageStatusEnum[]{KD100HighPackageStatusEnum.KD_100_6_STATUS,
                KD100HighPackageStatusEnum.KD_100_4_STATUS, KD100HighPackageStatusEnum.KD_100_401_STATUS,
                KD100HighPackageStatusEnum.KD_100_14_STATUS, KD100HighPackageStatusEnum.KD_100_203_STATUS}) {
            if (e.getStatus().equals(s)) {
                return MiddlePlatPackageStatus.HAS_RETURN;
            }
        }
        // Any other numeric code is unmapped.
        return null;
    }
}
