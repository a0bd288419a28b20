// Stand-in for the maker's SOA SDK: client interface of the product service's merchant product reads (not served by any registry).
package ody.soa.product;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.product.request.MerchantProductListRequest;
import ody.soa.product.response.MerchantProductListResponse;

/**
 * 商品中心-商家商品查询
 */
public interface MerchantProductReadService {

    OutputDTO<List<MerchantProductListResponse>> listMerchantProduct(InputDTO<MerchantProductListRequest> inputDTO);
}
