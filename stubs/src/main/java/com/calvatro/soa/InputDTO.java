// Stand-in for the maker's SOA framework: request envelope of a service call (not served by any registry).
package com.calvatro.soa;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InputDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T data;
    private Long companyId;
    private Long userid;
    private String userName;
    private String userIp;
    private String serverIp;
    private String mac;
    /** 调用方附带的参数，如 company_id */
    private Map<String, String> sArgs = new HashMap<>();

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Map<String, String> getsArgs() {
        return sArgs;
    }

    public void setsArgs(Map<String, String> sArgs) {
        this.sArgs = sArgs;
    }
}
