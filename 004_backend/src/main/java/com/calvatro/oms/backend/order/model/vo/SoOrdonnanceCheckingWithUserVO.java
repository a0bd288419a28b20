/*
 * Pairs the current user's name with a list of pending prescription review items in one object. It
 * extends no base class and does nothing beyond its getters and setters.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("待审核处方的基本信息含登陆人员信息")
public class SoOrdonnanceCheckingWithUserVO {

    private String currentUserName;

    /**
     * Null until set. The getter returns the very list it was given, so changes made to it by any
     * holder are seen here.
     */
    private List<SoOrdonnanceCheckingVO> soOrdonnanceCheckingList;

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public List<SoOrdonnanceCheckingVO> getSoOrdonnanceCheckingList() {
        return soOrdonnanceCheckingList;
    }

    public void setSoOrdonnanceCheckingList(List<SoOrdonnanceCheckingVO> soOrdonnanceCheckingList) {
        this.soOrdonnanceCheckingList = soOrdonnanceCheckingList;
    }
}
