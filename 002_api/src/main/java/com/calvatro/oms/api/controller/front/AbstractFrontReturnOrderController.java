/*
 * Serves the storefront's after-sales (return) endpoints under /order/soReturn. Most endpoints
 * pass the request body to FrontReturnOrderService and wrap the result. The list endpoint first
 * adds the comma-separated channel, store and merchant headers and the current user id to the
 * query. Submitting a return can first expand a whole order into one return line per order item.
 * After the service creates the returns, each return code gets a negotiation-history record and
 * then a message-center push, in that order.
 */
package com.calvatro.oms.api.controller.front;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnDTO;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnItemDTO;
import com.calvatro.oms.api.business.front.model.vo.SoReturnCommitVO;
import com.calvatro.oms.api.business.order.model.dto.OrderReturnListQueryDTO;
import com.calvatro.oms.api.business.order.model.vo.ApplySoReturnVO;
import com.calvatro.oms.api.business.order.model.vo.SoEditLogisticsArgsVO;
import com.calvatro.oms.api.business.order.model.vo.SoReturnOrderDetailVO;
import com.calvatro.oms.api.business.order.model.vo.SoReturnOrderScheduleVO;
import com.calvatro.oms.api.business.order.service.FrontReturnOrderService;
import com.calvatro.oms.api.common.service.ReturnResult;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoReturnHandleHistoryService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 前端调用售后订单相关接口
 **/
@Api(value="FrontReturnOrderController",tags="前端调用售后订单相关接口")
@RestController
@RequestMapping(value = "/order/soReturn")
public abstract class AbstractFrontReturnOrderController {

	private static final Logger logger = LoggerFactory.getLogger(AbstractFrontReturnOrderController.class);

	@Resource
	protected FrontReturnOrderService service;
	@Resource
	protected MessageCenterManageService messageCenterManageService;
	@Resource
	private SoReturnHandleHistoryService soReturnHandleHistoryService;
	@Resource
	private SoService soService;
	@Resource
	private SoReturnService soReturnService;
	@Resource
	private ConfigManager configManager;
	@Resource
	private SoItemService soItemService;


	/**
	 * 前台售后列表查询
	 */
	@ApiOperation(value = "退货售后进度列表", httpMethod = "POST", notes = "查询用户售后进度列表时使用,参数：{page:1,limit:10}，返回json数据")
	@PostMapping({"/list"})
	public PageResult<SoReturnOrderScheduleVO> returnScheduleList(@RequestHeader(value = "channelCodes",required = false) String channelCodes,
															@RequestHeader(value = "storeIds",required = false) String storeIds,
																   @RequestHeader(value = "merchantIds",required = false) String merchantIds,
																  @RequestBody OrderReturnListQueryDTO args) {
		// Each header is split on commas, so "A,B" becomes [A, B]; a blank or absent header sets
		// that list to null rather than to an empty list.
		if(Objects.nonNull(args)) {
			logger.info("退货售后进度列表start,请求参数：{}", JSON.toJSONString(args));
			args.setChannelCodes(StringUtils.isNotBlank(channelCodes)?Arrays.asList(channelCodes.split(",")):null);
			args.setStoreIds(StringUtils.isNotBlank(storeIds)?Arrays.asList(storeIds.split(",")):null);
			args.setMerchantIds(StringUtils.isNotBlank(merchantIds)?Arrays.asList(merchantIds.split(",")):null);
		}
        // The session user id is tried first and UserContainer's user info is the fallback; if
        // both are missing, null is still put into the filters below.
        Long userId = SessionHelper.getUserId();
        if(userId == null){
        	UserInfo c = UserContainer.getUserInfo();
        	if(c != null){
				userId = c.getUserId();
			}
        }
        // getFilters must return a non-null, mutable map, because the user id is put straight into
        // it before the map is set back.
        Map<String, Object> filters = args.getFilters();
		filters.put("userId", userId);
		args.setFilters(filters);
		args.getLimit();
		PageVO<SoReturnOrderScheduleVO> pageResult = service.returnOrderSchedule(args);
		logger.info("退货售后进度列表end,请求参数：{}", JSON.toJSONString(pageResult));
		return PageResult.ok(pageResult);
	}

	/**
	 * 前台查看售后详情
	 */
	@ApiOperation(value = "退货售后单详情", httpMethod = "POST", notes = "前台用户查询售后单详情时使用,参数：{“id”:“xxx”}(售后单id)，返回json数据")
	@PostMapping({"/detail"})
	public ObjectResult<SoReturnOrderDetailVO> returnDetail(@RequestBody Map<String, String> info) {
		logger.info("退货售后单详情start,请求参数：{}", JSON.toJSONString(info));
		String id = info.get("id");
		// A missing or empty id fails with business code 080049 before the service is called.
		if(StringUtils.isEmpty(id)) {
			throw OdyExceptionFactory.businessException("080049");
		}
		SoReturnOrderDetailVO vo = service.returnOrderDetail(id);
		logger.info("退货售后单详情end,返回参数：{}", JSON.toJSONString(vo));
		return ObjectResult.ok(vo);
	}

	@ApiOperation(value = "前台售后用户填写物流信息接口", httpMethod = "POST", notes = "前台用户售后发起售后编辑物流信息时使用,返回json数据")
	@PostMapping({"/editLogistics"})
	public Result editLogistics(@RequestBody SoEditLogisticsArgsVO args) throws Exception {
		service.editReturnLogistics(args);
		return ObjectResult.OK;
	}


	/**
	 *  提交售后信息
	 */
	@ApiOperation(value = "提交售后申请", httpMethod = "POST", notes = "前台用户提交售后信息时使用,返回json数据,售后单号集合")
	@PostMapping({"/addReturn"})
	public ListResult<SoReturnDTO> addReturn(@RequestBody FrontReturnDTO dto) throws Exception {
		// A null flag is treated as 0, so only the client-supplied itemList is used.
		if (dto.getIsAllRetrun() == null) {
			dto.setIsAllRetrun(0);
		}
		// With flag 1, any client itemList is replaced by one line per non-deleted item of the
		// order, each asking for that item's full amount and quantity. For example, items of 10.00
		// and 5.00 become two lines requesting 10.00 and 5.00.
		if (dto.getIsAllRetrun() == 1) {
			List<FrontReturnItemDTO> itemList = new ArrayList<>();
			List<SoItemPO> soItemPOS = soItemService.listPO(new Q().eq("orderCode", dto.getOrderCode())
					.eq("isDeleted", 0));

			for (SoItemPO itemPO : soItemPOS) {
				FrontReturnItemDTO fdto = new FrontReturnItemDTO();
				fdto.setSoItemId(itemPO.getId());
				//退货退款申请金额
				fdto.setApplyReturnAmount(itemPO.getProductItemAmount());

				fdto.setReturnProductItemNum(itemPO.getProductItemNum());
				fdto.setStoreMpId(itemPO.getStoreMpId());
				fdto.setMedicineType(itemPO.getMedicineType());

				itemList.add(fdto);
			}
			dto.setItemList(itemList);
		}

		// The single request is wrapped in a one-element list for the service, and the returned
		// collection is copied into a new list.
		List<SoReturnDTO> soReturnDTO = Lists.newArrayList(service.addReturn(Arrays.asList(dto)));
		//此时获得售后单号
		List<String> returncodes = soReturnDTO.stream().map(x -> x.getReturnCode()).collect(Collectors.toList());
		// A history failure for one code is logged and skipped, so the other codes and the
		// response are unaffected.
		for (String returncode : returncodes) {
			try {
				addSoReturnHandleHistory(returncode);
			} catch (Exception e) {
				LogUtils.getLogger(getClass()).error("添加协商历史错误" + e.getMessage());
			}
		}
		// The pushes run only after every history write, and they have no catch here.
		for (String code : returncodes) {
			// 消息中心插入待处理
			messageCenterManageService.returnPushMessage(code);
		}

		// The response carries the created return DTOs with a fixed "submitted" message.
		ListResult<SoReturnDTO> ok = ListResult.ok(soReturnDTO);
		ok.setMessage("申请已提交");
		return ok;
	}

	@ApiOperation(value = "修改售后申请", httpMethod = "POST", notes = "前台用户修改售后申请单是使用,返回json数据")
	@PostMapping({"/updateReturn"})
	public Result updateReturn(@RequestBody FrontReturnDTO dto) throws Exception {
		service.updateReturn(dto);
		return Result.OK;
	}

	@ApiOperation(value = "提交售后评价", httpMethod = "POST", notes = "前台用户提交售后评价使用,返回json数据")
	@PostMapping("/comment")
	public ReturnResult soReturnCommentCommit(@RequestBody SoReturnCommitVO returnCommitVO) {
		return service.soReturnCommentCommit(returnCommitVO);
	}

    @ApiOperation(value = "发起售后请求", httpMethod = "POST", notes = "返回json数据")
    @PostMapping("/applyList")
    public ObjectResult soOrReturnList(@RequestBody FrontReturnDTO dto){
        ApplySoReturnVO applySoReturnVO =service.soOrReturnList(dto);
        return ObjectResult.ok(applySoReturnVO);
    }

	/**
	 * Builds one history record for a return code. The user fields come from the session user when
	 * there is one, and the content is a single line describing the return type, reason and
	 * amount. The record is saved through addWithTx. It is called from addReturn, whose catch also
	 * covers a null lookup result here.
	 */
	public void addSoReturnHandleHistory(String returncode) {
		LogUtils.getLogger(getClass()).info("添加协商历史");
		SoReturnHandleHistoryPO insetPO = new SoReturnHandleHistoryPO();
		UserInfo userInfo = SessionHelper.getUser();
		if (userInfo != null) {
			insetPO.setRecordUserId(userInfo.getUserId());
			insetPO.setRecordUserName(userInfo.getNickname());
			insetPO.setRecordUserPicUrl(userInfo.getHeadPicUrl());
		}
		// The return is looked up by its code; the code below dereferences the result without a
		// null check.
		SoReturnVO soReturnVO = soReturnService.get(new QueryParam().eq("returnCode", returncode));
		insetPO.setRecordDate(new Date());
		insetPO.setReturnCode(returncode);
		List<String> contentList = new ArrayList<>();
		String content = "";
		// A null freight or applied amount is set to zero on the fetched VO so that the sum below
		// cannot fail.
		if (soReturnVO.getFreight() == null) {
			soReturnVO.setFreight(BigDecimal.ZERO);
		}
		if (soReturnVO.getApplyReturnAmount() == null) {
			soReturnVO.setApplyReturnAmount(BigDecimal.ZERO);
		}

		// The total is the applied amount plus freight, formatted to two decimals. For example,
		// 12.5 + 3 gives "15.50", which is then parsed back into a BigDecimal for the text.
		DecimalFormat df = new DecimalFormat("0.00");


		// The type is matched against three constants: RO is compared directly, while RD and RR
		// are compared through intValue(). If the type is null or matches none of them, the
		// content stays empty and the record is still saved.
		if (soReturnVO.getType() != null && Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RO)) {

			content = "发起了仅退款申请,货物状态：未收到货";
			if (StringUtils.isNotBlank(soReturnVO.getReturnReasonStr())) {
				content += ",原因:" + soReturnVO.getReturnReasonStr();
			}
			content += ",金额:¥" + new BigDecimal(df.format(soReturnVO.getApplyReturnAmount().add(soReturnVO.getFreight())));

		} else if (soReturnVO.getType() != null && Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RD.intValue())) {

			// This RD branch writes the same refund-only, goods-not-received text as the RO
			// branch.
			content = "发起了仅退款申请,货物状态：未收到货";
			if (StringUtils.isNotBlank(soReturnVO.getReturnReasonStr())) {
				content += ",原因:" + soReturnVO.getReturnReasonStr();
			}
			content += ",金额:¥" + new BigDecimal(df.format(soReturnVO.getApplyReturnAmount().add(soReturnVO.getFreight())));

		} else if (soReturnVO.getType() != null && Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RR.intValue())) {

			content = "发起了退货退款申请,货物状态：已收到货";
			if (StringUtils.isNotBlank(soReturnVO.getReturnReasonStr())) {
				content += ",原因:" + soReturnVO.getReturnReasonStr();
			}
			// Only the return-and-refund branch ends the text with a full stop.
			content += ",金额:¥" + new BigDecimal(df.format(soReturnVO.getApplyReturnAmount().add(soReturnVO.getFreight()))) + "。";
		}
		contentList.add(content);
		// The content is stored as a JSON array holding one string, e.g. ["..."].
		insetPO.setRecordContent(JSON.toJSONString(contentList));
		soReturnHandleHistoryService.addWithTx(insetPO);
	}


}
