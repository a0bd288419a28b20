package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoReturnPicPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnPicVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 售后图片
 */
public interface SoReturnPicService extends IBaseService<SoReturnPicPO, SoReturnPicVO, PageQueryArgs, QueryArgs> {
}
