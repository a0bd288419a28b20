/*
 * Processes third-platform self-delivery logistics callbacks for an order and keeps the package,
 * its items, its delivery record and the store system in step. A callback whose raw status code is
 * not accepted is ignored. For the waiting-to-deliver status, auto-delivery is started only when
 * the order still has no package. Every other accepted status follows a fixed sequence: reject the
 * status if it is not newer than the stored one, write the rider details and new status to the
 * package, and on pickup zero item quantities and send a notification. It then appends a waybill
 * entry to the delivery remark and forwards the raw callback to the store system. An exception at
 * any step stops the remaining steps.
 */
package com.calvatro.oms.api.business.meituan.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.meituan.model.dto.ThirdPlatformPackageStatusChangedDTO;
import com.calvatro.oms.api.business.meituan.model.enums.ThirdPlatformPackageStatusEnum;
import com.calvatro.oms.api.business.meituan.service.OrderPushService;
import com.calvatro.oms.api.business.meituan.service.ThirdPlatformLogisticsCallbackService;
import com.calvatro.oms.api.business.meituan.util.MdtClientUtils;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.model.dto.SoDeliveryDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.service.MDTO2OOrderAutoDeliveryService;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoDeliveryService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.oms.backend.order.soa.service.OdtsService;
import com.calvatro.oms.backend.util.JsonUtils;
import com.calvatro.oms.backend.util.MdtSourceUtil;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.util.date.DateUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose only shared state is the fixed statusList; all other fields are injected
 * collaborators.
 */
@Service("thirdPlatformLogisticsCallbackService")
public class ThirdPlatformLogisticsCallbackServiceImpl implements ThirdPlatformLogisticsCallbackService {

    private static final Logger logger = LoggerFactory.getLogger(ThirdPlatformLogisticsCallbackServiceImpl.class);

    @Resource
    private SoService soService;

    @Resource
    private SoDeliveryService soDeliveryService;

    @Resource
    private SoPackageService soPackageService;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private OdtsService odtsService;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private OrderStatusService orderStatusService;

    @Autowired
    private PopClientServiceImpl popClientService;

    @Resource
    private MDTO2OOrderAutoDeliveryService autoDeliveryService;

    // 需要处理的回调状态
    private final List<Integer> statusList = Lists.newArrayList(0, 4, 5);

    @Autowired
    private SoItemService soItemService;

    @Autowired
    private MessageCenterManageService messageCenterManageService;

    @Resource
    private MdtClientUtils mdtClientService;

    @Resource(name = "lsErpOrderPushService")
    private OrderPushService orderPushService;

    /**
     * The order is looked up by matching the callback's platform order id against orderCode. That
     * order's code then keys the package, item and delivery lookups.
     */
    @Override
    public void statusChanged(ThirdPlatformPackageStatusChangedDTO changedDTO) throws Exception {
        logger.info("三方平台自配送物流状态回调中台，请求参数：{}", changedDTO);
        ValidUtils.notNull(changedDTO);

        // Only raw codes 0, 4 and 5 continue. Any other code, including null, is logged and
        // dropped without an error, so retries of such codes are harmless.
        if (!statusList.contains(changedDTO.getStatus())) {
            logger.info("三方平台自配送物流状态回调，订单号：{}，忽略当前回调状态：{}", changedDTO.getPlatformOrderId(), changedDTO.getStatus());
            return;
        }
        // 1、根据订单号查找订单信息
        SoPO soPO = (SoPO) soService.getPO((AbstractQueryFilterParam) new Q("id", "storeId", "pushSource", "sysSource", "orderCode", "serBizNo", "serProdNo").eq("orderCode", changedDTO.getPlatformOrderId()));
        // Only the selected columns are loaded, so soPO can supply orderCode and sysSource but not
        // other order fields. A missing order fails with business code 080044.
        if (Objects.isNull(soPO)) {
            logger.info("没有找到订单信息，订单号：{}", changedDTO.getPlatformOrderId());
            throw OdyExceptionFactory.businessException("080044");
        }
        // 下发配送员
        ThirdPlatformPackageStatusEnum packageStatusEnum = ThirdPlatformPackageStatusEnum.getByMeituanCode(changedDTO.getStatus());
        // A waiting-to-deliver callback never reaches the rollback check or the package update.
        // Once a package exists, a repeated callback of this kind does nothing. The pushSource key
        // is filled with the order's sysSource value.
        if (packageStatusEnum == ThirdPlatformPackageStatusEnum.WAIT_DELIVER) {
            SoPackageVO pkg = (SoPackageVO) soPackageService.get((AbstractQueryFilterParam) new Q().eq("orderCode", soPO.getOrderCode()));
            if(Objects.isNull(pkg)){
                Map<String, String> map = new HashMap<>();
                map.put("pushSource", soPO.getSysSource());
                map.put("orderCode", soPO.getOrderCode());
                autoDeliveryService.autoDelivery(map);
            }
            return;
        }
        // 2、根据订单号查找出包裹单
        SoPackageVO pkg = (SoPackageVO) soPackageService.get((AbstractQueryFilterParam) new Q().eq("orderCode", soPO.getOrderCode()));
        // Any non-waiting status needs an existing package. Without one the callback fails with
        // 782001 before anything is written.
        if (Objects.isNull(pkg)) {
            logger.info("没有找到订单包裹信息，订单号：{}", changedDTO.getPlatformOrderId());
            throw OdyExceptionFactory.businessException("782001");
        }
        // 3. 校验当前的物流状态是否已经回退
        validateStatusWhetherRollBack(changedDTO, pkg);
        // The update DTO carries only the package id, the rider name and mobile, and the mapped
        // status code.
        SoPackageDTO pkgDto = new SoPackageDTO();
        pkgDto.setId(pkg.getId());
        // 4、修改配送状态
        // 骑手姓名
        String courierName = changedDTO.getRiderName();
        // 配送员电话
        String courierPhone = changedDTO.getRiderPhone();

        pkgDto.setDeliverName(courierName);
        pkgDto.setDeliverMobile(courierPhone);

        pkgDto.setPackageStatus(packageStatusEnum.getCode());
        soPackageService.updatePackageStatusWithTx(pkgDto);
        // 当外卖状态为"骑手到店取件"时，需要修改所有商品行的拣货数量
        updateOrderStatusWhenPickUp(changedDTO, soPO);
        // 5、创建配送信息 delivery
        createDelivery(changedDTO, pkg, packageStatusEnum);
        // 6.物流回调同步状态
        syncDeliveryStatus(soPO, changedDTO);
    }

    /**
     * 校验当前的物流状态是否已经回退
     */
    private void validateStatusWhetherRollBack(ThirdPlatformPackageStatusChangedDTO changedDTO, SoPackageVO pkg) {
        // Statuses must strictly rise by their logistics rank. With a stored rank of 3, a request
        // ranked 3 (a duplicate) or 2 (a late, older event) throws a RuntimeException, and nothing
        // is written. A request ranked 4 passes. If either lookup returned null, reading its rank
        // would throw a NullPointerException.
        ThirdPlatformPackageStatusEnum request = ThirdPlatformPackageStatusEnum.getByMeituanCode(changedDTO.getStatus());
        ThirdPlatformPackageStatusEnum db = ThirdPlatformPackageStatusEnum.getByCode(pkg.getPackageStatus());
        // 入参中的物流状态小于或等于数据库中的，则是非法的
        if (request.getThirdPlatformLogistcsStatus() <= db.getThirdPlatformLogistcsStatus()) {
            throw new RuntimeException(String.format("非法的物流状态，订单号：%s, 当前数据库packageStatus：%s，当前request_PackageStatus:%s", changedDTO.getPlatformOrderId(), db.getThirdPlatformLogistcsStatus(), request.getThirdPlatformLogistcsStatus()));
        }
    }

    /**
     * 外卖状态为"骑手到店取件"时，需要修改所有商品行的拣货数量
     */
    private void updateOrderStatusWhenPickUp(ThirdPlatformPackageStatusChangedDTO changedDTO, SoPO soVO) throws Exception {
        // The raw code 4 is compared here, not the enum, so codes 0 and 5 skip all item and
        // notification work.
        if(Objects.equals(changedDTO.getStatus(), 4)) {
            List<SoItemPO> soItems = soItemMapper.list((AbstractQueryFilterParam) ((QueryParam) new QueryParam().eq("orderCode", soVO.getOrderCode())).eq("isDeleted", 0));
            // 所有商品行的未发货数量、未处理数量置零
            BigDecimal zero = BigDecimal.ZERO;
            // Each sparse item carries only its id and the two zeroed quantities. The batch update
            // is given unDeliveryNum and unDoNum as the fields to write, so other item columns are
            // not part of it.
            List<SoItemPO> deliveryFinishedItems = soItems.stream().map((s) -> {
                SoItemPO soItemPO = new SoItemPO();
                soItemPO.setId(s.getId());
                soItemPO.setUnDeliveryNum(zero);
                soItemPO.setUnDoNum(zero);
                return soItemPO;
            }).collect(Collectors.toList());
            soItemService.batchUpdateFieldsByIdWithTx(deliveryFinishedItems, "unDeliveryNum", new String[]{"unDoNum"});
            // 全部单项已经发货完成
            List<Long> finishIds = Lists.newArrayList();

            // Every unDoNum was just set to zero, so this test always passes and finishIds ends up
            // holding the id of each item loaded. With no items, the list is empty and the status
            // update is skipped.
            deliveryFinishedItems.forEach(soItemPO -> {
                if (soItemPO.getUnDoNum().compareTo(BigDecimal.ZERO) <= 0) {
                    finishIds.add(soItemPO.getId());
                }
            });

            if (CollectionUtils.isNotEmpty(finishIds)) {
                logger.debug("SoPackageServiceImpl.deliveryFinishedItemIdsForUpdateLine : {}", JsonUtils.objectToJsonString(finishIds));
                orderStatusService.updateItemByIdListWithTx(OrderStatus.DELIVERED, finishIds);
            }
            // 发送订单拣货完成通知
            List<String> productNames = soItems.stream().map(SoItemPO::getProductCname).collect(Collectors.toList());
            // The package is read again with all columns to fill the notification payload. The
            // product names come from every non-deleted item of the order.
            SoPackageVO soPackageVO = (SoPackageVO) soPackageService.get((AbstractQueryFilterParam) ((QueryParam) ((QueryParam) new QueryParam().eq("orderCode", soVO.getOrderCode())).eq("isDeleted", 0)).selectAll());
            SoPackageDTO soPackageDTO = new SoPackageDTO();
            // Spring's BeanUtils rejects a null source with an IllegalArgumentException, so a
            // missing package here stops the callback after the item updates.
            BeanUtils.copyProperties(soPackageVO, soPackageDTO);
            messageCenterManageService.sendOrderPushMessage(soPackageDTO, productNames);

        }
    }

    /**
     * 6.物流回调同步状态
     */
    private void syncDeliveryStatus(SoPO soVO, ThirdPlatformPackageStatusChangedDTO changedDTO) throws Exception {
        // The payload mirrors the callback as received, adding only the numeric source derived
        // from the order's sysSource.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("platformOrderId", changedDTO.getPlatformOrderId());
        // The third-platform logistics status is sent to the store system as it came.
        paramMap.put("status", changedDTO.getStatus());
        paramMap.put("riderPhone", changedDTO.getRiderPhone());
        paramMap.put("riderName", changedDTO.getRiderName());
        paramMap.put("updateTime", changedDTO.getUpdateTime());
        // The mapped source must be a numeric string. A null or non-numeric value makes parseInt
        // throw a NumberFormatException, and by then the package and delivery have already been
        // updated.
        Integer sourceType = Integer.parseInt(MdtSourceUtil.getInstance().getSourceBySysSource(soVO.getSysSource()));
        logger.info("syncDeliveryStatus--sourceType:{}", sourceType);
        paramMap.put("source", sourceType);
        logger.info("开始将美团回调物流状态推送给门店通！订单号:{}, 请求参数：{}", changedDTO.getPlatformOrderId(),
                JSON.toJSONString(paramMap));
        JSONObject jsonObject = mdtClientService.updateDeliveryStatus(paramMap);
        // A null response from updateDeliveryStatus would throw a NullPointerException while
        // building this log line.
        logger.info("结束将美团回调物流状态推送给门店通！订单号:{}, 请求参数：{}，返回结果：{}", changedDTO.getPlatformOrderId(),
                JSON.toJSONString(paramMap), jsonObject.toJSONString());
    }

    /**
     * 创建配送信息 delivery
     */
    private void createDelivery(ThirdPlatformPackageStatusChangedDTO changedDTO, SoPackageVO pkg, ThirdPlatformPackageStatusEnum packageStatusEnum) {

        // 站点订单号
        String orderCode = pkg.getOrderCode();
        // 包裹号
        String packageCode = pkg.getPackageCode();

        // 骑手姓名
        String courierName = changedDTO.getRiderName();
        // 配送员电话
        String courierPhone = changedDTO.getRiderPhone();

        // 操作备注
        String statusRemark = packageStatusEnum.getRemark(courierName, courierPhone, "");
        // The waybill time is the server's current time, not the updateTime sent in the callback.
        String wayBillTime = DateUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss");

        // Each processed callback contributes one {wayBillDesc, wayBillTime} entry. Over time the
        // delivery remark becomes a JSON array history of these entries.
        JSONObject object = new JSONObject();
        object.put("wayBillDesc", statusRemark);
        object.put("wayBillTime", wayBillTime);

        // 1、先根据订单号和包裹号查询配送记录
        SoDeliveryPO delivery = (SoDeliveryPO) soDeliveryMapper.get((AbstractQueryFilterParam) ((QueryParam) new Q().eq("orderCode", orderCode)).eq("packageCode", packageCode));

        // The delivery record is keyed by order code plus package code. The first non-waiting
        // callback inserts it, and later callbacks only append to its remark.
        if (null == delivery) {
            logger.info("插入delivery");
            // 2、如果不存在，添加配送记录中
            delivery = new SoDeliveryPO();
            // The new record copies the package's fields. Its deliveryType stays at the status of
            // the callback that created it, because the update branch never changes deliveryType.
            com.calvatro.util.BeanUtils.copyProperties(pkg, delivery);
            delivery.setType(SoConstant.DELIVERY_TYPE_1);
            delivery.setDeliveryType(packageStatusEnum.getCode());
            delivery.setIsAvailable(1);
            JSONArray array = new JSONArray();
            array.add(object);

            delivery.setRemark(array.toJSONString());

            soDeliveryService.batchAddWithTx(Lists.newArrayList((SoDeliveryDTO) delivery.convertTo(SoDeliveryDTO.class)));

        } else {
            logger.info("更新delivery");
            // 3、如果存在更新配送表
            JSONArray array = null;
            String remark = delivery.getRemark();
            logger.info("remark:{}", remark);
            // A blank remark starts a new array. A non-blank remark must be JSON array text, or
            // parseArray fails and the entry is not stored.
            if (StringUtils.isNotBlank(remark)) {
                array = JSONArray.parseArray(remark);
            } else {
                array = new JSONArray();
            }

            array.add(object);

            SoDeliveryPO deliveryPO = new SoDeliveryPO();
            deliveryPO.setRemark(array.toJSONString());

            // withUpdateFields limits the write to the remark column of the row matched by id.
            soDeliveryMapper.update((UpdateParam) new UpdateParam(deliveryPO, true).withUpdateFields("remark").eq("id", delivery.getId()));


        }
    }

    /**
     * Adds the entry only when the value is non-empty and is not the literal text "null".
     * Otherwise the map is left unchanged.
     */
    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (StringUtils.isNotEmpty(value) && !"null".equals(value)) {
            map.put(key, value);
        }
    }
}
