/*
 * Records whether a logistics service code may be used with an order distribution mode, along with
 * an optimistic-lock version number, the creating and updating terminal MAC strings, a client
 * version string and a language. All accessors copy values with no checks or conversion.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

@SuppressWarnings("serial")
public class DistributionModeItemPO extends BasePO implements IEntity {



    /**
     * 物流服务编码
     */
    private String shippingCode;

    /**
     * 订单配送方式（wms_notice_schema中code对应的数据）
     */
    private String distributionMode;

    /**
     * 可否使用
     */
    private Integer isAvailable;

    /**
     * 乐观锁
     */
    private Integer versionNo;

    /**
     * 创建用户终端MAC
     */
    private String createUsermac;

    /**
     * 修改用户终端MAC
     */
    private String updateUsermac;

    /**
     * Free-form client version string, distinct from versionNo; no format is enforced.
     */
    private String clientVersionno;

    /**
     * Stored as given; no locale parsing or default is applied, so it stays null until set.
     */
    private String language;

    public void setShippingCode(String shippingCode){
        this.shippingCode = shippingCode;
    }

    public String getShippingCode(){
        return this.shippingCode;
    }

    public void setDistributionMode(String distributionMode){
        this.distributionMode = distributionMode;
    }

    public String getDistributionMode(){
        return this.distributionMode;
    }

    /**
     * Integer rather than boolean, so any number or null can be stored; no range is enforced here.
     */
    public void setIsAvailable(Integer isAvailable){
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable(){
        return this.isAvailable;
    }

    /**
     * Only stores the number; this setter neither increments nor checks it.
     */
    public void setVersionNo(Integer versionNo){
        this.versionNo = versionNo;
    }

    public Integer getVersionNo(){
        return this.versionNo;
    }

    public void setCreateUsermac(String createUsermac){
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac(){
        return this.createUsermac;
    }

    public void setUpdateUsermac(String updateUsermac){
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac(){
        return this.updateUsermac;
    }

    public void setClientVersionno(String clientVersionno){
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno(){
        return this.clientVersionno;
    }

    public String getLanguage() {
        return this.language;
    }
    public void setLanguage(String language) {
        this.language = language;
    }


}
