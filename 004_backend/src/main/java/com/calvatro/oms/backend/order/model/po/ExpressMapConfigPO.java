/*
 * Holds one mapping row that pairs a delivery type with an express company code and name and a
 * logistics company code and name. It also carries a validity flag, an optimistic-lock version,
 * creator and updater MAC addresses, a client version and a source system. Each setter assigns its
 * argument directly and each getter returns the stored value, so nothing here enforces that a code
 * and its name match.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class ExpressMapConfigPO extends BasePO implements IEntity {
    /**
     *  送货方式
     */
    private String deliveryType;
    /**
     * 快递公司编码
     */
    private String expressCompanyId;
    /**
     * 快递公司名称
     */
    private String expressCompanyName;
    /**
     * 物流公司编码
     */
    private String deliveryCompanyId;
    /**
     * 物流公司名称
     */
    private String deliveryCompanyName;

    /**
     *  是否有效 1有效 0无效
     */
    private Integer isAvailable;
    /**
     * 乐观锁
     */
    private Integer versionNo;
    /**
     * 创建用户mac地址
     */
    private String createUsermac;
    /**
     * 更新用户mac地址
     */
    private String updateUsermac;
    /**
     * 客户端版本号
     */
    private String clientVersionno;
    /**
     * 系统来源
     */
    private String sourceSystem;
    public void setDeliveryType(String deliveryType){
        this.deliveryType = deliveryType;
    }
    public String getDeliveryType(){
        return this.deliveryType;
    }
    /**
     * The company id fields are strings, so codes are compared as text; "01" and "1" are different
     * values.
     */
    public void setExpressCompanyId(String expressCompanyId){
        this.expressCompanyId = expressCompanyId;
    }
    public String getExpressCompanyId(){
        return this.expressCompanyId;
    }
    public void setExpressCompanyName(String expressCompanyName){
        this.expressCompanyName = expressCompanyName;
    }
    public String getExpressCompanyName(){
        return this.expressCompanyName;
    }
    public void setDeliveryCompanyId(String deliveryCompanyId){
        this.deliveryCompanyId = deliveryCompanyId;
    }
    public String getDeliveryCompanyId(){
        return this.deliveryCompanyId;
    }
    public void setDeliveryCompanyName(String deliveryCompanyName){
        this.deliveryCompanyName = deliveryCompanyName;
    }
    public String getDeliveryCompanyName(){
        return this.deliveryCompanyName;
    }
    /**
     * Only 1 and 0 are documented, but any Integer or null is accepted and stored.
     */
    public void setIsAvailable(Integer isAvailable){
        this.isAvailable = isAvailable;
    }
    public Integer getIsAvailable(){
        return this.isAvailable;
    }
    /**
     * The version is stored as given; nothing here increments or compares it.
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
    /**
     * The source system is free text and is not checked against any list here.
     */
    public void setSourceSystem(String sourceSystem){
        this.sourceSystem = sourceSystem;
    }
    public String getSourceSystem(){
        return this.sourceSystem;
    }
    
}
