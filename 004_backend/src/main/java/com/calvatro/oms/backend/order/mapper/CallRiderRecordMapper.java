package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.CallRiderRecordPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 呼叫骑手记录
 */
public interface CallRiderRecordMapper extends BaseJdbcMapper<CallRiderRecordPO, Long> {

    /**
     * 统计 beginTime 之后待呼叫骑手的记录数
     */
    Integer statisticsSendLogisticsOrderList(@Param("beginTime") Date beginTime);

    /**
     * 查询 beginTime 之后待呼叫骑手的记录
     */
    List<CallRiderRecordPO> selectSendLogisticsOrderList(@Param("beginTime") Date beginTime);

    /**
     * 按订单号更新呼叫结果（1成功 2失败）
     */
    int updateOperationStatus(@Param("operationStatus") Integer operationStatus, @Param("orderCode") String orderCode);
}
