package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ody.soa.oms.request.GetReturnListRequest;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.response.GetAftersaleOrderDetailResponse;

import org.apache.ibatis.annotations.Param;

/**
 * 售后单
 */
public interface SoReturnMapper extends BaseJdbcMapper<SoReturnPO, Long> {

    /**
     * 用户处理中的售后单数
     */
    Long getReturnProgressCount(Map<String, Object> params);

    /**
     * 售后单列表总数
     */
    Integer getRurnListCount(GetReturnListRequest request);

    /**
     * 售后单列表一页
     */
    List<GetAftersaleOrderDetailResponse> getReturnListPage(GetReturnListRequest request);

    /**
     * 时间段内有售后、待同步标签的订单数（按 id 取模分片）
     */
    int getSyncLabelCount(@Param("startTime") String startTime, @Param("endTime") String endTime,
                          @Param("modTotal") int modTotal, @Param("modIndex") int modIndex);

    /**
     * 时间段内有售后、待同步标签的订单（按 id 取模分片）
     */
    List<SoPO> getSyncLabelList(@Param("startTime") String startTime, @Param("endTime") String endTime,
                                @Param("modTotal") int modTotal, @Param("modIndex") int modIndex);

    /**
     * 用户在时间段内退回某商品的数量
     */
    Integer querySoReturnProductCount(@Param("userId") Long userId, @Param("mpid") Long mpid,
                                      @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 用户各商品的退回数量
     */
    List<SoReturnItemVO> querySoReturnProductCounts(@Param("userId") Long userId,
                                                    @Param("productInfoList") List<OrderQueryListProductBoughtRequest.ProductInfo> productInfoList);
}
