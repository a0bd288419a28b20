package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.dto.CombineOrderDTO;
import com.calvatro.oms.backend.order.model.dto.CountByOrderStatusResDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ody.soa.oms.request.EpidemicDrugUseInfoRequest;
import ody.soa.oms.request.GetOrderCountRequest;
import ody.soa.oms.request.GetOrderListRequest;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.request.ReconciliationFilePO;
import ody.soa.oms.response.EpidemicDrugUseQueryResponse;
import ody.soa.oms.response.GetNoPushOrderResponse;
import ody.soa.oms.response.GetOrderCountResponse;

import org.apache.ibatis.annotations.Param;

/**
 * 订单主表
 */
public interface SoMapper extends BaseJdbcMapper<SoPO, Long> {

    /**
     * 按订单状态统计订单数（params: userId、sysSource、orderStatus、unPayStatus 等）
     */
    List<CountByOrderStatusResDTO> countByOrderStatus(Map<String, Object> params);

    /**
     * 我的订单各状态数量，每行 orderStatus + count
     */
    List<Map<String, Object>> mySummaryCount(Map<String, Object> params);

    /**
     * 可合单的订单（商品 + 店铺）
     */
    List<CombineOrderDTO> queryCombineOrder(Map<String, Object> queryParam);

    /**
     * 可合单的订单数
     */
    Long countCombineOrder(Map<String, Object> queryParam);

    /**
     * 时间段内某渠道某 geoHash 的下单数（风控）
     */
    Integer countRiskControlOrder(@Param("orderTimeStart") String orderTimeStart, @Param("orderTimeEnd") String orderTimeEnd,
                                  @Param("sysSource") String sysSource, @Param("geoHash") String geoHash);

    /**
     * 最近 beforeHour 小时内取消的订单数（推 ERP 锁单）
     */
    int getCancelOrderCount(@Param("beforeHour") Integer beforeHour);

    /**
     * 最近 beforeHour 小时内取消的订单（推 ERP 锁单）
     */
    List<SoVO> getCancelOrder(@Param("beforeHour") Integer beforeHour);

    /**
     * 疫情用药登记信息
     */
    EpidemicDrugUseQueryResponse getEpidemicDrugUseInfo(@Param("id") Long id);

    /**
     * 新增疫情用药登记信息
     */
    int insertEpidemicDrugUseInfo(EpidemicDrugUseInfoRequest request);

    /**
     * 更新疫情用药登记信息
     */
    int updateEpidemicDrugUseInfo(EpidemicDrugUseInfoRequest request);

    /**
     * 时间段内未推送的疫情登记数
     */
    Integer getcount(@Param("beginTime") String beginTime, @Param("endTime") String endTime);

    /**
     * 时间段内未推送的疫情登记（limit/offset 分页）
     */
    List<GetNoPushOrderResponse> getEpidemicRegistrationInfo(@Param("beginTime") String beginTime, @Param("endTime") String endTime,
                                                             @Param("pageSize") Integer pageSize, @Param("offset") Integer offset);

    /**
     * 把订单的疫情登记标记为已推送，返回更新行数
     */
    Long updateEpidemicIsPush(@Param("orderCodes") List<String> orderCodes);

    /**
     * 订单列表总数
     */
    Integer getOrderListCount(GetOrderListRequest request);

    /**
     * 订单列表一页的订单号
     */
    List<String> getOrderListPage(GetOrderListRequest request);

    /**
     * 各订单状态的订单数
     */
    List<GetOrderCountResponse> getOrderStatusCount(GetOrderCountRequest request);

    /**
     * 用户最近一单的收货地址
     */
    SoPO getSoGoodReceiverAddress(@Param("userId") Long userId);

    /**
     * 就诊人在某渠道、某订单来源下未支付的订单号
     */
    List<String> getUnPayOrderByPatientIdAndOrderSource(@Param("sysSource") String sysSource, @Param("orderSource") Integer orderSource,
                                                        @Param("userId") Long userId, @Param("patientId") Long patientId,
                                                        @Param("teamDiseaseCenterId") Long teamDiseaseCenterId);

    /**
     * 售后单号对应的订单
     */
    List<ReconciliationFilePO> querySoReturnOrderCode(@Param("set") Set<String> set);

    /**
     * 在线支付流水号对应的订单
     */
    List<ReconciliationFilePO> queryOnOrderCode(@Param("set") Set<String> set);

    /**
     * 其它支付流水号对应的订单
     */
    List<ReconciliationFilePO> queryOtherOrderCode(@Param("set") Set<String> set);

    /**
     * 渠道内 startTime 之后创建、未关闭的订单（按 id 取模分片）
     */
    List<SoPO> querySelfDeliveryOrderAddr(@Param("channelCodes") List<String> channelCodes, @Param("startTime") Date startTime,
                                          @Param("modTotal") int modTotal, @Param("modIndex") int modIndex);

    /**
     * 用户在时间段内购买某商品的数量
     */
    Integer querySoProductCount(@Param("userId") Long userId, @Param("mpid") Long mpid,
                                @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 用户在各商品时间段内的购买数量
     */
    List<SoItemVO> querySoProductCounts(@Param("userId") Long userId,
                                        @Param("productInfoList") List<OrderQueryListProductBoughtRequest.ProductInfo> productInfoList);

    /**
     * 待自动签收的订单数
     */
    Integer selectAutoSignCount(Map<String, Object> queryParam);

    /**
     * 待自动签收的订单
     */
    List<SoPO> selectAutoSign(Map<String, Object> queryParam);

    /**
     * queryDay 天内已签收或已完成、待推送门店通的订单（按 id 取模分片）
     */
    List<SoPO> selectNeedPushMdtCompletedData(@Param("queryDay") int queryDay, @Param("modTotal") int modTotal, @Param("modIndex") int modIndex);

    /**
     * 渠道内 queryDay 天内已确认或待发货、待推送门店通的订单（按 id 取模分片）
     */
    List<SoPO> selectNeedPushMdtConfirmData(@Param("channels") List<String> channels, @Param("queryDay") int queryDay,
                                            @Param("modTotal") int modTotal, @Param("modIndex") int modIndex);
}
