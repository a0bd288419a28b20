package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.ThirdPlatformLogisticsStatusCallbackRecordPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 三方平台物流状态回调补偿记录
 */
public interface ThirdPlatformLogisticsStatusCallbackRecordMapper extends BaseJdbcMapper<ThirdPlatformLogisticsStatusCallbackRecordPO, Long> {

    /**
     * 订单的补偿记录数
     */
    Integer countOrderCode(@Param("orderCode") String orderCode);


    /**
     * beginTime 之后需要重试的记录数
     */
    Integer selectRetryListCount(@Param("beginTime") Date beginTime);

    /**
     * beginTime 之后需要重试的记录
     */
    List<ThirdPlatformLogisticsStatusCallbackRecordPO> selectRetryList(@Param("beginTime") Date beginTime);

    /**
     * 更新重试结果（1成功 2失败）
     */
    int updateOperationStatus(@Param("id") Long id, @Param("operationStatus") Integer operationStatus);
}
