/*
 * Carries a list of per-item stock freeze results, one SoItemStockFreezeStatus per order item id,
 * each with a status code, a BigDecimal quantity and a message. The nested type can be built in
 * two ways: the empty constructor followed by setters, or the four-argument constructor that sets
 * every field in one call. Both routes end with the same four fields.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.OmsOrderService#querySoItemStockFreeze} 的返回数据
 */
public class QuerySoItemStockFreezeResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; a null list and an empty list are distinct states, so readers should check
     * for both.
     */
    private List<SoItemStockFreezeStatus> resultList;

    public List<SoItemStockFreezeStatus> getResultList() {
        return resultList;
    }

    public void setResultList(List<SoItemStockFreezeStatus> resultList) {
        this.resultList = resultList;
    }

    public static class SoItemStockFreezeStatus implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long soItemId;
        private Integer status;
        private BigDecimal frozenStockNum;
        private String message;

        /**
         * Declaring the four-argument constructor removes Java's implicit default constructor.
         * This explicit empty one is what keeps new SoItemStockFreezeStatus() and any reflective
         * no-argument creation working.
         */
        public SoItemStockFreezeStatus() {
        }

        /**
         * @param soItemId       订单明细ID
         * @param status         冻结状态：0未释放未恢复，1已释放已恢复，2已发货
         * @param frozenStockNum 冻结的虚拟库存数量
         * @param message        说明
         */
        public SoItemStockFreezeStatus(Long soItemId, Integer status, BigDecimal frozenStockNum, String message) {
            // Arguments are assigned in parameter order. For example, new
            // SoItemStockFreezeStatus(101L, 0, new BigDecimal("3"), "ok") gives soItemId 101,
            // status 0, frozenStockNum 3 and message ok. status is not checked against the 0, 1
            // and 2 codes in the Javadoc.
            this.soItemId = soItemId;
            this.status = status;
            this.frozenStockNum = frozenStockNum;
            this.message = message;
        }

        public Long getSoItemId() {
            return soItemId;
        }

        public void setSoItemId(Long soItemId) {
            this.soItemId = soItemId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public BigDecimal getFrozenStockNum() {
            return frozenStockNum;
        }

        public void setFrozenStockNum(BigDecimal frozenStockNum) {
            this.frozenStockNum = frozenStockNum;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
