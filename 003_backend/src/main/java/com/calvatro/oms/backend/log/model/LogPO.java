/*
 * Log entry request describing an action on a model, identified by type and id. It can also name a
 * related object by type and id, and carries a free-text note and the company id. These sit on top
 * of the fields LogSessionDTO defines. All fields are mutable and unchecked.
 */
package com.calvatro.oms.backend.log.model;

/**
 * Log 请求对象
 */
public class LogPO extends LogSessionDTO {

    private String modelType;

    private String action;

    /**
     * Ids are kept as strings, so a numeric id must be converted by the caller before it is set
     * here.
     */
    private String modelId;

    private String relationType;

    private String relationId;

    private String note;

    /**
     * Long rather than long, so an unknown company stays null instead of becoming 0.
     */
    private Long companyId;

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
