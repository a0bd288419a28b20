/*
 * Holds one environment gray-release setting: a type code naming the kind of target it applies to,
 * an on/off status, a comma-separated expression list, a data code, an optimistic-lock version and
 * a client version. The accessors only store and return each field as given.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class EnvironmentGrayLogPO extends BasePO implements IEntity {

    /**
     * 类型：1店铺 2 用户 3商品编码 4 城市 6 仓库 8 分仓
     */
    private Integer type;

    /**
     * 环境灰度开关：0 关闭 1：开启
     */
    private Integer environmentGrayStatus;

    /**
     * 环境变量表达式(多个则英文逗号分割)
     */
    private String environmentVariable;
    /**
     * 乐观锁
     */
    private Integer versionNo;
    /**
     * 客户端版本号
     */
    private String clientVersionno;

    private String dataCode;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The status is an Integer; null is stored as is and is distinct from 0.
     */
    public Integer getEnvironmentGrayStatus() {
        return environmentGrayStatus;
    }

    public void setEnvironmentGrayStatus(Integer environmentGrayStatus) {
        this.environmentGrayStatus = environmentGrayStatus;
    }

    /**
     * Returns the expression list unsplit; splitting on commas, trimming and handling an empty or
     * null value are left to the caller.
     */
    public String getEnvironmentVariable() {
        return environmentVariable;
    }

    public void setEnvironmentVariable(String environmentVariable) {
        this.environmentVariable = environmentVariable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }
}
