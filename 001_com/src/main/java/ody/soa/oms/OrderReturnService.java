/*
 * Declares the returns contract: every call takes its request in an InputDTO and answers through
 * an OutputDTO. Five calls return only a Boolean, four return lists, queryReturnPage returns a
 * PageResponse page and two return single response objects. Only refundCallback and addReturn
 * declare throws Exception.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.oms.request.AddReturnRequest;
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
import ody.soa.oms.response.GetReturnListResponse;
import ody.soa.oms.response.OrderReturnQueryReturnItemVOListResponse;
import ody.soa.oms.response.OrderReturnQueryReturnListResponse;
import ody.soa.oms.response.OrderReturnQueryReturnPageResponse;
import ody.soa.oms.response.ReturnInfoDTO;
import ody.soa.util.PageResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderReturnServiceImpl}
 */
public interface OrderReturnService {

    /**
     * Declares throws Exception, so every caller must catch or rethrow a checked exception even
     * though the result is just a Boolean.
     */
    OutputDTO<Boolean> refundCallback(InputDTO<OrderReturnRefundCallbackRequest> inputDTO) throws Exception;

    OutputDTO<List<OrderReturnQueryReturnItemVOListResponse>> queryReturnItemVOList(InputDTO<OrderReturnQueryReturnItemVOListRequest> inputDTO);

    OutputDTO<List<OrderReturnQueryReturnListResponse>> queryReturnList(InputDTO<OrderReturnQueryReturnListRequest> inputDTO);

    OutputDTO<PageResponse<OrderReturnQueryReturnPageResponse>> queryReturnPage(InputDTO<OrderReturnQueryReturnPageRequest> inputDTO);

    OutputDTO<Boolean> auditReturn(InputDTO<OrderReturnAuditReturnRequest> inputDTO);

    OutputDTO<Boolean> cancelReturn(InputDTO<OrderReturnCancelRequest> input);

    OutputDTO<GetAftersaleOrderDetailResponse> getAftersaleOrderDetail(InputDTO<GetAftersaleOrderDetailRequest> input);

    /**
     * Returns a list of AddReturnResponse for one request, so a single call can yield several
     * entries; it also declares throws Exception.
     */
    OutputDTO<List<AddReturnResponse>> addReturn(InputDTO<AddReturnRequest> input) throws Exception;

    /**
     * Despite the name, getReturnList returns one GetReturnListResponse object rather than a
     * java.util.List; getReturnInfoList is the one returning a list.
     */
    OutputDTO<GetReturnListResponse> getReturnList(InputDTO<GetReturnListRequest> inputDTO);

    OutputDTO<List<ReturnInfoDTO>> getReturnInfoList(InputDTO<GetReturnInfoListRequest> inputDTO);

    OutputDTO<Boolean> updateReturnLogistics(InputDTO<OrderReturnLogisticsRequest> input);

    OutputDTO<Boolean> completeReturn(InputDTO<OrderReturnCompleteRequest> input);
}
