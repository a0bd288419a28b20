// Stand-in for the maker's user-centre client: the calling system's code (from the request).
package com.calvatro.user.client.api;

public class DomainContainer {

    /**
     * 请求头（或参数）sysCode
     */
    public static String getSysCode() {
        return RequestValues.get("sysCode");
    }
}
