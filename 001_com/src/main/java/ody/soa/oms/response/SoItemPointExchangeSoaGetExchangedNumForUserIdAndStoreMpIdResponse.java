package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.SoItemPointExchangeSoaService#getExchangedNumForUserIdAndStoreMpId} 的返回数据
 */
public class SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse extends OmsResponse<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse> {

    private static final long serialVersionUID = 1L;
}
