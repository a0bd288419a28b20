/*
 * Status record for a business object, linking a unionBuId and buType to a status code and
 * description plus its trigger source and database timestamps; Lombok @Data generates all
 * accessors, equals, hashCode and toString.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import lombok.Data;

import java.util.Date;

/**
 * 枚举值
 */
@Data
public class OmsStatusVO extends BaseVO {
    /**
     * 枚举含义
     */
    private String buType;

    /**
     * 枚举code  唯一型
     */
    private Long unionBuId;

    /**
     * 状态值
     */
    private String statusCode;

    /**
     * 状态描述信息
     */
    private String statusCodeDesc;

    /**
     * 触发系统来源
     */
    private String triggerSysSource;

    private Date createTimeDb;

    private Date updateTimeDb;

}
