/*
 * Builds SOA InputDTO request wrappers that carry a payload along with the caller's IP, user id,
 * user name, MAC and server IP from UserContext. The company id comes from SystemContext unless
 * the caller passes one.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.context.UserContext;
import com.calvatro.soa.InputDTO;

public class InputDTOBuilder {
    public static <T> InputDTO<T> produce(T data) {
        return produce(SystemContext.getCompanyId(), data);
    }

    public static <T> InputDTO<T> produce(Long companyId, T data) {
        //产生soa inputDTO对象
        InputDTO input = new InputDTO();
        // A null company id leaves the DTO's company field at its default instead of setting it to
        // null.
        if (null != companyId) {
            input.setCompanyId(companyId);
        }
        input.setUserIp(UserContext.getUserIp());
        input.setUserid(UserContext.getUserId());
        input.setUserName(UserContext.getUserName());
        input.setMac(UserContext.getMac());
        input.setServerIp(UserContext.getServerIp());
        input.setData(data);
        return input;
    }

}
