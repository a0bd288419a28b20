package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 订单包裹
 */
public interface SoPackageMapper extends BaseJdbcMapper<SoPackagePO, Long> {

    /**
     * 待同步发货的包裹数
     */
    Integer countDeliverySyncOrder(Map<String, Object> paramMap);

    /**
     * 待同步发货的包裹
     */
    List<SoPackagePO> queryDeliverySyncOrder(Map<String, Object> paramMap);

    /**
     * 订单的包裹
     */
    List<SoPackageVO> packageListByOrderCode(@Param("orderCode") String orderCode);

    /**
     * 按订单号/外部订单号/包裹号查询包裹的渠道同步标识
     */
    List<SoPackageVO> selectPackageChannelSyncFlag(@Param("orderCodeList") List<String> orderCodeList, @Param("platformOrderNumberList") List<String> platformOrderNumberList, @Param("packageIdList") List<String> packageIdList);

    /**
     * 按订单号/外部订单号/包裹号把包裹标记为已同步渠道
     */
    int updatePackageChannelSyncFlag(@Param("orderCodeList") List<String> orderCodeList, @Param("platformOrderNumberList") List<String> platformOrderNumberList, @Param("packageIdList") List<String> packageIdList);
}
