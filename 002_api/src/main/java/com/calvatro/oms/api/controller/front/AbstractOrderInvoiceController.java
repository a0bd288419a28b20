/*
 * Exposes the order invoice endpoints under /order/invoice; being abstract, the class is served
 * through a concrete subclass that inherits these mappings. The apply and reopen endpoints pass
 * the request DTO to FrontOrderService and answer true once that call returns without throwing.
 * The query endpoint requires an order code and returns the service's invoice-with-items view. The
 * lookup endpoint loads the order and its invoice record by order code, then builds an
 * OrderInvoiceVO from copied invoice fields, a status code and label from UniqueOrderQueryService,
 * the order's creation time, and one detail entry per comma-separated PDF URL.
 */
package com.calvatro.oms.api.controller.front;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Splitter;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.service.FrontOrderService;
import com.calvatro.oms.api.business.order.service.UniqueOrderQueryService;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.BeanUtils;
import com.sankuai.meituan.peisong.opensdk.vo.InvoiceDetailVO;
import com.sankuai.meituan.peisong.opensdk.vo.OrderInvoiceVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 发票接口Controller
 *
 */
@Api("前台订单RestController")
@RestController
@RequestMapping("/order/invoice")
public abstract class AbstractOrderInvoiceController {

	private static final Logger logger = LoggerFactory.getLogger(AbstractOrderInvoiceController.class);

	@Resource
	protected FrontOrderService frontOrderService;
	@Resource
	private SoService soService;
	@Resource
	private SoInvoiceService soInvoiceService;
	@Resource
	private UniqueOrderQueryService uniqueOrderQueryService;
	
	@ApiOperation(value = "申请开票", httpMethod = "POST", notes = "参数：OrderInvoiceDTO，返回json数据")
    @PostMapping("/apply")
    public ObjectResult<Object> apply(@RequestBody SoInvoiceDTO dto) throws Exception {
		// Any exception from the service propagates to the caller, so the TRUE result means the
		// request was accepted without error.
		frontOrderService.invoice(dto);
        return ObjectResult.ok(Boolean.TRUE);
    }
	
	@ApiOperation(value = "申请重开发票", httpMethod = "POST", notes = "参数：OrderInvoiceDTO，返回json数据")
    @PostMapping("/reopen")
    public ObjectResult<Object> reopen(@RequestBody SoInvoiceDTO dto) throws Exception {
		frontOrderService.reopenInvoice(dto);
        return ObjectResult.ok(Boolean.TRUE);
    }

	@ApiOperation(value = "查询开票信息", httpMethod = "POST", notes = "参数：OrderInvoiceDTO，返回json数据")
    @PostMapping("/query")
    public ObjectResult<SoInvoiceVO> query(@RequestBody SoInvoiceDTO invoiceDto) {
		// A blank order code is rejected with a business exception before the service is called.
		if(StringUtils.isBlank(invoiceDto.getOrderCode())) {
			throw OdyExceptionFactory.businessException("0080056");
		}
        return ObjectResult.ok(frontOrderService.listWithItem(invoiceDto.getOrderCode()));
    }

	@ApiOperation(value = "查询开票信息", httpMethod = "POST", notes = "参数：OrderInvoiceDTO，返回json数据")
	@PostMapping("/lookup")
	@ResponseBody
	public ObjectResult<OrderInvoiceVO> lookupInvoice(@RequestBody SoInvoiceDTO invoiceDto) {
		logger.info("lookupInvoice soInvoiceVO info = " + JSON.toJSONString(invoiceDto));
		// The order is looked up first, so a missing order fails with its own business code before
		// the invoice lookup runs.
		SoVO soVO = soService.get(new Q().eq("orderCode", invoiceDto.getOrderCode()));
		if(soVO==null){
			throw OdyExceptionFactory.businessException("080019");
		}
		SoInvoiceVO soInvoice = soInvoiceService.get(new Q().eq("orderCode", invoiceDto.getOrderCode()));
		if(soInvoice==null){
			throw OdyExceptionFactory.businessException("060148");
		}
		OrderInvoiceVO orderInvoiceVO = new OrderInvoiceVO();
		if (ObjectUtils.isEmpty(soInvoice)) {
			ObjectResult<OrderInvoiceVO> result = new ObjectResult<>();
			result.setMessage("未获取到发票信息");
			return result;
		}
		// Matching properties are copied first; the setters below then set status, invoice, time
		// and detail fields explicitly, overwriting anything the copy wrote for the same
		// properties.
		BeanUtils.copyProperties(soInvoice, orderInvoiceVO);
		boolean appView=true;
		// appView is passed as true, and the returned map is read only by the keys "orderStatus"
		// and "orderStatusStr".
		Map<String, Object> orderStatusStr = uniqueOrderQueryService.getOrderStatusStr(appView, soVO.getSysSource(),
				soVO.getOrderType(), soVO.getOrderStatus(), soVO.getSelfPickerMobile(), soVO.getSyncFlag());
		Object orderStatus_=orderStatusStr.get("orderStatus");
		Object orderStatusStr_= orderStatusStr.get("orderStatusStr");
		logger.info("orderStatus_:{},orderStatusStr_:{}",orderStatus_,orderStatusStr_);
		// A missing status becomes 0; otherwise its string form is parsed, so a value like "1040"
		// gives 1040 and a non-numeric value throws NumberFormatException.
		orderInvoiceVO.setOrderStatus(null==orderStatus_?0:Integer.parseInt(orderStatus_.toString()));
		orderInvoiceVO.setOrderStatusStr(null==orderStatusStr_?"":orderStatusStr_.toString());
		orderInvoiceVO.setInvoiceMode(soInvoice.getInvoiceMode());
		orderInvoiceVO.setInvoiceType(soInvoice.getInvoiceType());
		// The creation time is sent as a decimal string of milliseconds since the epoch rather
		// than as a formatted date.
		long time = soVO.getCreateTime().getTime();
		orderInvoiceVO.setCreateTimeStr(time + "");
		orderInvoiceVO.setInvoiceModeStr(soInvoice.getInvoiceModeStr());
		orderInvoiceVO.setInvoiceTitleContent(soInvoice.getInvoiceTitleContent());
		orderInvoiceVO.setInvoiceContent(soInvoice.getInvoiceContent());
		orderInvoiceVO.setInvoiceTitleType(soInvoice.getInvoiceTitleType());
		//订单号
		orderInvoiceVO.setOrderCode(soInvoice.getOrderCode());
		orderInvoiceVO.setInvoiceTypeStr(soInvoice.getInvoiceTypeStr());
		// Both operation flags are always written with the same value: true when PDFs exist, false
		// otherwise.
		Map<String, Boolean> operations = Maps.newHashMap();
		List<InvoiceDetailVO> invoiceDetailVOList = Lists.newArrayList();
		//pdfUrl 有值，为已开具
		if (StringUtils.isNotBlank(soInvoice.getPdfUrl())) {
			operations.put("isInvoice", true);
			operations.put("isCompleted", true);
			// Guava's splitter keeps empty pieces, so "a.pdf,b.pdf" yields two detail entries and
			// "a.pdf," yields one for "a.pdf" plus one with an empty URL.
			List<String> pdfUrl = Splitter.on(",").splitToList(soInvoice.getPdfUrl());
			//多个pdf的情况
			for (int i = 0; i < pdfUrl.size(); i++) {
				InvoiceDetailVO invoiceDetailVO1 = new InvoiceDetailVO();
				invoiceDetailVO1.setPdfUrl(pdfUrl.get(i));
				// The same URL is used for both the PDF link and the image link of each entry.
				invoiceDetailVO1.setPdfImagUrl(pdfUrl.get(i));
				invoiceDetailVOList.add(invoiceDetailVO1);
			}
		} else {
			// Without a PDF URL the detail list stays empty, but it is still set on the response
			// rather than left null.
			operations.put("isInvoice", false);
			operations.put("isCompleted", false);
		}
		orderInvoiceVO.setInvoiceDetailVOList(invoiceDetailVOList);
		orderInvoiceVO.setOperations(operations);
		return ObjectResult.ok(orderInvoiceVO);
	}

}
