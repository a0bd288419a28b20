// Stand-in for the maker's common library: caller context carried into SOA requests.
package com.calvatro.common.context;

import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.net.IPUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前调用者信息，取自当前请求；不在请求线程内时为 null
 */
public class UserContext {

    public static Long getUserId() {
        UserInfo userInfo = UserContainer.getUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }

    public static String getUserName() {
        UserInfo userInfo = UserContainer.getUserInfo();
        return userInfo == null ? null : userInfo.getNickname();
    }

    public static String getUserIp() {
        HttpServletRequest request = currentRequest();
        return request == null ? null : IPUtils.getRealIP(request);
    }

    /**
     * 调用方的 MAC 地址无从得知（浏览器不送），为 null
     */
    public static String getMac() {
        return null;
    }

    public static String getServerIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    private static HttpServletRequest currentRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) attributes).getRequest();
        }
        return null;
    }
}
