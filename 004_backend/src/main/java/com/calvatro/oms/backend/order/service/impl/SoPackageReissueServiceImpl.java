/*
 * Reads reissued packages. The package header comes through the inherited get and its item lines
 * through a second mapper; both are looked up by package code and limited to rows that are not
 * soft-deleted. Item rows are copied into view objects in line order, and neither method writes
 * anything.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoPackageItemReissueMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageReissueMapper;
import com.calvatro.oms.backend.order.model.po.SoPackageItemReissuePO;
import com.calvatro.oms.backend.order.model.po.SoPackageReissuePO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemReissueVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageReissueVO;
import com.calvatro.oms.backend.order.service.SoPackageReissueService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 补发包裹
 */
@Service
public class SoPackageReissueServiceImpl extends OdyEntityService<SoPackageReissuePO, SoPackageReissueVO, PageQueryArgs, QueryArgs, SoPackageReissueMapper>
        implements SoPackageReissueService {

    @Resource
    private SoPackageReissueMapper mapper;

    @Resource
    private SoPackageItemReissueMapper soPackageItemReissueMapper;

    @Override
    public SoPackageReissueMapper getMapper() {
        return this.mapper;
    }

    @Override
    public SoPackageReissueVO getPackageReissueDetail(String packageCode) {
        // Only a null or empty code returns null early; a code made of spaces is still queried.
        if (StringUtils.isEmpty(packageCode)) {
            return null;
        }
        return this.get(new Q().eq("packageCode", packageCode).eq("isDeleted", 0));
    }

    @Override
    public List<SoPackageItemReissueVO> getPackageItemReissueList(String packageCode) {
        List<SoPackageItemReissueVO> result = new ArrayList<>();
        if (StringUtils.isEmpty(packageCode)) {
            return result;
        }
        // Sorting by lineNo and then by id keeps the order stable when line numbers repeat.
        List<SoPackageItemReissuePO> items = soPackageItemReissueMapper.list(new Q().eq("packageCode", packageCode)
                .eq("isDeleted", 0).asc("lineNo").asc("id"));
        // The result is always a mutable list, empty for a missing code or when there are no rows,
        // and never null.
        if (items == null) {
            return result;
        }
        for (SoPackageItemReissuePO item : items) {
            SoPackageItemReissueVO vo = new SoPackageItemReissueVO();
            // Properties are copied by matching name and type, and fields that exist only on the
            // VO stay at their defaults.
            BeanUtils.copyProperties(item, vo);
            result.add(vo);
        }
        return result;
    }
}
