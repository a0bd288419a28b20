/*
 * Serves business configuration dictionary items through the shared entity service. It also turns
 * comma-separated reason codes into their item descriptions in a single query.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.DictBuConfigItemMapper;
import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;
import com.calvatro.oms.backend.order.model.vo.DictBuConfigItemVO;
import com.calvatro.oms.backend.order.service.DictBuConfigItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 业务配置字典项
 */
@Service
public class DictBuConfigItemServiceImpl extends OdyEntityService<DictBuConfigItemPO, DictBuConfigItemVO, PageQueryArgs, QueryArgs, DictBuConfigItemMapper>
        implements DictBuConfigItemService {

    @Resource
    private DictBuConfigItemMapper mapper;

    @Override
    public DictBuConfigItemMapper getMapper() {
        return this.mapper;
    }

    @Override
    public String convertReason(String returnReason) {
        if (StringUtils.isBlank(returnReason)) {
            return returnReason;
        }
        // Pieces are trimmed and empty ones dropped, so "a, ,b" gives [a, b]. A string made only
        // of commas gives nothing and is returned unchanged.
        List<String> codes = Arrays.stream(StringUtils.split(returnReason, ',')).map(String::trim)
                .filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (codes.isEmpty()) {
            return returnReason;
        }
        Map<String, String> descByCode = new HashMap<>();
        // A single query for all codes, live rows only, reading just the code and description
        // columns.
        for (DictBuConfigItemPO item : this.listPO(new Q("itemCode", "itemDesc").in("itemCode", codes).eq("isDeleted", 0))) {
            if (StringUtils.isNotBlank(item.getItemDesc())) {
                // Rows with blank descriptions are ignored. When a code appears in several rows,
                // the first row returned wins.
                descByCode.putIfAbsent(item.getItemCode(), item.getItemDesc());
            }
        }
        // Input order is kept, and codes without a description pass through as they are. For
        // example, "R1,R9" with only R1 known gives "Damaged,R9". Duplicate codes stay duplicated,
        // and the output is joined with no spaces.
        return codes.stream().map(c -> descByCode.getOrDefault(c, c)).collect(Collectors.joining(","));
    }
}
