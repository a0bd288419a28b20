// Stand-in for the maker's SOA SDK: answer of the member (CRM) service (not served by any registry).
package ody.soa.crm.response;

import java.io.Serializable;

/**
 * 刷新内购会员有效日期结果
 */
public class MemberUserRefreshResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
