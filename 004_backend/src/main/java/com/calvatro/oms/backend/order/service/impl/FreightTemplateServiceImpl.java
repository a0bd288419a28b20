/*
 * Assembles a freight template for display. getFreightTemplateDetail loads the template and its
 * live items in id order, parses each item's rule JSON and region text, and passes the result to
 * buildFreightTemplateDetailResult. That method copies rule fields onto each item and groups the
 * non-free-shipping items by distribution code, in first-seen order. It gathers all free-shipping
 * items into one separate group. Each group names as its default the first item that has no region
 * or whose region covers everything. convertRegion accepts a JSON object, a JSON array or a plain
 * comma-separated list of region codes.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.FreightTemplateItemMapper;
import com.calvatro.oms.backend.order.mapper.FreightTemplateMapper;
import com.calvatro.oms.backend.order.model.po.FreightTemplateItemPO;
import com.calvatro.oms.backend.order.model.po.FreightTemplatePO;
import com.calvatro.oms.backend.order.model.vo.DeliverFreightTemplateItemVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateDistributeRuleVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateItemVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateManageDetailVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateVO;
import com.calvatro.oms.backend.order.model.vo.RegionVO;
import com.calvatro.oms.backend.order.service.FreightTemplateService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 运费模板
 */
@Service
public class FreightTemplateServiceImpl extends OdyEntityService<FreightTemplatePO, FreightTemplateVO, PageQueryArgs, QueryArgs, FreightTemplateMapper>
        implements FreightTemplateService {

    @Resource
    private FreightTemplateMapper mapper;

    @Override
    public FreightTemplateMapper getMapper() {
        return this.mapper;
    }

    @Resource
    private FreightTemplateItemMapper freightTemplateItemMapper;

    @Override
    public FreightTemplateManageDetailVO getFreightTemplateDetail(Long freightTemplateId) {
        // A null id and a missing or deleted template both yield null rather than an error.
        if (freightTemplateId == null) {
            return null;
        }
        FreightTemplatePO template = this.getPO(new Q().eq("id", freightTemplateId).eq("isDeleted", 0).selectAll());
        if (template == null) {
            return null;
        }
        FreightTemplateVO vo = new FreightTemplateVO();
        // The bean copy matches properties by name and compatible type. Fields the VO lacks are
        // skipped.
        BeanUtils.copyProperties(template, vo);
        List<FreightTemplateItemVO> itemVOs = new ArrayList<>();
        List<FreightTemplateItemPO> items = freightTemplateItemMapper.list(new Q().eq("freightTemplateId", freightTemplateId)
                .eq("isDeleted", 0).selectAll().asc("id"));
        for (FreightTemplateItemPO item : items) {
            FreightTemplateItemVO itemVO = new FreightTemplateItemVO();
            BeanUtils.copyProperties(item, itemVO);
            if (StringUtils.isNotBlank(item.getFreightRule())) {
                // Malformed rule JSON throws here and fails the whole detail call.
                itemVO.setFreightTemplateDistributeRuleVO(JSON.parseObject(item.getFreightRule(), FreightTemplateDistributeRuleVO.class));
            }
            if (StringUtils.isNotBlank(item.getDistributionRegion())) {
                itemVO.setRegionVO(this.convertRegion(item.getDistributionRegion()));
            }
            itemVOs.add(itemVO);
        }
        vo.setFreightTemplateItemVOS(itemVOs);
        return this.buildFreightTemplateDetailResult(vo);
    }

    /**
     * freightTemplateVO must be non-null. Its item list may be null and is then treated as empty.
     */
    @Override
    public FreightTemplateManageDetailVO buildFreightTemplateDetailResult(FreightTemplateVO freightTemplateVO) {
        FreightTemplateManageDetailVO detail = new FreightTemplateManageDetailVO();
        detail.setFreightTemplateId(freightTemplateVO.getId());
        detail.setTemplateName(freightTemplateVO.getName());
        detail.setType(freightTemplateVO.getType());
        detail.setChargeWay(freightTemplateVO.getChargeWay());
        detail.setTemplateType(freightTemplateVO.getTemplateType());
        detail.setMerchantId(freightTemplateVO.getMerchantId());
        detail.setPostageFree(freightTemplateVO.getPostageFree());
        detail.setUpMoney(freightTemplateVO.getUpMoney());

        // Insertion order is kept, so groups appear in the order of their first item, which here
        // follows ascending item id.
        Map<String, List<FreightTemplateItemVO>> byDistribution = new LinkedHashMap<>();
        List<FreightTemplateItemVO> freeItems = new ArrayList<>();
        List<FreightTemplateItemVO> items = freightTemplateVO.getFreightTemplateItemVOS() == null
                ? new ArrayList<>() : freightTemplateVO.getFreightTemplateItemVOS();
        for (FreightTemplateItemVO item : items) {
            // Rules are applied to every item, free-shipping ones included, before grouping.
            applyRule(item);
            if (Objects.equals(item.getType(), SoConstant.FREE_SHIPPING)) {
                freeItems.add(item);
            } else {
                // A null distribution code falls into the same group as the empty code, and that
                // group is labelled with the empty string.
                byDistribution.computeIfAbsent(StringUtils.defaultString(item.getDistributionCode()), k -> new ArrayList<>()).add(item);
            }
        }
        ArrayList<DeliverFreightTemplateItemVO> deliverItems = new ArrayList<>();
        for (Map.Entry<String, List<FreightTemplateItemVO>> e : byDistribution.entrySet()) {
            deliverItems.add(toDeliverItem(e.getKey(), e.getValue()));
        }
        detail.setDeliverTemplateItemList(deliverItems);
        if (!freeItems.isEmpty()) {
            // All free-shipping items form one group whatever their codes, labelled with the first
            // item's code. With none, this field stays unset.
            detail.setShippingFreeDeliverTemplateItem(toDeliverItem(freeItems.get(0).getDistributionCode(), freeItems));
        }
        return detail;
    }

    /**
     * 一种配送方式的明细：没有配送区域（或区域为全部）的明细作为默认明细
     */
    private DeliverFreightTemplateItemVO toDeliverItem(String distributionCode, List<FreightTemplateItemVO> items) {
        DeliverFreightTemplateItemVO deliver = new DeliverFreightTemplateItemVO();
        deliver.setDistributionCode(distributionCode);
        deliver.setFreightTemplateItemList(items);
        // The first qualifying item wins. For items with regions [A,B], none, and all=1, the
        // second becomes the default. If none qualifies, no default is set.
        for (FreightTemplateItemVO item : items) {
            if (item.getRegionVO() == null || Objects.equals(item.getRegionVO().getAll(), 1)) {
                deliver.setFreightTemplateItemDefault(item);
                break;
            }
        }
        return deliver;
    }

    /**
     * 计费规则字段展开到明细上（规则为空时按明细上的 freightRule 解析）
     */
    private static void applyRule(FreightTemplateItemVO item) {
        FreightTemplateDistributeRuleVO rule = item.getFreightTemplateDistributeRuleVO();
        // Items from getFreightTemplateDetail already carry the parsed rule. This parse covers VOs
        // passed in with only the raw rule text.
        if (rule == null && StringUtils.isNotBlank(item.getFreightRule())) {
            rule = JSON.parseObject(item.getFreightRule(), FreightTemplateDistributeRuleVO.class);
            item.setFreightTemplateDistributeRuleVO(rule);
        }
        // Without a rule, the item's own fee fields are left as they were.
        if (rule == null) {
            return;
        }
        // Rule values overwrite the item's fields even when they are null.
        item.setUnderUnit(rule.getUnderUnit());
        item.setUnderUnitCost(rule.getUnderUnitCost());
        item.setPerUnit(rule.getPerUnit());
        item.setPerUnitCost(rule.getPerUnitCost());
        item.setDefaultPrice(rule.getDefaultPrice());
        item.setDefaultDistance(rule.getDefaultDistance());
        item.setAddDistance(rule.getAddDistance());
        item.setAddDisPrice(rule.getAddDisPrice());
        item.setOnWeight(rule.getOnWeight());
        item.setDefaultWeight(rule.getDefaultWeight());
        item.setAddWeight(rule.getAddWeight());
        item.setAddWeightPrice(rule.getAddWeightPrice());
        item.setOnUpAdd(rule.getOnUpAdd());
    }

    @Override
    public RegionVO convertRegion(String distributionRegion) {
        // Blank input yields null, which toDeliverItem treats as a default region.
        if (StringUtils.isBlank(distributionRegion)) {
            return null;
        }
        String text = distributionRegion.trim();
        // Object text is taken as a complete region, with whatever all flag it carries.
        if (text.startsWith("{")) {
            return JSON.parseObject(text, RegionVO.class);
        }
        RegionVO root = new RegionVO();
        List<RegionVO> regions = new ArrayList<>();
        // Array text becomes the child list exactly as parsed.
        if (text.startsWith("[")) {
            regions.addAll(JSON.parseArray(text, RegionVO.class));
        } else {
            // Plain text such as "110000, 120000," yields two children, each with all set to 1.
            // Blank pieces are dropped.
            for (String code : StringUtils.split(text, ',')) {
                if (StringUtils.isNotBlank(code)) {
                    RegionVO region = new RegionVO();
                    region.setCode(code.trim());
                    region.setAll(1);
                    regions.add(region);
                }
            }
        }
        // A wrapper built here always has all set to 0, so toDeliverItem never treats an array or
        // list region as the default.
        root.setAll(0);
        root.setRegions(regions);
        return root;
    }
}
