// Stand-in for the maker's user-centre client: third-party member id of the caller (from the request).
package com.calvatro.user.client.api;

public class MemberContainer {

    /**
     * 请求头（或参数）thirdUserId
     */
    public static String getThirdUserId() {
        return RequestValues.get("thirdUserId");
    }
}
