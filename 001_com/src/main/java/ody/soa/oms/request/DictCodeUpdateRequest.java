/*
 * Carries one dictionary code row for an update. It holds the row's identity (id and company), its
 * content (category, code, name and parent code) and audit fields for creation, update and
 * deletion state. The class extends OmsRequest and declares its own serialVersionUID. Its dates
 * are mutable java.util.Date objects held by reference.
 */
package ody.soa.oms.request;

import java.util.Date;

/**
 * {@link ody.soa.oms.UpdateDictCodeService#updateDictCode} 的请求参数
 */
public class DictCodeUpdateRequest extends OmsRequest {

    /**
     * Each serializable class has its own version id, so this one is declared again in the
     * subclass. Keep it at 1L unless older serialized forms should be rejected.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long companyId;
    /**
     * Being an Integer, this field can be null, which is distinct from any deleted or not-deleted
     * code.
     */
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    private String category;
    private String code;
    private String name;
    private String parentCode;
    /**
     * updateTimeDb is kept apart from updateTime, and each has its own setter; nothing in this
     * class relates the two.
     */
    private Date updateTimeDb;

    public Long getId() {
        return id;
    }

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

    /**
     * Stores the Date passed in, so mutating that object afterwards also changes this request.
     */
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
