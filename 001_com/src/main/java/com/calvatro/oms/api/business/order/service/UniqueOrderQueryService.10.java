package com.calvatro.oms.api.business.order.service;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.calvatro.cache.BaseProxy;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.OrderCountDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.model.dto.SoItemCountResultDTO;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.util.ListCache;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.oms.backend.util.StreamUtils;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.util.BeanUtils;

import golog.util.DateIsString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    @Resource
    private SoItemMapper soItemMapper;
    @Resource
    private SoItemService soItemService;
    @Resource
    private SoInvoiceService soInvoiceService;
    @Resource
    private SoPackageItemService soPackageItemService;
    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;
    @Resource
    private SoReturnItemService soReturnItemService;
    @Resource
    private SoShareAmountService soShareAmountService;
    @Resource
    private BaseProxy cacheProxy;
    @Resource
    private PageInfoManager pageInfoManager;

    /**
     * 查询时需要附加的信息，每项对应一个字母
     */
    enum InfoFlag {
        POS('h'),
        FRONTEND('f'),
        DETAIL('d'),
        PRODUCT('p'),
        ITEM_RELNTION('l'),
        INVOICE('i'),
        /**
         * 支付流水信息
         */
        PAY_FLOW('m'),
        PACKAGE('k'),
        COUNT_DOWN('c'),
        PRESELL('s'),
        AFTERSELL('r'),
        REBATE('t'),
        PROMOTION('o'),
        INGREDIENT('g'),
        CAN_SHARE('a');

        public final char letter;

        InfoFlag(char letter) {
            this.letter = letter;
        }

        public static InfoFlag match(char letter) {
            for (InfoFlag r : values()) {
                if (r.letter == letter) {
                    return r;
                }
            }
            // A letter that matches no flag is rejected with a business exception instead of being
            // ignored.
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }


    private List<OrderDetailSoDTO> composeJzt(List<SoPO> soList, Set<InfoFlag> infos, OrderListQueryDTO query) {
        List<OrderDetailSoDTO> soDTOS = new ArrayList<>();
        if (CollectionUtils.isEmpty(soList)) {
            return Collections.emptyList();
        }

        // 订单编号
        List<String> orderCodes = StreamUtils.streamMapCollect(soList, SoPO::getOrderCode);

        // 查询支付流水信息
        Map<String, List<SoOrderpayFllowPO>> payflowMap =
                soOrderpayFllowService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()
                ).stream()
                        .collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode));
        // Share amounts are read through a per-order-code cache. The loader is called with the
        // codes the cache cannot serve.
        ListCache<String, SoShareAmountPO> shareAmountCache = new ListCache<>(cacheProxy, SoShareAmountPO.class,
                SoShareAmountPO::getOrderCode, codes -> soShareAmountService.listPO(new Q()
                .in("orderCode", codes)
                .nvl("soItemId")
        ));
        // Only order-level share rows (soItemId is null) are loaded. If several rows share an
        // order code, the last one wins, and rows with a blank order code are dropped.
        Map<String, SoShareAmountPO> shareAmountMap = shareAmountCache.list(orderCodes).stream()
                .filter(s -> StringUtils.isNotBlank(s.getOrderCode()))
                .collect(Collectors.toMap(SoShareAmountPO::getOrderCode, Function.identity(), (a, b) -> b));

        // There is no merge function here, so two SoPO rows with the same order code throw
        // IllegalStateException. soList must therefore hold each order code once.
        Map<String, SoPO> soIndex = soList.stream().collect(Collectors.toMap(SoPO::getOrderCode, Function.identity()));


        if (!orderCodes.isEmpty()) {

            SubOrderContext context = new SubOrderContext();

            if (infos.contains(InfoFlag.PRODUCT) || infos.contains(InfoFlag.AFTERSELL)) { // 是否需要查询商品明细
                List<SoItemPO> itemList = soItemService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()
                );
                context.itemsMap = itemList.stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));
                // 退货
                if (CollectionUtils.isNotEmpty(itemList) && infos.contains(InfoFlag.AFTERSELL)) {
                    // Return options are built only when items exist and AFTERSELL is asked for.
                    // Entries with a null type are dropped, and the rest are grouped by item id.
                    context.returnInfoMap = soReturnItemService.calcSupportedReturns(soList, itemList, false, null).stream()
                            .filter(r -> r.getType() != null)
                            .collect(Collectors.groupingBy(ReturnInfoVO::getId));
                }
            }

            if (infos.contains(InfoFlag.INVOICE)) {
                context.invoiceMap = soInvoiceService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()
                ).stream().collect(Collectors.toMap(SoInvoicePO::getOrderCode, Function.identity(), (a, b) -> b));
            }

            if (infos.contains(InfoFlag.PACKAGE)) {
                context.packageMap = soPackageItemService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()).stream().collect(Collectors.groupingBy(SoPackageItemPO::getOrderCode));
            }
            Map<Long, Date> instanceMap = new HashMap<>();
            // Only unpaid group-purchase orders that carry a source code need the group-buy
            // instance date. For all other orders, instanceMap stays empty and the cancel-time
            // override below is skipped.
            List<String> promotionCodes = soList.stream()
                    .filter(item -> OrderStatus.TO_PAY.getCode().equals(item.getOrderStatus()) && OrderSourceEnum.GROUP_PURCHASE.getCode().equals(item.getOrderSource()) && item.getSourceCode() != null)
                    .map(SoPO::getSourceCode)
                    .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(promotionCodes)) {
                instanceMap.putAll(calcPatchGrouponInstDate(promotionCodes));
            }
            for (SoPO soPO : soList) {
                OrderDetailSoDTO so = new OrderDetailSoDTO();
                BeanUtils.copyProperties(soPO, so);

                // The amount the customer pays is the order amount plus the delivery fee plus the
                // tax.
                BigDecimal paymentAmount = safeAdd(soPO.getOrderAmount(), soPO.getOrderDeliveryFee(), soPO.getTaxAmount());
                so.setPaymentAmount(paymentAmount);

                // itemsMap stays an empty map unless PRODUCT or AFTERSELL was requested. In that
                // case get returns null and the order has no item list set.
                List<SoItemPO> items = context.itemsMap.get(so.getOrderCode());
                if (items != null) {
                    so.setItems(items.stream().map(si -> {
                        OrderDetailSoItemDTO siDTO = OrderDetailSoItemDTO.of(si);
                        OrderStatus status = si.getItemStatus() != null ?
                                OrderStatus.of(si.getItemStatus()) : null;

                        // An item with no status, or one OrderStatus.of does not map, is shown as
                        // waiting for delivery.
                        if (status == null) {
                            status = OrderStatus.TO_DELIVERY;
                        }
                        siDTO.setItemStatus(status.frontCode);
                        siDTO.setItemStatusStr(status.frontName);

                        siDTO.setType(si.getType());
                        siDTO.setUnit(si.getUnit());
                        siDTO.setStandard(si.getStandard());

                        if (infos.contains(InfoFlag.AFTERSELL)) {
                            // returnInfoMap is empty when no items were loaded, so an item without
                            // an entry gets null supported return types rather than an empty list.
                            List<ReturnInfoVO> returns = context.returnInfoMap.get(si.getId());
                            siDTO.setSupportedReturnTypes(returns);
                        }

                        return siDTO;
                    }).collect(Collectors.toList()));
                }

                so.setOrderPaymentTypeStr(OrderDictUtils.getCodeName("PAY_METHOD", soPO.getOrderPaymentType()));
                so.setOrderCreateTimeStr(DateIsString.of(soPO.getOrderCreateTime()));
                so.setOrderPaymentTimeStr(DateIsString.of(soPO.getOrderPaymentConfirmDate()));
                so.setShipTimeStr(DateIsString.of(soPO.getOrderLogisticsTime()));
                so.setReceiveTimeStr(DateIsString.of(soPO.getOrderReceiveDate()));
                so.setOrderCompleteDateStr(DateIsString.of(soPO.getOrderCompleteDate()));

                // The cancel operator text is looked up only when a cancel operator type is
                // present, and the same holds for the cancel reason below.
                if (so.getOrderCanceOperateType() != null) {
                    so.setOrderCanceOperateTypeContext(SoConstant.ORDER_CANCEL_OPERATOR_MAP.get(soPO.getOrderCanceOperateType()));
                }
                if (so.getOrderCancelReasonId() != null) {
                    so.setOrderCancelReasonStr(OrderDictUtils.getCodeName("ORDER_CANCEL_REASON_NEW", soPO.getOrderCancelReasonId()));
                }
                // Order codes are parsed as Long so they match the keys of instanceMap. This means
                // every order code reaching this line must be numeric, or Long.valueOf throws
                // NumberFormatException.
                if (instanceMap.containsKey(Long.valueOf(soPO.getOrderCode())) && soPO.getOrderCancelDate() != null) {
                    Date instanceDate = instanceMap.get(Long.valueOf(soPO.getOrderCode()));
                    // The cancel time shown is the earlier of the stored cancel date and the
                    // group-buy instance date. For example, if the instance date is 10:00 and the
                    // cancel date is 10:05, the result is 10:00.
                    so.setOrderCancelDateStr(instanceDate.after(soPO.getOrderCancelDate()) ? DateIsString.of(soPO.getOrderCancelDate()) : DateIsString.of(instanceDate));
                }
                // 订单来源
                so.setSysSource(soPO.getSysSource());
                soDTOS.add(so);
            }
        }

        return soDTOS;
    }



    /**
     * 前台状态转后台状态
     */
    private List<Integer> getBackStatusByFront(Integer frontStatus, Integer orderType, Map<String, List<Map<String, Object>>> config) {
        if (frontStatus == null) {
            // With no front status, no status filter applies. An empty list tells callers to skip
            // the orderStatus condition.
            return Collections.EMPTY_LIST;
        }
        if (config != null && !config.isEmpty()) {
            // The order type's own mapping is used first, then the "default" entry, then nothing.
            List<Map<String, Object>> conf = config.getOrDefault(String.valueOf(orderType), config.getOrDefault("default", Collections.EMPTY_LIST));
            for (Map<String, Object> map : conf) {
                Integer orderStatus = (Integer) map.get("frontStatus");
                if (Objects.equals(frontStatus, orderStatus)) {
                    return (List<Integer>) map.get("orderStatus");
                }
            }
        }
        // When no mapping matches, or no config exists, the front status is used directly as the
        // back-end status.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(frontStatus);
        return arrayList;
    }

    /**
     * 根据订单类型和前台状态构建查询条件
     */
    private void buildStatusAndOrderTypeFilter(QueryParam q, Set<UniqueOrderQueryService.InfoFlag> infos, OrderListQueryDTO query) {
        // 排除类型
        if (CollectionUtils.isNotEmpty(query.getExcludeOrderTypeList())) {
            q.notIn("orderType", query.getExcludeOrderTypeList());
        }
        Map<String, List<Map<String, Object>>> config = pageInfoManager.getMapByKey("frontOrderStatusMap");
        List<Integer> types = Optional.ofNullable(query.getOrderTypeList()).orElse(Collections.EMPTY_LIST);
        // 根据前台订单状态和订单类型获取查询后台订单状态
        if (CollectionUtils.isNotEmpty(types)) {
            // This builds ( (orderType=A and orderStatus in ...) or (orderType=B and ...) ). The
            // outer bracket keeps the OR from leaking into the other conditions on q.
            q.leftBracket();
            boolean hasServiceType = false;
            for (Integer type : types) {
                // "or" is emitted before every type except the first, so the group never starts
                // with a dangling OR.
                if (hasServiceType) {
                    q.or();
                }
                hasServiceType = true;

                List<Integer> status = getBackStatusByFront(query.getOrderStatus(), type, config);
                q.leftBracket();
                q.eq("orderType", type);
                // An empty status list means the type is matched without any status restriction.
                if (!status.isEmpty()) {
                    q.in("orderStatus", status);
                }
                q.rightBracket();
            }
            q.rightBracket();
        } else if (query.getOrderStatus() != null || CollectionUtils.isNotEmpty(query.getOrderStatusList())) {
            List<Integer> paramOrderStatusList = new ArrayList<>();
            // A single orderStatus takes precedence, and orderStatusList is read only when
            // orderStatus is absent.
            if (null != query.getOrderStatus()) {
                paramOrderStatusList.add(query.getOrderStatus());
            } else {
                paramOrderStatusList = query.getOrderStatusList();
            }

            List<Integer> status = new ArrayList<>();
            paramOrderStatusList.stream().forEach(frontStatus -> {
                List<Integer> eachBackOrderStatusList = getBackStatusByFront(frontStatus, null, config);
                if (CollectionUtils.isNotEmpty(eachBackOrderStatusList)) {
                    status.addAll(eachBackOrderStatusList);
                }
            });
            // If every front status maps to nothing, no orderStatus condition is added at all.
            if (!status.isEmpty()) {
                List<Integer> distinctOrderStatusList = status.stream().distinct().collect(Collectors.toList());
                List<Integer> queryOrderStatusList = new ArrayList<>(distinctOrderStatusList);
                distinctOrderStatusList.stream().forEach(frontStatus -> {
                    // A DELIVERED request also matches the earlier stages from paid through
                    // waiting for delivery. A COMPLETED request also matches SIGNED. For example,
                    // [DELIVERED] expands to DELIVERED, PAIED, TO_CONFIRM, CONFIRMED, TO_AUDIT and
                    // TO_DELIVERY.
                    if (OrderStatus.DELIVERED.getCode().intValue() == frontStatus.intValue()) {
                        queryOrderStatusList.add(OrderStatus.PAIED.getCode());
                        queryOrderStatusList.add(OrderStatus.TO_CONFIRM.getCode());
                        queryOrderStatusList.add(OrderStatus.CONFIRMED.getCode());
                        queryOrderStatusList.add(OrderStatus.TO_AUDIT.getCode());
                        queryOrderStatusList.add(OrderStatus.TO_DELIVERY.getCode());
                    } else if (OrderStatus.COMPLETED.getCode().intValue() == frontStatus.intValue()) {
                        queryOrderStatusList.add(OrderStatus.SIGNED.getCode());
                    }
                });
                q.in("orderStatus", queryOrderStatusList);
            }
        }
    }

    public com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO countOrder(OrderCountQueryDTO query) {
        //条件校验
        CSO_VALIDATOR.accept(query);
        // With no aggregation given, the simple totals (count, order amount, delivery fee) are
        // returned.
        if (query.getAggregation() == null) {
            query.setAggregation(SoConstant.SO_COUNT_ORDER_SIMPLE);
        }
        if (query.getCreateTimeFromStr() != null) {
            query.setCreateTimeFrom(DateIsString.parse(query.getCreateTimeFromStr()));
        }
        if (query.getCreateTimeToStr() != null) {
            query.setCreateTimeTo(DateIsString.parse(query.getCreateTimeToStr()));
        }
        //没传默认过滤已关闭订单
        if(query.getExcludeOrderStatus() == null && query.getOrderStatus() == null){
            query.setExcludeOrderStatus(ImmutableList.of(OrderStatus.CLOSED.code));
        }
        OrderCountResponseDTO resp = new OrderCountResponseDTO();
        List<SoItemCountResultDTO> list = soItemMapper.countOrderItem(query);
        if (SoConstant.SO_COUNT_ORDER_SIMPLE.equals(query.getAggregation())) {
            // An empty result leaves the response fields unset rather than zero.
            if (!list.isEmpty()) {
                resp.setCountNum(list.get(0).getCountNum());
                resp.setSumOrderAmount(list.get(0).getSumOrderAmount());
                resp.setSumDeliveryFee(list.get(0).getSumDeliveryFee());
            }
        } else if (SoConstant.SO_COUNT_ORDER_SUM_MP.equals(query.getAggregation())) {
            if (!list.isEmpty()) {
                resp.setSumItemNum(list.get(0).getSumItemNum());
                resp.setSumItemAmount(list.get(0).getSumItemAmount());
            }
        } else if (SoConstant.SO_COUNT_ORDER_BY_USER.equals(query.getAggregation())) {
            resp.setDetailList(list.stream().map(OrderCountDetailDTO::ofUser).collect(Collectors.toList()));
            // For the per-user breakdown, totals are summed over the rows with nulls skipped. An
            // empty result gives 0 and BigDecimal.ZERO.
            resp.setCountNum(list.stream().map(SoItemCountResultDTO::getCountNum)
                    .filter(Objects::nonNull).reduce(0L, Long::sum));
            resp.setSumOrderAmount(list.stream().map(SoItemCountResultDTO::getSumOrderAmount)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
            resp.setSumDeliveryFee(list.stream().map(SoItemCountResultDTO::getSumDeliveryFee)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        } else if (SoConstant.SO_COUNT_ORDER_BY_MP.equals(query.getAggregation())) {
            resp.setDetailList(list.stream().map(OrderCountDetailDTO::ofMp).collect(Collectors.toList()));
            resp.setSumItemNum(list.stream().map(SoItemCountResultDTO::getSumItemNum)
                    .filter(Objects::nonNull).reduce(0L, Long::sum));
            resp.setSumItemAmount(list.stream().map(SoItemCountResultDTO::getSumItemAmount)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
            // The per-product rows carry no order totals, so the query is run again in simple mode
            // to fill the count and amount totals. This overwrites the caller's aggregation value
            // on the query object.
            query.setAggregation(SoConstant.SO_COUNT_ORDER_SIMPLE);
            list = soItemMapper.countOrderItem(query);
            if (!list.isEmpty()) {
                resp.setCountNum(list.get(0).getCountNum());
                resp.setSumOrderAmount(list.get(0).getSumOrderAmount());
                resp.setSumDeliveryFee(list.get(0).getSumDeliveryFee());
            }
        }
        return resp;
    }

    public PageResult<OrderDetailSoItemDTO> listItem(OrderItemQueryDTO query) {
        //条件校验
        LSI_VALIDATOR.accept(query);
        // Items are always restricted to the requesting user.
        EntityQueryParam q = new EQ(SoItemPO.class, "si")
                .eq("userId", query.getUserId());
        if (query.getCommentPresent() != null) {
            // The front-end comment filter maps to stored comment states: one value selects items
            // in either of two stored states, the other selects items with the third state. Any
            // other value adds no filter.
            if (Objects.equals(SoConstant.FRONT_QUERY_COMMENT_STATUS_1, query.getCommentPresent())) {
                q.in("commentStatus", ImmutableList.of(SoConstant.COMMENT_STATUS_1, SoConstant.COMMENT_STATUS_2));
            } else if (Objects.equals(SoConstant.FRONT_QUERY_COMMENT_STATUS_2, query.getCommentPresent())) {
                q.eq("commentStatus", SoConstant.COMMENT_STATUS_0);
            }
        }
        if (CollectionUtils.isNotEmpty(query.getSoItemIds())) {
            q.in("id", query.getSoItemIds());
        }
        if (CollectionUtils.isNotEmpty(query.getItemStatus())) {
            q.in("itemStatus", query.getItemStatus());
        }
        // The source lives on the order, so the query joins the order table on orderCode to filter
        // by it.
        if (StringUtils.isNotBlank(query.getSysSource())) {
            //如果需要根据来源查询SKU列表，需要先关联查询订单信息
            q.join(new EQ(SoPO.class, "s").eq("sysSource", query.getSysSource())).on("orderCode", "orderCode");
        }
        //分页
        if (query.getItemsPerPage() != null && query.getCurrentPage() != null) {
            // PageHelper pages only the next query run on this thread. This call must stay
            // directly before soItemMapper.list, with no other query in between.
            PageHelper.startPage(query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
        }
        List<SoItemPO> itemList = soItemMapper.list(q.selectAll());
        // Without paging, the result is a plain list and the total is reported as 0.
        return PageResult.ok(itemList.stream().map(OrderDetailSoItemDTO::of).collect(Collectors.toList()))
                .withTotal(itemList instanceof Page ? Math.max(0, ((Page) itemList).getTotal()) : 0);
    }

    /**
     * Every map starts empty rather than null, so lookups for sections that were not requested
     * return null rather than throwing.
     */
    private static class SubOrderContext {
        Map<String, List<SoItemRelationPO>> itemRelationsMap = Collections.emptyMap();
        Map<String, List<SoItemPO>> itemsMap = Collections.emptyMap();
        Map<Long, List<ReturnInfoVO>> returnInfoMap = Collections.emptyMap();
        List<SoAutoConfigPO> autoConfigs = Collections.emptyList();
        Map<String, SoInvoicePO> invoiceMap = Collections.emptyMap();
        Map<String, List<SoPackageItemPO>> packageMap = Collections.emptyMap();
        Map<Long, List<SoItemIngredientVO>> relationIngredientMap = Collections.emptyMap();
        Map<Long, MerchantProductListMerchantProductByPageResponse> productMap = Collections.emptyMap();
    }

}
