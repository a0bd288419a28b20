/*
 * Spring-managed XXL-Job handler registered as SendSMSWithoutInfoJob whose per-company entry point
 * logs start and end lines. Two private helpers build SMS send-log records: SmsSendLogPOUtil
 * copies order fields from an SoPO into an SmsSendLogPO and stores content, request and response
 * as fastjson JSON strings, the response being wrapped by resUtil.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoMessageCofMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.impl.SendSmsService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.third.sms.service.mapper.SmsSendLogMapper;
import com.calvatro.third.sms.service.model.SmsSendLogPO;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler(value="SendSMSWithoutInfoJob")
@Component
public class SendSMSWithoutInfoJob extends BaseOrderJob {
    @Resource
    private SoMapper soMapper;

    @Resource
    private SoMessageCofMapper soMessageCofMapper;

    @Resource
    private SmsSendLogMapper smsSendLogMapper;

    @Resource
    private SendSmsService sendSmsService;

    @Resource
    private DictCodeMapper dictCodeMapper;


    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int index, int count) throws Exception {
        logger.info("SendSMSWithoutInfoJob start...");
        logger.info("SendSMSWithoutInfoJob end...");
    }

    /**
     * @Description 短信日志工具类
     **/
    private SmsSendLogPO SmsSendLogPOUtil(SoPO soPO,Integer sendResult,String nodeCode,String res){
        SmsSendLogPO smsSendLogPO = new SmsSendLogPO();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",soPO.getUserMobile());
        map.put("sysSource", soPO.getSysSource());
        JSONObject json = new JSONObject(map);
        smsSendLogPO.setContent(json.toString());

        Map<String, Object> req = new HashMap<>();
        // True when the user mobile is null or empty; the request then carries the decrypted
        // receiver mobile instead, while the content above still holds the raw user mobile.
        if(!(soPO.getUserMobile()!=null && !soPO.getUserMobile().equals(""))){
            req.put("userMobile",EncryptUtil.decrypt(soPO.getGoodReceiverMobile()));
        }else{
            req.put("userMobile",soPO.getUserMobile());
        }
        req.put("channelCode",soPO.getSysSource());
        JSONObject reqjson = new JSONObject(req);
        smsSendLogPO.setReq(reqjson.toString());

        smsSendLogPO.setOrderCode(soPO.getOrderCode());
        // Only a result of 0 sets failNum to 1; any other result leaves it unset, and a null
        // sendResult throws NullPointerException on unboxing.
        if(sendResult==0){
            smsSendLogPO.setFailNum(1);
        }
        smsSendLogPO.setRes(resUtil(res));
        smsSendLogPO.setNodeCode(nodeCode);
        // Company id is a fixed value, not taken from soPO.
        smsSendLogPO.setCompanyId(2915L);
        smsSendLogPO.setSendResult(sendResult);

        return smsSendLogPO;
    }

    /**
     * @Description res转成json
     **/
    private String resUtil(String res){
        // Wraps the raw response under a single res key, so a response text of ok becomes
        // {"res":"ok"}.
        Map<String, Object> map = new HashMap<>();
        map.put("res",res);
        JSONObject resJson = new JSONObject(map);
        return resJson.toString();
    }
}
