/*
 * Exposes remote order-update operations: group-buy promotion status changes, comment status with
 * order completion, presale order edits, picking completion, three shipping-address flows,
 * external order code changes and order amount changes. Most operations validate the request, load
 * the sales order by its order code, check its status, and then write through the services' WithTx
 * methods. Rejections are mostly returned as error OutputDTOs rather than thrown. The address
 * paths share helpers: updateOrderAddress ends in orderModifyAddress, which resolves area codes
 * through matchAddress. modifyOrderAddress stores change records that modifyAddressCallBack later
 * applies, oldest first. Shared state is limited to injected services and static lookup tables
 * filled at class load.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.producer.Producer;
import com.calvatro.oms.api.business.soa.model.update.OrderCommentInputDTO;
import com.calvatro.oms.api.business.soa.model.update.OrderItem;
import com.calvatro.oms.api.business.soa.model.update.PromotionNotifyInputDTO;
import com.calvatro.oms.api.business.soa.model.update.SoItemUpdateDTO;
import com.calvatro.oms.api.business.soa.model.update.SoUpdateDTO;
import com.calvatro.oms.api.business.soa.model.update.UpdateOrderOutput;
import com.calvatro.oms.api.business.soa.service.OrderBusinessService;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.common.enums.ModifyAddressTypeEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoAddressModifyRecordPO;
import com.calvatro.oms.backend.order.model.po.SoExtendPO;
import com.calvatro.oms.backend.order.model.po.SoGivePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.service.CkERPClientService;
import com.calvatro.oms.backend.order.service.PreSoService;
import com.calvatro.oms.backend.order.service.SoAddressModifyRecordService;
import com.calvatro.oms.backend.order.service.SoErrorService;
import com.calvatro.oms.backend.order.service.SoExtendService;
import com.calvatro.oms.backend.order.service.SoGiveService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.StateMachineService;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.UpdateOrderAmountDTO;
import com.calvatro.oms.backend.util.OmsHelper;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.config.area.AreaManager;
import com.calvatro.project.support.config.area.AreaUnit;
import com.calvatro.project.support.config.area.AreaUnitQuery;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.BeanUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.odts.response.PopResponse;
import ody.soa.oms.UpdateOrderService;
import ody.soa.oms.request.ModifyAddressCallBackRequest;
import ody.soa.oms.request.ModifyOrderAddressRequest;
import ody.soa.oms.request.OrderPickingCompletedRequest;
import ody.soa.oms.request.UpdateOrderAddressRequest;
import ody.soa.oms.request.UpdateOrderAmountRequest;
import ody.soa.oms.request.UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest;
import ody.soa.oms.request.UpdateOrderUpdateOrderRequest;
import ody.soa.oms.request.UpdateOrderUpdatePoolingOrderStatusRequest;
import ody.soa.oms.request.UpdateOutOrderCodeRequest;
import ody.soa.oms.response.ModifyOrderAddressResponse;
import ody.soa.oms.response.UpdateOrderAddressResponse;
import ody.soa.oms.response.UpdateOrderUpdateOrderResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registered both as the Spring bean updateOrderService and as the SOA implementation of
 * UpdateOrderService, so its public methods act as remote entry points; it keeps no per-request
 * fields.
 */
@SoaServiceRegister(interfaceClass = UpdateOrderService.class)
@Service("updateOrderService")
public class UpdateOrderServiceImpl implements UpdateOrderService {

    private static final Logger log = LoggerFactory.getLogger(UpdateOrderServiceImpl.class);
    /**
     * Maps order promotion status codes 3001 to 3007 to readable Chinese labels; it is filled once
     * by the static block below.
     */
    private static final Map<Integer, String> ORDER_PROMOTION_STATUS_MAP = new HashMap<>();

    static {
        ORDER_PROMOTION_STATUS_MAP.put(3001, "下单未支付");
        ORDER_PROMOTION_STATUS_MAP.put(3002, "部分支付");
        ORDER_PROMOTION_STATUS_MAP.put(3003, "尾款支付方式确认");
        ORDER_PROMOTION_STATUS_MAP.put(3004, "已支付");
        ORDER_PROMOTION_STATUS_MAP.put(3005, "补货中");
        ORDER_PROMOTION_STATUS_MAP.put(3006, "待发货");
        ORDER_PROMOTION_STATUS_MAP.put(3007, "已取消");
    }

    /**
     * Used directly for the versioned batch update of promotion status and for the get and count
     * queries in updateOutOrderCode and updateOrderAmount, instead of going through soService.
     */
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoService soService;
    @Resource
    private PreSoService preSoService;
    @Resource
    private SoItemService soItemService;
    @Resource
    private StateMachineService stateMachineService;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private SoGiveService soGiveService;
    @Resource
    private SoErrorService soErrorService;
    @Resource
    private AreaManager areaManager;
    @Resource
    private CkERPClientService ckERPClientService;
    @Resource(name = "orderUpdateProducer")
    private Producer orderUpdateProducer;
    /**
     * Used by updateOrderAmount to let only one request per order code run at a time.
     */
    @Resource
    private IProjectLock projectLock;
    /**
     * Used here only to evict the share-amount cache entry after updateOrderAmount.
     */
    @Resource
    private RedisCacheProxy redisCacheProxy;

    /**
     * Holds the address-change records that modifyOrderAddress inserts and modifyAddressCallBack
     * later confirms or fails.
     */
    @Resource
    private SoAddressModifyRecordService soAddressModifyRecordService;

    @Resource
    private OrderBusinessService orderBusinessService;

    @Resource
    private SoExtendService soExtendService;



    /**
     * Applies a group-buy result to orders that share a sourceCode. The success statuses move
     * matching group-buy orders from promotion status 1006 to 1002. The failure statuses close
     * every non-closed order with the given source and then store the incoming status on them.
     * Only the success branch for the group-buy order source sets the returned flag to true; every
     * other path that does not fail returns success with false.
     */
    @SoaMethodRegister(desc = "更新订单拼团状态")
    @Override
    public OutputDTO<Boolean> updatePoolingOrderStatus(InputDTO<UpdateOrderUpdatePoolingOrderStatusRequest> inputDTO) throws Exception {
        // The request is copied into PromotionNotifyInputDTO for validation, but the optional
        // order code filter further down is read from the original request object.
        PromotionNotifyInputDTO data = inputDTO.getData().copyTo(new PromotionNotifyInputDTO());
        notNull(data, "参数");
        notNull(data.getSourceCode(), "sourceCode");
        notNull(data.getStatus(), "status");
        notNull(data.getType(), "type");

        // 返回
        boolean flag = false;

        // Only statuses 1002 and 1007 enter this branch, and only 1003 and 1008 enter the next
        // one; any other status, e.g. 1005, changes nothing and returns success with flag false.
        if (1002 == data.getStatus() || 1007 == data.getStatus()) {

            // 拼团成功，更新订单状态
            if (Objects.equals(data.getType(), SoConstant.ORDER_SOURCE_GROUPON)) {

                // 更新订单拼团状态
                QueryParam queryParam = new Q().eq("sourceCode", data.getSourceCode()).eq("orderSource", SoConstant.ORDER_SOURCE_GROUPON).eq("orderPromotionStatus", 1006).eq("isDeleted", 0);
                // Narrows the update to the listed order codes when some are given; with a null or
                // empty list, every undeleted group-buy order for the source code in status 1006
                // is updated.
                if (CollectionUtils.isNotEmpty(inputDTO.getData().getOrderCodeList())) {
                    queryParam.in("orderCode", inputDTO.getData().getOrderCodeList());
                }
                List<SoVO> soOrders = soService.list(queryParam);
                if (CollectionUtils.isNotEmpty(soOrders)) {
                    List<SoPO> orders = new ArrayList<>();
                    for (SoVO soVO : soOrders) {
                        // Each update row carries only the id, the audit fields and the new
                        // promotion status, so the batch sets only those values.
                        SoPO updateOrder = new SoPO();
                        updateOrder.setId(soVO.getId());
                        updateOrder.setUpdateTime(new Date());
                        updateOrder.setUpdateUserid(inputDTO.getUserid());
                        updateOrder.setOrderPromotionStatus(1002);
                        orders.add(updateOrder);
                    }
                    // eqField("id") keys each row by its id, and withVersion passes the expected
                    // old status 1006, the same value the query filtered on.
                    soMapper.batchUpdate(new BatchUpdateParam(orders,true).eqField("id").withVersion("orderPromotionStatus",1006));
                }

                // Set even when no order matched, so a repeated notification still reports true.
                flag = true;
            }
        } else if (1003 == data.getStatus() || 1008 == data.getStatus()) {
            // 拼团失败，关闭未关闭的订单
            List<SoPO> list = soService.listPO(
                    (AbstractQueryFilterParam<?>)
                            ((QueryParam)new Q().eq("sourceCode", data.getSourceCode())).eq("orderSource", data.getType())
                            .neq("orderStatus", OrderStatus.CLOSED.getCode())
            );
            if (CollectionUtils.isNotEmpty(list)) {
                // Each order is cancelled separately; if one cancellation throws, the method
                // returns an error at once, the orders cancelled before it stay cancelled, and the
                // promotion status batch below is skipped.
                for (SoPO po : list) {
                    // The failure status is put on the PO before conversion, so the SoDTO sent to
                    // cancel carries it, and the same list later feeds the batch write.
                    po.setOrderPromotionStatus(data.getStatus());

                    try {
                        SoDTO dto = po.convertTo(SoDTO.class);
                        dto.setOrderCancelReasonId(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX.getCode());
                        // The cancel reason text comes from the preloaded reason map when that map
                        // holds the PTSBQX reason code as a string key; otherwise both reason
                        // fields fall back to the enum message.
                        if(MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX.getCode() + "")){
                            dto.setOrderCsCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX.getCode() + ""));
                            dto.setDefineCancelReason(InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX.getCode() + ""));
                        }else{
                            dto.setDefineCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX.getMsg());
                            dto.setOrderCsCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX.getMsg());
                        }
                        // CLOSED status, operate type 21 and the PTERROR cancel type are fixed for
                        // this system-initiated cancellation.
                        dto.setOrderStatus(OrderStatus.CLOSED.code);
                        dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_CODE_21);
                        dto.setOrderCancelType(OmsEnums.ORDER_CANCEL_TYPE_PTERROR.getCode());
                        soService.cancelOrderWithTx(dto, true, true);
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        LogUtils.getLogger(this.getClass()).error("取消" + po.getOrderCode() + "异常", e);
                        return SoaUtil.resultError("取消" + po.getOrderCode() + "异常", "ODY-1001-99");
                    }
                }
                // Reached only after every cancellation succeeded; it writes just
                // orderPromotionStatus, by id, for all orders in the list.
                soService.batchUpdateFieldsByIdWithTx(list, "orderPromotionStatus");
            }
        }

        return SoaUtil.resultSucess(flag);
    }

    /**
     * Sets the comment status on an order and on the listed order items, then completes the order
     * when no return is still open. The order must belong to the given user. A null commentStatus
     * falls back to the default status.
     */
    @SoaMethodRegister(desc = "更新商品评论状态")
    @Override
    public OutputDTO<Object> updateCommentStatusByOrderCodeAndUserId(InputDTO<UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest> inputDTO) throws Exception {
        OrderCommentInputDTO data = inputDTO.getData().copyTo(new OrderCommentInputDTO());
        notNull(data, "参数");
        notNull(data.getOrderCode(), "orderCode");
        notNull(data.getUserId(), "userId");
        notEmpty(data.getOrderItemList(), "orderItemList");
        // Every item must carry an id; a single missing id rejects the whole request before
        // anything is written.
        for (OrderItem item : data.getOrderItemList()) {
            notNull(item.getId(), "orderItem.id");
        }

        // The order code and the user id must both match one order; otherwise business error
        // 080028 is thrown with both values.
        if (!soService.exists((QueryParam) new Q().eq("orderCode", data.getOrderCode()).eq("userId", data.getUserId()))) {
            throw OdyExceptionFactory.businessException("080028", data.getOrderCode(), data.getUserId());
        }

        Integer commentStatus = data.getCommentStatus();
        // A missing comment status defaults to OrderDict.COMMENT_STATUS_1 for both the order and
        // the items.
        if (commentStatus == null) {
            commentStatus = OrderDict.COMMENT_STATUS_1;
        }
        soService.updateFieldsByParamWithTx(new UF("commentStatus", commentStatus).eq("orderCode", data.getOrderCode()));
        // The item update also filters on orderCode, so ids that belong to another order are not
        // changed even if the caller sends them.
        soItemService.updateFieldsByParamWithTx(new UF("commentStatus", commentStatus).in("id", data.getOrderItemList().stream().map(OrderItem::getId).toArray(Long[]::new)).eq("orderCode", data.getOrderCode()));
        // 如果当前订单下不存在处理中的售后单，把当前订单更新为已完成
        boolean existPendingReturn = soReturnService.exists(new Q(new String[]{"orderCode"}).eq("orderCode", data.getOrderCode())
                .neq("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_REJECT).neq("returnStatus", ReturnConstant.RETURN_STATUS_CHECK_REJECT)
                .neq("returnStatus", ReturnConstant.RETURN_STATUS_CLOSED).neq("returnStatus", ReturnConstant.RETURN_STATUS_COMPLETED));
        // A return in any status other than audit-rejected, check-rejected, closed or completed
        // blocks completion; the state machine update receives a one-element list of order codes.
        if (!existPendingReturn) {
            stateMachineService.updateSoByFieldWithTx("orderCode", ImmutableList.of(data.getOrderCode()), OrderStatus.COMPLETED, null);
        }
        return SoaUtil.resultSucess("");
    }


    /**
     * Derives the web status code from the order status, the payment status and the payment type.
     * Checks run in a fixed order: completed or signed gives 8, closed gives 10, open payment
     * gives 1, pre-shipment gives 2, TO_DELIVERY gives 3, and anything else gives 99. Example:
     * payment type 1 with payment status 0 and status TO_CONFIRM returns 1; payment type 3 with
     * status TO_AUDIT returns 2.
     */
    public int getOrderWebStatusByOrderStatusAndPaymentStatus(int orderStatus, int orderPaymentStatus, int orderPaymentType) {
        // Rebuilt on every call; it lists the four statuses treated as waiting to leave the
        // warehouse.
        List<Integer> waitOutWarehouseLists = new ArrayList<>();
        waitOutWarehouseLists.add(OrderStatus.TO_AUDIT.getCode());
        waitOutWarehouseLists.add(OrderStatus.TO_CONFIRM.getCode());
        waitOutWarehouseLists.add(OrderStatus.CONFIRMED.getCode());
        waitOutWarehouseLists.add(OrderStatus.TO_DELIVERY.getCode());
        // Becomes 1 when the payment type is in beforePpaymentList (0, 1, 22, 7) and stays 2
        // otherwise; no other value occurs.
        int isAfterPpaymentDelivery = 2;
        if (beforePpaymentList.contains(orderPaymentType)) {
            isAfterPpaymentDelivery = 1;
        }
        // 判断成功
        if (OrderStatus.COMPLETED.getCode().intValue() == orderStatus || OrderStatus.SIGNED.getCode().intValue() == orderStatus) {
            // Checked before any payment test, so a completed or signed order returns 8 whatever
            // its payment state.
            return 8;
        }
        // 判断已取消
        if (OrderStatus.CLOSED.getCode().intValue() == orderStatus) {
            return 10;
        }
        // 判断待支付
        if (waitPay.contains(orderPaymentStatus) && isAfterPpaymentDelivery == 1) {
            return 1;
        }
        // 判断 待发货
        if (waitOutWarehouseLists.contains(orderStatus) && isAfterPpaymentDelivery == 1 && orderPaymentStatus == 3) {
            return 2;
        }
        // Unlisted payment types give 2 for the same four statuses without any payment status
        // test.
        if (waitOutWarehouseLists.contains(orderStatus) && isAfterPpaymentDelivery != 1) {
            return 2;
        }
        // This test matches orderStatus against the waitPay values 0 to 2; since type 2 is not in
        // beforePpaymentList, isAfterPpaymentDelivery is always 2 whenever orderPaymentType is 2.
        if (waitPay.contains(orderStatus) && isAfterPpaymentDelivery != 1 && orderPaymentType == 2) {
            return 2;
        }
        // 判断待收货
        if (waitReceivedGoodsList.contains(orderStatus)) {
            return 3;
        }
        return 99;
    }

    /**
     * These three lists are filled by the static block below and are only read afterwards.
     */
    private static List<Integer> waitPay = new ArrayList<>();

    private static List<Integer> waitReceivedGoodsList = new ArrayList<>();

    private static List<Integer> beforePpaymentList = new ArrayList<>();

    static {
        waitPay.add(0);
        waitPay.add(1);
        waitPay.add(2);
        waitReceivedGoodsList.add(OrderStatus.TO_DELIVERY.getCode());
        beforePpaymentList.add(0);
        beforePpaymentList.add(1);
        beforePpaymentList.add(22);
        beforePpaymentList.add(7);
    }

    /**
     * Throws business error 080029 naming the missing field; the two older entry points use it,
     * while the later ones use ValidUtils.
     */
    private void notNull(Object obj, String field) {
        if (obj == null) {
            throw OdyExceptionFactory.businessException("080029", field);
        }
    }

    /**
     * A null collection and an empty one are both rejected with business error 080030.
     */
    private void notEmpty(Collection<?> collection, String field) {
        if (collection == null || collection.isEmpty()) {
            throw OdyExceptionFactory.businessException("080030", field);
        }
    }

    /**
     * Edits a presale order and returns its refreshed status. It loads exactly one order, requires
     * the presell source, allows a delivery fee change only while the order is open and in prepay
     * status, and requires the request items to match the order items exactly. It then writes
     * order and item give points, merges the order with the request, saves it with promotion
     * status 3003, and recomputes the parent order's delivery fee when the fee changed. Each write
     * failure is logged and returned as an error; the writes made before it are not undone here.
     */
    @Override
    @SoaMethodRegister(desc = "预售更新订单")
    public OutputDTO<UpdateOrderUpdateOrderResponse> updateOrder(InputDTO<UpdateOrderUpdateOrderRequest> inputDTO) {
        SoUpdateDTO data = inputDTO.getData().copyTo(new SoUpdateDTO());

        // 检查必填字段
        ValidUtils.notNull(data);
        ValidUtils.notBlank(data.getOrderCode());
        ValidUtils.notNull(data.getUserId());
        ValidUtils.notNull(data.getOrderSource());
        ValidUtils.notNull(data.getSoItemUpdateList());
        ValidUtils.notNull(data.getOrderDeliveryFee());

        // 订单不存在或存在多个订单时返回错误信息
        QueryParam qp = new QueryParam().eq("userId", data.getUserId())
                .eq("orderCode", data.getOrderCode()).eq("orderSource", data.getOrderSource());
        // Adds a companyId filter only when the caller supplies one; OmsHelper then applies its
        // company-id and not-deleted filtering to the same query.
        if (inputDTO.getCompanyId() != null) {
            qp.eq("companyId", inputDTO.getCompanyId());
        }
        OmsHelper.filterCompanyIdAndUndeleted(qp);
        List<SoPO> soList = soService.listPO(qp);
        if (CollectionUtils.isEmpty(soList)) {
            // Zero matches and several matches both return an error rather than throwing.
            return SOAs.error(String.format("订单不存在，订单号：%s", data.getOrderCode()));
        } else if (soList.size() > 1) {
            return SOAs.error(String.format("存在多个订单，订单号：%s", data.getOrderCode()));
        }

        SoPO so = soList.iterator().next();

        // 是否预售单
        if (so.getOrderSource() != null && so.getOrderSource().intValue() != SoConstant.ORDER_SOURCE_PRESELL.intValue()) {
            // Reached only for a non-null source other than PRESELL; an order with a null
            // orderSource skips this rejection.
            return SOAs.error(String.format("当前订单不是预售订单，不能修改信息，订单号：%s", so.getOrderCode()));
        }

        // 判断运费
        if (data.getOrderDeliveryFee().compareTo(so.getOrderDeliveryFee()) != 0
                && (so.getOrderStatus().intValue() == OrderStatus.CLOSED.code.intValue()
                || so.getOrderPaymentStatus().intValue() != SoConstant.PAYMENT_STATUS_PREPAY.intValue())) {
            // Reached when the fee differs and the order is either closed or not in prepay status.
            // compareTo ignores scale, so a stored 10.00 and a requested 10.0 count as unchanged
            // and are always allowed.
            return SOAs.error(String.format("修改失败，当前订单不可以修改运费，订单号：%s", so.getOrderCode()));
        }

        // 检查soItemUpdateList中的商品与订单商品是否一致，不一致时提示订单商品不匹配
        List<SoItemPO> soItems = soItemService.listPO(new Q("id").eq("orderCode", so.getOrderCode()));
        // Only item ids are selected, because they are needed solely for the comparison below.
        List<Long> soItemIds = soItems.stream().map(i -> i.getId()).collect(Collectors.toList());
        // Duplicate request ids keep the last entry through the merge function, so two rows with
        // id 7 collapse into one key instead of making toMap throw.
        Map<Long, SoItemUpdateDTO> soItemUpdate = data.getSoItemUpdateList().stream().collect(Collectors.toMap(SoItemUpdateDTO::getId, Function.identity(), (key1, key2) -> key2));
        // isEqualCollection requires exactly the same ids with the same counts: order items {1,2}
        // against request ids {1,2,3}, or against {1}, both fail.
        if (!CollectionUtils.isEqualCollection(soItemUpdate.keySet(), soItemIds)) {
            return SOAs.error(String.format("订单商品不匹配，订单号：%s", so.getOrderCode()));
        }

        // 修改整单积分
        try {
            // Order-level points are the point-type give row with no soItemId; the same value is
            // mirrored into orderGivePoints on the order itself.
            soGiveService.updateFieldsByParamWithTx(new UF().update("giveAmount", data.getOrderGivePoints())
                    .eq("orderCode", data.getOrderCode())
                    .nvl("soItemId").eq("giveType", "point"));
            soService.updateFieldsByParamWithTx(new UF().update("orderGivePoints", data.getOrderGivePoints())
                    .eq("orderCode", data.getOrderCode()));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            String errorMessage = String.format("更新订单赠送积分失败，订单号: %s", so.getOrderCode());
            LogUtils.getLogger(this.getClass()).error(errorMessage, e);
            return SOAs.error(errorMessage);
        }

        // 修改商品积分
        List<SoGivePO> itemGiveUpdates = soGiveService.listPO(
                new Q("id", "soItemId").eq("orderCode", data.getOrderCode()).notNvl("soItemId").eq("giveType", "point")
        ).stream().map(sgi -> {
            // The pmGivePoints for each item give row is looked up by its soItemId, which relies
            // on the earlier check that the request ids equal the order's item ids.
            sgi.setGiveAmount(soItemUpdate.get(sgi.getSoItemId()).getPmGivePoints());
            return sgi;
        }).collect(Collectors.toList());

        try {
            // Only giveAmount is written, by id, which is why the query selected just id and
            // soItemId.
            soGiveService.batchUpdateFieldsByIdWithTx(itemGiveUpdates, "giveAmount");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            String errorMessage = String.format("更新商品赠送积分失败，订单号: %s", so.getOrderCode());
            LogUtils.getLogger(this.getClass()).error(errorMessage, e);
            return SOAs.error(errorMessage);
        }

        // 数据拷贝
        SoDTO soDTO = new SoDTO();
        // data overrides soDTO in the second copy below, so the stored delivery method is put into
        // data first to keep the request from changing it.
        data.setOrderDeliveryMethodId(so.getOrderDeliveryMethodId()); // 传递原配送方式
        // The order is copied first and the request second, both ignoring nulls: non-null request
        // fields win, e.g. a requested delivery fee of 8 replaces a stored 10, and absent request
        // fields keep the order's values.
        BeanUtils.copyProperties(so, soDTO, BeanUtils.COPY_IGNORE_NULL);
        BeanUtils.copyProperties(data, soDTO, BeanUtils.COPY_IGNORE_NULL);
        // Re-applied after both copies so that the update targets the loaded order row.
        soDTO.setId(so.getId());
        // Every successful presale update sets promotion status 3003, whatever the previous value
        // was.
        soDTO.setOrderPromotionStatus(3003);

        // 更新订单
        try {
            soService.updateWithTx(soDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            String errorMessage = String.format("更新订单信息失败，订单号: %s", so.getOrderCode());
            LogUtils.getLogger(this.getClass()).error(errorMessage, e);
            return SOAs.error(errorMessage);
        }

        // 更新父订单运费
        if (data.getOrderDeliveryFee().compareTo(so.getOrderDeliveryFee()) != 0 && StringUtils.isNotBlank(so.getParentOrderCode()) && !StringUtils.equals("0", so.getParentOrderCode())) {
            // Runs only when the fee changed and the order has a real parent code, not blank and
            // not "0". The parent fee becomes the sum over all its children, read after this
            // order's update so its new fee is counted; e.g. children with 5 and 8 give a parent
            // fee of 13.
            List<SoVO> childrenSoList = soService.list(new Q("orderDeliveryFee").eq("parentOrderCode", so.getParentOrderCode()));
            BigDecimal parentDeliveryFee = childrenSoList.stream().map(SoVO::getOrderDeliveryFee).reduce(BigDecimal.ZERO, BigDecimal::add);
            // 父订单运费更新
            soService.updateFieldsWithTx(new UF().update("orderDeliveryFee", parentDeliveryFee).eq("orderCode", so.getParentOrderCode()));
        }

        // 返回数据
        SoPO sovo = soService.getPO(new Q("orderCode", "orderStatus", "orderPaymentStatus", "orderPaymentType").eq("id", so.getId()));
        UpdateOrderOutput outPut = new UpdateOrderOutput();
        BeanUtils.copyProperties(sovo, outPut);
        outPut.setOrderWebStatus(getOrderWebStatusByOrderStatusAndPaymentStatus(sovo.getOrderStatus(), sovo.getOrderPaymentStatus(), sovo.getOrderPaymentType()));

        return new UpdateOrderUpdateOrderResponse().copyFrom(outPut).toOutputDTO();
    }


    /**
     * Marks an order as picked after pushing the picking event through SoaSdk. Each rejection
     * writes an error record through soErrorService and returns an error. Closed, completed,
     * delivered and signed orders are refused, and an already picked order returns success with no
     * remote call. The local picking status is written only after the remote call reports success.
     */
    @SoaMethodRegister(desc = "订单拣货完成")
    @Override
    public OutputDTO<Boolean> orderPickingCompleted(InputDTO<OrderPickingCompletedRequest> inputDTO) {
        log.info("【订单拣货完成】调用参数为" + JSON.toJSONString(inputDTO));
        ValidUtils.notNull(inputDTO);
        OrderPickingCompletedRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        log.info("【" + dto.getOrderCode() + "订单拣货完成】start.........");
        ValidUtils.fieldNotNull(dto, "orderCode");
        // so订单校验
        QueryParam qp = new QueryParam().eq("orderCode", dto.getOrderCode());
        List<SoPO> soList = soService.listPO(qp);
        // Each early rejection also records the reason through soErrorService against the order
        // code, so failed picking calls leave a trace beside the error returned to the caller.
        if (CollectionUtils.isEmpty(soList)) {
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-订单不存在");
            return SOAs.error(String.format("订单不存在，订单号：%s", dto.getOrderCode()));
        } else if (soList.size() > 1) {
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-存在多个订单");
            return SOAs.error(String.format("存在多个订单，订单号：%s", dto.getOrderCode()));
        }
        SoPO so = soList.iterator().next();

        // Closed, completed, delivered and signed orders are refused one by one with their own
        // error texts; other statuses continue.
        if (so.getOrderStatus().equals(OrderStatus.CLOSED.getCode())) {
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-订单状态已关闭，不能修改信息");
            return SOAs.error(String.format("订单状态已关闭，不能修改信息，订单号：%s", so.getOrderCode()));
        }

        if (so.getOrderStatus().equals(OrderStatus.COMPLETED.getCode())) {
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-订单状态已完成，不能修改信息");
            return SOAs.error(String.format("订单状态已完成，不能修改信息，订单号：%s", so.getOrderCode()));
        }

        if (so.getOrderStatus().equals(OrderStatus.DELIVERED.getCode())) {
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-订单状态已发货，不能修改信息");
            return SOAs.error(String.format("订单状态已发货，不能修改信息，订单号：%s", so.getOrderCode()));
        }

        if (so.getOrderStatus().equals(OrderStatus.SIGNED.getCode())) {
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-订单状态已签收，不能修改信息");
            return SOAs.error(String.format("订单状态已签收，不能修改信息，订单号：%s", so.getOrderCode()));
        }

        // 如果已经拣货了-返回提示成功
        if (so.getPickingStatus() != null && so.getPickingStatus().equals(OrderDict.ORDER_PICKING_STATUS_1)) {
            // Repeat calls return success without calling the remote service or writing anything.
            log.info("订单：{}，已经拣货完成", dto.getOrderCode());
            return SOAs.sucess(true);
        }

        // 推送拣货状态给odts
        try {
            // Fully qualified because it shares its simple name with the request type this method
            // receives.
            ody.soa.odts.request.OrderPickingCompletedRequest request = new ody.soa.odts.request.OrderPickingCompletedRequest();
            //拆单之后的订单号
            request.setOrderCode(so.getOrderCode());
            //渠道code
            request.setChannelCode(so.getSysSource());
            //第三方外部订单号
            request.setPlatformOrderId(so.getOutOrderCode());
            //店铺ID
            request.setMerchantShopId(String.valueOf(so.getStoreId()));

            PopResponse popResponse = SoaSdk.invoke(request);
            log.info("订单"+so.getOrderCode()+"拣货状态同步odts，返回值为:"+JSON.toJSONString(popResponse));
            if (Objects.isNull(popResponse)){
                log.info("订单"+so.getOrderCode()+"拣货状态同步odts返回为空");
            }
            Integer statusPop = popResponse == null ? null : popResponse.getStatus();
            String codePop = popResponse == null ? null : popResponse.getCode();
            if (Objects.isNull(statusPop)||Objects.isNull(codePop)||!Objects.equals(codePop,"0")||!Objects.equals(statusPop,0)){
                log.info("订单"+so.getOrderCode()+"拣货状态同步odts返回失败,原因为"+popResponse);
            }
            // A null response, a null or non-zero status, or a null or non-"0" code all return an
            // error and leave pickingStatus unset, so a later call passes the already-picked check
            // and tries the sync again.
            if(null == popResponse || null == popResponse.getStatus() || !Objects.equals(0, popResponse.getStatus())
                    || null == popResponse.getCode() || !Objects.equals("0", popResponse.getCode())) {
                soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-拣货状态同步odts失败");
                return SOAs.error("拣货状态同步odts失败");
            }else{
                try {
                    SoPO updateSoPo = new SoPO();
                    updateSoPo.setOrderCode(so.getOrderCode());
                    updateSoPo.setPickingStatus(OrderDict.ORDER_PICKING_STATUS_1);
                    updateSoPo.setUpdateTime(new Date());
                    int total = 0;
                    // A blank self-pickup mobile marks a transport order, which also moves to
                    // TO_DELIVERY; self-pickup orders keep their status and only get the picking
                    // flag and update time.
                    if (StringUtils.isBlank(so.getSelfPickerMobile())) {
                        //运输订单
                        updateSoPo.setOrderStatus(OrderStatus.TO_DELIVERY.code);
                        total = soService.updateFieldsWithTx(updateSoPo,"orderCode","pickingStatus",new String[]{"updateTime", "orderStatus"});
                    } else {
                        // 自提订单
                        total = soService.updateFieldsWithTx(updateSoPo,"orderCode","pickingStatus",new String[]{"updateTime"});
                    }
                    log.info("订单"+so.getOrderCode()+"拣货状态同步，更新条数为:"+total);
                }catch (Exception e){
                    // A local write failure after a successful remote sync is only recorded and
                    // logged, and the method still returns success.
                    soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货状态同步odts成功，更新中台订单拣货状态异常,异常信息为："+e+"");
                    log.error(so.getOrderCode()+"拣货状态同步odts成功，更新中台订单拣货状态异常,异常信息为：", e);
                }
            }
        }catch (Exception e){
            // Any exception from building the request, the remote call or the response checks is
            // recorded and returned as an error.
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货状态同步异常,异常信息为：" + e);
            e.printStackTrace();
            log.error(so.getOrderCode()+"拣货状态同步异常,异常信息为：", e);
            return SOAs.error("拣货状态同步异常");
        }

        return SOAs.sucess(true);
    }



    /**
     * Updates the shipping address that the caller sends. If the order has no sales order row yet,
     * the pre-order row is updated instead. Orders from another push source, or with a null or
     * zero syncFlag, are updated locally at once. Orders pushed from the ERP and already synced
     * are sent to the ERP first and updated locally only when it accepts. Responses use result
     * code "1" for success and "3002" for failure, and exceptions are turned into responses.
     */
    @SoaMethodRegister(desc = "修改订单地址")
    @Override
    public OutputDTO<UpdateOrderAddressResponse> updateOrderAddress(InputDTO<UpdateOrderAddressRequest> inputDTO) {

        log.info("【修改订单地址】调用参数为" + JSON.toJSONString(inputDTO));
        ValidUtils.notNull(inputDTO);
        UpdateOrderAddressRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        String orderCode = dto.getOrderCode();
        log.info("【" + orderCode + "修改订单地址】start.........");
        // Both orderCode and platformOrderId are required, although only the ERP call uses
        // platformOrderId.
        ValidUtils.fieldNotNull(dto, "orderCode", "platformOrderId");
        // so订单校验
        QueryParam qp = new QueryParam().eq("orderCode", orderCode);

        UpdateOrderAddressResponse response = new UpdateOrderAddressResponse();
        try {
            List<SoPO> soList = soService.listPO(qp);
            response.setOrderCode(orderCode);
            if (soList.size() == 0) {
                // PreSO表存在，此时so异步未到，修改PreSO表信息即可
                List<PreSoPO> preSoList = preSoService.listPO(qp);
                if (preSoList.size() == 0) {
                    response.setResultCode("3002");
                    response.setResultMsg("so及pre表未查到该订单");
                    response.setOrderCode(orderCode);
                    log.error("订单：" + orderCode + "，在中台未查到订单，修改地址失败，返回数据：" + JSONObject.toJSONString(response));
                    return response.toOutputDTO();
                }
                // When several pre-order rows share the order code, only the first is changed.
                PreSoPO preSo = preSoList.get(0);
                // extInfo is parsed as JSON; shipInfo is rewritten only when present, and each
                // plain key and its encode* counterpart get the same request value.
                JSONObject extObj = JSONObject.parseObject(preSo.getExtInfo());
                JSONObject shipInfoJson = extObj.getJSONObject("shipInfo");
                if (Objects.nonNull(shipInfoJson)) {
                    shipInfoJson.put("province", dto.getProvince());
                    shipInfoJson.put("city", dto.getCity());
                    shipInfoJson.put("area", dto.getArea());
                    shipInfoJson.put("shipAddr", dto.getAddressDetail());
                    shipInfoJson.put("shipMobile", dto.getShipMobile());
                    shipInfoJson.put("shipName", dto.getShipName());
                    shipInfoJson.put("street", dto.getStreet());
                    shipInfoJson.put("encodeShipAddr", dto.getAddressDetail());
                    shipInfoJson.put("encodeShipAddrId", dto.getOaid());
                    shipInfoJson.put("encodeShipMobile", dto.getShipMobile());
                    shipInfoJson.put("encodeShipName", dto.getShipName());
                    extObj.put("shipInfo", shipInfoJson);
                }
                preSo.setRecipientProvince(dto.getProvince());
                preSo.setRecipientCity(dto.getCity());
                preSo.setRecipientArea(dto.getArea());
                preSo.setRecipientAddress(dto.getAddressDetail());
                preSo.setRecipientMobile(dto.getShipMobile());
                // The recipient phone and the recipient mobile both take shipMobile.
                preSo.setRecipientPhone(dto.getShipMobile());
                preSo.setRecipientName(dto.getShipName());
                preSo.setExtInfo(extObj.toString());
                // Writes only the listed columns, by id; exactly one updated row counts as
                // success, and any other count returns 3002.
                int updateStatus = preSoService.updateFieldsByIdWithTx(preSo, "extInfo", "recipientProvince", "recipientCity", "recipientArea", "recipientAddress", "recipientMobile", "recipientPhone", "recipientName");
                if (updateStatus == 1) {
                    response.setResultCode("1");
                    response.setResultMsg("成功");
                    log.error("订单：" + orderCode + "，更新preSo表成功，返回odts数据为：" + JSONObject.toJSONString(response.toOutputDTO()));
                    return response.toOutputDTO();
                }
                response.setResultCode("3002");
                response.setResultMsg("更新preso表失败");
                response.setOrderCode(orderCode);
                log.error("订单：" + orderCode + "，更新preSo表失败，返回odts数据为：" + JSONObject.toJSONString(response.toOutputDTO()));
                return response.toOutputDTO();
            }
            SoPO so = soList.get(0);
            // syncFlag and pushSource choose the route: any other push source, or a null or zero
            // syncFlag, is updated locally; only ERP-pushed orders with a non-zero syncFlag go
            // through the ERP call.
            Integer syncFlag = so.getSyncFlag();
            String pushSource = so.getPushSource();
            if (StringUtils.isBlank(pushSource) || !"CKERP".equals(pushSource)) {
                return orderModifyAddress(so, dto);
            }
            // 此处请求erp接口
            if (syncFlag == null || syncFlag.intValue() == 0) {
                return orderModifyAddress(so, dto);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("province", dto.getProvince());
            map.put("city", dto.getCity());
            map.put("area", dto.getArea());
            map.put("shipAddr", dto.getAddressDetail());
            map.put("shipMobile", dto.getShipMobile());
            map.put("shipName", dto.getShipName());
            map.put("street", dto.getStreet());
            map.put("oaid", dto.getOaid());
            map.put("orderCode", orderCode);
            map.put("platformOrderId", dto.getPlatformOrderId());
            JSONObject result = ckERPClientService.updateOrderAddress(map);
            String resultData = Objects.nonNull(result) ? JSONObject.toJSONString(result) : null;
            log.info("订单：" + orderCode + "，请求erp修改发货地址，erp出参：" + resultData);
            // The ERP reply must contain status "0" and a data object; otherwise 3002 is returned
            // and the sales order is left unchanged.
            if (null == result || !result.containsKey("status") || !"0".equals(result.getString("status")) || !result.containsKey("data")) {
                response.setResultCode("3002");
                response.setResultMsg("请求erp改地址接口失败");
                response.setOrderCode(orderCode);
                log.error("订单：" + orderCode + "，erp接口返回失败，修改地址失败需查erp日志，返回odts数据为：" + JSONObject.toJSONString(response));
                return response.toOutputDTO();
            }
            // 判断是否地址修改成功
            JSONObject data = result.getJSONObject("data");
            // A data object with no resultCode, or with resultCode "1", counts as ERP success and
            // the local update follows; any other code is passed back to the caller together with
            // the ERP's orderCode and message.
            if (!data.containsKey("resultCode") || "1".equals(data.getString("resultCode"))) {
                return orderModifyAddress(so, dto);
            }
            response.setOrderCode(data.getString("orderCode"));
            response.setResultCode(data.getString("resultCode"));
            response.setResultMsg(data.getString("resultMsg"));
            log.info("订单：" + orderCode + "，请求erp修改发货失败，返回odts数据为：" + JSONObject.toJSONString(response.toOutputDTO()));
            return response.toOutputDTO();
        } catch (Exception e) {
            // Any exception, including JSON parsing or lookup failures, becomes a 3002 response
            // instead of being thrown to the caller.
            e.printStackTrace();
            response.setResultCode("3002");
            response.setResultMsg("系统异常");
            response.setOrderCode(orderCode);
            log.error("订单：" + orderCode + "，修改地址接口异常，错误：" + e + "，返回odts数据为：" + JSONObject.toJSONString(response));
            return response.toOutputDTO();
        }

    }

    /**
     * Records an address change request for later confirmation instead of changing the address
     * directly. The order is found by orderCode, or else by platform order id plus sysSource
     * through the pre-order table. Responses start as code "-1"; "0" means a record was stored,
     * and "-2" means the record service returned no id.
     */
    @SoaMethodRegister(desc = "新-修改订单地址")
    public OutputDTO<ModifyOrderAddressResponse> modifyOrderAddress(InputDTO<ModifyOrderAddressRequest> inputDTO) {
        log.info("【新修改订单地址】调用参数为:" + JSON.toJSONString(inputDTO));
        ModifyOrderAddressRequest data = inputDTO.getData();
        Assert.notNull(data, "新修改订单地址请求业务参数为空");
        OutputDTO<ModifyOrderAddressResponse> outputDTO = new OutputDTO<>();
        outputDTO.setCode("-1");
        outputDTO.setFlag(false);
        SoPO soPO = null;
        PreSoPO preSoPO = null;
        // orderCode wins when present; platformOrderId and sysSource are consulted only when it is
        // blank, and only that route loads a preSoPO to pass on.
        if (StringUtils.isNotBlank(data.getOrderCode())) {
            soPO = soService.getPO(new Q().eq("orderCode", data.getOrderCode()));
        } else if (StringUtils.isNotBlank(data.getPlatformOrderId()) && StringUtils.isNotBlank(data.getSysSource())) {
            preSoPO = preSoService.getPO(new Q().eq("outOrderCode", data.getPlatformOrderId()).eq("sysSource", data.getSysSource()));
            if (preSoPO == null) {
                outputDTO.setErrorMessage("暂无订单数据");
                return outputDTO;
            }
            // The sales order is looked up by the pre-order's own order code, which links the two
            // tables.
            soPO = soService.getPO(new Q().eq("orderCode", preSoPO.getOrderCode()));
            // 表里还没有先插入数据
            if (soPO == null) {
                // 只插入修改记录
                soAddressModifyRecordService.insertAddressWithTx(null, preSoPO, preSoPO.getOrderCode(), data);
                // With only a pre-order row, the record is stored with a null sales order and
                // reported as success.
                outputDTO.setCode("0");
                outputDTO.setFlag(true);
                return outputDTO;
            }
        }
        // Reached when orderCode was given but matched no order, or when neither set of lookup
        // keys was supplied.
        if (soPO == null) {
            log.info("不存在相关的订单信息，orderCode:{},outOrderCode:{},sysSource:{}", data.getOrderCode(), data.getPlatformOrderId(), data.getSysSource());
            outputDTO.setErrorMessage("找不到相关so订单");
            return outputDTO;
        }
        // 插入修改记录
        Long id = soAddressModifyRecordService.insertAddressWithTx(soPO, preSoPO, soPO.getOrderCode(), data);
        // A null id from insertAddressWithTx is reported as code "-2" with the shipped-order
        // message; any id means success.
        if (id != null) {
            outputDTO.setCode("0");
            outputDTO.setFlag(true);
        } else {
            outputDTO.setErrorMessage("订单已发货");
            outputDTO.setCode("-2");
        }
        return outputDTO;
    }

    /**
     * Applies a third-party result to the oldest pending address change record of the order.
     * Result 1 marks the record as failed outside. Any other result copies the address to the
     * pre-order, then either refuses a shipped sales order or updates it, and confirms the record
     * when it is not refused. The response reports success even when no record was pending; "-1"
     * is used only for incomplete input or an unknown order.
     */
    @Override
    @SoaMethodRegister(desc = "三方修改地址结果回调")
    public OutputDTO<ModifyOrderAddressResponse> modifyAddressCallBack(InputDTO<ModifyAddressCallBackRequest> inputDTO) {
        log.info("【三方修改地址结果回调】调用参数为:" + JSON.toJSONString(inputDTO));
        ModifyAddressCallBackRequest data = inputDTO.getData();
        Assert.notNull(data, "三方修改地址结果回调请求业务参数为空");
        OutputDTO<ModifyOrderAddressResponse> outputDTO = new OutputDTO<>();
        outputDTO.setCode("0");
        outputDTO.setFlag(true);
        // result, platformOrderId and sysSource are required; orderCode is only written to the
        // log.
        if (data.getResult() == null || Objects.isNull(data.getPlatformOrderId()) || Objects.isNull(data.getSysSource())) {
            outputDTO.setErrorMessage("请求参数不完整");
            outputDTO.setCode("-1");
            outputDTO.setFlag(false);
            return outputDTO;
        }
        PreSoPO preSoPO = preSoService.getPO(new Q().eq("outOrderCode", data.getPlatformOrderId()).eq("sysSource", data.getSysSource()));
        if (preSoPO == null) {
            log.info("三方修改地址结果回调，不存在相关的订单信息，orderCode:{},outOrderCode:{},sysSource:{}", data.getOrderCode(), data.getPlatformOrderId(), data.getSysSource());
            outputDTO.setErrorMessage("找不到相关订单");
            outputDTO.setCode("-1");
            outputDTO.setFlag(false);
            return outputDTO;
        }
        // 查询最早的待处理地址修改记录
        List<SoAddressModifyRecordPO> list = soAddressModifyRecordService.listPO(new Q().eq("orderCode", preSoPO.getOrderCode())
                .eq("addressStatus", ModifyAddressTypeEnum.APPLY.code)
                .eq("isDeleted", 0)
                .asc("createTime")
        );
        SoAddressModifyRecordPO soAddressModifyRecordPO = null;
        // Only the earliest APPLY record is handled per callback; newer pending records wait for
        // later callbacks.
        if (CollectionUtils.isNotEmpty(list)) {
            soAddressModifyRecordPO = list.get(0);
        }
        log.info("修改地址准备处理的log:{}", JSON.toJSONString(soAddressModifyRecordPO));
        if (soAddressModifyRecordPO == null) {
            // With no pending record, a repeated callback returns success without writing
            // anything.
            return outputDTO;
        }
        // Result 1 is the failure case; any other non-null value is treated as success.
        if (Objects.equals(data.getResult(), 1)) {
            // 更新log表（修改三方失败）
            soAddressModifyRecordService.updateFieldsByParamWithTx(new UF("addressStatus", ModifyAddressTypeEnum.OUTFAIL.code).update("failReason", ModifyAddressTypeEnum.OUTFAIL.desc).eq("id", soAddressModifyRecordPO.getId()));
            return outputDTO;
        }
        //更新preSo
        soAddressModifyRecordService.updatePreSoAddress(preSoPO, soAddressModifyRecordPO);

        SoPO soPO = soService.getPO(new Q().eq("orderCode", preSoPO.getOrderCode()));
        // With no sales order row yet, only the pre-order holds the new address, and the record is
        // still confirmed.
        if (soPO != null) {
            // 如果订单已经是发货状态了，修改地址失败
            if (soPO.getOrderStatus() != null && soPO.getOrderStatus() > OrderStatus.TO_DELIVERY.code) {
                // Any status code above TO_DELIVERY counts as shipped; a null status goes on to
                // the sales order update.
                soAddressModifyRecordService.updateFieldsByParamWithTx(new UF("addressStatus", ModifyAddressTypeEnum.DELIVERED.code).update("failReason", ModifyAddressTypeEnum.DELIVERED.desc).eq("id", soAddressModifyRecordPO.getId()));
                return outputDTO;
            }
            // 更新so
            soAddressModifyRecordService.modifyAddress(soPO, soAddressModifyRecordPO);
        }
        // 三方修改地址成功
        soAddressModifyRecordService.updateFieldsByParamWithTx(new UF("addressStatus", ModifyAddressTypeEnum.CONFIRM.code).eq("id", soAddressModifyRecordPO.getId()));
        return outputDTO;
    }

    /**
     * Replaces an order's external order code. An unchanged code returns success without a write.
     * A code already used by another order of the same sysSource is refused. Otherwise only
     * outOrderCode is written, by id. Example: an order holding A in channel X asked for B is
     * updated when no order in X holds B.
     */
    @Override
    public OutputDTO<Boolean> updateOutOrderCode(InputDTO<UpdateOutOrderCodeRequest> inputDTO) {
        log.info("【更新外部订单号】调用参数为" + JSON.toJSONString(inputDTO));
        ValidUtils.notNull(inputDTO);
        UpdateOutOrderCodeRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        ValidUtils.fieldNotNull(dto, "orderCode");
        ValidUtils.fieldNotNull(dto, "outOrderCode");

        // Selects only the four fields needed for the comparison, the channel check and the by-id
        // update.
        SoPO soPO = (SoPO) soMapper.get(new Q().selects("id", "orderCode", "outOrderCode", "sysSource").eq("orderCode", dto.getOrderCode()));

        if (soPO == null) {
            log.info("【更新外部订单号】订单号:{},订单不存在", dto.getOrderCode());
            return SOAs.error("订单不存在");
        }

        if (Objects.equals(dto.getOutOrderCode(), soPO.getOutOrderCode())) {
            log.info("【更新外部订单号】订单号:{},外部订单号不需要更新", dto.getOrderCode());
            return SOAs.sucess(true);
        } else {
            // This count can include the order itself only if it already held the new code, a case
            // the equality branch has returned for already.
            if (soMapper.count(new Q().eq("outOrderCode", dto.getOutOrderCode()).eq("sysSource", soPO.getSysSource())) > 0) {
                log.info("【更新外部订单号】外部订单号:{},渠道编码:{},此外部订单号在此渠道下已存在", dto.getOutOrderCode(), soPO.getSysSource());
                return SOAs.error("此外部订单号在此渠道下已存在");
            }
        }

        soPO.setOutOrderCode(dto.getOutOrderCode());
        soService.updateFieldsByIdWithTx(soPO, "outOrderCode");

        return SOAs.sucess(true);
    }

    /**
     * Changes the amounts of an unpaid order through orderBusinessService under a per-order lock.
     * A request whose card and payment data equal those stored in extInfo returns success without
     * writing. Every failure, validation included, is caught and returned as an error carrying the
     * exception message. The finally block releases the lock and evicts the share-amount cache
     * entry on every exit.
     */
    @Override
    @SoaMethodRegister(desc = "修改订单金额")
    public OutputDTO<Boolean> updateOrderAmount(InputDTO<UpdateOrderAmountRequest> inputDTO) {
        log.info("【修改订单金额】调用参数为{}", JSON.toJSONString(inputDTO));
        // Assigned just before tryLock, so a validation failure before that point skips the unlock
        // in finally.
        String lockKey = null;
        try {
            ValidUtils.notNull(inputDTO);
            UpdateOrderAmountRequest data = inputDTO.getData();
            ValidUtils.notNull(data);
            ValidUtils.fieldNotNull(data, "orderCode");
            ValidUtils.fieldNotNull(data, "thirdFreightReducedAmount");
            ValidUtils.fieldNotNull(data, "platformGoodsReducedAmount");

            UpdateOrderAmountDTO dto = inputDTO.getData().copyTo(new UpdateOrderAmountDTO());
            lockKey = "update_order_amount_" + dto.getOrderCode();
            boolean lock = projectLock.tryLock(lockKey);
            // A failed tryLock is treated as a duplicate request for the same order code and
            // reaches the caller through the catch block below.
            if (!lock) {
                log.info(dto.getOrderCode() + "修改订单金额接口请求重复");
                throw new RuntimeException("重复的请求");
            }

            SoPO soPO = (SoPO) soMapper.get(new Q().eq("orderCode", dto.getOrderCode()));
            if (soPO == null) {
                log.info("【修改订单金额】订单号:{},订单不存在", dto.getOrderCode());
                throw new RuntimeException("未找到相关订单");
            }

            // Idempotency applies only when the request has a cardNo and extInfo is not blank. The
            // amounts are compared with BigDecimal.equals, so a stored 10.00 and a requested 10.0
            // count as different.
            if (dto.getCardNo() != null && StrUtil.isNotBlank(soPO.getExtInfo())) {
                JSONObject extInfoObj = JSON.parseObject(soPO.getExtInfo());
                if (Objects.equals(dto.getCardNo(), extInfoObj.getString("cardNo"))
                        && Objects.equals(dto.getPaymentNo(), extInfoObj.getString("paymentNo"))
                        && Objects.equals(dto.getCardAmount(), extInfoObj.getBigDecimal("cardAmount"))
                        && Objects.equals(dto.getCashAmount(), extInfoObj.getBigDecimal("cashAmount"))
                ) {
                    log.info("【修改订单金额】订单号:{},请求幂等", dto.getOrderCode());
                    return SOAs.sucess(true);
                }
            }

            // Only TO_PAY orders may change amounts; since the idempotency check runs first, a
            // replayed request succeeds even after the order has left TO_PAY.
            if (!Objects.equals(soPO.getOrderStatus(), OrderStatus.TO_PAY.getCode())) {
                log.info("【修改订单金额】订单号:{},订单状态异常", dto.getOrderCode());
                throw new RuntimeException("订单状态异常，不可修改");
            }

            orderBusinessService.saveOrderAmountWithTx(dto, soPO);
        } catch (Exception e) {
            log.error("修改订单金额，执行异常", e);
            return SOAs.error(e.getMessage());
        } finally {
            // Unlocks whenever lockKey was set, on success, on the idempotent return and on errors
            // alike.
            if (StringUtils.isNotBlank(lockKey)) {
                projectLock.unlock(lockKey);
            }
            try {
                // The cache key is built from the request order code; a failure here, including a
                // null request, is only logged.
                String key = String.format("omsListCacheUtil_SoShareAmountPO_%s", inputDTO.getData().getOrderCode());
                redisCacheProxy.remove(key);
            } catch (Exception e) {
                log.error("omsListCacheUtil_SoShareAmountPO_清除缓存异常", e);
            }
        }
        // Reached only after saveOrderAmountWithTx completes; the idempotent and error paths
        // return earlier.
        return SOAs.sucess(true);
    }

    /**
     * Writes the requested recipient fields onto the given sales order and saves ten receiver
     * columns by id. Area codes are replaced only when all three resolve. When at least one row
     * changes, it also updates the extend row by order code with the encoded fields, the oaid and
     * address status 1, and returns "1"; otherwise it returns "3002".
     */
    private OutputDTO<UpdateOrderAddressResponse> orderModifyAddress(SoPO so, UpdateOrderAddressRequest dto) {
        UpdateOrderAddressResponse response = new UpdateOrderAddressResponse();
        // 只修改收件人相关地址
        so.setGoodReceiverProvince(dto.getProvince());
        so.setGoodReceiverCity(dto.getCity());
        so.setGoodReceiverArea(dto.getArea());
        so.setGoodReceiverStreetName(dto.getStreet());
        so.setGoodReceiverAddress(dto.getAddressDetail());
        so.setGoodReceiverMobile(dto.getShipMobile());
        so.setGoodReceiverName(dto.getShipName());
        // 行政区域只有存在才更新
        AreaUnit area = matchAddress(dto.getProvince(), dto.getCity(), dto.getArea());
        // All three codes must be non-null; on a partial or missing match the code columns are
        // still written, carrying whatever values the passed order already holds.
        if (Objects.nonNull(area) && area.getProvinceCode() != null && area.getCityCode() != null && area.getRegionCode() != null) {
            so.setGoodReceiverProvinceCode(String.valueOf(area.getProvinceCode()));
            so.setGoodReceiverCityCode(String.valueOf(area.getCityCode()));
            so.setGoodReceiverAreaCode(String.valueOf(area.getRegionCode()));
        }
        int updateStatus = soService.updateFieldsByIdWithTx(so, "goodReceiverProvince", "goodReceiverCity", "goodReceiverArea", "goodReceiverStreetName", "goodReceiverAddress", "goodReceiverMobile", "goodReceiverName", "goodReceiverProvinceCode", "goodReceiverCityCode", "goodReceiverAreaCode");
        if (updateStatus > 0) {
            // The extend update result is not checked, so the response depends only on the sales
            // order update above.
            SoExtendPO updateSoExtend = new SoExtendPO();
            updateSoExtend.setOrderCode(so.getOrderCode());
            updateSoExtend.setEncodeAddress(dto.getAddressDetail());
            updateSoExtend.setEncodeReceiverName(dto.getShipName());
            updateSoExtend.setEncodeReceiverMobile(dto.getShipMobile());
            updateSoExtend.setOaid(dto.getOaid());
            updateSoExtend.setAddressStatus(1);
            soExtendService.updateWithTx(updateSoExtend,
                    new UpdateParamBuilder()
                            // 根据订单编码更新
                            .eqFields("orderCode")
                            // 需要更新的字段
                            .updateFields("encodeReceiverName", "encodeReceiverMobile", "encodeAddress","oaid","addressStatus")
                            // 跳过值为 null 的字段（不用于更新）
                            .skipNullFields(true)
                            );
            response.setResultMsg("成功");
            response.setResultCode("1");
            log.error("订单：" + so.getOrderCode() + "，更新so表成功，返回odts数据为：" + JSONObject.toJSONString(response.toOutputDTO()));
            return response.toOutputDTO();
        }

        response.setResultCode("3002");
        response.setResultMsg("更新so表失败");
        response.setOrderCode(so.getOrderCode());
        log.error("订单：" + so.getOrderCode() + "，更新so表失败，返回odts数据为：" + JSONObject.toJSONString(response.toOutputDTO()));
        return response.toOutputDTO();
    }
    /**
     * Looks the area up by province, city and region name; the result may be null, and the caller
     * checks for that.
     */
    private AreaUnit matchAddress(String provinceName,String city,String area) {
        AreaUnitQuery param = new AreaUnitQuery();
        param.setProvinceName(provinceName);
        param.setRegionName(area);
        param.setCityName(city);
        return areaManager.getUnit(param);
    }




}
