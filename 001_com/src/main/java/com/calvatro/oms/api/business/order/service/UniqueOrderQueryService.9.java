package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.config.PropertyConfig;
import com.calvatro.oms.api.business.kd.model.dto.OrderChannelStatusEnum;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailCountDownDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPresellDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import golog.util.DateIsString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取订单详情业务类
 */
@Service
public class UniqueOrderQueryService {
    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    private static final Pattern VALID_CODE = Pattern.compile(".+?\\d{3,}");

    @Autowired
    PropertyConfig propertyConfig;

    enum InfoFlag {
        POS('h'),//收银机信息
        FRONTEND('f'),//订单前台列表信息
        DETAIL('d'),//详细订单信息
        PRODUCT('p'),//商品信息
        ITEM_RELNTION('l'),//订单项关联
        INVOICE('i'),//订单发票关联
        PAY_FLOW('m'),//支付流水
        PACKAGE('k'),//拼单订单
        COUNT_DOWN('c'), //倒计时
        PRESELL('s'), //预售信息
        AFTERSELL('r'),//售后
        REBATE('t'),//返利
        PROMOTION('o'),//营销活动信息
        INGREDIENT('g'),//配方信息
        CAN_SHARE('a');//拼单
        public final char letter;

        InfoFlag(char letter) {
            this.letter = letter;
        }

        public static InfoFlag match(char letter) {
            for (InfoFlag flag : values()) {
                if (flag.letter == letter) {
                    return flag;
                }
            }
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }

    private void setCountDown(SoPO so, OrderDetailDTO orderDetail) {
        if (null == orderDetail) {
            return;
        }
        OrderDetailCountDownDTO parentCountDown = null;
        final List<SoAutoConfigPO> autoConfigs =
                listAllAutoConfig().stream()
                        .filter(
                                config -> {
                                    if (!orderDetail.getOrderSource().equals(config.getOrderSource())) {
                                        return false;
                                    }
                                    if (!String.valueOf(orderDetail.getOrderPaymentType()).equals(config.getPaymentType())) {
                                        return false;
                                    }
                                    return StringUtils.isBlank(config.getAppChannels()) || csvLineContains(config.getAppChannels(), orderDetail.getSysSource());
                                })
                        .collect(Collectors.toList());
        OrderDetailPresellDTO presell = orderDetail.getPresell();
        if (!autoConfigs.isEmpty() || presell != null) {
            OrderDetailCountDownDTO countDown = calcCountDown(so, autoConfigs, presell);
            parentCountDown =
                    (parentCountDown != null && (countDown == null || countDown.getCountDownSeconds() >= parentCountDown.getCountDownSeconds()))
                            ? parentCountDown
                            : countDown;
        }
        if (null != parentCountDown) {
            orderDetail.setCountDownType(parentCountDown.getCountDownType());
            orderDetail.setCountDownTypeStr(parentCountDown.getCountDownTypeStr());
            orderDetail.setCountDownEndTimeStr(parentCountDown.getCountDownEndTimeStr());
            Optional.ofNullable(parentCountDown.getCountDownSeconds())
                    .ifPresent(
                            seconds -> {
                                orderDetail.setCountDownSeconds(seconds);
                                orderDetail.setCountDownMillisecond(seconds * 1000);
                            });
        }
    }

    public OrderDetailDTO getOrder(OrderQueryDTO query) {

        if (StringUtils.isNotBlank(query.getFlag()) && query.getFlag().contains(String.valueOf(InfoFlag.FRONTEND.letter))) {
            String thirdUserId = MemberContainer.getThirdUserId();
            String sysCode = DomainContainer.getSysCode();
            if (StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && thirdUserId != null) {
                query.setThirdUserId(thirdUserId);
            } else {
                Long userId = SessionHelper.getUserId();
                if (userId == null) {
                    UserInfo userInfo = UserContainer.getUserInfo();
                    if (userInfo != null) {
                        userId = userInfo.getUserId();
                    }
                }
                query.setUserId(userId);
            }
        }
        GSO_VALIDATOR.accept(query);
        Set<InfoFlag> infos = new HashSet<>();
        parseFlag(query.getFlag(), infos);
        QueryParam q = new Q().eq("orderCode", query.getOrderCode());
        if (!infos.contains(InfoFlag.POS)) {
            if (query.getUserId() != null) {
                q.eq("userId", query.getUserId());
            }
        }
        if (query.getStoreId() != null) {
            q.eq("storeId", query.getStoreId());
        }
        if (query.getDeleteStatus() != null) {
            q.eq("orderDeleteStatus", query.getDeleteStatus());
        }
        if (query.getThirdUserId() != null) {
            q.eq("thirdUserId", query.getThirdUserId());
        }
        SoPO so = getSoMapper().get(q.selectAll());
        if (so == null) {
            throw OdyExceptionFactory.businessException("080002", query.getOrderCode());
        }
        if (Objects.equals(query.getNeedIngredient(), 1)) {
            infos.add(InfoFlag.INGREDIENT);
        }
        return compose(ImmutableList.of(so), infos, query).stream().findFirst().orElse(null);

    }

    public void packageOrderStatus(OrderDetailDTO orderDetail) {
        String b2cChannelCode = InitializedSoConstant.CHANNEL_CODE_110001;//B2C
        String o2oChannelCode = InitializedSoConstant.CHANNEL_CODE_110003;//O2O
        int serverOrder = 105;
        String selfExtractionName = "10";
        Integer orderType = orderDetail.getOrderType();//订单类型
        String orderDeliveryMethodId = orderDetail.getOrderDeliveryMethodId();//配送方式,物流或自提，自提为10

        String sysSource = orderDetail.getSysSource();//渠道编码
        if (orderType == serverOrder) {
            //服务型商品
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getServerProductToName(orderDetail.getOrderStatus()));
            return;
        }
        if (!selfExtractionName.equals(orderDeliveryMethodId)) {
            //配送商品
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getSelfExtractionToName(orderDetail.getOrderStatus()));
            return;
        }
        if (o2oChannelCode.equals(sysSource)) {
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getO2OToName(orderDetail.getOrderStatus()));
            return;
        }
        if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource)) {
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getB2CToName(orderDetail.getOrderStatus()));
            return;
        }
        orderDetail.setOperateStatus("false");
    }
    public PageResult<OrderDetailDTO> listOrder(OrderListQueryDTO query) {
        return listOrder(query, null);
    }

    public PageResult<OrderDetailDTO> listOrder(OrderListQueryDTO query, QueryParam q) {
        if (q == null) {
            q = buildQueryParam(query);
        }

        if (q == null) {
            return PageResult.ok(Collections.emptyList()).withTotal(0L);
        }
        if (query.getItemsPerPage() != null && query.getCurrentPage() != null) {
            startPage(query);
        }
        List<SoPO> soList = getSoMapper().list(q.selectAllWithExcludes("updateUserid"));
        // 构建订单列表查询对象
        OrderQueryDTO orderQueryDTO = new OrderQueryDTO();
        BeanUtils.copyProperties(query, orderQueryDTO);
        List<OrderDetailDTO> orderDetails = setOrderDetail(soList, false, orderQueryDTO);

        long total;
        if (query.getFrontKeyword() != null) {
            total = getSoMapper().count(q).intValue();
        } else {
            total = getOrderTotal(query);
        }

        int totalPages = 0;
        if (total > 0) {
            Integer itemsPerPage = query.getItemsPerPage();
            totalPages = (int) (total / itemsPerPage);
            if (total % itemsPerPage != 0) {
                totalPages += 1;
            }
        }
        PageResult<OrderDetailDTO> result = PageResult.ok(orderDetails).withTotal(total).withTotalPages(totalPages);
        logger.info("listOrder接口请求返回数据信息为：{}", Objects.isNull(result) ? "" : JSON.toJSONString(result));
        return result;
    }

    protected QueryParam buildQueryParam(OrderListQueryDTO query) {
        if (StringUtils.isNotBlank(query.getFlag())
                && query.getFlag().contains(String.valueOf(InfoFlag.FRONTEND.letter))
                && !query.getFlag().contains(String.valueOf(InfoFlag.POS.letter))) {
            Long userId = SessionHelper.getUserId();
            if (userId == null) {
                UserInfo userInfo = UserContainer.getUserInfo();
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                }
            }
            query.setUserId(userId);
        }
        LSO_VALIDATOR.accept(query);
        Set<InfoFlag> infos = new HashSet<>();
        StructLeaf leaf = parseFlag(query.getFlag(), infos);
        if (query.getLeaf() != null) {
            leaf = StructLeaf.match(query.getLeaf());
        } else if (leaf == null) {
            leaf = StructLeaf.DEFAULT;
        }
        QueryParam q = leaf.filter.apply(new Q());

        // 查询填的初始参数
        if (query.getUserId() != null) {
            q.eq("userId", query.getUserId());
        }
        if (query.getMerchantId() != null) {
            q.eq("merchantId", query.getMerchantId());
        }
        if (query.getStoreId() != null) {
            q.eq("storeId", query.getStoreId());
        }
        if (query.getMealType() != null) {
            q.eq("mealType", query.getMealType());
        }

        // 1、处理搜索关键字
        if (StringUtils.isNoneBlank(query.getFrontKeyword())) {
            QueryParam kq = new Q("orderCode", "parentOrderCode").distinct();
            if (VALID_CODE.matcher(query.getFrontKeyword()).matches()) {
                kq =
                        kq
                                .eq("userId", query.getUserId())
                                .orBracket(
                                        Filter.eq("orderCode", query.getFrontKeyword()),
                                        Filter.eq("parentOrderCode", query.getFrontKeyword()),
                                        Filter.eq("code", query.getFrontKeyword()),
                                        Filter.likePrefix("productCname", query.getFrontKeyword()));
            } else {
                kq = kq.eq("userId", query.getUserId()).likePrefix("productCname", query.getFrontKeyword());
            }
            List<SoItemPO> items = getSoItemMapper().list(kq);
            Set<String> orderCodes = new HashSet<>();
            for (SoItemPO item : items) {
                orderCodes.add(item.getOrderCode());
                if (StringUtils.isNotBlank(item.getParentOrderCode()) && !"0".equals(item.getParentOrderCode())) {
                    orderCodes.add(item.getParentOrderCode());
                }
            }
            if (CollectionUtils.isNotEmpty(query.getOrderCodes())) {
                orderCodes.retainAll(query.getOrderCodes());
            }
            if (orderCodes.isEmpty()) {
                return null;
            }

            query.setOrderCodes(new ArrayList<>(orderCodes));
        }

        // 2、发票是否存在查询条件
        if (query.getInvoicePresent() != null) {
            Set<String> orderCodes =
                    new HashSet<>(getSoInvoiceMapper()
                            .listForString(new Q("orderCode").distinct().eq("userId", query.getUserId())));
            if (CollectionUtils.isNotEmpty(query.getOrderCodes())) {
                orderCodes.retainAll(query.getOrderCodes());
            }
            if (orderCodes.isEmpty()) {
                return null;
            }
            query.setOrderCodes(new ArrayList<>(orderCodes));
        }

        // 订单号查询
        if (CollectionUtils.isNotEmpty(query.getOrderCodes())) {
            q.in("orderCode", query.getOrderCodes());
        }
        // 前台不主动传以下参数，在后台进行渠道过滤剔除订单渠道
        if (CollectionUtils.isNotEmpty(query.getChannelCodes())) {
            q.in("sysSource", query.getChannelCodes());
        } else {
            q.in("sysSource", StringUtils.isNotBlank(propertyConfig.ddjkChannelCodes) ? Arrays.asList(propertyConfig.ddjkChannelCodes.split(",")) : null);
        }
        if (CollectionUtils.isNotEmpty(query.getStoreIds())) {
            q.in("storeId", query.getStoreIds());
        }
        if (CollectionUtils.isNotEmpty(query.getMerchantIds())) {
            q.in("merchantId", query.getMerchantIds());
        }
        // 状态
        buildStatusAndOrderTypeFilter(q, infos, query);
        if (query.getOrderPaymentStatus() != null) {
            if (query.getOrderPaymentStatus() == 1) {
                q.in("orderPaymentStatus",
                        SoConstant.PAYMENT_STATUS_PARTPAY, SoConstant.PAYMENT_STATUS_PAYED);
            } else {
                q.eq("orderPaymentStatus", query.getOrderPaymentStatus());
            }
        } else if (CollectionUtils.isNotEmpty(query.getOrderPaymentStatusList())) {
            q.in("orderPaymentStatus", query.getOrderPaymentStatusList());
        }
        if (query.getOrderSource() != null) {
            q.eq("orderSource", query.getOrderSource());
        } else if (!CollectionUtils.isEmpty(query.getOrderSourceList())) {
            q.in("orderSource", query.getOrderSourceList());
        } else {
			List<Integer> list = Lists.newArrayList(
				OrderSourceEnum.DDJK_WENZHEN.getCode(), OrderSourceEnum.DDJK_CYWENZHEN.getCode(),
				OrderSourceEnum.DDJK_DIRECTIONAL_WENZHEN.getCode(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode()
			);
			q.notIn("orderSource", list);
        }
        if (query.getCommentStatus() != null) {
            if (SoConstant.COMMENT_STATUS_0.equals(query.getCommentStatus())) {
                //传未评价，查询0的单据
                q.eq("commentStatus",SoConstant.COMMENT_STATUS_0);
            } else if(SoConstant.COMMENT_STATUS_1.equals(query.getCommentStatus())) {
                //传已评价的，查询1的单据
                q.eq("commentStatus",SoConstant.COMMENT_STATUS_1);
            } else {
                //传已全部查询不为0的
				q.neq("commentStatus", SoConstant.COMMENT_STATUS_0);
            }
        }

        // 订单删除状态
        if (query.getDeleteStatus() != null) {
            q.eq("orderDeleteStatus", query.getDeleteStatus());
        }
        // 订单创建时间
        if (StringUtils.isNotBlank(query.getCreateTimeFrom())) {
            q.gte("orderCreateTime", DateIsString.parse(query.getCreateTimeFrom()));
        }
        if (StringUtils.isNotBlank(query.getCreateTimeTo())) {
            q.lte("orderCreateTime", DateIsString.parse(query.getCreateTimeTo()));
        }
        if (query.getOrderPaymentType() != null) {
            q.eq("orderPaymentType", query.getOrderPaymentType());
        }
        // 外接订单号
        if (StringUtils.isNotBlank(query.getOutOrderCode())) {
            q.eq("outOrderCode", query.getOutOrderCode());
        }
        // 门店id集合
        if (CollectionUtils.isNotEmpty(query.getStoreIdList())) {
            q.in("storeId", query.getStoreIdList());
        }
        if (query.getSorts() != null) {
            query.checkSortFields("orderStatus", "orderCreateTime");
            for (Sort sort : query.getSorts()) {
                q = sort.isAsc() ? q.asc(sort.getField()) : q.desc(sort.getField());
            }
        } else {
            q.desc("id");
        }

        //异步支付过期取消订单
        List<SoPO> soPOList = getSoMapper().list(q.selectAllWithExcludes("updateUserid"));
        AfterTxExecutor.run(() -> {
            logger.info("list异步取消订单>>>");
            paymentOverTimeCancel(soPOList);
        });
		List<Integer> list = Lists.newArrayList(
			OrderSourceEnum.DDJK_WENZHEN.getCode(), OrderSourceEnum.DDJK_CYWENZHEN.getCode(),
			OrderSourceEnum.DDJK_DIRECTIONAL_WENZHEN.getCode(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode()
		);

        q.notIn("orderSource", list);

        logger.info("订单列表查询构建查询条件为：{}", JSON.toJSONString(q));

        return q;
    }

    protected void startPage(OrderListQueryDTO query) {
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
    }
}
