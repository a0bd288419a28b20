package com.calvatro.oms.api.business.soa.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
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
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.GetOrderDetailRequest;
import ody.soa.oms.request.OrderStatusGetRequest;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.OrderCouponDTO;
import ody.soa.oms.response.OrderInvoiceDTO;
import ody.soa.oms.response.OrderItemDTO;
import ody.soa.oms.response.OrderPackageDTO;
import ody.soa.oms.response.OrderRxDTO;
import ody.soa.oms.response.OrderStatusGetResponse;
import ody.soa.product.response.MerchantProductListResponse;
import ody.soa.util.ComplexPropertyPreFilter;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service("orderQueryService")
@SoaServiceRegister(interfaceClass = OrderQueryService.class)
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
     * 订单状态查询
     */
    @Override
    @SoaMethodRegister(desc = "订单状态查询接口")
    public OutputDTO<OrderStatusGetResponse> orderStatusGet(InputDTO<OrderStatusGetRequest> inputDTO) {
        OrderStatusGetRequest request = inputDTO.getData();
        if (Objects.isNull(request)) {
            return SOAs.error("查询订单状态，查询参数为空");
        }
        if (StringUtils.isEmpty(request.getOrderCode()) && StringUtils.isEmpty(request.getPlatformOrderId())) {
            return SOAs.error("订单号和外部订单号不能同时为空");
        }
        EQ qp = new EQ(SoPO.class);
        // The order code wins when both identifiers are given. The platform id is used only when
        // the order code is empty.
        if (StringUtils.isNotEmpty(request.getOrderCode())) {
            qp.eq("orderCode", request.getOrderCode());
        } else {
            qp.eq("outOrderCode", request.getPlatformOrderId());
        }
        SoPO soPO = soMapper.get(qp);
        if (Objects.isNull(soPO)) {
            return SOAs.error("中台查不到此单,orderCode:" + request.getOrderCode() + ", platformOrderId:" + request.getPlatformOrderId());
        }
        // 将订单状态转换为对外的状态值
        Integer status = null;
        Integer orderStatus = soPO.getOrderStatus();
        if (Objects.nonNull(orderStatus)) {
            // Internal order status codes map to external values 1 to 6, with several codes
            // sharing one value. Any code not listed, and a null status, gives a null status
            // rather than an error.
            switch (orderStatus) {
                case 1010:
                    status = 1;
                    break;
                case 1020:
                    status = 2;
                    break;
                case 1030:
                case 1031:
                case 1040:
                case 1050:
                    status = 3;
                    break;
                case 1060:
                    status = 4;
                    break;
                case 1070:
                case 1999:
                    status = 5;
                    break;
                case 9000:
                    status = 6;
                    break;
                default:
                    break;
            }

        }
        OrderStatusGetResponse response = new OrderStatusGetResponse();
        response.setStatus(status);
        return SoaUtil.resultSucess(response);
    }

    public ComplexPropertyPreFilter getComplexPropertyPreFilter(String fields) {
        Map<Class<?>, String[]> includes = new HashMap<>();
        // The same comma-split field list is applied to every listed class. A name is kept
        // wherever any of these classes has a property by that name. A null "fields" would throw
        // here, so it is called only when a field list exists.
        includes.put(GetOrderDetailResponse.class, fields.split(","));
        includes.put(OrderInvoiceDTO.class, fields.split(","));
        includes.put(OrderRxDTO.class, fields.split(","));
        includes.put(OrderItemDTO.class, fields.split(","));
        includes.put(GetOrderDetailResponse.PackageBean.class, fields.split(","));
        includes.put(GetOrderDetailResponse.OrderFlowBean.class, fields.split(","));
        includes.put(OrderPackageDTO.class, fields.split(","));

        ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter(includes);
        filter.setIncludes(includes);
        return filter;
    }

    @Override
    public OutputDTO<GetOrderDetailResponse> getOrderDetail(InputDTO<GetOrderDetailRequest> inputDTO) {
        // The request is logged again together with the response at the end, so one call produces
        // two log lines.
        log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("获取订单详情，查询参数为空");
        }

        GetOrderDetailRequest request = inputDTO.getData();
        // 订单编码和外部订单号不能同时为空
        if (StringUtils.isBlank(request.getOrderNumber()) && StringUtils.isBlank(request.getPlatformOrderNumber())) {
            return SOAs.error("获取订单详情，参数订单号或三方订单号不能同时为空");
        }

        SoPO soPO = null;
        // 当两种订单号都有传时，校验订单是否存在需按订单号查询
        if (StringUtils.isBlank(request.getOrderNumber())) {
            soPO = soMapper.get(new EQ(SoPO.class).eq("outOrderCode", request.getPlatformOrderNumber()));
        } else {
            soPO = soMapper.get(new EQ(SoPO.class).eq("orderCode", request.getOrderNumber()));
        }
        if (Objects.isNull(soPO)) {
            return SOAs.error("订单不存在");
        }

        List<SoItemPO> soItemPOList = null;
        Map<Long, List<MerchantProductListResponse>> productMap = null;
        SoInvoicePO soInvoicePO = null;

        //分摊信息
        List<SoShareAmountPO> shareAmountList = soShareAmountService.getSoShareAmount(soPO.getOrderCode());

        GetOrderDetailResponse dto = new GetOrderDetailResponse();

        // A blank "fields" gives null, which every branch below treats as "return everything". The
        // names are split on commas without trimming, so " orderRx" with a space does not match.
        List<String> filedList = StringUtils.isNotBlank(request.getFields()) ? Arrays.asList(request.getFields().split(",")) : null;

        // 未传或者传了且包含orderInvoice字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderInvoice"))) {
            // 发票
            soInvoicePO = soInvoiceMapper.get(
                    new EQ(SoInvoicePO.class)
                            .eq("orderCode", soPO.getOrderCode())
                            .eq("isDeleted", 0));
            dto = orderDetailSetInvoice(dto, soInvoicePO);
        }

        // 未传或者传了且包含 orderRx 字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderRx"))) {
            // The order number is set before the prescription step, which reads it from the
            // response object.
            dto.setOrderNumber(soPO.getOrderCode());
            // 处方
            dto = orderDetailSetRx(dto);
        }

        // 未传或者传了且包含orderItemList字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderItemList"))) {
            // 子订单集合
            soItemPOList = soItemMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0));
            // 获取商品相关信息
            productMap = getProductMap(soItemPOList);
            // 订单详情子项信息集合
            dto = orderDetailSetItem(dto, shareAmountList, soItemPOList, productMap);
        }

        // 未传或者传了且包含packageList字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("packageList"))) {

            // 得到包裹集合
            List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0)
                    .desc("orderLogisticsTime"));  // 按物流时间降序
            // 包裹商品
            List<SoPackageItemPO> soPackageItemPOList = soPackageItemMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0));
            // The item list is loaded only if the orderItemList branch left it null or empty.
            // Package building needs the items even when the caller did not ask for them.
            if(CollectionUtils.isEmpty(soItemPOList)){
                soItemPOList = soItemMapper.list(new Q()
                        .eq("orderCode", soPO.getOrderCode())
                        .eq("isDeleted", 0));
            }

            // This reuses the product map built for the item list when that branch ran. Otherwise
            // it is built here from the items just loaded, so both branches share one lookup.
            productMap = Objects.isNull(productMap) ? getProductMap(soItemPOList) : productMap;
            dto = orderDetailSetPackage(dto, soPackagePOList, soPackageItemPOList, shareAmountList, soItemPOList,productMap);

        }

        // 未传或者传了且包含orderFlowList字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderFlowList"))) {
            List<OrderFlowLogPO> orderFlowLogPOList = orderFlowLogMapper.list(new Q()
                    .eq("orderCode", soPO.getOrderCode())
                    .eq("isDeleted", 0)
                    .desc("createTime"));
            dto = orderDetailSetOrderFlowLog(dto, orderFlowLogPOList);
        }
        // This runs whatever fields were requested. Item list, invoice and product map may still
        // be null here when their branches were skipped, and the invoice is passed in only if it
        // was queried above.
        dto = soTrans2OrderDetailDTO(dto, soPO, shareAmountList, soItemPOList, soInvoicePO, filedList);

        if (CollectionUtils.isNotEmpty(filedList)) {
            // Field filtering runs before the coupon, Alipay discount and logistics type values
            // are set, so those three are always in the response whatever "fields" lists. The
            // round trip through JSON keeps only the named properties on the listed response
            // classes and rebuilds a fresh response object.
            dto = JSONObject.parseObject(JSONObject.toJSONString(dto, getComplexPropertyPreFilter(request.getFields())), GetOrderDetailResponse.class);
        }
        // 支付宝优惠金额
        BigDecimal alipayDiscountAmount = new BigDecimal(0);
        // 获取优惠券信息
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(new Q()
                .eq("orderCode", soPO.getOrderCode())
                .eq("isDeleted", 0));
        if (CollectionUtils.isNotEmpty(soCouponPOList)) {
            // Only coupons whose code is exactly "zhifubao" count toward the Alipay discount. Null
            // amounts are skipped, so the sum is 0 when none apply.
            List<SoCouponPO> zfbCouponPoList = soCouponPOList.stream().filter(s -> Objects.equals(s.getCouponCode(), "zhifubao")).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zfbCouponPoList)) {
                alipayDiscountAmount = zfbCouponPoList.stream().map(SoCouponPO::getCouponAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            // All coupons, including the Alipay ones, are copied into the coupon list. The list is
            // left unset when the order has no coupons.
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
        // This is always set, and is 0 when there are no coupons or no Alipay coupons.
        dto.setAlipayDiscountAmount(alipayDiscountAmount);
        // 物流方式，默认0
        Integer logisticsType = 0;
        // The ext info is parsed only when the text contains "logisticsType" somewhere after its
        // first character. Otherwise the value stays 0. If the key is present with a null value,
        // getInteger returns null and null is sent.
        if (StringUtils.isNotBlank(soPO.getExtInfo()) && soPO.getExtInfo().indexOf("logisticsType") > 0) {
            JSONObject jsonObject = JSONObject.parseObject(soPO.getExtInfo());
            logisticsType = jsonObject.getInteger("logisticsType");
        }
        dto.setLogisticsType(logisticsType);
        OutputDTO<GetOrderDetailResponse> outputDTO = SOAs.sucess(dto);
        log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    @Override
    public OutputDTO<List<GetOrderDetailResponse>> getOrderDetailList(List<InputDTO<GetOrderDetailRequest>> inputDTOs){
        log.info("【订单list详情】参数:" + JSONObject.toJSONString(inputDTOs));
        List<GetOrderDetailResponse> dtoList = Lists.newArrayList();
        // 1.校验参数
        validGetOrderDetailRequestParam(inputDTOs);
        // 2.查询主订单集合
        List<SoPO> soPOList = querySoPOList(inputDTOs);
        // This call throws instead of returning an error result, so callers see an exception when
        // none of the orders exist. When only some exist, the missing ones are simply left out of
        // the result.
        if(CollectionUtils.isEmpty(soPOList)){
            throw new RuntimeException("订单不存在");
        }
        // 3.从主订单集合中获取订单编号
        List<String> orderCodeList = soPOList.stream().filter(v -> StringUtils.isNotBlank(v.getOrderCode())).map(SoPO::getOrderCode).distinct().collect(Collectors.toList());
        Map<Long, List<MerchantProductListResponse>> productMap = null;
        Map<String, List<SoItemPO>> soItemPOListMap = null;
        Map<String, SoInvoicePO> soInvoicePOMap = null;
        // 5.订单分摊信息集合
        Map<String, List<SoShareAmountPO>> soShareAmountPOMap = querySoShareAmountPOList(orderCodeList);
        Map<String, List<SoPackagePO>> soPackageMap = null;
        Map<String, List<SoPackageItemPO>> soPackageItemPOMap = null;
        Map<String, List<OrderFlowLogPO>> flowLogListMap = null;
        Map<String, OrderRxDTO> orderRxMap = null;
        // 4.从第一个入参中获取查询字段
        GetOrderDetailRequest request = inputDTOs.get(0).getData();
        List<String> filedList = StringUtils.isNotBlank(request.getFields()) ? Arrays.asList(request.getFields().split(",")) : null;
        // 未传或者传了且包含orderInvoice字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderInvoice"))) {
            // 4.发票
            soInvoicePOMap = querySoInvoicePOMap(orderCodeList);
        }
        // 未传或者传了且包含 orderRx 字段
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderRx"))) {
            orderRxMap = getOrderRxMap(orderCodeList);
        }
        // 未传或者传了且包含orderItemList字段，或者传了包含packageList
        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && (filedList.contains("orderItemList")))
                        || filedList.contains("packageList")) {
            // 查询订单商品集合
            soItemPOListMap = querySoItemPOListMap(orderCodeList);
            // 获取商品相关信息
            if(MapUtils.isNotEmpty(soItemPOListMap)){
                // Items of all orders are flattened into one list, so product data is fetched in a
                // single batch for the whole request.
                List<SoItemPO> soItemPOList = soItemPOListMap.values().stream().flatMap(v -> v.stream()).collect(Collectors.toList());
                productMap =  getProductMap(soItemPOList);
            }
        }
        if(CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("packageList"))) {
            soPackageMap = soPackagePOListMap(orderCodeList);
            // 包裹商品
            soPackageItemPOMap = soPackageItemPOListMap(orderCodeList);
        }
        if(CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderFlowList"))){
            // 查询订单流向数据集合
            flowLogListMap = orderFlowLogPOListMap(orderCodeList);
        }
        // 得到优惠券
        Map<String, List<SoCouponPO>> soCouponPOListMap = soCouponPOListMap(orderCodeList);
        // 1.set返回值GetOrderDetailResponse
        setGetOrderDetailResponseList(dtoList, request, soPOList, soCouponPOListMap, flowLogListMap, soPackageMap, soPackageItemPOMap, soItemPOListMap, soInvoicePOMap, soShareAmountPOMap, productMap, orderRxMap, filedList);
        OutputDTO<List<GetOrderDetailResponse>> outputDTO = SOAs.sucess(dtoList);
        log.info("【订单详情】参数:" + JSONObject.toJSONString(inputDTOs) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

}
