/*
 * Declares the single SOA operation that takes an after-sale request wrapped in InputDTO and
 * answers with a FrontReturnResponse inside an OutputDTO.
 */
package com.calvatro.oms.api.business.soa.ddjk;

import com.calvatro.oms.api.business.soa.model.FrontReturnRequest;
import com.calvatro.oms.api.business.soa.model.FrontReturnResponse;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

public interface DdjkSoReturnService {

    /**
     * 多点佳客申请售后接口
     */
    OutputDTO<FrontReturnResponse> addReturnStatus(InputDTO<FrontReturnRequest> inputDTO) throws Exception;
}
