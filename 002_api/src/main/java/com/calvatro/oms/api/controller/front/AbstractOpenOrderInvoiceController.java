/*
 * Serves two invoice endpoints under /open/order that delegate to FrontOrderService: one reports
 * whether an order can be invoiced, and the other submits an invoice request.
 */
package com.calvatro.oms.api.controller.front;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.service.FrontOrderService;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceParamVO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.project.model.vo.ObjectResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 前台订单调用开发票的公共接口
 **/
@Api("前台订单RestController")
@RestController
@RequestMapping(value = "/open/order")
public abstract class AbstractOpenOrderInvoiceController {

	@Resource
	protected FrontOrderService frontOrderService;

	@ApiOperation(value = "订单是否可开发票", httpMethod = "POST", notes = "参数：IfInvoiceParamVO，返回json数据")
	@PostMapping("/ifInvoice")
	public ObjectResult<IfInvoiceVO> ifInvoice(@RequestBody IfInvoiceParamVO vo){
		// A blank order code fails with business code 080050 before the service is queried.
		if(StringUtils.isBlank(vo.getOrderCode())){
			throw OdyExceptionFactory.businessException("080050");
		}
		IfInvoiceVO ifInvoiceInfo = frontOrderService.getIfInvoiceInfo(vo);
		return ObjectResult.ok(ifInvoiceInfo);
	}

	@ApiOperation(value = "申请开票", httpMethod = "POST", notes = "参数：OrderInvoiceDTO，返回json数据")
	@PostMapping("/invoice")
	public ObjectResult<Object> invoice(@RequestBody SoInvoiceDTO dto) throws Exception {
		// On success the response carries no data. Any exception from the service goes to the
		// caller, since the method declares throws Exception.
		frontOrderService.invoice(dto);
		return ObjectResult.ok(null);
	}


}
