package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.api.business.order.model.dto.OrderCountQueryDTO;
import com.calvatro.oms.backend.order.model.dto.SoItemCountResultDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 订单明细
 */
public interface SoItemMapper extends BaseJdbcMapper<SoItemPO, Long> {

    /**
     * 按用户/商品汇总订单数与金额
     */
    List<SoItemCountResultDTO> countOrderItem(OrderCountQueryDTO query);

    /**
     * 用户买过的店铺商品id
     */
    List<Long> queryGoodsBought(@Param("userId") Long userId, @Param("storeMpIds") List<Long> storeMpIds);

    /**
     * 服务已过期（服务结束时间早于 now）、服务码状态不是 expiredStatus、且未完成/关闭的服务类商品行数
     */
    Integer countReturnTimeBeOverdue(@Param("now") Date now, @Param("expiredStatus") Integer expiredStatus);

    /**
     * 同上条件的商品行：id、orderCode、overIsCanReturn 等
     */
    List<SoItemVO> queryReturnTimeBeOverdueList(@Param("now") Date now, @Param("expiredStatus") Integer expiredStatus);
}
