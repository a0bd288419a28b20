/*
 * Declares one call that takes an OrdonnanceCheckRequest and returns a PageResponse of
 * OrdonnanceCheckResponse, so results come back one page at a time.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.OrdonnanceCheckRequest;
import ody.soa.oms.response.OrdonnanceCheckResponse;
import ody.soa.util.PageResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrdonnanceCheckServiceImpl}
 */
public interface OrdonnanceCheckService {

    OutputDTO<PageResponse<OrdonnanceCheckResponse>> getOrdonnanceCheckVo(InputDTO<OrdonnanceCheckRequest> inputDTO);
}
