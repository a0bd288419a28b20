/*
 * Declares the order query contract: each call takes its request in an InputDTO and answers
 * through an OutputDTO, with payloads that are single response objects, lists, PageResponse pages,
 * bare Integers or a list of strings. Two calls break the one-request pattern on input:
 * getOrderDetailList takes a list of wrappers, while updatePackageSyncFlag takes one wrapper
 * around a list. Only updateOrderReceiver declares a checked exception.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.odts.request.GetNoPushOrderRequest;
import ody.soa.odts.request.UpdateEpidemicRequest;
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
import ody.soa.oms.request.OrderQueryListItemRequest;
import ody.soa.oms.request.OrderQueryListOrderRequest;
import ody.soa.oms.request.OrderQueryListOrderTradeRequest;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.request.OrderStatusGetRequest;
import ody.soa.oms.request.QueryRiskControlRequest;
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
import ody.soa.oms.response.OrderItemQueryResponse;
import ody.soa.oms.response.OrderQueryCountOrderResponse;
import ody.soa.oms.response.OrderQueryGetOrder2Response;
import ody.soa.oms.response.OrderQueryGetOrder3Response;
import ody.soa.oms.response.OrderQueryGetOrder4Response;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListItemResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderTradeResponse;
import ody.soa.oms.response.OrderQueryListProductBoughtResponse;
import ody.soa.oms.response.OrderStatusGetResponse;
import ody.soa.oms.response.ReissueInfoResponse;
import ody.soa.oms.response.UpdatePackageSyncFlagResponse;
import ody.soa.util.PageResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderQueryServiceImpl}
 */
public interface OrderQueryService {

    /**
     * getOrder, getOrder2, getOrder3 and getOrderSameFront each pair with their own request and
     * response types, so switching between them means changing both types.
     */
    OutputDTO<OrderQueryGetOrderResponse> getOrder(InputDTO<OrderQueryGetOrderRequest> inputDTO);

    OutputDTO<OrderQueryGetOrder2Response> getOrder2(InputDTO<OrderQueryGetOrder2Request> inputDTO);

    OutputDTO<OrderQueryGetOrder3Response> getOrder3(InputDTO<OrderQueryGetOrder3Request> inputDTO);

    /**
     * Uses the Order4 request and response types, although the method name does not carry the
     * number.
     */
    OutputDTO<OrderQueryGetOrder4Response> getOrderSameFront(InputDTO<OrderQueryGetOrder4Request> inputDTO);

    /**
     * The raw OutputDTO fixes no payload type, so callers get the data untyped; this is also the
     * only method here declaring throws Exception, which every caller must catch or rethrow.
     */
    OutputDTO updateOrderReceiver(InputDTO<UpdateOrderReceiverRequest> inputDto) throws Exception;

    /**
     * listOrder, listItem and listOrderTrade return PageResponse pages, while getOrderList returns
     * its own response type.
     */
    OutputDTO<PageResponse<OrderQueryListOrderResponse>> listOrder(InputDTO<OrderQueryListOrderRequest> inputDTO);

    OutputDTO<OrderQueryCountOrderResponse> countOrder(InputDTO<OrderQueryCountOrderRequest> inputDTO);

    OutputDTO<PageResponse<OrderQueryListItemResponse>> listItem(InputDTO<OrderQueryListItemRequest> inputDTO);

    OutputDTO<PageResponse<OrderQueryListOrderTradeResponse>> listOrderTrade(InputDTO<OrderQueryListOrderTradeRequest> inputDTO);

    OutputDTO<CouponCombinationOrderResponse> couponCombinationOrder(InputDTO<CouponCombinationOrderRequest> inputDTO);

    OutputDTO<List<OrderQueryListProductBoughtResponse>> listProductBought(InputDTO<OrderQueryListProductBoughtRequest> inputDTO);

    OutputDTO<OrderStatusGetResponse> orderStatusGet(InputDTO<OrderStatusGetRequest> inputDTO);

    OutputDTO<GetOrderDetailResponse> getOrderDetail(InputDTO<GetOrderDetailRequest> inputDTO);

    /**
     * Takes a list of separate InputDTO wrappers rather than one wrapper around a list, and the
     * results come back as one list in a single OutputDTO.
     */
    OutputDTO<List<GetOrderDetailResponse>> getOrderDetailList(List<InputDTO<GetOrderDetailRequest>> inputDTOs);

    OutputDTO<GetReturnOrderDetailResponse> getReturnOrderDetail(InputDTO<GetReturnOrderDetailRequest> inputDTO);

    OutputDTO<GetOrderListResponse> getOrderList(InputDTO<GetOrderListRequest> inputDTO);

    OutputDTO<List<GetOrderCountResponse>> getOrderCount(InputDTO<GetOrderCountRequest> inputDTO);

    /**
     * Request and response names are crossed with getEpidemicDrugUseInfo: this method takes the
     * Info types, that one the Query types.
     */
    OutputDTO<EpidemicDrugUseInfoResponse> queryEpidemicDrugUseInfo(InputDTO<EpidemicDrugUseInfoRequest> inputDTO);

    OutputDTO<EpidemicDrugUseQueryResponse> getEpidemicDrugUseInfo(InputDTO<EpidemicDrugUseQueryRequest> inputDTO);

    /**
     * Its request type comes from the ody.soa.odts.request package, as does UpdateEpidemicRequest,
     * while its response type lives in ody.soa.oms.response.
     */
    OutputDTO<List<GetNoPushOrderResponse>> getNoPushOrder(InputDTO<GetNoPushOrderRequest> inputDTO);

    /**
     * Raw OutputDTO again, so the result payload is untyped for callers.
     */
    OutputDTO updateEpidemicIsPush(InputDTO<UpdateEpidemicRequest> inputDTO);

    OutputDTO<List<String>> getUnPayOrderByPatientIdAndOrderSource(InputDTO<UnPayOrderByPatientIdAndOrderSourceQueryRequest> inputDTO);

    /**
     * Returns a bare Integer, unlike orderStatusGet, which returns an OrderStatusGetResponse.
     */
    OutputDTO<Integer> getOrderStatus(InputDTO<GetOrderStatusRequest> inputDTO);

    OutputDTO<CountByOrderStatusResponse> countByOrderStatus(InputDTO<CountByOrderStatusRequest> inputDTO);

    /**
     * One wrapper holds the whole list of requests, the opposite of getOrderDetailList, and a list
     * of responses comes back.
     */
    OutputDTO<List<UpdatePackageSyncFlagResponse>> updatePackageSyncFlag(InputDTO<List<UpdatePackageSyncFlagRequest>> inputDTO);

    OutputDTO<ReissueInfoResponse> getReissueCommodityInfo(InputDTO<ReissueCommodityRequest> inputDTO);

    OutputDTO<Integer> queryRiskControl(InputDTO<QueryRiskControlRequest> inputDTO);

    OutputDTO<List<OrderItemQueryResponse>> getOrderItem(InputDTO<OrderItemQueryRequest> inputDTO);
}
