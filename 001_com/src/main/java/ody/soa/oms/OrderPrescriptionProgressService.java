/*
 * Declares two calls that each take a typed request in an InputDTO and answer with only a Boolean
 * in an OutputDTO, so no further detail comes back through the return type.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.SoPrescriptionProgressCodeSyncRequest;
import ody.soa.oms.request.ThridRxAuditRequest;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderPrescriptionProgressServiceImpl}
 */
public interface OrderPrescriptionProgressService {

    OutputDTO<Boolean> soPrescriptionProgressCodeSync(InputDTO<SoPrescriptionProgressCodeSyncRequest> inputDTO);

    OutputDTO<Boolean> thirdPrescriptionAudit(InputDTO<ThridRxAuditRequest> inputDTO);
}
