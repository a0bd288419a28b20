/*
 * Marks orders that contain configured item codes as awaiting registration. It reads
 * comma-separated codes and an hour window from the parameter map, then pages through order items
 * created in that window in ascending id order. For each page it sets epidemicRegisterStatus to 1
 * on the matching orders whose status is still null. Orders that already carry any status are left
 * alone, so rerunning over the same window does not overwrite later states.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 疫情药品订单：找出最近购买了疫情登记药品（任务参数配置的商品编码）的订单，标记为待疫情登记
 */
@Service
public class QueryEpidemicItemService {

    private static final Logger LOGGER = LogUtils.getLogger(QueryEpidemicItemService.class);

    /**
     * 疫情登记状态：1 待登记（3 已登记，由疫情信息登记接口写入）
     */
    public static final Integer EPIDEMIC_REGISTER_STATUS_WAIT = 1;

    /**
     * Items per page; a page shorter than this ends the loop.
     */
    private static final int PAGE_SIZE = 500;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoMapper soMapper;

    /**
     * @param param codes 疫情药品商品编码（逗号分隔，必填）；hours 查询最近多少小时的订单商品（默认 24）
     */
    public void qu(Map<String, String> param) {
        String codesText = param == null ? null : param.get("codes");
        if (StringUtils.isBlank(codesText)) {
            LOGGER.info("疫情药品订单任务：没有配置疫情药品编码 codes");
            return;
        }
        // Splits on commas, trims, and drops blanks and duplicates, so " A, B,,A " becomes [A, B].
        List<String> codes = Arrays.stream(codesText.split(",")).map(String::trim).filter(StringUtils::isNotBlank)
                .distinct().collect(Collectors.toList());
        // A missing or non-numeric hours value falls back to 24.
        int hours = NumberUtils.toInt(param.get("hours"), 24);
        // Long arithmetic keeps large hour counts from overflowing int; 24 hours goes back
        // 86,400,000 ms.
        Date begin = new Date(System.currentTimeMillis() - hours * 3600L * 1000L);
        Long lastId = 0L;
        int marked = 0;
        while (true) {
            // Keyset paging always asks for page 1 with id above the last seen one, so the status
            // updates made in between cannot shift offsets. Only id and orderCode are selected.
            List<SoItemPO> items = soItemMapper.list(new Q("id", "orderCode").in("code", codes).gte("createTime", begin)
                    .gt("id", lastId).eq("isDeleted", 0).asc("id").page(1, PAGE_SIZE));
            if (CollectionUtils.isEmpty(items)) {
                break;
            }
            // The page is sorted by id ascending, so its last element holds the highest id and
            // becomes the next lower bound.
            lastId = items.get(items.size() - 1).getId();
            List<String> orderCodes = items.stream().map(SoItemPO::getOrderCode).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            if (!orderCodes.isEmpty()) {
                UF uf = new UF("epidemicRegisterStatus", EPIDEMIC_REGISTER_STATUS_WAIT, "updateTime", new Date());
                // The null-status condition means an order reached through several items or pages
                // changes only once, so marked counts each order at most once.
                uf.in("orderCode", orderCodes).nvl("epidemicRegisterStatus");
                marked += soMapper.updateField(uf);
            }
            if (items.size() < PAGE_SIZE) {
                break;
            }
        }
        LOGGER.info("疫情药品订单任务：标记待疫情登记的订单 {} 个", marked);
    }
}
