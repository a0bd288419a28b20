/*
 * Applies a logistics-center push for one waybill to every live package that carries that waybill
 * number. When no package matches, the push is treated as a reissued package, and only reissue
 * rows get a new status. When the push names a different new waybill, each package is moved to it,
 * the old trajectory is archived in a modify log and the delivery remark is cleared. Otherwise the
 * delivery row is inserted or updated with the newest-first trajectory from trajectory, and the
 * package status follows the pushed status. An arrived status also asks SoService to update the
 * order by logistics.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.common.enums.kd.MiddlePlatPackageStatus;
import com.calvatro.oms.backend.common.model.vo.kd.LogisticsCallbackVO;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoLogisticsModifyLogMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageReissueMapper;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoLogisticsModifyLogPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoPackageReissuePO;
import com.calvatro.oms.backend.order.service.LogisticsCenterService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.util.ExpNoUtils;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 物流中心推送的物流信息
 */
@Service
public class LogisticsCenterServiceImpl implements LogisticsCenterService {

    private static final Logger LOGGER = LogUtils.getLogger(LogisticsCenterServiceImpl.class);

    /**
     * 物流轨迹已送达的同步标识
     */
    private static final Integer SYNC_FLAG_ARRIVED = 99;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoPackageReissueMapper soPackageReissueMapper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoLogisticsModifyLogMapper soLogisticsModifyLogMapper;

    @Resource
    private SoService soService;

    @Override
    public void saveLogisticsMsg(LogisticsCallbackVO vo) {
        // A missing body or blank waybill is ignored silently, with no log or exception.
        if (vo == null || StringUtils.isBlank(vo.getWaybillCode())) {
            return;
        }
        String waybillCode = vo.getWaybillCode();
        // The trajectory is built once and shared by every package on the waybill.
        String remark = trajectory(vo.getTraces());
        Date now = new Date();
        // Several live packages, possibly from different orders, can share one waybill number, and
        // each is handled in turn.
        List<SoPackagePO> packages = soPackageMapper.list(new Q().eq("deliveryExpressNbr", waybillCode).eq("isDeleted", 0).selectAll());
        if (CollectionUtils.isEmpty(packages)) {
            saveReissue(vo, now);
            return;
        }
        // A new waybill equal to the current one is not a change, so such a push is handled as a
        // normal status update.
        boolean changeWaybill = StringUtils.isNotBlank(vo.getNewWaybillCode()) && !waybillCode.equals(vo.getNewWaybillCode());
        for (SoPackagePO pkg : packages) {
            SoDeliveryPO exist = soDeliveryMapper.get(new Q("id").eq("orderCode", pkg.getOrderCode())
                    .eq("packageCode", pkg.getPackageCode()).eq("isDeleted", 0));
            if (changeWaybill) {
                // 物流中转异常：旧运单轨迹记入改派记录，包裹改为新运单，轨迹重新开始
                SoLogisticsModifyLogPO log = new SoLogisticsModifyLogPO();
                log.setOrderCode(pkg.getOrderCode());
                log.setPackageCode(pkg.getPackageCode());
                // The pushed trajectory belongs to the old waybill, so it is archived here instead
                // of being stored on the delivery row.
                log.setLogisticsTrajectory(remark);
                log.setCompanyId(pkg.getCompanyId());
                log.setIsDeleted(0);
                log.setCreateTime(now);
                log.setUpdateTime(now);
                soLogisticsModifyLogMapper.insert(log);

                SoPackagePO pkgUpdate = new SoPackagePO();
                pkgUpdate.setId(pkg.getId());
                pkgUpdate.setDeliveryExpressNbr(vo.getNewWaybillCode());
                // Carrier fields move only when a carrier code is pushed, and the name is copied
                // with the code even if the name is blank.
                if (StringUtils.isNotBlank(vo.getLogisticsCompanyCode())) {
                    pkgUpdate.setDeliveryCompanyId(vo.getLogisticsCompanyCode());
                    pkgUpdate.setDeliveryCompanyName(vo.getLogisticsCompanyName());
                }
                pkgUpdate.setUpdateTime(now);
                soPackageMapper.update(new UpdateParam<>(pkgUpdate, true).eqField("id"));
                // Without an existing delivery row, nothing is created here. A later push on the
                // new waybill finds this package by that number and inserts the row.
                if (exist != null) {
                    SoDeliveryPO deliveryUpdate = new SoDeliveryPO();
                    deliveryUpdate.setId(exist.getId());
                    deliveryUpdate.setDeliveryExpressNbr(vo.getNewWaybillCode());
                    deliveryUpdate.setRemark(null);
                    deliveryUpdate.setUpdateTime(now);
                    // remark is named among the fields to write, so its null clears the old
                    // trajectory from the row.
                    soDeliveryMapper.update(new UpdateParam<>(deliveryUpdate).eqField("id")
                            .withUpdateFields("deliveryExpressNbr", "remark", "updateTime"));
                }
                LOGGER.info("物流中心改派运单 orderCode={} packageCode={} {} -> {}", pkg.getOrderCode(), pkg.getPackageCode(), waybillCode, vo.getNewWaybillCode());
                // The delivery, package-status and order updates below are skipped for this
                // package on a change push.
                continue;
            }
            if (exist == null) {
                SoDeliveryPO delivery = new SoDeliveryPO();
                delivery.setOrderCode(pkg.getOrderCode());
                delivery.setPackageCode(pkg.getPackageCode());
                delivery.setDeliveryExpressNbr(waybillCode);
                delivery.setDeliveryCompanyId(StringUtils.defaultIfBlank(vo.getLogisticsCompanyCode(), pkg.getDeliveryCompanyId()));
                delivery.setDeliveryCompanyName(StringUtils.defaultIfBlank(vo.getLogisticsCompanyName(), pkg.getDeliveryCompanyName()));
                delivery.setLogisticsTime(pkg.getOrderLogisticsTime());
                delivery.setRemark(remark);
                // A push without a status creates the row with delivery type 1. Sync flag 99 marks
                // arrival, as in the Kuaidi100 callback.
                delivery.setDeliveryType(vo.getStatus() == null ? 1 : vo.getStatus());
                if (MiddlePlatPackageStatus.HAS_ARRIVED.getCode().equals(vo.getStatus())) {
                    delivery.setSyncFlag(SYNC_FLAG_ARRIVED);
                }
                delivery.setType(1);
                delivery.setCode(ExpNoUtils.generateExpNo());
                delivery.setCompanyId(pkg.getCompanyId());
                delivery.setIsAvailable(1);
                delivery.setIsDeleted(0);
                delivery.setCreateTime(now);
                delivery.setUpdateTime(now);
                soDeliveryMapper.insert(delivery);
            } else {
                SoDeliveryPO deliveryUpdate = new SoDeliveryPO();
                deliveryUpdate.setId(exist.getId());
                deliveryUpdate.setRemark(remark);
                // Unlike the insert, no default applies here, and the pushed status is passed as
                // is, possibly null.
                deliveryUpdate.setDeliveryType(vo.getStatus());
                if (MiddlePlatPackageStatus.HAS_ARRIVED.getCode().equals(vo.getStatus())) {
                    deliveryUpdate.setSyncFlag(SYNC_FLAG_ARRIVED);
                }
                deliveryUpdate.setUpdateTime(now);
                soDeliveryMapper.update(new UpdateParam<>(deliveryUpdate, true).eqField("id"));
            }
            // Package status and orderLogisticsTime move only when the pushed status differs from
            // the stored one.
            if (vo.getStatus() != null && !vo.getStatus().equals(pkg.getPackageStatus())) {
                SoPackagePO pkgUpdate = new SoPackagePO();
                pkgUpdate.setId(pkg.getId());
                pkgUpdate.setPackageStatus(vo.getStatus());
                pkgUpdate.setOrderLogisticsTime(now);
                pkgUpdate.setUpdateTime(now);
                soPackageMapper.update(new UpdateParam<>(pkgUpdate, true).eqField("id"));
            }
            if (MiddlePlatPackageStatus.HAS_ARRIVED.getCode().equals(vo.getStatus())) {
                // Runs once per package on the waybill, so an order with two packages on it is
                // updated twice.
                soService.updateOrderStatusByLogistics(pkg.getOrderCode());
            }
        }
    }

    /**
     * 补发包裹只更新配送状态
     */
    private void saveReissue(LogisticsCallbackVO vo, Date now) {
        // Reissue rows are matched on the same waybill number as packages.
        List<SoPackageReissuePO> reissues = soPackageReissueMapper.list(new Q("id", "orderCode", "packageStatus")
                .eq("deliveryExpressNbr", vo.getWaybillCode()).eq("isDeleted", 0));
        for (SoPackageReissuePO reissue : reissues) {
            // A push without a status, or with the status already stored, writes nothing for that
            // row.
            if (vo.getStatus() == null || vo.getStatus().equals(reissue.getPackageStatus())) {
                continue;
            }
            SoPackageReissuePO update = new SoPackageReissuePO();
            update.setId(reissue.getId());
            update.setPackageStatus(vo.getStatus());
            update.setOrderLogisticsTime(now);
            update.setUpdateTime(now);
            soPackageReissueMapper.update(new UpdateParam<>(update, true).eqField("id"));
        }
        // The logged count includes rows skipped above, and zero means the waybill matched neither
        // packages nor reissues.
        LOGGER.info("物流中心推送补发包裹运单 {} 状态 {}，补发包裹 {} 个", vo.getWaybillCode(), vo.getStatus(), reissues.size());
    }

    /**
     * 物流轨迹：[{wayBillTime, wayBillDesc}]，按时间倒序；没有轨迹时为 null
     */
    private String trajectory(List<Map<String, String>> traces) {
        if (CollectionUtils.isEmpty(traces)) {
            return null;
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> trace : traces) {
            if (trace == null) {
                continue;
            }
            Map<String, String> item = new LinkedHashMap<>();
            // Only time and description are kept, and the LinkedHashMap keeps this key order in
            // the JSON.
            item.put("wayBillTime", trace.get("wayBillTime"));
            item.put("wayBillDesc", trace.get("wayBillDesc"));
            list.add(item);
        }
        // Sorting works as in the Kuaidi100 remark: times are compared as text and reversed, and
        // missing times sort last.
        list.sort(Comparator.comparing((Map<String, String> m) -> StringUtils.defaultString(m.get("wayBillTime"))).reversed());
        return list.isEmpty() ? null : JSON.toJSONString(list);
    }
}
