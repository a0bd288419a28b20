/*
 * Handles order status callbacks and third-party cancel requests from outside channels, published
 * as a SOA service. updateOutOrderStatus checks the request, takes a distributed lock per order
 * code and loads the order. Orders whose extension has erpSwitchStatus 5 go to ygLogic; all other
 * orders have the requested transition checked and then get a status change, a stock deduction or
 * a cancellation. Once past the null check, its finally block releases the lock and writes a
 * callback log row. cancelOrderWithRefundStatus runs in one transaction: it asks the order's ERP
 * to lock a synced order, cancels the order when locked, and publishes an interception reply
 * message.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.oms.backend.common.enums.OmsMsgCenterEnum;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.core.omq.OmsProducer;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderCancelledEnum;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoOrderTypeEnum;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.SoExtendMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.input.mq.OrderInterceptionReplyMqDTO;
import com.calvatro.oms.backend.order.model.po.DdjkCallbackLogPo;
import com.calvatro.oms.backend.order.model.po.SoExtendPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.oms.backend.order.service.DdjkCallbackLogService;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.order.service.MessageProducerService;
import com.calvatro.oms.backend.order.service.MsgCenterService;
import com.calvatro.oms.backend.order.service.OmsStockOperateMqService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.soa.facade.backproduct.AssembleStockDeductionParam;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.third.auth.service.auth.api.business.JiuZhouService;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.OrderLockResponse;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.oms.OutOrderStatusService;
import ody.soa.oms.request.CancelOrderWithRefundStatusRequest;
import ody.soa.oms.request.OutOrderStatusRequest;
import ody.soa.oms.response.OutOrderStatusResponse;
import ody.soa.product.request.model.StockStockVirtualDeductionDTO;
import ody.soa.util.CommonConstant;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean named outOrderStatusService, registered through SoaServiceRegister as the
 * OutOrderStatusService implementation. It keeps no per-call state in fields, so the only guard
 * against concurrent work on one order is projectLock.
 */
@Service("outOrderStatusService")
@SoaServiceRegister(interfaceClass = OutOrderStatusService.class)
public class OutOrderStatusServiceImpl implements OutOrderStatusService {
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**分布式锁*/
    @Resource
    private IProjectLock projectLock;

    /**
     * Order table access. updateOutOrderStatus reads a fixed column list,
     * cancelOrderWithRefundStatus passes an empty selects array, and ygLogic writes selfPickCode
     * and updateTime.
     */
    @Resource
    private SoMapper mapper;

    @Resource
    private OrderStatusService orderStatusService;

    @Resource
    SoItemMapper soItemMapper;

    @Resource
    private SoItemService soItemService;

    /**
     * Named injection picks the soServiceImpl bean. Both cancel paths call its cancelOrderWithTx,
     * with four and three arguments.
     */
    @Resource(name = "soServiceImpl")
    private SoService service;

    /**
     * Written from the finally block of updateOutOrderStatus, once per call that gets past the
     * null-parameter check.
     */
    @Resource
    private DdjkCallbackLogService ddjkCallbackLogService;

    /**
     * Read before validation and locking, because erpSwitchStatus changes both which parameters
     * are required and which path the order takes.
     */
    @Resource
    private SoExtendMapper soExtendMapper;

    @Resource
    SoPackageMapper soPackageMapper;

    @Resource
    MsgCenterService msgCenterService;



    /**
     * Sends the virtual stock deduction message when a service-channel order is set to delivered.
     */
    @Resource
    private OmsStockOperateMqService omsStockOperateMqService;

    /**
     * orderDeductingInventory is called for self-pick deliveries and from ygLogic, always with
     * distinct item ids.
     */
    @Resource
    private SoPackageService soPackageService;

    @Resource
    private MessageProducerService messageProducerService;

    @Resource
    private OrderManager orderManager;
    /**
     * lockOrder client used when pushSource is the CK ERP code. A response code of 0 counts as
     * locked.
     */
    @Resource
    private JiuZhouService jiuZhouService;
    /**
     * lockOrder client used when pushSource is the HJ ERP code. It returns the same
     * OrderLockResponse type.
     */
    @Resource
    private HjErpClientService hjErpClientService;

    @Resource
    private OrderClientApi orderClientApi;

    /**
     * Publishes the interception reply. A failed send is only logged.
     */
    @Resource
    private  OmsProducer orderInterceptionReplyProducer;
    /**
     * Failures come back as code, flag and errorMessage on the result instead of exceptions. Any
     * exception inside the try block becomes a 系统异常 result.
     */
    @Override
    public OutputDTO<OutOrderStatusResponse> updateOutOrderStatus(InputDTO<OutOrderStatusRequest> param) {
        logger.info("updateOutOrderStatus start...{}", JSONObject.toJSONString(param));
        // The result starts as success, and each failing branch overwrites code, flag and message.
        // The null-param branch returns before the lock and before the log row.
        OutputDTO<OutOrderStatusResponse> resultOutputDTO = new OutputDTO<>();
        resultOutputDTO.setCode(CodeEnum.OK.getCode());
        resultOutputDTO.setFlag(true);
        resultOutputDTO.setSuccessMsg("操作成功");
        if (null == param) {
            resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
            resultOutputDTO.setErrorMessage("未获取到InputDTO");
            return resultOutputDTO;
        }
        OutOrderStatusRequest request = param.getData();
        String orderCode = request.getOrderCode();
        Integer orderStatus = request.getOrderStatus();
        // 查询订单扩展信息，获取ERP切换状态（5 为药柜订单）
        SoExtendPO soExtendPO = soExtendMapper.get(new Q().eq("orderCode", orderCode));
        Integer erpSwitchStatus = Objects.nonNull(soExtendPO) ? soExtendPO.getErpSwitchStatus() : null;
        // A blank order code is always rejected. A missing orderStatus is rejected unless
        // erpSwitchStatus is 5. Example: erpSwitchStatus 5 with orderStatus null passes, while
        // erpSwitchStatus 3 or no extension row with orderStatus null returns 缺少必要参数.
        if (StringUtils.isBlank(orderCode) || (Objects.isNull(erpSwitchStatus) || Objects.nonNull(erpSwitchStatus) && !Objects.equals(erpSwitchStatus, Integer.valueOf(5)) ) && Objects.isNull(orderStatus) ) {
            resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
            resultOutputDTO.setFlag(false);
            resultOutputDTO.setErrorMessage("缺少必要参数");
            return resultOutputDTO;
        }
        Integer operationType = request.getOperationType(); // 操作类型 1-用户操作

        // The company id is set before the queries, and the order lookup below also filters on the
        // same COMPANY_ID.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        String lockKey = "oms:updateDDJKOrderStatus:"+orderCode;
        try {
            // tryLock does not wait. A second concurrent call for the same order code is refused
            // with 请勿重复请求 instead of being queued.
            boolean lock = projectLock.tryLock(lockKey);
            if(!lock) {
                logger.info("重复的请求");
                resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                resultOutputDTO.setFlag(false);
                resultOutputDTO.setErrorMessage("请勿重复请求");
                return resultOutputDTO;
            }

            // Only the columns that later steps read are selected. Fields not listed, such as
            // storeId or outOrderCode, stay unset on this object.
            SoPO so = mapper.get(new QueryParam<>("sysSource", "pushSource","selfPickCode","storeName","selfPickerMobile","id","orderGivePoints","orderCode","orderStatus", "isLeaf", "parentOrderCode", "orderPaymentStatus", "orderSource", "orderPaymentType", "orderType","sysSource")
                    .eq("orderCode", orderCode).eq("companyId", CommonConstant.COMPANY_ID));
            if (Objects.isNull(so)) {
                resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                resultOutputDTO.setFlag(false);
                resultOutputDTO.setErrorMessage("订单号不存在");
                return resultOutputDTO;
            }

            Integer soOrderStatus = so.getOrderStatus();
            logger.info("【此时订单状态为】{}", soOrderStatus);
            //药柜订单逻辑 更新取货码
            if( Objects.nonNull(erpSwitchStatus) && erpSwitchStatus == 5) {
                ygLogic (erpSwitchStatus, request, orderCode,so);
                return resultOutputDTO;
            }
            // An unchanged status is a no-op success, so repeated callbacks change nothing, yet
            // they are still logged.
            if (Objects.equals(orderStatus,soOrderStatus)) {
                return resultOutputDTO;
            }
            // Transition rules: COMPLETED is accepted only from DELIVERED or SIGNED. CLOSED is
            // refused from SIGNED or COMPLETED. DELIVERED is accepted only from TO_DELIVERY unless
            // sysSource is in SERIVCE_ORDER_CHANNEL. Any other target passes these checks.
            if (Objects.equals(OrderStatus.COMPLETED.getCode(), orderStatus)) {
                if (!Objects.equals(OrderStatus.DELIVERED.getCode(), soOrderStatus) && !Objects.equals(OrderStatus.SIGNED.getCode(), soOrderStatus) ) {
                    resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                    resultOutputDTO.setFlag(false);
                    resultOutputDTO.setErrorMessage("订单目标状态异常");
                    return resultOutputDTO;
                }
            } else if (Objects.equals(OrderStatus.CLOSED.getCode(), orderStatus)) {
                if (Objects.equals(OrderStatus.SIGNED.getCode(), soOrderStatus) || Objects.equals(OrderStatus.COMPLETED.getCode(), soOrderStatus) ) {
                    resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                    resultOutputDTO.setFlag(false);
                    resultOutputDTO.setErrorMessage("订单目标状态异常");
                    return resultOutputDTO;
                }

            } else if (Objects.equals(OrderStatus.DELIVERED.getCode(), orderStatus)) {
                if (!Objects.equals(OrderStatus.TO_DELIVERY.getCode(), soOrderStatus) && !InitializedSoConstant.SERIVCE_ORDER_CHANNEL.contains(so.getSysSource())) {
                    resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                    resultOutputDTO.setFlag(false);
                    resultOutputDTO.setErrorMessage("订单目标状态异常");
                    return resultOutputDTO;
                }
            } else if (Objects.equals(OrderStatus.SIGNED.getCode(), orderStatus) && Objects.equals(so.getOrderSource(), OrderSourceEnum.DDJK_WENZHEN.getCode()) && !InitializedSoConstant.SPECIAL_WENZHEN_CHANNEL.contains(so.getSysSource())) {
                //问诊订单签收--把未发货数量、未处理数量归零
                soItemMapper.updateField(new UpdateFieldParam<SoItemPO>("unDeliveryNum", 0,"unDoNum",0)
                        .eq("orderCode", orderCode));
            }

            // DELIVERED, SIGNED and COMPLETED targets change the order status in this branch; the
            // stock work on delivery depends on the channel.
            if (!Objects.equals(OrderStatus.CLOSED.code, orderStatus)) {
                Integer orderStatus_ = orderStatus;
                // Items are loaded for every non-close target, but only the delivery branches use
                // them. A target other than DELIVERED, SIGNED or COMPLETED matches none of the
                // branches below and returns success with no change.
                List<SoItemPO> soItems = soItemMapper.list(new Q()
                        .eq("orderCode", so.getOrderCode())
                        .selectAll());
                //服务商品设置为已发货时需要同步扣减库存,遍历列表进行中台虚拟扣减库存
                if (Objects.equals(OrderStatus.DELIVERED.code,orderStatus) && InitializedSoConstant.SERIVCE_ORDER_CHANNEL.contains(so.getSysSource())){
                    // Each item is deducted by its productItemNum quantity, and items for which
                    // the builder returns null are skipped. If nothing is left, no message is sent
                    // but the status is still updated.
                    try {
                        List<StockStockVirtualDeductionDTO> deductionDTOS = Lists.newArrayList();
                        for (SoItemPO item : soItems) {
                            StockStockVirtualDeductionDTO deduction =  AssembleStockDeductionParam.assembleStockVirtualDeduction(BeanUtils.copyProperties(item,SoItemVO.class),
                                    so.getSysSource(),item.getProductItemNum());
                            if (deduction != null) {
                                deductionDTOS.add(deduction);
                            }
                        }
                        if (CollectionUtil.isNotEmpty(deductionDTOS)) {
                            omsStockOperateMqService.sendStockVirtualDeductMqMsg(orderCode,deductionDTOS, "com.calvatro.oms.api.business.soa.service.impl.OutOrderStatusServiceImpl.updateOutOrderStatus");
                        }
                        logger.info("服务商品扣减库存成功");
                    } catch (SendFailedException e) {
                        // Both catches return before the status update, so a failed deduction
                        // message leaves the order in its previous status.
                        logger.error("服务商品扣减库存出错,{}", e.getMessage(), e);
                        resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                        resultOutputDTO.setFlag(false);
                        resultOutputDTO.setErrorMessage("服务商品扣减库存出错");
                        return resultOutputDTO;
                    } catch (Exception e) {
                        logger.error("服务商品扣减虚拟库存出错,{}", e.getMessage(), e);
                        resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
                        resultOutputDTO.setFlag(false);
                        resultOutputDTO.setErrorMessage("服务商品扣减库存出错");
                        return resultOutputDTO;
                    }
                    //服务商品库存扣减完成后修改订单状态,并清空未发货、未处理数量
                    orderStatusService.updateByCodesWithTx(OrderStatus.of(orderStatus_), orderCode);
                    List<SoItemPO> deliveryFinishedItems = soItems.stream().map(s->{
                        SoItemPO itemPO = new SoItemPO();
                        itemPO.setId(s.getId());
                        itemPO.setUnDeliveryNum(new BigDecimal(0));
                        itemPO.setUnDoNum(new BigDecimal(0));
                        return itemPO;
                    }).collect(Collectors.toList());
                    // Updates only the named fields, matched by id, so other item columns are not
                    // touched.
                    soItemService.batchUpdateFieldsByIdWithTx(deliveryFinishedItems, "unDeliveryNum", new String[]{"unDoNum"});
                } else if (Objects.equals(OrderStatus.DELIVERED.code,orderStatus)) {
                    //修改状态
                    orderStatusService.updateByCodesWithTx(OrderStatus.of(orderStatus_), orderCode);
                    logger.info("【自提订单释放库存】检查是否为自提 orderCode={}", orderCode);
                    // 只有自提订单才进行库存扣减
                    boolean orderTypeSupport = SoOrderTypeEnum.SO_ORDER_TYPE_103.getStatus().equals(so.getOrderType())
                            || SoOrderTypeEnum.SO_ORDER_TYPE_107.getStatus().equals(so.getOrderType());
                    if (orderTypeSupport && StringUtils.isNotBlank(so.getSelfPickerMobile())
                            && InitializedSoConstant.SELF_PICKER_ORDER_CHANNEL.contains(so.getSysSource()) && CollectionUtils.isNotEmpty(soItems)) {
                        logger.info("【自提订单释放库存】扣减库存开始 orderCode={}", orderCode);
                        soPackageService.orderDeductingInventory(so, soItems.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList()));
                        logger.info("【自提订单释放库存】扣减库存结束");
                    }
                } else if (Objects.equals(OrderStatus.SIGNED.code, orderStatus) || Objects.equals(OrderStatus.COMPLETED.code, orderStatus)) {
                    // SIGNED and COMPLETED only change the status here. Any item zeroing for
                    // consultation orders already happened during the checks above.
                    orderStatusService.updateByCodesWithTx(OrderStatus.of(orderStatus_), orderCode);
                }
            }
            else {
                // Closing goes through the cancel service instead of a plain status update.
                SoDTO soDTO = new SoDTO();
                soDTO.setOrderCode(orderCode);
                // 设置取消操作来源
                Integer cancelSource = 0;
                // cancelSource is 1 only when operationType is 1; a null operationType or any
                // other value gives 0. The value is set on the DTO and also passed as the last
                // argument.
                if (Objects.nonNull(operationType) && operationType == 1) {
                    cancelSource = 1;
                }
                soDTO.setOrderCanceOperateType(cancelSource);
                soDTO.setDefineCancelReason(OrderCancelledEnum.ORDER_CANCELLED_BY_USER.getDesc());
                soDTO.setOrderCancelDate(new Date());
                soDTO.setIsCancelled(1);
                logger.info("soDTO:{}", JSONObject.toJSONString(soDTO));
                service.cancelOrderWithTx(soDTO, true, true,cancelSource);
                logger.info("cancelOrderWithTx end...");
            }
        }catch (Exception e) {
            // Covers failures from lookup, stock, status and cancel calls. The finally block still
            // runs, so the error result is what gets logged.
            logger.info("updateOutOrderStatus异常：{}",e);
            resultOutputDTO.setCode(CodeEnum.ERROR.getCode());
            resultOutputDTO.setFlag(false);
            resultOutputDTO.setErrorMessage("系统异常");
            return resultOutputDTO;
        } finally {
            // The finally block runs on every return inside the try, including lock refusal,
            // unknown order and early success, so each of these calls is logged with its request
            // and response JSON.
            projectLock.unlock(lockKey);
            //记录入参和出参
            logger.info("记录日志 start...");
            DdjkCallbackLogPo ddjkCallbackLogPo = new DdjkCallbackLogPo();
            ddjkCallbackLogPo.setBusinessCode(request.getOrderCode());
            ddjkCallbackLogPo.setCreateTime(new Date());
            ddjkCallbackLogPo.setReqMsg(JSONObject.toJSONString(param));
            ddjkCallbackLogPo.setRepMsg(JSONObject.toJSONString(resultOutputDTO));
            // resCode relies on the result code being a numeric string.
            ddjkCallbackLogPo.setResCode(Integer.parseInt(resultOutputDTO.getCode()));
            ddjkCallbackLogPo.setServerPath("/updateOutOrderStatus");
            ddjkCallbackLogService.create(ddjkCallbackLogPo);
            logger.info("记录日志 end...");
        }
        return resultOutputDTO;
    }

    /**
     * Rolls back the database work on any Exception. An unknown order code throws business error
     * 070018 before any ERP call.
     */
    @Override
    @Transactional(transactionManager = "transactionManager", rollbackFor = Exception.class)
    public OutputDTO<Boolean> cancelOrderWithRefundStatus(InputDTO<CancelOrderWithRefundStatusRequest> param) {
        logger.info("cancelOrderWithRefundStatus请求入参：{}", JSONObject.toJSONString(param));
        CancelOrderWithRefundStatusRequest req = param.getData();
        SoPO so = mapper.get(new Q()
                .selects(new String[0])
                .eq("orderCode", req.getOrderCode()));
        if( so == null ){
            //订单不存在
            throw OdyExceptionFactory.businessException("070018");
        }
        boolean isLock = false;
        // Only orders with syncFlag 1 ask an ERP to lock; all others are treated as locked.
        if( Objects.equals(so.getSyncFlag(), Integer.valueOf(1)) ){
            // The ERP order number is outOrderCode when non-empty, otherwise orderCode. Anything
            // longer than 23 characters falls back to orderCode; for example, a 30-character
            // outOrderCode sends orderCode instead.
            String orderNumber = StringUtils.isEmpty(so.getOutOrderCode()) ? so.getOrderCode() : so.getOutOrderCode();
            if (StringUtils.length(orderNumber) > 23) {
                orderNumber = so.getOrderCode();
            }
            OrderLockResponse jiuZhouResponse = null;
            //CK ERP
            if (Objects.equals(PushSourceEnum.PUSH_SOURCE_CKERP.getCode(), so.getPushSource())) {
                jiuZhouResponse = jiuZhouService.lockOrder(orderNumber);
            }
            //HJ ERP
            else if (Objects.equals(PushSourceEnum.PUSH_SOURCE_HJERP.getCode(), so.getPushSource())) {
                jiuZhouResponse = hjErpClientService.lockOrder(orderNumber);
            }
            logger.info("cancelOrderWithRefundStatus 锁单返回， orderCode:{}，rep:{}", so.getOrderCode(),JSON.toJSONString(jiuZhouResponse));
            // A lock counts only for a non-null response with code 0. It is recorded through
            // saveOmsSync as {"flag":true} under OMS_PUSH_ERP_LOCK.
            if (!Objects.isNull(jiuZhouResponse) && Objects.equals(jiuZhouResponse.getCode(), 0)) {
                isLock = true;
                JSONObject result = new JSONObject();
                result.put("flag", true);
                logger.info("cancelOrderWithRefundStatus 锁单成功... orderCode:{}", so.getOrderCode());
                orderManager.saveOmsSync(so.getId(), result, OmsStrEnums.OMS_PUSH_ERP_LOCK.getCode());
            }
        }else{
            //不同步erp不需要锁单，直接返回锁单成功
            isLock = true;
        }
        //组装返回数据
        OrderInterceptionReplyMqDTO orderInterceptionReplyMqDTO = new OrderInterceptionReplyMqDTO();
        // The reply defaults to cancelResult false, so an unlocked order without the refund status
        // below is reported as not cancelled.
        orderInterceptionReplyMqDTO.setPlatformOrderId(so.getOutOrderCode());
        orderInterceptionReplyMqDTO.setMerchantShopId(so.getStoreId().toString());
        orderInterceptionReplyMqDTO.setChannelCode(so.getSysSource());
        orderInterceptionReplyMqDTO.setCancelResult(false);

        // Cancellation goes ahead when locked, or when refundStatus equals the string "9" even if
        // the lock failed.
        if( isLock || Objects.equals(req.getRefundStatus(),"9")){
            //成功取消 orderInterceptionReplyMqDTO & 更新订单为已取消
            orderInterceptionReplyMqDTO.setCancelResult(true);
            //订单状态是否未到已关闭
            if( so.getOrderStatus() < OrderStatus.CLOSED.getCode() ){
                // The DTO copies the full order row read above, then overrides the cancel reason,
                // cancel type, operate type and target status CLOSED.
                SoDTO dto = BeanUtils.copyProperties(so, SoDTO.class);
                dto.setOrderCsCancelReason("三方取消订单");
                dto.setOrderCancelReasonId(OmsEnums.ORDER_CANCEL_TYPE_USERCANCEL.getCode());
                dto.setDefineCancelReason("取消原因-用户主动取消");
                dto.setOrderStatus(OrderStatus.CLOSED.code);
                //取消操作来源
                dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_USR);
                dto.setOrderCancelType(OmsEnums.ORDER_CANCEL_TYPE_USERCANCEL.getCode());
                service.cancelOrderWithTx(dto, false, true);
            }
        }

        //发送Mq消息
        try {
            // A failed send is swallowed. The method returns success whatever the cancel outcome,
            // so the caller learns the result from the message.
            orderInterceptionReplyProducer.sendMessage(orderInterceptionReplyMqDTO, ProtocolType.JSON);
        } catch (Exception e) {
            logger.info("订单拦截结果回告消息发送异常：{}",e.getMessage());
        }
        return SOAs.sucess(Boolean.TRUE);
    }

    /**
     * 药柜订单：更新取货码，并处理发货状态与库存扣减
     */
    private void ygLogic(Integer erpSwitchStatus, OutOrderStatusRequest data, String orderCode, SoPO so) {
        if (Objects.equals(PushSourceEnum.PUSH_SOURCE_MDT.getCode(), so.getPushSource()) && Objects.nonNull(erpSwitchStatus) && erpSwitchStatus == 5) {
            logger.info("【药柜订单】订单:{},更新取货码：{}", orderCode, data.getSelfPickCode());
            // 只有原取货码为空或收到的取货码与原取货码不同时才进行生成或者更新逻辑
            String selfPickCode = so.getSelfPickCode();
            if (StringUtils.isBlank(selfPickCode) || !Objects.equals(selfPickCode,data.getSelfPickCode())) {
                // 直接更新最新的取货码
                List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q().eq("orderCode", orderCode));
                SoPO updSoPO = new SoPO();
                updSoPO.setSelfPickCode(data.getSelfPickCode());
                updSoPO.setUpdateTime(new Date());
                // Updates only selfPickCode and updateTime, matched by orderCode.
                mapper.update(new U<SoPO>(updSoPO, true).withUpdateFields("selfPickCode", "updateTime").eq("orderCode", orderCode));
                List<SoItemPO> soItems = new ArrayList<>();
                // Items become DELIVERED only on the first assignment (stored code blank), with
                // the order in TO_DELIVERY and packages present. Only TO_DELIVERY items whose
                // unDeliveryNum and unDoNum are both 0 qualify.
                if (StringUtils.isBlank(selfPickCode) && Objects.equals(so.getOrderStatus(),OrderStatus.TO_DELIVERY.code) && CollectionUtil.isNotEmpty(soPackagePOList) ) {
                    //更新为已发货
                    soItems = soItemMapper.list(new QueryParam<SoItemPO>().eq("orderCode", orderCode).eq("itemStatus", OrderStatus.TO_DELIVERY.code).eq("unDeliveryNum",0).eq("unDoNum",0));
                    List<Long> finishIds = CollectionUtil.isNotEmpty(soItems) ? soItems.stream().map(item-> item.getId()).collect(Collectors.toList()) : null;
                    if (CollectionUtils.isNotEmpty(finishIds)) {
                        logger.info("【药柜订单】订单:{},更新取货码：{},更新订单状态为已发货", orderCode, data.getSelfPickCode());
                        orderStatusService.updateItemByIdListWithTx(OrderStatus.DELIVERED, finishIds);
                    }
                }
                // 发送取货码消息
                if (StringUtils.isBlank(selfPickCode)) {
                    messageProducerService.omsMsgCenterPushAsync(OmsMsgCenterEnum.CREATE_SELF_PICK_CODE.code,OmsMsgCenterEnum.CREATE_SELF_PICK_CODE.code + so.getOrderCode() + selfPickCode, so,null, null);
                } else if (!Objects.equals(selfPickCode, data.getSelfPickCode())){
                    messageProducerService.omsMsgCenterPushAsync(OmsMsgCenterEnum.UPDATE_SELF_PICK_CODE.code,OmsMsgCenterEnum.UPDATE_SELF_PICK_CODE.code + so.getOrderCode() + selfPickCode, so,null, null);
                }

                // 扣减已发货商品明细的库存
                logger.info("【药柜订单释放库存】扣减库存开始 orderCode={}", orderCode);
                // When the code is only changed, or no items qualified, soItems is empty. The
                // method then returns after the update and message, with no stock deduction.
                if (CollectionUtils.isEmpty(soItems)) {
                    logger.info("【药柜订单释放库存】不存在需要释放库存的商品明细信息 orderCode={}", orderCode);
                    return;
                }
                // Deducts stock only for the items just marked delivered.
                soPackageService.orderDeductingInventory(so, soItems.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList()));
                logger.info("【药柜订单释放库存】扣减库存结束 orderCode={}", orderCode);
            } else {
                logger.warn("【药柜订单】订单:{},请检查取货码：入参取货码{} so取货码：{}，", orderCode, data.getSelfPickCode(), selfPickCode);
            }
        }
    }

}
