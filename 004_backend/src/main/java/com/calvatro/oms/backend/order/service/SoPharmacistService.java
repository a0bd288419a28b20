/*
 * Updates pharmacist e-signature signing records from a signing-result notification. The single
 * method builds an alternating field-name/value list for a generic field update. It matches rows
 * by sign flow id when one is given, otherwise by pharmacist code, and only touches rows whose
 * isDeleted is 0. File ids and the PDF url are written only when the notification carries them,
 * and the sign time only when the status is signed.
 */
package com.calvatro.oms.backend.order.service;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.SoPharmacistMapper;
import com.calvatro.oms.backend.order.model.dto.PharmacistSignNotifyDTO;
import com.calvatro.oms.backend.order.model.po.SoPharmacistPO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 药师（so_pharmacist）电子签名签约。签约状态：1 签约中，2 已签约，3 签约失败
 */
@Service
public class SoPharmacistService {

    private static final Logger LOGGER = LogUtils.getLogger(SoPharmacistService.class);

    /**
     * Only this status value stamps signTime; statuses 1 and 3 update the status but leave
     * signTime as stored.
     */
    private static final int SIGN_STATUS_SIGNED = 2;

    @Resource
    private SoPharmacistMapper soPharmacistMapper;

    /**
     * 药师签约结果通知：按签约流程（没有时按药师编码）更新签约状态、签名文件
     */
    public void pharmacistSignNotify(PharmacistSignNotifyDTO notify) {
        // With neither match key the method returns after a warning, so no row is updated and
        // nothing is thrown.
        if (StringUtils.isBlank(notify.getSignFlowId()) && StringUtils.isBlank(notify.getPharmacistCode())) {
            LOGGER.warn("药师签约通知缺少签约流程与药师编码，忽略");
            return;
        }
        Date now = new Date();
        // Names and values must stay paired in order, because the flat array is handed to
        // UpdateFieldParam as-is.
        List<Object> fields = new ArrayList<>();
        fields.add("signStatus");
        // signStatus is always in the update list. The file fields below are skipped when blank,
        // so a notification without them keeps the stored values.
        fields.add(notify.getSignStatus());
        if (StringUtils.isNotBlank(notify.getSignNameFileId())) {
            fields.add("signNameFileId");
            fields.add(notify.getSignNameFileId());
        }
        if (StringUtils.isNotBlank(notify.getSignPdfFileId())) {
            fields.add("signPdfFileId");
            fields.add(notify.getSignPdfFileId());
        }
        if (StringUtils.isNotBlank(notify.getSignPdfUrl())) {
            fields.add("signPdfUrl");
            fields.add(notify.getSignPdfUrl());
        }
        // Objects.equals tolerates a null status. For example, status 2 adds signTime = now, while
        // null, 1 or 3 add nothing.
        if (Objects.equals(notify.getSignStatus(), SIGN_STATUS_SIGNED)) {
            fields.add("signTime");
            fields.add(now);
        }
        fields.add("updateTime");
        fields.add(now);
        UpdateFieldParam<SoPharmacistPO> update = new UpdateFieldParam<>(fields.toArray());
        // signFlowId wins whenever it is non-blank. pharmacistCode is the match key only when the
        // flow id is blank.
        if (StringUtils.isNotBlank(notify.getSignFlowId())) {
            update.eq("signFlowId", notify.getSignFlowId());
        } else {
            update.eq("pharmacistCode", notify.getPharmacistCode());
        }
        // A result of 0 rows is only logged, not treated as an error.
        int rows = soPharmacistMapper.updateField(update.eq("isDeleted", 0));
        LOGGER.info("药师{}签约状态{}，更新{}行", notify.getPharmacistCode(), notify.getSignStatus(), rows);
    }
}
