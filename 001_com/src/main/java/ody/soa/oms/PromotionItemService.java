/*
 * Declares one call that takes a single request in an InputDTO and returns a list of
 * PromotionItemQuerySoPromotionItemListResponse, so one call can yield several entries or none.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.oms.request.PromotionItemQuerySoPromotionItemListRequest;
import ody.soa.oms.response.PromotionItemQuerySoPromotionItemListResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.PromotionItemServiceImpl}
 */
public interface PromotionItemService {

    OutputDTO<List<PromotionItemQuerySoPromotionItemListResponse>> querySoPromotionItemList(InputDTO<PromotionItemQuerySoPromotionItemListRequest> inputDTO);
}
