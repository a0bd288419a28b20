package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPackageReissuePO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemReissueVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageReissueVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 补发包裹
 */
public interface SoPackageReissueService extends IBaseService<SoPackageReissuePO, SoPackageReissueVO, PageQueryArgs, QueryArgs> {

    /**
     * 补发单（补发包裹）详情，补发单号不存在时返回 null
     *
     * @param packageCode 补发单号
     */
    SoPackageReissueVO getPackageReissueDetail(String packageCode);

    /**
     * 补发单的商品行
     *
     * @param packageCode 补发单号
     */
    List<SoPackageItemReissueVO> getPackageItemReissueList(String packageCode);
}
