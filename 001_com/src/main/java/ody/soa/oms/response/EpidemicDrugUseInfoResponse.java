/*
 * Carries one Long id in a serializable bean; the id is null until set, so unboxing it without a
 * check throws.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#queryEpidemicDrugUseInfo} 的返回数据
 */
public class EpidemicDrugUseInfoResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
