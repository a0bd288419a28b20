// Stand-in for the channel order centre (ODTS) server (not rebuilt here): answers its order API in-process; commands are acknowledged, queries answer the data files given for the asked orders (StandInDataFiles), no data without one.
package com.jzt.jk.center.odts.api.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calvatro.standin.StandInDataFiles;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.order.OrderInterceptionReplyDTO;
import com.jzt.jk.center.odts.model.dto.order.OrderPrescriptionQueryDTO;
import com.jzt.jk.center.odts.model.dto.order.OrderStatusPushDTO;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderQueryRequest;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderRefundQueryRequest;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * ODTS 订单接口的本地应答：回告、推送应答成功；查询应答成功，有数据文件时带渠道应答 PopRes{code "0", data}：
 * 订单状态 data 为 odts/order-status/{orderNumber}.json 中的状态（整数），售后状态 data 为 odts/refund-status/{businessOrderId}.json
 * 中的 {refundStatus, refundSuccessTime}，处方 data 为 {prescriptionDetailDTOList:[…]}，各 outOrderCode 的 odts/prescription/{outOrderCode}.json
 * 中的 [{outOrderCode, prescriptionPicUrl}]；无文件时无数据
 */
@Primary
@Component("orderClientApi")
public class OdtsServerStandIn implements OrderClientApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(OdtsServerStandIn.class);

    private final StandInDataFiles dataFiles;

    public OdtsServerStandIn(StandInDataFiles dataFiles) {
        this.dataFiles = dataFiles;
    }

    @Override
    public OdtsRes<Object> orderInterceptionReply(OrderInterceptionReplyDTO dto) {
        return answer("interceptionReply", dto, null);
    }

    @Override
    public OdtsRes<Object> orderStatusPush(OrderStatusPushDTO dto) {
        return answer("statusPush", dto, null);
    }

    @Override
    public OdtsRes<PopRes> orderQueryStatus(OrderQueryRequest request) {
        return answer("b2c/queryStatus", request, popRes(dataFiles.read("odts/order-status", request.getOrderNumber())));
    }

    @Override
    public OdtsRes<PopRes> b2cOrderRefundQuery(OrderRefundQueryRequest request) {
        return answer("b2c/refundQuery", request, popRes(dataFiles.read("odts/refund-status", request.getBusinessOrderId())));
    }

    @Override
    public OdtsRes<Object> batchQueryOrderPrescription(OrderPrescriptionQueryDTO dto) {
        JSONArray details = new JSONArray();
        for (String outOrderCode : dto.getOutOrderCodes()) {
            Object found = dataFiles.read("odts/prescription", outOrderCode);
            if (found != null) {
                details.addAll((JSONArray) found);
            }
        }
        return answer("prescription/batchQuery", dto, details.isEmpty() ? null : popRes(Collections.singletonMap("prescriptionDetailDTOList", details)));
    }

    private static PopRes popRes(Object data) {
        if (data == null) {
            return null;
        }
        PopRes popRes = new PopRes();
        popRes.setCode("0");
        popRes.setData(data);
        return popRes;
    }

    private static <T> OdtsRes<T> answer(String api, Object request, T data) {
        LOGGER.info("ODTS {} {}: 服务未在本程序中重建，应答成功（{}）", api, JSON.toJSONString(request), data == null ? "无数据" : JSON.toJSONString(data));
        OdtsRes<T> res = new OdtsRes<>();
        res.setCode(OdtsRes.SUCCESS_CODE);
        res.setData(data);
        return res;
    }
}
