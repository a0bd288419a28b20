package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.PreOrderReturnService#queryPreOrderReturnDetail} 的返回数据
 */
public class PreOrderReturnDetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
