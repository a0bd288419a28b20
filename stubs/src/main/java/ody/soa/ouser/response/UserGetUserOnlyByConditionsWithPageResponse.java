// Stand-in for the maker's SOA SDK: answer of the user service (not served by any registry).
package ody.soa.ouser.response;

import java.io.Serializable;

/**
 * 用户
 */
public class UserGetUserOnlyByConditionsWithPageResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
