/*
 * Declares three calls; orderRxSave takes one InputDTO around a list of save requests and returns
 * a list of responses, while OrderRxQuery and rxAudit return only a Boolean.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.oms.request.OrderRxQueryRequest;
import ody.soa.oms.request.OrderRxSaveRequest;
import ody.soa.oms.request.RxAuditRequest;
import ody.soa.oms.response.OrderRxSaveResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderRxServiceImpl}
 */
public interface OrderRxService {

    OutputDTO<Boolean> OrderRxQuery(InputDTO<OrderRxQueryRequest> inputDTO);

    OutputDTO<List<OrderRxSaveResponse>> orderRxSave(InputDTO<List<OrderRxSaveRequest>> inputDTO);

    OutputDTO<Boolean> rxAudit(InputDTO<RxAuditRequest> inputDTO);
}
