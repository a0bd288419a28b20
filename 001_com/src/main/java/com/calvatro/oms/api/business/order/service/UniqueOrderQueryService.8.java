package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailOperationDTO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsInfoVO;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    protected final static Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);


    // BBC
    private void setBBCService(OrderDetailDTO orderDetail, OrderDetailOperationDTO operations, boolean isDetail, Integer orderStatus,
                               long isReturn, boolean isBuyAgain, int serviceGroupType) {
        String statusDescribe = null;
        String serviceCompleteStr = null;
        String serviceCompleteTime = null;
        // BBC 电子卡、积分
        switch (orderStatus) {
            case 1010:
                // Awaiting payment uses the countdown text set 1.
                statusDescribe = getCountDownSeconds(orderDetail, 1);
                if (isDetail) {
                    operations.setIsShowCancel(1);
                    operations.setIsShowPay(1);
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
                if (isDetail) {
                    // serviceGroupType 2 is the lottery group. Groups 1 and 3 share delete and
                    // buy-again, and every other value uses the after-sales rules.
                    if (2 == serviceGroupType) {// 抽奖
                        operations.setIsShowInvitation(1);//邀好友
                        operations.setIsShowCancel(1);// 取消
                        operations.setIsShowConsultingSeller(1);//联系卖家
                    } else {
                        if (1 == serviceGroupType || 3 == serviceGroupType) {
                            operations.setIsShowDeleteOrder(1);//删除订单
                            operations.setIsShowBuyAgain(1);//再次购买
                        } else {
                            if (-1 != isReturn) {
                                // 申请售后
                                operations.setIsShowApplyAfterSales(1);
                            }
                            if (isBuyAgain) {
                                // 再次购买
                                operations.setIsShowBuyAgain(1);
                            }
                            operations.setIsShowNeedingAttention(1);//需要关注
                        }
                    }
                } else {
                    if (2 == serviceGroupType) {// 抽奖
                        operations.setIsShowInvitation(1);//邀好友
                    } else {
                        if (1 == serviceGroupType || 3 == serviceGroupType) {
                            operations.setIsShowDeleteOrder(1);//删除订单
                            operations.setIsShowBuyAgain(1);//再次购买
                        } else {
                            // Contact seller is shown in the list view only when the order is not
                            // awaiting receipt and has no after-sales record.
                            if (OrderStatus.DELIVERED.getCode().intValue() != orderStatus && isReturn < 1) {
                                operations.setIsShowConsultingSeller(1);//联系卖家
                            }
                            operations.setIsShowNeedingAttention(1);//需要关注
                        }
                    }
                }
                break;
            case 1070:// 已完成
            case 1999:// 交易成功
                if (isDetail) {
                    // Only an order with no after-sales record (isReturn 0) gets the redemption
                    // text and time.
                    if (0 == isReturn) {
                        // 不存在售后信息
                        serviceCompleteStr = "您的电子券已在线下核销，如您有疑问，可以联系卖家：" + orderDetail.getPickMobile();
                        serviceCompleteTime = DateUtils.date2Str(orderDetail.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                    // Every value except -1 shows apply-after-sales together with the expiry
                    // toast.
                    if (-1 != isReturn) {
                        // 已过售后申请失效，如有疑问请联系客服
                        orderDetail.setToast("已过售后申请失效，如有疑问请联系客服");
                        operations.setIsShowApplyAfterSales(1);//申请售后
                    }
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                } else {
                    if (0 == isReturn) {
                        // 不存在售后信息
                        serviceCompleteStr = "你的体验券已完成核销";// 你的体验券已完成核销
                        serviceCompleteTime = DateUtils.date2Str(orderDetail.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                }
                break;
            case 9000:// 已取消
                statusDescribe = getCancelReason(orderDetail);
                if (isDetail) {
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                } else {
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                }
                break;
        }
        // operations is attached on every path. Statuses not listed leave all flags unset and the
        // texts null.
        orderDetail.setOperations(operations);
        // 状态描述
        orderDetail.setStatusDescribe(statusDescribe);
        // 存在服务
        orderDetail.setServiceCompleteStr(serviceCompleteStr);
        // 服务时间
        orderDetail.setServiceCompleteTime(serviceCompleteTime);
    }

    // O2O
    private void setO2O(OrderDetailDTO orderDetail, OrderDetailOperationDTO operations, boolean isDetail, Integer orderStatus,
                        long isReturn, boolean isContactDeliveryMan, boolean isBuyAgain) {
        String statusDescribe = null;
        switch (orderStatus) {
            case 1010:
                statusDescribe = getCountDownSeconds(orderDetail, 1);
                if (isDetail) {
                    operations.setIsShowCancel(1);
                    operations.setIsShowPay(1);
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
                // PAIED and TO_CONFIRM orders fall through to the else branch, which offers cancel
                // and customer service rather than delivery actions.
                if (orderStatus.intValue() != OrderStatus.PAIED.getCode().intValue() && orderStatus.intValue() != OrderStatus.TO_CONFIRM.getCode().intValue()) {
                    Integer isToStore = orderDetail.getIsToStore();
                    logger.info("isToStore:{}", isToStore);
                    if (1 == isToStore) {
                        if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                            // Only store-pickup orders awaiting receipt get the auto-confirm
                            // countdown text.
                            statusDescribe = getCountDownSeconds(orderDetail, 2);
                        }
                        if (isDetail) {
                            // 联系客服
                            operations.setIsShowConsultingService(1);
                            if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                                operations.setIsShowConfirmReceipt(1);
                            }
                            // isReturn of 0 means there is no after-sales record. A positive value
                            // means one exists and switches the button to querying it.
                            if (0 == isReturn) {
                                operations.setIsShowApplyAfterSales(1);
                            } else if (isReturn > 0) {
                                operations.setIsShowQueryAftersales(1);
                            }
                        } else {
                            if (isBuyAgain) {
                                operations.setIsShowBuyAgain(1);
                            }
                            if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                                operations.setIsShowConfirmReceipt(1);
                            }
                        }
                    } else {
                        // The estimated arrival is always creation time plus 60 minutes, shown as
                        // HH:mm only. For example, an order created at 13:20 shows "预计14:20到达".
                        Date deliveryTime = org.apache.commons.lang3.time.DateUtils.addMinutes(orderDetail.getOrderCreateTime(), 60);
                        String deliveryTime_ = DateUtils.date2Str(deliveryTime, "HH:mm");
                        statusDescribe = "预计" + deliveryTime_ + "到达";
                        if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                            if (isDetail) {
                                if (isContactDeliveryMan) {
                                    operations.setIsShowContactDeliveryMan(1);//联系配送员
                                }
                                if (0 == isReturn) {
                                    operations.setIsShowApplyAfterSales(1);
                                    operations.setIsShowConfirmReceipt(1);
                                } else if (isReturn > 0) {
                                    operations.setIsShowQueryAftersales(1);
                                    operations.setIsShowConsultingService(1);
                                }
                            } else {
                                // The list view shows buy-again for delivered home-delivery orders
                                // whatever isBuyAgain is.
                                operations.setIsShowBuyAgain(1);//再次购买
                                if (0 == isReturn) {
                                    operations.setIsShowBuyAgain(1);
                                    operations.setIsShowConfirmReceipt(1);
                                }
                            }
                        } else {
                            if (isDetail) {
                                if (0 == isReturn) {
                                    operations.setIsShowApplyAfterSales(1);
                                } else {
                                    operations.setIsShowQueryAftersales(1);
                                }
                                operations.setIsShowConsultingService(1);//联系客服
                            } else {
                                if (isBuyAgain) {
                                    operations.setIsShowBuyAgain(1);
                                }
                                operations.setIsShowConsultingService(1);//联系客服
                            }
                        }
                    }
                } else {
                    if (isDetail) {
                        operations.setIsShowCancel(1);
                        operations.setIsShowConsultingService(1);
                    } else {
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                    }
                }
                // 列表页：非待收货且无售后时显示"联系卖家"，不显示"联系客服"
                if (orderStatus.intValue() != OrderStatus.DELIVERED.getCode().intValue() && isReturn < 1) {
                    if (!isDetail) {
                        operations.setIsShowConsultingSeller(1);//联系卖家
                        operations.setIsShowConsultingService(0);
                    }
                }
                break;
            case 1070:// 已完成
            case 1999:// 交易成功
                if (isDetail) {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }
                    if (0 == isReturn) {
                        operations.setIsShowDeleteOrder(1);//删除订单
                        operations.setIsShowConsultingService(1);//联系客服
                    } else if (isReturn > 0) {
                        operations.setIsShowQueryAftersales(1);
                    }
                } else {
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                }
                break;
            case 9000:// 已取消
                statusDescribe = getCancelReason(orderDetail);
                if (isDetail) {
                    operations.setIsShowConsultingService(1);//联系客服
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                    if (isReturn > 0) {
                        operations.setIsShowQueryAftersales(1);
                    }
                } else {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                    operations.setIsShowDeleteOrder(1);//删除订单
                }
                break;
        }
        orderDetail.setOperations(operations);
        orderDetail.setStatusDescribe(statusDescribe);
    }

    /**
     * 获取订单状态
     */
    private String getCountDownSeconds(OrderDetailDTO orderDetail, int flag) {
        Long countDownSeconds = orderDetail.getCountDownSeconds();
        // Both a null and a zero countdown are treated as expired, which gives the "about to
        // close" text.
        boolean isDownSeconds = null != countDownSeconds && 0 != countDownSeconds;
        String statusDescribe = null;
        // flag selects the text set: 1 is awaiting payment, 2 is auto-confirm receipt, 3 is
        // merchant delivery, and 4 is awaiting the seller. Any other value returns null.
        if (1 == flag) {
            if (isDownSeconds) {
                // The {hour}/{minute}/{second} placeholders are returned as literal text; this
                // method does not substitute them.
                statusDescribe = "剩余{hour}小时{minute}分{second}秒，请尽快支付";
            } else {
                statusDescribe = "订单即将关闭";
            }
        } else if (2 == flag) {
            if (isDownSeconds) {
                statusDescribe = "预计{hour}小时{minute}分钟后自动确认收货";
            } else {
                statusDescribe = "订单即将自动确认收货";
            }
        } else if (3 == flag) {
            if (isDownSeconds) {
                statusDescribe = "配送中，预计{hour}小时{minute}分钟后自动确认收货";
            } else {
                statusDescribe = "商家配送中";
            }
        } else if (4 == flag) {
            statusDescribe = "等待卖家配送";
        }
        return statusDescribe;
    }

    /**
     * 获取订单取消原因
     */
    private String getCancelReason(OrderDetailDTO orderDetail) {
        return "取消原因：" + orderDetail.getOrderCsCancelReason();
    }


    /**
     * 物流信息
     */
    private void setLogisticsInfo(OrderDetailDTO orderDetail, List<SoPackagePO> packages, List<SoDeliveryPO> deliverys, boolean isDetail) {
        if (null == orderDetail) {
            return;
        }
        String orderCode = orderDetail.getOrderCode();
        Integer orderStatus = orderDetail.getOrderStatus();
        Integer syncFlag = orderDetail.getSyncFlag();
        // Any non-null sync flag counts as synced, including 0; only null maps to 0.
        Integer syncFlag_ = null == syncFlag ? 0 : 1;
        Date syncTime = orderDetail.getSyncTime();
        String pushSource = orderDetail.getPushSource();
        String sysSource = orderDetail.getSysSource();
        Integer orderType = orderDetail.getOrderType();
        Integer isToStore = orderDetail.getIsToStore();
        Date updateTime = orderDetail.getUpdateTime();
        // An empty placeholder stands in when there are no packages, so the later package-status
        // lookup for delivered O2O orders reads a blank object instead of a missing element.
        SoPackagePO packagePO = new SoPackagePO();
        if (CollectionUtils.isNotEmpty(packages)) {
            packagePO = packages.get(0);
        }
        // The order update time is the default last time, and later waybill or sync times replace
        // it.
        String lastTime = DateUtils.date2Str(updateTime, "yyyy-MM-dd HH:mm:ss");
        boolean isO2O = false;
        boolean isDelivery = false;
        // Either channel code marks the order as O2O. Among those, isToStore 0 means home
        // delivery, and otherwise it is store pickup.
        if (InitializedSoConstant.CHANNEL_CODE_110003.equals(sysSource) || "O2O".equals(sysSource)) {
            isO2O = true;
            if (0 == isToStore) {
                isDelivery = true;
            }
        }
        // memo and lastTime are shared across loop iterations, so a package with no matching
        // delivery or a blank remark carries over the text and time of the previous package.
        String memo = null;
        SoLogisticsInfoVO soLogisticsInfo = new SoLogisticsInfoVO();
        soLogisticsInfo.setIsUnpackPackage(0);
        // These defaults stay in place when the order has no packages.
        soLogisticsInfo.setPkgCount(0);
        soLogisticsInfo.setLastUpdateDateStr(lastTime);

        List<SoLogisticsInfoVO> logisticsInfoList = null;
        orderDetail.setIsUnpackPackage(0);
        if (CollectionUtils.isNotEmpty(packages)) {
            int pkgLen = packages.size();
            BeanUtils.copyProperties(packagePO, soLogisticsInfo);
            soLogisticsInfo.setTrackingNumber(packagePO.getDeliveryExpressNbr());
            // An order counts as split only with two or more packages, and both the VO and the
            // order carry the same flag.
            soLogisticsInfo.setIsUnpackPackage(pkgLen > 1 ? 1 : 0);
            orderDetail.setIsUnpackPackage(pkgLen > 1 ? 1 : 0);
            soLogisticsInfo.setPkgCount(pkgLen);

            logisticsInfoList = new ArrayList<>();
            SoLogisticsInfoVO logisticsInfo = null;
            for (SoPackagePO s : packages) {
                String packageCode = s.getPackageCode();
                if (StringUtils.isBlank(packageCode)) {
                    continue;
                }
                if (CollectionUtils.isNotEmpty(deliverys)) {
                    // Only the first delivery whose package code matches is used; later duplicates
                    // for the same package are ignored.
                    SoDeliveryPO deliveryPO = deliverys.stream().filter(d -> packageCode.equals(d.getPackageCode())).findFirst().orElse(null);
                    if (null != deliveryPO) {
                        String remark = deliveryPO.getRemark();
                        if (StringUtils.isNotBlank(remark)) {
                            // remark: [{"wayBillDesc":"...","wayBillTime":"yyyy-MM-dd HH:mm:ss"}, ...]
                            JSONArray array = jsonArraySort(remark);
                            if (array.size() > 0) {
                                JSONObject jsonObject = array.getJSONObject(0);
                                memo = jsonObject.getString("wayBillDesc");
                                lastTime = jsonObject.getString("wayBillTime");
                            }
                        }
                    }
                }
                logisticsInfo = new SoLogisticsInfoVO();
                BeanUtils.copyProperties(s, logisticsInfo);
                logisticsInfo.setMemo(memo);
                logisticsInfo.setLastUpdateDateStr(lastTime);
                logisticsInfoList.add(logisticsInfo);
            }

            if (OrderStatus.SIGNED.getCode().intValue() == orderStatus.intValue() || OrderStatus.COMPLETED.getCode().intValue() == orderStatus.intValue()) {
                // This branch runs only when there are packages but every package code is blank,
                // which leaves the list empty. That happens only for O2O store pickup.
                if (isO2O && !isDelivery && (null == logisticsInfoList || logisticsInfoList.size() < 1)) {
                    // 您的订单已签收。如有疑问，可以联系药店，电话：*******
                    soLogisticsInfo.setMemo("您的订单已签收。如有疑问，可以联系药店，电话：" + orderDetail.getPickMobile());
                    logisticsInfoList = new ArrayList<>();
                    logisticsInfoList.add(soLogisticsInfo);
                }
            }
        }
        if (null != logisticsInfoList) {
            // The newest entry wins by plain string order of lastUpdateDateStr, which matches time
            // order only for the fixed "yyyy-MM-dd HH:mm:ss" form. For example, "… 10:05:00" sorts
            // after "… 09:30:00".
            SoLogisticsInfoVO logisticsInfoVO = logisticsInfoList.stream().filter(l -> null != l && StringUtils.isNotBlank(l.getLastUpdateDateStr()))
                    .sorted(Comparator.comparing(SoLogisticsInfoVO::getLastUpdateDateStr).reversed()).findFirst().orElse(null);
            if (null != logisticsInfoVO) {
                memo = logisticsInfoVO.getMemo();
                lastTime = logisticsInfoVO.getLastUpdateDateStr();
            }
        } else {
            // These fallback texts apply only when there are no packages at all. An empty but
            // non-null list skips them.
            switch (orderStatus) {
                case 1030:// 待接单
                    memo = "您的订单等待卖家确认";
                    break;
                case 1031:// 卖家已经接单
                    memo = "您的订单卖家已确认";
                    break;
                case 1050:// 待发货（商家已接单）
                    if (isO2O) {
                        if (isDelivery) {
                            memo = "您的订单已通过审核，正在为您创建订单";
                        }
                    } else {
                        memo = "您的订单等待发货";
                        // Once synced, the text names the push source, and the time switches to
                        // the sync time when that is present.
                        if (syncFlag_ == 1) {
                            memo = "您的商品已进入" + PushSourceEnum.getByCode(pushSource).getName() + "，准备出库";
                            if (null != syncTime) {
                                lastTime = DateUtils.date2Str(syncTime, "yyyy-MM-dd HH:mm:ss");
                            }
                        }
                    }
                    break;
                case 1060:// 已发货
                    if (isO2O) {// O2O 没有物流信息
                        if (isDelivery) {// 取包裹状态对应的提示文字
                            // The hint text comes from the status of the first package, or from
                            // the blank placeholder when there are no packages.
                            memo = PackageStatusEnum.getByCode(packagePO.getPackageStatus()).getRemark();
                            lastTime = DateUtils.date2Str(updateTime, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        memo = "您的订单已发货";
                    }
                    break;
            }
        }
        // In the list view, completed orders that are not O2O show no logistics text.
        if (!isDetail) {
            if (!isO2O) {// 非O2O
                if (OrderStatus.COMPLETED.getCode().intValue() == orderStatus.intValue()) {
                    memo = null;
                }
            }
        }
        soLogisticsInfo.setMemo(memo);
        soLogisticsInfo.setLastUpdateDateStr(lastTime);
        orderDetail.setLogisticsInfo(soLogisticsInfo);
        orderDetail.setLogisticsInfoList(logisticsInfoList);
    }

    private JSONArray jsonArraySort(String remark) {
        // A null or empty remark array yields an empty result, which callers check with size() >
        // 0.
        JSONArray jsonArr = JSON.parseArray(remark);
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonValues = new ArrayList<>();
        if (null != jsonArr && jsonArr.size() > 0) {
            for (int i = 0; i < jsonArr.size(); i++) {
                jsonValues.add(jsonArr.getJSONObject(i));
            }
            jsonValues.sort(new Comparator<JSONObject>() {
                private final String KEY_NAME = "wayBillTime";

                @Override
                public int compare(JSONObject a, JSONObject b) throws JSONException {
                    String valA = "";
                    String valB = "";
                    String aStr = a.getString("wayBillTime");
                    // Dashes are stripped, and the remaining strings are compared lexically, so
                    // only values in the same fixed-width format order correctly.
                    valA = aStr.replaceAll("-", "");
                    String bStr = b.getString("wayBillTime");
                    valB = bStr.replaceAll("-", "");
                    // The comparison is negated, so the sort runs newest first. A compareTo result
                    // is never Integer.MIN_VALUE, so negating it keeps the right sign.
                    return -valA.compareTo(valB);
                }
            });
            // Every element is copied in sorted order, so the result has the same size as the
            // input.
            for (int i = 0; i < jsonArr.size(); i++) {
                sortedJsonArray.add(jsonValues.get(i));
            }
        }
        return sortedJsonArray;
    }

}
