/*
 * Sends signed requests to the KDN logistics API to create waybill orders and to subscribe to
 * tracking pushes, and writes results back to delivery records through SoDeliveryMapper. Both
 * outgoing calls follow one pattern: serialize a RequestKdnVO to JSON, URL-encode it, sign it with
 * the app key, and post it with the business ID through HttpHelper. subscribe stores whether the
 * subscription succeeded on the delivery rows matching its express number and company. syncPackage
 * takes pushed callback data and batch-updates matching rows with their time-sorted trace history.
 * getDeliveryInfo and saveDeliveryMsg have empty bodies.
 */
package com.calvatro.oms.api.business.kd.service.impl;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.kd.service.LogisticsService;
import com.calvatro.oms.api.model.kd.kdn.KDNCallBackRequestVO;
import com.calvatro.oms.api.model.kd.kdn.RequestKdnVO;
import com.calvatro.oms.api.model.kd.kdn.ResopnseKdnVO;
import com.calvatro.oms.api.utils.HttpHelper;
import com.calvatro.oms.api.utils.KdnUtil;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@Qualifier("kdnLogisticsService")
public class KdnLogisticsServiceImpl implements LogisticsService {

    @Value("${kdn.eBusinessID}")
    private String eBusinessID;            // 快递鸟用户ID

    @Value("${kdn.appKey}")
    private String appKey;                  // 快递鸟API key

    @Value("${kdn.reqOrderURL}")
    private String reqOrderURL;            // 电子面单URL

    @Value("${kdn.reqSubscribeURL}")
    private String reqSubscribeURL;        // 物流推送订阅URL

    @Resource
    private HttpHelper httpHelper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Override
    public void getDeliveryInfo() {

    }

    /**
     * Builds the request only from dataMap keys, with a fixed quantity of 1 and a single commodity
     * named by productName. The payType parse sits outside the try, so a non-numeric value throws
     * NumberFormatException before anything is sent.
     */
    @Override
    public void createOrder(Map<String, String> dataMap) {
        RequestKdnVO requestVO = new RequestKdnVO();
        requestVO.setOrderCode(dataMap.get("refid"));
        requestVO.setShipperCode(dataMap.get("shipperCode"));
        // A payType of "3" gives 3, and a missing key gives 1.
        requestVO.setPayType(null != dataMap.get("payType") ? Integer.parseInt(dataMap.get("payType")) : 1);
        requestVO.setExpType("1");
        RequestKdnVO.Receiver receiver = new RequestKdnVO.Receiver();
        receiver.setName(dataMap.get("goodReceiverName"));
        receiver.setMobile(dataMap.get("goodReceiverMobile"));
        receiver.setProvinceName(dataMap.get("goodReceiverProvince"));
        receiver.setCityName(dataMap.get("goodReceiverCity"));
        receiver.setExpAreaName(dataMap.get("goodReceiverArea"));
        receiver.setAddress(dataMap.get("goodReceiverAddress"));
        requestVO.setReceiver(receiver);
        RequestKdnVO.Sender sender = new RequestKdnVO.Sender();
        // The sender comes from its own keys of the map, not from the receiver's.
        sender.setName(dataMap.get("senderName"));
        sender.setMobile(dataMap.get("senderMobile"));
        sender.setProvinceName(dataMap.get("senderProvince"));
        sender.setCityName(dataMap.get("senderCity"));
        sender.setExpAreaName(dataMap.get("senderArea"));
        sender.setAddress(dataMap.get("senderAddress"));
        requestVO.setSender(sender);
        requestVO.setQuantity(1);
        RequestKdnVO.Commodity commodity = new RequestKdnVO.Commodity();
        List<RequestKdnVO.Commodity> commodityList = Lists.newArrayList();
        // The commodity is added before its name is set, but the list holds the same object, so
        // the name still appears in the serialized JSON.
        commodityList.add(commodity);
        commodity.setGoodsName(dataMap.get("productName"));
        requestVO.setCommodity(commodityList);
        // The JSON is serialized once, and that exact string is both encoded and signed, so the
        // signature matches the payload sent.
        String requestData = JsonUtils.objectToJsonString(requestVO);
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("RequestData", KdnUtil.urlEncoder(requestData,"UTF-8"));
            params.put("EBusinessID", eBusinessID);
            params.put("RequestType", "1007");
            // The signature is computed over the raw JSON and is only URL-encoded afterwards.
            String dataSign = KdnUtil.encrypt(requestData, appKey, "UTF-8");
            params.put("DataSign", KdnUtil.urlEncoder(dataSign,"UTF-8"));
            params.put("DataType", "2");
            // The response is checked, and any failure is logged and rethrown so callers can
            // tell whether the order was created.
            String result = httpHelper.sendRequest(params,reqOrderURL);
            ResopnseKdnVO response = JsonUtils.JsonStringToObject(result, ResopnseKdnVO.class);
            // An unparsable reply (null) and a null or false success flag are all treated as
            // failures, because Boolean.TRUE.equals rejects null.
            if (null == response || !Boolean.TRUE.equals(response.getSuccess())) {
                throw new IllegalStateException("KDN order creation failed: " + (null == response ? result : response.getReason()));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
            // This also wraps the IllegalStateException above, so callers always get a
            // RuntimeException whose cause is the original error.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void subscribe(Map<String, String> dataMap) throws Exception {
        String refid = dataMap.get("refid");
        String logisticCode = dataMap.get("logisticCode");
        String shipperCode = dataMap.get("shipperCode");
        Map<String, Object> params = new HashMap<>();
        RequestKdnVO requestVO = new RequestKdnVO();
        requestVO.setShipperCode(shipperCode);
        requestVO.setLogisticCode(logisticCode);
        requestVO.setOrderCode(refid);
        String requestData = JsonUtils.objectToJsonString(requestVO);
        params.put("RequestData", KdnUtil.urlEncoder(requestData,"UTF-8"));
        params.put("EBusinessID", eBusinessID);
        params.put("RequestType", "1008");
        String dataSign = KdnUtil.encrypt(requestData, appKey, "UTF-8");
        params.put("DataSign", KdnUtil.urlEncoder(dataSign,"UTF-8"));
        params.put("DataType", "2");
        String result = httpHelper.sendRequest(params, reqSubscribeURL);
        ResopnseKdnVO response = JsonUtils.JsonStringToObject(result, ResopnseKdnVO.class);
        updateSoDeliverySyncFlag(response, logisticCode, shipperCode);
    }

    @Override
    public void saveDeliveryMsg(Object object) {

    }




    /**
     * Success sets syncFlag 1. Failure sets syncFlag 4 and copies the reason into the remark.
     * Every row with the same express number and company id is updated.
     */
    private void updateSoDeliverySyncFlag(ResopnseKdnVO response, String logisticCode, String shipperCode) {
        SoDeliveryPO dto = new SoDeliveryPO();
        dto.setDeliveryExpressNbr(logisticCode);
        dto.setDeliveryCompanyId(shipperCode);
        if (response.getSuccess()) {
            dto.setSyncFlag(1);
        } else {
            dto.setSyncFlag(4);
            dto.setDeliveryRemark(response.getReason());
        }
        soDeliveryMapper.update(
                new UpdateParam(dto, true)
                        .eq("deliveryExpressNbr", logisticCode)
                        .eq("deliveryCompanyId", shipperCode)
        );
    }

    /**
     * Sorts the given list in place by ascending acceptTime and returns it as a JSON array, or
     * null for a null or empty list. For example, traces accepted at 10:05 and then 09:00
     * serialize in the order 09:00, 10:05.
     */
    private String handleRemark(List<KDNCallBackRequestVO.KDNDeliveryTraceVO> traces) {
        if (CollectionUtils.isEmpty(traces)) {
            return null;
        }
        traces.sort((h1, h2)->h1.getAcceptTime().compareTo(h2.getAcceptTime()));
        return JsonUtils.objectToJsonString(traces);
    }

    @Override
    public void syncPackage(Map<String, Object> dataMap) {
        if (null == dataMap) {
            return;
        }
        // The "data" entry is cast without a check, and its elements are then read as
        // KDNCallBackDataVO.
        List<KDNCallBackRequestVO.KDNCallBackDataVO> list = (List<KDNCallBackRequestVO.KDNCallBackDataVO>)dataMap.get("data");
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<SoDeliveryPO> poList = new ArrayList<>();
        for (KDNCallBackRequestVO.KDNCallBackDataVO data : list) {
            SoDeliveryPO dto = new SoDeliveryPO();
            // Entries without an order code are skipped, even though rows are matched by logistic
            // code and shipper code rather than by order code.
            if (null == data.getOrderCode()) {
                continue;
            }
            dto.setDeliveryExpressNbr(data.getLogisticCode());
            dto.setRemark(handleRemark(data.getTraces()));
            dto.setDeliveryExpressNbr(data.getLogisticCode());
            dto.setDeliveryCompanyId(data.getShipperCode());
            // Every pushed package is given delivery type 3010.
            dto.setDeliveryType(3010);
            poList.add(dto);
        }
        // Each element updates the rows whose deliveryExpressNbr and deliveryCompanyId equal its
        // own values.
        soDeliveryMapper.batchUpdate(
                new BatchUpdateParam(poList, true)
                    .eqField("deliveryExpressNbr")
                    .eqField("deliveryCompanyId")
        );
    }
}
