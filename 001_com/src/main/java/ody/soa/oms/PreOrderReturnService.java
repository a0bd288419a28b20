/*
 * Declares three calls, each taking its own request type in an InputDTO: createPreOrderReturn and
 * changePreOrderReturn return only a Boolean, while queryPreOrderReturnDetail returns a
 * PreOrderReturnDetailResponse.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.PreOrderReturnChangeRequest;
import ody.soa.oms.request.PreOrderReturnQueryDetailRequest;
import ody.soa.oms.request.PreOrderReturnRequest;
import ody.soa.oms.response.PreOrderReturnDetailResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.PreOrderReturnServiceImpl}
 */
public interface PreOrderReturnService {

    OutputDTO<Boolean> createPreOrderReturn(InputDTO<PreOrderReturnRequest> input);

    OutputDTO<PreOrderReturnDetailResponse> queryPreOrderReturnDetail(InputDTO<PreOrderReturnQueryDetailRequest> input);

    OutputDTO<Boolean> changePreOrderReturn(InputDTO<PreOrderReturnChangeRequest> input);
}
