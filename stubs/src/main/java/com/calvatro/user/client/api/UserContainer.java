// Stand-in for the maker's user-centre client: the signed-in user (the sign-in service is not rebuilt).
package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Objects;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 登录服务不在本程序内：当前用户由请求头（或参数）userId 给出，
 * nickname、mobile、headPicUrl 同名请求头可选。
 */
public class UserContainer {

    public static UserInfo getUserInfo() {
        String userId = RequestValues.get("userId");
        if (userId == null || !NumberUtils.isDigits(userId)) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(Long.valueOf(userId));
        userInfo.setNickname(RequestValues.get("nickname"));
        userInfo.setMobile(RequestValues.get("mobile"));
        userInfo.setHeadPicUrl(RequestValues.get("headPicUrl"));
        return userInfo;
    }

    /**
     * 只认识当前请求的用户；其他用户需要用户中心，返回 null
     */
    public static UserInfo getUserInfo(Long userId) {
        UserInfo current = getUserInfo();
        if (current != null && Objects.equals(current.getUserId(), userId)) {
            return current;
        }
        return null;
    }
}
