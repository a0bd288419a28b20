/*
 * Result of the exchanged-count lookup keyed by userId and storeMpId, carrying those two ids back
 * together with toatlExchangedNum. It extends OmsResponse with itself as the type argument, so it
 * gains whatever that base class defines on top of these three pass-through properties.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.SoItemPointExchangeSoaService#getExchangedNumForUserIdAndStoreMpId} 的返回数据
 */
public class SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse extends OmsResponse<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse> {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long storeMpId;
    /**
     * Integer wrapper, null when unset, so unboxing it to int needs a null check.
     */
    private Integer toatlExchangedNum;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getToatlExchangedNum() {
        return toatlExchangedNum;
    }

    public void setToatlExchangedNum(Integer toatlExchangedNum) {
        this.toatlExchangedNum = toatlExchangedNum;
    }
}
