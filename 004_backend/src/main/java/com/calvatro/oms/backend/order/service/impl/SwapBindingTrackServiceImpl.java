/*
 * Handles product swap-binding messages: convertMessageContent turns message text into
 * SwapBindingTrackVO objects, matching the list both service methods take. searchAndSwapBinding
 * records each entry as a track row, rewrites item rows of orders not yet shipped from the
 * original store product to the new one, then flags the track as handled. dealPreSoSwapBinding
 * works on product codes instead, rewriting items of pre-orders whose conversion failed and
 * putting those pre-orders back into conversion. Each entry is handled on its own, so an entry
 * with missing fields is skipped without affecting the rest.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.PreSoItemMapper;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SwapBindingTrackMapper;
import com.calvatro.oms.backend.order.model.po.PreSoItemPO;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SwapBindingTrackPO;
import com.calvatro.oms.backend.order.model.vo.SwapBindingTrackVO;
import com.calvatro.oms.backend.order.service.SwapBindingTrackService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 商品交换绑定
 */
@Service
public class SwapBindingTrackServiceImpl extends OdyEntityService<SwapBindingTrackPO, SwapBindingTrackVO, PageQueryArgs, QueryArgs, SwapBindingTrackMapper>
        implements SwapBindingTrackService {

    private static final Logger LOGGER = LogUtils.getLogger(SwapBindingTrackServiceImpl.class);

    /** 未发货（可换绑）的订单状态 */
    private static final List<Integer> NOT_DELIVERED_STATUS = Arrays.asList(OrderStatus.TO_PAY.getCode(), OrderStatus.PAIED.getCode(),
            OrderStatus.TO_AUDIT.getCode(), OrderStatus.TO_CONFIRM.getCode(), OrderStatus.CONFIRMED.getCode(),
            OrderStatus.TO_DELIVERY.getCode());

    /** 预订单转单失败 */
    private static final Integer PRE_SO_HANDLE_FAILED = 2;

    @Resource
    private SwapBindingTrackMapper mapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoMapper soMapper;

    @Resource
    private PreSoMapper preSoMapper;

    @Resource
    private PreSoItemMapper preSoItemMapper;

    @Override
    public SwapBindingTrackMapper getMapper() {
        return this.mapper;
    }

    /**
     * 商品中心消息内容转换：JSON 数组，或单个对象，或把数组放在 data / list 下的对象
     */
    public static List<SwapBindingTrackVO> convertMessageContent(String messageContent) {
        // Blank text gives an immutable empty list.
        if (StringUtils.isBlank(messageContent)) {
            return Collections.emptyList();
        }
        Object parsed = JSON.parse(messageContent);
        if (parsed instanceof JSONArray) {
            return ((JSONArray) parsed).toJavaList(SwapBindingTrackVO.class);
        }
        if (parsed instanceof JSONObject) {
            JSONObject json = (JSONObject) parsed;
            // data is checked before list, and the first of them holding an array or an object
            // wins; e.g. {"data":[a,b]} gives two items and {"list":a} gives one.
            for (String key : new String[]{"data", "list"}) {
                Object inner = json.get(key);
                if (inner instanceof JSONArray) {
                    return ((JSONArray) inner).toJavaList(SwapBindingTrackVO.class);
                }
                if (inner instanceof JSONObject) {
                    return Collections.singletonList(((JSONObject) inner).toJavaObject(SwapBindingTrackVO.class));
                }
            }
            // An object with neither key is read as a single item itself.
            return Collections.singletonList(json.toJavaObject(SwapBindingTrackVO.class));
        }
        // Any other JSON value, such as a bare string or number, gives an empty list.
        return Collections.emptyList();
    }

    @Override
    public void searchAndSwapBinding(List<SwapBindingTrackVO> swapBindingTrackVOs) {
        if (CollectionUtils.isEmpty(swapBindingTrackVOs)) {
            return;
        }
        for (SwapBindingTrackVO vo : swapBindingTrackVOs) {
            // Entries missing either store product id are logged and skipped, and no track row is
            // written for them.
            if (vo.getOriginStoreMpId() == null || vo.getNewStoreMpId() == null) {
                LOGGER.info("商品换绑缺少原商品或新商品，messageId:{}", vo.getMessageId());
                continue;
            }
            // One timestamp serves as the track's create and update time and as the update time of
            // the swapped item rows.
            Date now = new Date();
            SwapBindingTrackPO track = new SwapBindingTrackPO();
            BeanUtils.copyProperties(vo, track);
            track.setIsHandled(0);
            track.setIsDeleted(0);
            track.setCreateTime(now);
            track.setUpdateTime(now);
            // The track row is stored with isHandled 0 before any item row changes.
            mapper.add(new InsertParam<>(track));

            int swapped = swapSoItems(vo, now);
            // The handled flag is set only after swapSoItems returns; the isHandled 0 condition
            // also covers earlier unhandled tracks with the same message id and product pair.
            mapper.updateField(new UF<SwapBindingTrackPO>("isHandled", 1, "updateTime", new Date())
                    .eq("messageId", vo.getMessageId()).eq("originStoreMpId", vo.getOriginStoreMpId())
                    .eq("newStoreMpId", vo.getNewStoreMpId()).eq("isHandled", 0));
            LOGGER.info("商品换绑 {} -> {}，换绑订单商品行 {} 个，messageId:{}", vo.getOriginStoreMpId(), vo.getNewStoreMpId(),
                    swapped, vo.getMessageId());
        }
    }

    /**
     * 未发货订单中原商品的商品行换成新商品
     */
    private int swapSoItems(SwapBindingTrackVO vo, Date now) {
        // Loads only id and orderCode of every live item row still pointing at the original store
        // product.
        List<SoItemPO> items = soItemMapper.list(new Q("id", "orderCode").eq("storeMpId", vo.getOriginStoreMpId()).eq("isDeleted", 0));
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        }
        // Collecting into a set removes repeated order codes when one order has several such rows.
        Set<String> orderCodes = items.stream().map(SoItemPO::getOrderCode).filter(Objects::nonNull).collect(Collectors.toSet());
        if (orderCodes.isEmpty()) {
            return 0;
        }
        // Keeps only orders in a not-yet-delivered status; e.g. items in orders A, B and C where
        // only A is still awaiting delivery leave just A in openOrders.
        List<String> openOrders = soMapper.list(new Q("orderCode").in("orderCode", orderCodes)
                .in("orderStatus", NOT_DELIVERED_STATUS).eq("isDeleted", 0))
                .stream().map(SoPO::getOrderCode).collect(Collectors.toList());
        if (openOrders.isEmpty()) {
            return 0;
        }
        // storeMpId and updateTime are always set; mpId, code and productCname are overwritten
        // only when the message supplies them, so an absent value keeps the item's old data.
        UF<SoItemPO> update = new UF<>("storeMpId", vo.getNewStoreMpId(), "updateTime", now);
        if (vo.getNewMpId() != null) {
            update.update("mpId", vo.getNewMpId());
        }
        if (StringUtils.isNotBlank(vo.getNewCode())) {
            update.update("code", vo.getNewCode());
        }
        if (StringUtils.isNotBlank(vo.getNewMpName())) {
            update.update("productCname", vo.getNewMpName());
        }
        // The storeMpId condition limits the change to the original product's rows inside the open
        // orders; the result is the mapper's affected row count.
        return soItemMapper.updateField(update.eq("storeMpId", vo.getOriginStoreMpId()).in("orderCode", openOrders).eq("isDeleted", 0));
    }

    @Override
    public void dealPreSoSwapBinding(List<SwapBindingTrackVO> swapBindingTrackVOs) {
        if (CollectionUtils.isEmpty(swapBindingTrackVOs)) {
            return;
        }
        for (SwapBindingTrackVO vo : swapBindingTrackVOs) {
            // Pre-orders are matched by product code, so entries with a blank original or new code
            // are skipped.
            if (StringUtils.isBlank(vo.getOriginCode()) || StringUtils.isBlank(vo.getNewCode())) {
                continue;
            }
            List<PreSoItemPO> items = preSoItemMapper.list(new Q("id", "outOrderCode").eq("productCode", vo.getOriginCode()).eq("isDeleted", 0));
            Set<String> outOrderCodes = items.stream().map(PreSoItemPO::getOutOrderCode).filter(Objects::nonNull).collect(Collectors.toSet());
            if (outOrderCodes.isEmpty()) {
                continue;
            }
            // Only pre-orders marked as failed are picked; items in pre-orders with any other
            // isHandled value keep the old code.
            List<PreSoPO> failed = preSoMapper.list(new Q("id", "outOrderCode").in("outOrderCode", outOrderCodes)
                    .eq("isHandled", PRE_SO_HANDLE_FAILED).eq("isDeleted", 0));
            if (CollectionUtils.isEmpty(failed)) {
                continue;
            }
            List<String> failedOutOrderCodes = failed.stream().map(PreSoPO::getOutOrderCode).collect(Collectors.toList());
            // failedIds targets the reset by primary key, while failedOutOrderCodes scopes the
            // item update.
            List<Long> failedIds = new ArrayList<>();
            failed.forEach(p -> failedIds.add(p.getId()));
            Date now = new Date();
            // Rewrites just the rows carrying the original code inside the failed pre-orders,
            // found by outOrderCode.
            preSoItemMapper.updateField(new UF<PreSoItemPO>("productCode", vo.getNewCode(), "updateTime", now)
                    .eq("productCode", vo.getOriginCode()).in("outOrderCode", failedOutOrderCodes).eq("isDeleted", 0));
            // 重新进入转单流程
            preSoMapper.updateField(new UF<PreSoPO>("isHandled", 0, "errorRemark", null, "updateTime", now).in("id", failedIds));
            LOGGER.info("商品换绑 {} -> {}，预订单重新转单：{}", vo.getOriginCode(), vo.getNewCode(), failedOutOrderCodes);
        }
    }
}
