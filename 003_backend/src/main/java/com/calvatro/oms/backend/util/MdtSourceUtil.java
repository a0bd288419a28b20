/*
 * Works out two values for the mdt side of an order: a source code for a channel and a logistics
 * type number. mdtSourceQuery reads a JSON object stored under the config key MDT_SOURCE through
 * the PageInfoManager bean and looks up the channel code in it, falling back to "42".
 * convertMdtLogisticsType reads logisticsType from the order's extInfo JSON and combines it with
 * the channel code and the self-pickup mobile, returning -1 when no rule matches. The class holds
 * no state, so the single shared instance can be used from any caller.
 */
package com.calvatro.oms.backend.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class MdtSourceUtil {

    private static final MdtSourceUtil INSTANCE = new MdtSourceUtil();

    private MdtSourceUtil() {}

    public static MdtSourceUtil getInstance() {
        return INSTANCE;
    }

    public String getSourceBySysSource(String sysSource) {
        return mdtSourceQuery(sysSource);
    }

    public Integer convertMdtLogisticsType(SoPO soPo){
        Integer popLogisticsType = -1;
        // Parses extInfo only when the text logisticsType is found in it; getInteger gives null
        // when the key has no value, and null matches none of the checks below.
        if (StringUtils.isNotBlank(soPo.getExtInfo()) && soPo.getExtInfo().indexOf("logisticsType") > 0) {
            JSONObject jsonObject = JSONObject.parseObject(soPo.getExtInfo());
            popLogisticsType = jsonObject.getInteger("logisticsType");
        }
        // Self-pickup is checked before logisticsType, so an order with a picker mobile on these
        // channels returns 0 whatever extInfo holds.
        if(StringUtils.isNotBlank(soPo.getSelfPickerMobile()) && ((InitializedSoConstant.JDDJ_O2O_CHANNELS.contains(soPo.getSysSource())) || StringUtils.equals(soPo.getSysSource(), InitializedSoConstant.CHANNEL_CODE_0000110001))){
             return 0;
        }
        // A logisticsType of 0 returns 7 for any channel.
        if(Objects.equals(popLogisticsType, Integer.valueOf(0))){
            return 7;
        }
        // A logisticsType of 1 is split by channel and the first match wins, so channel 0000110001
        // gets 11 before the JDDJ set is tried; type 1 on an unlisted channel falls through to -1.
        if(Objects.equals(popLogisticsType, Integer.valueOf(1)) && StringUtils.equals(soPo.getSysSource(),InitializedSoConstant.CHANNEL_CODE_210003)){
            return 5;
        }
        if(Objects.equals(popLogisticsType, Integer.valueOf(1)) && StringUtils.equals(soPo.getSysSource(),InitializedSoConstant.CHANNEL_CODE_210005)){
            return 6;
        }
        if(Objects.equals(popLogisticsType, Integer.valueOf(1)) && StringUtils.equals(soPo.getSysSource(),InitializedSoConstant.CHANNEL_CODE_0000110001)) {
            return 11;
        }
        if(Objects.equals(popLogisticsType, Integer.valueOf(1)) && (InitializedSoConstant.JDDJ_O2O_CHANNELS.contains(soPo.getSysSource()))){
            return 8;
        }
        if(Objects.equals(popLogisticsType, Integer.valueOf(1)) && StringUtils.equals(soPo.getSysSource(),InitializedSoConstant.CHANNEL_CODE_0000990001)) {
            return 14;
        }
        return -1;
    }

    /**
     * 根据渠道编码查询要传给mdt的mdtSource
     * @param sysSource 渠道编码
     */
    public String mdtSourceQuery(String sysSource){
        // An empty channel returns the default without touching the Spring context.
        if(StringUtils.isEmpty(sysSource)){
            return "42";
        }
        PageInfoManager pageInfo = SpringApplicationContext.getBean(PageInfoManager.class);
        String mdtSourceConfig = "";
        String mdtSource = "42";
        // With no bean or an empty config value, the default "42" stays.
        if(pageInfo != null) {
            mdtSourceConfig = pageInfo.getStringByKey("MDT_SOURCE");
        }
        if(StringUtils.isNotEmpty(mdtSourceConfig)){
            // A missing key gives "42", and toString turns numeric JSON values into text; with
            // config {"A":"10"}, "A" gives "10" and "B" gives "42".
            HashMap<String, Object> map = JSON.parseObject(mdtSourceConfig, HashMap.class);
            mdtSource = map.get(sysSource) == null ? "42" : map.get(sysSource).toString();
        }
        return mdtSource;
    }
}
