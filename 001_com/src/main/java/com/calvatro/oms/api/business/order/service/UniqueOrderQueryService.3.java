package com.calvatro.oms.api.business.order.service;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPromotionDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.SpellOrderDTO;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnSOStatusEnum;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnStatusEnum;
import com.calvatro.oms.api.business.soa.util.PaymentGatewayDict;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoPrescriptionProgressType;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoExtendMapper;
import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.mapper.SoItemServiceMapper;
import com.calvatro.oms.backend.order.mapper.SoPromotionDetailMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoExtendPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionDetailPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.util.BeanUtils;

import golog.util.DateIsString;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkRequest;
import ody.soa.promotion.request.QueryPatchGrouponCodeListRequest;
import ody.soa.promotion.response.QueryPatchGrouponCodeListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    @Resource
    private SoItemRelationMapper soItemRelationMapper;

    @Resource
    private SoReturnItemService soReturnItemService;

    @Resource
    private SoPromotionDetailMapper soPromotionDetailMapper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoItemServiceMapper soItemServiceMapper;

    @Resource
    private SoExtendMapper soExtendMapper;

    /**
     * Builds one OrderDetailDTO per non-null order in sos, in input order. Related rows are loaded
     * in batches keyed by order code rather than per order. isDetail picks the detail-page amount
     * and after-sale status rules; otherwise the list rules apply. An empty or null sos returns an
     * empty list before any query runs.
     */
    private List<OrderDetailDTO> setOrderDetail(List<SoPO> sos, boolean isDetail, OrderQueryDTO query) {

        List<OrderDetailDTO> orderDetails = new ArrayList<>();
        if (CollectionUtils.isEmpty(sos)) {
            return orderDetails;
        }
        List<String> orderCodes = sos.stream().map(SoPO::getOrderCode).collect(Collectors.toList());
        // Share-amount rows come in two kinds. Rows without soItemId are order-level and keyed by
        // order code. Rows with soItemId are item-level and keyed by item id. On duplicate keys
        // the later row wins, so (a, b) -> b keeps the last one returned.
        List<SoShareAmountPO> soShareAmountPOList = getSoShareAmountService().listPO(new Q().in("orderCode", orderCodes));
        Map<String, SoShareAmountPO> shareAmountMap = new HashMap<>();
        Map<Long, SoShareAmountPO> shareProductAmountMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(soShareAmountPOList)) {
            // 分摊金额按订单、商品分别处理
            shareAmountMap = soShareAmountPOList.stream().filter(s -> StringUtils.isNotBlank(s.getOrderCode()) && null == s.getSoItemId()).collect(Collectors.toMap(SoShareAmountPO::getOrderCode, Function.identity(), (a, b) -> b));
            shareProductAmountMap = soShareAmountPOList.stream().filter(s -> null != s.getSoItemId()).collect(Collectors.toMap(SoShareAmountPO::getSoItemId, Function.identity(), (a, b) -> b));
        }

        // 促销金额查询
        List<Integer> promotionTypes = new ArrayList<>();
        // The query loads single, full-reduction, gift and purchase promotions. Later steps split
        // them again: single and gift are subtracted from the order amount, and full reduction
        // becomes the discount amount.
        promotionTypes.addAll(OrderDict.SINGLE);
        promotionTypes.addAll(OrderDict.FULL);
        promotionTypes.addAll(OrderDict.GIFT);
        promotionTypes.addAll(OrderDict.PURCHASE);
        // Only the selected columns are filled on the returned rows. Code reading other fields of
        // these rows sees null.
        List<SoPromotionDetailPO> promotionDetail = soPromotionDetailMapper.list(new QueryParam().select("id").select("orderCode").select("soItemId").select("promotionType").select("mktCost").in("orderCode", orderCodes).in("promotionType", promotionTypes).eq("isDeleted", 0));

        // 发票查询
        List<SoInvoicePO> invoicesPos = getSoInvoiceMapper().list(new QueryParam().select("id").select("orderCode").select("isInvoice").select("invoiceStatus").in("orderCode", orderCodes).eq("isDeleted", 0));

        // 退货单查询
        List<SoReturnPO> returnPos = getReturnMapper().list(new QueryParam().select("id").select("orderCode").select("returnStatus").select("refundStatus").select("type").select("sysSource")
                .select("actualReturnAmount").select("applyReturnAmount").in("orderCode", orderCodes).eq("isDeleted", 0).desc("createTime"));

        // 包裹查询
        List<SoPackagePO> packagePos = getPackageMapper().list(new QueryParam().in("orderCode", orderCodes).eq("isDeleted", 0));

        // 发货单查询
        List<SoDeliveryPO> deliveryPos = soDeliveryMapper.list(new QueryParam().select("id").select("orderCode").select("packageCode").select("remark").in("orderCode", orderCodes).eq("isDeleted", 0).desc("createTime"));

        // so子单
        List<String> sonOrderCodes = orderCodes;
        // Maps a parent order code to its child orders, so items and item relations of split
        // orders can be found from the parent.
        Map<String, List<SoPO>> codeMap = new HashMap<>();
        List<SoPO> sonSos = getSoMapper().list(new QueryParam().select("id").select("orderCode").select("parentOrderCode").in("parentOrderCode", orderCodes));
        if (CollectionUtils.isNotEmpty(sonSos)) {
            codeMap = sonSos.stream().collect(Collectors.groupingBy(SoPO::getParentOrderCode));
            // sonOrderCodes is the same list object as orderCodes, so this also adds the child
            // codes to orderCodes. The prescription, prescription-progress and pay-flow queries
            // below therefore cover child orders too. Keep this order if moving queries above or
            // below this point.
            sonOrderCodes.addAll(sonSos.stream().map(SoPO::getOrderCode).collect(Collectors.toList()));
        }

        //订单项查询
        List<SoItemPO> itemPos = getSoItemMapper().list(new QueryParam().in("orderCode", sonOrderCodes).eq("isDeleted", 0));

        //订单商品组合查询
        List<SoItemRelationPO> itemRelationPos = soItemRelationMapper.list(new QueryParam("id", "userId", "mpId", "merchantId", "code",
                "productItemNum", "orderCode", "productCname", "productPicPath", "productItemAmount",
                "actualProductItemAmount"
        ).eq("isDeleted", 0).in("orderCode", sonOrderCodes).groupBy("orderCode", "mpId"));

        //订单支持组合退查询
        List<ReturnInfoVO> returnInfos = getSoReturnItemService().calcSupportedReturns(sos, itemPos, false, null);

        // 处方单
        List<SoOrderRxPO> orderRxPos = getOrderRxMapper().list(new QueryParam().select("id").select("orderCode").select("prescriptionId").select("interviewUrl").in("orderCode", orderCodes).eq("isDeleted", 0));

        // 处方单进度
        List<SoPrescriptionProgressPO> prescriptionProgresss = getSoPrescriptionProgressMapper().list(new QueryParam().select("id").select("orderCode").
                select("prescriptionProgressCode").select("prescriptionProgressDesc").
                select("rejectReason").select("prescriptionUrl").
                select("prescriptionProgressTime").in("orderCode", orderCodes).
                eq("isDeleted", 0).desc("prescriptionProgressTime"));

        //支付信息
        Map<String, List<SoOrderpayFllowPO>> payflowMap = getSoOrderpayFllowService().listPO(new Q().in("orderCode", orderCodes).selectAll()).stream().collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode));

        List<SoItemServicePO> itemServicePos = null;
        Map<String, Boolean> serviceOrderCode_isCanReturn = new HashMap<>();
        // 订单商品退货信息
        List<SoReturnItemDTO> returnItemDtos = null;
        // Item services and return items can only be looked up by item id, so both stay null when
        // there are no items. The map-building steps below tolerate null.
        if (CollectionUtils.isNotEmpty(itemPos)) {
            List<Long> itemIds = itemPos.stream().map(BaseEntity::getId).collect(Collectors.toList());
            itemServicePos = soItemServiceMapper.list(new QueryParam().select("soItemId").select("serviceCode")
                    .select("serviceStatus").select("serviceBeginDateTime").select("serviceEndDateTime").in("soItemId", itemIds).eq("isDeleted", 0).desc("createTime"));
            returnItemDtos = getReturnItemMapper().selectSoReturnItem(itemIds);
            // 服务结束时间已过的订单标记为可退
            if (Objects.isNull(itemServicePos)) {
                List<String> serviceOrderCode = itemServicePos.stream().map(SoItemServicePO::getOrderCode).collect(Collectors.toList());
                Map<String, Integer> ALLserviceOrderCode_isCanReturn = itemPos.stream().collect(Collectors.toMap(SoItemPO::getOrderCode, SoItemPO::getOverIsCanReturn));
                for (int i = 0; i < serviceOrderCode.size(); i++) {
                    String OrderCode = serviceOrderCode.get(i);
                    if (ALLserviceOrderCode_isCanReturn.containsKey(OrderCode)
                            && ALLserviceOrderCode_isCanReturn.get(OrderCode) != 1) {
                        List<Date> isCanReturnDate = itemServicePos.stream().filter(SoItemServicePO1 -> OrderCode.equals(SoItemServicePO1.getOrderCode())).map(SoItemServicePO::getServiceEndDateTime).collect(Collectors.toList());
                        if (isCanReturnDate != null && isCanReturnDate.size() > 0 && isCanReturnDate.get(0) != null && isCanReturnDate.get(0).before(new Date(System.currentTimeMillis()))) {
                            serviceOrderCode_isCanReturn.put(OrderCode, true);
                        }

                    }
                }
            }
        }

        //判断订单是否为拼团订单,若为拼团订单则提供拼团相关查询功能
        List<SoPO> soPOList = sos.stream().filter(soPO -> Objects.equals(OrderSourceEnum.GROUP_PURCHASE.getCode(), soPO.getOrderSource())).collect(Collectors.toList());
        List<SpellOrderDTO> spellOrderDTOs = new ArrayList<>();
        List<Long> grouponCodes = soPOList.stream().map(vo -> Long.valueOf(vo.getSourceCode())).collect(Collectors.toList());
        List<QueryPatchGrouponCodeListResponse.PatchGrouponInstDetailVO> patchGrouponInstDetailVOList = null;
        // The remote call is made only when at least one group-purchase order exists. A null
        // response leaves spellOrderDTOs empty.
        if (CollectionUtils.isNotEmpty(grouponCodes)) {
            QueryPatchGrouponCodeListRequest queryPatchGrouponCodeListRequest = new QueryPatchGrouponCodeListRequest();
            queryPatchGrouponCodeListRequest.setGrouponCodes(grouponCodes);
            QueryPatchGrouponCodeListResponse queryPatchGrouponCodeListResponse = SoaSdk.invoke(new QueryPatchGrouponCodeListRequest().copyFrom(queryPatchGrouponCodeListRequest));
            if (queryPatchGrouponCodeListResponse != null) {
                patchGrouponInstDetailVOList = queryPatchGrouponCodeListResponse.getInstanceList();
                spellOrderDTOs = BeanUtils.copyList(patchGrouponInstDetailVOList, SpellOrderDTO.class);
            }
        }
        Map<String, SpellOrderDTO> spellOrderMap = new HashMap<>();
        //以团id为键,订单号为值
        Map<Long, String> instanceIdMap = soPOList.stream().collect(Collectors.toMap(soPO -> Long.valueOf(soPO.getSourceCode()), soPO -> soPO.getOrderCode()));
        if (CollectionUtils.isNotEmpty(spellOrderDTOs)) {
            // Matches each group instance back to its order code through instanceIdMap. Instances
            // with no matching order are dropped.
            for (SpellOrderDTO dto : spellOrderDTOs) {
                boolean flag = instanceIdMap.containsKey(dto.getInstanceId());
                if (flag) {
                    spellOrderMap.put(instanceIdMap.get(dto.getInstanceId()), dto);
                }
            }
        }

        Map<Long, String> contactInformations = getStoreInfo(sos);


        Map<String, List<SoInvoicePO>> invoiceMap = new HashMap<>();
        Map<String, List<SoReturnPO>> returnMap = new HashMap<>();
        Map<String, List<SoPackagePO>> packageMap = new HashMap<>();
        Map<String, List<SoDeliveryPO>> deliveryMap = new HashMap<>();
        Map<String, List<SoItemPO>> itemMap = new HashMap<>();
        Map<String, List<SoItemRelationPO>> itemRelationMap = new HashMap<>();
        Map<String, Integer> itemRelationStatusMap = new HashMap<>();
        Map<Long, List<ReturnInfoVO>> returnInfoMap = new HashMap<>();
        // Combines the per-item supported returns with the product relations to get return info at
        // the combination level.
        Map<String, ReturnInfoVO> combineReturnInfoMap = soReturnItemService.calcCombineSupportedReturns(returnInfos, itemRelationPos);
        Map<String, List<SoOrderRxPO>> orderRxMap = new HashMap<>();
        Map<String, List<SoPrescriptionProgressPO>> prescriptionProgressMap = new HashMap<>();
        Map<Long, List<SoItemServicePO>> itemServiceMap = new HashMap<>();
        Map<Long, List<SoReturnItemDTO>> returnItemMap = new HashMap<>();

        Map<String, List<SoPromotionDetailPO>> promotionDetailMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(invoicesPos)) {
            invoiceMap = invoicesPos.stream().collect(Collectors.groupingBy(SoInvoicePO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(returnPos)) {
            returnMap = returnPos.stream().collect(Collectors.groupingBy(SoReturnPO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(packagePos)) {
            packageMap = packagePos.stream().collect(Collectors.groupingBy(SoPackagePO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(deliveryPos)) {
            deliveryMap = deliveryPos.stream().collect(Collectors.groupingBy(SoDeliveryPO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(orderRxPos)) {
            orderRxMap = orderRxPos.stream().collect(Collectors.groupingBy(SoOrderRxPO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(itemPos)) {
            itemMap = itemPos.stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));
            // For each setmeal code, keeps the highest item status seen. A status replaces the
            // stored one only when it is strictly greater. Items with null status are skipped.
            for (SoItemPO i : itemPos) {
                if (i.getItemStatus() != null && !(itemRelationStatusMap.containsKey(i.getSetmealCode()) && i.getItemStatus() <= itemRelationStatusMap.get(i.getSetmealCode()))) {
                    itemRelationStatusMap.put(i.getSetmealCode(), i.getItemStatus());
                }
            }
        }
        if (CollectionUtils.isNotEmpty(itemRelationPos)) {
            itemRelationMap = itemRelationPos.stream().collect(Collectors.groupingBy(SoItemRelationPO::getOrderCode));
        }

        if (CollectionUtils.isNotEmpty(returnInfos)) {
            // Return infos with a null type are excluded, so items without a supported return type
            // get no entry.
            returnInfoMap = returnInfos.stream().filter(r -> r.getType() != null).collect(Collectors.groupingBy(ReturnInfoVO::getId));
        }

        if (CollectionUtils.isNotEmpty((itemServicePos))) {
            itemServiceMap = itemServicePos.stream().collect(Collectors.groupingBy(SoItemServicePO::getSoItemId));
        }
        if (CollectionUtils.isNotEmpty((returnItemDtos))) {
            returnItemMap = returnItemDtos.stream().collect(Collectors.groupingBy(SoReturnItemDTO::getSoItemId));
        }
        if (CollectionUtils.isNotEmpty(prescriptionProgresss)) {
            prescriptionProgressMap = prescriptionProgresss.stream().collect(Collectors.groupingBy(SoPrescriptionProgressPO::getOrderCode));
        }
        //促销金额分组查询
        if (null != promotionDetail) {
            // Null rows are removed first, because groupingBy throws on a null element.
            promotionDetailMap = promotionDetail.stream().filter(Objects::nonNull).collect(Collectors.groupingBy(SoPromotionDetailPO::getOrderCode));
        }
        OrderDetailDTO orderDetail = null;
        String orderCode = null;
        List<SoInvoicePO> invoices = null;
        List<SoReturnPO> returns = null;
        List<SoPackagePO> packages = null;
        List<SoDeliveryPO> deliverys = null;
        List<SoItemPO> items = null;
        List<SoItemRelationPO> itemRelations = null;
        List<SoOrderRxPO> soOrderRxPOS = null;
        List<SoPrescriptionProgressPO> soPrescriptionProgressPOs = null;
        List<SoPromotionDetailPO> promotionDetails = null;

        for (SoPO so : sos) {
            if (null == so) {
                continue;
            }

            orderDetail = new OrderDetailDTO();
            BeanUtils.copyProperties(so, orderDetail);
            orderCode = orderDetail.getOrderCode();
            invoices = invoiceMap.get(orderCode);
            returns = returnMap.get(orderCode);
            packages = packageMap.get(orderCode);
            deliverys = deliveryMap.get(orderCode);
            promotionDetails = promotionDetailMap.get(orderCode);
            // Items and item relations are taken from the order itself and from its child orders
            // via codeMap.
            items = getItems(so, codeMap, itemMap);
            itemRelations = getItemRelations(so, codeMap, itemRelationMap);
            soPrescriptionProgressPOs = prescriptionProgressMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(soPrescriptionProgressPOs)) {
                // Progress rows are keyed by the sort value of their progress type. When two rows
                // share a sort value, the later one in the list wins. Since the list is newest
                // first, that is the older row.
                Map<Integer, SoPrescriptionProgressPO> pressMap = new HashMap<>();
                for (SoPrescriptionProgressPO soPrescriptionProgress : soPrescriptionProgressPOs) {
                    Integer sort = SoPrescriptionProgressType.getByCode(soPrescriptionProgress.getPrescriptionProgressCode()).getSort();
                    pressMap.put(sort, soPrescriptionProgress);
                }
                Map<Integer, SoPrescriptionProgressPO> valueResult = new LinkedHashMap<>();
                // Copies the entries into a LinkedHashMap in ascending sort order, so the last
                // entry has the highest sort.
                pressMap.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEachOrdered(b -> {
                    SoPrescriptionProgressPO po = valueResult.put(b.getKey(), b.getValue());
                });
                SoPrescriptionProgressPO soPrescriptionProgressPO = null;
                int perSize = valueResult.size();
                int perFlag = 1;
                // Picks the last entry, which is the progress with the highest sort value. For
                // example, sorts 1, 3, 2 yield the row with sort 3.
                for (Map.Entry<Integer, SoPrescriptionProgressPO> entry : valueResult.entrySet()) {
                    if (perFlag == perSize) {
                        soPrescriptionProgressPO = entry.getValue();
                    }
                    perFlag++;
                }

                if (null != soPrescriptionProgressPO) {
                    // The stored description is replaced by the message of the progress type
                    // before the row is attached.
                    soPrescriptionProgressPO.setPrescriptionProgressDesc(SoPrescriptionProgressType.getByCode(soPrescriptionProgressPO.getPrescriptionProgressCode()).getMessage());
                    orderDetail.setSoPrescriptionProgressPO(soPrescriptionProgressPO);
                }
            }

            if (StringUtils.isNotEmpty(so.getSourceCode())) {
                orderDetail.setSpellOrderDTO(spellOrderMap.get(orderCode));
            }

            setReceiver(orderDetail);

            SoExtendPO soExtendPO = soExtendMapper.getAddressStatus(orderDetail.getOrderCode());
            //指定渠道的未付款订单展示地址修改状态，否则默认为1（未修改地址）
            if ((InitializedSoConstant.UNPAID_ORDERS_CHANGE_ADDRESS_CHANNELS.contains(orderDetail.getSysSource()) && orderDetail.getOrderStatus().equals(1010)) && (soExtendPO != null)) {
                orderDetail.setAddressStatus(soExtendPO.getAddressStatus());
            } else {
                orderDetail.setAddressStatus(1);
            }
            setItems(orderDetail, items, itemServiceMap, returnItemMap, returnInfoMap, shareProductAmountMap, promotionDetails);
            setItemRelations(orderDetail, items, itemRelations, itemServiceMap, returnItemMap,
                    combineReturnInfoMap, itemRelationStatusMap);
            setLogisticsInfo(orderDetail, packages, deliverys, isDetail);

            // 设置倒计时
            setCountDown(so, orderDetail);

            //实付金额
            BigDecimal orderAmount = orderDetail.getOrderAmount();
            BigDecimal orderDeliveryFee = orderDetail.getOrderDeliveryFee();
            orderAmount = null == orderAmount ? new BigDecimal(0) : orderAmount;
            orderDeliveryFee = null == orderDeliveryFee ? new BigDecimal(0) : orderDeliveryFee;
            BigDecimal paymentAmount = orderAmount.add(orderDeliveryFee);
            orderDetail.setActualOrderAmount(paymentAmount);
            orderDetail.setPaymentAmount(paymentAmount);

            // 商品金额
            BigDecimal productAmount = getProductAmount(orderDetail);

            //判断是否为组合促销
            BigDecimal productAmountNew = BigDecimal.ZERO;
            // When the promotions mark a combined multi-product purchase ("2"), the product amount
            // from the combination calculation replaces the one taken from the order.
            if (CollectionUtils.isNotEmpty(promotionDetails)) {
                productAmountNew = getProductAmountTwo(items, promotionDetails);
                //判断本次促销是否为组合多品购买 2是
                String pro = checkPromotion(promotionDetails);
                //组合多品购买时取组合计算的商品金额
                if ("2".equals(pro)) {
                    productAmount = productAmountNew;
                }
            }

            // The detail page shows the product amount alone. The list shows the product amount
            // plus the delivery fee.
            if (isDetail) {
                orderDetail.setOrderAmount(productAmount);
                //处理支付宝小程序消费券金额
                handleAlipayAmount(orderDetail, items, query, so);
                if (CollectionUtils.isNotEmpty(promotionDetails)) {
                    orderDetail.setPromotions(BeanUtils.copyList(promotionDetails, OrderDetailPromotionDTO.class));
                }
            } else {
                //订单金额为：商品金额 + 运费
                orderDetail.setOrderAmount(productAmount.add(orderDeliveryFee));
            }

            // 订单金额减去单品及赠品促销金额
            List<Integer> promotionTypes_ = new ArrayList<>();
            promotionTypes_.addAll(OrderDict.SINGLE);
            promotionTypes_.addAll(OrderDict.GIFT);
            // This subtraction applies to both detail and list amounts. For example, 108 with 10
            // of single and gift promotions becomes 98.
            orderDetail.setOrderAmount(orderDetail.getOrderAmount().subtract(getPromotionDetailAmount(promotionDetails, promotionTypes_)));
            // 满减促销抵扣金额
            orderDetail.setDiscountAmount(getPromotionDetailAmount(promotionDetails, OrderDict.FULL));

            // 订单级分摊金额
            SoShareAmountPO soShareAmount = shareAmountMap.get(so.getOrderCode());
            // With no order-level share row, an empty one is used so every share amount below
            // reads as null.
            if (null == soShareAmount) {
                soShareAmount = new SoShareAmountPO();
            }

            //第三方运费减免金额
            BigDecimal thirdFreightReducedAmount = getAmount(soShareAmount.getThirdFreightReducedAmount());
            orderDetail.setThirdFreightReducedAmount(thirdFreightReducedAmount);

            //平台商品减免金额
            BigDecimal platformGoodsReducedAmount = getAmount(soShareAmount.getPlatformGoodsReducedAmount());
            orderDetail.setPlatformGoodsReducedAmount(platformGoodsReducedAmount);

            //保险理赔描述
            String insuranceReimbursementDesc = Objects.isNull(soExtendPO) ? null : soExtendPO.getInsuranceReimbursementDesc();
            orderDetail.setInsuranceReimbursementDesc(insuranceReimbursementDesc);

            //平台商品减免描述
            String platformGoodsReducedDesc = Objects.isNull(soExtendPO) ? null : soExtendPO.getPlatformGoodsReducedDesc();
            orderDetail.setPlatformGoodsReducedDesc(platformGoodsReducedDesc);


            //商家承担的优惠券
            BigDecimal sellerAmountShareCoupon = getAmount(soShareAmount.getSellerAmountShareCoupon());
            //支付宝小程序的待支付订单
            if (Objects.equals(query.getJkAppId(), SoConstant.JKAPPID_ZFBXCX) && Objects.equals(OrderStatus.TO_PAY.code, so.getOrderStatus())) {
                //消费券折扣
                orderDetail.setAlipayCouponDiscountAmount(soShareAmount.getAlipayCouponDiscountAmount());
                if (Objects.nonNull(soShareAmount.getAlipayCouponDiscountAmount())) {
                    //原始实付金额
                    orderDetail.setOriginalPaymentAmount(orderDetail.getPaymentAmount());
                    //实付金额减去消费券金额
                    orderDetail.setPaymentAmount(orderDetail.getPaymentAmount().subtract(soShareAmount.getAlipayCouponDiscountAmount()));
                } else {
                    //原始实付金额
                    orderDetail.setOriginalPaymentAmount(orderDetail.getPaymentAmount());
                }
            }

            orderDetail.setSellerAmountShareCoupon(sellerAmountShareCoupon);
            //平台承担的优惠券
            BigDecimal platformAmountShareCoupon = getAmount(soShareAmount.getPlatformAmountShareCoupon());
            orderDetail.setPlatformAmountShareCoupon(platformAmountShareCoupon);
            //订单金额分摊优惠券
            BigDecimal safeAdd = safeAdd(sellerAmountShareCoupon, platformAmountShareCoupon, orderDetail.getDiscountAmount());
            orderDetail.setAmountShareCoupon(safeAdd);

            // 是否有在线发票
            orderDetail.setIsInvoice(CollectionUtils.isNotEmpty(invoices) && invoices.size() > 0 ? 1 : 0);

            // 退货单时设置
            AtomicReference<Long> returnId = new AtomicReference<>(0L);
            AtomicReference<Integer> returnStatus = new AtomicReference<>(0);
            AtomicReference<Integer> type = new AtomicReference<>(0);
            List<SoReturnPO> returnPO = returnMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(returnPO)) {
                Optional.ofNullable(returnPO.get(0)).ifPresent(
                        v -> {
                            returnId.set(v.getId());
                            returnStatus.set(v.getReturnStatus());
                            type.set(v.getType());
                        }
                );
                // Counts item ids across all loaded orders, not just this one, and yields "1" when
                // more than one item has return rows.
                orderDetail.setIsSplitReturnOrder(returnItemMap.size() > 1 ? "1" : "0");
            }
            orderDetail.setReturnId(returnId.get());

            if (CollectionUtils.isNotEmpty(returnPO)) {

                // Sums the applied return amount of every return with status 4099, the status this
                // code shows as a successful refund.
                BigDecimal returnamount = new BigDecimal(0);
                for (SoReturnPO item : returnPO) {
                    if (item.getReturnStatus() == 4099) {
                        returnamount = returnamount.add(item.getApplyReturnAmount());
                    }
                }
                orderDetail.setReturnAmount(returnamount);
                // 指定渠道：任一售后单退款成功则展示退款成功，否则任一失败则展示退款失败，其余为退款中
                if (InitializedSoConstant.CHANNEL_CODE_210018.equals(returnPO.get(0).getSysSource())) {
                    int flag = 0;
                    for (SoReturnPO item : returnPO) {
                        if (item.getReturnStatus() == 4099) {
                            flag = 1;
                            break;
                        }
                    }
                    if (flag != 1) {
                        for (SoReturnPO item : returnPO) {
                            if (item.getReturnStatus() == 4020 || item.getReturnStatus() == 4041 || item.getReturnStatus() == 9000) {
                                flag = 2;
                                break;
                            }
                        }
                    }

                    switch (flag) {
                        case 0:
                            orderDetail.setReturnStatus(4000);
                            orderDetail.setReturnStatusStr("退款中");
                            break;
                        case 1:
                            orderDetail.setReturnStatus(4099);
                            orderDetail.setReturnStatusStr("退款成功");
                            break;
                        case 2:
                            orderDetail.setReturnStatus(9000);
                            orderDetail.setReturnStatusStr("退款失败");
                            break;
                        default:
                            break;
                    }
                } else {
                    // 详情与列表分别转换前台售后状态
                    if (isDetail) {
                        // Status 4010 on a return whose type is not 3 is shown as 4040. The detail
                        // page and the list use different front status enums.
                        if (returnStatus.get() == 4010 && type.get() != 3) {
                            orderDetail.setReturnStatus(4040);
                            orderDetail.setReturnStatusStr(FrontReturnStatusEnum.getStatusStr(4040).getFrontStatusStr());
                        } else {
                            orderDetail.setReturnStatus(returnStatus.get());
                            orderDetail.setReturnStatusStr(FrontReturnStatusEnum.getStatusStr(returnStatus.get()).getFrontStatusStr());
                        }
                    } else {
                        if (returnStatus.get() == 4010 && type.get() != 3) {
                            orderDetail.setReturnStatus(4040);
                            orderDetail.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(4040).getFrontStatusStr());
                        } else {
                            orderDetail.setReturnStatus(returnStatus.get());
                            orderDetail.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(returnStatus.get()).getFrontStatusStr());
                        }
                    }
                    //退款被商家拒绝
                    if (null != orderDetail.getReturnStatus() && orderDetail.getReturnStatus() == 4041)
                        orderDetail.setReturnStatusStr("拒绝退款");
                }
            }

            if (CollectionUtils.isNotEmpty(payflowMap.get(orderCode))) {
                List<SoOrderpayFllowPO> soOrderpayFllowPOS = payflowMap.get(orderCode);
                // The channel is taken from the first pay-flow row. The dictionary value is JSON
                // mapping a channel key to a string of type codes. The last key whose string
                // contains the type code wins, and "alipay" is the default. Matching is by
                // substring, so type 1 also matches a string containing 12.
                Integer orderPaymentType = soOrderpayFllowPOS.get(0).getPaymentChannel();
                //走dictionary取数据
                String payChannelStr = DictUtils.getName("ORDER_PAYMENT_CHANNEL", "ORDER_PAYMENT_CHANNEL");
                String orderPaymentChannel = "alipay";
                if (StringUtils.isNotEmpty(payChannelStr) && orderPaymentType != null) {
                    JSONObject jsonObject = JSONObject.parseObject(payChannelStr);
                    Iterator sIterator = jsonObject.keySet().iterator();
                    while (sIterator.hasNext()) {
                        // 获得key
                        String key = (String) sIterator.next();
                        String value = jsonObject.getString(key);
                        if (value.contains(orderPaymentType.toString())) {
                            orderPaymentChannel = key;
                        }
                    }
                }
                orderDetail.setOrderPaymentChannel(orderPaymentChannel);

                // The payment method text is set for every order status except unpaid (1010).
                if (1010 != orderDetail.getOrderStatus()) {
                    String orderPaymentTypeStr = PaymentGatewayDict.PAY_METHOD_MAP.get(orderPaymentType);
                    orderDetail.setOrderPaymentTypeStr(orderPaymentTypeStr);
                }
            }

            // 订单类型
            String sysSource = so.getSysSource();
            Integer orderType = orderDetail.getOrderType();

            // Source codes in the listed groups are collapsed to "B2C" or "O2O". Other source
            // codes are left unchanged.
            if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource)) {
                orderDetail.setSysSource("B2C");
            } else if (InitializedSoConstant.O2O_ORDER_QUERY.contains(sysSource)) {
                orderDetail.setSysSource("O2O");
            }

            orderDetail.setIsServiceStore(0);
            //如果订单是服务门店的，说明订单类型 = 105
            if (Objects.equals(105, orderType)) {
                orderDetail.setIsServiceStore(1);
            }

            Integer isRx = 0;
            soOrderRxPOS = orderRxMap.get(orderCode);
            // Only the first prescription row is used. isRx is 1 only when that row has a
            // prescription id.
            if (CollectionUtils.isNotEmpty(soOrderRxPOS)) {
                SoOrderRxPO rxPO = soOrderRxPOS.get(0);
                if (null != rxPO) {
                    if (rxPO.getPrescriptionId() != null) {
                        isRx = 1;
                    }
                    orderDetail.setPrescriptionId(rxPO.getPrescriptionId());
                    orderDetail.setInterviewUrl(rxPO.getInterviewUrl());
                }
            }
            orderDetail.setIsRx(isRx);
            // For group-purchase orders, the cancel time shown is the earlier of the order cancel
            // date and the group expiry time.
            if (spellOrderMap.containsKey(so.getOrderCode()) && so.getOrderCancelDate() != null) {
                SpellOrderDTO spellOrderDTO = spellOrderMap.get(so.getOrderCode());
                if (spellOrderDTO != null && spellOrderDTO.getExpireTime() != null) {
                    orderDetail.setOrderCancelDateStr(spellOrderDTO.getExpireTime().after(so.getOrderCancelDate()) ? DateIsString.of(so.getOrderCancelDate()) : DateIsString.of(spellOrderDTO.getExpireTime()));
                }

            }

            orderDetail.setOriginalOrderStatus(so.getOrderStatus());
            //设置so item actions
            getItemOperations(orderDetail, isDetail, invoices, returns, packages, deliverys, items, itemServicePos, serviceOrderCode_isCanReturn);

            //设置商家信息如联系方式
            if (null != contactInformations) {
                String contactInfomation = contactInformations.get(so.getStoreId());
                orderDetail.setContactInformation(contactInfomation);
            }
            setStoreInfo(so, orderDetail);
            orderDetails.add(orderDetail);
        }

        // Keyed by order code, with the later order winning on duplicates. The payment-time string
        // and user remark are applied after the main loop.
        Map<String, SoPO> soMap = ((List<SoPO>) Optional.ofNullable(sos).orElse(Lists.newArrayList())).stream().filter((v) -> {
            return null != v;
        }).collect(Collectors.toMap(SoPO::getOrderCode, Function.identity(), (v1, v2) -> {
            return v2;
        }));



        for (OrderDetailDTO detail : orderDetails) {
            SoPO sonSo = soMap.get(detail.getOrderCode());
            if (null != sonSo && sonSo.getOrderCode().equals(detail.getOrderCode())) {

                if (!ObjectUtil.isBlank(sonSo.getOrderPaymentConfirmDate())) {
                    // A new SimpleDateFormat is made per use because the class is not thread-safe.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    detail.setOrderPaymentTimeStr(format.format(sonSo.getOrderPaymentConfirmDate()));
                }
                detail.setOrderRemarkUser(sonSo.getOrderRemarkUser());
            }

        }

        orderDetail.setCouponThemes(getCouponThemes(items));
        return orderDetails;
    }

}
