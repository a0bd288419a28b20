/*
 * Declares two calls whose parameter is named param, each taking its request in an InputDTO:
 * updateOutOrderStatus returns an OutOrderStatusResponse, cancelOrderWithRefundStatus only a
 * Boolean, both wrapped in OutputDTO.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.CancelOrderWithRefundStatusRequest;
import ody.soa.oms.request.OutOrderStatusRequest;
import ody.soa.oms.response.OutOrderStatusResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OutOrderStatusServiceImpl}
 */
public interface OutOrderStatusService {

    OutputDTO<OutOrderStatusResponse> updateOutOrderStatus(InputDTO<OutOrderStatusRequest> param);

    OutputDTO<Boolean> cancelOrderWithRefundStatus(InputDTO<CancelOrderWithRefundStatusRequest> param);
}
