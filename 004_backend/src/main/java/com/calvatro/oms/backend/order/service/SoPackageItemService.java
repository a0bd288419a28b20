package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单包裹商品行
 */
public interface SoPackageItemService extends IBaseService<SoPackageItemPO, SoPackageItemVO, PageQueryArgs, QueryArgs> {
}
