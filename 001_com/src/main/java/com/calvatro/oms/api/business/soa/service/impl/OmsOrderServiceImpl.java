/*
 * Serves the remote order-service interface: each method unwraps an InputDTO, reads or writes
 * order, item, package, return and payment-flow rows through the injected mappers and services,
 * and wraps the outcome in an OutputDTO through SOAs. The two payment methods move an order to
 * PAIED with payment status 3, add a payment-flow row and publish a pay-status sync message
 * through omsDecouplingService; orderPayFinish also holds a project lock per order key and checks
 * the paid amount. orderDelivery asks getWayBillNumber for a courier waybill for one channel, then
 * confirms shipment through soPackageService. The stock-freeze query merges item, return and
 * package-item rows to classify each item, and the status-push and completion methods find orders
 * by external code plus source.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.jzt.jk.center.odts.model.dto.order.OrderStatusPushDTO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.model.ExceptionCode;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.exception.util.ExceptionUtil;
import com.calvatro.oms.api.business.order.service.UniqueOrderQueryService;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.enums.ReturnStatusEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingService;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoOrderpayFllowDict;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.PopVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.PopClientService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.ext.MdtOrderPushService;
import com.calvatro.oms.backend.order.service.ext.OrderPushServiceCkerp;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.oms.backend.util.CodeUtils;
import com.calvatro.oms.backend.util.NumberUtils;
import com.calvatro.oms.backend.util.OSeqHelper;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.oms.OmsOrderService;
import ody.soa.oms.request.CheckOutTimeOrderStatusRequest;
import ody.soa.oms.request.OmsOrderDeliveryRequest;
import ody.soa.oms.request.OmsOrderPayFinishRequest;
import ody.soa.oms.request.OmsOrderPaymentRequest;
import ody.soa.oms.request.OmsOrderStatusCompletedRequest;
import ody.soa.oms.request.OmsOrderStatusPushRequest;
import ody.soa.oms.request.OmsQueryGoodsBoughtRequest;
import ody.soa.oms.request.QuerySoItemStockFreezeRequest;
import ody.soa.oms.request.ShipItemVO;
import ody.soa.oms.request.UpdateOrderRxRequest;
import ody.soa.oms.request.XxdSoPushErpRequest;
import ody.soa.oms.response.OmsOrderDeliveryResponse;
import ody.soa.oms.response.OmsQueryGoodsBoughtResponse;
import ody.soa.oms.response.QuerySoItemStockFreezeResponse;
import ody.soa.oms.response.XxdSoPushErpResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.MutableTriple;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Exported through the SOA registry as the OmsOrderService implementation and registered in Spring
 * as "omsOrderService"; all collaborators are field-injected, and no method keeps per-call data in
 * fields.
 */
@SoaServiceRegister(interfaceClass = OmsOrderService.class)
@Service("omsOrderService")
public class OmsOrderServiceImpl implements OmsOrderService {
    private final static Logger logger = LogUtils.getLogger(OmsOrderServiceImpl.class);
    @Autowired
    PopClientService popClientService;

    @Autowired
    SoMapper soMapper;

    @Resource
    private SoPackageService soPackageService;

    @Resource
    private SoPackageItemService soPackageItemService;
    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    @Resource
    private SoItemService soItemService;

    @Resource
    private SoService soService;

    @Resource
    private IProjectLock projectLock;

    @Resource
    private MdtOrderPushService mdtOrderPushService;

    @Resource
    private OrderStatusService orderStatusService;
    @Resource
    OmsDecouplingService omsDecouplingService;
    @Resource
    private SoItemMapper soItemMapper;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private SoReturnItemService soReturnItemService;
    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;
    @Resource
    private UniqueOrderQueryService uniqueOrderQueryService;
    @Resource
    private OrderPushServiceCkerp orderPushServiceCkerp;
    @Resource
    private SoOrderRxService soOrderRxService;
    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private OrderClientApi orderClientApi;

    @SoaMethodRegister( desc = "查询用户是否买过商品")
    @Override
    public OutputDTO<OmsQueryGoodsBoughtResponse> queryGoodsBought(InputDTO<OmsQueryGoodsBoughtRequest> inputDTO) {
        logger.info("查询用户是否买过商品，数据：{}", JSONObject.toJSONString(inputDTO));
        ValidUtils.notNull(inputDTO);
        OmsQueryGoodsBoughtRequest data = inputDTO.getData();
        ValidUtils.notNull(data);
        ValidUtils.fieldNotNull(data,"userId","storeMpIds");
        OutputDTO<OmsQueryGoodsBoughtResponse> res = new OutputDTO<>();
        try {
            Long userId = data.getUserId();
            List<Long> storeMpIds = data.getStoreMpIds();
            List<Long> storeMpIdList = soItemMapper.queryGoodsBought(userId, storeMpIds);
            OmsQueryGoodsBoughtResponse response = new OmsQueryGoodsBoughtResponse();
            response.setUserId(userId);
            response.setStoreMpIds(storeMpIdList);
            res = SOAs.sucess(response);
        } catch (Exception e) {
            e.printStackTrace();
            return SOAs.error("查询用户是否买过商品,异常：" + e.getMessage());
        }
        return res;
    }

    @SoaMethodRegister( desc = "众安B2C发货")
    @Override
    public OutputDTO<OmsOrderDeliveryResponse> orderDelivery(InputDTO<OmsOrderDeliveryRequest> inputDTO) {
        logger.info("进入众安B2C发货逻辑，数据：{}",JSONObject.toJSONString(inputDTO));
        OmsOrderDeliveryRequest data = inputDTO.getData();
        OutputDTO<OmsOrderDeliveryResponse> res = new OutputDTO<>();
        try {
            SoPickDTO dto = new SoPickDTO();
            Integer buType = data.getBuType();
            String orderNumber = data.getOrderNumber();
            // Generated once and used both in the waybill request's merchantOrderId and in the
            // pick DTO, so the courier order and the stored package carry the same code.
            String packageCode = CodeUtils.generatePackageCode();
            // 查询订单
            SoPO soPo = soMapper.get(new Q().eq(SoPO.Fields.orderCode, orderNumber));
            if (Objects.equals(buType, 1)
                    && Objects.equals(InitializedSoConstant.CHANNEL_CODE_0000240003,soPo.getSysSource())) {
                // 固定使用中通快递
                data.setExpressCompanyCode("zhongtong");
                // Overwriting the request's courier fields makes the waybill call, the pick DTO
                // and the reply all use the same fixed courier.
                data.setExpressCompanyName("中通快递");
                // 获取运单号
                JSONObject resultJson = getWayBillNumber(soPo,data.getExpressCompanyCode(), packageCode);
                // Every return path of getWayBillNumber puts "flag", so unboxing it here does not
                // meet a missing key. On false, errorMsg holds the store-lookup or POP failure
                // text.
                boolean flag = resultJson.getBoolean("flag");
                String errorMsg = resultJson.getString("errorMsg");
                if(!flag){
                    return SOAs.error(errorMsg);
                }
                // The waybill payload's bigPen, packageCenterCode and billCode become the big
                // mark, the bag address and the waybill number. fastjson returns null for any key
                // the POP data lacks.
                String bigPen = resultJson.getString("bigPen");
                dto.setBigMark(bigPen);
                String packageCenterCode = resultJson.getString("packageCenterCode");
                dto.setBagAddr(packageCenterCode);
                String billCode = resultJson.getString("billCode");
                data.setWaybillNumber(billCode);
            }
            // These values come either from the overwritten request fields above or straight from
            // the caller, so callers outside the channel branch must supply the courier code, name
            // and waybill number themselves.
            dto.setDeliveryCompanyId(data.getExpressCompanyCode());
            dto.setDeliveryCompanyName(data.getExpressCompanyName());
            dto.setDeliveryExpressNbr(data.getWaybillNumber());
            dto.setOrderCode(data.getOrderNumber());
            dto.setDeliveryTime(data.getDeliveryTime());
            List<SoItemVO> soItemList = new ArrayList<>();
            List<ShipItemVO> shipItemList = data.getShipItemList();
            // A null shipItemList throws here and ends in the generic catch. Each ship item
            // becomes a SoItemVO keyed by item id, and only the integer part of its quantity
            // reaches deliveryNum, through intValue.
            if(shipItemList.size() > 0) {
                shipItemList.forEach(o -> {
                    SoItemVO vo = new SoItemVO();
                    vo.setId(o.getItemId());
                    vo.setDeliveryNum(BigDecimal.valueOf(o.getDeliveryItemQuantity().intValue()));
                    soItemList.add(vo);
                });
            }
            dto.setItemVOList(soItemList);
            dto.setPackageCode(packageCode);
            // Left is whether every item is now shipped, or null when the confirmation failed;
            // right is the failure text. The middle list is not used here.
            MutableTriple<Boolean, List<SoItemVO>, String> booleanListPair = soPackageService.confirmSendWithTx(dto);
            Boolean aBoolean = booleanListPair.getLeft();
            logger.info("订单：{} 众安B2C发货是否全部发货：{}", data.getOrderNumber(), aBoolean);
            OmsOrderDeliveryResponse response = new OmsOrderDeliveryResponse();
            // Left true gives isAllShiped 1 and flag true. Left false gives 0 and is still a
            // success. Left null gives flag false with the right-hand message, or "中台发货失败!" when
            // that message is blank.
            if (Objects.nonNull(aBoolean)) {
                int allDelivery = aBoolean ? 1 : 0;
                response.setIsAllShiped(allDelivery);
                res.setFlag(true);
                res.setData(response);
            } else {
                res.setErrorMessage(StringUtils.isNotBlank(booleanListPair.getRight()) ? booleanListPair.getRight() : "中台发货失败!");
                res.setFlag(false);
            }
            // Set after the branch, but the response object is attached to res only on success, so
            // the courier fields reach the caller only then.
            response.setExpressCompanyCode(data.getExpressCompanyCode());
            response.setExpressCompanyName(data.getExpressCompanyName());
            response.setWaybillNumber(data.getWaybillNumber());
            logger.info("众安商城发货返回数据：{}", JSONObject.toJSONString(res));
        }catch(OdyBusinessException e){
            // 缺少companyId时补默认值，以便解析异常信息
            if(SystemContext.getCompanyId() == null) {
                // The same company id constant is passed to the store query in getWayBillNumber.
                SystemContext.setCompanyId(2915L);
            }
            // The message configured for the exception's code is preferred. The exception's
            // localized message is used only when no configured entry is found.
            ExceptionCode message = ExceptionUtil.getMessage(e);
            String message1 = e.getLocalizedMessage();
            if (message != null) {
                message1 = message.getMessage();
            }
            res = SOAs.error("订单发货,异常：" + message1);
            logger.error("OmsOrderService.orderDelivery OdyBusinessException：{}", JSONObject.toJSONString(res));
        }catch(Exception e){
            res = SOAs.error("订单发货,异常：" + ExceptionUtils.getFullStackTrace(e));
            logger.error("OmsOrderService.orderDelivery：{}", ExceptionUtils.getFullStackTrace(e));
        }
        return res;
    }

    @SoaMethodRegister( desc = "订单支付完成")
    @Override
    public OutputDTO<Boolean> orderPayFinish(InputDTO<OmsOrderPayFinishRequest> inputDTO) {
        // Moves a TO_PAY order to paid after a payment callback. The order is found by orderCode,
        // or by outOrderCode when orderCode is empty. The steps run in a fixed order: lock, load,
        // status check, amount check, status update, optional store push, payment-flow insert,
        // sync message. Any exception becomes an error message, and the finally block releases the
        // lock only when this call acquired it.
        logger.info("订单支付完成通知订单，参数：{}", JSONObject.toJSONString(inputDTO));
        ValidUtils.notNull(inputDTO);
        OmsOrderPayFinishRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        logger.info("【" + dto.getOrderCode() + "订单支付完成】start.........");
        if (StringUtils.isEmpty(dto.getOrderCode()) && StringUtils.isEmpty(dto.getOutOrderCode())) {
            return SOAs.error("订单号和外部订单号不能同时为空");
        }
        String lockKey = null;
        try {
            // The key uses whichever code identifies the order, for example orderCode "A1" gives
            // "_orderPayFinish_A1", and an empty orderCode with outOrderCode "X9" gives
            // "_orderPayFinish_X9". Assigning the key before tryLock lets finally see it.
            lockKey = "_orderPayFinish_" + (StringUtils.isNotEmpty(dto.getOrderCode()) ? dto.getOrderCode() : dto.getOutOrderCode());
            boolean lock = projectLock.tryLock(lockKey);
            if (!lock) {
                // 未拿到锁，不能释放他人持有的锁
                lockKey = null;
                return SOAs.error("重复请求");
            }
            // 查询订单
            QueryParam qp =new QueryParam();
            if (StringUtils.isNotEmpty(dto.getOrderCode())) {
                qp.eq(SoPO.Fields.orderCode, dto.getOrderCode());
            } else {
                qp.eq(SoPO.Fields.outOrderCode, dto.getOutOrderCode());
            }
            // Returning early from inside the try still runs finally, so the lock is released when
            // the order is missing or its status or amount is rejected.
            SoPO soPo = soMapper.get(qp);
            if(null == soPo){
                return SOAs.error("订单不存在");
            }
            // A repeated callback after the order is already paid gets "订单状态已变更" here, unlike
            // orderPayment, which answers success for already-paid orders.
            if(!Objects.equals(soPo.getOrderStatus(),OrderStatus.TO_PAY.code)){
                return SOAs.error("订单状态已变更");
            }
            //校验支付金额与实付金额是否一致
            BigDecimal needPayAmount = BigDecimal.ZERO;
            // The amount due is orderAmount + taxAmount + orderDeliveryFee. For example 100.00 + 0
            // + 8.00 = 108.00, and a payAmount of 108 matches because BigDecimal.compareTo ignores
            // scale. A null payAmount throws and becomes the generic error.
            needPayAmount = NumberUtils.safeAdd(needPayAmount, soPo.getOrderAmount());
            needPayAmount = NumberUtils.safeAdd(needPayAmount, soPo.getTaxAmount());
            needPayAmount = NumberUtils.safeAdd(needPayAmount, soPo.getOrderDeliveryFee());
            if(needPayAmount.compareTo(dto.getPayAmount())!=0){
                return SOAs.error("支付金额与应付金额不相符");
            }
            Map<String, Object> moreUpdate = Maps.newHashMap();
            moreUpdate.put("updateTime", new Date());
            // 支付确认状态 = 3 ,真实支付成功
            moreUpdate.put(SoPO.Fields.orderPaymentStatus, 3);
            moreUpdate.put("orderPaymentConfirmDate",new Date());
            String extInfo = soPo.getExtInfo();
            // Card number, card amount and cash amount are merged into extInfo only when a card
            // number is given and extInfo is already non-blank. With blank extInfo, the card
            // details are not stored.
            if (dto.getCardNo() != null) {
                if (StrUtil.isNotBlank(extInfo)) {
                    JSONObject extInfoObj = JSON.parseObject(extInfo);
                    extInfoObj.put("cardNo", dto.getCardNo());
                    extInfoObj.put("cardAmount", dto.getCardAmount());
                    extInfoObj.put("cashAmount", dto.getCashAmount());
                    moreUpdate.put(SoPO.Fields.extInfo, JSON.toJSONString(extInfoObj));
                }
            }
            // The returned row count is only logged, so zero updated rows still continues to the
            // push, the flow insert and the sync message.
            int total = orderStatusService.updateByCodeListWithTx(OrderStatus.PAIED, ImmutableList.of(soPo.getOrderCode()), moreUpdate);
            logger.info("订单" + dto.getOrderCode() + "支付完成,更新so,更新条数为:" + total);
            // O2O订单推送到门店通
            if (InitializedSoConstant.ALL_O2O_CHANNELS.contains(soPo.getSysSource())
                    && soPo.getSyncFlag() == null
                    && !Objects.equals(OrderDict.YES,soPo.getIsRx()==null?OrderDict.NO:soPo.getIsRx())) {
                try {
                    // Failures are logged and swallowed, so a failed store push does not undo or
                    // fail the payment.
                    mdtOrderPushService.orderPushWithTx(soPo.getOrderCode());
                } catch (Exception e) {
                    logger.info("O2O订单推送到门店通失败，异常：{}", e);
                }
            }
            //记录支付流水
            SoOrderpayFllowPO orderpayFllowPO = createOrderpayFllow(dto);
            // createOrderpayFllow copies the request's orderCode, which is empty when only
            // outOrderCode was sent. Replacing it with the loaded order's code links the flow row
            // to the order.
            orderpayFllowPO.setOrderCode(soPo.getOrderCode());
            soOrderpayFllowService.batchAddWithTx(Arrays.asList(orderpayFllowPO));
            //推送支付状态同步mq
            JSONObject request = new JSONObject();
            request.put("sysSource", soPo.getSysSource());
            request.put("orderCode", soPo.getOrderCode());
            // After the amount check, needPayAmount equals the paid amount, so the message reports
            // the verified total.
            request.put("payAmount", needPayAmount);
            // soPo was loaded before the update, so its payment status and confirm date are set by
            // hand to mirror the row just written before it is serialized into the message.
            soPo.setOrderPaymentConfirmDate(new Date());
            soPo.setOrderPaymentStatus(3);
            request.put("soPo", soPo);
            request.put("buType", 1);
            // The last argument names this method as the source of the message.
            omsDecouplingService.businessDo(request, OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC, "com.calvatro.oms.api.business.soa.service.impl.OmsOrderServiceImpl.orderPayFinish");
            return SOAs.sucess(true);
        } catch (Exception e) {
            e.printStackTrace();
            return SOAs.error("订单支付完成，更新订单支付状态,异常：" + e.getMessage());
        }finally{
            // lockKey is null when tryLock failed, so a lock held by a concurrent request is never
            // released here.
            if(org.apache.commons.lang.StringUtils.isNotBlank(lockKey)) {
                projectLock.unlock(lockKey);
            }
        }
    }

    /**
     * Copies payment number, channel, time, order code and amount from the callback into a
     * payment-type flow row with fllow type FLLOW_TYPE_0 and remark "支付成功". The caller overwrites
     * the order code afterwards.
     */
    private SoOrderpayFllowPO createOrderpayFllow(OmsOrderPayFinishRequest dto) {
        SoOrderpayFllowPO fllow = new SoOrderpayFllowPO();
        fllow.setPaymentNo(dto.getPaymentNo());
        fllow.setPaymentChannel(dto.getPaymentChannel());
        fllow.setPayTime(dto.getPayTime());
        fllow.setOrderCode(dto.getOrderCode());
        fllow.setAmount(dto.getPayAmount());
        fllow.setFllowType(SoOrderpayFllowDict.FLLOW_TYPE_0);
        fllow.setRemark("支付成功");
        fllow.setType(SoOrderpayFllowDict.PAYMENT);
        return fllow;
    }


    /**
     * Finds the order's store contact through a SoaSdk store query, sends the store as sender and
     * the order's receiver as recipient to the POP logistics-create endpoint, and returns a JSON
     * result. That result always holds "flag": on success it also holds the POP data fields, on
     * failure an "errorMsg". SOA call exceptions are thrown to orderDelivery's catch blocks.
     */
    private JSONObject getWayBillNumber(SoPO soPo, String expressCompanyCode, String packageCode) throws Exception {
        JSONObject resultJson = new JSONObject();
        // 查询门店联系信息
        StoreQueryStoreOrgPageByParamsRequest request = new StoreQueryStoreOrgPageByParamsRequest();
        //查询条件  门店ID
        List<Long> storeIds = new ArrayList<Long>();
        storeIds.add(soPo.getStoreId());
        request.setStoreIds(storeIds);
        request.setCompanyId(2915L);
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> response = SoaSdk.invoke(request);
        // Only the first store in the page is used; empty or null data yields the failure result.
        StoreQueryStoreOrgPageByParamsResponse storeOrgPageByParamsResponse = CollectionUtils.isEmpty(response.getData()) ? null : response.getData().get(0);
        if(Objects.isNull(storeOrgPageByParamsResponse)){
            resultJson.put("flag", false);
            resultJson.put("errorMsg", "订单发货,线上自动发货,获取店铺联系方式为空");
            return  resultJson;
        }
        JSONObject logisticsCreateParamJson = new JSONObject();

        // 发件人信息
        JSONObject logisticsCreateSenderParamJson = new JSONObject();
        logisticsCreateSenderParamJson.put("senderName", storeOrgPageByParamsResponse.getContactName());//联系人姓名
        logisticsCreateSenderParamJson.put("senderProvince", storeOrgPageByParamsResponse.getProvinceName());
        logisticsCreateSenderParamJson.put("senderCity", storeOrgPageByParamsResponse.getCityName());
        logisticsCreateSenderParamJson.put("senderDistrict", storeOrgPageByParamsResponse.getRegionName());
        logisticsCreateSenderParamJson.put("senderAddress", storeOrgPageByParamsResponse.getDetailAddress());
        logisticsCreateSenderParamJson.put("senderMobile", storeOrgPageByParamsResponse.getContactsMobile());

        // Joins order and package codes with a dash, for example order "SO1" and package "PK2"
        // give "SO1-PK2", so each package gets its own courier order.
        logisticsCreateParamJson.put("merchantOrderId", soPo.getOrderCode()+"-"+packageCode);// 订单号-包裹号
        logisticsCreateParamJson.put("senderInfo", logisticsCreateSenderParamJson);

        // 收件人信息
        JSONObject logisticsCreatereceiveInfoParamJson = new JSONObject();
        logisticsCreatereceiveInfoParamJson.put("receiverName", soPo.getGoodReceiverName());//联系人姓名
        logisticsCreatereceiveInfoParamJson.put("receiverProvince", soPo.getGoodReceiverProvince());//省名
        logisticsCreatereceiveInfoParamJson.put("receiverCity", soPo.getGoodReceiverCity());//城市名
        // County is preferred and area is the fallback. Blank address and mobile below are sent as
        // empty strings instead of null.
        logisticsCreatereceiveInfoParamJson.put("receiverDistrict", StringUtils.isNotBlank(soPo.getGoodReceiverCounty()) ? soPo.getGoodReceiverCounty() : soPo.getGoodReceiverArea());//区名
        logisticsCreatereceiveInfoParamJson.put("receiverStreet", soPo.getGoodReceiverStreetName());//街道
        logisticsCreatereceiveInfoParamJson.put("receiverAddress", StringUtils.isNotBlank(soPo.getGoodReceiverAddress()) ? soPo.getGoodReceiverAddress() : "");//地址
        logisticsCreatereceiveInfoParamJson.put("receiverMobile", StringUtils.isNotBlank(soPo.getGoodReceiverMobile()) ? soPo.getGoodReceiverMobile() : "");//手机号

        logisticsCreateParamJson.put("receiveInfo", logisticsCreatereceiveInfoParamJson);
        logisticsCreateParamJson.put("remark", "无");//备注
        PopVO popVO = popClientService.exectue("logistics/b2c-logistics-create", logisticsCreateParamJson.toJSONString(), expressCompanyCode,Objects.toString(soPo.getStoreId(),""));
        // Success needs a non-null reply, status 0 and code "0". The data is re-serialized into a
        // JSONObject so the caller can read bigPen, packageCenterCode and billCode from it by key.
        if(popVO != null && popVO.getStatus() == 0 && popVO.getCode().equals("0")) {
            resultJson = JSONObject.parseObject(JSONObject.toJSONString(popVO.getData()), JSONObject.class);
            resultJson.put("flag", true);
            return resultJson;
        }
        resultJson.put("flag", false);
        // The POP message is appended when a reply exists; a null reply adds an empty string.
        resultJson.put("errorMsg", "订单发货,线上自动发货,订单：" + soPo.getOrderCode() + ",pop返回:" + (Objects.nonNull(popVO) ? popVO.getMsg() : ""));
        return resultJson;
    }

    @Override
    public OutputDTO<QuerySoItemStockFreezeResponse> querySoItemStockFreeze(InputDTO<QuerySoItemStockFreezeRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null || CollectionUtils.isEmpty(inputDTO.getData().getSoItemIdList())) {
            throw new OdyBusinessException("105111");
        }
        // Requests with more than 100 ids are refused before any query runs.
        if (inputDTO.getData().getSoItemIdList().size() > 100) {
            throw new OdyBusinessException("050490");
        }
        logger.info("收到库存冻结状态查询,入参：" + JSONObject.toJSONString(inputDTO));
        List<Long> soItemIdList = inputDTO.getData().getSoItemIdList();
        List<SoItemPO> siList = soItemService.listPO(new Q().in("id", soItemIdList));
        // Ids come from database rows, so toMap sees no duplicate keys even if the request repeats
        // an id. The loop below walks the request list, so a repeated id gets a repeated entry.
        Map<Long, SoItemPO> soItemMap = siList.stream().collect(Collectors.toMap(SoItemPO::getId, e -> e));
        Map<String, List<String>> orderSoItemIdMap = new HashMap<>();
        Set<Long> returnSoItemIdSet = new HashSet<>();
        if (CollectionUtils.isNotEmpty(siList)) {
            Set<String> orderCodeSet = siList.stream().map(SoItemPO::getOrderCode).collect(Collectors.toSet());
            // Returns are searched by the items' order codes and then narrowed to item level
            // through their return items. Only items listed in a return with status 4010 or 4099
            // land in returnSoItemIdSet.
            List<SoReturnPO> returnPOList = soReturnService.listPO(new Q().in(SoReturnPO.Fields.orderCode, orderCodeSet).in(SoReturnPO.Fields.returnStatus, Arrays.asList(ReturnStatusEnum.FRONT_RETURN_STATUS_4010.getStatus(), ReturnStatusEnum.FRONT_RETURN_STATUS_4099.getStatus())));
            List<Long> returnIds = returnPOList.stream().map(SoReturnPO::getId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(returnIds)) {
                List<SoReturnItemPO> returnItemPOList = soReturnItemService.listPO(new Q().in(SoReturnItemPO.Fields.returnId, returnIds));
                returnSoItemIdSet = returnItemPOList.stream().map(SoReturnItemPO::getSoItemId).collect(Collectors.toSet());
            }
        } else {
            logger.info("没有查询到任何订单明细");
        }
        // Queried with the raw requested ids, whether or not each item exists; only soItemId is
        // read from the results.
        List<SoPackageItemPO> soPackageItemPOList = soPackageItemService.listPO(new Q(SoPackageItemPO.Fields.soItemId).in(SoPackageItemPO.Fields.soItemId, soItemIdList));
        Set<Long> spiSoItemIdSet = soPackageItemPOList.stream().map(SoPackageItemPO::getSoItemId).collect(Collectors.toSet());
        List<QuerySoItemStockFreezeResponse.SoItemStockFreezeStatus> resultList = new ArrayList<>();
        for (Long soItemId : soItemIdList) {
            SoItemPO soItemPO = soItemMap.get(soItemId);
            if (soItemPO == null) {
                resultList.add(new QuerySoItemStockFreezeResponse.SoItemStockFreezeStatus(soItemId, 1,null, "明细不存在"));
                continue ;
            }
            // 明细已发货：有包裹明细或者状态为已签收、已完成
            if (spiSoItemIdSet.contains(soItemId)) {
                // 未释放、未回复
                resultList.add(new QuerySoItemStockFreezeResponse.SoItemStockFreezeStatus(soItemId, 2,soItemPO.getFrozenVirtalStockNum(), null));
                continue;
            }
            if (returnSoItemIdSet.contains(soItemPO.getId()) || OrderStatus.CLOSED.getCode().equals(soItemPO.getItemStatus())) {
                // 已释放、已恢复
                resultList.add(new QuerySoItemStockFreezeResponse.SoItemStockFreezeStatus(soItemId, 1, soItemPO.getFrozenVirtalStockNum(), null));
                continue;
            }
            if (OrderStatus.SIGNED.getCode().equals(soItemPO.getItemStatus()) || OrderStatus.COMPLETED.getCode().equals(soItemPO.getItemStatus())) {
                resultList.add(new QuerySoItemStockFreezeResponse.SoItemStockFreezeStatus(soItemId, 2, soItemPO.getFrozenVirtalStockNum(), null));
                continue ;
            }
            // 未释放、未恢复
            resultList.add(new QuerySoItemStockFreezeResponse.SoItemStockFreezeStatus(soItemId,0,  soItemPO.getFrozenVirtalStockNum(), null));
        }
        QuerySoItemStockFreezeResponse result = new QuerySoItemStockFreezeResponse();
        result.setResultList(resultList);
        logger.info("收到库存冻结状态查询,出参" + JSONObject.toJSONString(result));
        return SOAs.sucess(result);
    }

    @Override
    public OutputDTO<Boolean> checkOutTimeOrderStatus(InputDTO<CheckOutTimeOrderStatusRequest> input) {
        try {
            List<SoPO> soList = soMapper.list(new Q().in(SoPO.Fields.orderCode, input.getData().getOrderCodeList()));
            uniqueOrderQueryService.paymentOverTimeCancel(soList);
            return SOAs.sucess(true);
        } catch (Exception e) {
             return SOAs.error("操作异常");
        }
    }

    @Override
    public OutputDTO<XxdSoPushErpResponse> xxdSoPushErp(InputDTO<XxdSoPushErpRequest> inputDTO) {
        orderPushServiceCkerp.xxdOrderPush(inputDTO.getData().getXxdCode());
        XxdSoPushErpResponse response = new XxdSoPushErpResponse();
        response.setSuccess(Boolean.TRUE);
        return SOAs.sucess(response);
    }

    @Override
    public OutputDTO<Boolean> orderPayment(InputDTO<OmsOrderPaymentRequest> inputDTO) {
        logger.info("订单支付完成通知订单，参数：{}", JSONObject.toJSONString(inputDTO));
        OmsOrderPaymentRequest dto = inputDTO.getData();
        SoPO soPo = soMapper.get(new Q().eq(SoPO.Fields.orderCode, dto.getOrderCode()));
        if (null == soPo) {
            return SOAs.error("订单不存在");
        }
        // Status codes are compared numerically, so every status code equal to or above PAIED's
        // code counts as already paid.
        if (soPo.getOrderStatus() >= OrderStatus.PAIED.getCode()) {
            return SOAs.sucess(true);
        }
        Map<String, Object> moreUpdate = Maps.newHashMap();
        moreUpdate.put("updateTime", new Date());
        moreUpdate.put(SoPO.Fields.orderPaymentStatus, 3);
        // A missing payTime defaults to now. The same value goes into the update, the flow row and
        // the message, so they stay in agreement.
        Date payTime = dto.getPayTime()==null? new Date() :dto.getPayTime();
        moreUpdate.put("orderPaymentConfirmDate",payTime);
        int total = orderStatusService.updateByCodeListWithTx(OrderStatus.PAIED, ImmutableList.of(dto.getOrderCode()), moreUpdate);
        logger.info("订单" + dto.getOrderCode() + "支付完成,更新so,更新条数为:" + total);
        // 记录支付流水
        SoOrderpayFllowPO fllow = new SoOrderpayFllowPO();
        fllow.setOutPaymentNo(dto.getOutPaymentNo());
        fllow.setPayTime(payTime);
        fllow.setOrderCode(dto.getOrderCode());
        fllow.setAmount(dto.getPayAmount());
        fllow.setFllowType(SoOrderpayFllowDict.FLLOW_TYPE_0);
        fllow.setRemark("支付成功");
        fllow.setType(SoOrderpayFllowDict.PAYMENT);
        soOrderpayFllowService.batchAddWithTx(Collections.singletonList(fllow));
        JSONObject request = new JSONObject();
        request.put("sysSource", soPo.getSysSource());
        request.put("orderCode", soPo.getOrderCode());
        request.put("payAmount", dto.getPayAmount());
        soPo.setOrderPaymentConfirmDate(payTime);
        soPo.setOrderPaymentStatus(3);
        request.put("soPo", soPo);
        request.put("buType", 1);
        omsDecouplingService.businessDo(request, OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC, "com.calvatro.oms.api.business.soa.service.impl.OmsOrderServiceImpl.orderPayment");
        return SOAs.sucess(true);
    }

    @Override
    public OutputDTO<Boolean> updateOrderRx(InputDTO<UpdateOrderRxRequest> inputDTO) {
        logger.info("订单更新处方笺，参数：{}", JSONObject.toJSONString(inputDTO));
        UpdateOrderRxRequest dto = inputDTO.getData();
        SoPO soPo = soMapper.get(new Q().eq(SoPO.Fields.orderCode, dto.getOrderCode()));
        if (null == soPo) {
            return SOAs.error("订单不存在");
        }
        SoOrderRxPO soOrderRxPO = new SoOrderRxPO();
        soOrderRxPO.setOrderCode(dto.getOrderCode());
        soOrderRxPO.setPrescriptionUrl(dto.getPrescriptionUrl());
        if (soOrderRxService.exists(new Q().eq(SoOrderRxPO.Fields.orderCode, dto.getOrderCode()))) {
            soOrderRxService.updateWithTx(soOrderRxPO,
                    new UpdateParamBuilder().eqFields(SoOrderRxPO.Fields.orderCode).updateFields(SoOrderRxPO.Fields.prescriptionUrl));
        } else {
            soOrderRxPO.setId(OSeqHelper.nextUuid());
            soOrderRxService.addWithTx(soOrderRxPO);
        }
        return SOAs.sucess(true);
    }

    @Override
    public OutputDTO<Boolean> orderStatusPush(InputDTO<OmsOrderStatusPushRequest> inputDTO) {
        OmsOrderStatusPushRequest dto = inputDTO.getData();
        SoPO soPo = soMapper.get(new Q().eq(SoPO.Fields.outOrderCode, dto.getOutOrderCode()).eq(SoPO.Fields.sysSource, dto.getSysSource()));
        if (null == soPo) {
            return SOAs.error("订单不存在");
        }
        if (soPo.getOrderStatus() < OrderStatus.TO_DELIVERY.getCode()) {
            return SOAs.sucess(true);
        }
        if (Objects.equals(soPo.getOrderStatus(), OrderStatus.TO_DELIVERY.getCode())) {
            OrderStatusPushDTO orderStatusPushDTO = new OrderStatusPushDTO();
            orderStatusPushDTO.setOrderCode(soPo.getOrderCode());
            orderStatusPushDTO.setPlatformOrderId(soPo.getOutOrderCode());
            orderStatusPushDTO.setChannelCode(soPo.getSysSource());
            AfterTxExecutor.run(() -> orderClientApi.orderStatusPush(orderStatusPushDTO));
        } else {
            Integer orderStatus = soPo.getOrderStatus();
            Integer operate = null;
            // DELIVERED, SIGNED and COMPLETED use their enum operate values, while CLOSED passes
            // its status code. Any other status leaves operate null, and null is what gets
            // notified.
            if (Objects.equals(orderStatus, OrderStatus.DELIVERED.getCode())) {
                operate = OrderStatus.DELIVERED.operate;
            } else if (Objects.equals(orderStatus, OrderStatus.SIGNED.getCode())) {
                operate = OrderStatus.SIGNED.operate;
            } else if (Objects.equals(orderStatus, OrderStatus.COMPLETED.getCode())) {
                operate = OrderStatus.COMPLETED.operate;
            } else if (Objects.equals(orderStatus, OrderStatus.CLOSED.getCode())) {
                operate = OrderStatus.CLOSED.getCode();
            }
            // operate is reassigned above, so the lambda needs this effectively final copy to
            // compile.
            Integer finalOperate = operate;
            AfterTxExecutor.run(() -> orderStatusService.orderStatusNotify(Collections.singletonList(soPo.getOrderCode()), finalOperate, null));
        }
        return SOAs.sucess(true);
    }

    @Override
    public OutputDTO<Boolean> orderStatusCompleted(InputDTO<OmsOrderStatusCompletedRequest> inputDTO) {
        OmsOrderStatusCompletedRequest dto = inputDTO.getData();
        SoPO soPo = soMapper.get(new Q().eq(SoPO.Fields.outOrderCode, dto.getOutOrderCode()).eq(SoPO.Fields.sysSource, dto.getSysSource()));
        if (null == soPo) {
            return SOAs.error("订单不存在");
        }
        if (Objects.equals(soPo.getOrderStatus(), OrderStatus.CLOSED.getCode())) {
            return SOAs.error("订单已关闭");
        }
        if (Objects.equals(soPo.getOrderStatus(), OrderStatus.COMPLETED.getCode())) {
            return SOAs.sucess(true);
        }
        Map<String, Object> updates = new HashMap<>();
        updates.put(SoPO.Fields.orderStatus, OrderStatus.COMPLETED.getCode());
        Date date = new Date();
        updates.put(SoPO.Fields.orderCompleteDate, date);
        // The target status argument is null, and orderStatus is written through the update map
        // together with orderCompleteDate.
        orderStatusService.updateByCodeListWithTx(null, ImmutableList.of(soPo.getOrderCode()), updates);
        return SOAs.sucess(true);
    }
}
