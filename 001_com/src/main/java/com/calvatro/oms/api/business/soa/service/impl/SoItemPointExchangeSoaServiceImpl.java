/*
 * Exposes two SOA operations on a user's exchanged count for a store product in point exchanges.
 * Each operation checks its request with ValidUtils and then delegates to
 * SoItemPointExchangeService. The update operation maps the numeric operation type to an ADD or
 * SUB enum before delegating. The query operation copies the returned VO into the response type
 * and wraps it.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.enums.SoItemPointExchangeEnum;
import com.calvatro.oms.backend.order.model.vo.SoItemPointExchangeVO;
import com.calvatro.oms.backend.order.service.SoItemPointExchangeService;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.oms.SoItemPointExchangeSoaService;
import ody.soa.oms.request.SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdRequest;
import ody.soa.oms.request.SoItemPointExchangeSoaUpdateExchangedNumForUserIdAndStoreMpIdWithTxRequest;
import ody.soa.oms.response.SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse;

import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = SoItemPointExchangeSoaService.class)
@Service("soItemPointExchangeSoaService")
public class SoItemPointExchangeSoaServiceImpl implements SoItemPointExchangeSoaService {

    @Resource
    private SoItemPointExchangeService service;

    @Override
    public OutputDTO updateExchangedNumForUserIdAndStoreMpIdWithTx(InputDTO<SoItemPointExchangeSoaUpdateExchangedNumForUserIdAndStoreMpIdWithTxRequest> inputDTO) {
        // The wrapper is checked before getData() is called on it, and the payload is checked
        // before its fields are read.
        ValidUtils.notNull(inputDTO);

        SoItemPointExchangeSoaUpdateExchangedNumForUserIdAndStoreMpIdWithTxRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);

        ValidUtils.fieldNotNull(dto, "userId");
        ValidUtils.fieldNotNull(dto, "storeMpId");
        ValidUtils.fieldNotNull(dto, "operationNum");
        ValidUtils.fieldNotNull(dto, "operationType");

        // Only 0 (ADD) and 1 (SUB) are accepted. For example, an operationType of 2 is not a map
        // key, so the error result with code "1" is returned and the stored count is never
        // touched.
        Map<Integer, SoItemPointExchangeEnum> typeMap = new HashMap<>();
        typeMap.put(0, SoItemPointExchangeEnum.ADD);
        typeMap.put(1, SoItemPointExchangeEnum.SUB);

        if (!typeMap.containsKey(dto.getOperationType())){
            return SOAs.resultError("操作类型不正确！", "1");
        }
        SoItemPointExchangeEnum spe = typeMap.get(dto.getOperationType());

        // The store product id is passed before the user id, following the service's parameter
        // order rather than the request's field order.
        service.updateExchangedNumForUserIdAndStoreMpIdWithTx(dto.getStoreMpId(), dto.getUserId(), dto.getOperationNum(), spe);

        // A successful update returns no data. The caller learns only that no error occurred.
        return SOAs.sucess(null);
    }

    @Override
    public OutputDTO<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse> getExchangedNumForUserIdAndStoreMpId(InputDTO<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdRequest> inputDTO) {
        ValidUtils.notNull(inputDTO);

        SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);

        ValidUtils.fieldNotNull(dto, "userId");
        ValidUtils.fieldNotNull(dto, "storeMpId");
        // Only userId and storeMpId are required here, and they are passed in the same store-first
        // order as the update.
        SoItemPointExchangeVO exchangedNumForUserIdAndStoreMpId = service.getExchangedNumForUserIdAndStoreMpId(dto.getStoreMpId(), dto.getUserId());

        // copyFrom maps the VO onto a new response, and toOutputDTO wraps it as the SOA result.
        SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse copy =
                new SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse().copyFrom(exchangedNumForUserIdAndStoreMpId);
        return copy.toOutputDTO();
    }
}
