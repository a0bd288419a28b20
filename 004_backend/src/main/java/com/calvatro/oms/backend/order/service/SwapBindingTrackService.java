package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SwapBindingTrackPO;
import com.calvatro.oms.backend.order.model.vo.SwapBindingTrackVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 商品交换绑定（商品中心把原商品换绑到新商品）
 */
public interface SwapBindingTrackService extends IBaseService<SwapBindingTrackPO, SwapBindingTrackVO, PageQueryArgs, QueryArgs> {

    /**
     * 记录换绑，并把未发货订单中原商品的商品行换成新商品
     */
    void searchAndSwapBinding(List<SwapBindingTrackVO> swapBindingTrackVOs);

    /**
     * 因商品未匹配而转单失败的预订单：商品编码换成新商品后重新进入转单流程
     */
    void dealPreSoSwapBinding(List<SwapBindingTrackVO> swapBindingTrackVOs);
}
