package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.dto.BigDataDTO;
import com.calvatro.oms.backend.order.model.dto.MayiSoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;

import java.util.List;

import ody.soa.oms.response.GetAftersaleOrderDetailResponse.DetailBean;

import org.apache.ibatis.annotations.Param;

/**
 * 售后单明细
 */
public interface SoReturnItemMapper extends BaseJdbcMapper<SoReturnItemPO, Long> {

    /**
     * 售后单的退货明细（大数据推送）
     */
    List<BigDataDTO> bigDataReturnDetail(@Param("returnCode") String returnCode);

    /**
     * 订单各明细可退数量与金额（蚂蚁渠道退款）
     */
    List<MayiSoReturnDTO> mayiByOrderCode(@Param("orderCode") String orderCode);

    /**
     * 售后单的明细
     */
    List<DetailBean> selectReturnListItems(@Param("returnIdList") List<Long> returnIdList);

    /**
     * 订单已申请（未驳回、未关闭）的售后明细
     */
    List<SoReturnItemDTO> selectAppliedReturnItems(@Param("orderCodes") List<String> orderCodes);

    /**
     * 订单明细（so_item.id）上的售后明细及售后单状态
     */
    List<SoReturnItemDTO> selectSoReturnItem(@Param("soItemIds") List<Long> soItemIds);

    /**
     * 售后评价
     */
    int updateSoReturnCommentById(@Param("id") Long id, @Param("star") Integer star, @Param("comment") String comment);
}
