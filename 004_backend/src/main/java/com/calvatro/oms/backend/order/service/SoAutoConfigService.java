package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单自动处理配置
 */
public interface SoAutoConfigService extends IBaseService<SoAutoConfigPO, SoAutoConfigVO, PageQueryArgs, QueryArgs> {

    /**
     * 取匹配的自动处理配置：配置类型相同、适用渠道包含该渠道、售后类型为空或包含该售后类型
     *
     * @param type       配置类型
     * @param returnType 售后类型
     * @param sysSource  渠道
     * @return 第一条匹配的配置，没有时为 null
     */
    SoAutoConfigPO getSoAutoConfig(Integer type, Integer returnType, String sysSource);
}
