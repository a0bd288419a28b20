package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 订单
 */
public interface SoService extends IBaseService<SoPO, SoVO, PageQueryArgs, QueryArgs> {

    /**
     * 取消订单
     *
     * @param dto            订单编号及取消信息（原因、操作类型、取消时间等）
     * @param judgePayStatus 是否判断支付状态：已支付的订单取消后要退款，记录待退款
     * @param needDisLock    是否解冻（回滚）订单占用的库存
     */
    void cancelOrderWithTx(SoDTO dto, boolean judgePayStatus, boolean needDisLock);

    /**
     * 取消订单
     *
     * @param cancelSource 取消来源：0 用户，1 商家/系统
     */
    void cancelOrderWithTx(SoDTO dto, boolean judgePayStatus, boolean needDisLock, Integer cancelSource);

    /**
     * 支付后更新订单状态（只更新状态仍早于目标状态的订单）
     *
     * @param input 订单编号及目标状态
     * @return 更新行数
     */
    int updateStatusByPayWithTx(SoPO input);

    /**
     * 更新订单状态，并带上订单其它的状态字段（签收/完成时间等）
     */
    void updateAllStatusWithTx(SoDTO soDTO);

    /**
     * 服务类商品过了退货期，订单改为已签收
     */
    void updateStatusSignedByReturnWithTx(List<SoPO> soList);

    /**
     * 服务类商品过了退货期，订单改为已完成
     */
    void updateStatusCompletedByReturnWithTx(List<SoPO> soList);

    /**
     * 回滚（解冻）订单占用的库存
     *
     * @param orderCode 订单编号
     * @param returnId  售后单ID；为空时回滚整单
     */
    void rollbackStock(String orderCode, Long returnId);

    /**
     * 按物流状态需要签收的订单编号（已发货且包裹全部送达）
     */
    List<String> selectAutoCheckCompleteFromLogistic();

    /**
     * 按物流状态需要签收的订单编号，只取已推送ERP的订单
     */
    List<String> selectHjAutoCheckCompleteFromLogistic();

    /**
     * 按物流状态自动完结渠道需要签收的订单编号
     */
    List<String> selectAutoCompleteFromLogistic();

    /**
     * 按物流状态推进订单状态：已发货 -> 已签收
     */
    void updateOrderStatusByLogistics(String orderCode);

    /**
     * 拆单：按商家、店铺、仓库、运费模板拆分商品行
     */
    SoVO splitOrderUpgrade(CreateSoDTO soDTO);

    /**
     * 渠道编码 -> 渠道模式
     */
    Map<String, String> getChannelMap(List<String> sysSources);

    /**
     * 商品行的购买数量合计与已退数量合计
     *
     * @return left 购买数量，right 已退数量
     */
    Pair<BigDecimal, BigDecimal> getProductItemNum(List<SoItemPO> soItemList);

    /**
     * 订单分摊到商品行的运费合计
     */
    BigDecimal getSumFreight(String orderCode);

    /**
     * 更新订单同步标识
     */
    void updateSoSyncFlag(Integer syncFlag, String orderCode);

    /**
     * 推送连锁ERP前标记订单同步中（syncFlag=5），返回可推送的商品数量（购买数量-已退数量）
     */
    long updateSoSyncFlag5(String orderCode, List<SoItemPO> soItemList);

    /**
     * 给下单用户发送订单消息
     */
    void sendMsg(String orderCode);
}
