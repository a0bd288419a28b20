/*
 * Serves the order-query SOA endpoints. Each public method takes an InputDTO, validates it, reads
 * orders through the MyBatis mappers and helper services, and wraps the answer with SoaUtil or
 * SOAs. A group of thin endpoints copies the request into an internal DTO, delegates to
 * UniqueOrderQueryService and copies the result back. The detail endpoints getOrderDetail,
 * getOrderDetailList and getOrdersByParent work in stages: they load the order header, then only
 * the invoice, prescription, item, package and flow-log sections named in an optional
 * comma-separated fields list, compute the amounts in soTrans2OrderDetailDTO, and finally trim the
 * output through a fastjson property filter. getOrderList pages order codes and feeds them back
 * into the batch detail path, while the remaining endpoints cover status mapping, counts, epidemic
 * registration records, package sync flags and reissue details.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.api.business.order.model.dto.CouponCombinationOrderDto;
import com.calvatro.oms.api.business.order.model.dto.OrderCountQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailCountDownDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeResponseDTO;
import com.calvatro.oms.api.business.order.service.UniqueOrderQueryService;
import com.calvatro.oms.backend.common.enums.SoIsLeafEnum;
import com.calvatro.oms.backend.order.constants.AutoConfigType;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.his.mapper.HisSoMapper;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.OrderFlowLogMapper;
import com.calvatro.oms.backend.order.mapper.SoAutoConfigMapper;
import com.calvatro.oms.backend.order.mapper.SoCouponItemMapper;
import com.calvatro.oms.backend.order.mapper.SoCouponMapper;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoInfoMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderpayFllowMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoShareAmountMapper;
import com.calvatro.oms.backend.order.model.dto.BigDataDTO;
import com.calvatro.oms.backend.order.model.dto.CountByOrderStatusResDTO;
import com.calvatro.oms.backend.order.model.po.OrderFlowLogPO;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoInfoPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.RefundmentVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemReissueVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageReissueVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageReissueService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.service.impl.SoServiceImpl;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.cache.OdyCache;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jzt.yvan.oss.service.OssService;

import golog.util.DateIsString;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.SoaSdk;
import ody.soa.odts.request.GetNoPushOrderRequest;
import ody.soa.odts.request.UpdateEpidemicRequest;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.CountByOrderStatusRequest;
import ody.soa.oms.request.CouponCombinationOrderRequest;
import ody.soa.oms.request.EpidemicDrugUseInfoRequest;
import ody.soa.oms.request.EpidemicDrugUseQueryRequest;
import ody.soa.oms.request.GetOrderCountRequest;
import ody.soa.oms.request.GetOrderDetailRequest;
import ody.soa.oms.request.GetOrderListRequest;
import ody.soa.oms.request.GetOrderStatusRequest;
import ody.soa.oms.request.GetReturnOrderDetailRequest;
import ody.soa.oms.request.OrderItemQueryRequest;
import ody.soa.oms.request.OrderQueryCountOrderRequest;
import ody.soa.oms.request.OrderQueryGetOrder2Request;
import ody.soa.oms.request.OrderQueryGetOrder3Request;
import ody.soa.oms.request.OrderQueryGetOrder4Request;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderQueryGetOrdersByParentRequest;
import ody.soa.oms.request.OrderQueryGoodReceiverAddressRequest;
import ody.soa.oms.request.OrderQueryListItemRequest;
import ody.soa.oms.request.OrderQueryListOrderRequest;
import ody.soa.oms.request.OrderQueryListOrderTradeRequest;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.request.OrderStatusGetRequest;
import ody.soa.oms.request.QueryRiskControlRequest;
import ody.soa.oms.request.ReconciliationFilePO;
import ody.soa.oms.request.ReissueCommodityRequest;
import ody.soa.oms.request.UnPayOrderByPatientIdAndOrderSourceQueryRequest;
import ody.soa.oms.request.UpdateOrderReceiverRequest;
import ody.soa.oms.request.UpdatePackageSyncFlagRequest;
import ody.soa.oms.response.CountByOrderStatusResponse;
import ody.soa.oms.response.CouponCombinationOrderResponse;
import ody.soa.oms.response.EpidemicDrugUseInfoResponse;
import ody.soa.oms.response.EpidemicDrugUseQueryResponse;
import ody.soa.oms.response.GetNoPushOrderResponse;
import ody.soa.oms.response.GetOrderCountResponse;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.GetOrderListResponse;
import ody.soa.oms.response.GetReturnOrderDetailResponse;
import ody.soa.oms.response.OrderCouponDTO;
import ody.soa.oms.response.OrderInvoiceDTO;
import ody.soa.oms.response.OrderItemDTO;
import ody.soa.oms.response.OrderItemQueryResponse;
import ody.soa.oms.response.OrderPackageDTO;
import ody.soa.oms.response.OrderQueryCountOrderResponse;
import ody.soa.oms.response.OrderQueryGetOrder2Response;
import ody.soa.oms.response.OrderQueryGetOrder3Response;
import ody.soa.oms.response.OrderQueryGetOrder4Response;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListItemResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderTradeResponse;
import ody.soa.oms.response.OrderQueryListProductBoughtResponse;
import ody.soa.oms.response.OrderRxDTO;
import ody.soa.oms.response.OrderStatusGetResponse;
import ody.soa.oms.response.ReissueCommodityResponse;
import ody.soa.oms.response.ReissueInfoResponse;
import ody.soa.oms.response.UpdatePackageSyncFlagResponse;
import ody.soa.product.MerchantProductReadService;
import ody.soa.product.request.MerchantProductListRequest;
import ody.soa.product.response.MerchantProductListResponse;
import ody.soa.util.CommonConstant;
import ody.soa.util.ComplexPropertyPreFilter;
import ody.soa.util.PageResponse;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * Registered both as the Spring bean orderQueryService and, through SoaServiceRegister, as the
 * implementation of OrderQueryService. Every field below is an injected collaborator or a
 * configuration value, so no request data is kept on the instance between calls.
 */
@Service("orderQueryService")
@SoaServiceRegister(interfaceClass = OrderQueryService.class)
public class OrderQueryServiceImpl implements OrderQueryService {

    private static final Log log = LogFactory.getLog(OrderQueryServiceImpl.class);

    @Resource
    private OssService ossService;

    /**
     * Delegate for getOrder, getOrder2, getOrderSameFront, listOrder, countOrder, listItem,
     * listOrderTrade and couponCombinationOrder, and the source of the bought and returned counts
     * in listProductBought.
     */
    @Resource
    private UniqueOrderQueryService uniqueOrderQueryService;

    @Resource
    private SoMapper soMapper;

    /**
     * History-table mapper, queried next to soMapper only in countByOrderStatus, and only when the
     * request sets isContainHisOrder to 1.
     */
    @Resource
    private HisSoMapper hisSoMapper;

    @Resource
    private SoShareAmountMapper soShareAmountMapper;

    @Resource
    private SoInfoMapper soInfoMapper;

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    @Resource
    private SoInvoiceMapper soInvoiceMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoPackageItemMapper soPackageItemMapper;

    @Resource
    private OrderFlowLogMapper orderFlowLogMapper;

    @Resource
    private SoOrderpayFllowMapper soOrderpayFllowMapper;

    /**
     * Supplies share-amount rows: per order for the single-order detail paths, and for a list of
     * codes in the batch path, where querySoShareAmountPOList groups them. It also supplies the
     * per-item coupon share sums read in getOrderItemDTOS.
     */
    @Resource
    private SoShareAmountService soShareAmountService;

    @Resource
    private MerchantProductReadService merchantProductReadService;

    /**
     * Used only for addressVerification in updateOrderReceiver.
     */
    @Resource
    private SoServiceImpl serviceImpl;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private SoReturnItemMapper soReturnItemMapper;

    /**
     * Used for refund lookups in two places: by refundmentCode in getReturnOrderDetail, and by
     * orderCode when soTrans2OrderDetailDTO sums refundAmount.
     */
    @Resource
    private RefundmentService refundmentService;

    @Resource
    private SoItemService soItemService;

    @Value("${api.presignfileurl}")
    private String apiPresignfileUrl;

    @Value("${api.presignfileurltime}")
    private Long apiPresignfileurlTime;

    @Resource
    private SoItemRelationMapper soItemRelationMapper;

    /**
     * Its per-order row count decides whether coupon-item aggregates replace the share-row coupon
     * amounts. This check happens both at order level in soTrans2OrderDetailDTO and at item level
     * in getOrderItemDTOS.
     */
    @Resource
    private SoCouponItemMapper soCouponItemMapper;

    /**
     * Holds the in-memory copy of every SoAutoConfigPO row that handelCountDown reads under the
     * key ALL_SO_AUTO_CONFIG.
     */
    @Resource
    private ProjectCacheManager projectCacheManager;

    @Resource
    private SoAutoConfigMapper soAutoConfigMapper;//订单自动类型配置

    @Resource
    private SoCouponMapper soCouponMapper;

    /**
     * Provides getFullUrl, which both prescription helpers use to expand the stored prescription
     * URL before it is returned.
     */
    @Resource
    OrderManager orderManager;

    @Resource
    private SoPackageReissueService soPackageReissueService;

    /**
     * Copies the request into an OrderQueryDTO, lets UniqueOrderQueryService.getOrder build the
     * detail, and copies the result property by property into the SOA response. getOrder2 and
     * getOrderSameFront follow the same pattern but call getOrder_ instead.
     */
    @SoaMethodRegister(desc = "订单详情查询")
    @Override
    public OutputDTO<OrderQueryGetOrderResponse> getOrder(InputDTO<OrderQueryGetOrderRequest> inputDTO) {
        OrderQueryDTO dto = (OrderQueryDTO) inputDTO.getData().copyTo(new OrderQueryDTO());
        OrderDetailDTO detailDTO = uniqueOrderQueryService.getOrder(dto);
        OrderQueryGetOrderResponse response = (OrderQueryGetOrderResponse) new OrderQueryGetOrderResponse().copyFrom(detailDTO);
        return response.toOutputDTO();
    }

    /**
     * Same copy-in, delegate, copy-out flow as getOrder, but the detail comes from
     * UniqueOrderQueryService.getOrder_ and lands in OrderQueryGetOrder2Response.
     */
    @SoaMethodRegister(desc="订单详情查询-new")
    @Override
    public OutputDTO<OrderQueryGetOrder2Response> getOrder2(InputDTO<OrderQueryGetOrder2Request> inputDTO) {
        OrderDetailDTO detailDTO = uniqueOrderQueryService.getOrder_((OrderQueryDTO) inputDTO.getData().copyTo(new OrderQueryDTO()));
        OrderQueryGetOrder2Response response = (OrderQueryGetOrder2Response) new OrderQueryGetOrder2Response().copyFrom(detailDTO);
        return response.toOutputDTO();
    }

    /**
     * Looks up order codes for the given set, by type ("soReturn", "on" or "other").
     * @param inputDTO
     * @return
     */
    @Override
    public OutputDTO<OrderQueryGetOrder3Response> getOrder3(InputDTO<OrderQueryGetOrder3Request> inputDTO){
        // The whole InputDTO is logged as JSON before the type is examined, so the code set
        // appears in the log for every call, including calls with an unknown type.
        log.info("查询对应订单号 ："+JSON.toJSONString(inputDTO));
        OrderQueryGetOrder3Response response = new OrderQueryGetOrder3Response();
        List<ReconciliationFilePO> list = new ArrayList<>();
        // The type decides which mapper query runs. An unknown type, or an empty or null set,
        // leaves list empty, so the response then carries an empty list rather than an error.
        String type = inputDTO.getData().getType();
        // The soReturn branch builds and returns its own response. Only the on and other branches
        // reach the shared response code at the end of the method.
        if("soReturn".equals(type) && !ObjectUtils.isEmpty(inputDTO.getData().getSet())){
            list = soMapper.querySoReturnOrderCode(inputDTO.getData().getSet());
            log.info("查询其它支付订单号入参 ："+inputDTO.getData().getSet()+"查询对应订单号 ："+JSON.toJSONString(list));
            response.setList(list);
            log.info("查询对应订单号 ："+JSON.toJSONString(response.toOutputDTO()));
            return response.toOutputDTO();
        } else if("on".equals(type) && !ObjectUtils.isEmpty(inputDTO.getData().getSet())){
            list = soMapper.queryOnOrderCode(inputDTO.getData().getSet());
            log.info("查询在线支付订单号入参 ："+inputDTO.getData().getSet()+"查询对应订单号查询结果 ："+JSON.toJSONString(list));
        } if("other".equals(type) && !ObjectUtils.isEmpty(inputDTO.getData().getSet())){
            list = soMapper.queryOtherOrderCode(inputDTO.getData().getSet());
            log.info("查询其它支付订单号入参 ："+inputDTO.getData().getSet()+"查询对应订单号 ："+JSON.toJSONString(list));
        }
        response.setList(list);
        log.info("查询对应订单号 ："+JSON.toJSONString(response.toOutputDTO()));
        return response.toOutputDTO();
    }

    /**
     * Same flow as getOrder2 (copy into OrderQueryDTO, call getOrder_, copy out), exposed under
     * its own interface method with the OrderQueryGetOrder4Response type.
     */
    @Override
    public OutputDTO<OrderQueryGetOrder4Response> getOrderSameFront(InputDTO<OrderQueryGetOrder4Request> inputDTO) {
        OrderQueryDTO dto = (OrderQueryDTO) inputDTO.getData().copyTo(new OrderQueryDTO());
        OrderDetailDTO detailDTO = uniqueOrderQueryService.getOrder_(dto);
        OrderQueryGetOrder4Response response = (OrderQueryGetOrder4Response) new OrderQueryGetOrder4Response().copyFrom(detailDTO);
        return response.toOutputDTO();
    }

    /**
     * Copies the request onto a fresh SoPO and runs the region and freight checks in
     * SoServiceImpl.addressVerification. Nothing is read back from the check, so a TRUE result
     * only means the check threw nothing; any exception it raises propagates to the caller, as the
     * throws clause allows.
     */
    @Override
    public  OutputDTO updateOrderReceiver (InputDTO<UpdateOrderReceiverRequest> inputDto) throws Exception {
        log.info("开始进行区域校验和运费校验 ："+JSON.toJSONString(inputDto));
        SoPO soPO = new SoPO();
        BeanUtils.copyProperties(inputDto.getData(),soPO);
        serviceImpl.addressVerification(soPO);
        return SoaUtil.resultSucess(Boolean.TRUE);
    }

    /**
     * Pages through UniqueOrderQueryService.listOrder and builds a PageResponse whose rows are
     * converted to OrderQueryListOrderResponse. The total is carried over from the PageResult, so
     * paging counts stay those of the delegate.
     */
    @SoaMethodRegister(desc = "订单列表分页查询")
    @Override
    public OutputDTO<PageResponse<OrderQueryListOrderResponse>> listOrder(InputDTO<OrderQueryListOrderRequest> inputDTO) {
        OrderListQueryDTO queryDTO = (OrderListQueryDTO) inputDTO.getData().copyTo(new OrderListQueryDTO());
        PageResult<OrderDetailDTO> result = uniqueOrderQueryService.listOrder(queryDTO);
        PageResponse<OrderQueryListOrderResponse> data = new PageResponse(result.getData(), OrderQueryListOrderResponse.class).withTotal(result.getTotal());
        return data.toOutputDTO();
    }

    /**
     * Copies the count criteria into OrderCountQueryDTO, delegates the counting, and copies the
     * returned counts into the SOA response.
     */
    @SoaMethodRegister(desc = "订单统计接口")
    @Override
    public OutputDTO<OrderQueryCountOrderResponse> countOrder(InputDTO<OrderQueryCountOrderRequest> inputDTO) {
        OrderCountResponseDTO countResponseDTO = uniqueOrderQueryService.countOrder((OrderCountQueryDTO) inputDTO.getData().copyTo(new OrderCountQueryDTO()));
        OrderQueryCountOrderResponse response = (OrderQueryCountOrderResponse) new OrderQueryCountOrderResponse().copyFrom(countResponseDTO);
        return response.toOutputDTO();
    }

    /**
     * Same paging adapter as listOrder, applied to order lines: OrderDetailSoItemDTO rows become
     * OrderQueryListItemResponse and the delegate's total is kept.
     */
    @SoaMethodRegister(desc = "订单行分页查询")
    @Override
    public OutputDTO<PageResponse<OrderQueryListItemResponse>> listItem(InputDTO<OrderQueryListItemRequest> inputDTO) {
        OrderItemQueryDTO queryDTO = (OrderItemQueryDTO) inputDTO.getData().copyTo(new OrderItemQueryDTO());
        PageResult<OrderDetailSoItemDTO> result = uniqueOrderQueryService.listItem(queryDTO);
        PageResponse<OrderQueryListItemResponse> data = new PageResponse(result.getData(), OrderQueryListItemResponse.class).withTotal(result.getTotal());
        return data.toOutputDTO();
    }

    /**
     * Same paging adapter for the recent-trade listing: OrderTradeResponseDTO rows become
     * OrderQueryListOrderTradeResponse, with the total copied from the PageResult.
     */
    @SoaMethodRegister(desc = "最近交易查询")
    @Override
    public OutputDTO<PageResponse<OrderQueryListOrderTradeResponse>> listOrderTrade(InputDTO<OrderQueryListOrderTradeRequest> inputDTO) {
        OrderTradeQueryDTO queryDTO = (OrderTradeQueryDTO) inputDTO.getData().copyTo(new OrderTradeQueryDTO());
        PageResult<OrderTradeResponseDTO> result = uniqueOrderQueryService.listOrderTrade(queryDTO);
        PageResponse<OrderQueryListOrderTradeResponse> data = new PageResponse(result.getData(), OrderQueryListOrderTradeResponse.class).withTotal(result.getTotal());
        return data.toOutputDTO();
    }

    /**
     * Only userId and parentOrderCode are passed to the delegate; any other request property is
     * not read.
     */
    @SoaMethodRegister(desc = "组合订单查询")
    public OutputDTO<CouponCombinationOrderResponse> couponCombinationOrder(InputDTO<CouponCombinationOrderRequest> inputDTO){
        CouponCombinationOrderDto dto = uniqueOrderQueryService.couponCombinationOrder(inputDTO.getData().getUserId(),inputDTO.getData().getParentOrderCode());
        CouponCombinationOrderResponse response = (CouponCombinationOrderResponse) new CouponCombinationOrderResponse().copyFrom(dto);
        return response.toOutputDTO();
    }

    @SoaMethodRegister(desc = "查询商品购买数量")
    @Override
    public OutputDTO<List<OrderQueryListProductBoughtResponse>> listProductBought(InputDTO<OrderQueryListProductBoughtRequest> inputDTO){

        // Null input, null data or an empty product list gives a success result whose data is
        // null, not an empty list.
        if(Objects.isNull(inputDTO) || Objects.isNull(inputDTO.getData()) || CollectionUtils.isEmpty(inputDTO.getData().getProductInfoList())){
            return SoaUtil.resultSucess(null);
        }
        OrderQueryListProductBoughtRequest request=inputDTO.getData();
        List<OrderQueryListProductBoughtResponse> responses=new ArrayList<>();
        // Both totals are fetched once for all requested products. The loop then matches them to
        // each product by storeMpId, so each response costs no extra query.
        List<SoItemVO> buyMapList = uniqueOrderQueryService.querySoProductCounts(request.getUserId(), request.getProductInfoList());
        List<SoReturnItemVO> returnMapList = uniqueOrderQueryService.querySoReturnProductCounts(request.getUserId(),request.getProductInfoList());
        for(OrderQueryListProductBoughtRequest.ProductInfo info:request.getProductInfoList()){
            log.info("listProductBought userId:"+request.getUserId()+",ProductInfo:"+info.toString());
            OrderQueryListProductBoughtResponse response=new OrderQueryListProductBoughtResponse();

            Integer buyNum=null;
            if(CollectionUtils.isNotEmpty(buyMapList)){
                // Only the first row whose storeMpId equals the product's mpid counts, and a null
                // quantity counts as 0. For example, rows for one mpid showing 5 bought and 2
                // returned give buyNum 5, returnNum 2 and a response buyNum of 3.
                List<SoItemVO> buyList = buyMapList.stream().filter(s -> info.getMpid().equals(s.getStoreMpId())).collect(Collectors.toList());
                buyNum = CollectionUtils.isNotEmpty(buyList) ? buyList.get(0).getProductItemNum()==null? 0:buyList.get(0).getProductItemNum().intValue() : 0;
            }
            // buyNum is still null when the whole buy list was empty; that case also becomes 0
            // here, and the same holds for returnNum below.
            int buyCount = Objects.isNull(buyNum)?0:buyNum;

            Integer returnNum=null;
            if(CollectionUtils.isNotEmpty(returnMapList)){
                List<SoReturnItemVO> returnList = returnMapList.stream().filter(s -> info.getMpid().equals(s.getStoreMpId())).collect(Collectors.toList());
                returnNum = CollectionUtils.isNotEmpty(returnList) ? returnList.get(0).getProductItemNum()==null?0:returnList.get(0).getProductItemNum().intValue():0;
            }
            int returnCount = Objects.isNull(returnNum)?0:returnNum;
            // bought quantity minus returned quantity
            response.setMpid(info.getMpid());
            response.setBuyNum(buyCount-returnCount);
            responses.add(response);
        }
        return SoaUtil.resultSucess(responses);
    }

    /**
     * 订单状态查询
     */
    @Override
    @SoaMethodRegister(desc = "订单状态查询接口")
    public OutputDTO<OrderStatusGetResponse> orderStatusGet(InputDTO<OrderStatusGetRequest> inputDTO) {
        // A null request is rejected, and at least one of orderCode and platformOrderId must be
        // non-empty. An order that cannot be found returns an error naming both identifiers.
        OrderStatusGetRequest request = inputDTO.getData();
        if (Objects.isNull(request)) {
            return SOAs.error("查询订单状态，查询参数为空");
        }
        if (StringUtils.isEmpty(request.getOrderCode()) && StringUtils.isEmpty(request.getPlatformOrderId())) {
            return SOAs.error("订单号和外部订单号不能同时为空");
        }
        // orderCode wins when both identifiers are present; platformOrderId is matched against
        // outOrderCode only when orderCode is empty.
        EQ qp = new EQ(SoPO.class);
        if (StringUtils.isNotEmpty(request.getOrderCode())) {
            qp.eq("orderCode", request.getOrderCode());
        } else {
            qp.eq("outOrderCode", request.getPlatformOrderId());
        }
        SoPO soPO = soMapper.get(qp);
        if (Objects.isNull(soPO)) {
            return SOAs.error("中台查不到此单,orderCode:" + request.getOrderCode() + ", platformOrderId:" + request.getPlatformOrderId());
        }
        // 将订单状态转换为对外的状态值
        Integer status = null;
        Integer orderStatus = soPO.getOrderStatus();
        if (Objects.nonNull(orderStatus)) {
            // Mapping applied to the stored status: 1010→1, 1020→2, 1030, 1031, 1040 and 1050→3,
            // 1060→4, 1070 and 1999→5, 9000→6. Any other code, or a null status, leaves status
            // null, and that null is still returned as a success.
            switch (orderStatus) {
                case 1010:
                    status = 1;
                    break;
                case 1020:
                    status = 2;
                    break;
                case 1030:
                case 1031:
                case 1040:
                case 1050:
                    status = 3;
                    break;
                case 1060:
                    status = 4;
                    break;
                case 1070:
                case 1999:
                    status = 5;
                    break;
                case 9000:
                    status = 6;
                    break;
                default:
                    break;
            }

        }
        OrderStatusGetResponse response = new OrderStatusGetResponse();
        response.setStatus(status);
        return SoaUtil.resultSucess(response);
    }

    /**
     * Splits the field list on commas and assigns the same names to each of seven classes: the
     * detail response, invoice, prescription, item, package bean, flow bean and package-item DTO.
     * Names are not trimmed, so "a, b" yields "a" and " b". The same map is given to the
     * constructor and again to setIncludes.
     */
    public ComplexPropertyPreFilter getComplexPropertyPreFilter(String fields) {
        Map<Class<?>, String[]> includes = new HashMap<>();
        includes.put(GetOrderDetailResponse.class, fields.split(","));
        includes.put(OrderInvoiceDTO.class, fields.split(","));
        includes.put(OrderRxDTO.class, fields.split(","));
        includes.put(OrderItemDTO.class, fields.split(","));
        includes.put(GetOrderDetailResponse.PackageBean.class, fields.split(","));
        includes.put(GetOrderDetailResponse.OrderFlowBean.class, fields.split(","));
        includes.put(OrderPackageDTO.class, fields.split(","));

        ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter(includes);
        filter.setIncludes(includes);
        return filter;
    }

    /**
     * Builds one order's detail in a fixed order. It loads the header, then the share-amount rows,
     * then each section allowed by the fields list, then the header-derived amounts, then the
     * field filter, and last the coupons and logistics type. Because coupons, alipayDiscountAmount
     * and logisticsType are set after the filter, they appear whatever fields says.
     */
    @Override
    public OutputDTO<GetOrderDetailResponse> getOrderDetail(InputDTO<GetOrderDetailRequest> inputDTO) {
        log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("获取订单详情，查询参数为空");
        }

        GetOrderDetailRequest request = inputDTO.getData();
        // 订单编码和外部订单号不能同时为空
        if (StringUtils.isBlank(request.getOrderNumber()) && StringUtils.isBlank(request.getPlatformOrderNumber())) {
            return SOAs.error("获取订单详情，参数订单号或三方订单号不能同时为空");
        }

        SoPO soPO = null;
        // 当两种订单号都有传时，校验订单是否存在需按订单号查询
        if (StringUtils.isBlank(request.getOrderNumber())) {
            soPO = soMapper.get(new EQ(SoPO.class).eq("outOrderCode", request.getPlatformOrderNumber()));
        } else {
            soPO = soMapper.get(new EQ(SoPO.class).eq("orderCode", request.getOrderNumber()));
        }
        if (Objects.isNull(soPO)) {
            return SOAs.error("订单不存在");
        }

        List<SoItemPO> soItemPOList = null;
        Map<Long, List<MerchantProductListResponse>> productMap = null;
        SoInvoicePO soInvoicePO = null;

        //分摊信息
        List<SoShareAmountPO> shareAmountList = soShareAmountService.getSoShareAmount(soPO.getOrderCode());

        GetOrderDetailResponse dto = new GetOrderDetailResponse();

        // A blank fields value means every section is loaded. Otherwise the value is split on
        // commas without trimming, and each section below checks for its own name. For example,
        // "orderItemList,packageList" loads items and packages but no invoice, prescription or
        // flow log.
        List<String> filedList = StringUtils.isNotBlank(request.getFields()) ? Arrays.asList(request.getFields().split(",")) : null;

        // 未传或者传了且包含orderInvoice字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderInvoice"))) {
            // 发票
            soInvoicePO = soInvoiceMapper.get(
                    new EQ(SoInvoicePO.class)
                            .eq("orderCode", soPO.getOrderCode())
                            .eq("isDeleted", 0));
            // soInvoicePO is kept in the outer variable so soTrans2OrderDetailDTO can reuse it for
            // isInvoice instead of querying the invoice again.
            dto = orderDetailSetInvoice(dto, soInvoicePO);
        }

        // 未传或者传了且包含 orderRx 字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderRx"))) {
            // orderDetailSetRx looks the prescription up by dto.getOrderNumber(), so the order
            // number has to be set before that call.
            dto.setOrderNumber(soPO.getOrderCode());
            // 处方
            dto = orderDetailSetRx(dto);
        }

        // 未传或者传了且包含orderItemList字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderItemList"))) {
            // 子订单集合
            soItemPOList = soItemMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0));
            // 获取商品相关信息
            productMap = getProductMap(soItemPOList);
            // 订单详情子项信息集合
            dto = orderDetailSetItem(dto, shareAmountList, soItemPOList, productMap);
        }

        // 未传或者传了且包含packageList字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("packageList"))) {

            // 得到包裹集合
            List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0)
                    .desc("orderLogisticsTime"));  // 按物流时间降序
            // 包裹商品
            List<SoPackageItemPO> soPackageItemPOList = soPackageItemMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0));
            // The package step needs item rows to match package items to order items. When
            // orderItemList was not requested, the items are loaded here, and productMap is built
            // only if the item step did not already build it.
            if(CollectionUtils.isEmpty(soItemPOList)){
                soItemPOList = soItemMapper.list(new Q()
                        .eq("orderCode", soPO.getOrderCode())
                        .eq("isDeleted", 0));
            }

            productMap = Objects.isNull(productMap) ? getProductMap(soItemPOList) : productMap;
            dto = orderDetailSetPackage(dto, soPackagePOList, soPackageItemPOList, shareAmountList, soItemPOList,productMap);

        }

        // 未传或者传了且包含orderFlowList字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderFlowList"))) {
            // Flow logs are read newest first by createTime, and orderDetailSetOrderFlowLog keeps
            // that order in the response.
            List<OrderFlowLogPO> orderFlowLogPOList = orderFlowLogMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0)
                    .desc("createTime"));
            dto = orderDetailSetOrderFlowLog(dto, orderFlowLogPOList);
        }
        // Runs for every request, filtered or not. It fills the header fields and amounts, and
        // depending on fieldList it may itself query items, invoice, pharmacist check, delivery,
        // payment flow and refunds.
        dto = soTrans2OrderDetailDTO(dto, soPO, shareAmountList, soItemPOList, soInvoicePO, filedList);

        if (CollectionUtils.isNotEmpty(filedList)) {
            // Serializing through the property filter and parsing back yields a fresh
            // GetOrderDetailResponse holding what the filter let through. Everything set after
            // this line is written onto that new copy.
            dto = JSONObject.parseObject(JSONObject.toJSONString(dto, getComplexPropertyPreFilter(request.getFields())), GetOrderDetailResponse.class);
        }
        // 支付宝优惠金额
        BigDecimal alipayDiscountAmount = new BigDecimal(0);
        // 获取优惠券信息
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(new Q()
                .eq("orderCode", soPO.getOrderCode())
                .eq("isDeleted", 0));
        if (CollectionUtils.isNotEmpty(soCouponPOList)) {
            // Coupons whose couponCode is exactly zhifubao are summed into alipayDiscountAmount,
            // skipping null amounts; for example, two such coupons of 3.00 and 2.50 give 5.50.
            // Every coupon, zhifubao or not, is still listed in orderCouponList.
            List<SoCouponPO> zfbCouponPoList = soCouponPOList.stream().filter(s -> Objects.equals(s.getCouponCode(), "zhifubao")).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zfbCouponPoList)) {
                alipayDiscountAmount = zfbCouponPoList.stream().map(SoCouponPO::getCouponAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            List<OrderCouponDTO> orderCouponDTOList = soCouponPOList.stream().map(s -> {
                OrderCouponDTO orderCouponDTO = new OrderCouponDTO();
                orderCouponDTO.setCouponName(s.getCouponName());
                orderCouponDTO.setCouponAmount(s.getCouponAmount());
                orderCouponDTO.setCouponCode(s.getCouponCode());
                orderCouponDTO.setCouponDiscountType(s.getCouponDiscountType());
                orderCouponDTO.setCouponShareType(s.getCouponShareType());
                return orderCouponDTO;
            }).collect(Collectors.toList());
            dto.setOrderCouponList(orderCouponDTOList);
        }
        // Set even when the order has no coupons, so the field reads 0 rather than null.
        dto.setAlipayDiscountAmount(alipayDiscountAmount);
        // 物流方式，默认0
        Integer logisticsType = 0;
        // extInfo is parsed as JSON only when its text contains logisticsType past position 0. For
        // example, {"logisticsType":2} gives 2, while an extInfo without that key keeps the
        // default 0. If the key is present with a null value, getInteger returns null and that
        // null is set.
        if (StringUtils.isNotBlank(soPO.getExtInfo()) && soPO.getExtInfo().indexOf("logisticsType") > 0) {
            JSONObject jsonObject = JSONObject.parseObject(soPO.getExtInfo());
            logisticsType = jsonObject.getInteger("logisticsType");
        }
        dto.setLogisticsType(logisticsType);
        OutputDTO<GetOrderDetailResponse> outputDTO = SOAs.sucess(dto);
        log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * Batch form of getOrderDetail. Every request is validated up front, all orders are fetched in
     * one query, and each section is loaded once for all order codes and grouped by orderCode
     * before assembly. Validation failures and an empty result throw RuntimeException instead of
     * returning an error DTO; getOrderList relies on catching that exception.
     */
    @Override
    public OutputDTO<List<GetOrderDetailResponse>> getOrderDetailList(List<InputDTO<GetOrderDetailRequest>> inputDTOs){
        log.info("【订单list详情】参数:" + JSONObject.toJSONString(inputDTOs));
        List<GetOrderDetailResponse> dtoList = Lists.newArrayList();
        // 1.校验参数
        validGetOrderDetailRequestParam(inputDTOs);
        // 2.查询主订单集合
        List<SoPO> soPOList = querySoPOList(inputDTOs);
        if(CollectionUtils.isEmpty(soPOList)){
            throw new RuntimeException("订单不存在");
        }
        // 3.从主订单集合中获取订单编号
        List<String> orderCodeList = soPOList.stream().filter(v -> StringUtils.isNotBlank(v.getOrderCode())).map(SoPO::getOrderCode).distinct().collect(Collectors.toList());
        Map<Long, List<MerchantProductListResponse>> productMap = null;
        Map<String, List<SoItemPO>> soItemPOListMap = null;
        Map<String, SoInvoicePO> soInvoicePOMap = null;
        // 5.订单分摊信息集合
        Map<String, List<SoShareAmountPO>> soShareAmountPOMap = querySoShareAmountPOList(orderCodeList);
        Map<String, List<SoPackagePO>> soPackageMap = null;
        Map<String, List<SoPackageItemPO>> soPackageItemPOMap = null;
        Map<String, List<OrderFlowLogPO>> flowLogListMap = null;
        Map<String, OrderRxDTO> orderRxMap = null;
        // 4.从第一个入参中获取查询字段
        GetOrderDetailRequest request = inputDTOs.get(0).getData();
        List<String> filedList = StringUtils.isNotBlank(request.getFields()) ? Arrays.asList(request.getFields().split(",")) : null;
        // 未传或者传了且包含orderInvoice字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderInvoice"))) {
            // 4.发票
            soInvoicePOMap = querySoInvoicePOMap(orderCodeList);
        }
        // 未传或者传了且包含 orderRx 字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderRx"))) {
            orderRxMap = getOrderRxMap(orderCodeList);
        }
        // 未传或者传了且包含orderItemList字段，或者传了包含packageList
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && (filedList.contains("orderItemList")))
                        || filedList.contains("packageList")) {
            // 查询订单商品集合
            soItemPOListMap = querySoItemPOListMap(orderCodeList);
            // 获取商品相关信息
            if(MapUtils.isNotEmpty(soItemPOListMap)){
                List<SoItemPO> soItemPOList = soItemPOListMap.values().stream().flatMap(v -> v.stream()).collect(Collectors.toList());
                productMap =  getProductMap(soItemPOList);
            }
        }
        if(CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("packageList"))) {
            soPackageMap = soPackagePOListMap(orderCodeList);
            // 包裹商品
            soPackageItemPOMap = soPackageItemPOListMap(orderCodeList);
        }
        if(CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderFlowList"))){
            // 查询订单流向数据集合
            flowLogListMap = orderFlowLogPOListMap(orderCodeList);
        }
        // 得到优惠券
        Map<String, List<SoCouponPO>> soCouponPOListMap = soCouponPOListMap(orderCodeList);
        // 1.set返回值GetOrderDetailResponse
        setGetOrderDetailResponseList(dtoList, request, soPOList, soCouponPOListMap, flowLogListMap, soPackageMap, soPackageItemPOMap, soItemPOListMap, soInvoicePOMap, soShareAmountPOMap, productMap, orderRxMap, filedList);
        OutputDTO<List<GetOrderDetailResponse>> outputDTO = SOAs.sucess(dtoList);
        log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTOs) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * 组装dto数据
     */
    private void setGetOrderDetailResponseList(List<GetOrderDetailResponse> dtoList, GetOrderDetailRequest request, List<SoPO> soPOList, Map<String, List<SoCouponPO>> soCouponPOListMap, Map<String, List<OrderFlowLogPO>> flowLogListMap,
                                               Map<String, List<SoPackagePO>> soPackageMap, Map<String, List<SoPackageItemPO>> soPackageItemPOMap,
                                               Map<String, List<SoItemPO>> soItemPOListMap, Map<String, SoInvoicePO> soInvoicePOMap,
                                               Map<String, List<SoShareAmountPO>> soShareAmountPOMap, Map<Long, List<MerchantProductListResponse>> productMap,
                                               Map<String, OrderRxDTO> orderRxMap, List<String> filedList) {
        // For each order, its slices are looked up in the prebuilt maps. A missing key yields
        // null, and each helper treats null as nothing to add; orderDetailSetPackage still sets
        // deliveryStatus 0 in that case.
        if (CollectionUtils.isEmpty(soPOList)) {
            return;
        }
        for (SoPO soPO : soPOList) {
            GetOrderDetailResponse dto = new GetOrderDetailResponse();
            dto.setOrderNumber(soPO.getOrderCode());
            SoInvoicePO soInvoicePO = null;
            if (MapUtils.isNotEmpty(soInvoicePOMap)) {
                soInvoicePO = soInvoicePOMap.get(soPO.getOrderCode());
                dto = orderDetailSetInvoice(dto, soInvoicePO);
            }
            if (MapUtils.isNotEmpty(orderRxMap)) {
                OrderRxDTO orderRxDTO = orderRxMap.get(soPO.getOrderCode());
                dto.setOrderRx(orderRxDTO);
            }
            List<SoItemPO> soItemPOList = null;
            List<SoShareAmountPO> shareAmountList = null;
            List<SoPackagePO> soPackagePOList = null;
            List<SoPackageItemPO> soPackageItemPOList = null;
            if (MapUtils.isNotEmpty(soItemPOListMap)) {
                soItemPOList = soItemPOListMap.get(soPO.getOrderCode());
            }
            if (MapUtils.isNotEmpty(soShareAmountPOMap)) {
                shareAmountList = soShareAmountPOMap.get(soPO.getOrderCode());
            }
            if (MapUtils.isNotEmpty(soPackageMap)) {
                soPackagePOList = soPackageMap.get(soPO.getOrderCode());
            }
            if (MapUtils.isNotEmpty(soPackageItemPOMap)) {
                soPackageItemPOList = soPackageItemPOMap.get(soPO.getOrderCode());
            }
            //订单明细组装
            orderDetailSetItem(dto, shareAmountList, soItemPOList, productMap);
            //包裹详情
            dto = orderDetailSetPackage(dto, soPackagePOList, soPackageItemPOList, shareAmountList, soItemPOList, productMap);
            //订单流转日志
            if (MapUtils.isNotEmpty(flowLogListMap)) {
                List<OrderFlowLogPO> orderFlowLogPOList = flowLogListMap.get(soPO.getOrderCode());
                dto = orderDetailSetOrderFlowLog(dto, orderFlowLogPOList);
            }
            //订单主表
            dto = soTrans2OrderDetailDTO(dto, soPO, shareAmountList, soItemPOList, soInvoicePO, filedList);
            // The filter is rebuilt from request.getFields() for each order, and that request is
            // the first one of the batch.
            if (CollectionUtils.isNotEmpty(filedList)) {
                dto = JSONObject.parseObject(JSONObject.toJSONString(dto, getComplexPropertyPreFilter(request.getFields()), new SerializerFeature[0]), GetOrderDetailResponse.class);
            }
            // When no order in the batch has a coupon, the map is empty, setAliCoupon is skipped
            // and alipayDiscountAmount is left unset for every order. With a non-empty map, an
            // order without coupons receives a null list, so setAliCoupon still sets 0 for it.
            if (MapUtils.isNotEmpty(soCouponPOListMap)) {

                List<SoCouponPO> soCouponPOS = soCouponPOListMap.get(soPO.getOrderCode());
                //支付宝优惠及优惠券列表
                setAliCoupon(soCouponPOS, dto);
            }

            // logisticsType is parsed from extInfo exactly as in getOrderDetail. The batch path
            // also copies the header's logistics time, formatted by Hutool's formatDateTime as
            // yyyy-MM-dd HH:mm:ss; a null time leaves the field unset.
            Integer logisticsType = 0;//物流类型
            if (StringUtils.isNotBlank(soPO.getExtInfo()) && soPO.getExtInfo().indexOf("logisticsType") > 0) {
                JSONObject jsonObject = JSONObject.parseObject(soPO.getExtInfo());
                logisticsType = jsonObject.getInteger("logisticsType");
            }
            dto.setLogisticsType(logisticsType);

            //订单物流时间
            if (soPO.getOrderLogisticsTime() != null) dto.setOrderLogisticsTime(DateUtil.formatDateTime(soPO.getOrderLogisticsTime()));

            dtoList.add(dto);
        }
    }

    /**
     * 支付宝优惠券设置
     */
    private void setAliCoupon(List<SoCouponPO> soCouponPOList, GetOrderDetailResponse dto) {
        // Batch counterpart of the inline coupon step in getOrderDetail. zhifubao amounts are
        // summed with nulls skipped, the full coupon list is copied, and alipayDiscountAmount is
        // always set, to 0 when soCouponPOList is null or empty.
        BigDecimal alipayDiscountAmount = new BigDecimal(0);
        if(CollectionUtils.isNotEmpty(soCouponPOList)){
            List<SoCouponPO> zfbCouponPoList = soCouponPOList.stream()
                    .filter(s -> Objects.equals(s.getCouponCode(), "zhifubao")).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(zfbCouponPoList)){
                alipayDiscountAmount = zfbCouponPoList.stream().map(SoCouponPO::getCouponAmount)
                        .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            }

            List<OrderCouponDTO> orderCouponDTOList = soCouponPOList.stream().map(s -> {
                OrderCouponDTO orderCouponDTO = new OrderCouponDTO();
                orderCouponDTO.setCouponName(s.getCouponName());
                orderCouponDTO.setCouponAmount(s.getCouponAmount());
                orderCouponDTO.setCouponCode(s.getCouponCode());
                orderCouponDTO.setCouponDiscountType(s.getCouponDiscountType());
                orderCouponDTO.setCouponShareType(s.getCouponShareType());
                return orderCouponDTO;
            }).collect(Collectors.toList());
            dto.setOrderCouponList(orderCouponDTOList);
        }
        dto.setAlipayDiscountAmount(alipayDiscountAmount);
    }

    /**
     * Throws on the first request that has null data or has both order number and platform order
     * number blank. An empty or null list passes this check, and getOrderDetailList then throws
     * because no orders are found.
     */
    private void validGetOrderDetailRequestParam(List<InputDTO<GetOrderDetailRequest>> inputDTOs) {
        if (CollectionUtils.isEmpty(inputDTOs)) {
            return;
        }
        for (InputDTO<GetOrderDetailRequest> inputDTO : inputDTOs) {
            log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTO));
            if (Objects.isNull(inputDTO.getData())) {
                throw new RuntimeException("获取订单详情，查询参数为空");
            }
            GetOrderDetailRequest request = inputDTO.getData();
            if (StringUtils.isBlank(request.getOrderNumber()) && StringUtils.isBlank(request.getPlatformOrderNumber())) {
                throw new RuntimeException("获取订单详情，参数订单号或三方订单号不能同时为空");
            }

        }
    }

    /**
     * Each request contributes one identifier: orderNumber when present, otherwise
     * platformOrderNumber, as in getOrderDetail. When both kinds are present, a single OR query
     * matches either column; for example, codes [A] and platform numbers [X] select orders with
     * orderCode A or outOrderCode X. Results are ordered by createTime descending.
     */
    private List<SoPO> querySoPOList(List<InputDTO<GetOrderDetailRequest>> inputDTOs) {
        if (CollectionUtils.isEmpty(inputDTOs)) {
            return Lists.newArrayList();
        }
        List<String> orderCodeList = Lists.newArrayList();
        List<String> outOrderCodeList = Lists.newArrayList();
        for (InputDTO<GetOrderDetailRequest> inputDTO : inputDTOs) {
            GetOrderDetailRequest request = inputDTO.getData();
            if (StringUtils.isBlank(request.getOrderNumber())) {
                outOrderCodeList.add(request.getPlatformOrderNumber());
            } else {
                orderCodeList.add(request.getOrderNumber());
            }
        }

        List<SoPO> soPOList = null;
        if (CollectionUtils.isNotEmpty(orderCodeList) && CollectionUtils.isNotEmpty(outOrderCodeList)) {
            log.info("====orderCodeList+outOrderCodeList====");
            soPOList = soMapper.list(new EQ<>(SoPO.class).orBracket(Filter.in("orderCode", orderCodeList), Filter.in("outOrderCode", outOrderCodeList)).desc("createTime"));
        } else if (CollectionUtils.isNotEmpty(orderCodeList)) {
            log.info("====orderCodeList====");
            soPOList = soMapper.list(new EQ<>(SoPO.class).in("orderCode", orderCodeList).desc("createTime"));
        } else if (CollectionUtils.isNotEmpty(outOrderCodeList)) {
            log.info("====outOrderCodeList====");
            soPOList = soMapper.list(new EQ<>(SoPO.class).in("outOrderCode", outOrderCodeList).desc("createTime"));
        }

        log.debug("批量查询订单数量:soPOList=" + JSON.toJSONString(soPOList));
        return soPOList;
    }

    /**
     * Groups all share rows by orderCode; a null service result becomes an empty map.
     * soTrans2OrderDetailDTO and getOrderItemDTOS later pick rows out of each group by soItemId.
     */
    private Map<String, List<SoShareAmountPO>> querySoShareAmountPOList(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoShareAmountPO> soShareAmountByOrderCodes = soShareAmountService.getSoShareAmountByOrderCodes(orderCodeList);

        Map<String, List<SoShareAmountPO>> result = Optional.ofNullable(soShareAmountByOrderCodes).orElse(Lists.newArrayList())
                .stream().collect(Collectors.groupingBy(SoShareAmountPO::getOrderCode));
        log.debug("查询的分摊信息列表分组:" + JSON.toJSONString(result));
        return result;
    }

    /**
     * One IN query fetches the non-deleted items of all orders, grouped by orderCode. Orders
     * without items have no key, which later yields a null list for them.
     */
    private Map<String, List<SoItemPO>> querySoItemPOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoItemPO> list = soItemMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, List<SoItemPO>> result = Optional.ofNullable(list).orElse(Lists.newArrayList())
                .stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));
        log.debug("查询的订单明细列表分组:" + JSON.toJSONString(result));
        return result;
    }

    /**
     * If an order has several non-deleted invoices, the merge function keeps the later one in
     * query order, so the map holds at most one invoice per order.
     */
    private Map<String, SoInvoicePO> querySoInvoicePOMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoInvoicePO> soInvoicePOs = soInvoiceMapper.list(new EQ<>(SoInvoicePO.class).in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, SoInvoicePO> soInvoicePOMap = Optional.ofNullable(soInvoicePOs).orElse(Lists.newArrayList())
                .stream().collect(Collectors.toMap(SoInvoicePO::getOrderCode, Function.identity(), (v1, v2) -> v2));
        log.debug("查询的发票map:" + JSON.toJSONString(soInvoicePOMap));
        return soInvoicePOMap;
    }

    /**
     * Within each group, packages keep the orderLogisticsTime-descending order of the query,
     * because groupingBy collects into lists in encounter order.
     */
    private Map<String, List<SoPackagePO>> soPackagePOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0).desc("orderLogisticsTime"));

        Map<String, List<SoPackagePO>> collect = Optional.ofNullable(soPackagePOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(SoPackagePO::getOrderCode));
        log.debug("包裹分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    /**
     * Package items of all orders, grouped by orderCode. orderDetailSetPackage then splits each
     * group further by packageCode.
     */
    private Map<String, List<SoPackageItemPO>> soPackageItemPOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoPackageItemPO> soPackageItemPOList = soPackageItemMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, List<SoPackageItemPO>> collect = Optional.ofNullable(soPackageItemPOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(SoPackageItemPO::getOrderCode));
        log.debug("包裹详情分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    /**
     * Flow logs stay newest first within each order, as in the single-order path.
     */
    private Map<String, List<OrderFlowLogPO>> orderFlowLogPOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<OrderFlowLogPO> orderFlowLogPOList = orderFlowLogMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0).desc("createTime"));

        Map<String, List<OrderFlowLogPO>> collect = Optional.ofNullable(orderFlowLogPOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(OrderFlowLogPO::getOrderCode));
        log.debug("包裹flowLog分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    /**
     * Keyed by orderCode. Orders without coupons are absent from the map, and setAliCoupon turns
     * the resulting null list into a 0 discount.
     */
    private Map<String, List<SoCouponPO>> soCouponPOListMap(List<String> orderCodeList) {
        if(CollectionUtils.isEmpty(orderCodeList)){
            return Maps.newHashMap();
        }
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, List<SoCouponPO>> collect = Optional.ofNullable(soCouponPOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(SoCouponPO::getOrderCode));
        log.debug("包裹优惠券分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    /**
     * Leaves orderFlowList unset for a null or empty log list. Otherwise it maps each log in the
     * given order and formats createTime through DateUtils.date2Str.
     */
    private GetOrderDetailResponse orderDetailSetOrderFlowLog(GetOrderDetailResponse dto, List<OrderFlowLogPO> orderFlowLogPOList) {
        if (CollectionUtils.isEmpty(orderFlowLogPOList)) {
            return dto;
        }
        List<GetOrderDetailResponse.OrderFlowBean> orderFlowList = orderFlowLogPOList.stream().map(item -> {
            GetOrderDetailResponse.OrderFlowBean flowBean = new GetOrderDetailResponse.OrderFlowBean();
            flowBean.setFlowDesc(item.getFlowDesc());
            flowBean.setFlowType(item.getFlowType());
            flowBean.setFlowTypeDesc(item.getFlowTypeDesc());
            flowBean.setCreateTime(DateUtils.date2Str(item.getCreateTime()));
            return flowBean;
        }).collect(Collectors.toList());
        dto.setOrderFlowList(orderFlowList);
        return dto;
    }

	/**
	 * Builds one PackageBean per package and derives the split and delivery status. deliveryStatus
	 * is reset to 0 first, so an order with no packages, or with packages but no package items,
	 * reports 0 and no package list.
	 */
	private GetOrderDetailResponse orderDetailSetPackage(GetOrderDetailResponse dto, List<SoPackagePO> soPackagePOList,List<SoPackageItemPO> soPackageItemPOList,
														 List<SoShareAmountPO> soShareAmountPOList,List<SoItemPO> soItemPOList,Map<Long, List<MerchantProductListResponse>> productMap){

		dto.setDeliveryStatus(0);
		if(CollectionUtils.isEmpty(soPackagePOList) || CollectionUtils.isEmpty(soPackageItemPOList)){
			return dto;
		}
		List<GetOrderDetailResponse.PackageBean> packageList =null;
		packageList = new ArrayList<>();
		GetOrderDetailResponse.PackageBean  packageBean = null;
		List<OrderItemDTO> orderItemDTOList = null;
		List<OrderPackageDTO>  orderPackageDTOList = null;
		List<SoItemPO>  eachPackageItemList=null;

		for(SoPackagePO soPackagePO : soPackagePOList){
			if(Objects.isNull(soPackagePO))continue;
			// A package item belongs to this package when its packageCode equals the package's.
			List<SoPackageItemPO> eachSoPackageList = soPackageItemPOList.stream().filter(item -> Objects.equals(item.getPackageCode(), soPackagePO.getPackageCode())).collect(Collectors.toList());
			packageBean  = new GetOrderDetailResponse.PackageBean();
			packageBean.setOutOrderCode(soPackagePO.getOutOrderCode());
			packageBean.setPackageCode(soPackagePO.getPackageCode());
			packageBean.setExpressCompanyCode(soPackagePO.getDeliveryCompanyId());
			packageBean.setExpressCompanyName(soPackagePO.getDeliveryCompanyName());
			packageBean.setWaybillNumber(soPackagePO.getDeliveryExpressNbr());
			packageBean.setWaybillStatus(Objects.toString(soPackagePO.getPackageStatus()));
			packageBean.setWaybillStatusDesc(getPackageStatusDesc(soPackagePO.getPackageStatus()));
			packageBean.setDeliveryTime(Objects.nonNull(soPackagePO.getOrderLogisticsTime()) ? DateUtils.date2Str(soPackagePO.getOrderLogisticsTime()) : null);
			packageBean.setCreateUser(soPackagePO.getCreateUsername());
			packageBean.setCreateTime(Objects.nonNull(soPackagePO.getCreateTime()) ? DateUtils.date2Str(soPackagePO.getCreateTime()):null);
			packageBean.setUpdateTime(soPackagePO.getUpdateTime());
			// Every bean receives the same fixed orderFlag literal.
			packageBean.setOrderFlag("oudianyun");
			packageBean.setOrderLogisticsTime(Objects.nonNull(soPackagePO.getOrderLogisticsTime()) ? DateUtils.date2Str(soPackagePO.getOrderLogisticsTime()) : null);
			packageBean.setWarehouseName(soPackagePO.getWarehouseName());
			packageBean.setWarehouseCode(soPackagePO.getWarehouseCode());
			packageBean.setBigMark(soPackagePO.getBigMark());
			packageBean.setBagAddr(soPackagePO.getBagAddr());
			packageBean.setIsSaleReturn(soPackagePO.getIsSaleReturn());
			packageBean.setDeliverName(soPackagePO.getDeliverName());
			packageBean.setDeliverMobile(soPackagePO.getDeliverMobile());
			final List<SoPackageItemPO> finalEachSoPackageList = eachSoPackageList;
			// Keeps the order items, in soItemPOList order, whose id appears as soItemId on some
			// item of this package; each item appears once even if several package rows point to
			// it. soItemPOList has to be non-null here, which is why every caller loads items
			// before calling.
			eachPackageItemList = (List<SoItemPO>) soItemPOList
							.stream()
					        .map(item-> finalEachSoPackageList.stream()
							.filter(pack-> Objects.equals(item.getId(), pack.getSoItemId()))
							.map(pack-> item).findFirst().orElse(null))
							.filter(Objects::nonNull)
							.collect(Collectors.toList());
			// The item DTOs are built from the same share and product data as the order item list.
			// Each is then paired with the first row of this package that references it.
			orderItemDTOList =  getOrderItemDTOS(soShareAmountPOList, eachPackageItemList, productMap);
			orderPackageDTOList = (List<OrderPackageDTO>) orderItemDTOList
					.stream()
					.map(item-> finalEachSoPackageList.stream()
							.filter(pack-> Objects.equals(item.getItemId(), pack.getSoItemId()))
							.map(pack-> {
								// The item DTO is copied into OrderPackageDTO through a JSON round
								// trip, so the properties whose names match carry over.
								OrderPackageDTO packageDTO = JSONObject.parseObject(JSONObject.toJSONString(item),OrderPackageDTO.class);
								// The quantity shipped in this package comes from the package
								// row's productItemOutNum, or 0 when that is null.
								packageDTO.setDeliveryItemQuantityPackage(pack.getProductItemOutNum() == null?0:pack.getProductItemOutNum().intValue());
								//商品关系数量
								if( Objects.nonNull(item.getItemQuantity()) && Objects.nonNull(item.getSetmealNum()) &&
										item.getItemQuantity().intValue() > 0 &&
										item.getSetmealNum().intValue() > 0){
									// Integer division: itemQuantity 6 with setmealNum 2 gives 3,
									// and 7 with 2 also gives 3. When either value is missing or
									// not positive, the field is left unset.
									packageDTO.setRelationItemQuantity( item.getItemQuantity().intValue() / item.getSetmealNum().intValue() );
								}
								return packageDTO;
							}).findFirst().orElse(null))
					.filter(Objects::nonNull)
					.collect(Collectors.toList());
			packageBean.setShipItemList(orderPackageDTOList);
			packageBean.setChannelSyncFlag(soPackagePO.getChannelSyncFlag());
			packageList.add(packageBean);
		}

		dto.setPackageList(packageList);
		// splitAmount counts the non-null packages. Two packages give splitAmount 2 and
		// splitStatus 1; one package gives 1 and 0.
		int splitAmount = packageList.size();
		dto.setSplitAmount(splitAmount);
		dto.setSplitStatus(splitAmount > 1 ? 1 : 0);
		//判断发货状态,订单的所有子单的包裹状态为待签收
		List<Integer> packageStatusList = soPackagePOList.stream().map(SoPackagePO::getPackageStatus).collect(Collectors.toList());
		// deliveryStatus becomes 1 when every package has the DELIVERED status code. Otherwise,
		// with more than one package, it becomes 1 only if at least one package is DELIVERED and
		// no status is below that code. For example, one DELIVERED package plus one with a higher
		// code gives 1, while a single package with a higher code stays at 0.
		boolean result = packageStatusList.stream()
				.allMatch(element -> PackageStatusEnum.DELIVERED.getCode().equals(element));
		if (result) {
			dto.setDeliveryStatus(1);
		}else {
			if(soPackagePOList.size() > 1){
				//判断是否存在待签收的子单包裹
				boolean result1 = packageStatusList.contains(PackageStatusEnum.DELIVERED.getCode());
				//判断是否所有子单的包裹状态大于等于待签收也认定为已发货
				boolean result2 = packageStatusList.stream().allMatch(element -> element >= PackageStatusEnum.DELIVERED.getCode());
				if(result1 && result2){
					dto.setDeliveryStatus(1);
				}
			}
		}
		return dto;
	}

	/**
	 * Builds the after-sale detail from one of two sources. With a returnCode, it reads the
	 * mapper's prepared rows. Without one, it looks up the refund by refundmentCode and turns
	 * every item of that refund's order into a row.
	 */
	@Override
	public OutputDTO<GetReturnOrderDetailResponse> getReturnOrderDetail(InputDTO<GetReturnOrderDetailRequest> inputDTO) {

		log.info("【查询售后单详情】请求参数:" + JSONObject.toJSONString(inputDTO));
		if(Objects.isNull(inputDTO.getData())) return SOAs.error("查询售后单详情，查询参数为空");

		GetReturnOrderDetailRequest request = inputDTO.getData();

		List<BigDataDTO> list = new ArrayList<>();

		//售后单编码为空时根据退款单编码查询
		if(StringUtils.isEmpty(inputDTO.getData().getReturnCode())){
			// The refund is expected to exist, because its orderCode selects the item rows. Each
			// row gets the whole refund amount, the current time as completion time, and the
			// item's ordered quantity as its returned quantity.
			RefundmentVO refundmentVO = refundmentService.get(new QueryArgs().with("refundmentCode", inputDTO.getData().getRefundmentCode()));
			List<SoItemVO> soItemVOList = soItemService.list(new Q().eq("orderCode", refundmentVO.getOrderCode()).selectAll());
			for (SoItemVO x : soItemVOList){
				BigDataDTO bigDataDTO = new BigDataDTO();
				bigDataDTO.setActualReturnAmount(refundmentVO.getAmount());
				bigDataDTO.setOrderCode(x.getOrderCode());
				bigDataDTO.setCode(x.getCode());
				bigDataDTO.setUserId(String.valueOf(x.getUserId()));
				bigDataDTO.setCompletionTime(new Date());
				bigDataDTO.setReturnProductItemNum(x.getProductItemNum());
				bigDataDTO.setStoreMpId(String.valueOf(x.getStoreMpId()));
				bigDataDTO.setMedicalGeneralName(x.getMedicalGeneralName());
				bigDataDTO.setProductCname(x.getProductCname());
				list.add(bigDataDTO);
			}
		}else{
			 list = soReturnItemMapper.bigDataReturnDetail(request.getReturnCode());
		}




		GetReturnOrderDetailResponse res = new GetReturnOrderDetailResponse();
		GetReturnOrderDetailResponse.OrderBean bean = new GetReturnOrderDetailResponse.OrderBean();
		List<GetReturnOrderDetailResponse.SoReturnItemDTO> list1 = new ArrayList<>();
		// The order-level fields are assigned on every pass, so with several rows they hold the
		// values of the last row. The item list gets one entry per row.
		for (BigDataDTO item:list){
			bean.setOrderId(item.getOrderCode());
			bean.setUserID(item.getUserId());
			bean.setOrderAmount(item.getActualReturnAmount());
			bean.setOrderTime(item.getCompletionTime());
			GetReturnOrderDetailResponse.SoReturnItemDTO dto = new GetReturnOrderDetailResponse.SoReturnItemDTO();
			dto.setCommodityNum(item.getReturnProductItemNum());
			dto.setCommoditySKUId(item.getCode());
			dto.setCommodityChannelId(item.getStoreMpId());
			dto.setCommodityCommonName(item.getMedicalGeneralName());
			dto.setCommodityName(item.getProductCname());
			list1.add(dto);
		}
		bean.setSoReturnItemDTOList(list1);
		res.setData(bean);
		OutputDTO<GetReturnOrderDetailResponse> out = SOAs.sucess(res);
		return out;


	}

    /**
     * Validates paging, fills in a default time window and counts the matching orders. When there
     * are any, it turns the page's order codes into detail requests that go through
     * getOrderDetailList.
     */
    @Override
    public OutputDTO<GetOrderListResponse> getOrderList(InputDTO<GetOrderListRequest> inputDTO) {
        log.info("【订单列表查询】请求参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("获取订单列表，查询参数为空");
        }

        Date curDate = new Date();
        GetOrderListRequest request = inputDTO.getData();
        if (request.getPageIndex() <= 0 || request.getPageSize() <= 0) {
            return SOAs.error("获取订单列表，页码及页大小必须大于0");
        }

        // The receiver mobile filter is encrypted with EncryptUtil before it reaches the mapper.
        // The request object itself is modified, so the later log line shows the encrypted value.
        if (StringUtils.isNotBlank(request.getReceiverMobile())) {
			request.setReceiverMobile(EncryptUtil.encrypt(request.getReceiverMobile()));
		}

        // Time-window defaults through getFormatDateAdd. With only startTime given, endTime is
        // derived by adding 90 to it. With neither given, endTime is now and startTime is then
        // derived by subtracting 90. With both given, nothing changes. A date that fails to parse
        // returns an error output.
        if (StringUtils.isBlank(request.getEndTime())) {
            if (StringUtils.isNotBlank(request.getStartTime())) {
                try {
                    request.setEndTime(com.calvatro.common.DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getStartTime()), 90,
                            "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    log.error("订单列表查询，日期转换异常:{}", e);
                    return SOAs.error("获取订单列表，日期格式转换错误");
                }
            } else {
                request.setEndTime(DateUtils.date2Str(curDate));
            }
        }

        if (StringUtils.isBlank(request.getStartTime())) {
            try {
                request.setStartTime(com.calvatro.common.DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getEndTime()), -90,
                        "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                log.error("订单列表查询，日期转换异常:{}", e);
                return SOAs.error("获取订单列表，日期格式转换错误");
            }
        }
        log.info("【订单列表查询】最终请求参数:"+ JSON.toJSONString(request));

        // The count runs on the final, defaulted request. With a count of 0 the detail lookup is
        // skipped, and the response carries an empty data list along with the pagination.
        Integer totalCount = soMapper.getOrderListCount(request);
        List<GetOrderListResponse.OrderBean> data = new ArrayList<>();
        if (totalCount > 0) {
            List<String> orderCodeList = soMapper.getOrderListPage(request);
            List<InputDTO<GetOrderDetailRequest>> detailRequestInputDTOList = Lists.newArrayList();
            // Each code becomes its own detail request carrying the list request's fields value,
            // so the batch detail step applies the same field selection.
            for(String orderCode : orderCodeList){
                InputDTO<GetOrderDetailRequest> detailRequestInputDTO = new InputDTO();
                GetOrderDetailRequest detailRequest = new GetOrderDetailRequest();
                detailRequest.setOrderNumber(orderCode);
                detailRequest.setFields(request.getFields());
                detailRequestInputDTO.setData(detailRequest);
                detailRequestInputDTOList.add(detailRequestInputDTO);
            }
            try {
                // getOrderDetailList reports failure by throwing, for example when none of the
                // codes resolves to an order, and that exception becomes an error output here. The
                // details come back in createTime-descending order and are converted to OrderBean
                // by a JSON round trip.
                OutputDTO<List<GetOrderDetailResponse>> orderDetailList = getOrderDetailList(detailRequestInputDTOList);
                List<GetOrderDetailResponse> responseList = orderDetailList.getData();
                data = JSONObject.parseArray(JSON.toJSONString(responseList), GetOrderListResponse.OrderBean.class);
            } catch (Exception e) {
                log.error("【订单列表异常】" + ExceptionUtils.getFullStackTrace(e));
                return SOAs.error(e.getMessage());
            }

        }

        GetOrderListResponse response = new GetOrderListResponse();
        // Uses the fully qualified common PageResponse, a different class from the imported
        // ody.soa.util.PageResponse used by the paged adapters above.
        ody.soa.common.response.PageResponse pageResponse = new ody.soa.common.response.PageResponse();
        pageResponse.setTotalCount(totalCount);
        pageResponse.setPageIndex(request.getPageIndex());
        pageResponse.setPageSize(request.getPageSize());
        response.setPagination(pageResponse);
        response.setData(data);
        OutputDTO<GetOrderListResponse> outputDTO = SOAs.sucess(response);
        log.info("【订单列表】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * Applies the same paging check and the same 90-shift time defaults as getOrderList, then
     * returns one count per status plus an overall row.
     */
    @Override
    public OutputDTO<List<GetOrderCountResponse>> getOrderCount(InputDTO<GetOrderCountRequest> inputDTO) {
        log.info("【订单状态订单数查询】参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("订单状态订单数查询，查询参数为空");
        }

        Date curDate = new Date();
        GetOrderCountRequest request = inputDTO.getData();
        if (request.getPageIndex() <= 0 || request.getPageSize() <= 0) {
            return SOAs.error("订单状态订单数查询，页码及页大小必须大于0");
        }

        if (StringUtils.isBlank(request.getEndTime())) {
            if (StringUtils.isNotBlank(request.getStartTime())) {
                try {
                    request.setEndTime(com.calvatro.common.DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getStartTime()), 90,
                            "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    log.error("订单状态订单数查询，日期转换异常:{}", e);
                    return SOAs.error("订单状态订单数查询，日期格式转换错误");
                }
            } else {
                request.setEndTime(DateUtils.date2Str(curDate));
            }
        }

        if (StringUtils.isBlank(request.getStartTime())) {
            try {
                request.setStartTime(com.calvatro.common.DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getEndTime()), -90,
                        "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                log.error("订单状态订单数查询，日期转换异常:{}", e);
                return SOAs.error("订单状态订单数查询，日期格式转换错误");
            }
        }
        //用于计算统计数量
		GetOrderListRequest getOrderListRequest = BeanUtils.copyProperties(request, GetOrderListRequest.class);
		// The total comes from the same count query as getOrderList, fed a GetOrderListRequest
		// that BeanUtils copies from this request.
		Integer totalCount = soMapper.getOrderListCount(getOrderListRequest);
        List<GetOrderCountResponse> listRes = null;
        // With a zero total, listRes stays null, so the output data is null rather than an empty
        // list.
        if (totalCount > 0) {
            listRes = soMapper.getOrderStatusCount(request);

            if (!org.springframework.util.CollectionUtils.isEmpty(listRes)) {
                //追加【全部】状态数量
                GetOrderCountResponse res = new GetOrderCountResponse();
                //全部
                res.setOrderStatus(0);
                // The extra row uses status 0 and carries totalCount; for example, a total of 5
                // adds the row (0, 5). It is appended only when the status query returned rows.
                res.setOrderCount(totalCount);
                listRes.add(res);
            }

        }
        OutputDTO<List<GetOrderCountResponse>> outputDTO = SOAs.sucess(listRes);
        log.info("【订单状态订单数查询】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * Reports whether any requested field name is declared directly on the given class. An empty
     * field list or a null class counts as true, so the section is loaded when no fields are
     * given. getDeclaredField sees only the class's own fields, not inherited ones; an unknown
     * name throws, which is mapped to null and dropped.
     */
    public boolean checkFieldIsExist(List<String> fieldList, Class className) {
        if (CollectionUtils.isEmpty(fieldList) || Objects.isNull(className)) {
            return true;
        }
        // 遍历fieldList
        List<String> existFieldList = fieldList.stream().map(item -> {
            try {
                Field field = className.getDeclaredField(item);
                if (Objects.isNull(field)) {
                    return null;
                }
                return item;
            } catch (Exception e) {
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(existFieldList)) {
            return false;
        }
        return true;
    }

    /**
     * Fills the header, receiver, amount, time, payment and refund fields from the SoPO and
     * related tables. The items, share rows and invoice passed in are reused when present. When
     * the item list is null or empty, or the invoice is null, they are queried again only if
     * fieldList needs them.
     */
    private GetOrderDetailResponse soTrans2OrderDetailDTO(GetOrderDetailResponse dto, SoPO so, List<SoShareAmountPO> shareAmountList, List<SoItemPO> soItemPOList, SoInvoicePO soInvoicePO, List<String> fieldList) {

        dto.setOrderNumber(so.getOrderCode());
        dto.setPlatformOrderNumber(so.getOutOrderCode());
        dto.setChannelCode(so.getSysSource());
        dto.setPayType(so.getOrderPaymentType());
        dto.setOrderStatus(so.getOrderStatus());
        dto.setIsRx(so.getIsRx());
        dto.setPayStatus(so.getOrderPaymentStatus());

        dto.setStoreId(so.getStoreId());
        dto.setStoreName(so.getStoreName());
        dto.setMerchantId(so.getMerchantId());
        dto.setMerchantName(so.getMerchantName());

        dto.setUserId(so.getUserId());
        dto.setUserMobile(so.getUserMobile());
        dto.setUserName(so.getUserName());
        dto.setPlatformUserId(so.getThirdUserId());
        dto.setExtInfo(so.getExtInfo());

        // The SoInfo lookup runs only when fieldList is empty or names at least one field declared
        // on SoInfoBean.
        if (checkFieldIsExist(fieldList, GetOrderDetailResponse.SoInfoBean.class)) {
            // 获取商品信息
            SoInfoPO soInfo = soInfoMapper.get(new EQ(SoInfoPO.class).eq("orderCode",so.getOrderCode()));
            if (null != soInfo) {
                dto.setProductCode(soInfo.getProdCode());
                dto.setProductName(soInfo.getProdName());
                dto.setPlanCode(soInfo.getPlanCode());
                dto.setPlanName(soInfo.getPlanName());
                dto.setDistributorId(soInfo.getDistributorId());
            }
        }
        dto.setReceiver(so.getGoodReceiverName());
        dto.setReceiverMobile(so.getGoodReceiverMobile());
        dto.setReceiverProvinceCode(so.getGoodReceiverProvinceCode());
        dto.setReceiverProvince(so.getGoodReceiverProvince());
        dto.setReceiverCityCode(so.getGoodReceiverCityCode());
        dto.setReceiverCity(so.getGoodReceiverCity());
        dto.setReceiverCountyCode(so.getGoodReceiverCountryCode());
        dto.setReceiverCounty(so.getGoodReceiverCountry());
        dto.setReceiverStreetCode(so.getGoodReceiverStreetCode());
        dto.setReceiverStreet(so.getGoodReceiverStreetName());
        dto.setReceiverAddress(so.getGoodReceiverAddress());
        dto.setReceiverExactAddress(so.getGoodReceiverExactAddress());
        dto.setShipLat(so.getGoodReceiverLat());
        dto.setShipLng(so.getGoodReceiverLng());

        dto.setSelfPickerMobile(so.getSelfPickerMobile());
        dto.setSelfPickerName(so.getSelfPickerName());

        // shipFee falls back to 0 when the original delivery fee is null, because it is added into
        // orderTotalAmount below; orderDeliveryFee is copied unchanged.
        dto.setShipFee(Objects.isNull(so.getOriginalDeliveryFee()) ? BigDecimal.ZERO : so.getOriginalDeliveryFee());
        dto.setOrderDeliveryFee(so.getOrderDeliveryFee());

        BigDecimal itemTotalAmount = BigDecimal.ZERO;
        Integer itemTotalQuantity = 0;
        // Items are reloaded only if none were passed in and the totals are wanted: either no
        // fields were given, or itemTotalAmount or itemTotalQuantity is requested.
        if (CollectionUtils.isEmpty(soItemPOList) && (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && (fieldList.contains("itemTotalAmount") || fieldList.contains("itemTotalQuantity"))))) {
            soItemPOList = soItemMapper.list(new Q().eq("orderCode",so.getOrderCode()).eq("isDeleted",0));
        }
        if (CollectionUtils.isNotEmpty(soItemPOList)) {
            // Each item contributes its original price, else its sale price, else 0, multiplied by
            // its quantity, with a null quantity counted as 1. Example: item A with original price
            // 10.00 and quantity 2, plus item B with only a sale price of 5.00 and a null
            // quantity, give 20.00 + 5.00 = 25.00.
            itemTotalAmount = soItemPOList.stream()
                    .map(item -> (Objects.isNull(item.getProductPriceOriginal()) ? (Objects.isNull(item.getProductPriceSale()) ? BigDecimal.ZERO : item.getProductPriceSale()) : item.getProductPriceOriginal()).multiply(new BigDecimal(Objects.toString(item.getProductItemNum(), "1"))))
                    .reduce(BigDecimal::add)
                    .orElseGet(() -> BigDecimal.ZERO);
            // Quantities are summed with null counted as 0, so the same two items give 2, not 3.
            itemTotalQuantity = soItemPOList.stream()
                    .collect(Collectors.summingInt(item -> Objects.isNull(item.getProductItemNum()) ? 0 : item.getProductItemNum().intValue()));
        }

        dto.setItemTotalAmount(itemTotalAmount);
        dto.setItemTotalQuantity(itemTotalQuantity);
        BigDecimal packageAmount = BigDecimal.ZERO;
        // packageMoney is read from the extInfo JSON only when the key's text appears past
        // position 0. Its value goes through toString into a BigDecimal, so 1.5 gives 1.5; without
        // the key, packageAmount is 0.
        if(StringUtils.isNotBlank(so.getExtInfo())&&so.getExtInfo().indexOf("packageMoney")>0) {
            JSONObject jsonObject = JSONObject.parseObject(so.getExtInfo());
            packageAmount =new BigDecimal(jsonObject.get("packageMoney").toString());
        }else {
            packageAmount=BigDecimal.ZERO;
        }
        dto.setPackageAmount(packageAmount);
        // The order-level share row is the one whose soItemId is null. When there is none, an
        // empty SoShareAmountPO is used, so every amount below defaults to 0.
        SoShareAmountPO soShareAmount = CollectionUtils.isEmpty(shareAmountList) ? null : shareAmountList.stream().filter(item -> Objects.isNull(item.getSoItemId())).findFirst().orElse(null);
        if (null == soShareAmount) {
            soShareAmount = new SoShareAmountPO();
        }
        BigDecimal mjkPlatformGoodsPromotion = Objects.isNull(soShareAmount.getPlatformPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmount.getPlatformPromotionDiscountAmount();
        BigDecimal mjkPlatformGoodsCoupon = Objects.isNull(soShareAmount.getPlatformAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmount.getPlatformAmountShareCoupon();
        BigDecimal sellerGoodsPromotion = Objects.isNull(soShareAmount.getSellerPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmount.getSellerPromotionDiscountAmount();
        BigDecimal sellerGoodsCoupon = Objects.isNull(soShareAmount.getSellerAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmount.getSellerAmountShareCoupon();
        BigDecimal thirdPlatformGoodsPromotion = Objects.isNull(soShareAmount.getThirdShareAmountPromotion()) ? BigDecimal.ZERO : soShareAmount.getThirdShareAmountPromotion();
        BigDecimal thirdPlatformGoodsCoupon = Objects.isNull(soShareAmount.getThirdShareAmountCoupon()) ? BigDecimal.ZERO : soShareAmount.getThirdShareAmountCoupon();

        // thirdFreightReducedAmount feeds both third-party freight fields.
        // platformFreightDiscountAmount is the platform's own freight reduction plus that
        // third-party amount; for example, 2.00 + 1.00 = 3.00.
        dto.setThirdFreightDiscountAmount(Objects.isNull(soShareAmount.getThirdFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getThirdFreightReducedAmount());
        dto.setMerchantFreightDiscountAmount(Objects.isNull(soShareAmount.getSellerFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getSellerFreightReducedAmount());
        dto.setThirdPlatformFreightDiscountAmount(Objects.isNull(soShareAmount.getThirdFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getThirdFreightReducedAmount());
        dto.setMjkPlatformFreightDiscountAmount(Objects.isNull(soShareAmount.getPlatformFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getPlatformFreightReducedAmount());
        dto.setPlatformFreightDiscountAmount(dto.getMjkPlatformFreightDiscountAmount().add(dto.getThirdPlatformFreightDiscountAmount()));


        // When the order has coupon-item rows, the coupon-item aggregate replaces the platform
        // coupon share, the seller coupon share and the third-party promotion that were taken from
        // the share row.
        Integer soCouponItemCount = soCouponItemMapper.count(new Q().eq("orderCode", so.getOrderCode()));
        if (soCouponItemCount > 0) {
            SoCouponItemPO soCouponItemPO = soCouponItemMapper.getSoDiscountAmount(so.getOrderCode());
            if (soCouponItemPO != null) {
                mjkPlatformGoodsCoupon = soCouponItemPO.getSumPlatformShareAmount();
                sellerGoodsCoupon = soCouponItemPO.getSumSellerShareAmount();
                thirdPlatformGoodsPromotion=soCouponItemPO.getThridShareAmount();
            }
        }

        BigDecimal mktCostPlatform = Objects.isNull(soShareAmount.getMktCostPlatform()) ? BigDecimal.ZERO : soShareAmount.getMktCostPlatform();
        BigDecimal mktCostSeller = Objects.isNull(soShareAmount.getMktCostSeller()) ? BigDecimal.ZERO : soShareAmount.getMktCostSeller();

        // Platform goods discount = platform promotion + platform coupon + platform marketing cost
        // + third-party promotion + third-party coupon. The merchant total is seller promotion +
        // seller coupon + seller marketing cost, and the merchant promotion field also includes
        // the seller marketing cost.
        BigDecimal platformGoodsDiscountAmount = mjkPlatformGoodsPromotion.add(mjkPlatformGoodsCoupon).add(mktCostPlatform).add(thirdPlatformGoodsPromotion)
                .add(thirdPlatformGoodsCoupon);
        dto.setPlatformGoodsDiscountAmount(platformGoodsDiscountAmount);
        dto.setThirdPlatformGoodsCouponAmount(thirdPlatformGoodsCoupon);
        dto.setThirdPlatformGoodsPromotionAmount(thirdPlatformGoodsPromotion);
        dto.setMjkPlatformGoodsCouponAmount(mjkPlatformGoodsCoupon);
        dto.setMjkPlatformGoodsPromotionAmount(mjkPlatformGoodsPromotion);
        dto.setMerchantGoodsDiscountAmount(sellerGoodsPromotion.add(sellerGoodsCoupon).add(mktCostSeller));
        dto.setMechantGoodsCouponAmount(sellerGoodsCoupon);
        dto.setMechantGoodsPromotionAmount(sellerGoodsPromotion.add(mktCostSeller));


        // Balance, buyer-service and trade-service amounts are fixed at 0, so the two service
        // terms in orderTotalAmount add nothing.
        dto.setBalancePayAmount(BigDecimal.ZERO);
        dto.setBuyerServiceAmount(BigDecimal.ZERO);
        dto.setTradeServiceAmount( BigDecimal.ZERO);
        dto.setInsuredClaimsAmount(Objects.isNull(soShareAmount.getPlatformGoodsReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getPlatformGoodsReducedAmount());
        dto.setPrivilegeAmount(Objects.isNull(soShareAmount.getThirdPrivilegeShareAmount()) ? BigDecimal.ZERO : soShareAmount.getThirdPrivilegeShareAmount());

        // Worked example: items 25.00, ship fee 6.00 and packageAmount 1.00 give orderTotalAmount
        // 32.00. Freight discounts of 3.00 and 0 plus goods discounts of 4.00 and 2.00 give
        // totalDiscountAmount 9.00. With claims of 0 and a privilege amount of 1.00, userPayAmount
        // = 32.00 − 9.00 − 0 − 1.00 = 22.00.
        BigDecimal orderTotalAmount = dto.getItemTotalAmount().add(dto.getShipFee()).add(dto.getPackageAmount()).add(dto.getBuyerServiceAmount()).add(dto.getTradeServiceAmount());

        BigDecimal totalDiscountAmount = dto.getPlatformFreightDiscountAmount().add(dto.getMerchantFreightDiscountAmount()).add(dto.getPlatformGoodsDiscountAmount()).add(dto.getMerchantGoodsDiscountAmount());
        BigDecimal userPayAmount = orderTotalAmount.subtract(totalDiscountAmount).subtract(dto.getInsuredClaimsAmount()).subtract(dto.getPrivilegeAmount());
        dto.setOrderTotalAmount(orderTotalAmount);
        dto.setTotalDiscountAmount(totalDiscountAmount);
        dto.setUserPayAmount(userPayAmount);

        dto.setPlaceOrderTime(DateUtils.date2Str(so.getOrderCreateTime()));
        dto.setPaymentTime(so.getOrderPaymentConfirmDate());
        dto.setBuyerRemark(so.getOrderRemarkUser());
        dto.setCancelTime(Objects.nonNull(so.getOrderCancelDate()) ? DateUtils.date2Str(so.getOrderCancelDate()) : null);
        dto.setCancelReason(so.getOrderCsCancelReason());

        if (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && fieldList.contains("pharmacistCheck"))) {
            SoOrdonnanceCheckPO soOrdonnanceCheckPO = soOrdonnanceCheckMapper.get(new EQ(SoOrdonnanceCheckPO.class).eq("orderCode",so.getOrderCode()));
            // A missing check row, or a null pharmacistCheck value, is reported as 1.
            dto.setPharmacistCheck(Objects.isNull(soOrdonnanceCheckPO) || Objects.isNull(soOrdonnanceCheckPO.getPharmacistCheck()) ? 1 : soOrdonnanceCheckPO.getPharmacistCheck());
        }

        // The caller's invoice is reused; it is queried here only when none was passed in and
        // isInvoice is wanted.
        if (Objects.isNull(soInvoicePO) && (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && fieldList.contains("isInvoice")))) {
            soInvoicePO = soInvoiceMapper.get(new EQ(SoInvoicePO.class).eq("orderCode",so.getOrderCode()).eq("isDeleted", 0));
        }
        if (!ObjectUtils.isEmpty(soInvoicePO) ) {
            dto.setIsInvoice(soInvoicePO.getIsInvoice());
        }

        if (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && fieldList.contains("deliveryType"))) {
            List<SoDeliveryPO> soDeliveryPOList = soDeliveryMapper.list(new EQ(SoDeliveryPO.class).eq("orderCode",so.getOrderCode()));
            // Only the first delivery row's deliveryType is used; when there are no rows,
            // deliveryType is null.
            dto.setDeliveryType(CollectionUtils.isNotEmpty(soDeliveryPOList) && soDeliveryPOList.size() > 0 && Objects.nonNull(soDeliveryPOList.get(0)) ? soDeliveryPOList.get(0).getDeliveryType() : null);
        }
        // String.valueOf turns a null updateTime into the text "null" rather than null.
        dto.setUpdateTime(String.valueOf(so.getUpdateTime()));
        dto.setReceiverCountry(so.getGoodReceiverCountry());
        dto.setOrderRemarkMerchant2user(so.getOrderRemarkMerchant2user());
        dto.setOrderCsCancelReason(so.getOrderCsCancelReason());
        dto.setOrderCompleteDate(so.getOrderCompleteDate());
        dto.setOrderFlag(so.getExtField1());
        dto.setDeliveryTime(DateUtils.date2Str(so.getOrderLogisticsTime()));
        dto.setSignTime(DateUtils.date2Str(so.getOrderReceiveDate()));
        dto.setCompleteTime(DateUtils.date2Str(so.getOrderCompleteDate()));
        dto.setOrderType(so.getOrderType());
        dto.setOrderTypeStr(Objects.isNull(so.getOrderType())?"":OrderDictUtils.getSoTypeName(String.valueOf(so.getOrderType())));


        // The channel name is looked up with the channel number as a string key. A null channel
        // gives an empty string, and a channel missing from the map gives null.
        dto.setOrderChannelStr(Objects.isNull(so.getOrderChannel())?"":InitializedSoConstant.ORDER_CHANNEL_MAP.get(so.getOrderChannel()+""));
        dto.setPaymentTimeStr(Objects.isNull(so.getOrderPaymentConfirmDate())?"":com.calvatro.common.DateUtil.getFormatTime(so.getOrderPaymentConfirmDate()));
        dto.setOrderSource(so.getOrderSource());

        dto.setSysSource(so.getSysSource());
        dto.setReceiverArea(so.getGoodReceiverArea());
        dto.setReceiverAreaCode(so.getGoodReceiverAreaCode());
        dto.setPlatformCommission(so.getPlatformCommission());

        if (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && (fieldList.contains("payMentNo") || fieldList.contains("paymentChannel")))) {

            // Only the first non-deleted payment-flow row supplies the payment number, channel and
            // outer payment number. The channel's display name comes from the
            // ORDER_PAYMENT_GATEWAY_DSC dictionary, and a null channel gives an empty string.
            List<SoOrderpayFllowPO> payFllowPOList = soOrderpayFllowMapper.list(new Q().eq("orderCode", so.getOrderCode()).eq("isDeleted", 0));
            SoOrderpayFllowPO po = CollectionUtils.isNotEmpty(payFllowPOList) ? payFllowPOList.get(0) : null;

            if (null != po) {
                dto.setPayMentNo(po.getPaymentNo());
                dto.setPaymentChannel(po.getPaymentChannel());
                dto.setPaymentChannelStr(Objects.isNull(po.getPaymentChannel())?"":OrderDictUtils.getCodeName("ORDER_PAYMENT_GATEWAY_DSC",po.getPaymentChannel()));
                dto.setOutPaymentNo(po.getOutPaymentNo());
            }
        }

        // refundAmount is the sum of all refund amounts for the order, with nulls skipped; for
        // example, refunds of 10.00 and 5.00 give 15.00. With no refunds the field stays unset.
        if (CollectionUtils.isEmpty(fieldList) || fieldList.contains("refundAmount")) {
            List<RefundmentVO> refundmentVOList = refundmentService.list(new Q().eq("orderCode", so.getOrderCode()));
            if (CollectionUtils.isNotEmpty(refundmentVOList)) {
                dto.setRefundAmount(refundmentVOList.stream().map(RefundmentVO::getAmount).filter(Objects::nonNull).reduce(
                        BigDecimal.ZERO, BigDecimal::add));
            }
        }
        // 待支付订单计算剩余支付时间
        if(Objects.equals(dto.getOrderStatus(),OrderStatus.TO_PAY.getCode())){
            handelCountDown(so,dto);
        }
        return dto;
    }

    /**
     * Asks the product service, through SoaSdk.invoke, for the merchant products of every item's
     * storeMpId and groups the answer by mpId. It returns null, not an empty map, when there are
     * no ids, when the call throws, or when the answer is empty, so callers check for null. After
     * a failure the detail is still built, just without merchantSkuId and manufacturer.
     */
    private Map<Long, List<MerchantProductListResponse>> getProductMap(List<SoItemPO> soItemPOS) {
        log.info("getProductMap(), 参数:" + JSON.toJSONString(soItemPOS));
        List<Long> storeMpIds = soItemPOS.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());

        if (CollectionUtil.isEmpty(storeMpIds)) {
            log.info("getProductMap() isEmpty storeMpIds");
            return null;
        }

        MerchantProductListRequest request = new MerchantProductListRequest();
        request.setMpIds(storeMpIds);
        // 不按第三方编码查询
        request.setThirdCodes(null);
        log.info("商品中心查询商家商品信息-merchantProductReadService.listMerchantProduct()," +
                "参数为:" + JSON.toJSONString(request));
        List<MerchantProductListResponse> response = null;
        try {
            response = SoaSdk.invoke(request);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("商品中心查询商家商品信息-异常-merchantProductReadService.listMerchantProduct()," +
                    "参数为:" + JSON.toJSONString(request)+",异常信息为:", e);
        }
        log.info("商品中心查询商家商品信息-merchantProductReadService.listMerchantProduct()," +
                "参数为:" + JSON.toJSONString(request)+",返回值为:" + JSON.toJSONString(response));

        if (CollectionUtils.isEmpty(response)) {
            log.info("商品中心查询商家商品信息-merchantProductReadService.listMerchantProduct isEmpty responses");
            return null;
        }

        return response.stream().collect(Collectors.groupingBy(MerchantProductListResponse::getMpId));
    }

    /**
     * Looks up the prescription by the dto's order number, which the caller sets first. The card
     * number is decrypted with EncryptUtil: a blank one becomes an empty string, and if decryption
     * throws, the stored value is returned as it is. The prescription URL is expanded by
     * orderManager.getFullUrl.
     */
    private GetOrderDetailResponse orderDetailSetRx(GetOrderDetailResponse dto) {
        SoOrderRxPO soOrderRx = soOrderRxMapper.get(new EQ(SoOrderRxPO.class).eq("orderCode", dto.getOrderNumber()));
        if (null != soOrderRx) {
            OrderRxDTO rx = new OrderRxDTO();
            String prescriptionUrl = soOrderRx.getPrescriptionUrl();
            prescriptionUrl = orderManager.getFullUrl(prescriptionUrl);
            rx.setPrescriptionUrl(prescriptionUrl);
            rx.setPatientName(soOrderRx.getPatientName());
            rx.setPatientSex(soOrderRx.getPatientSex());
            rx.setPatientAge(soOrderRx.getPatientAge());
            rx.setPatientMobile(soOrderRx.getPatientMobile());
            rx.setThirdPrescriptionId(soOrderRx.getThirdPrescriptionId());
            rx.setPrescriptionId(soOrderRx.getPrescriptionId());
            rx.setRxOrderCode(soOrderRx.getRxOrderCode());
            String cardNo;
            try {
                cardNo = StringUtils.isNotBlank(soOrderRx.getCardNo()) ? EncryptUtil.decrypt(Objects.toString(soOrderRx.getCardNo(), "")) : "";
            } catch (Exception e) {
                log.error("订单:" + soOrderRx.getOrderCode() + ",解码失败");
                cardNo = soOrderRx.getCardNo();
            }
            rx.setIdNumber(cardNo);
            dto.setOrderRx(rx);
        }
        return dto;
    }

    /**
     * Batch version of orderDetailSetRx that also sets orderCode on each DTO so it can key the
     * map. Duplicate order codes keep the later row, and an empty result returns null, which
     * setGetOrderDetailResponseList treats as no prescriptions.
     */
    private Map<String, OrderRxDTO> getOrderRxMap(List<String> orderCodeList) {
        List<SoOrderRxPO> soOrderRxList = soOrderRxMapper.list(new EQ(SoOrderRxPO.class).in("orderCode", orderCodeList));
        List<OrderRxDTO> orderRxDTOList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(soOrderRxList)) {
            for (SoOrderRxPO soOrderRx : soOrderRxList) {
                if (null != soOrderRx) {
                    OrderRxDTO rx = new OrderRxDTO();
                    String prescriptionUrl = soOrderRx.getPrescriptionUrl();
                    prescriptionUrl = orderManager.getFullUrl(prescriptionUrl);
                    rx.setPrescriptionUrl(prescriptionUrl);
                    rx.setPatientName(soOrderRx.getPatientName());
                    rx.setPatientSex(soOrderRx.getPatientSex());
                    rx.setPatientAge(soOrderRx.getPatientAge());
                    rx.setPatientMobile(soOrderRx.getPatientMobile());
                    rx.setThirdPrescriptionId(soOrderRx.getThirdPrescriptionId());
                    rx.setPrescriptionId(soOrderRx.getPrescriptionId());
                    rx.setRxOrderCode(soOrderRx.getRxOrderCode());
                    rx.setOrderCode(soOrderRx.getOrderCode());
                    String cardNo;
                    try {
                        cardNo = StringUtils.isNotBlank(soOrderRx.getCardNo()) ? EncryptUtil.decrypt(Objects.toString(soOrderRx.getCardNo(), "")) : "";
                    } catch (Exception e) {
                        log.error("订单:" + soOrderRx.getOrderCode() + ",解码失败");
                        cardNo = soOrderRx.getCardNo();
                    }
                    rx.setIdNumber(cardNo);
                    orderRxDTOList.add(rx);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(orderRxDTOList)) {
            Map<String, OrderRxDTO> orderRxDTOMap = orderRxDTOList.stream().collect(Collectors.toMap(OrderRxDTO::getOrderCode, Function.identity(), (v1, v2) -> v2));
            return orderRxDTOMap;
        }
        return null;
    }

    /**
     * Maps the invoice row onto OrderInvoiceDTO; a null row leaves orderInvoice unset. The create
     * and update times go through String.valueOf, so a null time becomes the text "null".
     */
    private GetOrderDetailResponse orderDetailSetInvoice(GetOrderDetailResponse dto, SoInvoicePO soOrderInvoice) {
        if (null != soOrderInvoice) {
            OrderInvoiceDTO invoice = new OrderInvoiceDTO();
            invoice.setInvoiceContent(soOrderInvoice.getInvoiceContent());
            invoice.setInvoiceTitle(soOrderInvoice.getInvoiceTitleContent());
            invoice.setInvoiceTitleType(soOrderInvoice.getInvoiceTitleType());
            invoice.setInvoiceAmount(soOrderInvoice.getTotalTaxAmount());
            invoice.setInvoiceType(soOrderInvoice.getInvoiceType());
            invoice.setUnitName(soOrderInvoice.getUnitName());
            invoice.setInvoiceAddress(soOrderInvoice.getRegisterAddress());
            invoice.setInvoiceMobile(soOrderInvoice.getRegisterPhone());
            invoice.setBankAddress(soOrderInvoice.getBankDeposit());
            invoice.setBankAccount(soOrderInvoice.getBankAccount());
            invoice.setPayerRegisterNo(soOrderInvoice.getTaxpayerIdentificationCode());

            invoice.setPdfUrl(soOrderInvoice.getPdfUrl());
            invoice.setInvoiceId(soOrderInvoice.getId());
            invoice.setCreateUsername(soOrderInvoice.getCreateUsername());
            invoice.setCreateTime(String.valueOf(soOrderInvoice.getCreateTime()));
            invoice.setUpdateUser(soOrderInvoice.getUpdateUsername());
            invoice.setUpdateTime(String.valueOf(soOrderInvoice.getUpdateTime()));
            dto.setOrderInvoice(invoice);
        }
        return dto;
    }

    /**
     * Sets orderItemList only when there are items; otherwise the field keeps whatever value it
     * already had.
     */
    private GetOrderDetailResponse orderDetailSetItem(GetOrderDetailResponse dto, List<SoShareAmountPO> soShareAmountPOList, List<SoItemPO> soItemPOList, Map<Long, List<MerchantProductListResponse>> productMap) {
        if (CollectionUtils.isNotEmpty(soItemPOList)) {
            // 集合数量大于0
            List<OrderItemDTO> orderItemList = getOrderItemDTOS(soShareAmountPOList, soItemPOList, productMap);
            dto.setOrderItemList(orderItemList);
        }
        return dto;
    }

    /**
     * Builds one OrderItemDTO per item, in input order, combining the item fields, the first
     * matching product from productMap and the item's share row.
     */
    private List<OrderItemDTO> getOrderItemDTOS(List<SoShareAmountPO> soShareAmountPOList, List<SoItemPO> soItemPOList, Map<Long, List<MerchantProductListResponse>> productMap) {
        List<OrderItemDTO> orderItemList = new ArrayList<>();
        soItemPOList.forEach(i -> {
            OrderItemDTO item = new OrderItemDTO();
            item.setItemId(i.getId());// 订单商详主键
            item.setStoreSkuId(i.getStoreMpId() + "");//商家ssuid
            // Without a product map, because the lookup failed or found nothing, merchantSkuId and
            // manufacturer stay unset. Only the first product per storeMpId is used.
            if (null != productMap && productMap.size() > 0 ) {
                List<MerchantProductListResponse> productList = productMap.get(i.getStoreMpId());
                if (CollectionUtil.isNotEmpty(productList)) {
                    MerchantProductListResponse merchantProductListResponse = productList.get(0);
                    item.setMerchantSkuId(merchantProductListResponse.getMpCode());
                    item.setManufacturer(merchantProductListResponse.getMedicalManufacturer());
                }
            }
            item.setMpId(i.getMpId());// 通用mpid
            item.setErpGoodsCode(i.getExtField2());//ERP商品编号取值拓展字段2

            item.setMedicalGeneralName(i.getMedicalGeneralName());//通用名
            item.setItemName(i.getProductCname());//商品名称
            // The medical specification and unit take priority; the general standard and the sale
            // unit are used only when those are blank.
            item.setItemSpec(StringUtils.isNotBlank(i.getMedicalStandard()) ? i.getMedicalStandard() : i.getStandard());          // 商品规格
            item.setItemBarCode(i.getBarCode());
            item.setItemUnit(StringUtils.isNotBlank(i.getUnit()) ? i.getUnit() : i.getSaleUnit());                    // 商品单位
            item.setPrescriptionCategory(Objects.toString(i.getPrescriptionCategory(), null));
            item.setMedicineType(Objects.toString(i.getMedicineType(), null));
            item.setSkuCode(i.getCode());//Sku编码
            // Delivered = ordered − undelivered, with nulls as 0; for example, 5 ordered with 2
            // undelivered gives 3 delivered and 2 undelivered.
            Integer unDeliveryItemQuantity = Objects.isNull(i.getUnDeliveryNum()) ? 0 : i.getUnDeliveryNum().intValue();
            Integer itemQuantity = Objects.isNull(i.getProductItemNum()) ? 0 : i.getProductItemNum().intValue();
            item.setDeliveryItemQuantity(itemQuantity - unDeliveryItemQuantity); // 发货数量
            item.setUnDeliveryItemQuantity(unDeliveryItemQuantity);// 未发数量
            item.setItemImageUrl(i.getProductPicPath());                         // 商品图片地址
            item.setItemQuantity(i.getProductItemNum().intValue());                             // 购买数量
            item.setPharmacyOuterSku(i.getThirdMerchantProductCode());            //商家外部sku编码
            item.setTotalPrice(i.getProductItemAmount());                            // 商品金额（小计）非拆零
            item.setUnitPrice(i.getProductPriceSale());                              // 购买价格（单价）非拆零
            // The original price is rounded half-up to two places, so 12.345 becomes 12.35; a null
            // price gives 0.
            item.setSalePrice(Objects.isNull(i.getProductPriceOriginal()) ? new BigDecimal(0) : i.getProductPriceOriginal().setScale(2, RoundingMode.HALF_UP));//销售单价
            // The item's share row is the first one whose soItemId equals the item id. When there
            // is none, an empty row is used, so every amount below stays 0.
            SoShareAmountPO soShareAmountPO = CollectionUtils.isEmpty(soShareAmountPOList) ? null : soShareAmountPOList.stream().filter(s -> Objects.equals(s.getSoItemId(), i.getId())).findFirst().orElse(null);
            if (null == soShareAmountPO) {
                soShareAmountPO = new SoShareAmountPO();
            }

            //商家优惠总金额
            BigDecimal itemMerchantDiscountTotalAmount = BigDecimal.ZERO;
            //平台优惠总金额
            BigDecimal itemPlatformDiscountTotalAmount = BigDecimal.ZERO;

            BigDecimal itemSellerDiscountCoupon = BigDecimal.ZERO;//商家优惠券
            BigDecimal itemSellerDiscountPromotion = BigDecimal.ZERO;//商家优惠
            BigDecimal itemMjkPlatformDiscountCoupon = BigDecimal.ZERO;//平台商品券
            BigDecimal itemMjkPlatformDiscountPromotion = BigDecimal.ZERO;//平台优惠
            BigDecimal itemThirdPlatformDiscountCoupon = BigDecimal.ZERO;//【第三方】平台商品券
            BigDecimal itemThirdPlatformDiscountPromotion = BigDecimal.ZERO;//【第三方】平台优惠
            BigDecimal privilegeAmount = BigDecimal.ZERO;//特权免费金额
            BigDecimal insuredClaimsAmount = BigDecimal.ZERO;//理赔金额

            // 营销成本
            BigDecimal mktCostSeller = BigDecimal.ZERO;
            BigDecimal mktCostPlatform = BigDecimal.ZERO;
            if (Objects.nonNull(soShareAmountPO)) {
                itemSellerDiscountCoupon = Objects.isNull(soShareAmountPO.getSellerAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmountPO.getSellerAmountShareCoupon();
                itemSellerDiscountPromotion = Objects.isNull(soShareAmountPO.getSellerPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmountPO.getSellerPromotionDiscountAmount();
                itemMjkPlatformDiscountCoupon = Objects.isNull(soShareAmountPO.getPlatformAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmountPO.getPlatformAmountShareCoupon();
                itemMjkPlatformDiscountPromotion = Objects.isNull(soShareAmountPO.getPlatformPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmountPO.getPlatformPromotionDiscountAmount();
                itemThirdPlatformDiscountCoupon = Objects.isNull(soShareAmountPO.getThirdShareAmountCoupon()) ? BigDecimal.ZERO : soShareAmountPO.getThirdShareAmountCoupon();
                itemThirdPlatformDiscountPromotion = Objects.isNull(soShareAmountPO.getThirdShareAmountPromotion()) ? BigDecimal.ZERO : soShareAmountPO.getThirdShareAmountPromotion();

                // 订单用过优惠券时，券分摊金额按商品重新汇总
                Integer soCouponItemCount = soCouponItemMapper.count(new Q().eq("orderCode", i.getOrderCode()));
                // The count is taken per item. When the order has any coupon-item rows, the coupon
                // shares of every item are replaced by the per-item sums from
                // selectShareItemAmount, read under the keys sumPlatformShareAmount,
                // sumSellerShareAmount and thridShareAmount.
                if (soCouponItemCount > 0) {
                    Map<String, BigDecimal> couonShareData = soShareAmountService.selectShareItemAmount(i.getOrderCode(), i.getId());

                    itemMjkPlatformDiscountCoupon = couonShareData.get("sumPlatformShareAmount");
                    itemSellerDiscountCoupon = couonShareData.get("sumSellerShareAmount");
                    itemThirdPlatformDiscountCoupon = couonShareData.get("thridShareAmount");
                }

                mktCostPlatform = Objects.isNull(soShareAmountPO.getMktCostPlatform()) ? BigDecimal.ZERO : soShareAmountPO.getMktCostPlatform();
                mktCostSeller = Objects.isNull(soShareAmountPO.getMktCostSeller()) ? BigDecimal.ZERO : soShareAmountPO.getMktCostSeller();
                // Example: a seller coupon of 1.00, seller promotion of 0.50 and seller marketing
                // cost of 0.20 give a merchant total of 1.70. A platform coupon of 2.00 and
                // promotion of 1.00, with no marketing cost or third-party shares, give a platform
                // total of 3.00, so itemDiscountTotalAmount is 4.70.
                itemMerchantDiscountTotalAmount = itemSellerDiscountCoupon.add(itemSellerDiscountPromotion)
                        .add(mktCostSeller);
                itemPlatformDiscountTotalAmount = itemMjkPlatformDiscountCoupon.add(itemMjkPlatformDiscountPromotion)
                        .add(mktCostPlatform).add(itemThirdPlatformDiscountCoupon).add(itemThirdPlatformDiscountPromotion);
                // 特权免费金额，理赔金额
                privilegeAmount = Objects.isNull(soShareAmountPO.getThirdPrivilegeShareAmount()) ? BigDecimal.ZERO : soShareAmountPO.getThirdPrivilegeShareAmount();
                insuredClaimsAmount = Objects.isNull(soShareAmountPO.getPlatformGoodsReducedAmount()) ? BigDecimal.ZERO : soShareAmountPO.getPlatformGoodsReducedAmount();
            }
            item.setItemMerchantDiscountTotalAmount(itemMerchantDiscountTotalAmount);//商家优惠总额[商家优惠券+商家优惠+商家营销成本]
            item.setItemPlatformDiscountAmount(itemPlatformDiscountTotalAmount);//平台优惠总额[平台商品券+平台优惠+平台营销成本+第三方商品券+第三方优惠]
            item.setPrivilegeAmount(privilegeAmount);    //特权免费金额
            item.setInsuredClaimsAmount(insuredClaimsAmount);
            item.setItemDiscountTotalAmount(itemMerchantDiscountTotalAmount.add(itemPlatformDiscountTotalAmount)); //商品优惠总额（商家优惠总额+平台优惠总额）

            item.setItemMerchantDiscountCouponAmount(itemSellerDiscountCoupon);// 商家优惠券
            // The promotion fields include the marketing cost while the coupon fields do not, so
            // with the numbers above the merchant promotion shows 0.70.
            item.setItemMerchantDiscountPromotionAmount(itemSellerDiscountPromotion.add(mktCostSeller));                                     // 商家优惠
            item.setItemMjkPlatformGoodsCouponAmount(itemMjkPlatformDiscountCoupon);//平台商品券
            item.setItemMjkPlatformGoodsPromotionAmount(itemMjkPlatformDiscountPromotion.add(mktCostPlatform));     // 平台商品优惠

            item.setItemThirdPlatformGoodsCouponAmount(itemThirdPlatformDiscountCoupon);//【第三方】平台商品券
            item.setItemThirdPlatformGoodsPromotionAmount(itemThirdPlatformDiscountPromotion);     // 【第三方】平台商品优惠
            item.setThirdMerchantProductCode(i.getThirdMerchantProductCode());//商家外部商品编码
            item.setCreateName(i.getCreateUsername());//创建人
            item.setUpdateTime(i.getUpdateTime());//更新时间
            item.setUpdateUser(i.getUpdateUsername());//修改人
            item.setFrontCategoryId(i.getFrontCategoryId());// 商品前台分类编码
            item.setFrontCategoryName(i.getFrontCategoryName());// 商品前台分类名称
            item.setOrgId(i.getOrgId());// 机构id
            item.setOrgName(i.getOrgName());//机构名称
            item.setOrgHeadId(i.getOrgHeadId());//机构主数据id
            item.setRelationMpId(i.getRelationMpId());//商品主数据id
            item.setSettlementPrice(i.getSettlementPrice());//结算价
            item.setSetmealNum(i.getSetmealNum());//组合套数
            orderItemList.add(item);
        });
        return orderItemList;
    }

    /**
     * Inserts or updates one epidemic drug-use record: an existing id means an update, while no id
     * means a new SEQUtil id and an insert. When the request names an existing order, both order
     * codes are taken from the stored order and the order's epidemic registration status is set to
     * 3. Any exception is returned as an error output carrying e.toString().
     */
    @Override
    @SoaMethodRegister(desc = "新增和更新疫情信息")
    public OutputDTO<EpidemicDrugUseInfoResponse> queryEpidemicDrugUseInfo(InputDTO<EpidemicDrugUseInfoRequest> inputDTO) {
        EpidemicDrugUseInfoRequest request = inputDTO.getData();
        EpidemicDrugUseInfoResponse response = new EpidemicDrugUseInfoResponse();
        log.info("疫情药详情" + JSON.toJSON(request).toString());
        try{
            SoPO soPo=null;
            if(StringUtils.isNotBlank(request.getOrderCode()) ||  StringUtils.isNotBlank(request.getOutOrderCode())) {
                QueryParam qp = new QueryParam();
                // orderCode wins when both codes are given; outOrderCode is used only when
                // orderCode is empty.
                if (StringUtils.isNotEmpty(request.getOrderCode())) {
                    qp.eq("orderCode", request.getOrderCode());
                } else {
                    qp.eq("outOrderCode", request.getOutOrderCode());
                }
                soPo = soMapper.get(qp);
                if(null!=soPo){
                    request.setOrderCode(soPo.getOrderCode());
                    request.setOutOrderCode(soPo.getOutOrderCode());
                }
            }
            // Both mobiles are written encrypted, and getEpidemicDrugUseInfo decrypts them when
            // reading.
            if(!StringUtil.isBlank(request.getMobile())) {
                String mobile=EncryptUtil.encrypt(request.getMobile());
                request.setMobile(mobile);
            }
            if(!StringUtil.isBlank(request.getEmergencyContactMobile())) {
                String mobile=EncryptUtil.encrypt(request.getEmergencyContactMobile());
                request.setEmergencyContactMobile(mobile);
            }
            Long id ;
            if(request.getId() != null){
                request.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.updateEpidemicDrugUseInfo(request);
                id = request.getId();
            }else{
                id = SEQUtil.getUUID();
                request.setId(id);
                request.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.insertEpidemicDrugUseInfo(request);
            }
            response.setId(id);
            
            //更新订单的疫情登记状态
            if(soPo!=null)
            {
            	// Only the updateField call writes the status to the table; the setter changes
            	// just the in-memory copy.
            	soPo.setEpidemicRegisterStatus(3);
            	soMapper.updateField(new UF().update("epidemicRegisterStatus", 3).eq("orderCode", soPo.getOrderCode()));
            }
        }catch (Exception e){
            return SoaUtil.resultError(e.toString());
        }
        return SoaUtil.resultSucess(response);
    }

    /**
     * A null id returns an empty response; otherwise the stored record is read and its mobiles are
     * decrypted. The mobile is decrypted whenever it is non-null, the emergency contact only when
     * it is not blank.
     */
    @Override
    @SoaMethodRegister(desc = "查询单条疫情信息")
    public OutputDTO<EpidemicDrugUseQueryResponse> getEpidemicDrugUseInfo(InputDTO<EpidemicDrugUseQueryRequest> inputDTO) {
        Long id = inputDTO.getData().getId();
        EpidemicDrugUseQueryResponse response = new EpidemicDrugUseQueryResponse();
        if(id != null){
            response = soMapper.getEpidemicDrugUseInfo(id);
        }
        if(response.getMobile() != null)
        {
        	String mobile=EncryptUtil.decrypt(response.getMobile());
        	response.setMobile(mobile);
        }
        if(!StringUtil.isBlank(response.getEmergencyContactMobile()))
        {
        	String mobile=EncryptUtil.decrypt(response.getEmergencyContactMobile());
        	response.setEmergencyContactMobile(mobile);
        }
        return SoaUtil.resultSucess(response);
    }

	/**
	 * Counts all matching rows in the time range once and stamps that total on every row of the
	 * page. The offset is pageNo × pageSize, so pageNo starts at 0: pageNo 2 with pageSize 20
	 * skips 40 rows. Drug-user phones are decrypted when not blank.
	 */
	@Override
	@SoaMethodRegister(desc = "查询未推送的订单")
	public OutputDTO<List<GetNoPushOrderResponse>> getNoPushOrder(InputDTO<GetNoPushOrderRequest> inputDTO) {
        GetNoPushOrderRequest request = inputDTO.getData();
        request.getBeginTime();
        request.getEndTime();
        //查询分页
        Integer total = soMapper.getcount(request.getBeginTime(), request.getEndTime());
        List<GetNoPushOrderResponse> list = soMapper.getEpidemicRegistrationInfo(request.getBeginTime(), request.getEndTime(),request.getPageSize(), request.getPageNo() * request.getPageSize());
        if(list != null && list.size() != 0){
            for (GetNoPushOrderResponse getNoPushOrderResponse : list) {
            	getNoPushOrderResponse.setTotal(total);
            	if(!StringUtil.isBlank(getNoPushOrderResponse.getDrugUserPhone())) {
            		String decrypt = EncryptUtil.decrypt(getNoPushOrderResponse.getDrugUserPhone());
            		getNoPushOrderResponse.setDrugUserPhone(decrypt);
            	}
			}
        }
      return SoaUtil.resultSucess(list);
	}

	/**
	 * Marks the given order codes in one mapper call and returns the count the mapper reports.
	 */
	@Override
	@SoaMethodRegister(desc = "批量更新疫情信息")
	public OutputDTO updateEpidemicIsPush(InputDTO<UpdateEpidemicRequest> inputDTO) {
		UpdateEpidemicRequest request = inputDTO.getData();
        List<String> orderCodes = request.getOrderCodes();
        Long total = soMapper.updateEpidemicIsPush(orderCodes);
		return SoaUtil.resultSucess(total);
	}

    /**
     * All five identifiers, including teamDiseaseCenterId, must be non-null. The mapper's list of
     * codes is returned unchanged.
     */
    @Override
    public OutputDTO<List<String>> getUnPayOrderByPatientIdAndOrderSource(InputDTO<UnPayOrderByPatientIdAndOrderSourceQueryRequest> inputDTO) {
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("根据就诊人id和订单来源查询未支付订单, 参数不能为空");
        }
        UnPayOrderByPatientIdAndOrderSourceQueryRequest dto = inputDTO.getData();
        if (Objects.isNull(dto.getUserId()) || Objects.isNull(dto.getSysSource()) || Objects.isNull(dto.getOrderSource()) || Objects.isNull(dto.getPatientId()) || Objects.isNull(dto.getTeamDiseaseCenterId())) {
            return SOAs.error("根据就诊人id和订单来源查询未支付订单，参数用户id、渠道标识、订单来源、就诊人id不能为空");
        }
        return SoaUtil.resultSucess(soMapper.getUnPayOrderByPatientIdAndOrderSource(dto.getSysSource(), dto.getOrderSource(), dto.getUserId(),dto.getPatientId(),dto.getTeamDiseaseCenterId()));
    }

    /**
     *	获取订单状态
     */
    @Override
    public OutputDTO<Integer> getOrderStatus(InputDTO<GetOrderStatusRequest> inputDTO) {
        // Returns the raw stored orderStatus, unlike orderStatusGet, which maps it. An unknown
        // order yields success with null data, and orderCode wins over outOrderCode.
        if(null==inputDTO||null==inputDTO.getData()){
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        GetOrderStatusRequest dto=inputDTO.getData();
        if(StringUtils.isEmpty(dto.getOrderCode())&&StringUtils.isEmpty(dto.getOutOrderCode())){
            return SOAs.error("订单号和外部订单号不能同时为空");
        }
        EQ qp = new EQ(SoPO.class);
        if (StringUtils.isNotEmpty(dto.getOrderCode())) {
            qp.eq("orderCode", dto.getOrderCode());
        } else {
            qp.eq("outOrderCode", dto.getOutOrderCode());
        }
        Integer orderStatus=null;
        SoPO soPO=soMapper.get(qp);
        if(null!=soPO){
            orderStatus=soPO.getOrderStatus();
        }
        return SOAs.sucess(orderStatus);
    }

    /**
     * 按用户id和订单状态统计订单数
     */
    @Override
    public OutputDTO<CountByOrderStatusResponse> countByOrderStatus(InputDTO<CountByOrderStatusRequest> inputDTO) {
        // Counts a user's orders per status in the current table and, when isContainHisOrder is 1,
        // in the history table too. The pending-payment count comes from a separate query with
        // unPayStatus set, and the overall count is the other statuses plus that figure.
        if(null == inputDTO || null == inputDTO.getData()){
            return SoaUtil.resultError("参数不能为空","ORN-1000-00-000");
        }
        CountByOrderStatusRequest dto = inputDTO.getData();
        if(null == dto.getUserId()){
            return SOAs.error("用户id不能为空");
        }

        if(null == dto.getOrderStatus() && CollectionUtils.isEmpty(dto.getOrderStatusList())){
            return SOAs.error("订单状态与订单状态集合参数不能同时为空");
        }

        if(StringUtils.isBlank(dto.getChannelCode()) && CollectionUtils.isEmpty(dto.getChannelCodeList())){
            return SOAs.error("渠道编码与渠道编码集合不能同时为空");
        }

        // A single order status takes precedence over the list. For channel, order type and order
        // source, the single value and the list are both passed to the mapper when both are given.
        Map<String, Object> params = Maps.newHashMap();
        params.put("userId", dto.getUserId());
        if(null != dto.getOrderStatus()){
            params.put("orderStatus", dto.getOrderStatus());
        }else {
            params.put("orderStatusList", dto.getOrderStatusList());
        }
        if(StringUtils.isNotBlank(dto.getChannelCode())){
            params.put("sysSource", dto.getChannelCode());
        }
        if(CollectionUtils.isNotEmpty(dto.getChannelCodeList())){
            params.put("sysSourceList", dto.getChannelCodeList());
        }
        if(null != dto.getOrderType()){
            params.put("orderType", dto.getOrderType());
        }
        if(CollectionUtils.isNotEmpty(dto.getOrderTypeList())){
            params.put("orderTypeList", dto.getOrderTypeList());
        }
        if(null != dto.getOrderSource()){
            params.put("orderSource", dto.getOrderSource());
        }
        if(CollectionUtils.isNotEmpty(dto.getOrderSourceList())){
            params.put("orderSourceList", dto.getOrderSourceList());
        }

        CountByOrderStatusResponse vo = new CountByOrderStatusResponse();
        Integer sumCount = 0;
        Integer paid = 0;
        Integer unconfirmed = 0;
        Integer confirmed = 0;
        Integer unaudited = 0;
        Integer undeliveryed = 0;
        Integer deliveryed = 0;
        Integer signed = 0;
        Integer completed = 0;
        Integer closed = 0;
        Integer unpaid = null;
        try {
            List<CountByOrderStatusResDTO> results = soMapper.countByOrderStatus(params);
            // History rows are appended to the current rows, and the map below merges rows that
            // share a status.
            if(null != dto.getIsContainHisOrder() && dto.getIsContainHisOrder() == 1){
                List<CountByOrderStatusResDTO> hisResults = hisSoMapper.countByOrderStatus(params);
                results.addAll(hisResults);
            }

            List<CountByOrderStatusResDTO> unPayResults = null;
            // && binds tighter than ||, so this runs when the single status is TO_PAY or the
            // status list contains it. It adds unPayStatus to the shared params map and overwrites
            // orderStatus there, so it has to come after the main count.
            if(null != dto.getOrderStatus() && Objects.equals(dto.getOrderStatus(), OrderStatus.TO_PAY.code) || CollectionUtils.isNotEmpty(dto.getOrderStatusList()) && dto.getOrderStatusList().contains(OrderStatus.TO_PAY.code)){
                params.put("unPayStatus", "1");
                params.put("orderStatus", OrderStatus.TO_PAY.code);
                unPayResults = soMapper.countByOrderStatus(params);
                if(null != dto.getIsContainHisOrder() && dto.getIsContainHisOrder() == 1){
                    List<CountByOrderStatusResDTO> hisUnPayResults = hisSoMapper.countByOrderStatus(params);
                    if(null != hisUnPayResults){
                        if(null != unPayResults){
                            unPayResults.addAll(hisUnPayResults);
                        }else {
                            unPayResults = hisUnPayResults;
                        }
                    }
                }
            }
            unpaid = 0;
            if(CollectionUtils.isNotEmpty(unPayResults)){
                unpaid = unPayResults.stream().mapToInt(CountByOrderStatusResDTO::getCount).sum();
            }

            if(CollectionUtils.isNotEmpty(results)){
                // Pending-payment rows from the main query are left out of sumCount, and unpaid is
                // added back afterwards. For example, main rows PAIED 3, CLOSED 1 and TO_PAY 2,
                // with an unpaid query result of 1, give sumCount 4 + 1 = 5.
                sumCount = results.stream().filter(e -> !e.getOrderStatus().equals(OrderStatus.TO_PAY.code)).mapToInt(CountByOrderStatusResDTO::getCount).sum();

                // current and history rows may share a status, so their counts are added up
                Map<Integer, Integer> result = results.stream().collect(Collectors.toMap(CountByOrderStatusResDTO::getOrderStatus, CountByOrderStatusResDTO::getCount, Integer::sum));
                paid = result.containsKey(OrderStatus.PAIED.code) ? result.get(OrderStatus.PAIED.code) : 0 ;
                unconfirmed = result.containsKey(OrderStatus.TO_CONFIRM.code) ? result.get(OrderStatus.TO_CONFIRM.code) : 0 ;
                confirmed = result.containsKey(OrderStatus.CONFIRMED.code) ? result.get(OrderStatus.CONFIRMED.code) : 0 ;
                unaudited = result.containsKey(OrderStatus.TO_AUDIT.code) ? result.get(OrderStatus.TO_AUDIT.code) : 0 ;
                undeliveryed = result.containsKey(OrderStatus.TO_DELIVERY.code) ? result.get(OrderStatus.TO_DELIVERY.code) : 0 ;
                deliveryed = result.containsKey(OrderStatus.DELIVERED.code) ? result.get(OrderStatus.DELIVERED.code) : 0 ;
                signed = result.containsKey(OrderStatus.SIGNED.code) ? result.get(OrderStatus.SIGNED.code) : 0 ;
                completed = result.containsKey(OrderStatus.COMPLETED.code) ? result.get(OrderStatus.COMPLETED.code) : 0 ;
                closed = result.containsKey(OrderStatus.CLOSED.code) ? result.get(OrderStatus.CLOSED.code) : 0 ;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("soa接口根据订单状态统计订单数量接口countByOrderStatus()异常, Exception:", e);
        }
        sumCount += unpaid;
        vo.setCount(sumCount);
        vo.setUnpaid(unpaid);
        vo.setPaid(paid);
        vo.setUnconfirmed(unconfirmed);
        vo.setConfirmed(confirmed);
        vo.setUnaudited(unaudited);
        vo.setUndeliveryed(undeliveryed);
        vo.setDeliveryed(deliveryed);
        vo.setSigned(signed);
        vo.setCompleted(completed);
        vo.setClosed(closed);

        return SoaUtil.resultSucess(vo);
    }

    /**
     * Maps package status codes 3000, 3010, 3020, 3030, 3040, 3050 and 9000 to fixed description
     * texts. A null or any other code gives null, which orderDetailSetPackage passes on as
     * waybillStatusDesc.
     */
    public String getPackageStatusDesc(Integer packageStatus) {
        String packageStatusDesc = null;
        if (Objects.nonNull(packageStatus)) {
            switch (packageStatus) {
                case 3000:
                    packageStatusDesc = "初始状态 （待调度）";
                    break;
                case 3010:
                    packageStatusDesc = "在途 （已接单）";
                    break;
                case 3020:
                    packageStatusDesc = "揽件 （已取货）";
                    break;
                case 3030:
                    packageStatusDesc = "派件";
                    break;
                case 3040:
                    packageStatusDesc = "签收（已送达）";
                    break;
                case 3050:
                    packageStatusDesc = "退回";
                    break;
                case 9000:
                    packageStatusDesc = "疑难，货物寄送过程出了问题";
                    break;
            }
        }
        return packageStatusDesc;
    }

    private GetOrderDetailResponse orderDetailSetPackage(GetOrderDetailResponse dto) {
        List<SoPackageVO> packageVOList = soPackageMapper.packageListByOrderCode(dto.getOrderNumber());

        List<GetOrderDetailResponse.PackageBean> packageBeanList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(packageVOList)) {
            packageVOList.stream().forEach(soPackageVO -> {
                GetOrderDetailResponse.PackageBean packageBean = new GetOrderDetailResponse.PackageBean();
                packageBean.setCreateUser(soPackageVO.getCreateUsername());
                packageBean.setCreateTime(String.valueOf(soPackageVO.getCreateTime()));
                packageBean.setOrderLogisticsTime(String.valueOf(soPackageVO.getOrderLogisticsTime()));
                packageBean.setPackageCode(soPackageVO.getPackageCode());
                packageBean.setWarehouseName(soPackageVO.getWarehouseName());
                packageBean.setDeliveryTime(String.valueOf(soPackageVO.getDeliveryTime()));
                packageBean.setExpressCompanyCode(soPackageVO.getDeliveryCompanyId());
                packageBean.setExpressCompanyName(soPackageVO.getDeliverName());
                packageBean.setWaybillNumber(soPackageVO.getDeliveryExpressNbr());
                packageBean.setWaybillStatus(soPackageVO.getPackageStatusStr());
                packageBean.setWaybillStatusDesc(soPackageVO.getPackageStatusStr());
                packageBean.setUpdateTime(soPackageVO.getUpdateTime());
                packageBean.setOrderFlag("oudianyun");
                packageBean.setOutOrderCode(soPackageVO.getOutOrderCode());
                packageBean.setPackageCode(soPackageVO.getPackageCode());
                packageBeanList.add(packageBean);
            });

            dto.setPackageList(packageBeanList);
        }

        return dto;

    }

    private GetOrderDetailResponse orderDetailSetOrderPoint(GetOrderDetailResponse dto) {
        List<SoShareAmountPO> soShareAmountPOList = soShareAmountService.getSoShareAmount(dto.getOrderNumber());
        if (CollectionUtils.isNotEmpty(soShareAmountPOList)) {
            SoShareAmountPO soShareAmountPO = soShareAmountPOList.get(0);
            dto.setUsePoint("1");
            dto.setPmUsedMoney(soShareAmountPO.getPmUsedMoney());
        }

        return dto;
    }

    /**
     * Sets the channel sync flag on packages named by requests whose updateSyncFlag is 1, then
     * reads them back to report per request. Every request in the input gets a response, including
     * those not flagged 1, and its outcome depends only on whether its order shows up in the
     * read-back.
     */
    @SoaMethodRegister(desc = "更新包裹推送三方标识")
    public OutputDTO<List<UpdatePackageSyncFlagResponse>> updatePackageSyncFlag(InputDTO<List<UpdatePackageSyncFlagRequest>> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().size() == 0) {
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        List<String> platformOrderNumberList = new ArrayList<>();
        List<String> orderCodeList = new ArrayList<>();
        List<String> packageIdList = new ArrayList<>();
        for (UpdatePackageSyncFlagRequest updatePackageSyncFlagRequest : inputDTO.getData()) {
            if (updatePackageSyncFlagRequest.getUpdateSyncFlag() == 1) {
                platformOrderNumberList.add(updatePackageSyncFlagRequest.getPlatformOrderNumber());
                orderCodeList.add(updatePackageSyncFlagRequest.getOrderNumber());
                packageIdList.add(updatePackageSyncFlagRequest.getPackageId());
            }
        }
        // Null identifiers are removed from each list before the mapper calls. If neither
        // order-number list has an entry, nothing is updated and an error is returned, whatever
        // packageIdList holds.
        platformOrderNumberList.removeAll(Collections.singleton(null));
        orderCodeList.removeAll(Collections.singleton(null));
        packageIdList.removeAll(Collections.singleton(null));
        if (platformOrderNumberList.size() == 0 && orderCodeList.size() == 0) {
            return SoaUtil.resultError("没有符合修改条件的数据");
        }
        soPackageMapper.updatePackageChannelSyncFlag(orderCodeList, platformOrderNumberList, packageIdList);
        List<SoPackageVO> soPackagelist = soPackageMapper.selectPackageChannelSyncFlag(orderCodeList, platformOrderNumberList, packageIdList);
        // Duplicate codes keep the first package, since the maps are only used to check whether an
        // order is present.
        Map<String, SoPackageVO> orderCodeMap = soPackagelist.stream().filter(s -> s.getOrderCode() != null).collect(Collectors.toMap(SoPackageVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
        Map<String, SoPackageVO> outOrderCodeMap = soPackagelist.stream().filter(s -> s.getOutOrderCode() != null).collect(Collectors.toMap(SoPackageVO::getOutOrderCode, Function.identity(), (k1, k2) -> k1));
        List<UpdatePackageSyncFlagResponse> list = new ArrayList<>(inputDTO.getData().size());
        for (UpdatePackageSyncFlagRequest updatePackageSyncFlagRequest : inputDTO.getData()) {
            // orderNumber decides the lookup when it is given, and the platform number is checked
            // only without it. So an orderNumber missing from the read-back gets 400 even if its
            // platform number is present.
            if (updatePackageSyncFlagRequest.getOrderNumber() != null) {
                if (orderCodeMap.get(updatePackageSyncFlagRequest.getOrderNumber()) != null) {
                    list.add(copyResponse(updatePackageSyncFlagRequest, true));
                } else {
                    list.add(copyResponse(updatePackageSyncFlagRequest, false));
                }
            } else {
                if (outOrderCodeMap.get(updatePackageSyncFlagRequest.getPlatformOrderNumber()) != null) {
                    list.add(copyResponse(updatePackageSyncFlagRequest, true));
                } else {
                    list.add(copyResponse(updatePackageSyncFlagRequest, false));
                }
            }
        }
        return SoaUtil.resultSucess(list);
    }

    /**
     * Null order numbers become empty strings; the flag selects code 200 with 成功 or code 400 with
     * 失败.
     */
    private UpdatePackageSyncFlagResponse copyResponse(UpdatePackageSyncFlagRequest updatePackageSyncFlagRequest, Boolean bool) {
        UpdatePackageSyncFlagResponse updatePackageSyncFlagResponse = new UpdatePackageSyncFlagResponse();
        updatePackageSyncFlagResponse.setOrderNumber(updatePackageSyncFlagRequest.getOrderNumber() == null ? "" : updatePackageSyncFlagRequest.getOrderNumber());
        updatePackageSyncFlagResponse.setPlatformOrderNumber(updatePackageSyncFlagRequest.getPlatformOrderNumber() == null ? "" : updatePackageSyncFlagRequest.getPlatformOrderNumber());
        if (bool) {
            updatePackageSyncFlagResponse.setCode(200);
            updatePackageSyncFlagResponse.setMessage("成功");
        } else {
            updatePackageSyncFlagResponse.setCode(400);
            updatePackageSyncFlagResponse.setMessage("失败");
        }
        return updatePackageSyncFlagResponse;
    }

    /**
     * Uses the userid on the InputDTO envelope, not on its data. The stored address is decrypted,
     * and if decryption throws, the encrypted value is returned as a success. Without a userid the
     * result is success with null.
     */
    public OutputDTO<String> getOrderGoodReceiverAddress(InputDTO<OrderQueryGoodReceiverAddressRequest> inputDTO) {
        String goodReceiverAddress = null;
        if (inputDTO != null && inputDTO.getUserid() != null) {
            SoPO so = soMapper.getSoGoodReceiverAddress(inputDTO.getUserid());
            goodReceiverAddress = so == null ? null : so.getGoodReceiverAddress();
            try {
                if (goodReceiverAddress != null) {
                    goodReceiverAddress = EncryptUtil.decrypt(goodReceiverAddress);
                }
            } catch (Exception e) {
                return SoaUtil.resultSucess(goodReceiverAddress);
            }
        }
        return SoaUtil.resultSucess(goodReceiverAddress);
    }

    /**
     * The parent must have isLeaf PARENT, and its children must have isLeaf CHILDREN with
     * parentOrderCode equal to the parent's orderCode. Each child is built separately by
     * selectOrderBySo, so every per-order query runs once per child; no children gives an empty
     * list.
     */
    public OutputDTO<List<GetOrderDetailResponse>> getOrdersByParent(InputDTO<OrderQueryGetOrdersByParentRequest> inputDTO) {
        log.info("查询参数:" + JSONObject.toJSONString(inputDTO));

        OrderQueryGetOrdersByParentRequest request = inputDTO.getData();
        if (Objects.isNull(request)) {
            return SOAs.error("查询参数不能为空");
        } else if (StringUtils.isBlank(request.getParentOrderCode()) && StringUtils.isBlank(request.getPlatformParentOrderCode())) {
            return SOAs.error("参数父订单号或三方父订单号不能同时为空");
        }
        SoPO parentSoPO = null;
        if (StringUtils.isBlank(request.getParentOrderCode())) {
            parentSoPO = soMapper.get(new EQ(SoPO.class).eq("outOrderCode", request.getPlatformParentOrderCode())
                    .eq("isLeaf", SoIsLeafEnum.PARENT.getCode()));
        } else {
            parentSoPO = soMapper.get(new EQ(SoPO.class).eq("orderCode", request.getParentOrderCode())
                    .eq("isLeaf", SoIsLeafEnum.PARENT.getCode()));
        }
        if (Objects.isNull(parentSoPO)) {
            return SOAs.error("父订单不存在");
        }

        List<GetOrderDetailResponse> responses = new ArrayList<>();
        List<SoPO> childSo = soMapper.list(new EQ(SoPO.class).eq("parentOrderCode", parentSoPO.getOrderCode())
                .eq("isLeaf", SoIsLeafEnum.CHILDREN.getCode()));
        if (CollUtil.isNotEmpty(childSo)) {
            responses = childSo.stream().map(soPO -> selectOrderBySo(request, soPO)).collect(Collectors.toList());
        }

        return SoaUtil.resultSucess(responses);
    }

    /**
     * Same steps as getOrderDetail for one child order, driven by the parent request's fields: the
     * sections by field name, then soTrans2OrderDetailDTO, the property filter, the coupons with
     * the zhifubao total, and logisticsType from extInfo.
     */
    private GetOrderDetailResponse selectOrderBySo(OrderQueryGetOrdersByParentRequest request, SoPO soPO) {
        List<SoItemPO> soItemPOList = null;
        Map<Long, List<MerchantProductListResponse>> productMap = null;
        SoInvoicePO soInvoicePO = null;
        List<SoShareAmountPO> shareAmountList = soShareAmountService.getSoShareAmount(soPO.getOrderCode());
        GetOrderDetailResponse dto = new GetOrderDetailResponse();
        List<String> filedList = StringUtils.isNotBlank(request.getFields()) ? Arrays.asList(request.getFields().split(",")) : null;

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderInvoice"))) {
            soInvoicePO = soInvoiceMapper.get(new EQ(SoInvoicePO.class).eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            dto = orderDetailSetInvoice(dto, soInvoicePO);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderRx"))) {
            dto.setOrderNumber(soPO.getOrderCode());
            dto = orderDetailSetRx(dto);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderItemList"))) {
            soItemPOList = soItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            productMap = getProductMap(soItemPOList);
            dto = orderDetailSetItem(dto, shareAmountList, soItemPOList, productMap);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("packageList"))) {
            //查询包裹信息
            List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0).desc("orderLogisticsTime"));
            //查询包裹信息
            List<SoPackageItemPO> soPackageItemPOList = soPackageItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            // As in getOrderDetail, the items and product map are loaded here when the item
            // section was skipped, because package assembly needs them.
            if (CollectionUtils.isEmpty(soItemPOList)) {
                soItemPOList = soItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            }
            productMap = Objects.isNull(productMap) ? getProductMap(soItemPOList) : productMap;
            dto = orderDetailSetPackage(dto, soPackagePOList, soPackageItemPOList, shareAmountList, soItemPOList, productMap);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderFlowList"))) {
            //查询订单日志
            List<OrderFlowLogPO> orderFlowLogPOList = orderFlowLogMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0).desc("createTime"));
            dto = orderDetailSetOrderFlowLog(dto, orderFlowLogPOList);
        }

        dto = soTrans2OrderDetailDTO(dto, soPO, shareAmountList, soItemPOList, soInvoicePO, filedList);
        //动态返回字段处理
        if (CollectionUtils.isNotEmpty(filedList)) {
            dto = JSONObject.parseObject(JSONObject.toJSONString(dto, getComplexPropertyPreFilter(request.getFields())), GetOrderDetailResponse.class);
        }
        BigDecimal alipayDiscountAmount = new BigDecimal(0);
        //优惠券
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
        if (CollectionUtils.isNotEmpty(soCouponPOList)) {
            List<SoCouponPO> zfbCouponPoList = soCouponPOList.stream().filter(s -> Objects.equals(s.getCouponCode(), "zhifubao")).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zfbCouponPoList)) {
                alipayDiscountAmount = zfbCouponPoList.stream().map(SoCouponPO::getCouponAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            List<OrderCouponDTO> orderCouponDTOList = soCouponPOList.stream().map(s -> {
                OrderCouponDTO orderCouponDTO = new OrderCouponDTO();
                orderCouponDTO.setCouponName(s.getCouponName());
                orderCouponDTO.setCouponAmount(s.getCouponAmount());
                orderCouponDTO.setCouponCode(s.getCouponCode());
                orderCouponDTO.setCouponDiscountType(s.getCouponDiscountType());
                orderCouponDTO.setCouponShareType(s.getCouponShareType());
                return orderCouponDTO;
            }).collect(Collectors.toList());

            dto.setOrderCouponList(orderCouponDTOList);
        }
        dto.setAlipayDiscountAmount(alipayDiscountAmount);

        Integer logisticsType = 0;
        if (StringUtils.isNotBlank(soPO.getExtInfo()) && soPO.getExtInfo().indexOf("logisticsType") > 0) {
            JSONObject jsonObject = JSONObject.parseObject(soPO.getExtInfo());
            logisticsType = jsonObject.getInteger("logisticsType");
        }
        dto.setLogisticsType(logisticsType);

        return dto;
    }

    /**
     * Only a null packageCode is rejected; an empty one is passed on. The express number is copied
     * only when the reissue header exists, and the commodity list only when it has rows, so an
     * unknown code returns an empty success.
     */
    @Override
    public OutputDTO<ReissueInfoResponse> getReissueCommodityInfo(InputDTO<ReissueCommodityRequest> inputDTO) {
        ReissueCommodityRequest data = inputDTO.getData();
        String packageCode = data.getPackageCode();
        if (Objects.isNull(packageCode)) {
            return SOAs.error("查询补发单商品信息,补发单号为空");
        }
        ReissueInfoResponse reissueInfoResponse = new ReissueInfoResponse();
        SoPackageReissueVO packageReissueDetail = soPackageReissueService.getPackageReissueDetail(packageCode);
        List<SoPackageItemReissueVO> packageItemReissueList = soPackageReissueService.getPackageItemReissueList(packageCode);
        if (Objects.nonNull(packageReissueDetail)) {
            reissueInfoResponse.setDeliveryExpressNbr(packageReissueDetail.getDeliveryExpressNbr());
        }
        if (CollUtil.isNotEmpty(packageItemReissueList)) {
            List<ReissueCommodityResponse> reissueCommodityResponseList = packageItemReissueList.stream().map(soPackageItemReissueVO -> {
                ReissueCommodityResponse reissueCommodityResponse = new ReissueCommodityResponse();
                reissueCommodityResponse.setCode(soPackageItemReissueVO.getCode());
                reissueCommodityResponse.setProductCname(soPackageItemReissueVO.getProductCname());
                reissueCommodityResponse.setStandard(soPackageItemReissueVO.getStandard());
                reissueCommodityResponse.setProductItemNum(soPackageItemReissueVO.getProductItemNum());
                reissueCommodityResponse.setProductPriceSale(soPackageItemReissueVO.getProductPriceSale());
                reissueCommodityResponse.setProductItemAmount(soPackageItemReissueVO.getProductItemAmount());
                return reissueCommodityResponse;
            }).collect(Collectors.toList());
            reissueInfoResponse.setCommodityList(reissueCommodityResponseList);
        }
        OutputDTO<ReissueInfoResponse> sucess = SOAs.sucess(reissueInfoResponse);
        return sucess;
    }

    /**
     * 风控查询
     */
    @Override
    public OutputDTO<Integer> queryRiskControl(InputDTO<QueryRiskControlRequest> inputDTO) {
        // Counts orders for one channel and geoHash between the start and end times. Start,
        // sysSource and geoHash are required, and a blank end becomes Hutool's DateUtil.now(), the
        // current time formatted as yyyy-MM-dd HH:mm:ss.
        QueryRiskControlRequest data = inputDTO.getData();
        if (data == null) {
            return SOAs.error("必填参数未填写");
        }
        if (StringUtils.isBlank(data.getOrderTimeStart())) {
            return SOAs.error("开始时间必填");
        }
        if (StringUtils.isBlank(data.getSysSource())) {
            return SOAs.error("渠道必填");
        }
        if (StringUtils.isBlank(data.getGeoHash())) {
            return SOAs.error("geoHash必填");
        }
        if (StringUtils.isBlank(data.getOrderTimeEnd())) {
            data.setOrderTimeEnd(DateUtil.now());
        }

        Integer count = soMapper.countRiskControlOrder(data.getOrderTimeStart(), data.getOrderTimeEnd(), data.getSysSource(), data.getGeoHash());
        return SoaUtil.resultSucess(count);
    }

    /**
     * 查询订单商品
     */
    @Override
    public OutputDTO<List<OrderItemQueryResponse>> getOrderItem(InputDTO<OrderItemQueryRequest> inputDTO) {
        log.info("【订单商品】参数:" + JSONObject.toJSONString(inputDTO));
        List<OrderItemQueryResponse> orderItemQueryResponses = new ArrayList<>();
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("获取订单详情，查询参数为空");
        }
        OrderItemQueryRequest data = inputDTO.getData();
        String orderCode = data.getOrderCode();
        if (StringUtils.isBlank(orderCode)) {
            return SOAs.error("获取订单商品，参数订单号为空");
        }
        SoPO soPO = soMapper.get(new EQ<>(SoPO.class)
                .eq("orderCode", data.getOrderCode()));
        if (Objects.isNull(soPO)) {
            return SOAs.error("订单不存在");
        }
        // The code list holds the order and its direct children, meaning the orders whose
        // parentOrderCode is this order, so the items of child orders are included.
        List<String> orderCodes = new ArrayList<>(Arrays.asList(soPO.getOrderCode()));
        Map<String, List<SoPO>> sonSoPoMap = new HashMap<>();
        List<SoPO> sonSos = soMapper.list(new QueryParam().select("id").select("orderCode").select("parentOrderCode").eq("parentOrderCode", soPO.getOrderCode()));
        if (CollectionUtils.isNotEmpty(sonSos)) {
            sonSoPoMap = sonSos.stream().collect(Collectors.groupingBy(SoPO::getParentOrderCode));
            orderCodes.addAll(sonSos.stream().map(SoPO::getOrderCode).collect(Collectors.toList()));
        }
        List<SoItemPO> itemPos = soItemMapper.list(new QueryParam().in("orderCode", orderCodes).eq("isDeleted", 0));
        List<SoItemRelationPO> itemRelationPos = soItemRelationMapper.list((new QueryParam(new String[]{"id", "userId", "mpId", "merchantId", "code", "productItemNum", "orderCode", "productCname", "productPicPath", "productItemAmount", "actualProductItemAmount", "soItemId", "soItemNumRelation"}))
                .eq("isDeleted", 0).in("orderCode", orderCodes).groupBy(new String[]{"orderCode", "mpId"}));
        if (CollectionUtils.isNotEmpty(itemPos)) {
            itemPos.forEach(item -> {
                // Items without a setmealCode are reported directly; set-meal items are reported
                // through their relation rows below instead.
                if (StringUtils.isEmpty(item.getSetmealCode())) {
                    OrderItemQueryResponse orderItemQueryResponse = new OrderItemQueryResponse();
                    orderItemQueryResponse.setSoItemId(item.getId());
                    orderItemQueryResponse.setProductItemNum(item.getProductItemNum());
                    orderItemQueryResponse.setStoreMpId(item.getStoreMpId());
                    orderItemQueryResponse.setChineseName(item.getProductCname());
                    orderItemQueryResponse.setProductPriceSale(item.getProductPriceSale());
                    orderItemQueryResponse.setCode(item.getCode());
                    orderItemQueryResponses.add(orderItemQueryResponse);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(itemRelationPos)) {
            List<OrderItemQueryResponse> orderItemQueryRelation = itemRelationPos.stream().map(ir -> {
                // Each relation row, grouped by orderCode and mpId, needs an item whose
                // soItemRelationId equals the row's id, because get() throws when none matches.
                // That item's id becomes soItemId.
                SoItemPO itemPO = itemPos.stream().filter(i -> Objects.equals(i.getSoItemRelationId(), ir.getId())).findFirst().get();
                OrderItemQueryResponse combineItem = new OrderItemQueryResponse();
                combineItem.setProductItemNum(ir.getProductItemNum());
                combineItem.setSoItemId(itemPO.getId());
                combineItem.setStoreMpId(ir.getMpId());
                combineItem.setChineseName(ir.getProductCname());
                // The unit price is the actual amount, else the listed amount, divided by the
                // relation quantity to two places half-up; for example, 10.00 / 3 = 3.33. A zero
                // quantity makes divide throw.
                combineItem.setProductPriceSale((Objects.isNull(ir.getActualProductItemAmount()) ? ir.getProductItemAmount() : ir.getActualProductItemAmount()).divide(combineItem.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
                combineItem.setCode(ir.getCode());
                return combineItem;
            }).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(orderItemQueryRelation)) {
                orderItemQueryResponses.addAll(orderItemQueryRelation);
            }
        }
        OutputDTO<List<OrderItemQueryResponse>> outputDTO = SOAs.sucess(orderItemQueryResponses);
        log.info("【订单商品】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * 相比 csvStr.contains(str) 的优化
     * 会造成误判，比如查询是否包含vipapp, 包含vipapp2就会返回true
     */
    static boolean csvLineContains(String line, String value) {
        // Treats line as comma-separated values and reports an exact element match: the whole
        // line, a middle element, the first or the last. For example, line "app,vipapp2" with
        // value "vipapp" gives false, while "vipapp,app" gives true. Spaces are not trimmed, so
        // "a, b" does not contain "b"; a null line or value gives false.
        return line != null && value != null && line.length() >= value.length()
                && (line.equals(value)
                || line.contains("," + value + ",")
                || line.startsWith(value + ",")
                || line.endsWith("," + value)
        );
    }

    /**
     * Computes the remaining payment time for a pending order from the auto-config rules. All
     * rules are cached in memory with an expiry argument of 60 and are reloaded from the table
     * when the cache has no entry.
     */
    public void handelCountDown(SoPO so, GetOrderDetailResponse dto) {
        OrderDetailCountDownDTO cd = null;
        List<SoAutoConfigPO> allAutoConfig = (List<SoAutoConfigPO>) projectCacheManager.casGet(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG");
        if (allAutoConfig == null) {
            allAutoConfig = soAutoConfigMapper.list(new Q().selectAll());
            projectCacheManager.casPut(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG", allAutoConfig, 60);
        }
        // A rule applies when its orderSource equals the order's, its paymentType equals the
        // order's pay type as text, and its appChannels is blank or lists the sysSource as an
        // exact comma-separated element.
        List<SoAutoConfigPO> autoConfigs = allAutoConfig.stream()
                .filter(c -> {
                    if (!dto.getOrderSource().equals(c.getOrderSource())) {
                        return false;
                    }
                    if (!String.valueOf(dto.getPayType()).equals(c.getPaymentType())) {
                        return false;
                    }
                    return StringUtils.isBlank(c.getAppChannels()) ||
                            csvLineContains(c.getAppChannels(), dto.getSysSource());
                }).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(autoConfigs)) {

            // calcCountDown picks the rule type and end time; a null result means no countdown,
            // and the dto is left unchanged.
            Pair<AutoConfigType, Date> data = AutoConfigType.calcCountDown(so, autoConfigs, true);
            if (!Objects.isNull(data)) {
                AutoConfigType type = data.getLeft();
                Date endTime = data.getRight();
                OrderDetailCountDownDTO normalCD = new OrderDetailCountDownDTO();
                normalCD.setCountDownType(type.type);
                normalCD.setCountDownTypeStr(type.name);
                normalCD.setCountDownEndTimeStr(DateIsString.of(endTime));
                // Seconds are truncated and never negative: an end 90.5 s away gives 90, and an
                // end in the past gives 0. The millisecond field is seconds × 1000, so it is
                // 90000, not 90500.
                normalCD.setCountDownSeconds(Math.max(0, endTime.getTime() - System.currentTimeMillis()) / 1000);
                cd = normalCD;
            }
        }
        if (!Objects.isNull(cd)) {
            Optional.ofNullable(cd.getCountDownSeconds()).ifPresent(v -> {
                dto.setCountDownSeconds(v);
                dto.setCountDownMillisecond(v * 1000);
            });
        }
    }
}
