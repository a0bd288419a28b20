/*
 * Declares one call that returns only a Boolean and declares throws Exception, so callers must
 * catch or rethrow it.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.OrderSelfPickCheckoutRequest;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderSelfPickCheckoutServiceImpl}
 */
public interface OrderSelfPickCheckoutService {

    OutputDTO<Boolean> updateSelfPickCode(InputDTO<OrderSelfPickCheckoutRequest> inputDTO) throws Exception;
}
