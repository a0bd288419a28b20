/*
 * Receives logistics push callbacks on two endpoints, kdn and kuaidi. Each request's signature is
 * checked against a configured key or salt, and only then is the tracking data passed to the
 * LogisticsService chosen for that endpoint. Both endpoints answer with a JSON string rather than
 * throwing, so a failed check or a processing error comes back as a flag and message in the body.
 * The class is abstract, so its mappings take effect only through a concrete subclass.
 */
package com.calvatro.oms.api.controller.kd;

import com.google.common.collect.Maps;
import com.calvatro.common.DateUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.kd.service.LogisticsService;
import com.calvatro.oms.api.model.kd.ele.util.MD5Utils;
import com.calvatro.oms.api.model.kd.kd100.CallbackVO;
import com.calvatro.oms.api.model.kd.kd100.KD100CallBackReqVO;
import com.calvatro.oms.api.model.kd.kd100.KD100ResponseVO;
import com.calvatro.oms.api.model.kd.kdn.KDNCallBackRequestVO;
import com.calvatro.oms.api.utils.KdnUtil;
import com.calvatro.oms.backend.core.base.BaseController;
import com.calvatro.oms.backend.util.JsonUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物流配送信息池Controller
 */
@RequestMapping("/open/delivery")
@RestController
public abstract class AbstractDeliveryController extends BaseController {

    /**
     * Handles kdn pushes; the bean is chosen by qualifier, while kd100LogisticsService below
     * handles the kuaidi endpoint.
     */
    @Resource
    @Qualifier("kdnLogisticsService")
    protected LogisticsService logisticsService;
    @Resource
    @Qualifier("kd100LogisticsService")
    protected LogisticsService kd100LogisticsService;
    /**
     * Key appended to RequestData when recomputing the kdn DataSign.
     */
    @Value("${kdn.appKey}")
    private String kdnAppKey;
    /**
     * Salt appended to the decoded kuaidi param before hashing in checkSign.
     */
    @Value("${api.kd100.salt}")
    private String kd100Salt;

    @RequestMapping(value = "kdn", method = RequestMethod.POST)
    public Object kdnDeliveryCallback(@RequestParam(value = "RequestData") String requestData,
                                      @RequestParam(value = "DataSign", required = false) String dataSign) {
        Map<String, Object> result = new HashMap<>();
        // RequestData carries the whole push as JSON; only its data part is forwarded, wrapped
        // under the key "data" in the map built below.
        KDNCallBackRequestVO callbackParam = (KDNCallBackRequestVO) JsonUtils.jsonStringToObject(requestData, KDNCallBackRequestVO.class);
        // The reply always echoes EBusinessID and stamps the current time as UpdateTime in
        // yyyy/MM/dd HH:mm:ss, whatever the outcome.
        result.put("EBusinessID", callbackParam.getEBusinessID());
        result.put("UpdateTime", DateUtil.getCurTimeByFormat("yyyy/MM/dd HH:mm:ss"));
        Map<String, Object> map = Maps.newHashMap();
        map.put("data", callbackParam.getData());
        try {
            // 快递鸟推送的 DataSign 与下单、订阅请求同一算法：RequestData + AppKey
            if (!KdnUtil.encrypt(requestData, kdnAppKey, "UTF-8").equals(dataSign)) {
                result.put("Success", false);
                result.put("Reason", "验签失败");
                return JsonUtils.objectToJsonString(result);
            }
            // Reached only when the signature matches; any exception from syncPackage is logged
            // and reported as Success false instead of propagating.
            logisticsService.syncPackage(map);
            result.put("Success", true);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            result.put("Success", false);
            result.put("Reason", "数据处理异常");
        }
        return JsonUtils.objectToJsonString(result);
    }



    @RequestMapping(value = "kuaidi", produces = "text/plain;charset=utf-8", method = RequestMethod.POST)
    public Object kd100DeliveryCallback(HttpServletRequest request) {
        // The response starts in the failure state (result false, code 500, message 保存失败), and
        // later branches overwrite only what differs, so an exception anywhere in the outer try
        // returns these defaults.
        KD100ResponseVO responseVO = new KD100ResponseVO();
        responseVO.setMessage("保存失败");
        responseVO.setResult(false);
        responseVO.setReturnCode("500");
        try {
            String param = request.getParameter("param");
            String packageCode = request.getParameter("packageCode");
            String sign = request.getParameter("sign");
            logger.info("kd100DeliveryCallback  param{} packageCode{} sign{} ", param, packageCode, sign);
            // The param is decoded by hand. A % not followed by two hex digits becomes %25 so
            // URLDecoder does not reject it, and + becomes %2B so it survives decoding as a plus
            // instead of a space. For example, "5%+" turns into "5%25%2B" and decodes back to
            // "5%+".
            String kuaidi_100_data = param.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            kuaidi_100_data =  kuaidi_100_data.replaceAll("\\+", "%2B");
            kuaidi_100_data  = java.net.URLDecoder.decode(kuaidi_100_data , "UTF-8");
            CallbackVO callbackVO = (CallbackVO) JsonUtils.jsonStringToObject(kuaidi_100_data, CallbackVO.class);
            KD100CallBackReqVO vo = new KD100CallBackReqVO();
            vo.setParam(callbackVO);
            vo.setPackageCode(packageCode);
            vo.setSign(sign);
            // The decoded text, not the parsed object, is what gets signed, so the check covers
            // exactly the characters received.
            boolean signResult = checkSign(vo, kuaidi_100_data);
            if (signResult) {
                try {
                    kd100LogisticsService.saveDeliveryMsg(vo);
                    responseVO.setResult(true);
                    responseVO.setReturnCode("200");
                    responseVO.setMessage("提交成功");
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("根据快递100回调信息更新物流信息异常:" + e.getMessage(), e);
                    // A save failure keeps code 500 and result false but appends the exception
                    // message.
                    responseVO.setMessage("保存失败" + e.getMessage());
                }
            } else {
                responseVO.setMessage("验签失败");
                // Code 600 marks a signature mismatch, distinct from the 500 of a processing
                // failure.
                responseVO.setReturnCode("600");
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("快递100回调异常:" + e.getMessage(), e);
        }
        return JsonUtils.objectToJsonString(responseVO);
    }

    /**
     * Recomputes the signature as the uppercase MD5 of param followed by kd100Salt and compares it
     * with the sign field case-sensitively, so a lowercase sign fails; a missing sign fails at
     * once.
     */
    private boolean checkSign(KD100CallBackReqVO callBackReqVO, String param) {
        // 比对签名
        if (null == callBackReqVO.getSign()) {
            logger.error("快递100物流信息回调验签失败, {}", JsonUtils.objectToJsonString(callBackReqVO));
            return false;
        }
        String sign = callBackReqVO.getSign();
        String salt = kd100Salt;
        StringBuilder seed = new StringBuilder();
        seed.append(param).append(salt);
        String signature = MD5Utils.getMD5Code(seed.toString()).toUpperCase();
        if (!(signature.equals(sign))) {
            logger.error("快递100物流信息回调验签失败,, {} : {}", signature, sign);
            return false;
        }
        return true;
    }
}
