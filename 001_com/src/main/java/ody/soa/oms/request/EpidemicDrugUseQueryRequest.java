/*
 * Wraps a single record id for looking up epidemic drug use info; a null id passes through
 * unchecked.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getEpidemicDrugUseInfo} 的请求参数
 */
public class EpidemicDrugUseQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
