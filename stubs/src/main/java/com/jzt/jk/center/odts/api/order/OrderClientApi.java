// Stand-in for the channel order centre (ODTS) client library: its order API as a Feign client (not served by any registry).
package com.jzt.jk.center.odts.api.order;

import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.order.OrderInterceptionReplyDTO;
import com.jzt.jk.center.odts.model.dto.order.OrderPrescriptionQueryDTO;
import com.jzt.jk.center.odts.model.dto.order.OrderStatusPushDTO;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderQueryRequest;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderRefundQueryRequest;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * ODTS订单接口. The server address is the setting {@code center.odts.url}.
 */
@FeignClient(name = "center-odts-order", url = "${center.odts.url}", path = "/odts/order")
public interface OrderClientApi {

    /** 订单拦截结果回告 */
    @PostMapping("/interceptionReply")
    OdtsRes<Object> orderInterceptionReply(@RequestBody OrderInterceptionReplyDTO dto);

    /** 订单状态推送 */
    @PostMapping("/statusPush")
    OdtsRes<Object> orderStatusPush(@RequestBody OrderStatusPushDTO dto);

    /** 渠道订单状态查询 */
    @PostMapping("/b2c/queryStatus")
    OdtsRes<PopRes> orderQueryStatus(@RequestBody OrderQueryRequest request);

    /** 渠道售后单查询 */
    @PostMapping("/b2c/refundQuery")
    OdtsRes<PopRes> b2cOrderRefundQuery(@RequestBody OrderRefundQueryRequest request);

    /** 渠道订单处方批量查询 */
    @PostMapping("/prescription/batchQuery")
    OdtsRes<Object> batchQueryOrderPrescription(@RequestBody OrderPrescriptionQueryDTO dto);
}
