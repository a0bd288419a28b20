package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailCountDownDTO;
import com.calvatro.oms.backend.order.constants.AutoConfigType;
import com.calvatro.oms.backend.order.mapper.SoAutoConfigMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemReissueVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageReissueVO;
import com.calvatro.oms.backend.order.service.SoPackageReissueService;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.cache.OdyCache;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import golog.util.DateIsString;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.OrderItemQueryRequest;
import ody.soa.oms.request.QueryRiskControlRequest;
import ody.soa.oms.request.ReissueCommodityRequest;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.OrderItemQueryResponse;
import ody.soa.oms.response.ReissueCommodityResponse;
import ody.soa.oms.response.ReissueInfoResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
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
    private SoItemMapper soItemMapper;
    @Resource
    private SoItemRelationMapper soItemRelationMapper;
    @Resource
    private ProjectCacheManager projectCacheManager;


    @Resource
    private SoAutoConfigMapper soAutoConfigMapper;//订单自动类型配置
    @Resource
    private SoPackageReissueService soPackageReissueService;

    @Override
    public OutputDTO<ReissueInfoResponse> getReissueCommodityInfo(InputDTO<ReissueCommodityRequest> inputDTO) {
        // getData() is not null-checked, so a request without data throws here.
        ReissueCommodityRequest data = inputDTO.getData();
        String packageCode = data.getPackageCode();
        // Only a null package code is rejected. An empty string still queries and returns an empty
        // response.
        if (Objects.isNull(packageCode)) {
            return SOAs.error("查询补发单商品信息,补发单号为空");
        }
        ReissueInfoResponse reissueInfoResponse = new ReissueInfoResponse();
        SoPackageReissueVO packageReissueDetail = soPackageReissueService.getPackageReissueDetail(packageCode);
        List<SoPackageItemReissueVO> packageItemReissueList = soPackageReissueService.getPackageItemReissueList(packageCode);
        // Missing reissue detail or items are not errors. The response is still a success, with
        // the express number or commodity list left unset.
        if (Objects.nonNull(packageReissueDetail)) {
            reissueInfoResponse.setDeliveryExpressNbr(packageReissueDetail.getDeliveryExpressNbr());
        }
        if (CollUtil.isNotEmpty(packageItemReissueList)) {
            List<ReissueCommodityResponse> reissueCommodityResponseList = packageItemReissueList.stream().map(soPackageItemReissueVO -> {
                ReissueCommodityResponse reissueCommodityResponse = new ReissueCommodityResponse();
                reissueCommodityResponse.setCode(soPackageItemReissueVO.getCode());
                reissueCommodityResponse.setProductCname(soPackageItemReissueVO.getProductCname());
                reissueCommodityResponse.setStandard(soPackageItemReissueVO.getStandard());
                reissueCommodityResponse.setProductItemNum(soPackageItemReissueVO.getProductItemNum());
                reissueCommodityResponse.setProductPriceSale(soPackageItemReissueVO.getProductPriceSale());
                reissueCommodityResponse.setProductItemAmount(soPackageItemReissueVO.getProductItemAmount());
                return reissueCommodityResponse;
            }).collect(Collectors.toList());
            reissueInfoResponse.setCommodityList(reissueCommodityResponseList);
        }
        OutputDTO<ReissueInfoResponse> sucess = SOAs.sucess(reissueInfoResponse);
        return sucess;
    }

    /**
     * 风控查询
     */
    @Override
    public OutputDTO<Integer> queryRiskControl(InputDTO<QueryRiskControlRequest> inputDTO) {
        QueryRiskControlRequest data = inputDTO.getData();
        if (data == null) {
            return SOAs.error("必填参数未填写");
        }
        if (StringUtils.isBlank(data.getOrderTimeStart())) {
            return SOAs.error("开始时间必填");
        }
        if (StringUtils.isBlank(data.getSysSource())) {
            return SOAs.error("渠道必填");
        }
        if (StringUtils.isBlank(data.getGeoHash())) {
            return SOAs.error("geoHash必填");
        }
        // A missing end time defaults to the current time in hutool's standard date-time text
        // form.
        if (StringUtils.isBlank(data.getOrderTimeEnd())) {
            data.setOrderTimeEnd(DateUtil.now());
        }

        // Counts orders in the time window for the given channel and geoHash.
        Integer count = soMapper.countRiskControlOrder(data.getOrderTimeStart(), data.getOrderTimeEnd(), data.getSysSource(), data.getGeoHash());
        return SoaUtil.resultSucess(count);
    }

    /**
     * 查询订单商品
     */
    @Override
    public OutputDTO<List<OrderItemQueryResponse>> getOrderItem(InputDTO<OrderItemQueryRequest> inputDTO) {
        // The whole request is logged on entry and logged again with the response on exit.
        log.info("【订单商品】参数:" + JSONObject.toJSONString(inputDTO));
        List<OrderItemQueryResponse> orderItemQueryResponses = new ArrayList<>();
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("获取订单详情，查询参数为空");
        }
        OrderItemQueryRequest data = inputDTO.getData();
        String orderCode = data.getOrderCode();
        if (StringUtils.isBlank(orderCode)) {
            return SOAs.error("获取订单商品，参数订单号为空");
        }
        SoPO soPO = soMapper.get(new EQ<>(SoPO.class)
                .eq("orderCode", data.getOrderCode()));
        if (Objects.isNull(soPO)) {
            return SOAs.error("订单不存在");
        }
        // The list is mutable because child order codes are appended below. Items of the parent
        // and all its direct children are then fetched in one query.
        List<String> orderCodes = new ArrayList<>(Arrays.asList(soPO.getOrderCode()));
        Map<String, List<SoPO>> sonSoPoMap = new HashMap<>();
        // Only direct children of this order are loaded, and only their id and code columns are
        // read.
        List<SoPO> sonSos = soMapper.list(new QueryParam().select("id").select("orderCode").select("parentOrderCode").eq("parentOrderCode", soPO.getOrderCode()));
        if (CollectionUtils.isNotEmpty(sonSos)) {
            sonSoPoMap = sonSos.stream().collect(Collectors.groupingBy(SoPO::getParentOrderCode));
            orderCodes.addAll(sonSos.stream().map(SoPO::getOrderCode).collect(Collectors.toList()));
        }
        List<SoItemPO> itemPos = soItemMapper.list(new QueryParam().in("orderCode", orderCodes).eq("isDeleted", 0));
        // Relation rows are grouped by order code and mpId, so each product of a combined item
        // appears once per order. Only the listed columns are filled.
        List<SoItemRelationPO> itemRelationPos = soItemRelationMapper.list((new QueryParam(new String[]{"id", "userId", "mpId", "merchantId", "code", "productItemNum", "orderCode", "productCname", "productPicPath", "productItemAmount", "actualProductItemAmount", "soItemId", "soItemNumRelation"}))
                .eq("isDeleted", 0).in("orderCode", orderCodes).groupBy(new String[]{"orderCode", "mpId"}));
        if (CollectionUtils.isNotEmpty(itemPos)) {
            itemPos.forEach(item -> {
                // Items with a setmeal code are left out of the plain list. Those come back
                // through the relation rows below, priced from the relation amounts instead.
                if (StringUtils.isEmpty(item.getSetmealCode())) {
                    OrderItemQueryResponse orderItemQueryResponse = new OrderItemQueryResponse();
                    orderItemQueryResponse.setSoItemId(item.getId());
                    orderItemQueryResponse.setProductItemNum(item.getProductItemNum());
                    orderItemQueryResponse.setStoreMpId(item.getStoreMpId());
                    orderItemQueryResponse.setChineseName(item.getProductCname());
                    orderItemQueryResponse.setProductPriceSale(item.getProductPriceSale());
                    orderItemQueryResponse.setCode(item.getCode());
                    orderItemQueryResponses.add(orderItemQueryResponse);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(itemRelationPos)) {
            List<OrderItemQueryResponse> orderItemQueryRelation = itemRelationPos.stream().map(ir -> {
                // Each relation row must have a matching item whose soItemRelationId equals the
                // relation id, otherwise get() throws NoSuchElementException and the whole call
                // fails.
                SoItemPO itemPO = itemPos.stream().filter(i -> Objects.equals(i.getSoItemRelationId(), ir.getId())).findFirst().get();
                OrderItemQueryResponse combineItem = new OrderItemQueryResponse();
                combineItem.setProductItemNum(ir.getProductItemNum());
                combineItem.setSoItemId(itemPO.getId());
                combineItem.setStoreMpId(ir.getMpId());
                combineItem.setChineseName(ir.getProductCname());
                // Divides the relation's actual amount, or its list amount when actual is null, by
                // its item count, to 2 places rounding half up. For example 10.00 over 3 items
                // gives 3.33. A null or zero count throws here.
                combineItem.setProductPriceSale((Objects.isNull(ir.getActualProductItemAmount()) ? ir.getProductItemAmount() : ir.getActualProductItemAmount()).divide(combineItem.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
                combineItem.setCode(ir.getCode());
                return combineItem;
            }).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(orderItemQueryRelation)) {
                orderItemQueryResponses.addAll(orderItemQueryRelation);
            }
        }
        OutputDTO<List<OrderItemQueryResponse>> outputDTO = SOAs.sucess(orderItemQueryResponses);
        log.info("【订单商品】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    /**
     * 相比 csvStr.contains(str) 的优化
     * 会造成误判，比如查询是否包含vipapp, 包含vipapp2就会返回true
     */
    static boolean csvLineContains(String line, String value) {
        return line != null && value != null && line.length() >= value.length()
                && (line.equals(value)
                || line.contains("," + value + ",")
                || line.startsWith(value + ",")
                || line.endsWith("," + value)
        );
    }

    /**
     * Sets the remaining countdown for the order detail from the first applicable auto-config
     * type.
     */
    public void handelCountDown(SoPO so, GetOrderDetailResponse dto) {
        OrderDetailCountDownDTO cd = null;
        // All auto-configs are read from the memory cache and reloaded from the database on a
        // miss. They are then stored for 60 seconds, so config changes can take up to that long to
        // show.
        List<SoAutoConfigPO> allAutoConfig = (List<SoAutoConfigPO>) projectCacheManager.casGet(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG");
        if (allAutoConfig == null) {
            allAutoConfig = soAutoConfigMapper.list(new Q().selectAll());
            projectCacheManager.casPut(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG", allAutoConfig, 60);
        }
        List<SoAutoConfigPO> autoConfigs = allAutoConfig.stream()
                .filter(c -> {
                    // A config applies only when its order source equals the order's, its payment
                    // type equals the order's pay type as a string, and its app channels are blank
                    // or contain the order's system source.
                    if (!dto.getOrderSource().equals(c.getOrderSource())) {
                        return false;
                    }
                    if (!String.valueOf(dto.getPayType()).equals(c.getPaymentType())) {
                        return false;
                    }
                    return StringUtils.isBlank(c.getAppChannels()) ||
                            csvLineContains(c.getAppChannels(), dto.getSysSource());
                }).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(autoConfigs)) {

            // Returns the countdown type and its end time, or null when no countdown applies. The
            // seconds and milliseconds on the dto are then left unchanged.
            Pair<AutoConfigType, Date> data = AutoConfigType.calcCountDown(so, autoConfigs, true);
            if (!Objects.isNull(data)) {
                AutoConfigType type = data.getLeft();
                Date endTime = data.getRight();
                OrderDetailCountDownDTO normalCD = new OrderDetailCountDownDTO();
                normalCD.setCountDownType(type.type);
                normalCD.setCountDownTypeStr(type.name);
                normalCD.setCountDownEndTimeStr(DateIsString.of(endTime));
                // Clamped at zero so an end time already past shows 0 rather than a negative
                // countdown. For example, an end time 90500 ms ahead gives 90 seconds.
                normalCD.setCountDownSeconds(Math.max(0, endTime.getTime() - System.currentTimeMillis()) / 1000);
                cd = normalCD;
            }
        }
        if (!Objects.isNull(cd)) {
            Optional.ofNullable(cd.getCountDownSeconds()).ifPresent(v -> {
                dto.setCountDownSeconds(v);
                // The milliseconds value comes from the whole seconds, so it always ends in 000.
                dto.setCountDownMillisecond(v * 1000);
            });
        }
    }

}
