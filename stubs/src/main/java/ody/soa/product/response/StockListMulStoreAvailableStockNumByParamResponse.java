// Stand-in for the maker's SOA SDK: answer of the product service (not served by any registry).
package ody.soa.product.response;

import java.io.Serializable;

/**
 * 店铺可用库存
 */
public class StockListMulStoreAvailableStockNumByParamResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
