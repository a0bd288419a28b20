// Stand-in for the maker's SOA SDK: answer of the member (CRM) service (not served by any registry).
package ody.soa.crm.response;

import java.io.Serializable;

/**
 * 会员身份
 */
public class MemberUserGetDetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer isRenewal;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsRenewal() {
        return isRenewal;
    }

    public void setIsRenewal(Integer isRenewal) {
        this.isRenewal = isRenewal;
    }
}
