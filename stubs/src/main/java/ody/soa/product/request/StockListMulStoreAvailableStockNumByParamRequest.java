// Stand-in for the maker's SOA SDK: request of the product (stock) service (not served by any registry).
package ody.soa.product.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.request.model.StockListMulStoreAvailableStockNumByParamDTO;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;

/**
 * 多店铺商品可用库存查询入参
 */
public class StockListMulStoreAvailableStockNumByParamRequest
        extends SoaSdkRequest<Object, List<StockListMulStoreAvailableStockNumByParamResponse>> {

    private static final long serialVersionUID = 1L;

    private List<StockListMulStoreAvailableStockNumByParamDTO> params;

    @Override
    public String getClientMethod() {
        return "listMulStoreAvailableStockNumByParam";
    }

    public List<StockListMulStoreAvailableStockNumByParamDTO> getParams() {
        return params;
    }

    public void setParams(List<StockListMulStoreAvailableStockNumByParamDTO> params) {
        this.params = params;
    }
}
