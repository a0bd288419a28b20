/*
 * Holds a queued sync message with its status, error count and last error. On insert it fills the
 * update audit fields from the create values and takes the company id from the session.
 */
package com.calvatro.oms.backend.order.model.po;

import com.alibaba.fastjson.JSON;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.session.SessionHelper;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通知同步主数据带ID表
 */
@Data
public class OmsSyncPO extends BasePO implements IEntity, Serializable {
    
    /**
     * Static so each instance does not carry its own logger through serialization or JSON output.
     */
    private static final Logger log = LoggerFactory.getLogger(OmsSyncPO.class);
    
    /**
     * buType
     */
    private String buType;
    
    /**
     * buId
     */
    private Long unionBuId;
    
    /**
     * 消息ID
     */
    private String messageId;
    
    /**
     * 消息体内容
     */
    private String messageContent;
    
    /**
     * 同步到data领域时间
     */
    private Date toDomainTime;
    
    /**
     * 错误信息
     */
    private String errorMsg;
    
    /**
     * 失败次数
     */
    private Integer errorCount;
    
    /**
     * 是否已同步(0:未同步，1:已同步，2:同步失败，3:删除)
     */
    private Integer syncStatus;
    
    /**
     * 数据库创建时间
     */
    private Date createTimeDb;
    
    /**
     * 数据库更新时间
     */
    private Date updateTimeDb;
    
    @Override
    protected void setBaseFieldValueOnInsert() {
        // Called first so the create time, user id and user name exist before they are copied into
        // the update fields below.
        super.setBaseFieldValueOnInsert();
        // Copying makes a new row start with matching create and update values instead of empty
        // update fields.
        super.setUpdateTime(super.getCreateTime());
        super.setUpdateUserid(super.getCreateUserid());
        super.setUpdateUsername(super.getCreateUsername());
        // Runs before the company id is set, so the logged JSON shows the previous companyId next
        // to the session value that replaces it.
        log.info("OmsSync key:value=[{}], sessionCompanyId=[{}]", JSON.toJSONString(this), SessionHelper.getCompanyId());
        // Any companyId set by the caller is overwritten here with the session's value.
        this.setCompanyId(SessionHelper.getCompanyId());
    }
}
