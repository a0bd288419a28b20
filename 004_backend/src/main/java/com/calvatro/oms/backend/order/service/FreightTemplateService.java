package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.FreightTemplatePO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateManageDetailVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateVO;
import com.calvatro.oms.backend.order.model.vo.RegionVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 运费模板
 */
public interface FreightTemplateService extends IBaseService<FreightTemplatePO, FreightTemplateVO, PageQueryArgs, QueryArgs> {

    /**
     * 运费模板详情：模板及其明细（解析计费规则和配送区域），明细按配送方式分组，包邮明细单独一组
     *
     * @param freightTemplateId 运费模板ID
     * @return 详情；模板不存在时为 null
     */
    FreightTemplateManageDetailVO getFreightTemplateDetail(Long freightTemplateId);

    /**
     * 由模板（含明细）组装详情：明细的计费规则字段展开到明细上，非包邮明细按配送方式分组，包邮明细单独一组
     */
    FreightTemplateManageDetailVO buildFreightTemplateDetailResult(FreightTemplateVO freightTemplateVO);

    /**
     * 配送区域（JSON 区域树，或逗号分隔的区域编码）转为区域树
     */
    RegionVO convertRegion(String distributionRegion);
}
