/*
 * Exposes the order-return operations as registered SOA methods: each one checks its request,
 * turns it into Q or EQ queries or update objects on the return, return-item, order and order-item
 * services or mappers, and wraps the outcome in an OutputDTO. Read methods copy records into
 * response beans, often by writing them to JSON with fastjson and parsing them back as the target
 * type, so matching property names carry the values. Write methods first find the return by id,
 * return code or external return code. They then hand the transactional work to soReturnService
 * and afterwards send follow-up messages or notifications. Apart from the injected collaborators
 * the class keeps no fields of its own; addReturn may set the company id on the shared
 * SystemContext. getAftersaleOrderDetail uses setOrderDetailExtVal and getComplexPropertyPreFilter
 * to enrich its response and trim it.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.producer.Producer;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnDTO;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnItemDTO;
import com.calvatro.oms.api.business.order.service.FrontReturnOrderService;
import com.calvatro.oms.api.business.soa.model.OrderReturnDTO;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.AuditReturnApplyRequestDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.ext.MdtAsyncServiceExt;
import com.calvatro.oms.backend.order.soa.model.dto.RefundCallbackDTO;
import com.calvatro.oms.backend.util.OmsBeanUtils;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.oms.OrderReturnService;
import ody.soa.oms.request.AddReturnRequest;
import ody.soa.oms.request.AddReturnRequest.AddReturnItemDTO;
import ody.soa.oms.request.GetAftersaleOrderDetailRequest;
import ody.soa.oms.request.GetReturnInfoListRequest;
import ody.soa.oms.request.GetReturnListRequest;
import ody.soa.oms.request.OrderReturnAuditReturnRequest;
import ody.soa.oms.request.OrderReturnCancelRequest;
import ody.soa.oms.request.OrderReturnCompleteRequest;
import ody.soa.oms.request.OrderReturnLogisticsRequest;
import ody.soa.oms.request.OrderReturnQueryReturnItemVOListRequest;
import ody.soa.oms.request.OrderReturnQueryReturnListRequest;
import ody.soa.oms.request.OrderReturnQueryReturnPageRequest;
import ody.soa.oms.request.OrderReturnRefundCallbackRequest;
import ody.soa.oms.response.AddReturnResponse;
import ody.soa.oms.response.GetAftersaleOrderDetailResponse;
import ody.soa.oms.response.GetAftersaleOrderDetailResponse.DetailBean;
import ody.soa.oms.response.GetReturnListResponse;
import ody.soa.oms.response.OrderReturnQueryReturnItemVOListResponse;
import ody.soa.oms.response.OrderReturnQueryReturnListResponse;
import ody.soa.oms.response.OrderReturnQueryReturnPageResponse;
import ody.soa.oms.response.ReturnInfoDTO;
import ody.soa.util.ComplexPropertyPreFilter;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Registers this Spring bean, named orderReturnService, as the SOA implementation of
 * OrderReturnService; only the methods marked with SoaMethodRegister carry a description for that
 * registry.
 */
@SoaServiceRegister(interfaceClass = OrderReturnService.class)
@Service("orderReturnService")
public class OrderReturnServiceImpl implements OrderReturnService {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderReturnServiceImpl.class);
    /**
     * getAftersaleOrderDetail compares this value with the whole fields string, so "allFields"
     * alone loads everything unfiltered, while a list such as "allFields,itemList" is treated as
     * an ordinary field list.
     */
    private static final String ALL_FIELDS = "allFields";

    @Resource
    SoReturnService soReturnService;

    @Resource
    SoReturnMapper soReturnMapper;

    @Resource
    SoReturnItemMapper soReturnItemMapper;

    @Resource
    SoReturnItemService soReturnItemService;

    @Resource
    private SoService soService;

    @Resource
    private SoItemService soItemService;

    @Resource
    private MdtAsyncServiceExt mdtAsyncServiceExt;

    /**
     * The producer is picked by bean name; only refundCallback uses it, to publish a
     * refund-success tracking map, and its failures are only logged.
     */
    @Resource(name="bigDataProducer")
    private Producer bigDataProducer;

    /**
     * addReturn hands the actual creation of returns to this service and then records handling
     * history for each created return code.
     */
    @Resource
    protected FrontReturnOrderService frontReturnOrderService;

    /**
     * Applies a finance refund callback through refundCallbackWithTx, then publishes a tracking
     * message. A BusinessException becomes an error result with its code, any other exception
     * propagates to the caller, and a null input or null data yields the parameter error below.
     */
    @SoaMethodRegister(desc = "财务回调退款单状态更新")
    @Override
    public OutputDTO<Boolean> refundCallback(InputDTO<OrderReturnRefundCallbackRequest> inputDTO) throws Exception {
        LOGGER.info("财务回调退款单状态更新:"+ JSONObject.toJSONString(inputDTO));
        if (inputDTO != null && inputDTO.getData() != null) {
            try {
                RefundCallbackDTO refundCallbackDTO = inputDTO.getData().copyTo(new RefundCallbackDTO());
                soReturnService.refundCallbackWithTx(refundCallbackDTO);
            } catch (BusinessException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error("退款（回填退款单号）接口调用异常", e);
                return SoaUtil.resultError(e.getMessage(), e.getErrorCode());
            }

            // The message is sent only after the refund update has returned normally, and it runs
            // in its own try, so a send failure cannot turn a completed update into an error
            // result.
            try {
                LOGGER.info("退款成功埋点发送mq");
                Map<String, Object> map = new HashMap<>();
                //退款成功
                map.put("code", 3);
                map.put("input", inputDTO.getData().getReturnCode());
                // The refundment code comes from the first refund detail only; if that list is
                // null or empty the resulting exception is caught below, logged, and the method
                // still returns success.
                map.put("refundmentCode", inputDTO.getData().getRefundDetailsDTOList().get(0).getRefundmentCode());
                bigDataProducer.sendMessage(map, ProtocolType.JSON);
            }catch (Exception e){
                LOGGER.error("退款成功埋点报错：{}",e);
            }

            return SoaUtil.resultSucess(Boolean.TRUE);
        }
        return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
    }

    @SoaMethodRegister(desc = "售后商品信息查询")
    @Override
    public OutputDTO<List<OrderReturnQueryReturnItemVOListResponse>> queryReturnItemVOList(InputDTO<OrderReturnQueryReturnItemVOListRequest> inputDTO) {

        // The copy and the validator require either a non-blank returnCode or an orderCode list
        // with a non-blank element, so a request with neither fails before any query runs.
        OrderReturnDTO orderReturn = inputDTO.getData().copyTo(new OrderReturnDTO());
        ValidUtils.notNull(orderReturn);
        Validator byOr = Validator.byOr(Validator.stringNotBlank("returnCode"), Validator.listElementNotBlank("orderCode"));
        byOr.accept(orderReturn);
        // The return table gets the alias "sr" and the item table "sri"; applyTo writes the
        // request filters into the return query, and the join on item.returnId = return.id means
        // only items of matching returns are selected.
        EntityQueryParam soReturnPoQuery = new EntityQueryParam(SoReturnPO.class, "sr");

        orderReturn.applyTo(soReturnPoQuery);
        List<SoReturnItemVO> returnItemList = soReturnItemService.list(new EntityQueryParam(SoReturnItemVO.class, "sri")
                .selects("soItemId", "returnProductItemNum", "productTotalAmount", "actualReturnAmount", "orderCode", "returnId", "productPicPath")
                .join(soReturnPoQuery)
                .on("returnId", "id")
                .get());
        // An empty result is an error only when no returnStatus filter was given; with a status
        // filter, an empty list is a valid answer and comes back as success.
        if (returnItemList.isEmpty() && orderReturn.getReturnStatus() == null) {
            return SoaUtil.resultError("找不到对应的额售后单");
        }
        return SoaUtil.resultSucess(DeepCopier.copy(returnItemList, OrderReturnQueryReturnItemVOListResponse.class));
    }

    @SoaMethodRegister(desc = "查询售后单")
    @Override
    public OutputDTO<List<OrderReturnQueryReturnListResponse>> queryReturnList(InputDTO<OrderReturnQueryReturnListRequest> inputDTO) {
        // Requires data, then at least one of returnCode, a non-blank orderCode element,
        // outReturnCode or a non-blank outOrderCodeList element, so the return table is never
        // listed without one of these identifiers.
        Validator.fieldNotNull("data").accept(inputDTO);
        Validator.byOr(Validator.stringNotBlank("returnCode"), Validator.listElementNotBlank("orderCode")
                , Validator.stringNotBlank("outReturnCode"), Validator.listElementNotBlank("outOrderCodeList"))
                .accept(inputDTO.getData());
        OrderReturnDTO qd = inputDTO.getData().copyTo(new OrderReturnDTO());
        // The Q constructor arguments are the selected columns, so the response beans receive only
        // id, codes, status, amounts, freight and createTime; other response properties stay at
        // their defaults.
        QueryParam q = new Q("id", "returnCode", "orderCode", "returnStatus", "actualReturnAmount", "freight", "createTime");
        qd.applyTo(q);
        List<SoReturnVO> list = soReturnService.list(q);
        return SoaUtil.resultSucess(list.stream().map(e -> {
            OrderReturnQueryReturnListResponse b = new OrderReturnQueryReturnListResponse();
            // Spring copyProperties copies the properties whose names and types match from the
            // return record to the response bean.
            BeanUtils.copyProperties(e, b);
            return b;
        }).collect(Collectors.toList()));
    }

    @SoaMethodRegister(desc = "分页查询售后单")
    @Override
    public OutputDTO<PageResponse<OrderReturnQueryReturnPageResponse>> queryReturnPage(InputDTO<OrderReturnQueryReturnPageRequest> inputDTO) {
        // merchantId, currentPage and itemsPerPage must be present; returnStatus, startCreateTime
        // and sorts are optional.
        Validator.fieldNotNull("data").accept(inputDTO);
        Validator.fieldNotNull("merchantId", "currentPage", "itemsPerPage").accept(inputDTO.getData());
        OrderReturnQueryReturnPageRequest data = inputDTO.getData();

        QueryParam query = new Q().withSkipNullValueFilter(true);
        query.eq("merchantId", data.getMerchantId());
        query.eq("returnStatus", data.getReturnStatus());
        query.gte("createTime", data.getStartCreateTime());
        // 排序
        if (CollectionUtils.isNotEmpty(data.getSorts())) {
            // Sorts are applied in request order, so the first entry becomes the primary order;
            // the result is assigned back because asc and desc return the query object to keep
            // chaining.
            for (OrderReturnQueryReturnPageRequest.Sort sort : data.getSorts()) {
                query = sort.isAsc() ? query.asc(sort.getField()) : query.desc(sort.getField());
            }
        }
        // serverIp is left out of the selected columns before the page query runs.
        PageVO<SoReturnVO> soReturnPage = soReturnService.listPage(query.excludeSelectFields("serverIp"), data.getPageNum(), data.getItemsPerPage());

        PageResponse<OrderReturnQueryReturnPageResponse> response = new PageResponse();
        // The total is always set, while data stays unset when the page has no records.
        response.setTotal(soReturnPage.getTotal());
        if (CollectionUtils.isNotEmpty(soReturnPage.getList())) {
            List<OrderReturnQueryReturnPageResponse> orderReturnList = com.calvatro.util.BeanUtils.copyList(soReturnPage.getList(), OrderReturnQueryReturnPageResponse.class);

            // 是否包含售后单详情
            if (inputDTO.getData().isIncludeItems()) {
                // Collectors.toMap throws on a duplicate key, so this relies on each return id
                // appearing once in the page; the map lets items be attached to their return
                // without nested loops.
                Map<Long, OrderReturnQueryReturnPageResponse> returnMap = orderReturnList.stream().collect(Collectors.toMap(OrderReturnQueryReturnPageResponse::getId, Function.identity()));
                // 查询售后单详情
                List<SoReturnItemVO> soReturnItemList = soReturnItemService.list(new Q().in("returnId", returnMap.keySet()));
                for (SoReturnItemVO soReturnItem : soReturnItemList) {
                    // A return's item list starts as null and is created the first time one of its
                    // items is seen; setting it back stores the new list. For example, two items
                    // with returnId 5 yield one list of two on return 5.
                    List<OrderReturnQueryReturnPageResponse.ReturnItemVO> returnItemList = returnMap.get(soReturnItem.getReturnId()).getReturnItemList();
                    if(returnItemList == null){
                        returnItemList = Lists.newArrayList();
                    }
                    returnItemList.add(com.calvatro.util.BeanUtils.copyProperties(soReturnItem, OrderReturnQueryReturnPageResponse.ReturnItemVO.class));
                    returnMap.get(soReturnItem.getReturnId()).setReturnItemList(returnItemList);
                }
            }
            response.setData(orderReturnList);
        }

        return SoaUtil.resultSucess(response);
    }

    @SoaMethodRegister(desc = "售后单审核")
    @Override
    public OutputDTO<Boolean> auditReturn(InputDTO<OrderReturnAuditReturnRequest> inputDTO) {
        // Audits a return. The request must have data; the audit is then recorded under the fixed
        // operator name "soa_operate".
        Validator.fieldNotNull("data").accept(inputDTO);
        AuditReturnApplyRequestDTO dto = com.calvatro.util.BeanUtils.copyProperties(inputDTO.getData(), AuditReturnApplyRequestDTO.class);
        dto.setOperationUser("soa_operate");

        // A returnId in the request is used as given; otherwise the return is looked up by
        // returnCode, loading only id and type, and an absent code or unknown return ends in an
        // error result.
        if (dto.getReturnId() == null) {
            if (dto.getReturnCode() == null) {
                return SoaUtil.resultError("returnCode不能为空");
            }
            SoReturnPO soReturn = soReturnMapper.get(new Q().selects("id", "type").eq("returnCode", dto.getReturnCode()));
            if (soReturn == null) {
                return SoaUtil.resultError("售后单不存在");
            }
            // Returns of type RETURN_TYPE_RR are marked with isPickUp 1 before the audit runs;
            // other types leave isPickUp as copied from the request.
            if (Objects.equals(ReturnConstant.RETURN_TYPE_RR, soReturn.getType())) {
                dto.setIsPickUp(1);
            }
            dto.setReturnId(soReturn.getId());
        }
        try {
            // isPass picks the branch: approval runs auditPassWithTx, rejection runs
            // auditReturnApplyNotPassWithTx; the null and false arguments are passed as they are.
            if (inputDTO.getData().isPass()) {
                soReturnService.auditPassWithTx(dto, null,false);
            } else {
                soReturnService.auditReturnApplyNotPassWithTx(dto, null);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            // An OdyBusinessException keeps its error code in the result; any other exception is
            // reported with its message only.
            if (e instanceof OdyBusinessException) {
                OdyBusinessException exception = (OdyBusinessException) e;
                return SoaUtil.resultError(exception.getMessage(), exception.getCode());
            } else {
                return SoaUtil.resultError(e.getMessage());
            }
        }
        return SoaUtil.resultSucess(true);
    }

    /**
     * 售后单撤销
     *
     * @param input
     * @return
     */
    @SoaMethodRegister(desc = "售后单撤销")
    @Override
    public OutputDTO<Boolean> cancelReturn(InputDTO<OrderReturnCancelRequest> input) {
        // Cancels a return that is still awaiting audit or inspection by closing it, then sends
        // the after-sale status sync and, for O2O channel orders, a store-side refund
        // cancellation.
        Validator.fieldNotNull("data").accept(input);
        String outReturnCode = input.getData().getOutReturnCode();
        String returnCode = input.getData().getReturnCode();
        LOGGER.info(outReturnCode + "售后单撤销start....................");
        try {
            QueryParam q = new Q();
            // outReturnCode wins when both codes are given; returnCode is used only when
            // outReturnCode is empty, and both empty is an error.
            if (StrUtil.isEmpty(outReturnCode)) {
                if (StrUtil.isEmpty(returnCode)) {
                    return SOAs.error("returnCode和outReturnCode不能同时为空");
                } else {
                    q.eq("returnCode", returnCode);
                }
            } else {
                q.eq("outReturnCode", outReturnCode);
            }
            List<SoReturnVO> list = soReturnService.list(q);
            if (CollectionUtils.isEmpty(list)) {
                return SOAs.error(String.format("售后工单不存在，三方工单号：%s", outReturnCode));
            }
            // When several returns match, only the first one in the list is cancelled.
            SoReturnVO vo = list.get(0);
            // Only RETURN_STATUS_TO_AUDIT and RETURN_STATUS_TO_CHECK may be cancelled; any other
            // status, including already closed, returns an error without changes.
            if ((!Objects.equals(vo.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_AUDIT))
                    && (!Objects.equals(vo.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_CHECK))) {
                return SOAs.error(String.format("售后工单状态非待审核或待验货状态不能撤销，三方工单号：%s", outReturnCode));
            }
            // The update object carries only the id, the closed status and the update time, so the
            // update call gets no other return fields.
            SoReturnPO returnPO = new SoReturnPO();
            returnPO.setId(vo.getId());
            returnPO.setReturnStatus(ReturnConstant.RETURN_STATUS_CLOSED);
            returnPO.setUpdateTime(new Date());
            soReturnService.updateWithTx(returnPO);
            // After the update, the full record read earlier is copied in to build the sync
            // message; the copy brings back the old status, so closed is set again.
            BeanUtils.copyProperties(vo, returnPO);
            returnPO.setReturnStatus(ReturnConstant.RETURN_STATUS_CLOSED);
            // The order is looked up by the return's orderCode; when it is not found, neither the
            // status sync nor the store notification is sent.
            SoPO soPo = soService.getPO(new Q().eq("orderCode", vo.getOrderCode()));
            if (soPo != null) {
                soReturnService.sendMsgWithAftersaleStatusSyn(soPo,
                        returnPO, "com.calvatro.oms.api.business.soa.service.impl.OrderReturnServiceImpl.cancelReturn");
            }
            if (null != soPo
                    && InitializedSoConstant.ALL_O2O_CHANNELS.contains(soPo.getSysSource())) {
                LOGGER.info("订单:{},售后单:{}撤销通知门店通", vo.getOrderCode(),vo.getReturnCode());
                // The return is re-read by id after the update, so the DTO sent to the store side
                // carries the closed status as stored.
                SoReturnPO soReturnParam = soReturnService.getPOById(vo.getId());
                SoReturnDTO soReturnDTO = new SoReturnDTO();
                com.calvatro.util.BeanUtils.copyProperties(soReturnParam, soReturnDTO);
                List<SoReturnItemPO> soReturnItems = soReturnItemService.listPO(new Q(new String[]{"id","productItemNum","soItemId","orderCode","returnId","mpId",
                        "returnProductItemNum","applyReturnAmount","actualReturnAmount","merchantId","productCname","returnProductItemNum"
                ,"productPriceSale","productTotalAmount"})
                        .eq("returnId", soReturnParam.getId()));

                // The JSON round trip turns the item records into SoReturnItemDTO objects by
                // matching property names, filled only from the columns selected above.
                String soReturnItemsJson = JSON.toJSONString(soReturnItems);
                List<SoReturnItemDTO> soReturnItemDTOS = JSON.parseArray(soReturnItemsJson, SoReturnItemDTO.class);
                soReturnDTO.setReturnItems(soReturnItemDTOS);
                LOGGER.info("订单:{},售后单:{}撤销通知门店通,售后信息:{}",
                        vo.getOrderCode(),vo.getReturnCode(), JSON.toJSONString(soReturnDTO));
                // The action name "cancelRefund" and the value 7 are passed to the store-side
                // refund handler as they are.
                mdtAsyncServiceExt.handleMdtRefund(Lists.newArrayList(soReturnDTO),"cancelRefund",7,null);
            }
            return SoaUtil.resultSucess(true);
        } catch (Exception e) {
            // Any exception, including one thrown by the notification steps after the status
            // update, becomes an error result carrying its message.
            OdyExceptionFactory.log(e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    /**
     * 售后单详情查询
     *
     * @param input
     * @return
     */
    @Override
    public OutputDTO<GetAftersaleOrderDetailResponse> getAftersaleOrderDetail(InputDTO<GetAftersaleOrderDetailRequest> input) {
        LOGGER.info("【售后单详情】参数:" + JSONObject.toJSONString(input));
        // Returns one return's detail. A missing data object or both codes blank ends in an error
        // result before any query.
        if (Objects.isNull(input.getData())) {
            return com.calvatro.oms.backend.util.SOAs.error("获取售后单详情，查询参数为空");
        }
        GetAftersaleOrderDetailRequest request = input.getData();
        if (StringUtils.isBlank(request.getOutReturnCode()) && StringUtils.isBlank(request.getReturnCode())) {
            return com.calvatro.oms.backend.util.SOAs.error("获取售后单详情，参数售后单号或三方售后单号不能同时为空");
        }
        // Selects every field name of SoReturnPO and only rows with isDeleted 0; the code and
        // sysSource conditions below are added only when non-blank, so giving both codes requires
        // both to match.
        EntityQueryParam eq = new EQ(SoReturnPO.class).selects(OmsBeanUtils.getFiledName(SoReturnPO.class)).eq("isDeleted", 0);
        if (StringUtils.isNotBlank(request.getReturnCode())) {
            eq.eq("returnCode", request.getReturnCode());
        }
        if (StringUtils.isNotBlank(request.getOutReturnCode())) {
            eq.eq("outReturnCode", request.getOutReturnCode());
        }
        if (StringUtils.isNotBlank(request.getSysSource())) {
            eq.eq("sysSource", request.getSysSource());
        }
        SoReturnPO soReturnPO = soReturnService.getPO(eq);
        if (Objects.isNull(soReturnPO)) {
            return SOAs.error("售后单不存在");
        }
        // The JSON round trip copies the return record into the response by property name.
        GetAftersaleOrderDetailResponse response = JSONObject.parseObject(JSONObject.toJSONString(soReturnPO), GetAftersaleOrderDetailResponse.class);
        if (StringUtils.isNotBlank(response.getOrderRefuseReason())){
            // The refusal reason description is looked up in REASON_DETAIL_MAP first and falls
            // back to the REFUSE_RETURN_REASON_1 dictionary when that gives a blank value.
            String reasonStr = (String) InitializedSoConstant.REASON_DETAIL_MAP.get(response.getOrderRefuseReason());
            reasonStr = StringUtils.isBlank(reasonStr)?DictUtils.getName("REFUSE_RETURN_REASON_1", response.getOrderRefuseReason()):reasonStr;
            response.setOrderRefuseReasonDesc(reasonStr);
        }
        // A SoReturnVO is filled from the record only so that its getReturnReasonStr can produce
        // the reason description, which is set only when returnReason is non-blank.
        SoReturnVO soReturnVO = new SoReturnVO();
        BeanUtils.copyProperties(soReturnPO, soReturnVO);
        response.setReturnId(soReturnPO.getId());
        response.setReturnReasonDesc(StringUtils.isNotBlank(response.getReturnReason()) && Objects.nonNull(soReturnVO)? soReturnVO.getReturnReasonStr() : null);
        // With blank fields, the response stays as copied from the return record: no items, no
        // order data, no filtering.
        if (StringUtils.isNotBlank(request.getFields())) {
            // The list is split on commas without trimming, so "itemList, orderStatus" yields "
            // orderStatus", which does not match the orderStatus check below.
            List<String> filedList = Arrays.asList(request.getFields().split(","));
            // Items are loaded when itemList is named or fields is exactly allFields; only
            // non-deleted items of this return are read, then enriched from the order items.
            if (filedList.contains("itemList") || Objects.equals(request.getFields(), ALL_FIELDS)) {
                EntityQueryParam eqi = new EQ(SoReturnItemPO.class).eq("isDeleted", 0);
                eqi.eq("returnId", soReturnPO.getId());
                List<SoReturnItemPO> soReturnItemPOList = soReturnItemService.listPO(eqi);
                List<DetailBean> itemList = JSONArray.parseArray(JSONObject.toJSONString(soReturnItemPOList), DetailBean.class);
                setOrderDetailExtVal(itemList, soReturnPO.getOrderCode());
                response.setItemList(itemList);
            }
            // Order status and all receiver fields come from the order found by the return's
            // orderCode; when no order is found these fields stay as they were.
            if (filedList.contains("orderStatus") || Objects.equals(request.getFields(), ALL_FIELDS)) {
                SoPO soPo = soService.getPO(new Q().eq("orderCode", soReturnPO.getOrderCode()));
                if (Objects.nonNull(soPo)) {
                    response.setOrderStatus(soPo.getOrderStatus());
                    response.setGoodReceiverName(soPo.getGoodReceiverName());
                    response.setGoodReceiverMobile(soPo.getGoodReceiverMobile());
                    response.setGoodReceiverCountry(soPo.getGoodReceiverCountry());
                    response.setGoodReceiverCounty(soPo.getGoodReceiverCounty());
                    response.setGoodReceiverCountryCode(soPo.getGoodReceiverCountryCode());
                    response.setGoodReceiverProvince(soPo.getGoodReceiverProvince());
                    response.setGoodReceiverProvinceCode(soPo.getGoodReceiverProvinceCode());
                    response.setGoodReceiverCity(soPo.getGoodReceiverCity());
                    response.setGoodReceiverCityCode(soPo.getGoodReceiverCityCode());
                    response.setGoodReceiverArea(soPo.getGoodReceiverArea());
                    response.setGoodReceiverAreaCode(soPo.getGoodReceiverAreaCode());
                    response.setGoodReceiverStreetName(soPo.getGoodReceiverStreetName());
                    response.setGoodReceiverStreetCode(soPo.getGoodReceiverStreetCode());
                    response.setGoodReceiverAddress(soPo.getGoodReceiverAddress());
                    response.setGoodReceiverLat(soPo.getGoodReceiverLat());
                    response.setGoodReceiverLng(soPo.getGoodReceiverLng());
                    response.setGoodReceiverExactAddress(soPo.getGoodReceiverExactAddress());
                    response.setGoodReceiverPostcode(soPo.getGoodReceiverPostcode());
                }
            }

            // For any fields value other than allFields, the response is serialized through the
            // include filter built from the same names and parsed back, so the returned object
            // holds only what that filter lets through.
            if (!Objects.equals(request.getFields(), ALL_FIELDS)) {
                response = JSONObject.parseObject(
                        JSONObject.toJSONString(response, getComplexPropertyPreFilter(request.getFields()), new SerializerFeature[0])
                        , GetAftersaleOrderDetailResponse.class);
            }
        }
        // The complete input and output are logged, so large item lists add to the log volume.
        OutputDTO<GetAftersaleOrderDetailResponse> outputDTO = SOAs.sucess(response);
        LOGGER.info("【售后单详情】参数:" + JSONObject.toJSONString(input) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * 设置OrderDetail中的一些扩展数据
     * @param itemList
     * @param orderCode
     */
    private void setOrderDetailExtVal(List<DetailBean> itemList, String orderCode) {
        // Reads the order's non-deleted items and, for each, copies barCode and extField2 into a
        // return item with the same storeMpId. If several return items share a storeMpId only one
        // of them is filled; return items with no match are left unchanged.
        List<SoItemPO> soItems = soItemService.listPO(new Q().eq("orderCode", orderCode).eq("isDeleted", 0));
        for (SoItemPO item : soItems) {
            // storeMpId is compared numerically, with the order item's value converted to a
            // primitive long.
            DetailBean detailBean = itemList.stream().filter(c -> c.getStoreMpId() == item.getStoreMpId().longValue()).findAny().orElse(null);
            if (detailBean != null) {
                detailBean.setBarCode(item.getBarCode());
                detailBean.setErpGoodsCode(item.getExtField2());
            }
        }
    }

    /**
     * 构造json属性过滤器
     * @param fields
     * @return
     */
    public ComplexPropertyPreFilter getComplexPropertyPreFilter(String fields) {
        // The same field-name list is used as the include list for both the response class and the
        // item class, so item properties are filtered by the same names as top-level properties.
        Map<Class<?>, String[]> includes = new HashMap<>();
        includes.put(GetAftersaleOrderDetailResponse.class, fields.split(","));
        includes.put(DetailBean.class, fields.split(","));
        ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter(includes);
        filter.setIncludes(includes);
        return filter;
    }

    @SoaMethodRegister(desc = "售后单申请")
    @Override
    public OutputDTO<List<AddReturnResponse>> addReturn(InputDTO<AddReturnRequest> input) throws Exception {
        // Creates returns for one order and answers with the created returns. OdyBusinessException
        // results keep their code, other failures carry only the message, and failures while
        // recording history for a created return are only logged.
        LOGGER.info("接收到SOA售后申请，请求参数：{}", JSONObject.toJSONString(input));
        // When the request context has no company id, the fixed id 2915 is set on SystemContext
        // before any query runs.
        if (SystemContext.getCompanyId() == null) {
            SystemContext.setCompanyId(2915L);
        }
        Validator.fieldNotNull("data").accept(input);
        // Only data and orderCode are required here; item contents are checked further along the
        // creation path.
        Validator.fieldNotNull("orderCode").accept(input.getData());
        List<AddReturnResponse> response;
        try {
            AddReturnRequest dto = input.getData();
            // A null isAllRetrun is treated as 0, which keeps the items given in the request.
            if(dto.getIsAllRetrun()==null){
                dto.setIsAllRetrun(0);
            }
            // For a full return, the request items are replaced by every non-deleted order item at
            // its full quantity and amount; for example, an order with two lines of 3 and 1 units
            // yields two return items asking for 3 and 1 units.
            if (dto.getIsAllRetrun()==1) {
                List<AddReturnItemDTO> itemList = new ArrayList<>();
                List<SoItemPO> soItems = soItemService.listPO(new Q().eq("orderCode", dto.getOrderCode()).eq("isDeleted", 0));
                for (SoItemPO item : soItems) {
                    AddReturnItemDTO fdto = new AddReturnItemDTO();
                    fdto.setSoItemId(item.getId());
                    fdto.setApplyReturnAmount(item.getProductItemAmount());
                    fdto.setReturnProductItemNum(item.getProductItemNum());
                    fdto.setStoreMpId(item.getStoreMpId());
                    itemList.add(fdto);
                }
                dto.setItemList(itemList);
            }

            FrontReturnDTO frontReturnDTO = new FrontReturnDTO();
            frontReturnDTO.setOrderCode(dto.getOrderCode());
            frontReturnDTO.setType(dto.getType());
            frontReturnDTO.setReturnReason(dto.getReturnReason());
            frontReturnDTO.setReturnRemark(dto.getReturnRemark());
            frontReturnDTO.setIsAllRetrun(dto.getIsAllRetrun());
            // Return items reach the front DTO through a JSON round trip, so only properties whose
            // names match FrontReturnItemDTO are carried over.
            List<FrontReturnItemDTO> frontReturnItem = JSONObject.parseArray(JSONObject.toJSONString(dto.getItemList()),
                    FrontReturnItemDTO.class);
            frontReturnDTO.setItemList(frontReturnItem);

            // One request is sent as a single-element list, but the result may hold several
            // returns; handling history is added for each returned code.
            List<SoReturnDTO> soReturnDTO = Lists.newArrayList(frontReturnOrderService.addReturn(Collections.singletonList(frontReturnDTO)));
            List<String> returncodes = soReturnDTO.stream().map(SoReturnDTO::getReturnCode).collect(Collectors.toList());
            for (String returncode : returncodes) {
                try {
                    // A failure while adding history is logged and skipped, so later codes are
                    // still processed and the created returns are still reported.
                    soReturnService.addSoReturnHandleHistory(returncode);
                } catch (Exception e) {
                    LogUtils.getLogger(this.getClass()).error("添加协商历史错误"+e.getMessage());
                }
            }
            // The created returns reach the response type by a JSON round trip on matching
            // property names.
            response = JSONArray.parseArray(JSONObject.toJSONString(soReturnDTO), AddReturnResponse.class);
        } catch (OdyBusinessException e) {
            LOGGER.error("SOA创建售后单异常 参数：{}， 异常：{}", JSONObject.toJSONString(input), e.getMessage());
            OdyExceptionFactory.log(e);
            return SOAs.resultError(e.getMessage(), e.getCode());
        } catch (Exception e) {
            LOGGER.error("SOA创建售后单异常 参数：{}", JSONObject.toJSONString(input));
            OdyExceptionFactory.log(e);
            return SOAs.error(e.getMessage());
        }
        return SOAs.sucess(response);
    }

    @SoaMethodRegister(desc = "分页获取售后单列表")
    @Override
    public OutputDTO<GetReturnListResponse> getReturnList(InputDTO<GetReturnListRequest> inputDTO) {
        // Pages through returns. Missing data, or a page index or size that is not positive, ends
        // in an error result.
        LOGGER.info("【分页获取售后单列表】请求参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return com.calvatro.oms.backend.util.SOAs.error("分页获取售后单列表，查询参数为空");
        }
        final Date curDate = new Date();
        GetReturnListRequest request = inputDTO.getData();
        if (request.getPageIndex() > 0 && request.getPageSize() > 0) {
            if (StringUtils.isNotBlank(request.getReceiverMobile())) {
                // The receiver mobile is encrypted before querying, to match the encrypted values
                // that the results below decrypt.
                request.setReceiverMobile(com.github.trang.typehandlers.util.EncryptUtil.encrypt(request.getReceiverMobile()));
            }
            // A blank end time defaults to now; a blank start time then becomes end time minus 90
            // days, so a request with neither covers the last 90 days.
            if (StringUtils.isBlank(request.getEndTime())) {
                request.setEndTime(DateUtils.date2Str(curDate));
            }
            if (StringUtils.isBlank(request.getStartTime())) {
                try {
                    // The end time must parse as date-time, and the start is written as
                    // "yyyy-MM-dd HH:mm:ss"; a parse failure returns an error result instead of
                    // querying.
                    request.setStartTime(DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getEndTime()),
                            -90, "yyyy-MM-dd HH:mm:ss"));
                }catch (Exception e){
                    LOGGER.error("分页获取售后单列表，日期转换异常:{}", e);
                    return com.calvatro.oms.backend.util.SOAs.error("获取订单列表，日期格式转换错误");
                }
            }
            LOGGER.info("【分页获取售后单列表】最终请求参数:"+ JSON.toJSONString(request));

            // The count runs first, and the page and its items are loaded only when it is above
            // zero; otherwise the response carries the count and an empty list.
            Integer totalCount = soReturnMapper.getRurnListCount(request);
            List<GetAftersaleOrderDetailResponse> returnList = new ArrayList<>();
            if (totalCount > 0) {
                returnList = soReturnMapper.getReturnListPage(request);
                List<Long> returnIdList = returnList.stream().map(GetAftersaleOrderDetailResponse::getReturnId).collect(Collectors.toList());
                List<DetailBean> detailBeanList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(returnIdList)) {
                    // One query loads the items of every return on the page, which are then
                    // grouped by returnId, dropping items whose returnId is null.
                    detailBeanList = soReturnItemMapper.selectReturnListItems(returnIdList);
                }
                Map<Long, List<DetailBean>> collect = detailBeanList.stream().filter(bean -> Objects.nonNull(bean.getReturnId())).collect(Collectors.groupingBy(DetailBean::getReturnId));
                returnList.forEach(item -> {
                    // Returns without grouped items keep whatever itemList the page query gave
                    // them.
                    if (collect.containsKey(item.getReturnId())) {
                        item.setItemList(collect.get(item.getReturnId()));
                    }
                    if(item.getGoodReceiverMobile() != null){
                        // Mobile and address are decrypted for the caller only when present, so
                        // null values stay null.
                        item.setGoodReceiverMobile(EncryptUtil.decrypt(item.getGoodReceiverMobile()));
                    }
                    if(item.getGoodReceiverAddress() !=null){
                        item.setGoodReceiverAddress(EncryptUtil.decrypt(item.getGoodReceiverAddress()));
                    }
                    //添加售后原因描述
                    item.setReturnReasonDesc(StringUtils.isNotBlank(item.getReturnReason())? new SoReturnVO().getReturnReasonStr(item.getReturnReason()) : null);
                });
            }
            GetReturnListResponse response = new GetReturnListResponse();
            ody.soa.common.response.PageResponse pageResponse = new ody.soa.common.response.PageResponse();
            // The pagination object echoes the requested index and size together with the total
            // count.
            pageResponse.setTotalCount(totalCount);
            pageResponse.setPageIndex(request.getPageIndex());
            pageResponse.setPageSize(request.getPageSize());
            response.setPagination(pageResponse);
            response.setData(returnList);
            OutputDTO<GetReturnListResponse> outputDTO = com.calvatro.oms.backend.util.SOAs.sucess(response);
            LOGGER.info("【分页获取售后单列表】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
            return outputDTO;
        }
        return com.calvatro.oms.backend.util.SOAs.error("分页获取售后单列表，页码及页大小必须大于0");
    }

    @SoaMethodRegister(desc = "售后类型信息")
    @Override
    public OutputDTO<List<ReturnInfoDTO>> getReturnInfoList(InputDTO<GetReturnInfoListRequest> inputDTO) {
        // Loads the orders in the request's code list, selecting only the columns listed, and
        // passes them to calcSupportedReturns; its null and false arguments go in as they are, and
        // the result is converted to ReturnInfoDTO by a JSON round trip.
        List<SoPO> soPOS = soService.listPO(new Q(new String[]{"orderCode", "orderStatus", "sysSource", "orderReceiveDate",
                "orderPaymentType", "orderPaymentStatus", "isLeaf", "orderType", "orderSource"})
                .in("orderCode", inputDTO.getData().getOrderCodeList()));
        List<ReturnInfoVO> returnInfos = soReturnItemService.calcSupportedReturns(soPOS, null, false, null);
        List<ReturnInfoDTO> returnInfoDTOS = JSONArray.parseArray(JSONObject.toJSONString(returnInfos), ReturnInfoDTO.class);
        OutputDTO<List<ReturnInfoDTO>> outputDTO = com.calvatro.oms.backend.util.SOAs.sucess(returnInfoDTOS);
        LOGGER.info("【售后类型信息】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * Records return logistics for a return code. returnCode and courierNumber are required, and
     * an unknown return throws a business exception with code "080021" instead of returning an
     * error result.
     */
    @Override
    public OutputDTO<Boolean> updateReturnLogistics(InputDTO<OrderReturnLogisticsRequest> input) {
        Validator.fieldNotNull("data").accept(input);
        Validator.fieldNotNull("returnCode", "courierNumber").accept(input.getData());
        OrderReturnLogisticsRequest vo = input.getData();
        String returnCode = vo.getReturnCode();
        String deliveryCompanyId = vo.getDeliveryCompanyId();
        String deliveryCompanyName = vo.getDeliveryCompanyName();
        String courierNumber = vo.getCourierNumber();

        SoReturnPO po = soReturnService.getPO(new Q().eq("returnCode", returnCode));
        if (po == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        SoReturnDTO soReturnDTO = new SoReturnDTO();
        soReturnDTO.setReturnCode(returnCode);
        soReturnDTO.setLogisticsCompanyId(deliveryCompanyId);
        soReturnDTO.setLogisticsCompany(deliveryCompanyName);
        soReturnDTO.setCourierNumber(courierNumber);
        soReturnDTO.setConsigneeCreateTime(new Date());
        // The update also moves the return to RETURN_STATUS_TO_CHECK and sets the send-back
        // status; the current status is not checked first, so any existing return is moved.
        soReturnDTO.setReturnStatus(ReturnConstant.RETURN_STATUS_TO_CHECK);
        soReturnDTO.setSendBackStatus(ReturnConstant.SEND_BACK_STATUS_1);
        soReturnDTO.setContactMobile(vo.contactMobile);
        soReturnDTO.setRemark(vo.remark);

        // Only the field names listed here are passed for the update, so other DTO properties are
        // not written by this call.
        soReturnService.updateFieldsWithTx(soReturnDTO, "returnCode", "logisticsCompany", "logisticsCompanyId",
                "consigneeCreateTime", "courierNumber", "returnStatus", "sendBackStatus", "contactMobile", "remark");
        return SoaUtil.resultSucess(true);
    }

    /**
     * Marks a return as completed. An unknown code throws the "080021" business exception, and a
     * return that is already completed returns success without another update, so repeat calls are
     * harmless.
     */
    @Override
    public OutputDTO<Boolean> completeReturn(InputDTO<OrderReturnCompleteRequest> input) {
        Validator.fieldNotNull("data").accept(input);
        Validator.fieldNotNull("returnCode").accept(input.getData());
        String returnCode = input.getData().getReturnCode();
        SoReturnPO po = soReturnService.getPO(new Q().eq("returnCode", returnCode));
        if (po == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        if(Objects.equals(po.getReturnStatus(), ReturnConstant.RETURN_STATUS_COMPLETED)){
            return SoaUtil.resultSucess(true);
        }

        // The update object carries the completed status, the fixed "soa_operate" auditor, the
        // current time and the return code that identifies the row.
        SoReturnPO soReturnPO = new SoReturnPO();
        soReturnPO.setReturnStatus(ReturnConstant.RETURN_STATUS_COMPLETED);
        soReturnPO.setAuditUserName("soa_operate");
        soReturnPO.setAuditTime(new Date());
        soReturnPO.setReturnCode(returnCode);
        try {
            soReturnService.updateReturnStatus(soReturnPO);
        } catch (BackoutMessageException e) {
            LOGGER.info("售后完成更新异常，售后单号：{}", returnCode);
        }
        return SoaUtil.resultSucess(true);
    }
}
