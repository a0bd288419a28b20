package com.calvatro.oms.api.business.soa.service.impl;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.OrderFlowLogMapper;
import com.calvatro.oms.backend.order.mapper.SoCouponMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.OrderFlowLogPO;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.date.DateUtils;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.GetOrderDetailRequest;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.OrderCouponDTO;
import ody.soa.oms.response.OrderRxDTO;
import ody.soa.product.response.MerchantProductListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = OrderQueryService.class)
@Service("orderQueryService")
public class OrderQueryServiceImpl implements OrderQueryService {


    private static final Log log = LogFactory.getLog(OrderQueryServiceImpl.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoInvoiceMapper soInvoiceMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoPackageItemMapper soPackageItemMapper;

    @Resource
    private OrderFlowLogMapper orderFlowLogMapper;


    @Resource
    private SoShareAmountService soShareAmountService;

    @Resource
    private SoCouponMapper soCouponMapper;

    /**
     * 组装dto数据
     */
    private void setGetOrderDetailResponseList(List<GetOrderDetailResponse> dtoList, GetOrderDetailRequest request, List<SoPO> soPOList, Map<String, List<SoCouponPO>> soCouponPOListMap, Map<String, List<OrderFlowLogPO>> flowLogListMap,
                                               Map<String, List<SoPackagePO>> soPackageMap, Map<String, List<SoPackageItemPO>> soPackageItemPOMap,
                                               Map<String, List<SoItemPO>> soItemPOListMap, Map<String, SoInvoicePO> soInvoicePOMap,
                                               Map<String, List<SoShareAmountPO>> soShareAmountPOMap, Map<Long, List<MerchantProductListResponse>> productMap,
                                               Map<String, OrderRxDTO> orderRxMap, List<String> filedList) {
        // Null or empty input adds nothing to dtoList.
        if (CollectionUtils.isEmpty(soPOList)) {
            return;
        }
        for (SoPO soPO : soPOList) {
            GetOrderDetailResponse dto = new GetOrderDetailResponse();
            dto.setOrderNumber(soPO.getOrderCode());
            SoInvoicePO soInvoicePO = null;
            // Each map lookup is guarded only against an empty map. A missing order code gives
            // null, which the setter methods receive as-is.
            if (MapUtils.isNotEmpty(soInvoicePOMap)) {
                soInvoicePO = soInvoicePOMap.get(soPO.getOrderCode());
                dto = orderDetailSetInvoice(dto, soInvoicePO);
            }
            if (MapUtils.isNotEmpty(orderRxMap)) {
                OrderRxDTO orderRxDTO = orderRxMap.get(soPO.getOrderCode());
                dto.setOrderRx(orderRxDTO);
            }
            List<SoItemPO> soItemPOList = null;
            List<SoShareAmountPO> shareAmountList = null;
            List<SoPackagePO> soPackagePOList = null;
            List<SoPackageItemPO> soPackageItemPOList = null;
            if (MapUtils.isNotEmpty(soItemPOListMap)) {
                soItemPOList = soItemPOListMap.get(soPO.getOrderCode());
            }
            if (MapUtils.isNotEmpty(soShareAmountPOMap)) {
                shareAmountList = soShareAmountPOMap.get(soPO.getOrderCode());
            }
            if (MapUtils.isNotEmpty(soPackageMap)) {
                soPackagePOList = soPackageMap.get(soPO.getOrderCode());
            }
            if (MapUtils.isNotEmpty(soPackageItemPOMap)) {
                soPackageItemPOList = soPackageItemPOMap.get(soPO.getOrderCode());
            }
            //订单明细组装
            orderDetailSetItem(dto, shareAmountList, soItemPOList, productMap);
            //包裹详情
            dto = orderDetailSetPackage(dto, soPackagePOList, soPackageItemPOList, shareAmountList, soItemPOList, productMap);
            //订单流转日志
            if (MapUtils.isNotEmpty(flowLogListMap)) {
                List<OrderFlowLogPO> orderFlowLogPOList = flowLogListMap.get(soPO.getOrderCode());
                dto = orderDetailSetOrderFlowLog(dto, orderFlowLogPOList);
            }
            //订单主表
            dto = soTrans2OrderDetailDTO(dto, soPO, shareAmountList, soItemPOList, soInvoicePO, filedList);
            if (CollectionUtils.isNotEmpty(filedList)) {
                // Field filtering is a JSON round trip: the response is serialized with a property
                // filter built from request.getFields(), then parsed back, so properties not kept
                // are dropped. It runs after the order header is filled but before coupons,
                // logistics type and logistics time are set, so those later fields are always
                // present whatever fields were asked for.
                dto = JSONObject.parseObject(JSONObject.toJSONString(dto, getComplexPropertyPreFilter(request.getFields()), new SerializerFeature[0]), GetOrderDetailResponse.class);
            }
            if (MapUtils.isNotEmpty(soCouponPOListMap)) {

                List<SoCouponPO> soCouponPOS = soCouponPOListMap.get(soPO.getOrderCode());
                //支付宝优惠及优惠券列表
                setAliCoupon(soCouponPOS, dto);
            }

            // Defaults to 0 when ext info is blank or has no logisticsType key.
            Integer logisticsType = 0;//物流类型
            // indexOf(...) > 0 is only a cheap pre-check before parsing; ext info that starts with
            // the key itself is not parsed. When the key is present but its value is missing,
            // getInteger returns null and logisticsType is set to null rather than 0.
            if (StringUtils.isNotBlank(soPO.getExtInfo()) && soPO.getExtInfo().indexOf("logisticsType") > 0) {
                JSONObject jsonObject = JSONObject.parseObject(soPO.getExtInfo());
                logisticsType = jsonObject.getInteger("logisticsType");
            }
            dto.setLogisticsType(logisticsType);

            //订单物流时间
            if (soPO.getOrderLogisticsTime() != null) dto.setOrderLogisticsTime(DateUtil.formatDateTime(soPO.getOrderLogisticsTime()));

            dtoList.add(dto);
        }
    }

    /**
     * 支付宝优惠券设置
     */
    private void setAliCoupon(List<SoCouponPO> soCouponPOList, GetOrderDetailResponse dto) {
        BigDecimal alipayDiscountAmount = new BigDecimal(0);
        if(CollectionUtils.isNotEmpty(soCouponPOList)){
            List<SoCouponPO> zfbCouponPoList = soCouponPOList.stream()
                    .filter(s -> Objects.equals(s.getCouponCode(), "zhifubao")).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(zfbCouponPoList)){
                alipayDiscountAmount = zfbCouponPoList.stream().map(SoCouponPO::getCouponAmount)
                        .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            }

            List<OrderCouponDTO> orderCouponDTOList = soCouponPOList.stream().map(s -> {
                OrderCouponDTO orderCouponDTO = new OrderCouponDTO();
                orderCouponDTO.setCouponName(s.getCouponName());
                orderCouponDTO.setCouponAmount(s.getCouponAmount());
                orderCouponDTO.setCouponCode(s.getCouponCode());
                orderCouponDTO.setCouponDiscountType(s.getCouponDiscountType());
                orderCouponDTO.setCouponShareType(s.getCouponShareType());
                return orderCouponDTO;
            }).collect(Collectors.toList());
            dto.setOrderCouponList(orderCouponDTOList);
        }
        // Always set, so an order without coupons reports 0 rather than null. The coupon list
        // itself is left unset when there are no coupons.
        dto.setAlipayDiscountAmount(alipayDiscountAmount);
    }



    private void validGetOrderDetailRequestParam(List<InputDTO<GetOrderDetailRequest>> inputDTOs) {
        if (CollectionUtils.isEmpty(inputDTOs)) {
            return;
        }
        for (InputDTO<GetOrderDetailRequest> inputDTO : inputDTOs) {
            log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTO));
            // Any single invalid entry rejects the whole batch. The parameter log runs per entry
            // before the check, so the offending entry is logged.
            if (Objects.isNull(inputDTO.getData())) {
                throw new RuntimeException("获取订单详情，查询参数为空");
            }
            GetOrderDetailRequest request = inputDTO.getData();
            if (StringUtils.isBlank(request.getOrderNumber()) && StringUtils.isBlank(request.getPlatformOrderNumber())) {
                throw new RuntimeException("获取订单详情，参数订单号或三方订单号不能同时为空");
            }

        }
    }

    private List<SoPO> querySoPOList(List<InputDTO<GetOrderDetailRequest>> inputDTOs) {
        if (CollectionUtils.isEmpty(inputDTOs)) {
            return Lists.newArrayList();
        }
        List<String> orderCodeList = Lists.newArrayList();
        List<String> outOrderCodeList = Lists.newArrayList();
        for (InputDTO<GetOrderDetailRequest> inputDTO : inputDTOs) {
            GetOrderDetailRequest request = inputDTO.getData();
            // An internal order number wins: the platform number is used only when the order
            // number is blank. Validation has already ensured at least one of the two is present.
            if (StringUtils.isBlank(request.getOrderNumber())) {
                outOrderCodeList.add(request.getPlatformOrderNumber());
            } else {
                orderCodeList.add(request.getOrderNumber());
            }
        }

        List<SoPO> soPOList = null;
        // When a batch mixes internal codes and third-party codes, one OR query matches either
        // column, so an order found by both its code and its out code comes back once. Results are
        // newest first by createTime, and the response list follows that order, not the request
        // order.
        if (CollectionUtils.isNotEmpty(orderCodeList) && CollectionUtils.isNotEmpty(outOrderCodeList)) {
            log.info("====orderCodeList+outOrderCodeList====");
            soPOList = soMapper.list(new EQ<>(SoPO.class).orBracket(Filter.in("orderCode", orderCodeList), Filter.in("outOrderCode", outOrderCodeList)).desc("createTime"));
        } else if (CollectionUtils.isNotEmpty(orderCodeList)) {
            log.info("====orderCodeList====");
            soPOList = soMapper.list(new EQ<>(SoPO.class).in("orderCode", orderCodeList).desc("createTime"));
        } else if (CollectionUtils.isNotEmpty(outOrderCodeList)) {
            log.info("====outOrderCodeList====");
            soPOList = soMapper.list(new EQ<>(SoPO.class).in("outOrderCode", outOrderCodeList).desc("createTime"));
        }

        // Stays null when neither code list has entries; callers must handle a null list as well
        // as an empty one.
        log.debug("批量查询订单数量:soPOList=" + JSON.toJSONString(soPOList));
        return soPOList;
    }

    private Map<String, List<SoShareAmountPO>> querySoShareAmountPOList(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoShareAmountPO> soShareAmountByOrderCodes = soShareAmountService.getSoShareAmountByOrderCodes(orderCodeList);

        // A null result from the service is treated as empty, so orders with no share rows get no
        // map entry and resolve to null later.
        Map<String, List<SoShareAmountPO>> result = Optional.ofNullable(soShareAmountByOrderCodes).orElse(Lists.newArrayList())
                .stream().collect(Collectors.groupingBy(SoShareAmountPO::getOrderCode));
        log.debug("查询的分摊信息列表分组:" + JSON.toJSONString(result));
        return result;
    }


    private Map<String, List<SoItemPO>> querySoItemPOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        // Every detail query filters out soft-deleted rows with isDeleted = 0 and loads all orders
        // in one IN query, grouped by order code in memory.
        List<SoItemPO> list = soItemMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, List<SoItemPO>> result = Optional.ofNullable(list).orElse(Lists.newArrayList())
                .stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));
        log.debug("查询的订单明细列表分组:" + JSON.toJSONString(result));
        return result;
    }


    private Map<String, SoInvoicePO> querySoInvoicePOMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoInvoicePO> soInvoicePOs = soInvoiceMapper.list(new EQ<>(SoInvoicePO.class).in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, SoInvoicePO> soInvoicePOMap = Optional.ofNullable(soInvoicePOs).orElse(Lists.newArrayList())
                .stream().collect(Collectors.toMap(SoInvoicePO::getOrderCode, Function.identity(), (v1, v2) -> v2));
        log.debug("查询的发票map:" + JSON.toJSONString(soInvoicePOMap));
        return soInvoicePOMap;
    }

    private Map<String, List<SoPackagePO>> soPackagePOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        // Packages are ordered newest logistics time first; groupingBy keeps that order inside
        // each order's list.
        List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0).desc("orderLogisticsTime"));

        Map<String, List<SoPackagePO>> collect = Optional.ofNullable(soPackagePOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(SoPackagePO::getOrderCode));
        log.debug("包裹分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    private Map<String, List<SoPackageItemPO>> soPackageItemPOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        List<SoPackageItemPO> soPackageItemPOList = soPackageItemMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, List<SoPackageItemPO>> collect = Optional.ofNullable(soPackageItemPOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(SoPackageItemPO::getOrderCode));
        log.debug("包裹详情分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    private Map<String, List<OrderFlowLogPO>> orderFlowLogPOListMap(List<String> orderCodeList) {
        if (CollectionUtils.isEmpty(orderCodeList)) {
            return Maps.newHashMap();
        }
        // Flow logs are newest first; the per-order lists and the response's flow list keep this
        // order.
        List<OrderFlowLogPO> orderFlowLogPOList = orderFlowLogMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0).desc("createTime"));

        Map<String, List<OrderFlowLogPO>> collect = Optional.ofNullable(orderFlowLogPOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(OrderFlowLogPO::getOrderCode));
        log.debug("包裹flowLog分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    private Map<String, List<SoCouponPO>> soCouponPOListMap(List<String> orderCodeList) {
        if(CollectionUtils.isEmpty(orderCodeList)){
            return Maps.newHashMap();
        }
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(new Q().in("orderCode", orderCodeList).eq("isDeleted", 0));

        Map<String, List<SoCouponPO>> collect = Optional.ofNullable(soCouponPOList).orElse(Lists.newArrayList()).stream()
                .collect(Collectors.groupingBy(SoCouponPO::getOrderCode));
        log.debug("包裹优惠券分组信息:" + JSON.toJSONString(collect));
        return collect;
    }

    private GetOrderDetailResponse orderDetailSetOrderFlowLog(GetOrderDetailResponse dto, List<OrderFlowLogPO> orderFlowLogPOList) {
        // Returns the dto untouched, with no flow list, when the order has no logs.
        if (CollectionUtils.isEmpty(orderFlowLogPOList)) {
            return dto;
        }
        List<GetOrderDetailResponse.OrderFlowBean> orderFlowList = orderFlowLogPOList.stream().map(item -> {
            GetOrderDetailResponse.OrderFlowBean flowBean = new GetOrderDetailResponse.OrderFlowBean();
            flowBean.setFlowDesc(item.getFlowDesc());
            flowBean.setFlowType(item.getFlowType());
            flowBean.setFlowTypeDesc(item.getFlowTypeDesc());
            // The createTime value is formatted to a string through DateUtils.date2Str.
            flowBean.setCreateTime(DateUtils.date2Str(item.getCreateTime()));
            return flowBean;
        }).collect(Collectors.toList());
        dto.setOrderFlowList(orderFlowList);
        return dto;
    }


}
