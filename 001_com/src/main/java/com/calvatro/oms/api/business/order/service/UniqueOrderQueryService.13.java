package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.IOrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailOperationDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPayFlowDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPresellDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPromotionDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailRebateDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSwitchDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.service.impl.FrontOrderOperationService;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.SoTypeEnum;
import com.calvatro.oms.backend.order.mapper.SoAutoConfigMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.SoShareAmountDTO;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.cache.OdyCache;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import golog.util.DateIsString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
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
    private SoAutoConfigMapper soAutoConfigMapper;

    @Resource
    private PageInfoManager pageInfoManager;

    @Resource
    private FrontOrderOperationService frontOrderOperationService;

    @Resource
    private ProjectCacheManager projectCacheManager;

    /**
     * 判断历史库标识、查询总数和分页查询.
     *
     * @param query 查询条件.
     * @return 是否为历史非当前库, 不在当前库分页范围内的.
     */
    public Triple<Boolean, Integer, QueryParam> isHistoryAndTotalCount(OrderListQueryDTO query) {
        // 构建查询条件
        QueryParam param = buildQueryParam(query);
        logger.info("构建查询条件查询订单列表请求参数为：{}", Objects.isNull(param) ? "" : JSON.toJSONString(param));

        // 查询总数
        Integer count = 0;
        // A null query param skips the count, so count stays 0 and the first element of the result
        // comes out true whenever paging values are given.
        if (param != null) {
            count = soMapper.count(param);

            logger.info("构建查询条件查询订单列表请求参数为：{}，返回总数量为：{}", JSON.toJSONString(param), count);
        }

        Integer currentPage = query.getCurrentPage();
        logger.info("构建查询条件查询订单列表请求参数为：{}，当前页码为：{}", JSON.toJSONString(param), Objects.isNull(currentPage) ? "" : currentPage);
        Integer itemsPerPage = query.getItemsPerPage();
        logger.info("构建查询条件查询订单列表请求参数为：{}，当前页数量为：{}", JSON.toJSONString(param), Objects.isNull(itemsPerPage) ? "" : itemsPerPage);

        // 判断是否在历史库分页范围
        if (currentPage != null && itemsPerPage != null) {
            // This is the number of rows on the earlier pages. For example, currentPage 3 and
            // itemsPerPage 20 give (3 - 1) * 20 = 40.
            int lastCount = (currentPage - 1) * itemsPerPage;
            logger.info("构建查询条件查询订单列表请求参数为：{}，上一次请求数量为：{}", JSON.toJSONString(param), Objects.isNull(lastCount) ? "" : lastCount);
            // The page counts as outside the current library when nothing matches or every match
            // falls before this page. For example, page 3 with 20 per page gives lastCount 40, so
            // a count of 40 or fewer returns true.
            return Triple.of(count == 0 || count <= lastCount, count, param);
        }

        // 不分页查询结果则一般当做当前库的分页查询
        return Triple.of(Boolean.FALSE, count, param);
    }

    /**
     * The session user is used first and UserContainer second. The result is null when neither has
     * a user.
     */
    public Long getUserId() {
        Long userId = SessionHelper.getUserId();
        if (userId == null) {
            // session中取不到时，从UserContainer中取
            UserInfo userInfo = UserContainer.getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
        }
        return userId;
    }

    /**
     * Each flag is selected by a single letter, and the letters must stay unique for match to
     * resolve them.
     */
    enum InfoFlag {
        POS('h'), FRONTEND('f'), DETAIL('d'), PRODUCT('p'), ITEM_RELNTION('l'), INVOICE('i'), PAY_FLOW('m'), PACKAGE('k'), COUNT_DOWN('c'), PRESELL('s'), AFTERSELL('r'), REBATE('t'), PROMOTION('o'), INGREDIENT('g'), CAN_SHARE('a');
        public final char letter;

        InfoFlag(char letter) {
            this.letter = letter;
        }

        /**
         * An unknown letter throws business exception 080008 instead of returning null.
         */
        public static InfoFlag match(char letter) {
            for (InfoFlag r : InfoFlag.values()) {
                if (r.letter == letter) {
                    return r;
                }
            }
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }

    private Map<String, List<SoPO>> queryChildrenMap(List<SoPO> soList, IOrderQueryDTO query) {
        // Only orders whose isLeaf equals SO_IS_LEAF_2 are treated as parents. When there are
        // none, an empty map is returned before any IN query is built.
        List<String> parentOrderCodes = soList.stream().filter(so -> Objects.equals(SoConstant.SO_IS_LEAF_2, so.getIsLeaf())).map(SoPO::getOrderCode).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(parentOrderCodes)) {
            return Collections.emptyMap();
        }
        QueryParam childQuery = new Q().in("parentOrderCode", parentOrderCodes);
        // User and merchant filters are added only when set, so children are restricted to the
        // same scope as the query.
        if (query.getUserId() != null) {
            childQuery.eq("userId", query.getUserId());
        }
        if (query.getMerchantId() != null) {
            childQuery.eq("merchantId", query.getMerchantId());
        }
        // Children are grouped by parentOrderCode, and a parent without children has no key in the
        // map.
        return getSoMapper().list(childQuery.selectAll()).stream().collect(Collectors.groupingBy(SoPO::getParentOrderCode));
    }

    private OrderDetailDTO calcOrderDetail(SoPO parent, ParentOrderContext context, Set<InfoFlag> infos, Map<Long, Date> instanceMap) {

        OrderDetailDTO ret = new OrderDetailDTO();
        BeanUtils.copyProperties(parent, ret);
        // 计算共享金额
        SoShareAmountPO soShareAmount = context.shareAmount;
        // Both amounts stay zero when no share-amount row exists or its fields are null.
        BigDecimal thirdPrivilegeShareAmount = BigDecimal.ZERO;
        BigDecimal platformGoodsReducedAmount = BigDecimal.ZERO;
        if (soShareAmount != null) {
            ret.setPmUsedPoints(soShareAmount.getPmUsedPoints());
            ret.setOrderReferralAmount(soShareAmount.getOrderReferralAmount());
            SoShareAmountDTO shareAmountDTO = new SoShareAmountDTO();
            BeanUtils.copyProperties(soShareAmount, shareAmountDTO);
            ret.setOrderShareAmount(shareAmountDTO);
            thirdPrivilegeShareAmount = Objects.nonNull(shareAmountDTO.getThirdPrivilegeShareAmount()) ? shareAmountDTO.getThirdPrivilegeShareAmount() : BigDecimal.ZERO;
            platformGoodsReducedAmount = Objects.nonNull(shareAmountDTO.getPlatformGoodsReducedAmount()) ? shareAmountDTO.getPlatformGoodsReducedAmount() : BigDecimal.ZERO;
        }

        // 计算总金额：订单金额 + 运费 + 税费
        BigDecimal paymentAmount = safeAdd(parent.getOrderAmount(), parent.getOrderDeliveryFee(), parent.getTaxAmount());

        calcOrderStatus(parent, ret, infos);
        // After status calculation, the copied order must have these four amounts, or validation
        // fails.
        Validator.fieldNotNull("orderAmount", "productAmount", "orderDeliveryFee", "taxAmount").accept(ret);

        // productAmount is captured here and written back at line 213.
        BigDecimal productAmount = ret.getProductAmount();

        // 计算结果未使用，商品金额不含运费和税费
        ret.getProductAmount().add(ret.getOrderDeliveryFee()).add(ret.getTaxAmount());

        // 已付金额
        ret.setSecondPaymentFlows(new ArrayList<>(context.payflowList.size()));
        BigDecimal secondPaymentAmount = BigDecimal.ZERO;
        BigDecimal thirdPaymentAmount = BigDecimal.ZERO;
        for (SoOrderpayFllowPO payflow : context.payflowList) {
            // Channels listed in SECOND_PAY_TYPE_MAP become second payment flows with a display
            // name. All other channels only add to the third payment total.
            if (SoConstant.SECOND_PAY_TYPE_MAP.containsKey(payflow.getPaymentChannel())) {
                OrderDetailPayFlowDTO payflowDTO = new OrderDetailPayFlowDTO();
                BeanUtils.copyProperties(payflow, payflowDTO);
                payflowDTO.setPaymentChannelStr((String) SoConstant.SECOND_PAY_TYPE_MAP.get(payflow.getPaymentChannel()));

                payflowDTO.setCreateTimeStr(DateIsString.of(payflow.getCreateTime()));

                ret.getSecondPaymentFlows().add(payflowDTO);
                secondPaymentAmount = secondPaymentAmount.add(payflow.getAmount());
            } else {
                thirdPaymentAmount = thirdPaymentAmount.add(payflow.getAmount());
            }
        }
        ret.setProductAmount(productAmount);
        // The first payment amount is order amount plus promotion discount plus coupon amount.
        ret.setFirstPaymentAmount(safeAdd(ret.getOrderAmount(), ret.getOrderPromotionDiscount(), ret.getOrderPaidByCoupon()));
        ret.setThirdPaymentAmount(thirdPaymentAmount);
        ret.setPaymentAmount(paymentAmount);
        // Remaining equals payable minus third-party payments. For example, 115 - 15 = 100. By
        // default, the current payment equals this remaining amount.
        ret.setRemainPaymentAmount(ret.getPaymentAmount().subtract(thirdPaymentAmount));
        ret.setCurrentPaymentAmount(ret.getRemainPaymentAmount());

        // The extInfo JSON is the source of the change amount. A JSON null leaves change unset.
        if (parent.getExtInfo() != null) {
            JSONObject json = JSON.parseObject(parent.getExtInfo());
            if (json != null) {
                ret.setChange(json.getBigDecimal("change"));
            }
        }

        // Flows are always built for the totals but are exposed only when PAY_FLOW is requested.
        if (!infos.contains(InfoFlag.PAY_FLOW)) {
            ret.setSecondPaymentFlows(null);
        }
        if (CollectionUtils.isNotEmpty(context.rebate) && infos.contains(InfoFlag.REBATE)) {
            ret.setRebates(context.rebate.stream().map(OrderDetailRebateDTO::of).collect(Collectors.toList()));
        }

        if (CollectionUtils.isNotEmpty(context.promotion) && infos.contains(InfoFlag.PROMOTION)) {
            ret.setPromotions(context.promotion.stream().map(OrderDetailPromotionDTO::of).collect(Collectors.toList()));
        }

        // Address parts are joined with no separator.
        ret.setFullGoodReceiverAddress(parent.getGoodReceiverProvince() + parent.getGoodReceiverCity() + parent.getGoodReceiverArea() + parent.getGoodReceiverAddress());

        ret.setOrderSourceCode(parent.getSourceCode());

        ret.setOrderPaymentTypeStr(OrderDictUtils.getCodeName("PAY_METHOD", parent.getOrderPaymentType()));
        ret.setOrderCreateTimeStr(DateIsString.of(parent.getOrderCreateTime()));
        ret.setOrderPaymentTimeStr(DateIsString.of(parent.getOrderPaymentConfirmDate()));
        ret.setShipTimeStr(DateIsString.of(parent.getOrderLogisticsTime()));
        ret.setReceiveTimeStr(DateIsString.of(parent.getOrderReceiveDate()));
        ret.setOrderCompleteDateStr(DateIsString.of(parent.getOrderCompleteDate()));

        if (ret.getOrderCanceOperateType() != null) {
            ret.setOrderCanceOperateTypeContext((String) SoConstant.ORDER_CANCEL_OPERATOR_MAP.get(ret.getOrderCanceOperateType()));
        }
        if (ret.getOrderCancelReasonId() != null) {
            ret.setOrderCancelReasonStr(OrderDictUtils.getCodeName("ORDER_CANCEL_REASON_NEW", ret.getOrderCancelReasonId()));
        }

        // 订单取消时间：取两个取消时间中较早的
        if (instanceMap.containsKey(Long.valueOf(parent.getOrderCode())) && parent.getOrderCancelDate() != null) {
            Date instanceCancelDate = instanceMap.get(Long.valueOf(parent.getOrderCode()));
            ret.setOrderCancelDateStr(instanceCancelDate.after(parent.getOrderCancelDate()) ? DateIsString.of(parent.getOrderCancelDate()) : DateIsString.of(instanceCancelDate));
        }

        // 订单操作
        if (infos.contains(InfoFlag.FRONTEND)) {
            ret.setOperations(frontOrderOperationService.getFrontOrderOperation(parent));

            // 前置开关
            OrderDetailSwitchDTO switches = new OrderDetailSwitchDTO();
            // Virtual orders hide both address and delivery. Service orders hide only delivery.
            if (SoTypeEnum.VIRTUAL.matches(parent.getOrderType())) {
                switches.setShowAddress(false);
                switches.setShowDelivery(false);
            }
            if (SoTypeEnum.SERVICE.matches(parent.getOrderType())) {
                switches.setShowDelivery(false);
            }
            ret.setSwitches(switches);
        }

        // 预售
        if (context.presell != null && infos.contains(InfoFlag.PRESELL)) {
            OrderDetailPresellDTO presellDTO = new OrderDetailPresellDTO();
            BeanUtils.copyProperties(context.presell, presellDTO);

            presellDTO.setStatus(getPresellWebStatus(parent, context.presell));
            // The final payment is payable minus the down price, with a null down price treated as
            // zero. For example, 115 - 20 = 95.
            presellDTO.setFinalPayment(ret.getPaymentAmount().subtract(presellDTO.getPresellDownPrice() != null ? presellDTO.getPresellDownPrice() : BigDecimal.ZERO));
            // Only promotion status 3001 uses the presell order code as the batch number. All
            // other statuses use the order code.
            if (!Objects.equals(Integer.valueOf(3001), parent.getOrderPromotionStatus())) {
                presellDTO.setBatchNum(parent.getOrderCode());
            } else {
                presellDTO.setBatchNum(presellDTO.getPresellOrderCode());
            }

            ret.setPresell(presellDTO);

            // 预售前端给出的是本次支付金额，为定金或者尾款
            if (SoConstant.PAYMENT_STATUS_PREPAY.equals(parent.getOrderPaymentStatus())) {
                //支付定金时，金额为定金
                ret.setCurrentPaymentAmount(context.presell.getPresellDownPrice());
            } else if (SoConstant.PAYMENT_STATUS_PARTPAY.equals(parent.getOrderPaymentStatus())) {
                //支付尾款时，金额为 预售总价-抵扣价格 + 邮费
                ret.setCurrentPaymentAmount(context.presell.getPresellTotalPrice().subtract(context.presell.getPresellOffsetPrice()).add(parent.getOrderDeliveryFee()));
            }

            // Operations are made non-null before the presell flags below are read and written.
            ret.setOperations(Optional.ofNullable(ret.getOperations()).orElseGet(OrderDetailOperationDTO::new));

            // 按预售状态决定可支付定金还是尾款
            if ((ret.getOperations().getCanPayBooking() != null && ret.getOperations().getCanPayBooking()) || (ret.getOperations().getCanPayRemaining() != null && ret.getOperations().getCanPayRemaining())) {
                if (Objects.equals(Integer.valueOf(10), presellDTO.getStatus())) {
                    ret.getOperations().setCanPayBooking(true);
                    ret.getOperations().setCanPayRemaining(false);
                } else if (Objects.equals(Integer.valueOf(25), presellDTO.getStatus())) {
                    ret.getOperations().setCanPayBooking(false);
                    ret.getOperations().setCanPayRemaining(true);
                } else {
                    ret.getOperations().setCanPayBooking(false);
                    ret.getOperations().setCanPayRemaining(false);
                }
            }
            if (infos.contains(InfoFlag.FRONTEND)) {
                if (ret.getOperations() != null) {
                    //支付时间限制
                    if (ret.getOperations().getCanPayRemaining() && Objects.nonNull(presellDTO.getPresellStartTime()) && Objects.nonNull(presellDTO.getPresellEndTime())) {
                        Date now = new Date();
                        Date dateS = presellDTO.getPresellStartTime();
                        Date dateE = presellDTO.getPresellEndTime();
                        //当前不在允许支付的时间范围内 不允许支付
                        if (now.compareTo(dateS) < 0 || now.compareTo(dateE) > 0) {
                            ret.getOperations().setCanPayRemaining(false);
                        }
                    }
                    // The deposit can no longer be paid after offsetEndTime.
                    if (ret.getOperations().getCanPayBooking() && Objects.nonNull(presellDTO.getOffsetEndTime())) {
                        Date now = new Date();
                        Date dateE = presellDTO.getOffsetEndTime();
                        //当前不在允许支付的时间范围内 不允许支付
                        if (now.compareTo(dateE) > 0) {
                            ret.getOperations().setCanPayBooking(false);
                        }
                    }
                }
            }

        }

        // 从扩展信息中取桌号
        {
            // A blank extInfo leaves tableNo unset, and a JSON null sets it to null.
            if (StringUtils.isNotBlank(parent.getExtInfo())) {
                JSONObject json = JSON.parseObject(parent.getExtInfo());
                ret.setTableNo(json != null ? json.getString("tableNo") : null);
            }
        }

        return ret;
    }

    /**
     * This holds the per-parent data read by calcOrderDetail. Lists may be empty or null, and
     * presell and shareAmount may be null.
     */
    private static class ParentOrderContext {
        List<SoOrderpayFllowPO> payflowList;

        SoShareAmountPO shareAmount;

        SoPresellPO presell;

        List<SoRebatePO> rebate;

        List<SoPromotionItemPO> promotion;

    }

    /**
     * 获取所有的自动化配置，用缓存
     *
     * @return 自动自动化配置
     */
    private List<SoAutoConfigPO> listAllAutoConfig() {

        // A null from the memory cache means a miss. All configs are then loaded and stored under
        // the same key with a lifetime of 60.
        List<SoAutoConfigPO> allAutoConfigCache = (List<SoAutoConfigPO>) projectCacheManager.casGet(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG");
        if (allAutoConfigCache == null) {
            allAutoConfigCache = soAutoConfigMapper.list(new Q().selectAll());
            projectCacheManager.casPut(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG", allAutoConfigCache, 60);
        }

        return allAutoConfigCache;
    }

    /**
     * 根据后端状态获取对应的前端显示状态
     *
     * @param backStatus      后端状态
     * @param orderType       订单类型
     * @param matchChannelCode 渠道
     * @return [前端状态, 前端状态显示名称]
     */
    private Pair<Integer, String> getFrontStatusByBack(Integer backStatus, Integer orderType, String matchChannelCode) {
        Map<String, List<Map<String, Object>>> config = pageInfoManager.getMapByKey("frontOrderStatusMap");
        // Null is returned when frontOrderStatusMap is not configured, so callers must accept a
        // null pair.
        if (config == null || config.isEmpty()) {
            return null;
        }
        Pair<Integer, String> defaultPair = null;
        // The list is looked up by order type first, then under the "default" key, and is empty
        // when neither exists, which makes the method return null.
        List<Map<String, Object>> conf = config.getOrDefault(String.valueOf(orderType), config.getOrDefault("default", Collections.emptyList()));
        for (Map<String, Object> map : conf) {
            boolean channelMatch = false;
            String matchChannel = (String) map.get("matchChannelCode");
            // An entry with a matchChannelCode applies only when it equals the given channel after
            // trimming both sides. An entry without one applies to every channel.
            if (matchChannel != null && matchChannelCode != null && matchChannel.trim().equals(matchChannelCode.trim())) {
                channelMatch = true;
            } else if (matchChannel != null) {
                continue;
            }
            List<Integer> orderStatus = (List<Integer>) map.getOrDefault("orderStatus", Collections.emptyList());
            if (orderStatus.contains(backStatus)) {
                String name = null;
                Map<String, String> nameMap = (Map<String, String>) map.get("name");
                if (!Objects.isNull(nameMap)) {
                    // The display name is taken by the current locale's language. When that is
                    // blank, the ORDER_STATUS dictionary name of frontStatus is used.
                    String lang = LocaleContextHolder.getLocale().getLanguage();
                    name = nameMap.get(lang);
                }
                if (StringUtils.isBlank(name)) {
                    name = DictUtils.getName("ORDER_STATUS", map.get("frontStatus"));
                }
                defaultPair = Pair.of((Integer) map.get("frontStatus"), name);

                // The method returns at once on a channel-specific match, or when the caller gave
                // no channel. Otherwise it keeps scanning, so the last matching entry wins.
                if (channelMatch || StringUtils.isEmpty(matchChannelCode)) {
                    return defaultPair;
                }
            }
        }

        return defaultPair;
    }


}
