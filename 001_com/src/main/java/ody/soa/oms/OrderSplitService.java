/*
 * Declares one call whose input is an untyped Map of String to Object, so no request class fixes
 * the keys it reads.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.Map;

import ody.soa.oms.response.OrderSplitSplitOrderUpgradeResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderSplitServiceImpl}
 */
public interface OrderSplitService {

    OutputDTO<OrderSplitSplitOrderUpgradeResponse> splitOrderUpgrade(InputDTO<Map<String, Object>> inputDTO);
}
