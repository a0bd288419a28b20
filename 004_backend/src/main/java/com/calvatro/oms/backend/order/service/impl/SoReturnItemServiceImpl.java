/*
 * Works out, for each order line, how much quantity can still be returned and under which return
 * types. It then folds those per-line figures into whole-combination figures, lists the lines of
 * approved returns, and derives per-line return deadlines. The order-code overload of
 * calcSupportedReturns only resolves and loads the orders, then hands them to the list overload.
 * That overload tallies what live returns already claim and emits ReturnInfoVO rows, which
 * calcCombineSupportedReturns takes as its input.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 售后单明细：可退计算、已审核明细、最晚可退时间
 */
@Service
public class SoReturnItemServiceImpl extends OdyEntityService<SoReturnItemPO, SoReturnItemVO, PageQueryArgs, QueryArgs, SoReturnItemMapper>
        implements SoReturnItemService {

    /** 不占用可退数量的售后状态：审核驳回、验货驳回、已关闭 */
    static final List<Integer> INVALID_RETURN_STATUS = Arrays.asList(ReturnConstant.RETURN_STATUS_AUDIT_REJECT,
            ReturnConstant.RETURN_STATUS_CHECK_REJECT, ReturnConstant.RETURN_STATUS_CLOSED);

    /** 已审核通过的售后状态：审核通过、待验货、验货通过、已完成 */
    static final List<Integer> PASSED_RETURN_STATUS = Arrays.asList(ReturnConstant.RETURN_STATUS_AUDIT_PASS,
            ReturnConstant.RETURN_STATUS_TO_CHECK, ReturnConstant.RETURN_STATUS_CHECK_PASS, ReturnConstant.RETURN_STATUS_COMPLETED);

    /**
     * Display name for each return type, filled once by the static block and only read afterwards;
     * a type missing from the map yields a null name.
     */
    private static final Map<Integer, String> RETURN_TYPE_NAMES = new HashMap<>();

    static {
        RETURN_TYPE_NAMES.put(ReturnConstant.RETURN_TYPE_RO, "仅退款(未发货)");
        RETURN_TYPE_NAMES.put(ReturnConstant.RETURN_TYPE_RD, "仅退款(已发货)");
        RETURN_TYPE_NAMES.put(ReturnConstant.RETURN_TYPE_RR, "退货退款");
        RETURN_TYPE_NAMES.put(ReturnConstant.RETURN_TYPE_RE, "换货");
    }

    @Resource
    private SoReturnItemMapper mapper;

    @Resource
    private SoReturnMapper soReturnMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoMapper soMapper;

    @Override
    public SoReturnItemMapper getMapper() {
        return this.mapper;
    }

    /**
     * A non-blank orderCode wins, and the items are then only passed through, so lines of other
     * orders are dropped later. Otherwise the codes come from the items, deduplicated in
     * first-seen order, with null codes skipped.
     */
    @Override
    public List<ReturnInfoVO> calcSupportedReturns(String orderCode, List<SoItemPO> items, boolean ignoreOrderStatus, SoReturnVO excludeReturn) {
        Set<String> orderCodes = new LinkedHashSet<>();
        if (StringUtils.isNotBlank(orderCode)) {
            orderCodes.add(orderCode);
        } else if (CollectionUtils.isNotEmpty(items)) {
            for (SoItemPO item : items) {
                if (item.getOrderCode() != null) {
                    orderCodes.add(item.getOrderCode());
                }
            }
        }
        if (orderCodes.isEmpty()) {
            return new ArrayList<>();
        }
        // Only the columns read downstream are selected, from non-deleted orders; items may still
        // be null here, in which case the other overload loads them.
        List<SoPO> sos = soMapper.list(new Q("orderCode", "orderStatus", "orderType", "orderReceiveDate")
                .in("orderCode", orderCodes).eq("isDeleted", 0));
        return calcSupportedReturns(sos, items, ignoreOrderStatus, excludeReturn);
    }

    /**
     * Returns one row per line and allowed return type, or a single type-less row when the line
     * cannot be returned. Empty orders, orders without codes and an empty item list all give an
     * empty result.
     */
    @Override
    public List<ReturnInfoVO> calcSupportedReturns(List<SoPO> sos, List<SoItemPO> items, boolean ignoreOrderStatus, SoReturnVO excludeReturn) {
        List<ReturnInfoVO> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(sos)) {
            return result;
        }
        // Orders keyed by code in input order; when codes repeat, the first order is kept.
        Map<String, SoPO> soMap = sos.stream().filter(s -> s.getOrderCode() != null)
                .collect(Collectors.toMap(SoPO::getOrderCode, Function.identity(), (a, b) -> a, LinkedHashMap::new));
        if (soMap.isEmpty()) {
            return result;
        }
        List<SoItemPO> itemList = items;
        // Only a null list triggers loading all non-deleted lines of these orders; an empty list
        // ends with an empty result just below.
        if (itemList == null) {
            itemList = soItemMapper.list(new Q().in("orderCode", soMap.keySet()).eq("isDeleted", 0));
        }
        if (CollectionUtils.isEmpty(itemList)) {
            return result;
        }

        // 已申请（未驳回、未关闭）的数量与金额，按商品行汇总
        Map<Long, BigDecimal> returnedNum = new HashMap<>();
        Map<Long, BigDecimal> returnedAmount = new HashMap<>();
        // Only return ids are needed; rejected and closed returns are excluded so that they hold
        // no quantity.
        Q returnQuery = new Q("id");
        returnQuery.in("orderCode", soMap.keySet()).notIn("returnStatus", INVALID_RETURN_STATUS).eq("isDeleted", 0);
        List<SoReturnPO> returns = soReturnMapper.list(returnQuery);
        // The return passed as excludeReturn is left out of the tally, so its own quantities are
        // not counted as already returned.
        List<Long> returnIds = returns.stream().map(SoReturnPO::getId)
                .filter(id -> excludeReturn == null || !Objects.equals(id, excludeReturn.getId()))
                .collect(Collectors.toList());
        if (!returnIds.isEmpty()) {
            List<SoReturnItemPO> returnItems = mapper.list(new Q("soItemId", "returnProductItemNum", "applyReturnAmount")
                    .in("returnId", returnIds).eq("isDeleted", 0));
            for (SoReturnItemPO ri : returnItems) {
                if (ri.getSoItemId() == null) {
                    continue;
                }
                returnedNum.merge(ri.getSoItemId(), nvl(ri.getReturnProductItemNum()), BigDecimal::add);
                returnedAmount.merge(ri.getSoItemId(), nvl(ri.getApplyReturnAmount()), BigDecimal::add);
            }
        }

        for (SoItemPO item : itemList) {
            SoPO so = soMap.get(item.getOrderCode());
            if (so == null) {
                continue;
            }
            BigDecimal itemNum = nvl(item.getProductItemNum());
            BigDecimal doneNum = returnedNum.getOrDefault(item.getId(), BigDecimal.ZERO);
            // Remaining quantity, floored at zero: 5 bought and 3 claimed leave 2; 5 bought and 6
            // claimed leave 0.
            BigDecimal available = itemNum.subtract(doneNum);
            if (available.signum() < 0) {
                available = BigDecimal.ZERO;
            }
            // With ignoreOrderStatus, RO, RD and RR are offered whatever the order status is;
            // otherwise the status decides.
            List<Integer> types = ignoreOrderStatus ? Arrays.asList(ReturnConstant.RETURN_TYPE_RO, ReturnConstant.RETURN_TYPE_RD,
                    ReturnConstant.RETURN_TYPE_RR) : supportedTypes(so.getOrderStatus());
            // A line with no allowed type, or with nothing left, still yields one row with a null
            // type and zero available, so its claimed totals are still reported.
            if (types.isEmpty() || available.signum() <= 0) {
                result.add(toReturnInfo(so, item, null, doneNum, returnedAmount.get(item.getId()), BigDecimal.ZERO));
                continue;
            }
            // Each allowed type gets its own row carrying the same available quantity; the rows
            // are alternatives, not shares to be added up.
            for (Integer type : types) {
                result.add(toReturnInfo(so, item, type, doneNum, returnedAmount.get(item.getId()), available));
            }
        }
        return result;
    }

    /**
     * 订单状态决定可申请的售后类型：已支付未发货只能仅退款（未发货）；已发货、已签收、已完成可仅退款（已发货）或退货退款
     */
    private List<Integer> supportedTypes(Integer orderStatus) {
        if (orderStatus == null) {
            return Collections.emptyList();
        }
        if (orderStatus >= OrderStatus.PAIED.getCode() && orderStatus <= OrderStatus.TO_DELIVERY.getCode()) {
            return Collections.singletonList(ReturnConstant.RETURN_TYPE_RO);
        }
        if (orderStatus >= OrderStatus.DELIVERED.getCode() && orderStatus <= OrderStatus.COMPLETED.getCode()) {
            return Arrays.asList(ReturnConstant.RETURN_TYPE_RD, ReturnConstant.RETURN_TYPE_RR);
        }
        return Collections.emptyList();
    }

    /**
     * Builds one row for a line. With a null type the name is null and the available amount is
     * zero, while the quantity and claimed figures are still filled in.
     */
    private ReturnInfoVO toReturnInfo(SoPO so, SoItemPO item, Integer type, BigDecimal doneNum, BigDecimal doneAmount, BigDecimal available) {
        ReturnInfoVO info = new ReturnInfoVO();
        info.setOrderCode(item.getOrderCode());
        info.setId(item.getId());
        info.setType(type);
        info.setName(type == null ? null : RETURN_TYPE_NAMES.get(type));
        info.setOrderType(so.getOrderType());
        info.setStoreMpId(item.getStoreMpId());
        info.setSetmealCode(item.getSetmealCode());
        info.setProductItemNum(nvl(item.getProductItemNum()));
        info.setProductItemAmount(nvl(item.getProductItemAmount()));
        // Claimed quantity is rounded up to a whole count, so 2.1 becomes 3.
        info.setReturnedReturnProductItemNum(doneNum.setScale(0, RoundingMode.UP).longValue());
        info.setReturnedApplyReturnAmount(nvl(doneAmount));
        info.setAvailableReturnProductItemNum(available);
        // The amount for the available quantity comes from the VO's own
        // getAvailableReturnProductAmount; null-type rows skip that call.
        info.setAvailableReturnProductAmount(type == null ? BigDecimal.ZERO : info.getAvailableReturnProductAmount(available));
        // Set to 1 only when available equals the bought quantity, that is when nothing is claimed
        // yet: 5 bought and 0 claimed give 1, 5 bought and 1 claimed give 0. compareTo ignores
        // scale, so 5 and 5.00 match.
        info.setIsAllReturn(available.compareTo(nvl(item.getProductItemNum())) == 0 ? 1 : 0);
        return info;
    }

    /**
     * Produces one row per combination relation, keyed by the order code joined directly to the
     * combination code, so SO1 and C2 give SO1C2. A later relation with the same key replaces the
     * earlier one. Relations without a code, or whose lines have no typed row, get no entry.
     */
    @Override
    public Map<String, ReturnInfoVO> calcCombineSupportedReturns(List<ReturnInfoVO> returnInfos, List<SoItemRelationPO> itemRelations) {
        Map<String, ReturnInfoVO> result = new HashMap<>();
        if (CollectionUtils.isEmpty(returnInfos) || CollectionUtils.isEmpty(itemRelations)) {
            return result;
        }
        for (SoItemRelationPO relation : itemRelations) {
            if (relation.getCode() == null) {
                continue;
            }
            // 组合下各商品行（同订单、同组合编码）按售后类型汇总
            Map<Integer, List<ReturnInfoVO>> byType = returnInfos.stream()
                    .filter(r -> r.getType() != null && Objects.equals(r.getOrderCode(), relation.getOrderCode())
                            && Objects.equals(r.getSetmealCode(), relation.getCode()))
                    .collect(Collectors.groupingBy(ReturnInfoVO::getType, LinkedHashMap::new, Collectors.toList()));
            if (byType.isEmpty()) {
                continue;
            }
            // Only the first type group, in encounter order, supplies the quantities and amounts.
            Map.Entry<Integer, List<ReturnInfoVO>> first = byType.entrySet().iterator().next();
            BigDecimal relationNum = nvl(relation.getProductItemNum());
            // 可退组合数 = 各商品行 可退数量/每组合数量 的最小值
            BigDecimal combineAvailable = null;
            BigDecimal availableAmount = BigDecimal.ZERO;
            BigDecimal returnedAmount = BigDecimal.ZERO;
            for (ReturnInfoVO r : first.getValue()) {
                BigDecimal itemNum = nvl(r.getProductItemNum());
                // Items per combination, kept to 4 decimals with HALF_UP, or 1 when either count
                // is not positive. For example, 2 combinations with a line of 6 give 3 per
                // combination; 5 available then allow 1 whole combination, and the smallest such
                // result over all lines wins.
                BigDecimal perCombine = relationNum.signum() > 0 && itemNum.signum() > 0
                        ? itemNum.divide(relationNum, 4, RoundingMode.HALF_UP) : BigDecimal.ONE;
                BigDecimal combines = nvl(r.getAvailableReturnProductItemNum()).divide(perCombine, 0, RoundingMode.DOWN);
                combineAvailable = combineAvailable == null ? combines : combineAvailable.min(combines);
                // Amounts add up over every line of the group, whichever line limits the count.
                availableAmount = availableAmount.add(nvl(r.getAvailableReturnProductAmount()));
                returnedAmount = returnedAmount.add(nvl(r.getReturnedApplyReturnAmount()));
            }
            BigDecimal available = combineAvailable == null ? BigDecimal.ZERO : combineAvailable;
            ReturnInfoVO combine = new ReturnInfoVO();
            combine.setOrderCode(relation.getOrderCode());
            combine.setId(relation.getId());
            // Type and name are set only when at least one whole combination remains.
            combine.setType(available.signum() > 0 ? first.getKey() : null);
            combine.setName(combine.getType() == null ? null : RETURN_TYPE_NAMES.get(combine.getType()));
            combine.setSetmealCode(relation.getCode());
            combine.setProductItemNum(relationNum);
            // The actual amount is preferred, with the nominal amount, or zero, as the fallback.
            combine.setProductItemAmount(relation.getActualProductItemAmount() != null ? relation.getActualProductItemAmount()
                    : nvl(relation.getProductItemAmount()));
            // Returned combinations are derived rather than summed: 2 combinations with 1 still
            // available report 1, floored at zero and truncated to a long.
            combine.setReturnedReturnProductItemNum(relationNum.subtract(available).max(BigDecimal.ZERO).longValue());
            combine.setReturnedApplyReturnAmount(returnedAmount);
            combine.setAvailableReturnProductItemNum(available);
            // The amount is zeroed when no whole combination can be returned, even if single lines
            // still have some left.
            combine.setAvailableReturnProductAmount(available.signum() > 0 ? availableAmount : BigDecimal.ZERO);
            combine.setIsAllReturn(available.compareTo(relationNum) == 0 ? 1 : 0);
            result.put(relation.getOrderCode() + relation.getCode(), combine);
        }
        return result;
    }

    /**
     * Lists every non-deleted line of returns in a passed status for the given orders. In each
     * DTO, id holds the return's id and returnInfoId holds the line's own id; empty input, or no
     * matching return, gives an empty list.
     */
    @Override
    public List<SoReturnItemDTO> selectReturnItemsPass(List<String> orderCodes) {
        List<SoReturnItemDTO> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderCodes)) {
            return result;
        }
        List<SoReturnPO> returns = soReturnMapper.list(new Q("id", "type", "returnStatus")
                .in("orderCode", orderCodes).in("returnStatus", PASSED_RETURN_STATUS).eq("isDeleted", 0));
        if (CollectionUtils.isEmpty(returns)) {
            return result;
        }
        Map<Long, SoReturnPO> returnMap = returns.stream().collect(Collectors.toMap(SoReturnPO::getId, Function.identity(), (a, b) -> a));
        List<SoReturnItemPO> items = mapper.list(new Q().in("returnId", returnMap.keySet()).eq("isDeleted", 0));
        for (SoReturnItemPO item : items) {
            SoReturnPO soReturn = returnMap.get(item.getReturnId());
            SoReturnItemDTO dto = new SoReturnItemDTO();
            dto.setId(item.getReturnId());
            dto.setReturnInfoId(item.getId());
            dto.setSoItemId(item.getSoItemId());
            dto.setStoreMpId(item.getStoreMpId());
            dto.setSetmealCode(item.getSetmealCode());
            dto.setSetmealName(item.getSetmealName());
            // Quantity defaults to zero, while the two amounts are copied as they are and may be
            // null.
            dto.setReturnProductItemNum(nvl(item.getReturnProductItemNum()));
            dto.setApplyReturnAmount(item.getApplyReturnAmount());
            dto.setActualReturnAmount(item.getActualReturnAmount());
            dto.setType(soReturn == null ? null : soReturn.getType());
            dto.setReturnStatus(soReturn == null ? null : soReturn.getReturnStatus());
            result.add(dto);
        }
        return result;
    }

    /**
     * Maps each line id to its last return date: the start date plus the line's canReturnTime in
     * days, added with Calendar in the default time zone. A start of day D with 7 gives D plus 7,
     * rolling over month ends. A null order or order code gives an empty map.
     */
    @Override
    public Map<Long, Date> getLastestReturnDates(SoPO so) {
        Map<Long, Date> result = new HashMap<>();
        if (so == null || so.getOrderCode() == null) {
            return result;
        }
        // 以签收时间为起点，未签收的以完成时间为起点；都没有时尚未开始计算退货期
        Date start = so.getOrderReceiveDate() != null ? so.getOrderReceiveDate() : so.getOrderCompleteDate();
        if (start == null) {
            // When the passed order carries neither date, for example because it was loaded with
            // only some columns, the stored row's dates are read instead.
            SoPO stored = soMapper.get(new Q("orderReceiveDate", "orderCompleteDate").eq("orderCode", so.getOrderCode()).eq("isDeleted", 0));
            if (stored != null) {
                start = stored.getOrderReceiveDate() != null ? stored.getOrderReceiveDate() : stored.getOrderCompleteDate();
            }
        }
        if (start == null) {
            return result;
        }
        List<SoItemPO> items = soItemMapper.list(new Q("id", "canReturnTime")
                .eq("orderCode", so.getOrderCode()).eq("isDeleted", 0));
        for (SoItemPO item : items) {
            // Lines without canReturnTime get no entry in the map.
            if (item.getCanReturnTime() == null) {
                continue;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.DAY_OF_MONTH, item.getCanReturnTime());
            result.put(item.getId(), calendar.getTime());
        }
        return result;
    }

    /**
     * Treats null as zero, so that the sums, subtractions and comparisons above never meet null.
     */
    private static BigDecimal nvl(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
