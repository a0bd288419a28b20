/*
 * POS order endpoints under posOrder: create an order, list orders by page, batch-add refunds,
 * list an order's remaining returnable data, and take delivery of goods. Handlers check input with
 * the inherited notNull and notEmpty helpers and with ValidUtils, then delegate to
 * PosOrderService, SoService, RefundmentService and OrderStatusService. Being abstract, the class
 * serves requests only through a concrete subclass.
 */
package com.calvatro.oms.api.controller.pos;

import com.calvatro.oms.api.business.pos.model.CreatePosOrderDTO;
import com.calvatro.oms.api.business.pos.model.PosOrderListRequestVO;
import com.calvatro.oms.api.business.pos.model.PosOrderListResponseVO;
import com.calvatro.oms.api.business.pos.model.PosOrderReturnVO;
import com.calvatro.oms.api.business.pos.model.TakeDeliveryGoodsVO;
import com.calvatro.oms.api.business.pos.service.PosOrderService;
import com.calvatro.oms.backend.core.base.BaseController;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.model.dto.RefundmentDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.impl.EnvironmentGrayLogServiceImpl;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.util.ValidUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * POS订单处理
 * </p>
 */
@Api(description = "pos订单处理")
@RequestMapping("posOrder")
@RestController
public abstract class AbstractPosOrderController extends BaseController {

	@Resource
	protected RefundmentService refundmentService;

	@Resource
	protected PosOrderService posOrderService;

	@Resource
	protected SoService soService;

	@Resource
	protected OrderStatusService orderStatusService;

	/**
	 * Injected as the implementation class, not an interface, and used only for best-effort gray
	 * logging after an order is saved.
	 */
	@Resource
	private EnvironmentGrayLogServiceImpl environmentGrayLogService;

	@ApiOperation(value = "创建POS订单", httpMethod = "POST", notes = "返回json数据")
	@PostMapping("/createPosOrder")
	public Result createPosOrder(@RequestBody CreatePosOrderDTO createPosOrderDTO) throws Exception {
		// The DTO, its SoDTO and a non-empty item list are all required before any order is
		// assembled.
		notNull(createPosOrderDTO);
		notNull(createPosOrderDTO.getSoDTO());
		notEmpty(createPosOrderDTO.getSoItemList());
		//组装数据
		SoPO so = posOrderService.createPosOrderWithTx(createPosOrderDTO);
		//添加订单信息
		soService.addWithTx(so);
		//灰度数据
		try{
			//添加灰度数据
			environmentGrayLogService.addReturnEnvironmentGraySoLog(so.getOrderCode());
		}catch (Exception e){
			// A gray-log failure is only logged. The order was already saved by addWithTx, so
			// creation still goes on to the status notifications.
			logger.error("增加灰度数据记录异常 订单号{}", so.getOrderCode());
			logger.error("addReturnEnvironmentGraySoLogListError:{}",e.getMessage());
		}
		//创建成功 回写订单状态
		List<String> orderCodes = new ArrayList<>();
		orderCodes.add(so.getOrderCode());
		// The new order's code is notified as paid and then as signed, in that order, with null
		// passed as the third argument both times.
		orderStatusService.orderStatusNotify(orderCodes, OrderStatus.PAIED.operate, null);
		orderStatusService.orderStatusNotify(orderCodes, OrderStatus.SIGNED.operate, null);

		// The returned code comes from the request's SoDTO, not from the SoPO built and saved
		// above.
		return ObjectResult.ok(createPosOrderDTO.getSoDTO().getOrderCode());
	}

	@ApiOperation(value = "POS订单列表", httpMethod = "POST", notes = "返回json数据")
	@PostMapping("/listPosOrder")
	public PageResult<PosOrderListResponseVO> listPosOrder(@RequestBody PosOrderListRequestVO request) {
		return posOrderService.listPosOrderByPage(request);
	}

	@ApiOperation(value = "批量添加退款单", httpMethod = "POST", notes = "返回json数据")
	@PostMapping("/batchAddRefundment")
	public Result addReturn(@RequestBody List<RefundmentDTO> refundmentDtoList) {
		notEmpty(refundmentDtoList);
		// Every entry is checked before batchAddWithTx runs, so one entry missing orderCode,
		// amount, channel or refundmentStatus rejects the whole batch before anything is written.
		for (RefundmentDTO refundmentDTO : refundmentDtoList) {
			ValidUtils.fieldNotNull(refundmentDTO, "orderCode", "amount", "channel", "refundmentStatus");
		}
		refundmentService.batchAddWithTx(refundmentDtoList);
		return Result.OK;
	}

	@ApiOperation(value = "获取pos单剩余可售后数据", httpMethod = "POST", notes = "返回json数据")
	@PostMapping("/listPosOrderReturnData")
	public ObjectResult<List<PosOrderReturnVO>> listPosOrderReturnData(@RequestParam String orderCode) {
		notNull(orderCode);
		List<PosOrderReturnVO> returnVoList = posOrderService.listPosOrderReturnData(orderCode);
		return ObjectResult.ok(returnVoList);
	}

	@ApiOperation(value = "提货", httpMethod = "POST", notes = "返回json数据")
	@PostMapping("/takeDeliveryGoods")
	public Result takeDeliveryGoods(@RequestBody TakeDeliveryGoodsVO takeDeliveryGoodsVO) throws Exception {
		notNull(takeDeliveryGoodsVO);
		notNull(takeDeliveryGoodsVO.getOrderCode());
		notEmpty(takeDeliveryGoodsVO.getGoods());

		for (TakeDeliveryGoodsVO.GoodsVO good : takeDeliveryGoodsVO.getGoods()) {
			// fieldNotNull runs first so that deliveryNum is known non-null before the numeric
			// comparisons below.
			ValidUtils.fieldNotNull(good, "mpCode", "deliveryNum");
			if (good.getDeliveryNum() <= 0) {
				ValidUtils.throwError("商品提货数量必须大于0");
			}
			// Verification codes may not outnumber the delivered quantity. With deliveryNum 2,
			// three codes fail and two pass, and a null code list skips the check.
			if (good.getVerCodes() != null && good.getDeliveryNum() < good.getVerCodes().size()) {
				ValidUtils.throwError("核销码必须小于等于商品提货数");
			}
		}

		// Reached only after every goods line has passed validation.
		posOrderService.takeDeliveryGoodsWithTx(takeDeliveryGoodsVO);

		return Result.OK;
	}

}
