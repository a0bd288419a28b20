/*
 * Verifies a self-pick order's pickup code with an external checkout service and, if it succeeds,
 * marks the order and its non-deleted items as signed. updateSelfPickCode validates the request,
 * loads the order, refuses closed, completed or signed orders, and reads the platform shop code
 * from the pre-order record. It then passes these to sendOdtsSelfOrderCheckOut. Only a true reply
 * leads to local writes, which share one transaction: the order row first, then the item rows.
 * getThirdOrgCode is a separate lookup of a store's organisation record by store id.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableList;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.odts.request.OdtsSelfOrderCheckoutRequest;
import ody.soa.oms.OrderSelfPickCheckoutService;
import ody.soa.oms.request.OrderSelfPickCheckoutRequest;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 自提单核销接口实现
 */
@SoaServiceRegister(interfaceClass = OrderSelfPickCheckoutService.class)
@Service
public class OrderSelfPickCheckoutServiceImpl implements OrderSelfPickCheckoutService {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private SoMapper soMapper;

    @Resource
    private PreSoMapper preSoMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoItemService soItemService;

    @Resource
    private OrderStatusService orderStatusService;

    /**
     * Returns error code "1" when no live order matches. The status checks and a false checkout
     * reply return plain errors. None of these paths has written anything by the time it returns.
     */
    @Override
    @Transactional(transactionManager = "transactionManager", rollbackFor = Exception.class)
    public OutputDTO<Boolean> updateSelfPickCode(InputDTO<OrderSelfPickCheckoutRequest> inputDTO) throws Exception {
        logger.info("【自提订单核销】调用参数为" + JSON.toJSONString(inputDTO));
        ValidUtils.notNull(inputDTO);
        OrderSelfPickCheckoutRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        logger.info("【" + inputDTO.getData().getOrderCode() + "自提订单核销】参数:" + JSON.toJSONString(inputDTO));
        ValidUtils.fieldNotNull(dto, "orderCode");
        ValidUtils.fieldNotNull(dto, "selfPickCode");

        // The names passed to Q list the order fields to load. sendOdtsSelfOrderCheckOut reads
        // outOrderCode, sysSource and storeId from this object, so any field it newly reads must
        // be added to this list too.
        SoPO so = soMapper.get(new Q("orderCode", "orderStatus", "companyId", "thirdOrderCode", "sysSource", "storeId", "outOrderCode")
                .eq("orderCode", dto.getOrderCode())
                .eq("isDeleted", 0));
        if (so == null) {
            return SOAs.resultError("订单不存在", "1");
        }
        // A repeated call for an order that was already checked out lands here as signed and gets
        // an error instead of a second update.
        if (so.getOrderStatus().equals(OrderStatus.CLOSED.getCode())){
            return SOAs.error(String.format("订单状态已关闭，不能修改信息，订单号：%s", so.getOrderCode()));
        }else if (so.getOrderStatus().equals(OrderStatus.COMPLETED.getCode())){
            return SOAs.error(String.format("订单状态已完成，不能修改信息，订单号：%s", so.getOrderCode()));
        }else if (so.getOrderStatus().equals(OrderStatus.SIGNED.getCode())){
            return SOAs.error(String.format("订单状态已签收，不能修改信息，订单号：%s", so.getOrderCode()));
        }
        // Stays empty if no pre-order row exists or its lookup throws. The checkout request is
        // still sent in that case, with an empty platform shop id.
        String platformShopId = "";
        try {
            PreSoPO preSo = preSoMapper.get(new Q("orderCode", "storeCode", "sysSource", "storeId", "outOrderCode").eq("orderCode", dto.getOrderCode())
                    .eq("isDeleted", 0));
            if (null != preSo) {
                platformShopId = preSo.getStoreCode();
            }
        } catch (Exception e) {
            logger.info("【自提订单核销】SOA获取第三方药店编码失败：{}", so.getStoreId());
        }
        try {
            // The remote checkout runs before any local write, so a rejected or failed call leaves
            // the order and its items unchanged.
            Boolean b = sendOdtsSelfOrderCheckOut(so, platformShopId, dto.getSelfPickCode());
            if (b) {
                Map<String, Object> updates = new HashMap<>();
                updates.put("selfPickCode", dto.getSelfPickCode());
                updates.put("orderStatus", OrderStatus.SIGNED.getCode());
                // The order row is updated before the item rows. If the item update fails
                // afterwards, both updates are rolled back together.
                orderStatusService.updateByCodeListWithTx(null, ImmutableList.of(dto.getOrderCode()), updates);

                BigDecimal zero = BigDecimal.ZERO;
                List<SoItemPO> soItems = soItemMapper.list(new QueryParam()
                        .eq("orderCode", dto.getOrderCode())
                        .eq("isDeleted", 0));
                // Each item is rebuilt as a bare object holding only its id and the three new
                // values. The batch update is given just those field names, so only they are
                // written. For example, an order with three items gets three objects, each with
                // zero undelivered and zero open quantity.
                List<SoItemPO> deliveryFinishedItems = soItems.stream().map(s -> {
                    SoItemPO itemPO = new SoItemPO();
                    itemPO.setId(s.getId());
                    itemPO.setUnDeliveryNum(zero);
                    itemPO.setUnDoNum(zero);
                    itemPO.setItemStatus(OrderStatus.SIGNED.getCode());
                    return itemPO;
                }).collect(Collectors.toList());
                soItemService.batchUpdateFieldsByIdWithTx(deliveryFinishedItems, "unDeliveryNum", "unDoNum", "itemStatus");

                return SOAs.sucess(Boolean.TRUE);
            } else {
                // Nothing has been written on this branch, so no rollback is needed.
                return SOAs.error("自提订单核销同步异常,调用pop失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is caught here and never reaches the transactional proxy, so
            // rollbackFor alone would not fire. Marking the current transaction rollback-only
            // undoes the order and item updates if either of them threw.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            logger.error(so.getOrderCode() + "自提订单核销同步异常,异常信息为：", e);
            return SOAs.error("自提订单核销同步异常");
        }
    }

    /**
     * Builds the checkout request from the loaded order and returns the remote reply unchanged.
     * The merchant shop id is the order's storeId as text, or null when the order has none.
     * platformShopId may be the empty string from the pre-order fallback.
     */
    public Boolean sendOdtsSelfOrderCheckOut(SoPO so, String platformShopId, String selfPickCode) throws Exception {
        OdtsSelfOrderCheckoutRequest odtsSelfOrderCheckoutRequest = new OdtsSelfOrderCheckoutRequest();
        odtsSelfOrderCheckoutRequest.setOrderCode(so.getOrderCode());
        odtsSelfOrderCheckoutRequest.setPlatformOrderId(so.getOutOrderCode());
        odtsSelfOrderCheckoutRequest.setPickUpCode(selfPickCode);
        odtsSelfOrderCheckoutRequest.setPlatformShopId(platformShopId);
        odtsSelfOrderCheckoutRequest.setChannelCode(so.getSysSource());
        odtsSelfOrderCheckoutRequest.setMerchantShopId(Objects.nonNull(so.getStoreId()) ? Objects.toString(so.getStoreId()) : null);
        return SoaSdk.invoke(odtsSelfOrderCheckoutRequest);
    }

    /**
     * Asks the merchant service for the organisation record of one store by wrapping the id in a
     * single-element list. If the result page is empty or its first entry is null, it throws a
     * business exception with code 231000, the store id and the response message. Otherwise it
     * returns that first entry.
     */
    public StoreQueryStoreOrgPageByParamsResponse getThirdOrgCode(Long storeId) {
        StoreQueryStoreOrgPageByParamsRequest request = new StoreQueryStoreOrgPageByParamsRequest();
        List<Long> storeIds = new ArrayList<>();
        storeIds.add(storeId);
        request.setStoreIds(storeIds);
        logger.info("开始SOA获取第三方药店编码,inputStoreId={}", storeId);
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> response = SoaSdk.invoke(request);
        logger.info("SOA获取第三方药店编码返回结果：{}", JSON.toJSONString(response));
        if (CollectionUtils.isEmpty(response.getData()) || null == response.getData().get(0)) {
            logger.info("第三方组织编码转换失败：{}", storeId);
            throw OdyExceptionFactory.businessException("231000", storeId, response.getMessage());
        }
        return response.getData().get(0);
    }

}
