/*
 * Declares a write call and a read call for the exchanged number tied to a userId and storeMpId
 * pair. The read call returns a typed response, while the write call returns an untyped OutputDTO.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdRequest;
import ody.soa.oms.request.SoItemPointExchangeSoaUpdateExchangedNumForUserIdAndStoreMpIdWithTxRequest;
import ody.soa.oms.response.SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.SoItemPointExchangeSoaServiceImpl}
 */
public interface SoItemPointExchangeSoaService {

    /**
     * The raw OutputDTO gives callers no declared payload type, so any payload they read needs a
     * cast.
     */
    OutputDTO updateExchangedNumForUserIdAndStoreMpIdWithTx(InputDTO<SoItemPointExchangeSoaUpdateExchangedNumForUserIdAndStoreMpIdWithTxRequest> inputDTO);

    OutputDTO<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse> getExchangedNumForUserIdAndStoreMpId(InputDTO<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdRequest> inputDTO);
}
