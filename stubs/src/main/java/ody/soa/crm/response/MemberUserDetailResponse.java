// Stand-in for the maker's SOA SDK: answer of the member (CRM) service (not served by any registry).
package ody.soa.crm.response;

import java.io.Serializable;

/**
 * 会员标签详情
 */
public class MemberUserDetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long memberLabelId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberLabelId() {
        return memberLabelId;
    }

    public void setMemberLabelId(Long memberLabelId) {
        this.memberLabelId = memberLabelId;
    }
}
