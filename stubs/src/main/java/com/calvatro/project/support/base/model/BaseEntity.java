// Stand-in for the maker's project framework: common columns of every table row (not served by any registry).
package com.calvatro.project.support.base.model;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.session.SessionHelper;

import java.io.Serializable;
import java.util.Date;

import org.springframework.beans.BeanUtils;

/**
 * 实体公共字段：主键、公司、逻辑删除、创建/修改人与时间
 */
public class BaseEntity implements IEntity, IBaseId<Long>, Serializable {

    private static final long serialVersionUID = 1L;

    // 主键
    private Long id;
    // 公司id
    private Long companyId;
    // 是否删除（0：否，1：是）
    private Integer isDeleted;
    // 创建人id
    private Long createUserid;
    // 创建人
    private String createUsername;
    // 创建时间
    private Date createTime;
    // 最后修改人id
    private Long updateUserid;
    // 最后修改人
    private String updateUsername;
    // 最后修改时间
    private Date updateTime;

    /**
     * 复制同名属性到 clazz 的新实例
     */
    public <T> T convertTo(Class<T> clazz) {
        T target = BeanUtils.instantiateClass(clazz);
        BeanUtils.copyProperties(this, target);
        return target;
    }

    /**
     * 插入前调用（通用 mapper 的 insert/add）；子类可覆盖以补默认值，覆盖时先调用 super.beforeInsert()
     */
    public void beforeInsert() {
        setBaseFieldValueOnInsert();
    }

    /**
     * 补齐未设置的公共字段：创建时间为当前时间，创建人、公司取当前会话，isDeleted 为 0
     */
    protected void setBaseFieldValueOnInsert() {
        if (createTime == null) {
            createTime = new Date();
        }
        if (isDeleted == null) {
            isDeleted = 0;
        }
        if (createUserid == null) {
            createUserid = SessionHelper.getUserId();
        }
        if (createUsername == null) {
            createUsername = SessionHelper.getUsername();
        }
        if (companyId == null) {
            companyId = SessionHelper.getCompanyId();
        }
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
