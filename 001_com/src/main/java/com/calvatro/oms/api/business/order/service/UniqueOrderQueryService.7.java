package com.calvatro.oms.api.business.order.service;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailOperationDTO;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoOrderTypeEnum;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.enums.SoTypeEnum;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {
    protected final static Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    /**
     * Fills orderDetailVO's operation flags, status code and status text from the order and its
     * related rows. A null DTO returns at once with nothing changed.
     */
    private void getItemOperations(OrderDetailDTO orderDetailVO, boolean isDetail, List<SoInvoicePO> invoicePOs, List<SoReturnPO> soReturnPOs, List<SoPackagePO> soPackagePOs, List<SoDeliveryPO> deliveryPOS, List<SoItemPO> items, List<SoItemServicePO> soItemServicePOS, Map<String,Boolean> serviceOrderCode_isCanReturn) {
        if(null == orderDetailVO)
            return;
        Integer orderStatus = orderDetailVO.getOrderStatus();//主订状态
        Integer orderType = orderDetailVO.getOrderType();
        String sysSource = orderDetailVO.getSysSource();
        Integer orderSource = orderDetailVO.getOrderSource();
        orderDetailVO.getIsRx();
        String selfPickerMobile = orderDetailVO.getSelfPickerMobile();
        Integer syncFlag = orderDetailVO.getSyncFlag();
        Integer orderPromotionStatus = orderDetailVO.getOrderPromotionStatus();
        BigDecimal orderAmount = orderDetailVO.getOrderAmount();
        long invoiceCount = 0;
        boolean isInvoice = false;
        boolean isBuyAgain = false;
        long isReturn = 0;
        long isRetuenPMoney = 0;
        boolean isContactDeliveryMan = false;
        // A null orderSource becomes 0 so the prescription check below compares plain ints.
        int orderSource_ = null == orderSource ?0: orderSource.intValue();
        String deliveryCompanyName = null;
        if (CollectionUtils.isNotEmpty(soReturnPOs)) {
            isReturn = soReturnPOs.size();
            //判断是否退过钱
            isRetuenPMoney = soReturnPOs.stream().filter(r -> 2 == r.getRefundStatus().intValue()).count();
        }
        if (CollectionUtils.isNotEmpty(invoicePOs)) {
            invoiceCount = invoicePOs.size();
        }
        //判断是否能够开发票
        if (isReturn == 0 && CollectionUtils.isNotEmpty(items) && orderAmount.compareTo(BigDecimal.ZERO) > 0 && null != orderDetailVO.getPushSource() && orderDetailVO.getPushSource().equals(PushSourceEnum.PUSH_SOURCE_CKERP.getCode())) {
            isInvoice = true;
        }
        // isReturn of -1 is a marker, not a count. The later branches test "!= -1" to hide
        // after-sales, so for source 1 it stays hidden unless the promotion status is 1002 or
        // 1007.
        if (1 == orderSource && 1002 != orderPromotionStatus && 1007 != orderPromotionStatus) {
            isReturn = -1L;
        }
        if(CollectionUtils.isNotEmpty(soPackagePOs)){
            SoPackagePO soPackagePO = soPackagePOs.get(0);
            if(null != soPackagePO){
                deliveryCompanyName = soPackagePO.getDeliveryCompanyName();
            }
            Integer packageStatus = soPackagePO.getPackageStatus();
            logger.info("packageStatus:{}",packageStatus);
            //配送中才有联系配送员的说法
            if(null != packageStatus && packageStatus.intValue() > PackageStatusEnum.WAIT_DELIVER.getCode()){
                isContactDeliveryMan = true;
            }
        }
        // isBuyAgain is always true from here on, so every "if (isBuyAgain)" check below passes.
        isBuyAgain = true;
        // Every flag starts at 0 so the branches below only have to switch buttons on. A flag no
        // branch touches stays hidden.
        OrderDetailOperationDTO operations = new OrderDetailOperationDTO();
        operations.setIsShowApplyAfterSales(0);
        operations.setIsShowInvoice(0);
        operations.setIsShowIssueInvoice(0);
        operations.setIsShowBuyAgain(0);
        operations.setIsShowConfirmReceipt(0);
        operations.setIsShowQueryAftersales(0);
        operations.setIsShowConsultingService(0);
        operations.setIsShowConsultingSeller(0);
        operations.setIsShowContactDeliveryMan(0);
        operations.setIsShowViewLogistics(0);
        operations.setIsShowDeleteOrder(0);
        operations.setIsShowCancel(0);
        operations.setIsShowPay(0);
        operations.setIsShowQueryInvoice(0);
        operations.setIsShowRefundDetail(0);
        operations.setIsShowNeedingAttention(0);
        operations.setIsShowInvitation(0);
        operations.setIsShowRx(0);

        // With invoicing allowed and a positive actual amount, no invoice yet shows "issue
        // invoice", and an existing one shows "view invoice".
        if (isInvoice && orderDetailVO.getActualOrderAmount().compareTo(BigDecimal.ZERO) > 0) {
            if (invoiceCount == 0) {
                operations.setIsShowIssueInvoice(1);
            } else {
                operations.setIsShowInvoice(1);
            }
        }
        if(OrderSourceEnum.ELEC_PRESCRIPTION.getCode() == orderSource_){
            operations.setIsShowRx(1);
        }
        if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource) || "B2C".equals(sysSource)) {
            // b2c订单操作
            if (SoOrderTypeEnum.SO_ORDER_TYPE_105.getStatus() == orderType.intValue()) {
                logger.info("BBC服务订单");
                int serviceGroupType = 0;
                // serviceGroupType stays 0 unless the source is groupon. It becomes 1 for
                // promotion status 1002/1007, 2 for 1001/1006 and 3 for 1003.
                if (SoConstant.ORDER_SOURCE_GROUPON == orderSource.intValue() && (1002 == orderPromotionStatus || 1007 == orderPromotionStatus)) {
                    serviceGroupType = 1;
                } else if (SoConstant.ORDER_SOURCE_GROUPON == orderSource.intValue() && (1001 == orderPromotionStatus || 1006 == orderPromotionStatus)) {
                    serviceGroupType = 2;
                } else if (SoConstant.ORDER_SOURCE_GROUPON == orderSource.intValue() && (1003 == orderPromotionStatus)) {
                    serviceGroupType = 3;
                }
                // With no service items, or when the map holds true for this order code, isReturn
                // is set to the -1 marker and after-sales is hidden for the service order.
                if(CollectionUtils.isEmpty(soItemServicePOS)){
                    isReturn = -1;
                }else if(null != serviceOrderCode_isCanReturn && serviceOrderCode_isCanReturn.size()>0 && serviceOrderCode_isCanReturn.containsKey(orderDetailVO.getOrderCode()) && serviceOrderCode_isCanReturn.get(orderDetailVO.getOrderCode())){
                    isReturn = -1;
                }
                setBBCService(orderDetailVO,operations,isDetail,orderStatus,isReturn,isBuyAgain,serviceGroupType);
            } else {
                setBBCOrdinary(orderDetailVO, operations, isDetail, orderStatus, invoiceCount, isInvoice, orderSource, isReturn, deliveryCompanyName, isBuyAgain, orderPromotionStatus);
            }
        } else {
            // O2O订单操作
            setO2O(orderDetailVO,operations,isDetail,orderStatus,isReturn,isContactDeliveryMan,isBuyAgain);
        }

        // This runs after the per-channel branches, so the refund-detail button appears whatever
        // they set.
        if(isRetuenPMoney > 0){
            operations.setIsShowRefundDetail(1);
        }
        
        // Raw statuses are folded into 1010, 1060, 1999 or 9000. An empty map (blank source, or
        // null type or status) leaves status 0 and an empty text.
        Map<String, Object> orderStatusStr = getOrderStatusStr(isDetail,sysSource,orderType,orderStatus,selfPickerMobile,syncFlag);
        Object orderStatus_ = orderStatusStr.get("orderStatus");
        Object orderStatusStr_ = orderStatusStr.get("orderStatusStr");
        // A group purchase folded to 1060 whose promotion status is set and is not 1002 or 1007 is
        // shown as waiting for the group to form, overriding the text from getOrderStatusStr.
        if (OrderSourceEnum.GROUP_PURCHASE.getCode().equals(orderDetailVO.getOrderSource()) && orderStatus_ != null
                && (Integer.parseInt(orderStatus_.toString()) == 1060) && orderDetailVO.getOrderPromotionStatus() != null
                && !Arrays.asList(1002,1007).contains(orderDetailVO.getOrderPromotionStatus()) ) {
            orderStatusStr_ ="待成团";
        }
        orderDetailVO.setOrderStatus(null == orderStatus_ ? 0 : Integer.parseInt(orderStatus_.toString()));
        orderDetailVO.setOrderStatusStr(null == orderStatusStr_ ? "" : orderStatusStr_.toString());
    }

    /**
     * 根据不同的状态返回不同的状态值和状态描述
     */
    public Map<String, Object> getOrderStatusStr(boolean isDetail, String sysSource, Integer orderType, Integer orderStatus, String selfPickerMobile, Integer syncFlag) {
        // syncFlag is passed in but has no placeholder, so it is not printed.
        logger.info("isDetail:{},sysSource:{},orderType:{},orderStatus:{},selfPickerMobile:{}", isDetail, sysSource, orderType, orderStatus, selfPickerMobile, syncFlag);
        Map<String, Object> map = new HashMap<>();
        if(StringUtils.isBlank(sysSource) || null == orderType || null == orderStatus){
            return map;
        }
        Integer orderStatus_ = 0;
        String orderStatusStr = null;
        // This test uses B2C_ORDER_QUERY_TYPE and SoTypeEnum.SERVICE, while the caller branches on
        // B2C_ORDER_QUERY and SO_ORDER_TYPE_105. The two results agree only if those constants
        // match.
        if (InitializedSoConstant.B2C_ORDER_QUERY_TYPE.contains(sysSource) || "B2C".equals(sysSource)) {
            // b2c订单操作
            if (SoTypeEnum.SERVICE.getType() == orderType.intValue()) {
                logger.info("BBC服务订单");
                // 1020 to 1060 all fold to 1060 and 1070 to 1999. Any status not listed leaves
                // orderStatus_ at 0 and the text null.
                switch (orderStatus) {
                    case 1010:
                        orderStatus_ = 1010;
                        if (isDetail)
                            orderStatusStr = "待支付";
                        else
                            orderStatusStr = "等待付款";
                        break;
                    case 1020:
                    case 1030:
                    case 1031:
                    case 1040:
                    case 1050:
                    case 1060:
                        orderStatus_ = 1060;
                        orderStatusStr = "等待体检";
                        if (isDetail)
                            orderStatusStr = "待消费";
                        break;
                    case 1070:
                    case 1999:
                        orderStatus_ = 1999;
                        orderStatusStr = "已完成";
                        break;
                    case 9000:
                        orderStatus_ = 9000;
                        if (isDetail)
                            orderStatusStr = "已取消";
                        else
                            orderStatusStr = "订单取消";
                        break;
                }
            } else {
                switch (orderStatus) {
                    case 1010:
                        orderStatus_ = 1010;
                        if (isDetail)
                            orderStatusStr = "待支付";
                        else
                            orderStatusStr = "等待付款";
                        break;
                    case 1020:
                    case 1030:
                    case 1031:
                    case 1040:
                    case 1050:
                    case 1060:
                        orderStatus_ = 1060;
                        // Only the delivered status says "waiting for receipt" in the list. Other
                        // in-progress statuses say "goods out of stock room" when syncFlag is
                        // non-zero and "waiting to ship" otherwise. The detail view always says
                        // "to receive".
                        if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                            if (isDetail)
                                orderStatusStr = "待收货";
                            else orderStatusStr = "等待收货";
                        } else {
                            if(isDetail)
                                orderStatusStr = "待收货";
                            else {
                                if (null != syncFlag && syncFlag != 0){
                                    orderStatusStr = "商品出库";
                                } else {
                                    orderStatusStr = "等待发货";
                                }

                            }
                        }
                        break;
                    case 1070:
                    case 1999:
                        orderStatus_ = 1999;
                        orderStatusStr = "已完成";
                        break;
                    case 9000:
                        orderStatus_ = 9000;
                        if (isDetail)
                            orderStatusStr = "已取消";
                        else
                            orderStatusStr = "订单取消";
                        break;
                }
            }
        } else {
            // O2O订单操作
            switch (orderStatus) {
                case 1010:
                    orderStatus_ = 1010;
                    if (isDetail)
                        orderStatusStr = "待支付";
                    else
                        orderStatusStr = "等待付款";
                    break;
                case 1020:
                case 1030:
                case 1031:
                case 1040:
                case 1050:
                case 1060:
                    orderStatus_ = 1060;
                    // For O2O, paid and to-confirm orders read as waiting for the store to accept.
                    // Later statuses read as self-pickup when a picker mobile is set, or as
                    // delivering otherwise.
                    if (orderStatus.intValue() != OrderStatus.PAIED.getCode().intValue() && orderStatus.intValue() != OrderStatus.TO_CONFIRM.getCode().intValue()) {
                        if (StringUtils.isNotBlank(selfPickerMobile)) {
                            if (isDetail)
                                orderStatusStr = "待自提";
                            else
                                orderStatusStr = "等待自提";
                        } else {
                            orderStatusStr = "配送中";
                        }
                    } else {
                        if (isDetail)
                            orderStatusStr = "待确认";
                        else
                            orderStatusStr = "等待接单";
                    }
                    break;
                case 1070:
                case 1999:
                    orderStatus_ = 1999;
                    orderStatusStr = "已完成";
                    break;
                case 9000:
                    orderStatus_ = 9000;
                    if (isDetail)
                        orderStatusStr = "已取消";
                    else
                        orderStatusStr = "订单取消";
                    break;
            }
        }
        map.put("orderStatus",orderStatus_);
        map.put("orderStatusStr",orderStatusStr);
        return map;
    }

    /**
     * Sets the B2C non-service buttons and statusDescribe by raw status. It relies on all flags
     * being 0 on entry and on isReturn following the -1 / count convention.
     */
    private void setBBCOrdinary(OrderDetailDTO orderDetailVO, OrderDetailOperationDTO operations, boolean isDetail, Integer orderStatus, long invoiceCount, boolean isInvoice, Integer orderSource, long isReturn, String deliveryCompanyName, boolean isBuyAgain, int orderPromotionStatus) {
        String statusDescribe = null;
        Integer syncFlag =  orderDetailVO.getSyncFlag();
        switch (orderStatus) {
            case 1010:
                // The second argument of getCountDownSeconds picks the countdown kind for the
                // phase: 1 for unpaid, 3 for delivered and 4 for the other in-progress statuses.
                statusDescribe = this.getCountDownSeconds(orderDetailVO, 1);
                if (isDetail) {
                    //订单详情才可以显示取消按钮，支付按钮列表和详情都要显示
                    operations.setIsShowPay(1);
                    operations.setIsShowCancel(1);
                } else {
                    operations.setIsShowPay(1);
                }
                break;
            case 1020:
            case 1030:
            case 1031:
            case 1040:
            case 1050:
            case 1060:
                if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                    statusDescribe = this.getCountDownSeconds(orderDetailVO, 3);
                    if (isDetail) {
                        if (isReturn != -1) {
                            operations.setIsShowApplyAfterSales(1);
                        }
                        operations.setIsShowConfirmReceipt(1);//确认收货
                        // In the delivered detail view, buy-again shows only when at least one
                        // return exists.
                        if (isReturn > 0 && isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                    } else {
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                        operations.setIsShowConfirmReceipt(1);//确认收货
                    }
                } else {
                    if (isDetail) {
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                        if (isReturn != -1) {
                            operations.setIsShowApplyAfterSales(1);
                        }
                        if (isReturn > 0) {
                            operations.setIsShowConsultingService(1);
                        }

                        if (deliveryCompanyName == null) {
                            statusDescribe = this.getCountDownSeconds(orderDetailVO, 4);
                        } else {
                            // A known delivery company name is prefixed to the countdown text.
                            statusDescribe = deliveryCompanyName + this.getCountDownSeconds(orderDetailVO, 4);
                        }

                    } else {
                        if (null != syncFlag && syncFlag == 0) {
                        }
                        // In the list, an order with no returns (0 or the -1 marker) offers
                        // "consult seller", and one with returns offers "consult service".
                        if (isReturn < 1) {
                            operations.setIsShowConsultingSeller(1);
                        } else {
                            operations.setIsShowConsultingService(1);
                        }
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                    }
                    Integer code = OrderSourceEnum.GROUP_PURCHASE.getCode();
                    // This check stays after the buttons above because a group purchase with
                    // promotion status 1006 overrides them. The invite button shows, cancel shows
                    // only in detail, and invoice, buy-again and consulting are hidden.
                    if ((code == orderSource || code.equals(orderSource)) && 1006 == orderPromotionStatus) {
                        operations.setIsShowInvitation(1);
                        if (isDetail) {
                            operations.setIsShowCancel(1);
                        } else {
                            operations.setIsShowCancel(0);   //列表中不显示取消按钮
                        }
                        operations.setIsShowIssueInvoice(0);
                        operations.setIsShowConsultingSeller(0);
                        operations.setIsShowInvoice(0);
                        operations.setIsShowBuyAgain(0);
                        operations.setIsShowConsultingService(0);
                    }
                }
                break;
            // 1070 falls through to 1999. A 1070 order therefore gets the after-sales button plus
            // everything a completed order shows.
            case 1070:
                if (isDetail) {
                    if (isReturn != -1) {
                        operations.setIsShowApplyAfterSales(1);
                    }
                }
                // falls through to 1999
            case 1999:
                if (isDetail) {
                    if (isReturn != -1) {
                        // This toast is set for 1999 too, unless after-sales is suppressed by the
                        // -1 marker.
                        orderDetailVO.setToast("已过售后申请失效，如有疑问请联系客服");
                    }
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }

                } else {
                    operations.setIsShowDeleteOrder(1);
                    operations.setIsShowViewLogistics(1);
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }

                }
                break;
            case 9000:
                // For a cancelled order, statusDescribe carries the cancel reason instead of a
                // countdown.
                statusDescribe = getCancelReason(orderDetailVO);
                if (isDetail) {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }
                    operations.setIsShowDeleteOrder(1);
                } else {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }
                    operations.setIsShowDeleteOrder(1);
                }
                break;
        }
        // operations is attached only here. It must come after the switch so every flag set above
        // is included.
        orderDetailVO.setOperations(operations);
        orderDetailVO.setStatusDescribe(statusDescribe);
    }
}
