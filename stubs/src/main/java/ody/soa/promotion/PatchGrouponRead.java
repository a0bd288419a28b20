// Stand-in for the maker's SOA SDK: client interface of the promotion service's group-buying reads (not served by any registry).
package ody.soa.promotion;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.promotion.request.QueryPatchGrouponCodeListRequest;
import ody.soa.promotion.response.QueryPatchGrouponCodeListResponse;

/**
 * 促销中心-拼团查询
 */
public interface PatchGrouponRead {

    OutputDTO<QueryPatchGrouponCodeListResponse> queryGrouponCodeList(InputDTO<QueryPatchGrouponCodeListRequest> inputDTO);
}
