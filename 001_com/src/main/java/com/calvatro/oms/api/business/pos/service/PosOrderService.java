/*
 * Declares the POS order operations: paging an order list, listing what each payment channel of an
 * order can still refund, creating an order from a DTO and recording goods picked up against an
 * order. The two WithTx methods declare throws Exception, so callers must handle checked failures.
 */
package com.calvatro.oms.api.business.pos.service;

import com.calvatro.oms.api.business.pos.model.CreatePosOrderDTO;
import com.calvatro.oms.api.business.pos.model.PosOrderListRequestVO;
import com.calvatro.oms.api.business.pos.model.PosOrderListResponseVO;
import com.calvatro.oms.api.business.pos.model.PosOrderReturnVO;
import com.calvatro.oms.api.business.pos.model.TakeDeliveryGoodsVO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.model.vo.PageResult;

import java.util.List;

public interface PosOrderService {

	/**
	 * POS列表分页
	 */
	public PageResult<PosOrderListResponseVO> listPosOrderByPage(PosOrderListRequestVO requestVO);
	
	public List<PosOrderReturnVO> listPosOrderReturnData(String orderCode);
	
	public SoPO createPosOrderWithTx(CreatePosOrderDTO createDTO) throws Exception;
	
	public void takeDeliveryGoodsWithTx(TakeDeliveryGoodsVO takeDeliveryGoods) throws Exception;
}
