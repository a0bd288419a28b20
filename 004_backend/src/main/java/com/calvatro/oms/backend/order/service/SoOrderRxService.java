package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.PrescriptionStatusDto;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxOrderCodeVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

import ody.soa.oms.request.ThridRxAuditRequest;

/**
 * 处方订单（so_order_rx）
 */
public interface SoOrderRxService extends IBaseService<SoOrderRxPO, SoOrderRxVO, PageQueryArgs, QueryArgs> {

    /**
     * 处方中心处方id是否已有处方订单
     */
    boolean getSoOrderRxIsExist(String prescriptionId);

    /**
     * 转存处方笺并推送处方中心，结果（处方地址、处方中心地址/处方id/处方单号、推送状态）写入 soOrderRxVO
     *
     * @return 处方笺转存成功
     */
    Boolean savePrescription(String orderCode, String prescriptionUrl, SoOrderRxVO soOrderRxVO);

    /**
     * 按 id 更新（只更新非空字段）
     */
    void updateOrderRxById(SoOrderRxVO soOrderRxVO);

    /**
     * 三方互联网药师审核结果同步
     */
    void thirdPrescriptionAudit(ThridRxAuditRequest request);

    /**
     * 渠道订单中尚无处方笺的订单
     *
     * @param outOrderCodes 三方单号
     * @param sysSource     渠道
     */
    List<SoOrderRxOrderCodeVO> getSoOrderNotRxByOrderCodes(List<String> outOrderCodes, String sysSource);

    /**
     * 按订单号保存处方地址：有则更新，无则新增
     */
    void saveOrUpdateRxUrl(SoOrderRxVO soOrderRxVO);

    /**
     * 通知处方中心处方订单状态
     *
     * @param orderCode   订单号
     * @param orderStatus 1 已支付，2 已更新（取消/关闭等）
     * @param payStatus   支付状态：1 已支付，0 未支付
     */
    void orderRxPushCfzxUpdate(String orderCode, Integer orderStatus, String payStatus);

    /**
     * 处方中心推送的处方状态变更
     */
    void updatePrescriptionStatus(PrescriptionStatusDto prescriptionStatusDto);
}
