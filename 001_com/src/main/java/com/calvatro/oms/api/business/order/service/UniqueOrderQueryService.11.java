package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.IOrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeResponseDTO;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.SoItemIngredientService;
import com.calvatro.oms.backend.order.service.SoPresellService;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.oms.backend.order.service.SoRebateService;
import com.calvatro.oms.backend.util.ListCache;
import com.calvatro.oms.backend.util.StreamUtils;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.value.ValueUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Resource
    private SoMapper soMapper;
    @Resource
    private SoItemRelationMapper soItemRelationMapper;
    @Resource
    private SoPresellService soPresellService;
    @Resource
    private SoRebateService soRebateService;
    @Resource
    private SoPromotionItemService soPromotionItemService;
    @Resource
    private SoItemIngredientService soItemIngredientService;
    @Resource
    private BaseProxy cacheProxy;

    public PageResult<OrderTradeResponseDTO> listOrderTrade(OrderTradeQueryDTO query) {

        PageResult<OrderTradeResponseDTO> result = new PageResult<>();

        // Selects the latest payment time per user: for payment type 1 the payment confirm date,
        // for any other type the creation time. Only rows matching the bracketed condition count,
        // that is type 1 with payment status 3, or type 2. The whole filter is ANDed with the user
        // id list, so the outer brackets keep the OR from escaping the user filter.
        QueryParam q = new Q().selects("orderCode","userId").select("max(if(order_payment_type=1, order_payment_confirm_date, create_time))","orderPaymentTime")
                .in("userId",query.getUserIds()).leftBracket()
                .leftBracket().eq("orderPaymentType",1).eq("orderPaymentStatus",3).rightBracket()
                .or().leftBracket().eq("orderPaymentType",2).rightBracket()
                .rightBracket();
        // Grouping by user_id means one row per user. The orderCode column is not aggregated, so
        // the order code returned for a user is not guaranteed to belong to the row that holds the
        // max payment time.
        q.groupBy("user_id");

        List<Map<String, Object>> queryMapList = soMapper.listForMap(q);

        // Data is set to an empty list before the loop, so the total below is 0 rather than
        // failing when no user matches.
        result.setData(Lists.newArrayListWithCapacity(queryMapList.size()));
        if(CollectionUtils.isNotEmpty(queryMapList)){
            for (Map<String, Object> queryMap: queryMapList) {
                // Result map keys are column names (order_code, user_id), except for the computed
                // alias orderPaymentTime, which keeps its exact spelling.
                String orderCode = ValueUtils.convert(queryMap.get("order_code"), String.class);
                Long userId = ValueUtils.convert(queryMap.get("user_id"), Long.class);
                String orderPaymentTime = ValueUtils.convert(queryMap.get("orderPaymentTime"), String.class);
                result.getData().add(new OrderTradeResponseDTO(userId, orderCode, orderPaymentTime));
            }
        }
        // Total is the number of users returned in this call, not a paged count, because the query
        // has no limit.
        result.setTotal(result.getData().size());
        return result;
    }

    /**
     * Builds one detail DTO per parent order. Each InfoFlag in infos turns on one extra bulk
     * lookup, keyed by order code. An empty or null order list returns an empty list before any
     * query runs.
     */
    private List<OrderDetailDTO> compose(List<SoPO> soList, Set<InfoFlag> infos, IOrderQueryDTO query) {
        if (CollectionUtils.isEmpty(soList)) {
            return Collections.emptyList();
        }
        List<String> orderCodes = StreamUtils.streamMapCollect(soList, SoPO::getOrderCode);

        Map<String, List<SoOrderpayFllowPO>> payflowMap = getSoOrderpayFllowService().listPO(new Q().in("orderCode", orderCodes).selectAll())
                .stream().collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode));
        // Share amounts are read through a per-order-code cache. Only order-level rows are loaded
        // (the nvl on soItemId), and when one code has duplicates the last one wins.
        ListCache<String, SoShareAmountPO> shareAmountCache = new ListCache<>(cacheProxy, SoShareAmountPO.class, SoShareAmountPO::getOrderCode,
                codes -> getSoShareAmountService().listPO(new Q().in("orderCode", codes).nvl("soItemId")));
        Map<String, SoShareAmountPO> shareAmountMap = shareAmountCache.list(orderCodes).stream()
                .filter(s -> StringUtils.isNotBlank(s.getOrderCode()))
                .collect(Collectors.toMap(SoShareAmountPO::getOrderCode, Function.identity(), (a, b) -> b));
        Map<String, SoPresellPO> presellMap;
        if (infos.contains(InfoFlag.PRESELL)) {
            ListCache<String, SoPresellPO> presellCache = new ListCache<>(cacheProxy, SoPresellPO.class, SoPresellPO::getOrderCode,
                    codes -> soPresellService.listPO(new Q().in("orderCode", codes).selectAll()));
            // Duplicate presell rows for one order code collapse to the last one, so toMap never
            // throws on a repeat.
            presellMap = presellCache.list(orderCodes).stream().collect(Collectors.toMap(SoPresellPO::getOrderCode, Function.identity(), (a, b) -> b));
        } else {
            presellMap = Collections.emptyMap();
        }
        Map<String, List<SoRebatePO>> rebateMap;
        if (infos.contains(InfoFlag.REBATE)) {
            rebateMap = soRebateService.listPO(new Q().in("orderCode", orderCodes).selectAll())
                    .stream().filter(s -> StringUtils.isNotBlank(s.getOrderCode())).collect(Collectors.groupingBy(SoRebatePO::getOrderCode));
        } else {
            rebateMap = Collections.emptyMap();
        }

        List<String> completedReturnOrder = Lists.newArrayList();
        if (infos.contains(InfoFlag.CAN_SHARE)) {
            // Only the order code column is selected. Each order code with at least one completed
            // return is flagged later as completedReturn.
            List<SoReturnVO> soReturnVOList = getSoReturnService().list(new Q("orderCode").in("orderCode", orderCodes).eq("returnStatus", ReturnConstant.RETURN_STATUS_COMPLETED));
            if (CollectionUtils.isNotEmpty(soReturnVOList)) {
                soReturnVOList.stream().map(SoReturnVO::getOrderCode).distinct().forEach(completedReturnOrder::add);
            }
        }

        Map<String, List<SoPromotionItemPO>> promotionMap;

        if (infos.contains(InfoFlag.PROMOTION)) {
            ListCache<String, SoPromotionItemPO> promotionCache = new ListCache<>(cacheProxy, SoPromotionItemPO.class, SoPromotionItemPO::getOrderCode,
                    codes -> soPromotionItemService.listPO(new Q().in("orderCode", codes).selectAll()));
            promotionMap = promotionCache.list(orderCodes).stream()
                            .filter(s -> StringUtils.isNotBlank(s.getOrderCode()))
                    .collect(Collectors.groupingBy(SoPromotionItemPO::getOrderCode));
        } else {
            promotionMap = Collections.emptyMap();
        }

        // 拼团补偿团失效时间
        Map<Long, Date> instanceMap = new HashMap<>();
        // Only group-purchase orders still waiting for payment that carry a source code need the
        // group expiry time, so the instance lookup is skipped when there are none.
        List<String> promotionCodes = soList.stream().filter(item -> OrderStatus.TO_PAY.getCode().equals(item.getOrderStatus())
                && OrderSourceEnum.GROUP_PURCHASE.getCode().equals(item.getOrderSource())
                && item.getSourceCode() != null).map(SoPO::getSourceCode).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(promotionCodes)) {
            instanceMap.putAll(this.calcPatchGrouponInstDate(promotionCodes));
        }

        List<OrderDetailDTO> parentOrders = soList.stream().map(parentSo -> {
            ParentOrderContext parentContext = new ParentOrderContext();
            parentContext.payflowList = payflowMap.getOrDefault(parentSo.getOrderCode(), Collections.emptyList());
            parentContext.shareAmount = shareAmountMap.get(parentSo.getOrderCode());
            parentContext.presell = presellMap.get(parentSo.getOrderCode());
            parentContext.rebate = rebateMap.get(parentSo.getOrderCode());
            parentContext.promotion = promotionMap.get(parentSo.getOrderCode());
            Locale locale = LocaleContextHolder.getLocale();
            String language = locale.getLanguage();
            logger.info("当前系统语言：" + language+ ","+ SystemContext.getLocale());
            // instanceMap is shared across all parents. The per-order maps give null, or an empty
            // payflow list, when an order has no rows.
            OrderDetailDTO ret = this.calcOrderDetail(parentSo, parentContext, infos, instanceMap);

            // The user info lookup happens once per order that has a user id. POS callers get
            // mobile and nickname on top of the order data.
            if (infos.contains(InfoFlag.POS) && ret.getUserId() != null) {
                UserInfo userInfo = UserContainer.getUserInfo(ret.getUserId());
                ret.setMobile(userInfo.getMobile());
                ret.setNickname(userInfo.getNickname());
            }

            if (CollectionUtils.isNotEmpty(completedReturnOrder) && completedReturnOrder.contains(parentSo.getOrderCode())) {
                ret.setCompletedReturn(Boolean.TRUE);
            }

            return ret;

        }).collect(Collectors.toList());

        if (infos.contains(InfoFlag.DETAIL) || infos.contains(InfoFlag.PRODUCT)) {
            // toMap has no merge function here, so soList must not contain two orders with the
            // same code, or this throws.
            Map<String, SoPO> soIndex = soList.stream().collect(Collectors.toMap(SoPO::getOrderCode, Function.identity()));
            Map<String, List<SoPO>> childrenMap = this.queryChildrenMap(soList, query);
            // Sub-queries cover all children plus any parent that is itself a leaf, because a leaf
            // parent acts as its own sub order.
            Set<String> subQueryOrderCodes = new HashSet<>(childrenMap.entrySet().stream().flatMap(e -> e.getValue().stream()).map(SoPO::getOrderCode).collect(Collectors.toSet()));
            subQueryOrderCodes.addAll(soList.stream().filter(so -> Objects.equals(SoConstant.SO_IS_LEAF_1, so.getIsLeaf())).map(SoPO::getOrderCode).collect(Collectors.toList()));
            Map<Long, Date> subOrderInstDateMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(childrenMap.entrySet())) {
                // Group expiry is looked up for group-purchase children of any status. This
                // differs from the parent pass, which only looks at orders waiting for payment.
                List<SoPO> subSoList = childrenMap.entrySet().stream().flatMap(it -> {
                    if (CollectionUtils.isNotEmpty(it.getValue())) {
                        return it.getValue().stream();
                    } else {
                        return Stream.empty();
                    }
                }).collect(Collectors.toList()).stream().filter(it ->
                        (it.getOrderSource() != null && Objects.equals(OrderSourceEnum.GROUP_PURCHASE.getCode(), it.getOrderSource()) && it.getSourceCode() != null)
                ).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(subSoList)) {
                    subOrderInstDateMap.putAll(this.calcPatchGrouponInstDate(subSoList.stream().map(SoPO::getSourceCode).collect(Collectors.toList())));
                }
            }
            if (!subQueryOrderCodes.isEmpty()) {
                SubOrderContext context = new SubOrderContext();
                if (infos.contains(InfoFlag.ITEM_RELNTION)) {
                    // Grouping by orderCode and mpId keeps one relation row per product within
                    // each order.
                    List<SoItemRelationPO> itemRelationPos = soItemRelationMapper.list(new QueryParam().eq("isDeleted", 0).in("orderCode", subQueryOrderCodes).groupBy("orderCode", "mpId"));
                    context.itemRelationsMap = itemRelationPos.stream().collect(Collectors.groupingBy(SoItemRelationPO::getOrderCode));
                }
                if (infos.contains(InfoFlag.PRODUCT) || infos.contains(InfoFlag.AFTERSELL)) {
                    List<SoItemPO> itemList = getSoItemService().listPO(new Q().in("orderCode", subQueryOrderCodes).selectAll());
                    // This product lookup runs before ext info is rewritten and is repeated after
                    // it below. The later assignment replaces productMap when it returns data.
                    if (infos.contains(InfoFlag.POS)) {
                        List<Long> storeMpIds = itemList.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());
                        List<MerchantProductListMerchantProductByPageResponse> productList = this.queryProductDetail(storeMpIds);
                        if (CollectionUtils.isNotEmpty(productList)) {
                            context.productMap = productList.stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getId, Function.identity()));
                        }
                    }
                    //扩展属性中加入规格信息，需要解析为json
                    itemList.forEach(po -> {
                        String extInfo = po.getExtInfo();
                        // Blank ext info becomes an empty JSON object, so the spec and weight
                        // fields can still be added.
                        if (StringUtils.isEmpty(extInfo)) {
                            extInfo = "{}";
                        }

                        JSONObject extJson = JSON.parseObject(extInfo);

                        String standard = po.getStandard();
                        if (standard != null) {
                            // standard must hold a JSON array. Malformed text makes parseArray
                            // throw and aborts the whole call.
                            extJson.put("attributeList", JSON.parseArray(standard));
                        }

                        BigDecimal productGrossWeight = po.getProductGrossWeight();
                        if (productGrossWeight != null) {
                            // The gross weight is exposed under the key netWeight in ext info.
                            extJson.put("netWeight", productGrossWeight);
                        }
                        // The item PO is changed in place, so later users of itemList see the
                        // rewritten ext info.
                        po.setExtInfo(extJson.toJSONString());
                    });

                    context.itemsMap = itemList.stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));

                    if (infos.contains(InfoFlag.POS)) {
                        List<Long> storeMpIds = itemList.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());
                        List<MerchantProductListMerchantProductByPageResponse> productList = this.queryProductDetail(storeMpIds);
                        if (CollectionUtils.isNotEmpty(productList)) {
                            context.productMap = productList.stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getId, Function.identity()));
                        }
                    }
                    if (CollectionUtils.isNotEmpty(itemList) && infos.contains(InfoFlag.AFTERSELL)) {
                        // Return support is computed from the full parent list and all items.
                        // Entries without a type are dropped, and the rest are grouped by the
                        // return info id.
                        context.returnInfoMap = getSoReturnItemService().calcSupportedReturns(soList, itemList, false, null).stream().filter(r -> r.getType() != null)
                                .collect(Collectors.groupingBy(ReturnInfoVO::getId));
                    }
                    if (CollectionUtils.isNotEmpty(itemList) && infos.contains(InfoFlag.INGREDIENT)) {
                        // Only type 1 ingredients are loaded, with a limited column list, and
                        // grouped by so item id.
                        context.relationIngredientMap= soItemIngredientService.list(new Q("orderCode", "soItemId", "productCname", "productUnit",
                                "productItemAmount", "productItemNum", "productPriceSale", "groupId", "groupName")
                                .in("orderCode", subQueryOrderCodes).eq("type",1)).stream()
                                .collect(Collectors.groupingBy(SoItemIngredientVO::getSoItemId));
                    }
                }

                if (infos.contains(InfoFlag.INVOICE)) {
                    context.invoiceMap = getSoInvoiceService().listPO(new Q().in("orderCode", subQueryOrderCodes).selectAll())
                            .stream().collect(Collectors.toMap(SoInvoicePO::getOrderCode, Function.identity(), (a, b) -> b));
                }

                if (infos.contains(InfoFlag.PACKAGE)) {
                    context.packageMap = getSoPackageItemService().listPO(new Q().in("orderCode", subQueryOrderCodes).selectAll())
                            .stream().collect(Collectors.groupingBy(SoPackageItemPO::getOrderCode));
                }

                if (infos.contains(InfoFlag.COUNT_DOWN)) {
                    // Auto configs are not keyed by order, so all of them are loaded once and
                    // shared.
                    context.autoConfigs = listAllAutoConfig();
                }

                for (OrderDetailDTO parent : parentOrders) {
                    SoPO so = soIndex.get(parent.getOrderCode());
                    List<SoPO> childSo;
                    // A non-leaf parent uses its children when any were found. Otherwise the
                    // parent itself is the only sub order.
                    if (Objects.equals(SoConstant.SO_IS_LEAF_2, so.getIsLeaf()) && childrenMap.containsKey(parent.getOrderCode())) {
                        childSo = childrenMap.get(parent.getOrderCode());
                    } else {
                        childSo = ImmutableList.of(so);
                    }

                    if (infos.contains(InfoFlag.AFTERSELL)) {
                        // getLastestReturnDates is called once per parent.
                        parent.setLatestReturnDates(getSoReturnItemService().getLastestReturnDates(so));
                    }

                    // Sub orders must be mounted before the after-sale checks below, because those
                    // checks read parent.getOrders() and the item return types.
                    mountSubOrders(parent, so, childSo, context, infos, subOrderInstDateMap);

                    // These rules can only clear after-sale flags, never set them. They run only
                    // when one of the flags is already true.
                    if (parent.getOperations() != null
                        && (parent.getOperations().getCanAfterSale() || parent.getOperations().getCanBatchAfterSafe())) {
                        //1、没有子单时不可售后
                        if (CollectionUtils.isEmpty(parent.getOrders())) {
                            // An empty orders list falls through to rule 2 with no items, which
                            // clears both flags again.
                            parent.getOperations().setCanAfterSale(false);
                            parent.getOperations().setCanBatchAfterSafe(false);
                        }

                        //2、子单中的商品均不支持申请售后
                        List<OrderDetailSoItemDTO> items = parent.getOrders().stream()
                                .flatMap(o -> o.getItems() != null ? o.getItems().stream() : Stream.empty()).collect(Collectors.toList());
                        // At least one supported return type on any item keeps batch after-sale.
                        // Single-item after-sale is always turned off in this branch.
                        if (items.stream().flatMap(i -> i.getSupportedReturnTypes() != null ? i.getSupportedReturnTypes().stream() : Stream.empty()).count() <= 0) {
                            parent.getOperations().setCanAfterSale(false);
                            parent.getOperations().setCanBatchAfterSafe(false);
                        } else {
                            //3、可批量售后不可申请售后
                            parent.getOperations().setCanAfterSale(false);
                        }

                        //4、礼品卡订单不可申请售后
                        if (this.isCardOrder(parent, subQueryOrderCodes)) {
                            parent.getOperations().setCanAfterSale(false);
                            parent.getOperations().setCanBatchAfterSafe(false);
                        }

                    }
                    // Invoice request and reissue are offered only to frontend callers, and only
                    // when the order is neither waiting for payment nor closed. This assumes
                    // getOperations() is non-null here.
                    if (infos.contains(InfoFlag.INVOICE) && infos.contains(InfoFlag.FRONTEND)) {
                        parent.getOperations().setCanRequireInvoice(parent.isCanRequireInvoice()
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.TO_PAY.code)
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.CLOSED.code)
                        );
                        parent.getOperations().setCanReorderInvoice(parent.isCanReorderInvoice()
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.TO_PAY.code)
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.CLOSED.code)
                        );
                    }
                }
            }
        }
        return parentOrders;
    }

    /**
     * Each flag is chosen by one letter, so the letters must stay unique. match() returns the
     * first flag with that letter.
     */
    enum InfoFlag {
        POS('h'),
        FRONTEND('f'),
        DETAIL('d'),
        PRODUCT('p'),
        ITEM_RELNTION('l'),
        INVOICE('i'),
        PAY_FLOW('m'),
        PACKAGE('k'),
        COUNT_DOWN('c'),
        PRESELL('s'),
        AFTERSELL('r'),
        REBATE('t'),
        PROMOTION('o'),
        INGREDIENT('g'),
        CAN_SHARE('a'),
        ;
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
            // An unknown letter raises business error 080008 carrying that letter, rather than
            // being ignored.
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }

    /**
     * Holds the per-parent slices of the bulk lookups. Any field may be null when the matching
     * flag is off or the order has no rows.
     */
    private static class ParentOrderContext {
        List<SoOrderpayFllowPO> payflowList;
        SoShareAmountPO shareAmount;
        SoPresellPO presell;
        List<SoRebatePO> rebate;
        List<SoPromotionItemPO> promotion;
    }

    /**
     * Defaults are empty collections, so lookups for flags that were not requested give no data
     * instead of a null pointer error.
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
