/*
 * Declares one call whose result is an untyped fastjson JSONObject inside OutputDTO, so callers
 * read fields by key rather than through a response class.
 */
package ody.soa.oms;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.OrderCodeListByCategorysRequest;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OrderCodeSoaServiceImpl}
 */
public interface OrderCodeSoaService {

    OutputDTO<JSONObject> listByCategorys(InputDTO<OrderCodeListByCategorysRequest> inputDTO);
}
