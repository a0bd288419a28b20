/*
 * Holds the id, star rating and comment text of an after-sale evaluation submission as a mutable
 * Serializable bean.
 */
package com.calvatro.oms.api.business.front.model.vo;

import java.io.Serializable;

/**
 * 售后评价提交入参
 */
public class SoReturnCommitVO implements Serializable {

    private String comment;

    private Long id;

    /**
     * No range is enforced on star, and it is null when absent.
     */
    private Integer star;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }
}
