package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;
import com.calvatro.oms.backend.order.model.vo.DictBuConfigItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 业务配置字典项
 */
public interface DictBuConfigItemService extends IBaseService<DictBuConfigItemPO, DictBuConfigItemVO, PageQueryArgs, QueryArgs> {

    /**
     * 售后原因编码（可逗号分隔）转为原因描述；找不到配置的编码原样保留
     */
    String convertReason(String returnReason);
}
