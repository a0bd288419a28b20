// Stand-in for the maker's SOA SDK: data object of the product service (not served by any registry).
package ody.soa.product.request.model;

import java.io.Serializable;

/**
 * 多店铺可用库存查询条件
 */
public class StockListMulStoreAvailableStockNumByParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}
