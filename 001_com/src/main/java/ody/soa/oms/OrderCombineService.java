/*
 * Declares one call that takes a QueryCombineOrderRequest and returns a QueryCombineOrderResponse,
 * wrapped in the InputDTO and OutputDTO types.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.QueryCombineOrderRequest;
import ody.soa.oms.response.QueryCombineOrderResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderCombineServiceImpl}
 */
public interface OrderCombineService {

    OutputDTO<QueryCombineOrderResponse> queryCombineOrderByPage(InputDTO<QueryCombineOrderRequest> inputDTO);
}
