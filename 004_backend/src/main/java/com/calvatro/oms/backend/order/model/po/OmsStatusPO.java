/*
 * Records one status code, with its description and triggering source, for a business object
 * identified by buType and unionBuId; Lombok generates all the accessors.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OmsStatusPO extends BasePO implements IEntity, Serializable {
    
    /**
     * buType
     */
    private String buType;
    
    /**
     * buId
     */
    private Long unionBuId;
    
    /**
     * 状态码
     */
    private Integer statusCode;
    
    /**
     * 状态码描述
     */
    private String statusCodeDesc;
    
    /**
     * 触发系统来源
     */
    private String triggerSysSource;
    
    /**
     * 数据库创建时间
     */
    private Date createTimeDb;
    
    /**
     * 数据库更新时间
     */
    private Date updateTimeDb;
}
