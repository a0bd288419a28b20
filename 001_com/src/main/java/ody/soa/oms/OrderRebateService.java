/*
 * Declares one call that takes an OrderRebateUpdateRebateAmountRequest in an InputDTO and returns
 * only a Boolean in an OutputDTO.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.OrderRebateUpdateRebateAmountRequest;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderRebateServiceImpl}
 */
public interface OrderRebateService {

    OutputDTO<Boolean> updateRebateAmount(InputDTO<OrderRebateUpdateRebateAmountRequest> inputDTO);
}
