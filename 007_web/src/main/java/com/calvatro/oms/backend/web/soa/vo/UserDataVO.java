/*
 * Serializable query object that carries paging (current page and items per page) and user filters
 * (id, name and mobile).
 */
package com.calvatro.oms.backend.web.soa.vo;

import java.io.Serializable;

/**
 * UserData 视图对象
 */
public class UserDataVO implements Serializable {

    /**
     * Boxed, so paging values that are not given arrive as null. This class applies no default
     * page or size.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Each filter may be null independently, and nothing here requires any of them to be set.
     */
    private Long userId;

    private String userName;

    private String mobile;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
