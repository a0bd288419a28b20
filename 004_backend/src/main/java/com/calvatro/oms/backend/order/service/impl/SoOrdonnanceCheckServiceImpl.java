/*
 * Records pharmacist and customer-service review results on a prescription review record and
 * carries a pharmacist verdict through to the order. updatePharmacistServiceWithTx writes only the
 * non-null fields of the VO to the review row chosen by id, or by order code when there is no id,
 * and throws when no live row matches. When a pharmacist verdict is present, it then copies that
 * verdict into the audit status of the prescription order. A passing verdict also moves an order
 * still awaiting audit to awaiting delivery through OrderStatusService. All steps share one
 * timestamp.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoOrdonnanceCheckService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 处方审核（so_ordonnance_check）
 */
@Service
public class SoOrdonnanceCheckServiceImpl extends OdyEntityService<SoOrdonnanceCheckPO, SoOrdonnanceCheckVO, PageQueryArgs, QueryArgs, SoOrdonnanceCheckMapper>
        implements SoOrdonnanceCheckService {

    private static final Logger LOGGER = LogUtils.getLogger(SoOrdonnanceCheckServiceImpl.class);

    /**
     * 药师审核：2 通过
     */
    public static final int PHARMACIST_CHECK_PASS = 2;

    @Resource
    private SoOrdonnanceCheckMapper mapper;

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    @Resource
    private SoMapper soMapper;

    @Resource
    private OrderStatusService orderStatusService;

    @Override
    public SoOrdonnanceCheckMapper getMapper() {
        return this.mapper;
    }

    @Override
    public void updatePharmacistServiceWithTx(SoOrdonnanceCheckVO checkVO) {
        // At least one key is required. When both are given, the id selects the review row and
        // orderCode is used only in the later order steps.
        if (checkVO.getId() == null && StringUtils.isBlank(checkVO.getOrderCode())) {
            throw new IllegalArgumentException("处方审核单id与订单号不能同时为空");
        }
        Date now = new Date();
        // Each add puts in a name and value only when the value is non-null, so fields missing
        // from the VO keep their stored values instead of being cleared.
        List<Object> fields = new ArrayList<>();
        add(fields, "pharmacistCheck", checkVO.getPharmacistCheck());
        add(fields, "pharmacist", checkVO.getPharmacist());
        add(fields, "pharmacistId", checkVO.getPharmacistId());
        add(fields, "pharmacistCheckTitle", checkVO.getPharmacistCheckTitle());
        add(fields, "pharmacistReason", checkVO.getPharmacistReason());
        add(fields, "customerServiceCheck", checkVO.getCustomerServiceCheck());
        add(fields, "customerService", checkVO.getCustomerService());
        add(fields, "customerServiceId", checkVO.getCustomerServiceId());
        add(fields, "customerServiceCheckTitle", checkVO.getCustomerServiceCheckTitle());
        add(fields, "customerServiceReason", checkVO.getCustomerServiceReason());
        add(fields, "customerServiceCheckTime", checkVO.getCustomerServiceCheckTime());
        // The check time and check update time are stamped only when a pharmacist verdict is part
        // of this call, so an update from customer service alone keeps the earlier pharmacist
        // times.
        if (checkVO.getPharmacistCheck() != null) {
            add(fields, "pharmacistCheckTime", checkVO.getPharmacistCheckTime() == null ? now : checkVO.getPharmacistCheckTime());
            add(fields, "pharmacistCheckUpdateTime", now);
        }
        add(fields, "updateTime", now);
        UpdateFieldParam<SoOrdonnanceCheckPO> update = new UpdateFieldParam<>(fields.toArray());
        if (checkVO.getId() != null) {
            update.eq("id", checkVO.getId());
        } else {
            update.eq("orderCode", checkVO.getOrderCode());
        }
        // isDeleted 0 is added to whichever key was chosen, so a soft-deleted review row counts as
        // missing and leads to the exception below.
        int rows = mapper.updateField(update.eq("isDeleted", 0));
        if (rows == 0) {
            throw new IllegalStateException("处方审核单不存在: " + (checkVO.getId() != null ? checkVO.getId() : checkVO.getOrderCode()));
        }
        String orderCode = checkVO.getOrderCode();
        // When the row was found by id alone, its order code is read back. A missing row or a
        // blank code ends the method after the review update.
        if (StringUtils.isBlank(orderCode)) {
            SoOrdonnanceCheckPO check = mapper.get(new Q("orderCode").eq("id", checkVO.getId()));
            orderCode = check == null ? null : check.getOrderCode();
        }
        // Without a pharmacist verdict, the prescription order and the order itself are left
        // alone.
        if (StringUtils.isBlank(orderCode) || checkVO.getPharmacistCheck() == null) {
            return;
        }
        // 处方订单审核状态
        soOrderRxMapper.updateField(new UpdateFieldParam<SoOrderRxPO>("prescriptionAuditStatus", checkVO.getPharmacistCheck(),
                "prescriptionAuditTime", now, "updateTime", now).eq("orderCode", orderCode).eq("isDeleted", 0));
        // 审核通过：待审核订单转待发货
        if (Objects.equals(checkVO.getPharmacistCheck(), PHARMACIST_CHECK_PASS)) {
            // Only the code and status are read. Only an order still in TO_AUDIT moves to
            // TO_DELIVERY, so a repeated pass on an order that has moved further changes nothing.
            SoPO so = soMapper.get(new Q("orderCode", "orderStatus").eq("orderCode", orderCode).eq("isDeleted", 0));
            if (so != null && Objects.equals(so.getOrderStatus(), OrderStatus.TO_AUDIT.getCode())) {
                orderStatusService.updateByCodeListWithTx(OrderStatus.TO_DELIVERY, Collections.singletonList(orderCode));
                LOGGER.info("订单{}处方审核通过，转待发货", orderCode);
            }
        }
    }

    /**
     * Appends the field and then the value, keeping the alternating name/value layout that
     * UpdateFieldParam is given. Null values are skipped entirely.
     */
    private static void add(List<Object> fields, String field, Object value) {
        if (value != null) {
            fields.add(field);
            fields.add(value);
        }
    }
}
