/*
 * Serializable pair of a string set and a type string. The set is stored and returned by
 * reference, may be null, and by Set semantics holds no duplicates.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.Set;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder3} 的请求参数
 */
public class OrderQueryGetOrder3Request implements Serializable {

    private static final long serialVersionUID = 1L;

    private Set<String> set;
    private String type;

    public Set<String> getSet() {
        return set;
    }

    public void setSet(Set<String> set) {
        this.set = set;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
