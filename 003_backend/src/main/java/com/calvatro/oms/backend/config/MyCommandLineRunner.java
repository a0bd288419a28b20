/*
 * On startup, Spring calls run, which reads the active channel_code_bussiness dictionary rows and
 * writes each decoded value into the static field of InitializedSoConstant with the same name. It
 * then sets INITIALIZED_LOAD and fills three static maps in order: reason details, OMS sync
 * entries and order channels. Each write happens under a Redisson lock with a 60-second lease. The
 * static initializeSysChannelConfig fills the same fields from an SOA response instead of the
 * dictionary table, and run does not call it.
 */
package com.calvatro.oms.backend.config;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.common.client.channel.AppApiQueryReq;
import com.calvatro.oms.backend.common.client.channel.AppInfoClient;
import com.calvatro.oms.backend.common.client.channel.AppInfoResp;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.mapper.DictBuConfigItemMapper;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.util.ReflectUtil;
import com.calvatro.project.support.base.db.EQ;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.ChannelQueryChannelConfigRequest;
import ody.soa.merchant.response.ChannelQueryChannelConfigResponse;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang3.StringUtils;
import org.redisson.Redisson;
import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

/**
 * 项目启动完成后，执行run方法
 */
@Component
public class MyCommandLineRunner implements CommandLineRunner {

    private static final Logger LOGGER = LogUtils.getLogger(com.calvatro.oms.backend.config.MyCommandLineRunner.class);

    /**
     * 通过SOA接口初始化渠道配置
     * @throws Exception
     */
    public static void initializeSysChannelConfig() throws Exception{
        //初始化渠道配置
        ChannelQueryChannelConfigRequest channelQueryChannelConfigReq = new ChannelQueryChannelConfigRequest();
        // The request is sent with no parameters set. A null response or a null config map throws
        // before any field is touched.
        ChannelQueryChannelConfigResponse channelQueryChannelConfigRsp = SoaSdk.invoke(channelQueryChannelConfigReq);
        if (Objects.isNull(channelQueryChannelConfigRsp) || Objects.isNull(channelQueryChannelConfigRsp.getConfigMap())) {
            throw new Exception("初始化渠道配置-soa查询数据为空");
        }
        Map<String, List<String>> configMap = channelQueryChannelConfigRsp.getConfigMap();
        // Each declared field is matched to a config key by its exact name. Only fields typed List
        // or String are ever written; fields of any other type keep their value.
        Field[] uriFields = InitializedSoConstant.class.getDeclaredFields();
        for (Field uriField : uriFields) {
            // Records whether any key matched this field, so that an unmatched List or String
            // field can be blanked after the key loop.
            Boolean bool = false;

            uriField.setAccessible(true);

            for (String configMapkey : configMap.keySet()) {
                if (uriField.getName().equals(configMapkey) && uriField.getType() == List.class) {
                    bool = true;

                    // Field.get ignores its argument for a static field, so passing the name only
                    // reads the current static value. If the list is equal, the key loop ends
                    // without a write.
                    if (uriField.get(uriField.getName()).equals(configMap.get(configMapkey))) {
                        break;
                    }

                    LOGGER.warn("key:{},value:{},update:{}", uriField.getName(), uriField.get(uriField.getName()), configMap.get(configMapkey));
                    uriField.set(null, configMap.get(configMapkey));

                } else if (uriField.getName().equals(configMapkey) && uriField.getType() == String.class) {
                    // A String field keeps only the first element of the matching list. If that
                    // list is empty, get(0) throws IndexOutOfBoundsException, and the exception
                    // leaves the method.
                    bool = true;


                    if (uriField.get(uriField.getName()) != null && uriField.get(uriField.getName()).equals(configMap.get(configMapkey))) {
                        break;
                    }

                    LOGGER.warn("key:{},value:{},update:{}", uriField.getName(), uriField.get(uriField.getName()), configMap.get(configMapkey));
                    //String 类型只取一个数据
                    uriField.set(null, configMap.get(configMapkey).get(0));

                }
            }

            // Fields with no key in the response are blanked. With a response {A=[x]}, a List
            // field B becomes an empty list and a String field C becomes "".
            if (!bool) {
                if (uriField.getType() == List.class) {
                    LOGGER.warn("key:{},value:{},uriField属性设置为空对象", uriField.getName(), uriField.get(uriField.getName()));
                    uriField.set(null, Lists.newArrayList());
                } else if (uriField.getType() == String.class) {
                    LOGGER.warn("key:{},value:{},uriField属性设置为空对象", uriField.getName(), uriField.get(uriField.getName()));
                    uriField.set(null, "");
                }
            }
        }

        LOGGER.info("初始化渠道配置 -调用SOA出参 :{}", JsonUtils.objectToJsonString(channelQueryChannelConfigRsp.getConfigMap()));
        // Set only after the loop has written every matched and unmatched field.
        InitializedSoConstant.INITIALIZED_LOAD = true;
    }

    /**
     * Supplies the locks taken around every refresh in this class. Each lock is named after the
     * field it guards and has a 60-second lease.
     */
    @Resource
    Redisson redisson;
    @Resource
    private DictCodeMapper dictCodeMapper;
    @Resource
    private DictBuConfigItemMapper dictBuConfigItemMapper;
    /**
     * Spring Boot calls this once after the context has started. An exception from
     * initializeDictConfig propagates out of run.
     */
    @Override
    public void run(String... args) throws Exception {
        //dictConfig配置初始化
        initializeDictConfig();
    }



    public void initializeDictConfig() throws Exception {
        // Only available, non-deleted rows are read. Each row's code names a field of
        // InitializedSoConstant, and its name holds that field's encoded value.
        QueryParam queryParam = new QueryParam().eq("category", "channel_code_bussiness")
            .eq("isAvailable", 1).eq("isDeleted", 0);
        //初始化渠道配置
		final List<DictCodePO> po = dictCodeMapper.list(queryParam);
        Field[] uriFields = InitializedSoConstant.class.getDeclaredFields();
        if(CollectionUtil.isNotEmpty(po)){
            // Rows with a blank code or name are dropped. When two rows share a code, the merge
            // function keeps the later one: rows (A,x) then (A,y) give A=y.
            final Map<String, String> configMap = po.stream().filter(dictCodePO -> StringUtils.isNotBlank(dictCodePO.getCode())&&
                    StringUtils.isNotBlank(dictCodePO.getName()))
                .collect(Collectors.toMap(DictCodePO::getCode, DictCodePO::getName, (key1, key2) -> key2));
            for (Field uriField : uriFields) {
                // Every field is refreshed, even one with no map entry; in that case
                // dictConfigRefreshDo receives null and blanks the field.
                final String configMapValue = configMap.get(uriField.getName());
                dictConfigRefreshDo(configMapValue, uriField);
            }
            LOGGER.info("读取渠道配置数据{}", JSONObject.toJSONString(configMap));
            // Set after the channel fields are written but before the three maps below are loaded.
            InitializedSoConstant.INITIALIZED_LOAD = true;

            // Each loader below catches and logs its own exceptions, so a failure in one neither
            // stops the next nor aborts startup.
            initReasonDetailMap();

            initOmsSyncSql();

            initOrderChannel();

        }else{
            // With no rows, the method throws, and no field, flag or map has been changed.
            throw new Exception("初始化渠道配置-读取配置表数据为空");
        }

    }

    @Autowired
    private AppInfoClient appInfoClient;

    /**
     * 初始化渠道来源
     */
    private void initOrderChannel() {
        LOGGER.info("【初始化数据】【初始化渠道来源】【加锁】{}","ORDER_CHANNEL_MAP");
        RLock lock = redisson.getLock("ORDER_CHANNEL_MAP");
        // The lease ends the lock on its own after 60 seconds if this instance never releases it.
        lock.lock(60,TimeUnit.SECONDS);
        try {
            final List<AppInfoResp> appInfoRespList = appInfoClient.queryAppInfo(new AppApiQueryReq());
            // The field is replaced only when at least one app came back. After an empty response,
            // the existing ORDER_CHANNEL_MAP stays and is still logged below.
            if (CollectionUtil.isNotEmpty(appInfoRespList)) {
                LOGGER.info("【初始化数据】【初始化渠道来源】接口返回数据为:{}", JSONObject.toJSONString(appInfoRespList));
                Map<String, String> detailMap = new HashMap<>();
                // Apps that share an appCode overwrite earlier ones, so the last name wins.
                appInfoRespList.forEach(i -> {
                    final String s = detailMap.put(i.getAppCode(), i.getAppName());
                });
                if (!(detailMap == null || detailMap.size() <=0)) {
                    Field field = InitializedSoConstant.class.getDeclaredField("ORDER_CHANNEL_MAP");
                    ReflectUtil.setModifierFinal(field, false);
                    field.set(null, detailMap);
                }
            }

            LOGGER.info("【初始化数据】【初始化渠道来源】【数据】{}", JSONObject.toJSONString(InitializedSoConstant.ORDER_CHANNEL_MAP));
        }catch (Exception e) {
            LOGGER.error("【初始化数据】【初始化渠道来源】异常:{}", ExceptionUtils.getFullStackTrace(e));
        }finally {
            // The checks skip unlock when the lease has already expired. Redisson throws
            // IllegalMonitorStateException when a thread unlocks a lock it does not hold.
            if (lock != null && lock.isHeldByCurrentThread() && lock.isLocked()) {
                lock.unlock();
                LOGGER.info("【初始化数据】【初始化渠道来源】【释放锁】{}","ORDER_CHANNEL_MAP");
            }
        }
    }

    /**
     * 初始化数据同步sql
     */
    private void initOmsSyncSql() {
        LOGGER.info("【初始化数据】【初始化数据同步sql】【加锁】{}","OMS_SYNC_MAP");
        RLock lock = redisson.getLock("OMS_SYNC_MAP");
        lock.lock(60,TimeUnit.SECONDS);
        try {
            // Rows are filtered by notNvl on name as well as availability. An empty result returns
            // early and leaves OMS_SYNC_MAP unchanged, while finally still releases the lock.
            QueryParam queryParam =
                    new QueryParam().eq("category", "OMS_SYNC").notNvl("name").eq("isAvailable", 1).eq("isDeleted", 0);
            List<DictCodePO> dictCodePOList = dictCodeMapper.list(queryParam);
            if (CollectionUtil.isEmpty(dictCodePOList)) {
                return;
            }
            // A TreeSet ordered by code keeps the first row seen for each code. This matters
            // because the toMap below has no merge function and would throw IllegalStateException
            // on a repeated code: rows (A,x),(A,y) leave A=x.
            dictCodePOList= dictCodePOList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getCode()))), ArrayList::new));
            Map<String, String> reasonDetailMap =
                dictCodePOList.stream().collect(Collectors.toMap(DictCodePO::getCode, DictCodePO::getName));
            Field field = InitializedSoConstant.class.getDeclaredField("OMS_SYNC_MAP");
            ReflectUtil.setModifierFinal(field, false);
            field.set(null, reasonDetailMap);
            LOGGER.info("【初始化数据】【初始化数据同步sql】【数据】{}", JSONObject.toJSONString(InitializedSoConstant.OMS_SYNC_MAP));
        }catch (Exception e) {
            LOGGER.error("【初始化数据】【初始化数据同步sql】异常:{}", ExceptionUtils.getFullStackTrace(e));
        }finally {
            if (lock != null && lock.isHeldByCurrentThread() && lock.isLocked()) {
                lock.unlock();
                LOGGER.info("【初始化数据】【初始化数据同步sql】【释放锁】{}","OMS_SYNC_MAP");
            }
        }
    }

    private void initReasonDetailMap() {
        LOGGER.info("【初始化数据】【原因明细字典】【加锁】{}","REASON_DETAIL_MAP");
        RLock lock = redisson.getLock("REASON_DETAIL_MAP");
        lock.lock(60,TimeUnit.SECONDS);
        try {
            List<DictBuConfigItemPO> dictBuConfigItemPOList =
                    dictBuConfigItemMapper.list(
                    new EQ(DictBuConfigItemPO.class).eq("isDeleted", 0));
            if (CollectionUtil.isEmpty(dictBuConfigItemPOList)) {
                return;
            }
            // Only the first item per itemCode is kept, so the map below never sees a duplicate
            // key.
            dictBuConfigItemPOList= dictBuConfigItemPOList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getItemCode()))), ArrayList::new));
            Map<String, String> reasonDetailMap = new HashMap<>();
            // HashMap.put accepts a null itemDesc, whereas Collectors.toMap throws on a null
            // value.
            dictBuConfigItemPOList.forEach(i -> reasonDetailMap.put(i.getItemCode(), i.getItemDesc()));
            Field field = InitializedSoConstant.class.getDeclaredField("REASON_DETAIL_MAP");
            ReflectUtil.setModifierFinal(field, false);
            field.set(null, reasonDetailMap);
            LOGGER.info("【初始化数据】【原因明细字典】【数据】{}", JSONObject.toJSONString(InitializedSoConstant.REASON_DETAIL_MAP));
        }catch (Exception e) {
            LOGGER.error("【初始化数据】【原因明细字典】异常:{}", ExceptionUtils.getFullStackTrace(e));
        }finally {
            if (lock != null && lock.isHeldByCurrentThread() && lock.isLocked()) {
                lock.unlock();
                LOGGER.info("【初始化数据】【原因明细字典】【释放锁】{}","REASON_DETAIL_MAP");
            }
        }
    }

    /**
     * Decodes one dictionary value and writes it into a static List or String field, under a lock
     * named channel_code_bussiness_ plus the field name. The write is skipped when the field
     * already holds the same content.
     */
    public void dictConfigRefreshDo(String value, Field uriField) throws Exception {

        final RLock lock = redisson.getLock("channel_code_bussiness_" + uriField.getName());
        lock.lock(60, TimeUnit.SECONDS);
        try {
            // A null value means no row exists for this field. List fields get an empty list,
            // String fields an empty string, and other types are left alone.
            if ( value == null) {
                if (uriField.getType() == List.class) {
                    uriField.set(null, Lists.newArrayList());
                    LOGGER.info("key:{},value:{},update:{}", uriField.getName(), uriField.get(uriField.getName()), value);
                }else if (uriField.getType() == String.class) {
                    uriField.set(null, "");
                    LOGGER.info("key:{},value:{},update:{}", uriField.getName(), uriField.get(uriField.getName()), value);
                }
                return;
            }
            // value.length() is read from the original string, so the first comma is removed and
            // one more character is cut from the end: ",a,b," (5 characters) becomes "a,b".
            // Without any comma, two characters are cut, and a value shorter than two characters
            // makes substring throw.
            value = value.replaceFirst(",", "").substring(0, value.length() - 2);
            uriField.setAccessible(true);
            if (uriField.getType() == List.class) {
                // Blank text gives an empty list; otherwise the text is split on commas.
                // List.equals compares elements, so unchanged content such as [a, b] is neither
                // rewritten nor logged.
                if (uriField.get(uriField.getName()).equals(StringUtils.isBlank(value) ? new ArrayList<>() : Arrays.asList(value.split(",")))) {
                    return;
                }
                LOGGER.info("key:{},value:{},update:{}", uriField.getName(), uriField.get(uriField.getName()), value);
                uriField.set(null, StringUtils.isBlank(value) ? new ArrayList<>() : Arrays.asList(value.split(",")));
            } else if (uriField.getType() == String.class) {
                // A String field takes the whole decoded text, commas included. A null current
                // value is always overwritten.
                if (uriField.get(uriField.getName()) != null && uriField.get(uriField.getName()).equals(value)) {
                    return;
                }
                LOGGER.info("key:{},value:{},update:{}", uriField.getName(), uriField.get(uriField.getName()), value);
                uriField.set(null, value);
            }
        }finally {
            // The lock is released through this guarded check even when the reflective write
            // throws.
            if (lock != null && lock.isHeldByCurrentThread() && lock.isLocked()) {
                lock.unlock();
            }
        }
    }


}
