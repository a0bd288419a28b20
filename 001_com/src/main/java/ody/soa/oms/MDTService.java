/*
 * Declares a single call that takes a CancelOrderRequest in an InputDTO and returns a
 * CancelOrderResponse wrapped in OutputDTO.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.CancelOrderRequest;
import ody.soa.oms.response.CancelOrderResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.MDTServiceImpl}
 */
public interface MDTService {

    OutputDTO<CancelOrderResponse> cancelOrder(InputDTO<CancelOrderRequest> inputDTO);
}
