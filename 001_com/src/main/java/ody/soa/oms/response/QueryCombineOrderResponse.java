/*
 * Query result in which data holds rows as Item objects, each just a combineProductId and a
 * storeId, and total holds a separate Long count. The two are set independently and total is not
 * derived from data.size(), so a data list of 10 rows beside a total of 250 is stored as is.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderCombineService#queryCombineOrderByPage} 的返回数据
 */
public class QueryCombineOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Item> data;
    private Long total;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Static nested row type, Serializable in its own right so the data list can be serialized. A
     * non-static inner class would also hold and serialize the enclosing instance.
     */
    public static class Item implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long combineProductId;
        private Long storeId;

        public Long getCombineProductId() {
            return combineProductId;
        }

        public void setCombineProductId(Long combineProductId) {
            this.combineProductId = combineProductId;
        }

        public Long getStoreId() {
            return storeId;
        }

        public void setStoreId(Long storeId) {
            this.storeId = storeId;
        }
    }
}
