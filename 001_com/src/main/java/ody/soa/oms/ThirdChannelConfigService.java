/*
 * Declares one remote call that looks up third-channel configuration entries for a wrapped query
 * and returns them as a list inside an OutputDTO.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.oms.request.ThirdChannelConfigQueryRequest;
import ody.soa.oms.response.ThirdChannelConfigQueryResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.ThirdChannelConfigServiceImpl}
 */
public interface ThirdChannelConfigService {

    /**
     * Because it declares throws Exception, every caller must catch or rethrow a checked
     * exception.
     */
    OutputDTO<List<ThirdChannelConfigQueryResponse>> queryThirdChannelConfig(InputDTO<ThirdChannelConfigQueryRequest> inputDTO) throws Exception;
}
