package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.PurchaseMemberPO;
import com.calvatro.oms.backend.order.model.vo.PurchaseMemberVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 购药会员
 */
public interface PurchaseMemberService extends IBaseService<PurchaseMemberPO, PurchaseMemberVO, PageQueryArgs, QueryArgs> {
}
