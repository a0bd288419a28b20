/*
 * Carries storeMpId, userId, an operation amount and an operation type for the exchanged-count
 * update, as a serializable bean whose setters store values as given.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.SoItemPointExchangeSoaService#updateExchangedNumForUserIdAndStoreMpIdWithTx} 的请求参数
 */
public class SoItemPointExchangeSoaUpdateExchangedNumForUserIdAndStoreMpIdWithTxRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the caller's scale and sign, so 1.0 and 1.00 stay distinct and a negative
     * amount is not rejected here.
     */
    private BigDecimal operationNum;
    /**
     * Any Integer is accepted; this class defines no set of operation types.
     */
    private Integer operationType;
    private Long storeMpId;
    private Long userId;

    public BigDecimal getOperationNum() {
        return operationNum;
    }

    public void setOperationNum(BigDecimal operationNum) {
        this.operationNum = operationNum;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
