package com.calvatro.oms.backend.order.service;

import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.oms.backend.order.model.dto.AuditReturnApplyRequestDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.soa.model.dto.RefundCallbackDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

import ody.soa.odts.response.RefundAddressQueryResponse;

/**
 * 售后单
 */
public interface SoReturnService extends IBaseService<SoReturnPO, SoReturnVO, PageQueryArgs, QueryArgs> {

    /**
     * 批量新增售后单（含明细、图片），返回带售后单号、id 的售后单
     */
    List<SoReturnDTO> dealBatchAddWithTx(List<SoReturnDTO> returnList);

    /**
     * 批量按 eqField 匹配更新指定字段
     */
    int batchUpdateFieldsWithTx(List<?> entities, String eqField, String... fields);

    /**
     * 校验订单是否可以申请售后
     */
    void checkSoItemSupportsReturn(String orderCode);

    /**
     * 审核通过（发送售后状态同步消息）
     *
     * @param soReturn 已查出的售后单，为空时按 returnId / returnCode 查询
     */
    void auditPassWithTx(AuditReturnApplyRequestDTO dto, SoReturnPO soReturn);

    /**
     * 审核通过
     *
     * @param sendStatusMsg 是否发送售后状态同步消息
     */
    void auditPassWithTx(AuditReturnApplyRequestDTO dto, SoReturnPO soReturn, boolean sendStatusMsg);

    /**
     * 审核驳回
     */
    void auditReturnApplyNotPassWithTx(AuditReturnApplyRequestDTO dto, SoReturnPO soReturn);

    /**
     * 整单驳回：驳回售后单及其全部明细
     */
    void auditReturnApplyNotPassAllWithTx(SoReturnDTO soReturnDTO, SoReturnPO soReturn);

    /**
     * 按审核请求取售后单全部数据（售后单、明细），并带上审核信息
     */
    SoReturnDTO getAllReturnData(AuditReturnApplyRequestDTO dto);

    /**
     * 自动审核通过（售后单上已带回寄地址）
     */
    void auditReturnPassedWithTx(SoReturnPO soReturn);

    /**
     * 验货
     */
    void checkGoodsWithTx(SoReturnDTO dto);

    /**
     * 按售后单号（或外部售后单号）更新售后状态；售后单还未同步到本系统时抛出 BackoutMessageException 以便消息重投。
     * 按售后单号时：审核通过后的完成（退款完成）、待审核时的关闭在这里更新；
     * 只有外部售后单号时（渠道消息）只判断是否已是目标状态，其余由调用方按渠道规则处理。
     *
     * @return 已更新或已是目标状态时为 true；需调用方另行处理时为 false
     */
    boolean updateReturnStatus(SoReturnPO soReturnPO) throws BackoutMessageException;

    /**
     * 财务退款回调：退款单置为已退款，售后单置为已完成
     */
    void refundCallbackWithTx(RefundCallbackDTO refundCallbackDTO);

    /**
     * 蚂蚁渠道更新订单下处理中的售后单状态（如取消退款关闭售后单）
     */
    void mayiUpdateStatusWithTx(SoReturnDTO dto);

    /**
     * 退货退款：按门店地址补全回寄地址
     */
    void updateReturnAddressWithTx(SoReturnPO soReturnPO);

    /**
     * 售后状态同步消息（事务提交后发送）
     */
    void sendMsgWithAftersaleStatusSyn(SoPO so, SoReturnPO soReturn, String callMethod);

    /**
     * 按售后单当前状态记一条协商历史
     *
     * @param type 1 三方渠道操作，其它 系统操作
     */
    void handleSoReturnOperationLog(SoReturnPO soReturn, int type);

    /**
     * 售后单创建后记协商历史
     */
    void addSoReturnHandleHistory(String returnCode);

    /**
     * 渠道商家退货地址
     */
    List<RefundAddressQueryResponse.AddressDTO> popRefundAddressList(String orderCode);

    /**
     * 按售后单更新订单售后标签
     */
    void updateOrderLabel(SoPO so);

    /**
     * 部分售后锁单成功后，按未退商品创建线下单
     */
    void createXxOrderByReturn(String returnCode);

    /**
     * B2C 售后单向 ERP 解锁订单
     */
    void erpUnLockOrder(SoReturnPO soReturn, SoPO so);
}
