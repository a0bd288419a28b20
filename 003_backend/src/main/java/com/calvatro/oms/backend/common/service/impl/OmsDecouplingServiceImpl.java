/*
 * Routes an order request to the OmsDecouplingDoScene handler registered for its scene.
 * Per-sysSource switch lists, read by reflection from InitializedSoConstant, decide among MQ only,
 * MQ then sync, sync only, or nothing. setApplicationContext must run first: it collects every
 * OmsDecouplingDoScene bean and keys it by omqTopicScene(). businessDo fills in missing order
 * fields from the SO table, writing them back into the request. It then checks the switches with
 * suffixes _ISNOTSEND_FLAG, _FLAG and _MQ_FLAG and hands the modified request to the handler.
 */
package com.calvatro.oms.backend.common.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingDoScene;
import com.calvatro.oms.backend.common.service.OmsDecouplingService;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.support.base.db.EQ;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Oms解耦实现
 *
 */
@Component
public class OmsDecouplingServiceImpl implements OmsDecouplingService, ApplicationContextAware {
    private static final Logger logger = LogUtils.getLogger(OmsDecouplingServiceImpl.class);

    private ApplicationContext context;

    /**
     * Maps a scene key to its handler and is filled only in setApplicationContext. If two beans
     * return the same scene, the one iterated later overwrites the earlier.
     */
    private Map<String, OmsDecouplingDoScene> oecouplingDoBeanMap = new HashMap<>();

    @Resource
    private SoMapper soMapper;

    /**
     * Returns true only when all of these hold: every argument is non-blank, the named static
     * field exists, it holds a non-empty list, and that list contains sysSource. Any reflection or
     * cast failure is logged and gives false.
     */
    public  boolean asyncCheck(OmqTopicSceneEnum sceneEnum, String sysSource, String type){
        if(Objects.isNull(sceneEnum) || StringUtils.isBlank(sysSource) || StringUtils.isBlank(type)){
            return false;
        }
        // The field name is topic, underscore, scene, then type: topic "T", scene "S" and type
        // "_FLAG" give "T_S_FLAG".
        String flagField = sceneEnum.getTopic() + "_" + sceneEnum.getScene() + type;
        List<String> flags = null;
        try {
            Class<?> clazz = Class.forName("com.calvatro.oms.backend.order.constants.InitializedSoConstant");
            // For a static field, Field.get ignores its argument.
            flags = (List<String>) clazz.getField(flagField).get(clazz);
        } catch (Exception e) {
            logger.error("【解耦】【匹配配置信息】匹配失败{}", flagField);
            return false;
        }
        return CollectionUtils.isEmpty(flags) ? false : flags.contains(sysSource);
    }

    /**
     * Omq MQ解耦执行--根据系统归属执行订单业务
     * @param request
     * @param omqTopicSceneEnum
     * @param callMethod
     */
    @Override
    public  void businessDo(JSONObject request, OmqTopicSceneEnum omqTopicSceneEnum, String callMethod){
        logger.info("【解耦】{}【业务场景】{}【参数】{}【调用方入口】{}【start】",this.getClass().getName(), Objects.nonNull(omqTopicSceneEnum) ? JSONObject.toJSONString(omqTopicSceneEnum) : null,JSONObject.toJSONString(request),callMethod);
        String sysSource = request.getString("sysSource");
        String orderCode = request.getString("orderCode");
        String outOrderCode = request.getString("outOrderCode");
        // The order is looked up when either sysSource or orderCode is blank, adding an equality
        // condition for each code that is present.
        if(StringUtils.isBlank(sysSource) || StringUtils.isBlank(orderCode)){
            EQ eq = new EQ(SoPO.class);
            if(StringUtils.isNotBlank(orderCode)){
                eq.eq("orderCode",orderCode);
            }
            if(StringUtils.isNotBlank(outOrderCode)){
                eq.eq("outOrderCode",outOrderCode);
            }
            SoPO soPO = null;
            // With an orderCode a single row is fetched. With only outOrderCode, the first of the
            // listed rows is used. With neither code, soPO stays null and the method logs and
            // returns.
            if(StringUtils.isNotBlank(orderCode)){
                soPO = soMapper.get(eq.selects("orderCode", "sysSource", "outOrderCode", "serProdNo", "serBizNo", "storeId","channelMode"));
            }else if(StringUtils.isNotBlank(outOrderCode)){
                List<SoPO> soPOList = soMapper.list(eq.selects("orderCode", "sysSource", "outOrderCode", "serProdNo", "serBizNo", "storeId","channelMode"));
                if(CollectionUtils.isNotEmpty(soPOList)){
                    soPO = soPOList.get(0);
                }
            }
            if(Objects.isNull(soPO)){
                logger.info("【解耦】{}【参数】{}【调用方入口】{}订单查不到",this.getClass().getName(),JSONObject.toJSONString(request),callMethod);
                return;
            }
            // Stored order values overwrite these request fields even when the caller supplied
            // them. soPO is added only if absent, so a caller's soPO is kept.
            request.put("sysSource",soPO.getSysSource());
            request.put("outOrderCode",soPO.getOutOrderCode());
            request.put("serProdNo",soPO.getSerProdNo());
            request.put("serBizNo",soPO.getSerBizNo());
            request.put("storeId",soPO.getStoreId());
            request.put("orderCode",soPO.getOrderCode());
            request.put("channelMode",soPO.getChannelMode());
            if(Objects.isNull(request.get("soPO"))){
                request.put("soPO",soPO);
            }
            // Updated so the switch checks use the stored order's source.
            sysSource = soPO.getSysSource();
        }
        //查看总的开关控制
        if(!asyncCheck(omqTopicSceneEnum, sysSource,"_ISNOTSEND_FLAG")){
            OmsDecouplingDoScene omsDecouplingDoService = omsDecouplingDoServiceInit(omqTopicSceneEnum, callMethod);
            logger.info("【解耦】{}【业务场景】{}【参数】{}【调用方入口】{}",this.getClass().getName(), JSONObject.toJSONString(omqTopicSceneEnum), JSONObject.toJSONString(request),callMethod);
            //_FLAG开关命中时只走MQ处理
            if(asyncCheck(omqTopicSceneEnum, sysSource,"_FLAG")){
                omsDecouplingDoService.businessMqDo(request, callMethod);
            }else{
                //_MQ_FLAG开关命中时先额外走MQ处理
                if(asyncCheck(omqTopicSceneEnum, sysSource,"_MQ_FLAG")){
                    omsDecouplingDoService.businessMqDo(request, callMethod);
                }
                //oms同步处理订单
                omsDecouplingDoService.businessSyncDo(request, callMethod);
            }
        }
        logger.info("【解耦】{}【参数】{}【调用方入口】{}【end】",this.getClass().getName(), JSONObject.toJSONString(request),callMethod);
    }

    /**
     * Looks up the handler by the scene string and yields null when no bean registered that scene.
     */
    private OmsDecouplingDoScene omsDecouplingDoServiceInit(OmqTopicSceneEnum omqTopicSceneEnum, String callMethod){
        OmsDecouplingDoScene omsDecouplingDoService = oecouplingDoBeanMap.get(omqTopicSceneEnum.getScene());
        return omsDecouplingDoService;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
        // Handlers are keyed by their omqTopicScene() value, not by bean name.
        Map<String, OmsDecouplingDoScene> beanMap = context.getBeansOfType(OmsDecouplingDoScene.class);
        for (OmsDecouplingDoScene impl : beanMap.values()) {
            oecouplingDoBeanMap.put(impl.omqTopicScene(), impl);
        }
    }
}
