/*
 * Sends order, delivery and after-sales notices to a member through the message center. Each
 * public method loads the order or return record and skips it when the record or its user id is
 * missing. It builds template parameters from orderParams, adds event fields, and calls send. send
 * requests both app push and site inner message in one call. Send failures are logged and
 * swallowed, so a status change never fails because of messaging.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 消息中心：订单/物流/售后状态变化时给用户发 App 推送与站内信（节点编码见各方法）
 */
@Service
public class MessageCenterManageService {

    private static final Logger LOGGER = LogUtils.getLogger(MessageCenterManageService.class);

    /**
     * 消息中心用户类型：会员
     */
    private static final int USER_TYPE_MEMBER = 5;

    @Resource
    private MessageWriteService messageWriteService;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoReturnMapper soReturnMapper;

    /**
     * 订单状态消息（节点 ORDER_STATUS_{订单状态}）
     */
    public void pushMessage(String orderCode) {
        // Only the three needed columns are loaded, and deleted orders are ignored.
        SoPO so = soMapper.get(new Q("orderCode", "userId", "orderStatus").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (so == null || so.getUserId() == null) {
            LOGGER.info("订单{}不存在或无用户，不发消息", orderCode);
            return;
        }
        Map<String, Object> params = orderParams(orderCode);
        params.put("orderStatus", so.getOrderStatus());
        // The node code is built from the status: status 3 gives ORDER_STATUS_3, and a null status
        // gives ORDER_STATUS_null.
        send(so.getUserId(), "ORDER_STATUS_" + so.getOrderStatus(), "订单状态更新", "您的订单" + orderCode + "状态已更新", params);
    }

    /**
     * 发货（物流）消息（节点 ORDER_DELIVERY）
     */
    public void sendOrderPushMessage(SoPackageDTO soPackageDTO, List<String> productNames) {
        // The order is looked up only to get the user id; all package fields come from the DTO.
        SoPO so = soMapper.get(new Q("orderCode", "userId").eq("orderCode", soPackageDTO.getOrderCode()).eq("isDeleted", 0));
        if (so == null || so.getUserId() == null) {
            LOGGER.info("订单{}不存在或无用户，不发物流消息", soPackageDTO.getOrderCode());
            return;
        }
        Map<String, Object> params = orderParams(soPackageDTO.getOrderCode());
        params.put("packageCode", soPackageDTO.getPackageCode());
        params.put("deliveryCompanyName", soPackageDTO.getDeliveryCompanyName());
        params.put("deliveryExpressNbr", soPackageDTO.getDeliveryExpressNbr());
        params.put("deliverName", soPackageDTO.getDeliverName());
        params.put("deliverMobile", soPackageDTO.getDeliverMobile());
        // Names are joined with "、": ["A", "B"] gives "A、B". A null list gives "", and the content
        // then has no product names.
        String names = productNames == null ? "" : String.join("、", productNames);
        params.put("productNames", names);
        send(so.getUserId(), "ORDER_DELIVERY", "订单发货通知", "您购买的" + names + "已发货", params);
    }

    /**
     * 售后状态消息（节点 RETURN_STATUS_{售后状态}）
     */
    public void returnPushMessage(String returnCode) {
        // The return record supplies both the user and the order code used for the order
        // parameters.
        SoReturnPO soReturn = soReturnMapper.get(new Q("returnCode", "orderCode", "userId", "returnStatus")
                .eq("returnCode", returnCode).eq("isDeleted", 0));
        if (soReturn == null || soReturn.getUserId() == null) {
            LOGGER.info("售后单{}不存在或无用户，不发消息", returnCode);
            return;
        }
        Map<String, Object> params = orderParams(soReturn.getOrderCode());
        params.put("returnCode", returnCode);
        params.put("returnStatus", soReturn.getReturnStatus());
        // As with orders, the node code ends with the return status, for example RETURN_STATUS_2.
        send(soReturn.getUserId(), "RETURN_STATUS_" + soReturn.getReturnStatus(), "售后进度通知",
                "您的售后单" + returnCode + "有新进度", params);
    }

    /**
     * Each call returns a new map that callers add event fields to.
     */
    private Map<String, Object> orderParams(String orderCode) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("orderCode", orderCode);
        List<SoItemPO> items = soItemMapper.list(new Q("orderCode", "productPicPath").eq("orderCode", orderCode).eq("isDeleted", 0));
        // Only the first item's picture is used. If that item has no picture, none is added, even
        // when later items have one.
        if (CollectionUtils.isNotEmpty(items) && StringUtils.isNotEmpty(items.get(0).getProductPicPath())) {
            params.put("productPhoto", items.get(0).getProductPicPath());
        }
        return params;
    }

    /**
     * The same params map instance is used both as template parameters and as push extras, so both
     * channels see the same fields.
     */
    private void send(Long userId, String nodeCode, String title, String content, Map<String, Object> params) {
        SendAssignChannelRequest request = new SendAssignChannelRequest();
        request.setChannelCodes(Arrays.asList(ChannelCodeEnum.APP_PUSH.getCode(), ChannelCodeEnum.INNER.getCode()));
        SendBatchInnerMsgRequest inner = new SendBatchInnerMsgRequest();
        inner.setUserId(String.valueOf(userId));
        inner.setUserType(USER_TYPE_MEMBER);
        inner.setTemplateCode("");
        inner.setTemplateParams(params);
        inner.setNodeCode(nodeCode);
        SendAppPushRequest push = new SendAppPushRequest();
        push.setClientUserId(String.valueOf(userId));
        // The user id is sent as both the client user id and the register ids of the push.
        push.setRegisterIds(String.valueOf(userId));
        push.setMsgTitle(title);
        push.setMsgContent(content);
        push.setExtras(params);
        push.setNodeCode(nodeCode);
        request.setSendSiteInnerRequest(inner);
        request.setSendAppPushRequest(push);
        try {
            // Exceptions are caught and the whole request is logged as JSON; the caller gets no
            // signal that sending failed.
            messageWriteService.sendAssignChannel(request);
        } catch (Exception e) {
            // 消息发送失败不影响业务
            LOGGER.error("消息中心发送失败:" + JSON.toJSONString(request), e);
        }
    }
}
