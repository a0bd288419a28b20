/*
 * Declares one remote call that takes a PurchaseMemberFeeRequest wrapped in an InputDTO and
 * answers with a PurchaseMemberFeeResponse wrapped in an OutputDTO.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.PurchaseMemberFeeRequest;
import ody.soa.oms.response.PurchaseMemberFeeResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.PurchaseMemberFeeServiceImpl}
 */
public interface PurchaseMemberFeeService {

    OutputDTO<PurchaseMemberFeeResponse> getPurchaseFeeByUserId(InputDTO<PurchaseMemberFeeRequest> extCategoryQueryRequest);
}
