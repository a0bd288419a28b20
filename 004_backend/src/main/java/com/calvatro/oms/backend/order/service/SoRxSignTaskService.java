package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.PrescriptionPdfSignNotifyDTO;
import com.calvatro.oms.backend.order.model.po.SoRxSignTaskPO;

import java.util.List;

/**
 * 处方药师签名任务（so_rx_sign_task）。签名状态：0 待签名，1 签名中，2 已签名，3 签名失败
 */
public interface SoRxSignTaskService {

    /**
     * 渠道下给定签名状态、创建时间不早于 createTimeStr 的任务（分页由 PageHelper 处理）
     */
    List<SoRxSignTaskPO> queryListBySysSourceAndSignStatus(String sysSource, List<Integer> signStatusList, String createTimeStr);

    /**
     * 请求护境ERP 在处方上签名，结果（请求号、签名流程、状态、签名后地址）写回 task（不入库）
     *
     * @return 已签名
     */
    boolean rxSign(SoRxSignTaskPO task);

    /**
     * 按 id 更新任务（非空字段）
     */
    void updateWithTx(SoRxSignTaskPO task);

    /**
     * 处方签名结果通知：更新任务；签名成功时回写处方地址并置处方审核通过
     */
    void prescriptionPdfSignNotify(PrescriptionPdfSignNotifyDTO notify);

    /**
     * 按渠道签名模板（oms.rx.sign.template.{渠道}）为待药师审核的订单建签名任务并签名
     */
    void getRxSignCoordinate(String channelCode, List<String> orderCodes);
}
