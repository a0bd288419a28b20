package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.CouponCombinationOrderDto;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailCountDownDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPackageDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPresellDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailProductAttrDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailProductDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemRelationDTO;
import com.calvatro.oms.backend.order.constants.GiftCardConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.enums.SoTypeEnum;
import com.calvatro.oms.backend.order.mapper.SoCouponMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.BeanUtils;

import golog.util.DateIsString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.response.CouponCombinationOrderResponse;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Sets;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Value("${order.invoice.reopenNum.limit:1}")
    private Integer invoiceReopenNumLimit;

    @Resource
    private SoMapper soMapper;
    @Resource
    private SoItemMapper soItemMapper;
    @Resource
    private SoReturnMapper returnMapper;
    @Resource
    private SoCouponMapper soCouponMapper;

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

        /**
         * Maps a request letter to its flag; an unknown letter raises business error 080008.
         */
        public static InfoFlag match(char letter) {
            for (InfoFlag r : values()) {
                if (r.letter == letter) {
                    return r;
                }
            }
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }

    /**
     * Mutable holder so lambdas can update a running BigDecimal.
     */
    static class DecimalWarper {
        private BigDecimal value;

        public DecimalWarper(BigDecimal value) {
            this.value = value;
        }

        public BigDecimal getValue() {
            return value;
        }

        public void setValue(BigDecimal value) {
            this.value = value;
        }
    }

    /**
     * Data preloaded for all children; every field starts empty so lookups return null rather than
     * failing.
     */
    private static class SubOrderContext {
        Map<String, List<SoItemRelationPO>> itemRelationsMap = Collections.emptyMap();

        Map<String, List<SoItemPO>> itemsMap = Collections.emptyMap();

        Map<Long, List<ReturnInfoVO>> returnInfoMap = Collections.emptyMap();

        List<SoAutoConfigPO> autoConfigs = Collections.emptyList();

        Map<String, SoInvoicePO> invoiceMap = Collections.emptyMap();

        Map<String, List<SoPackageItemPO>> packageMap = Collections.emptyMap();

        Map<Long, List<SoItemIngredientVO>> relationIngredientMap = Collections.emptyMap();

        Map<Long, MerchantProductListMerchantProductByPageResponse>productMap = Collections.emptyMap();
    }

    private boolean isCardOrder(OrderDetailDTO dto, Set<String> orderCodes){
        // Virtual orders count as card orders without querying items.
        if (SoTypeEnum.VIRTUAL.matches(dto.getOrderType())) {
            return true;
        }

        // With no codes given, only the order's own code is checked.
        if (orderCodes == null || orderCodes.isEmpty()) {
            orderCodes = Sets.newLinkedHashSet(dto.getOrderCode());
        }

        Integer count = soItemMapper.count(
                new Q("id")
                        .in("orderCode", orderCodes)
                        .notIn("type", GiftCardConstant.TYPE_R_GIFT_CARD, GiftCardConstant.TYPE_R_PICEK_UP_CARD)
        );
        // True when no item under these order codes has a type outside the two gift-card types, so
        // an order whose items are all gift or pick-up cards, or that has no items at all, counts
        // as a card order.
        return count.intValue() < 1 ? true : false;
    }

    /**
     * Asks the product service for all given item ids in one page, sized to the list length. A
     * service error is logged and null is returned, so callers must handle null.
     */
    private List<MerchantProductListMerchantProductByPageResponse> queryProductDetail(List<Long> itemIds){

        MerchantProductListMerchantProductByPageRequest merchantProductListByPageInDTO =new MerchantProductListMerchantProductByPageRequest();

        merchantProductListByPageInDTO.setCurrentPage(1);
        merchantProductListByPageInDTO.setItemsPerPage(itemIds.size());
        merchantProductListByPageInDTO.setDataType(3);
        merchantProductListByPageInDTO.setItemIds(itemIds);

        try {
            // merchantProductListByPage
            PageResponse<MerchantProductListMerchantProductByPageResponse> response = SoaSdk.invoke(
                    new MerchantProductListMerchantProductByPageRequest().copyFrom(merchantProductListByPageInDTO)
            );
            return response.getListObj();
        } catch (SoaSdkException.SoaSdkResponseException e) {
            logger.error("调用商品接口异常", e);
            return null;
        }


    }

    /**
     * Builds one order view per child order and gathers parent-level totals, invoice flags and the
     * nearest countdown; each block runs only for its requested info flag, and the context maps
     * default to empty so an unloaded part just yields nothing.
     */
    private void mountSubOrders( OrderDetailDTO parentDetail, SoPO parentSo, List<SoPO> children,
                                      SubOrderContext context, Set<InfoFlag> infos, Map<Long, Date> subOrderGrouponInstDateMap) {



        // The parent borrows the first child's merchant name only if it has none of its own.
        if (StringUtils.isBlank(parentDetail.getMerchantName()) && CollectionUtils.isNotEmpty(children)) {
            parentDetail.setMerchantName(children.get(0).getMerchantName());
        }

        DecimalWarper itemsTotalCount = new DecimalWarper(BigDecimal.ZERO);
        OrderDetailCountDownDTO parentCountDown = null;
        // The parent's order list is replaced, so each call rebuilds it from the given children
        // only.
        parentDetail.setOrders(new ArrayList<>());
        String language = LocaleContextHolder.getLocale().getLanguage();
        Map<Long,Date> res = new HashMap<>();
        // 待支付拼团订单的活动编码
        List<String> promotionCodes = children.stream().filter(item ->
                        OrderStatus.TO_PAY.getCode().equals(item.getOrderStatus())
                        && OrderSourceEnum.GROUP_PURCHASE.getCode().equals(item.getOrderSource())

                        && item.getSourceCode() != null
        ).map(SoPO::getSourceCode).collect(Collectors.toList());

        if(CollectionUtils.isNotEmpty(promotionCodes)){
            calcPatchGrouponInstDate(promotionCodes);
        }

        logger.debug("当前系统语言："+language);
        for (SoPO child : children) {

            OrderDetailSoDTO so = new OrderDetailSoDTO();
            BeanUtils.copyProperties(child, so);

            calcOrderStatus(child, so, infos);
            so.setOrderRemarkReply(child.getOrderRemarkMerchant2user());

            if (child.getOrderDeliveryMethodId() != null) {
                so.setOrderDeliveryMethod(OrderDictUtils.getDistributionModeItemName(child.getOrderDeliveryMethodId()));
            }
            if (child.getOrderCanceOperateType() != null) {
                so.setOrderCanceOperateTypeContext(SoConstant.ORDER_CANCEL_OPERATOR_MAP.get(child.getOrderCanceOperateType()));
            }
            if (child.getOrderCancelReasonId() != null) {
                so.setOrderCancelReasonStr(OrderDictUtils.getCodeName("ORDER_CANCEL_REASON_NEW", child.getOrderCancelReasonId()));
            }
            // 针对拼团处理取消时间
            if(subOrderGrouponInstDateMap.containsKey(Long.valueOf(child.getOrderCode()))&&child.getOrderCancelDate() != null){
                Date instanceDate = subOrderGrouponInstDateMap.get(Long.valueOf(child.getOrderCode()));
                so.setOrderCancelDateStr(instanceDate.after(child.getOrderCancelDate()) ? DateIsString.of(child.getOrderCancelDate()) : DateIsString.of(instanceDate));
            }

            if (infos.contains(InfoFlag.COUNT_DOWN)) {
                List<SoAutoConfigPO> autoConfigs = context.autoConfigs.stream()
                        .filter(c -> {
                            // An auto config applies only when order source and payment type
                            // match, and, if it lists app channels, the child's system source is
                            // among them.
                            if (!child.getOrderSource().equals(c.getOrderSource())) {
                                return false;
                            }
                            if (!String.valueOf(child.getOrderPaymentType()).equals(c.getPaymentType())) {
                                return false;
                            }
                            if (StringUtils.isNotBlank(c.getAppChannels()) && !csvLineContains(c.getAppChannels(), child.getSysSource())) {
                                return false;
                            }
                            return true;
                        })
                        .collect(Collectors.toList());
                OrderDetailPresellDTO presell = parentDetail.getPresell();
                if (! autoConfigs.isEmpty() || presell != null) {
                    OrderDetailCountDownDTO cd = calcCountDown(child, autoConfigs, presell);
                    // Keeps the child countdown with the fewest seconds left; on a tie the earlier
                    // child wins, and a null result from calcCountDown never replaces one already
                    // chosen.
                    parentCountDown = (parentCountDown != null && (cd == null || cd.getCountDownSeconds() >= parentCountDown.getCountDownSeconds()) ? parentCountDown : cd);
                }
            }

            if (infos.contains(InfoFlag.INVOICE)) {
                SoInvoicePO invoice = context.invoiceMap.get(child.getOrderCode());
                if (invoice != null) {
                    so.setInvoiceId(invoice.getId());
                    so.setInvoiceType(invoice.getInvoiceType());
                    so.setInvoiceTitleType(invoice.getInvoiceTitleType());
                    so.setInvoiceTitleContent(invoice.getInvoiceTitleContent());
                    so.setInvoicePdfUrl(invoice.getPdfUrl());
                    so.setInvoiceMode(invoice.getInvoiceMode());
                    so.setInvoiceUnitName(invoice.getUnitName());
                }

                // Reopening is treated as over the limit when there is no invoice, when the limit
                // property is unset, or when the reopen count has reached the limit (default 1),
                // e.g. reopenNum 1 with limit 1 is over.
                boolean overLimit = invoice == null || invoiceReopenNumLimit == null || (invoice.getReopenNum() != null && invoice.getReopenNum() >= invoiceReopenNumLimit);
                // Called for every child, even one with no invoice record, so the result decides
                // whether a first invoice can be requested.
                IfInvoiceVO invoiceVO = getSoInvoiceService().isInvoice(so.getOrderCode(), child, invoice, null, true);
                boolean isLeaf = SoConstant.SO_IS_LEAF_1.equals(parentDetail.getIsLeaf());
                // Both invoice flags are sticky across children: once one child sets them true
                // they stay true, but only for a leaf parent; a non-leaf parent always ends up
                // false.
                parentDetail.setCanRequireInvoice(isLeaf && (parentDetail.isCanRequireInvoice() || (invoice == null && invoiceVO.getCanInvoice())));
                parentDetail.setCanReorderInvoice(isLeaf && (parentDetail.isCanReorderInvoice() || (invoice != null && invoiceVO.getCanInvoice() && !overLimit)));
            }

            if (infos.contains(InfoFlag.PACKAGE)) {
                List<SoPackageItemPO> packages = context.packageMap.get(child.getOrderCode());
                if (CollectionUtils.isNotEmpty(packages)) {
                    Map<String, List<OrderDetailProductDTO>> packageGroups = packages
                            .stream()
                            .collect(
                                    Collectors.groupingBy(SoPackageItemPO::getPackageCode,
                                            Collectors.mapping(OrderDetailProductDTO::of, Collectors.toList()))
                            );
                    so.setPackageList(packageGroups.entrySet().stream().map(e -> {
                        OrderDetailPackageDTO p = new OrderDetailPackageDTO();
                        p.setPackageCode(e.getKey());
                        p.setProductList(e.getValue());
                        return p;
                    }).collect(Collectors.toList()));
                }
            }

            if (infos.contains(InfoFlag.PRODUCT) || infos.contains(InfoFlag.AFTERSELL)) {
                List<SoItemPO> items = context.itemsMap.get(child.getOrderCode());
                if (items != null) {
                    so.setItems(items.stream().map(si -> {
                        // The running total is bumped inside the mapping lambda, which is why it
                        // sits in a mutable wrapper; it sums item quantities across all children
                        // and is written to the parent only when PRODUCT is requested.
                        itemsTotalCount.setValue(itemsTotalCount.getValue().add(si.getProductItemNum()));
                        OrderDetailSoItemDTO siDTO = OrderDetailSoItemDTO.of(si);
                        // An item with no status, or one that OrderStatus.of does not map, is
                        // shown as waiting for delivery.
                        OrderStatus status = si.getItemStatus() != null ? OrderStatus.of(si.getItemStatus()) : null;
                        if (status == null) {
                            status = OrderStatus.TO_DELIVERY;
                        }
                        siDTO.setItemStatus(status.frontCode);
                        siDTO.setItemStatusStr(status.frontName);
                        siDTO.setType(si.getType());
                        siDTO.setUnit(si.getUnit());
                        siDTO.setRelationMpId(si.getRelationMpId());
                        // extInfo holds either a JSON array of attributes or a JSON object with an
                        // attributeList; anything else leaves attributes unset.
                        if (StringUtils.isNotBlank(si.getExtInfo()) && si.getExtInfo().startsWith("[") && si.getExtInfo().endsWith("]")) {
                            siDTO.setAttributes(JSON.parseArray(si.getExtInfo(), OrderDetailProductAttrDTO.class));
                        } else if (StringUtils.isNotBlank(si.getExtInfo()) && si.getExtInfo().startsWith("{") && si.getExtInfo().endsWith("}")) {
                            JSONArray array = JSON.parseObject(si.getExtInfo()).getJSONArray("attributeList");
                            if (array != null) {
                                // The standard text joins each attribute description with a single
                                // space.
                                siDTO.setStandard(array.toJavaList(OrderDetailProductAttrDTO.class).stream().map(OrderDetailProductAttrDTO::description).collect(Collectors.joining(" ")));
                                siDTO.setAttributes(array.toJavaList(OrderDetailProductAttrDTO.class));
                            }
                        }
                        if (infos.contains(InfoFlag.AFTERSELL)) {

                        }
                        if (infos.contains(InfoFlag.INGREDIENT)) {
                            List<SoItemIngredientVO> ingredients = context.relationIngredientMap.get(si.getId());
                            if (CollectionUtils.isNotEmpty(ingredients)) {
                                siDTO.setRelationIngredients(ingredients);
                            }
                        }


                        // 是否可追溯码
                        if (infos.contains(InfoFlag.POS)) {
                            MerchantProductListMerchantProductByPageResponse productInfo = context.productMap.get(siDTO.getStoreMpId());
                            // Traceability defaults to 0 when the product is not in the map or has
                            // no flag.
                            siDTO.setCanTrace(productInfo != null && productInfo.getCanTrace() != null
                                    ? productInfo.getCanTrace() : 0);

                        }


                        return siDTO;
                    }).collect(Collectors.toList()));
                }
            }

            if (infos.contains(InfoFlag.ITEM_RELNTION)) {
                List<SoItemRelationPO> itemRelationPos = context.itemRelationsMap.get(child.getOrderCode());
                if (itemRelationPos != null) {
                    so.setItemRelations(itemRelationPos.stream().map(sri ->{
                        OrderDetailSoItemRelationDTO orderDetailSoItemRelationDTO = OrderDetailSoItemRelationDTO.of(sri);
                        return orderDetailSoItemRelationDTO;
                    }).collect(Collectors.toList()));
                }
            }


            parentDetail.getOrders().add(so);

        }
        // 如果需要商品的话
        if (infos.contains(InfoFlag.PRODUCT)) {
            parentDetail.setItemsTotalCount(itemsTotalCount.getValue());
        }
        if (infos.contains(InfoFlag.COUNT_DOWN) && parentCountDown != null) {
            parentDetail.setCountDownType(parentCountDown.getCountDownType());
            parentDetail.setCountDownTypeStr(parentCountDown.getCountDownTypeStr());
            parentDetail.setCountDownEndTimeStr(parentCountDown.getCountDownEndTimeStr());
            parentDetail.setCountDownSeconds(parentCountDown.getCountDownSeconds());
        }
    }

    /**
     * 优惠券组合下单商品数量
     */
    public CouponCombinationOrderDto couponCombinationOrder(Long userId, String parentOrderCode) {
        QueryParam q = new Q().eq("parentOrderCode",parentOrderCode);
        QueryParam q2 = new Q();
        q2.eq("userId",userId);
        q.eq("userId", userId);
        // Orders are filtered by both parent code and user, so another user's parent code yields
        // null.
        List<SoPO> soList = soMapper.list(
                q.selectAll()
        );
        if (soList.isEmpty()) {
            return null;
        }
        Set<String> orderCodeSet = soList.stream().map(SoPO::getOrderCode).collect(Collectors.toSet());
        q2.in("orderCode", orderCodeSet);
        // Items are also restricted to the same user; finding none for existing orders is a
        // business error.
        List<SoItemPO> soItemPOList = soItemMapper.list(q2.selectAll());
        if(soItemPOList.isEmpty()) {
            throw OdyExceptionFactory.businessException("070051", orderCodeSet.toString());
        }

        // Item quantities are summed per order code, e.g. items of 2 and 3 in one order give 5.
        Map<String, BigDecimal> soItemMap = soItemPOList.stream().collect(Collectors.toMap(SoItemPO::getOrderCode,
                SoItemPO::getProductItemNum, (n1, n2) -> n1.add(n2)));

        QueryParam q3 = new Q();
        q3.in("orderCode", orderCodeSet);
        // Picks coupon codes used by more than one of these orders, i.e. coupons shared across the
        // combination.
        q3.groupBy("couponCode");
        q3.having(" count(1) > 1 ");
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(q3.select("couponCode"));
        Set<String> couponCodes = new HashSet<>();
        if(CollectionUtils.isNotEmpty(soCouponPOList)) {
            couponCodes = soCouponPOList.stream().map(SoCouponPO::getCouponCode).collect(Collectors.toSet());
        }

        CouponCombinationOrderDto couponCombinationOrderDto = new CouponCombinationOrderDto();
        couponCombinationOrderDto.setOrderList(getOrderList(soList, soItemMap));
        couponCombinationOrderDto.setCouponCodes(couponCodes);
        return couponCombinationOrderDto;
    }

    private List<CouponCombinationOrderResponse.OrderInfo> getOrderList(List<SoPO> soList, Map<String, BigDecimal> soItemMap) {
        List<CouponCombinationOrderResponse.OrderInfo> orderInfoList = new ArrayList<>();
        for (SoPO soPO : soList) {
            CouponCombinationOrderResponse.OrderInfo orderInfo =
                    new CouponCombinationOrderResponse.OrderInfo();
            String orderCode = soPO.getOrderCode();
            orderInfo.setOrderCode(orderCode);
            orderInfo.setStoreName(soPO.getStoreName());
            // Missing amount or delivery fee counts as zero, so payment is amount plus fee, e.g.
            // 10 + 0 = 10.
            BigDecimal orderAmount = soPO.getOrderAmount() == null ? new BigDecimal("0") : soPO.getOrderAmount();
            BigDecimal orderDeliveryFee = soPO.getOrderDeliveryFee() == null ? new BigDecimal("0") : soPO.getOrderDeliveryFee();
            orderInfo.setPaymentAmount(orderAmount.add(orderDeliveryFee));
            // Null when the order has no items for this user.
            BigDecimal productItemNum = soItemMap.get(orderCode);
            orderInfo.setProductItemNum(productItemNum);
            orderInfoList.add(orderInfo);
        }
        return orderInfoList;
    }

    public Integer querySoProductCount(Long userId, Long mpid, Date startTime, Date endTime) {
        return soMapper.querySoProductCount(userId, mpid, startTime, endTime);
    }

    public Integer querySoReturnProductCount(Long userId, Long mpid, Date startTime, Date endTime) {
        return returnMapper.querySoReturnProductCount(userId, mpid, startTime, endTime);
    }

    public List<SoItemVO> querySoProductCounts(Long userId, List<OrderQueryListProductBoughtRequest.ProductInfo> productInfoList) {
        return soMapper.querySoProductCounts(userId, productInfoList);
    }

    public List<SoReturnItemVO> querySoReturnProductCounts(Long userId, List<OrderQueryListProductBoughtRequest.ProductInfo> productInfoList) {
        return returnMapper.querySoReturnProductCounts(userId, productInfoList);
    }


}
