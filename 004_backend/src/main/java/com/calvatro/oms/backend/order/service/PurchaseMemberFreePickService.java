package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.PurchaseMemberFreePickPO;
import com.calvatro.oms.backend.order.model.vo.PurchaseMemberFreePickVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 购药会员免费自提
 */
public interface PurchaseMemberFreePickService extends IBaseService<PurchaseMemberFreePickPO, PurchaseMemberFreePickVO, PageQueryArgs, QueryArgs> {
}
