/*
 * Maps a token response whose token sits inside a nested data object.
 */
package com.calvatro.oms.api.business.meituan.model.dto;

import java.io.Serializable;

/**
 * 美团配送获取授权令牌的返回结构
 */
public class AuthorizationResponse implements Serializable {

    /**
     * data may be null, so reaching the token through getData().getAuthorization() needs a null
     * check first.
     */
    private AuthorizationData data;

    public AuthorizationData getData() {
        return data;
    }

    public void setData(AuthorizationData data) {
        this.data = data;
    }

    /**
     * 授权令牌数据
     */
    public static class AuthorizationData implements Serializable {

        private String authorization;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }
    }
}
