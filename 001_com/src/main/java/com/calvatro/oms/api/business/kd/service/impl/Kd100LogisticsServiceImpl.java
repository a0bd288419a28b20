/*
 * Bridges this order system with the KD100 express-tracking service: syncPackage posts a tracking
 * subscription built from configured credentials, and the private helpers turn a tracking callback
 * into a delivery row. A callback's state string is mapped to a MiddlePlatPackageStatus by
 * fromJZYDStatus, and its track items are serialised by deliveryRemark.
 * addSoDeliveryPoByCallBackVO inserts a new delivery row, and updateDeliveryPOByCallBackVO
 * refreshes an existing one keyed by order and package code. Both throw a business exception when
 * the database reports no row written. sendOrderDeliveryFinishMq fires the order status
 * notification only when item quantities and both status flags line up.
 */
package com.calvatro.oms.api.business.kd.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.kd.model.dto.KD100HighPackageStatusEnum;
import com.calvatro.oms.api.business.kd.model.dto.KDDeliveryRemarkDTO;
import com.calvatro.oms.api.business.kd.model.dto.MiddlePlatPackageStatus;
import com.calvatro.oms.api.business.kd.service.LogisticsService;
import com.calvatro.oms.api.model.kd.kd100.CallbackVO;
import com.calvatro.oms.api.model.kd.kd100.RequestVO;
import com.calvatro.oms.api.model.kd.kd100.ResultItem;
import com.calvatro.oms.api.utils.ExpNoUtils;
import com.calvatro.oms.api.utils.HttpHelper;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.service.Kd100Service;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoDeliveryService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.curator.shaded.com.google.common.collect.Lists;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@Qualifier("kd100LogisticsService")
public class Kd100LogisticsServiceImpl implements LogisticsService {

    protected static final Logger LOGGER = LogUtils.getLogger(Kd100LogisticsServiceImpl.class);


    /**
     * Account key sent as the "key" of every subscription request.
     */
    @Value("${api.kd100.key}")
    private String key;

    /**
     * Endpoint that syncPackage posts the subscription form to.
     */
    @Value("${api.kd100.url}")
    private String url;

    /**
     * Callback address placed in the request parameters so tracking pushes arrive back at this
     * system.
     */
    @Value("${api.kd100.callBackUrl}")
    private String callBackUrl;

    /**
     * Passed through unchanged as the resultv2 request parameter.
     */
    @Value("${api.kd100.resultv2}")
    private String resultv2;

    /**
     * Passed through unchanged as the salt request parameter.
     */
    @Value("${api.kd100.salt}")
    private String salt;

    @Resource
    private HttpHelper httpHelper;
    @Resource
    private SoPackageService soPackageService;

    @Resource
    private SoDeliveryService soDeliveryService;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoMapper soMapper;

    @Autowired
    private PopClientServiceImpl popClientService;

    @Resource
    private SoItemService soItemService;

    @Resource
    private Kd100Service kd100Service;

    @Resource
    private OrderStatusService orderStatusService;

    /**
     * Audit user name written on rows created or updated from callbacks, since no real operator is
     * involved.
     */
    public static final String SYSTEM_USER = "system";

    /**
     * Audit user id paired with SYSTEM_USER; -1 marks system-made changes.
     */
    public static final Long SYSTEM_USER_ID = -1L;




    /**
     * 订阅接收快递信息  （这个接口是快递100提供，select 物流跟踪 ）
     * @param dataMap
     */
    @Override
    public  void syncPackage(Map<String, Object> dataMap) throws Exception {
        // The tracking number comes from dataMap "code" and the carrier from "deliveryCompanyId";
        // both are cast to String, so a non-String value throws ClassCastException and a missing
        // key leaves the field null.
        RequestVO requestVO = new RequestVO();
        requestVO.setNumber((String) dataMap.get("code"));
        requestVO.setKey(key);
        requestVO.setCompany((String) dataMap.get("deliveryCompanyId"));
        RequestVO.Parameter parameter = new RequestVO.Parameter();
        parameter.setCallbackurl(callBackUrl);
        parameter.setResultv2(resultv2);
        parameter.setSalt(salt);
        requestVO.setParameters(parameter);
        // The subscription is sent as a two-field form: schema=json and param holding the whole
        // RequestVO serialised to JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("schema", "json");
        map.put("param", JsonUtils.objectToJsonString(requestVO));
        httpHelper.sendRequest(map,url);

    }

    /**
     * 获取物流信息
     */
    @Override
    public void getDeliveryInfo() {
    }

    /**
     * 申请快递单号
     * @param dataMap
     */
    @Override
    public void createOrder(Map<String, String> dataMap) {


    }

    /**
     * 申请下单后进行订阅
     * @param dataMap
     */
    @Override
    public void subscribe(Map<String, String> dataMap) {


    }


    @Override
    public void saveDeliveryMsg(Object object) {
        // Persisting raw delivery messages is delegated entirely to Kd100Service.
        kd100Service.saveDeliveryMsg(object);
    }

    /**
     * 发送订单发货mq消息
     *
     * @param so
     * @param kd100SoPackageStatus
     * @param soPackageStatus
     */
    private void sendOrderDeliveryFinishMq(SoPO so, Boolean kd100SoPackageStatus, Boolean soPackageStatus) {
        //获取订单的商品行
        List<SoItemPO> soItemPOS = soItemService.listPO(new Q().eq("orderCode",so.getOrderCode())
                .eq("isDeleted",0));
        // 未处理数量
        BigDecimal standard = BigDecimal.ZERO;
        // 未发货数量
        BigDecimal unDeliveryNum = BigDecimal.ZERO;
        // Totals both quantities over every non-deleted item line of the order; a null quantity on
        // any line makes add throw NullPointerException.
        for (SoItemPO soItemPO : soItemPOS) {
            standard = standard.add(soItemPO.getUnDoNum());
            unDeliveryNum =  unDeliveryNum.add(soItemPO.getUnDeliveryNum());
        }

        //  未处理数量 ==  未发货数量 && 快递100 返回快递单  && 更新物流轨迹（delivery）
        if(standard.compareTo(unDeliveryNum) == 0 && kd100SoPackageStatus && soPackageStatus ){
            List<String> orderCodesList = Lists.newArrayList();
            orderCodesList.add(so.getOrderCode());
            // The notification carries a single order code with the operate-40 status change and a
            // null third argument.
            orderStatusService.orderStatusNotify(orderCodesList,OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40, null);
        }
    }

    private void updateDeliveryPOByCallBackVO(CallbackVO.LastResult lastResult, String packageCode, SoPackageVO soPackageVO, List<ResultItem> resultItems)  {
        LOGGER.info("当前物流信息已保存,需要更新物流轨迹,orderCode={},packageCode={}", soPackageVO.getOrderCode(), packageCode);
        LOGGER.info("接收快递100返回订阅消息物流数据为{}，返回的包裹号为：{}，查询数据库查询到包裹数据信息为：{}，需要更新包裹物流信息", JSON.toJSONString(lastResult), packageCode, JSON.toJSONString(soPackageVO));
        // With no track items nothing is written and no exception is thrown, so an empty callback
        // leaves the existing row untouched.
        if (CollectionUtils.isNotEmpty(resultItems)) {
            SoDeliveryPO updatePo = new SoDeliveryPO();
            updatePo.setPackageCode(soPackageVO.getPackageCode());
            updatePo.setOrderCode(soPackageVO.getOrderCode());
            updatePo.setRemark(deliveryRemark(resultItems));
            updatePo.setUpdateTime(new Date());
            updatePo.setUpdateUserid(SYSTEM_USER_ID);
            updatePo.setUpdateUsername(SYSTEM_USER);
            // Only arrival and return get extra fields; other states leave syncFlag and the cancel
            // fields unset on the update object.
            MiddlePlatPackageStatus middlePlatPackageStatus = fromJZYDStatus(lastResult.getState());
            if (MiddlePlatPackageStatus.HAS_ARRIVED.equals(middlePlatPackageStatus)) {
                //配送完成，标记为已同步
                updatePo.setSyncFlag(99);
            } else if (MiddlePlatPackageStatus.HAS_RETURN.equals(middlePlatPackageStatus)) {
                //快递退回，记录取消原因
                updatePo.setThirdCancelReason("Kd100回调退回");
                updatePo.setThirdCancelCode("Kd100");
            }
            LOGGER.info("接收快递100返回订阅消息物流数据为{}，返回的包裹号为：{}，查询数据库查询到包裹数据信息为：{}，更新物流节点信息为：{}", JSON.toJSONString(lastResult), packageCode, JSON.toJSONString(soPackageVO), JSON.toJSONString(updatePo));
            // The update matches on orderCode plus packageCode and writes only the listed fields.
            int res = soDeliveryService.updateWithTx(updatePo, new UpdateParamBuilder().eqFields("orderCode", "packageCode")
                    .updateFields("updateUserid", "updateTime", "syncFlag", "thirdCancelCode", "thirdCancelReason", "remark"));
            LOGGER.info("接收快递100返回订阅消息物流数据为{}，返回的包裹号为：{}，查询数据库查询到包裹数据信息为：{}，更新物流节点信息返回结果为；{}", JSON.toJSONString(lastResult), packageCode, JSON.toJSONString(soPackageVO), res);
            // A result below 1 means no row matched the order and package codes; the business
            // exception lets the caller see that the callback was not applied.
            if (res < 1) {
                LOGGER.error("更新delivery记录行出现错误,orderCode={},packageCode={}", soPackageVO.getOrderCode(), packageCode);
                throw OdyExceptionFactory.businessException("800149");
            }
        }
    }

    private void addSoDeliveryPoByCallBackVO(CallbackVO.LastResult lastResult, String packageCode, SoPackageVO soPackageVO, List<ResultItem> resultItems) {
        LOGGER.info("当前物流信息暂未保存到delivery表，orderCode={},packageCode={}", soPackageVO.getOrderCode(), packageCode);
        LOGGER.info("接收快递100返回订阅消息物流数据为{}，返回的包裹号为：{}，查询数据库查询到包裹数据信息为：{}，需要增加包裹物流信息", JSON.toJSONString(lastResult), packageCode, JSON.toJSONString(soPackageVO));
        SoDeliveryPO soDeliveryPO = new SoDeliveryPO();
        soDeliveryPO.setPackageCode(soPackageVO.getPackageCode());
        soDeliveryPO.setOrderCode(soPackageVO.getOrderCode());
        soDeliveryPO.setLogisticsTime(soPackageVO.getOrderLogisticsTime());
        soDeliveryPO.setDeliveryExpressNbr(lastResult.getNu());
        soDeliveryPO.setRemark(deliveryRemark(resultItems));
        MiddlePlatPackageStatus middlePlatPackageStatus = fromJZYDStatus(lastResult.getState());
        // A state that is null or has no mapping falls back to delivery type 1.
        if (middlePlatPackageStatus == null || middlePlatPackageStatus.getCode() == null) {
            soDeliveryPO.setDeliveryType(1);
        } else {
            soDeliveryPO.setDeliveryType(middlePlatPackageStatus.getCode());
            // Arrival sets syncFlag 99 and a return records a cancel reason and code, the same
            // marking updateDeliveryPOByCallBackVO applies to an existing row.
            if (MiddlePlatPackageStatus.HAS_ARRIVED.equals(middlePlatPackageStatus)) {
                //配送完成，标记为已同步
                soDeliveryPO.setSyncFlag(99);
            } else if (MiddlePlatPackageStatus.HAS_RETURN.equals(middlePlatPackageStatus)) {
                //快递退回，记录取消原因
                soDeliveryPO.setThirdCancelReason("Kd100回调退回");
                soDeliveryPO.setThirdCancelCode("Kd100");
            }
        }
        soDeliveryPO.setCreateTime(new Date());
        soDeliveryPO.setCreateUserid(SYSTEM_USER_ID);
        soDeliveryPO.setCreateUsername(SYSTEM_USER);
        soDeliveryPO.setType(1);
        soDeliveryPO.setDeliveryCompanyId(lastResult.getCom());
        // Each inserted row gets a freshly generated express number as its own code, separate from
        // the carrier tracking number in deliveryExpressNbr.
        soDeliveryPO.setCode(ExpNoUtils.generateExpNo());
        soDeliveryPO.setMerchantId(soPackageVO.getMerchantId());
        soDeliveryPO.setDeliveryRemark(soPackageVO.getRemark());
        soDeliveryPO.setDeliveryCompanyName(soPackageVO.getDeliveryCompanyName());
        soDeliveryPO.setCompanyId(soPackageVO.getCompanyId());
        soDeliveryPO.setIsDeleted(0);
        soDeliveryPO.setIsAvailable(1);
        soDeliveryPO.setUserId(soPackageVO.getUserId());
        LOGGER.info("接收快递100返回订阅消息物流数据为{}，返回的包裹号为：{}，查询数据库查询到包裹数据信息为：{}，保存物流节点信息为：{}", JSON.toJSONString(lastResult), packageCode, JSON.toJSONString(soPackageVO), JSON.toJSONString(soDeliveryPO));
        Long res = soDeliveryService.addWithTx(soDeliveryPO);
        LOGGER.info("接收快递100返回订阅消息物流数据为{}，返回的包裹号为：{}，查询数据库查询到包裹数据信息为：{}，保存物流节点信息返回结果为；{}", JSON.toJSONString(lastResult), packageCode, JSON.toJSONString(soPackageVO), res);
        // A null or non-positive id from the insert is treated as failure and raised as business
        // exception 800148.
        if (res == null || res < 1) {
            LOGGER.error("当前物流包裹同步失败,包裹编号={},订单编号={}", packageCode, soPackageVO.getOrderCode());
            throw OdyExceptionFactory.businessException("800148");
        }
    }

    /**
     * Collapses KD100 state codes into the platform's coarser package states, comparing the parsed
     * number against each KD100HighPackageStatusEnum status in turn.
     */
    private MiddlePlatPackageStatus fromJZYDStatus(String kdExpressStatus) {
        // A missing state maps to null, which addSoDeliveryPoByCallBackVO turns into delivery type
        // 1.
        if (kdExpressStatus == null) {
            return null;
        }
        // A non-numeric state string throws NumberFormatException here instead of returning null.
        Integer kdStatus = Integer.valueOf(kdExpressStatus);
        if (kdStatus.equals(KD100HighPackageStatusEnum.KD_100_1_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_101_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_102_STATUS.getStatus())) {
            // A state equal to the KD_100_1, KD_100_101 or KD_100_102 status counts as an order
            // received.
            return MiddlePlatPackageStatus.HAS_RECEIVE_ORDER;
        } else if (kdStatus.equals(KD100HighPackageStatusEnum.KD_100_103_STATUS.getStatus())) {
            return MiddlePlatPackageStatus.HAS_FETCH_GOODS;
        } else if (kdStatus.equals(KD100HighPackageStatusEnum.KD_100_0_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_1001_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_1002_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_5_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_501_STATUS.getStatus())) {
            // The KD_100_0, KD_100_1001, KD_100_1002, KD_100_5 and KD_100_501 statuses all count
            // as being dispatched.
            return MiddlePlatPackageStatus.DISPATCHING;
        } else if (kdStatus.equals(KD100HighPackageStatusEnum.KD_100_6_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_4_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_401_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_7_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_14_STATUS.getStatus())) {
            // These five statuses all map to HAS_RETURN, which triggers the cancel-reason marking
            // on the delivery row.
            return MiddlePlatPackageStatus.HAS_RETURN;
        } else if (kdStatus.equals(KD100HighPackageStatusEnum.KD_100_3_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_301_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_304_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_302_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_303_STATUS.getStatus())) {
            // These statuses all map to HAS_ARRIVED, which triggers syncFlag 99.
            return MiddlePlatPackageStatus.HAS_ARRIVED;
        } else if (kdStatus.equals(KD100HighPackageStatusEnum.KD_100_2_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_201_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_203_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_204_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_205_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_206_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_207_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_202_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_208_STATUS.getStatus())
                || kdStatus.equals(KD100HighPackageStatusEnum.KD_100_209_STATUS.getStatus())) {
            // Every status in the KD_100_2xx family listed here maps to CLOSED.
            return MiddlePlatPackageStatus.CLOSED;
        }
        // Any status not listed above maps to null rather than failing.
        return null;
    }

    /**
     * 获取物流信息轨迹
     *
     * @param resultItems
     * @return
     */
    private String deliveryRemark(List<ResultItem> resultItems) {
        // Each track item's time, context text and status are copied into a KDDeliveryRemarkDTO.
        List<KDDeliveryRemarkDTO> deliveryRemark = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(resultItems)) {
            resultItems.forEach(resultItem -> {
                KDDeliveryRemarkDTO deliveryRemarkDTO = new KDDeliveryRemarkDTO();
                deliveryRemarkDTO.setWayBillTime(resultItem.getTime());
                deliveryRemarkDTO.setWayBillDesc(resultItem.getContext());
                deliveryRemarkDTO.setStatus(resultItem.getStatus());
                deliveryRemark.add(deliveryRemarkDTO);
            });
        }
        if (CollectionUtils.isNotEmpty(deliveryRemark)) {
            // Sorted by wayBillTime with the natural order reversed, so the latest entry comes
            // first when times compare in time order; a null wayBillTime makes the comparator
            // throw NullPointerException.
            deliveryRemark.sort(Comparator.comparing(KDDeliveryRemarkDTO::getWayBillTime).reversed());
            LOGGER.info(JSON.toJSONString(deliveryRemark));
            return JSON.toJSONString(deliveryRemark);
        }
        // A null or empty item list yields null, so the stored remark is null rather than an empty
        // JSON array.
        return null;
    }
}
