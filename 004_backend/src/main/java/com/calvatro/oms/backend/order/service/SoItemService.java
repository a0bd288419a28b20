package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 订单商品行
 */
public interface SoItemService extends IBaseService<SoItemPO, SoItemVO, PageQueryArgs, QueryArgs> {

    /**
     * 服务已过期（服务结束时间已过）且未处理的服务类商品行数
     */
    Integer queryReturnTimeBeOverdueListCount();

    /**
     * 服务已过期且未处理的服务类商品行（可配合 PageHelper 分页）
     */
    List<SoItemVO> queryReturnTimeBeOverdueList();

    /**
     * 商品行改为已签收
     */
    void updateStatusSignedByReturnWithTx(List<Long> soItemIds);

    /**
     * 商品行改为已完成
     */
    void updateStatusCompletedByReturnWithTx(List<Long> soItemIds);

    /**
     * 解冻商品行占用的店铺库存（发库存操作消息，库存中心处理后回调更新 extField1）
     */
    void stockUnVirtualFreezeAllNum(SoPO so, List<Long> soItemIds);
}
