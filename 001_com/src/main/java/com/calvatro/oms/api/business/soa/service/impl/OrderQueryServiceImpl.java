package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.jzt.yvan.oss.service.OssService;
import com.calvatro.oms.api.business.order.model.dto.CouponCombinationOrderDto;
import com.calvatro.oms.api.business.order.model.dto.OrderCountQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeResponseDTO;
import com.calvatro.oms.api.business.order.service.UniqueOrderQueryService;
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
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageReissueService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.service.impl.SoServiceImpl;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.CouponCombinationOrderRequest;
import ody.soa.oms.request.OrderQueryCountOrderRequest;
import ody.soa.oms.request.OrderQueryGetOrder2Request;
import ody.soa.oms.request.OrderQueryGetOrder3Request;
import ody.soa.oms.request.OrderQueryGetOrder4Request;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderQueryListItemRequest;
import ody.soa.oms.request.OrderQueryListOrderRequest;
import ody.soa.oms.request.OrderQueryListOrderTradeRequest;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.request.ReconciliationFilePO;
import ody.soa.oms.request.UpdateOrderReceiverRequest;
import ody.soa.oms.response.CouponCombinationOrderResponse;
import ody.soa.oms.response.OrderQueryCountOrderResponse;
import ody.soa.oms.response.OrderQueryGetOrder2Response;
import ody.soa.oms.response.OrderQueryGetOrder3Response;
import ody.soa.oms.response.OrderQueryGetOrder4Response;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListItemResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderTradeResponse;
import ody.soa.oms.response.OrderQueryListProductBoughtResponse;
import ody.soa.product.MerchantProductReadService;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service("orderQueryService")
@SoaServiceRegister(interfaceClass = OrderQueryService.class)
public class OrderQueryServiceImpl implements OrderQueryService {

    private static final Log log = LogFactory.getLog(OrderQueryServiceImpl.class);

    @Resource
    private OssService ossService;

    @Resource
    private UniqueOrderQueryService uniqueOrderQueryService;

    @Resource
    private SoMapper soMapper;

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

    @Resource
    private SoShareAmountService soShareAmountService;

    @Resource
    private MerchantProductReadService merchantProductReadService;

    @Resource
    private SoServiceImpl serviceImpl;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private SoReturnItemMapper soReturnItemMapper;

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

    @Resource
    private SoCouponItemMapper soCouponItemMapper;

    @Resource
    private ProjectCacheManager projectCacheManager;

    @Resource
    private SoAutoConfigMapper soAutoConfigMapper;

    @Resource
    private SoCouponMapper soCouponMapper;

    @Resource
    OrderManager orderManager;

    @Resource
    private SoPackageReissueService soPackageReissueService;

    @SoaMethodRegister(desc = "订单详情查询")
    @Override
    public OutputDTO<OrderQueryGetOrderResponse> getOrder(InputDTO<OrderQueryGetOrderRequest> inputDTO) {
        // The request is copied into the internal query DTO before the shared query service is
        // called, and the result is copied back into the SOA response type.
        OrderQueryDTO dto = (OrderQueryDTO) inputDTO.getData().copyTo(new OrderQueryDTO());
        OrderDetailDTO detailDTO = uniqueOrderQueryService.getOrder(dto);
        OrderQueryGetOrderResponse response = (OrderQueryGetOrderResponse) new OrderQueryGetOrderResponse().copyFrom(detailDTO);
        return response.toOutputDTO();
    }

    @SoaMethodRegister(desc="订单详情查询-new")
    @Override
    public OutputDTO<OrderQueryGetOrder2Response> getOrder2(InputDTO<OrderQueryGetOrder2Request> inputDTO) {
        // This calls getOrder_ instead of getOrder, so its result can differ from getOrder for the
        // same request. getOrderSameFront uses the same call.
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
        log.info("查询对应订单号 ："+JSON.toJSONString(inputDTO));
        OrderQueryGetOrder3Response response = new OrderQueryGetOrder3Response();
        List<ReconciliationFilePO> list = new ArrayList<>();
        String type = inputDTO.getData().getType();
        // For "soReturn" with a non-empty set, the response is filled and returned here, so the
        // shared tail below is never reached.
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
        // An empty list is still set here when no branch matched, so callers get an empty list,
        // not null.
        response.setList(list);
        log.info("查询对应订单号 ："+JSON.toJSONString(response.toOutputDTO()));
        return response.toOutputDTO();
    }

    @Override
    public OutputDTO<OrderQueryGetOrder4Response> getOrderSameFront(InputDTO<OrderQueryGetOrder4Request> inputDTO) {
        OrderQueryDTO dto = (OrderQueryDTO) inputDTO.getData().copyTo(new OrderQueryDTO());
        OrderDetailDTO detailDTO = uniqueOrderQueryService.getOrder_(dto);
        OrderQueryGetOrder4Response response = (OrderQueryGetOrder4Response) new OrderQueryGetOrder4Response().copyFrom(detailDTO);
        return response.toOutputDTO();
    }

    @Override
    public  OutputDTO updateOrderReceiver (InputDTO<UpdateOrderReceiverRequest> inputDto) throws Exception {
        log.info("开始进行区域校验和运费校验 ："+JSON.toJSONString(inputDto));
        SoPO soPO = new SoPO();
        // Request fields are copied by property onto a new SoPO, so only properties whose names
        // match are carried over.
        BeanUtils.copyProperties(inputDto.getData(),soPO);
        // Any failure surfaces as an exception out of this method. Reaching the next line means
        // the checks passed, and the result is always TRUE.
        serviceImpl.addressVerification(soPO);
        return SoaUtil.resultSucess(Boolean.TRUE);
    }

    @SoaMethodRegister(desc = "订单列表分页查询")
    @Override
    public OutputDTO<PageResponse<OrderQueryListOrderResponse>> listOrder(InputDTO<OrderQueryListOrderRequest> inputDTO) {
        OrderListQueryDTO queryDTO = (OrderListQueryDTO) inputDTO.getData().copyTo(new OrderListQueryDTO());
        PageResult<OrderDetailDTO> result = uniqueOrderQueryService.listOrder(queryDTO);
        // The raw PageResult rows are handed to PageResponse with the target class, and the total
        // is carried over separately so paging reflects the full count, not just this page.
        PageResponse<OrderQueryListOrderResponse> data = new PageResponse(result.getData(), OrderQueryListOrderResponse.class).withTotal(result.getTotal());
        return data.toOutputDTO();
    }

    @SoaMethodRegister(desc = "订单统计接口")
    @Override
    public OutputDTO<OrderQueryCountOrderResponse> countOrder(InputDTO<OrderQueryCountOrderRequest> inputDTO) {
        OrderCountResponseDTO countResponseDTO = uniqueOrderQueryService.countOrder((OrderCountQueryDTO) inputDTO.getData().copyTo(new OrderCountQueryDTO()));
        OrderQueryCountOrderResponse response = (OrderQueryCountOrderResponse) new OrderQueryCountOrderResponse().copyFrom(countResponseDTO);
        return response.toOutputDTO();
    }

    @SoaMethodRegister(desc = "订单行分页查询")
    @Override
    public OutputDTO<PageResponse<OrderQueryListItemResponse>> listItem(InputDTO<OrderQueryListItemRequest> inputDTO) {
        OrderItemQueryDTO queryDTO = (OrderItemQueryDTO) inputDTO.getData().copyTo(new OrderItemQueryDTO());
        PageResult<OrderDetailSoItemDTO> result = uniqueOrderQueryService.listItem(queryDTO);
        PageResponse<OrderQueryListItemResponse> data = new PageResponse(result.getData(), OrderQueryListItemResponse.class).withTotal(result.getTotal());
        return data.toOutputDTO();
    }

    @SoaMethodRegister(desc = "最近交易查询")
    @Override
    public OutputDTO<PageResponse<OrderQueryListOrderTradeResponse>> listOrderTrade(InputDTO<OrderQueryListOrderTradeRequest> inputDTO) {
        OrderTradeQueryDTO queryDTO = (OrderTradeQueryDTO) inputDTO.getData().copyTo(new OrderTradeQueryDTO());
        PageResult<OrderTradeResponseDTO> result = uniqueOrderQueryService.listOrderTrade(queryDTO);
        PageResponse<OrderQueryListOrderTradeResponse> data = new PageResponse(result.getData(), OrderQueryListOrderTradeResponse.class).withTotal(result.getTotal());
        return data.toOutputDTO();
    }

    @SoaMethodRegister(desc = "组合订单查询")
    public OutputDTO<CouponCombinationOrderResponse> couponCombinationOrder(InputDTO<CouponCombinationOrderRequest> inputDTO){
        CouponCombinationOrderDto dto = uniqueOrderQueryService.couponCombinationOrder(inputDTO.getData().getUserId(),inputDTO.getData().getParentOrderCode());
        CouponCombinationOrderResponse response = (CouponCombinationOrderResponse) new CouponCombinationOrderResponse().copyFrom(dto);
        return response.toOutputDTO();
    }

    @SoaMethodRegister(desc = "查询商品购买数量")
    @Override
    public OutputDTO<List<OrderQueryListProductBoughtResponse>> listProductBought(InputDTO<OrderQueryListProductBoughtRequest> inputDTO){

        // A null input, null data or an empty product list returns a success result with null data
        // rather than an empty list.
        if(Objects.isNull(inputDTO) || Objects.isNull(inputDTO.getData()) || CollectionUtils.isEmpty(inputDTO.getData().getProductInfoList())){
            return SoaUtil.resultSucess(null);
        }
        OrderQueryListProductBoughtRequest request=inputDTO.getData();
        List<OrderQueryListProductBoughtResponse> responses=new ArrayList<>();
        // Both totals are fetched once for all requested products before the loop, so the loop
        // below only filters in memory and does not query once per product.
        List<SoItemVO> buyMapList = uniqueOrderQueryService.querySoProductCounts(request.getUserId(), request.getProductInfoList());
        List<SoReturnItemVO> returnMapList = uniqueOrderQueryService.querySoReturnProductCounts(request.getUserId(),request.getProductInfoList());
        // The loop yields exactly one response per requested product, in request order, including
        // products with no purchases. Duplicate mpids in the request produce duplicate responses.
        for(OrderQueryListProductBoughtRequest.ProductInfo info:request.getProductInfoList()){
            log.info("listProductBought userId:"+request.getUserId()+",ProductInfo:"+info.toString());
            OrderQueryListProductBoughtResponse response=new OrderQueryListProductBoughtResponse();

            Integer buyNum=null;
            if(CollectionUtils.isNotEmpty(buyMapList)){
                // Only the first row whose store product id equals the request's mpid is used.
                // Further rows for the same mpid are ignored, so the query is expected to return
                // at most one total per product.
                List<SoItemVO> buyList = buyMapList.stream().filter(s -> info.getMpid().equals(s.getStoreMpId())).collect(Collectors.toList());
                // A missing row or a null quantity both count as 0, and the numeric value is
                // narrowed with intValue(). For example, a row with quantity 5 gives buyNum 5, and
                // no row gives 0.
                buyNum = CollectionUtils.isNotEmpty(buyList) ? buyList.get(0).getProductItemNum()==null? 0:buyList.get(0).getProductItemNum().intValue() : 0;
            }
            // buyNum stays null only when the whole purchase list is empty, and that case is also
            // counted as 0.
            int buyCount = Objects.isNull(buyNum)?0:buyNum;

            Integer returnNum=null;
            if(CollectionUtils.isNotEmpty(returnMapList)){
                // Returned quantities are matched to the request by the same mpid rule as
                // purchases, so both sides line up per product.
                List<SoReturnItemVO> returnList = returnMapList.stream().filter(s -> info.getMpid().equals(s.getStoreMpId())).collect(Collectors.toList());
                returnNum = CollectionUtils.isNotEmpty(returnList) ? returnList.get(0).getProductItemNum()==null?0:returnList.get(0).getProductItemNum().intValue():0;
            }
            // This follows the same null-to-zero rule as buyCount, so the subtraction below never
            // unboxes a null.
            int returnCount = Objects.isNull(returnNum)?0:returnNum;
            // bought quantity minus returned quantity
            response.setMpid(info.getMpid());
            // This can be negative when returns outnumber the purchases counted, for example 2
            // bought and 3 returned gives -1. No floor at zero is applied.
            response.setBuyNum(buyCount-returnCount);
            responses.add(response);
        }
        return SoaUtil.resultSucess(responses);
    }



}
