package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.collection.CollUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.calvatro.oms.backend.common.enums.SoIsLeafEnum;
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
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.OrderQueryGetOrdersByParentRequest;
import ody.soa.oms.request.OrderQueryGoodReceiverAddressRequest;
import ody.soa.oms.request.UpdatePackageSyncFlagRequest;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.OrderCouponDTO;
import ody.soa.oms.response.UpdatePackageSyncFlagResponse;
import ody.soa.product.response.MerchantProductListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = OrderQueryService.class)
@Service(value = "orderQueryService")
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
     * The package list is set only when packages exist, so an order without packages keeps a null
     * list rather than an empty one. Null times are rendered as the string "null" by
     * String.valueOf.
     */
    private GetOrderDetailResponse orderDetailSetPackage(GetOrderDetailResponse dto) {
        List<SoPackageVO> packageVOList = soPackageMapper.packageListByOrderCode(dto.getOrderNumber());

        List<GetOrderDetailResponse.PackageBean> packageBeanList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(packageVOList)) {
            packageVOList.stream().forEach(soPackageVO -> {
                GetOrderDetailResponse.PackageBean packageBean = new GetOrderDetailResponse.PackageBean();
                packageBean.setCreateUser(soPackageVO.getCreateUsername());
                packageBean.setCreateTime(String.valueOf(soPackageVO.getCreateTime()));
                packageBean.setOrderLogisticsTime(String.valueOf(soPackageVO.getOrderLogisticsTime()));
                packageBean.setPackageCode(soPackageVO.getPackageCode());
                packageBean.setWarehouseName(soPackageVO.getWarehouseName());
                packageBean.setDeliveryTime(String.valueOf(soPackageVO.getDeliveryTime()));
                packageBean.setExpressCompanyCode(soPackageVO.getDeliveryCompanyId());
                packageBean.setExpressCompanyName(soPackageVO.getDeliverName());
                packageBean.setWaybillNumber(soPackageVO.getDeliveryExpressNbr());
                packageBean.setWaybillStatus(soPackageVO.getPackageStatusStr());
                // The status and its description are both filled from the same status string.
                packageBean.setWaybillStatusDesc(soPackageVO.getPackageStatusStr());
                packageBean.setUpdateTime(soPackageVO.getUpdateTime());
                packageBean.setOrderFlag("oudianyun");
                packageBean.setOutOrderCode(soPackageVO.getOutOrderCode());
                packageBean.setPackageCode(soPackageVO.getPackageCode());
                packageBeanList.add(packageBean);
            });

            dto.setPackageList(packageBeanList);
        }

        return dto;

    }

    /**
     * Only the first share-amount row is read. Any non-empty result marks the order as having used
     * points.
     */
    private GetOrderDetailResponse orderDetailSetOrderPoint(GetOrderDetailResponse dto) {
        List<SoShareAmountPO> soShareAmountPOList = soShareAmountService.getSoShareAmount(dto.getOrderNumber());
        if (CollectionUtils.isNotEmpty(soShareAmountPOList)) {
            SoShareAmountPO soShareAmountPO = soShareAmountPOList.get(0);
            dto.setUsePoint("1");
            dto.setPmUsedMoney(soShareAmountPO.getPmUsedMoney());
        }

        return dto;
    }

    /**
     * Rows are updated in bulk first and then reread. Each request is reported as success (200) or
     * failure (400) based on what the reread shows.
     */
    @SoaMethodRegister(desc = "更新包裹推送三方标识")
    public OutputDTO<List<UpdatePackageSyncFlagResponse>> updatePackageSyncFlag(InputDTO<List<UpdatePackageSyncFlagRequest>> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().size() == 0) {
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        List<String> platformOrderNumberList = new ArrayList<>();
        List<String> orderCodeList = new ArrayList<>();
        List<String> packageIdList = new ArrayList<>();
        for (UpdatePackageSyncFlagRequest updatePackageSyncFlagRequest : inputDTO.getData()) {
            // getUpdateSyncFlag() is compared as a primitive here. If it returns a boxed Integer
            // that is null, unboxing throws NullPointerException.
            if (updatePackageSyncFlagRequest.getUpdateSyncFlag() == 1) {
                platformOrderNumberList.add(updatePackageSyncFlagRequest.getPlatformOrderNumber());
                orderCodeList.add(updatePackageSyncFlagRequest.getOrderNumber());
                packageIdList.add(updatePackageSyncFlagRequest.getPackageId());
            }
        }
        // The collect loop keeps only requests with updateSyncFlag 1, and any of their three
        // fields may be null. Nulls are stripped here so they never reach the mapper's IN lists.
        // removeAll with a singleton drops every null, not just the first one.
        platformOrderNumberList.removeAll(Collections.singleton(null));
        orderCodeList.removeAll(Collections.singleton(null));
        packageIdList.removeAll(Collections.singleton(null));
        // Package ids alone are not enough to make an update. At least one order number or
        // platform order number must remain after the filter, otherwise nothing is written.
        if (platformOrderNumberList.size() == 0 && orderCodeList.size() == 0) {
            return SoaUtil.resultError("没有符合修改条件的数据");
        }
        soPackageMapper.updatePackageChannelSyncFlag(orderCodeList, platformOrderNumberList, packageIdList);
        List<SoPackageVO> soPackagelist = soPackageMapper.selectPackageChannelSyncFlag(orderCodeList, platformOrderNumberList, packageIdList);
        // Requests with an order number are matched on orderCode, and requests without one on
        // outOrderCode, so both maps are built. When several rows share a key, the first row
        // returned wins. Rows with a null key are filtered out before the map is built, since
        // Collectors.toMap rejects null keys.
        Map<String, SoPackageVO> orderCodeMap = soPackagelist.stream().filter(s -> s.getOrderCode() != null).collect(Collectors.toMap(SoPackageVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
        Map<String, SoPackageVO> outOrderCodeMap = soPackagelist.stream().filter(s -> s.getOutOrderCode() != null).collect(Collectors.toMap(SoPackageVO::getOutOrderCode, Function.identity(), (k1, k2) -> k1));
        List<UpdatePackageSyncFlagResponse> list = new ArrayList<>(inputDTO.getData().size());
        // One response is built for every input request, including requests whose flag was not 1.
        // Those requests are reported as success whenever the reread finds a package for their
        // order number. The result is decided by the select after the update, not by the update's
        // row count.
        for (UpdatePackageSyncFlagRequest updatePackageSyncFlagRequest : inputDTO.getData()) {
            if (updatePackageSyncFlagRequest.getOrderNumber() != null) {
                if (orderCodeMap.get(updatePackageSyncFlagRequest.getOrderNumber()) != null) {
                    list.add(copyResponse(updatePackageSyncFlagRequest, true));
                } else {
                    list.add(copyResponse(updatePackageSyncFlagRequest, false));
                }
            } else {
                // Only when the order number is null does the platform order number decide the
                // result. A null platform number finds no entry and yields 400.
                if (outOrderCodeMap.get(updatePackageSyncFlagRequest.getPlatformOrderNumber()) != null) {
                    list.add(copyResponse(updatePackageSyncFlagRequest, true));
                } else {
                    list.add(copyResponse(updatePackageSyncFlagRequest, false));
                }
            }
        }
        return SoaUtil.resultSucess(list);
    }

    private UpdatePackageSyncFlagResponse copyResponse(UpdatePackageSyncFlagRequest updatePackageSyncFlagRequest, Boolean bool) {
        UpdatePackageSyncFlagResponse updatePackageSyncFlagResponse = new UpdatePackageSyncFlagResponse();
        // Null request numbers are echoed back as empty strings, so the response never carries
        // null for these two fields.
        updatePackageSyncFlagResponse.setOrderNumber(updatePackageSyncFlagRequest.getOrderNumber() == null ? "" : updatePackageSyncFlagRequest.getOrderNumber());
        updatePackageSyncFlagResponse.setPlatformOrderNumber(updatePackageSyncFlagRequest.getPlatformOrderNumber() == null ? "" : updatePackageSyncFlagRequest.getPlatformOrderNumber());
        if (bool) {
            updatePackageSyncFlagResponse.setCode(200);
            updatePackageSyncFlagResponse.setMessage("成功");
        } else {
            updatePackageSyncFlagResponse.setCode(400);
            updatePackageSyncFlagResponse.setMessage("失败");
        }
        return updatePackageSyncFlagResponse;
    }

    public OutputDTO<String> getOrderGoodReceiverAddress(InputDTO<OrderQueryGoodReceiverAddressRequest> inputDTO) {
        String goodReceiverAddress = null;
        // With no user id, the method returns success with a null address instead of an error.
        if (inputDTO != null && inputDTO.getUserid() != null) {
            SoPO so = soMapper.getSoGoodReceiverAddress(inputDTO.getUserid());
            goodReceiverAddress = so == null ? null : so.getGoodReceiverAddress();
            try {
                if (goodReceiverAddress != null) {
                    goodReceiverAddress = EncryptUtil.decrypt(goodReceiverAddress);
                }
            } catch (Exception e) {
                // If decryption fails, the raw stored value is returned, still as a success. The
                // caller cannot tell from the response whether the address was decrypted.
                return SoaUtil.resultSucess(goodReceiverAddress);
            }
        }
        return SoaUtil.resultSucess(goodReceiverAddress);
    }

    public OutputDTO<List<GetOrderDetailResponse>> getOrdersByParent(InputDTO<OrderQueryGetOrdersByParentRequest> inputDTO) {
        log.info("查询参数:" + JSONObject.toJSONString(inputDTO));

        // inputDTO itself is dereferenced without a null check. The log line above serializes it
        // first.
        OrderQueryGetOrdersByParentRequest request = inputDTO.getData();
        if (Objects.isNull(request)) {
            return SOAs.error("查询参数不能为空");
        } else if (StringUtils.isBlank(request.getParentOrderCode()) && StringUtils.isBlank(request.getPlatformParentOrderCode())) {
            return SOAs.error("参数父订单号或三方父订单号不能同时为空");
        }
        SoPO parentSoPO = null;
        // The order code takes priority. The platform parent code is used only when the order code
        // is blank. Both lookups are restricted to parent rows.
        if (StringUtils.isBlank(request.getParentOrderCode())) {
            parentSoPO = soMapper.get(new EQ(SoPO.class).eq("outOrderCode", request.getPlatformParentOrderCode())
                    .eq("isLeaf", SoIsLeafEnum.PARENT.getCode()));
        } else {
            parentSoPO = soMapper.get(new EQ(SoPO.class).eq("orderCode", request.getParentOrderCode())
                    .eq("isLeaf", SoIsLeafEnum.PARENT.getCode()));
        }
        if (Objects.isNull(parentSoPO)) {
            return SOAs.error("父订单不存在");
        }

        List<GetOrderDetailResponse> responses = new ArrayList<>();
        // Children are looked up by the parent's internal order code, even when the parent was
        // found through the platform code. An empty child list still returns success with an empty
        // list.
        List<SoPO> childSo = soMapper.list(new EQ(SoPO.class).eq("parentOrderCode", parentSoPO.getOrderCode())
                .eq("isLeaf", SoIsLeafEnum.CHILDREN.getCode()));
        if (CollUtil.isNotEmpty(childSo)) {
            responses = childSo.stream().map(soPO -> selectOrderBySo(request, soPO)).collect(Collectors.toList());
        }

        return SoaUtil.resultSucess(responses);
    }

    private GetOrderDetailResponse selectOrderBySo(OrderQueryGetOrdersByParentRequest request, SoPO soPO) {
        List<SoItemPO> soItemPOList = null;
        Map<Long, List<MerchantProductListResponse>> productMap = null;
        SoInvoicePO soInvoicePO = null;
        List<SoShareAmountPO> shareAmountList = soShareAmountService.getSoShareAmount(soPO.getOrderCode());
        GetOrderDetailResponse dto = new GetOrderDetailResponse();
        // The fields value is a comma-separated whitelist. When it is blank, every section is
        // loaded. Entries are not trimmed, so "a, b" will not match "b".
        List<String> filedList = StringUtils.isNotBlank(request.getFields()) ? Arrays.asList(request.getFields().split(",")) : null;

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderInvoice"))) {
            soInvoicePO = soInvoiceMapper.get(new EQ(SoInvoicePO.class).eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            dto = orderDetailSetInvoice(dto, soInvoicePO);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderRx"))) {
            dto.setOrderNumber(soPO.getOrderCode());
            dto = orderDetailSetRx(dto);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderItemList"))) {
            soItemPOList = soItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            productMap = getProductMap(soItemPOList);
            dto = orderDetailSetItem(dto, shareAmountList, soItemPOList, productMap);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("packageList"))) {
            //查询包裹信息
            List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0).desc("orderLogisticsTime"));
            //查询包裹信息
            List<SoPackageItemPO> soPackageItemPOList = soPackageItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            // The item list may already be loaded by the orderItemList section, so it is reused
            // here. It is fetched again when it is missing or empty.
            if (CollectionUtils.isEmpty(soItemPOList)) {
                soItemPOList = soItemMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
            }
            // The product map is built only once per order and shared between the item and package
            // sections.
            productMap = Objects.isNull(productMap) ? getProductMap(soItemPOList) : productMap;
            dto = orderDetailSetPackage(dto, soPackagePOList, soPackageItemPOList, shareAmountList, soItemPOList, productMap);
        }

        if (CollectionUtils.isEmpty(filedList) || (CollectionUtils.isNotEmpty(filedList) && filedList.contains("orderFlowList"))) {
            //查询订单日志
            List<OrderFlowLogPO> orderFlowLogPOList = orderFlowLogMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0).desc("createTime"));
            dto = orderDetailSetOrderFlowLog(dto, orderFlowLogPOList);
        }

        // This call always runs, whatever the field filter says. The filter is applied only
        // afterwards, through a JSON round trip.
        dto = soTrans2OrderDetailDTO(dto, soPO, shareAmountList, soItemPOList, soInvoicePO, filedList);
        //动态返回字段处理
        if (CollectionUtils.isNotEmpty(filedList)) {
            // The JSON round trip drops properties that are not in the requested fields. Coupons,
            // the Alipay amount and logisticsType are set after this line, so they are always
            // returned.
            dto = JSONObject.parseObject(JSONObject.toJSONString(dto, getComplexPropertyPreFilter(request.getFields())), GetOrderDetailResponse.class);
        }
        BigDecimal alipayDiscountAmount = new BigDecimal(0);
        //优惠券
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(new Q().eq("orderCode", soPO.getOrderCode()).eq("isDeleted", 0));
        if (CollectionUtils.isNotEmpty(soCouponPOList)) {
            // Coupons with the code "zhifubao" are summed into the Alipay discount, skipping null
            // amounts. For example, 5.00 and 3.50 give 8.50. The amount defaults to 0 when there
            // are no such coupons.
            List<SoCouponPO> zfbCouponPoList = soCouponPOList.stream().filter(s -> Objects.equals(s.getCouponCode(), "zhifubao")).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zfbCouponPoList)) {
                alipayDiscountAmount = zfbCouponPoList.stream().map(SoCouponPO::getCouponAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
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
        dto.setAlipayDiscountAmount(alipayDiscountAmount);

        Integer logisticsType = 0;
        // indexOf > 0 is only a cheap guard before parsing. A key at index 0 is impossible in a
        // JSON object, because it starts with '{'. If the key exists but holds no integer,
        // logisticsType becomes null, not 0.
        if (StringUtils.isNotBlank(soPO.getExtInfo()) && soPO.getExtInfo().indexOf("logisticsType") > 0) {
            JSONObject jsonObject = JSONObject.parseObject(soPO.getExtInfo());
            logisticsType = jsonObject.getInteger("logisticsType");
        }
        dto.setLogisticsType(logisticsType);

        return dto;
    }

}
