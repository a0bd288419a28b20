// Stand-in for the channel order centre (ODTS) server (not rebuilt here): answers its order API in-process; commands are acknowledged, queries find nothing (no canned data).
package com.jzt.jk.center.odts.api.order;

import com.alibaba.fastjson.JSON;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.order.OrderInterceptionReplyDTO;
import com.jzt.jk.center.odts.model.dto.order.OrderPrescriptionQueryDTO;
import com.jzt.jk.center.odts.model.dto.order.OrderStatusPushDTO;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderQueryRequest;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderRefundQueryRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * ODTS 订单接口的本地应答：回告、推送应答成功；查询应答成功但无数据
 */
@Primary
@Component("orderClientApi")
public class OdtsServerStandIn implements OrderClientApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(OdtsServerStandIn.class);

    @Override
    public OdtsRes<Object> orderInterceptionReply(OrderInterceptionReplyDTO dto) {
        return answer("interceptionReply", dto);
    }

    @Override
    public OdtsRes<Object> orderStatusPush(OrderStatusPushDTO dto) {
        return answer("statusPush", dto);
    }

    @Override
    public OdtsRes<PopRes> orderQueryStatus(OrderQueryRequest request) {
        return answer("b2c/queryStatus", request);
    }

    @Override
    public OdtsRes<PopRes> b2cOrderRefundQuery(OrderRefundQueryRequest request) {
        return answer("b2c/refundQuery", request);
    }

    @Override
    public OdtsRes<Object> batchQueryOrderPrescription(OrderPrescriptionQueryDTO dto) {
        return answer("prescription/batchQuery", dto);
    }

    private static <T> OdtsRes<T> answer(String api, Object request) {
        LOGGER.info("ODTS {} {}: 服务未在本程序中重建，应答成功（无数据）", api, JSON.toJSONString(request));
        OdtsRes<T> res = new OdtsRes<>();
        res.setCode(OdtsRes.SUCCESS_CODE);
        return res;
    }
}
