/*
 * Declares one call that takes a single SoAutoConfigRequest and returns a list of
 * SoAutoConfigResponse, so one request can yield several responses or none.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.oms.request.SoAutoConfigRequest;
import ody.soa.oms.response.SoAutoConfigResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderSoAutoConfigServiceImpl}
 */
public interface OrderSoAutoConfigService {

    OutputDTO<List<SoAutoConfigResponse>> getSoAutoConfigVO(InputDTO<SoAutoConfigRequest> inputDTO);
}
