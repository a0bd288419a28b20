package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.vo.ChannelSoPrescriptionVO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckAndSoVO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.order.model.vo.SoPrescriptionSyncVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 处方审核
 */
public interface SoOrdonnanceCheckMapper extends BaseJdbcMapper<SoOrdonnanceCheckPO, Long> {

    /**
     * 处方审核单与订单（limit/offset 分页）
     */
    List<SoOrdonnanceCheckAndSoVO> getOrdonnanceCheckVo(@Param("startTimeStr") String startTimeStr, @Param("endTimeStr") String endTimeStr,
                                                        @Param("auditStatusList") List<Integer> auditStatusList,
                                                        @Param("customerServiceCheck") Integer customerServiceCheck,
                                                        @Param("orderCodes") List<String> orderCodes, @Param("outOrderCode") String outOrderCode,
                                                        @Param("storeIds") List<Long> storeIds, @Param("startItem") Integer startItem,
                                                        @Param("pageSize") Integer pageSize);

    /**
     * 与 getOrdonnanceCheckVo 同条件的审核单总数
     */
    Integer countOrdonnanceCheckVo(@Param("startTimeStr") String startTimeStr, @Param("endTimeStr") String endTimeStr,
                                   @Param("auditStatusList") List<Integer> auditStatusList,
                                   @Param("customerServiceCheck") Integer customerServiceCheck,
                                   @Param("orderCodes") List<String> orderCodes, @Param("outOrderCode") String outOrderCode,
                                   @Param("storeIds") List<Long> storeIds);

    /**
     * 订单已是给定状态、处方仍待审核的审核单（创建时间在 startCreateTime 与 endCreateTime 之间）
     */
    List<SoOrdonnanceCheckVO> getUnauditedByOrderStatus(@Param("orderStatus") Integer[] orderStatus, @Param("endCreateTime") Date endCreateTime,
                                                        @Param("startCreateTime") Date startCreateTime);

    /**
     * 按条件查询审核单（分页由 PageHelper 处理）
     */
    List<SoOrdonnanceCheckVO> queryList(SoOrdonnanceCheckVO vo);

    /**
     * 缺处方的渠道订单数
     */
    Integer queryOrderWithoutPrescriptionCount(Map<String, Object> queryParam);

    /**
     * 缺处方的渠道订单
     */
    List<ChannelSoPrescriptionVO> queryOrderWithoutPrescriptionList(Map<String, Object> queryParam);

    /**
     * 待同步处方的订单数
     */
    Integer queryPrescriptionCount(Map<String, Object> queryParam);

    /**
     * 待同步处方的订单
     */
    List<SoPrescriptionSyncVO> queryPrescriptionList(Map<String, Object> queryParam);

    /**
     * 订单的处方审核置为通过
     */
    int updateCheckPass(@Param("orderCode") String orderCode);

    /**
     * 审核单置为驳回
     */
    int updateCheckRefuse(@Param("id") Long id, @Param("reason") String reason);
}
