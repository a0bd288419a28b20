/*
 * Declares one remote call that updates a dictionary code entry from a DictCodeUpdateRequest and
 * may throw any checked Exception to the caller.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.DictCodeUpdateRequest;
import ody.soa.oms.response.DictCodeUpdateResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.UpdateDictCodeServiceImpl}
 */
public interface UpdateDictCodeService {

    OutputDTO<DictCodeUpdateResponse> updateDictCode(InputDTO<DictCodeUpdateRequest> dto) throws Exception;
}
