/*
 * Declares one remote call that saves an order pay flow from a wrapped request. It may throw any
 * checked Exception and returns an OutputDTO whose payload type is left open.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.SoOrderpayFlowSaveOrderpayFllowRequest;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.SoOrderpayFlowServiceImpl}
 */
public interface SoOrderpayFlowService {

    OutputDTO<?> saveOrderpayFllow(InputDTO<SoOrderpayFlowSaveOrderpayFllowRequest> inputDTO) throws Exception;
}
