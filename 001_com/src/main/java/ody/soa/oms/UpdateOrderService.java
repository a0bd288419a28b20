/*
 * Declares nine remote calls that change an existing order: pooling status, comment status,
 * general order fields, picking completion, address changes, the outside order code and amounts.
 * Each call takes its request wrapped in an InputDTO and answers in an OutputDTO. Only the first
 * two declare throws Exception, so callers must handle a checked exception there and not for the
 * rest.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.ModifyAddressCallBackRequest;
import ody.soa.oms.request.ModifyOrderAddressRequest;
import ody.soa.oms.request.OrderPickingCompletedRequest;
import ody.soa.oms.request.UpdateOrderAddressRequest;
import ody.soa.oms.request.UpdateOrderAmountRequest;
import ody.soa.oms.request.UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest;
import ody.soa.oms.request.UpdateOrderUpdateOrderRequest;
import ody.soa.oms.request.UpdateOrderUpdatePoolingOrderStatusRequest;
import ody.soa.oms.request.UpdateOutOrderCodeRequest;
import ody.soa.oms.response.ModifyOrderAddressResponse;
import ody.soa.oms.response.UpdateOrderAddressResponse;
import ody.soa.oms.response.UpdateOrderUpdateOrderResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.UpdateOrderServiceImpl}
 */
public interface UpdateOrderService {

    OutputDTO<Boolean> updatePoolingOrderStatus(InputDTO<UpdateOrderUpdatePoolingOrderStatusRequest> inputDTO) throws Exception;

    /**
     * The payload is typed as Object, so callers get no declared result type from this call.
     */
    OutputDTO<Object> updateCommentStatusByOrderCodeAndUserId(InputDTO<UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest> inputDTO) throws Exception;

    OutputDTO<UpdateOrderUpdateOrderResponse> updateOrder(InputDTO<UpdateOrderUpdateOrderRequest> inputDTO);

    OutputDTO<Boolean> orderPickingCompleted(InputDTO<OrderPickingCompletedRequest> inputDTO);

    /**
     * This call is separate from modifyOrderAddress below and has its own request and response
     * types.
     */
    OutputDTO<UpdateOrderAddressResponse> updateOrderAddress(InputDTO<UpdateOrderAddressRequest> inputDTO);

    OutputDTO<ModifyOrderAddressResponse> modifyOrderAddress(InputDTO<ModifyOrderAddressRequest> inputDTO);

    /**
     * This call shares ModifyOrderAddressResponse with modifyOrderAddress, so changing that class
     * changes what both calls return.
     */
    OutputDTO<ModifyOrderAddressResponse> modifyAddressCallBack(InputDTO<ModifyAddressCallBackRequest> inputDTO);

    OutputDTO<Boolean> updateOutOrderCode(InputDTO<UpdateOutOrderCodeRequest> inputDTO);

    OutputDTO<Boolean> updateOrderAmount(InputDTO<UpdateOrderAmountRequest> inputDTO);
}
