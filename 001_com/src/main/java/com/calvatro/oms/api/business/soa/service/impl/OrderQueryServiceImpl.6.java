package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.SoCouponItemMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.annotation.SoaServiceRegister;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.OrderInvoiceDTO;
import ody.soa.oms.response.OrderItemDTO;
import ody.soa.oms.response.OrderRxDTO;
import ody.soa.product.request.MerchantProductListRequest;
import ody.soa.product.response.MerchantProductListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = OrderQueryService.class)
@Service("orderQueryService")
public class OrderQueryServiceImpl implements OrderQueryService {
    private static final Log log = LogFactory.getLog(OrderQueryServiceImpl.class);

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    /**
     * Groups the product-center records by mpId for the given order items. Returns null rather
     * than an empty map when there are no ids, the remote call fails, or it returns nothing, so
     * callers must check for null.
     */
    private Map<Long, List<MerchantProductListResponse>> getProductMap(List<SoItemPO> soItemPOS) {
        log.info("getProductMap(), 参数:" + JSON.toJSONString(soItemPOS));
        List<Long> storeMpIds = soItemPOS.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());

        if (CollectionUtil.isEmpty(storeMpIds)) {
            log.info("getProductMap() isEmpty storeMpIds");
            return null;
        }

        MerchantProductListRequest request = new MerchantProductListRequest();
        request.setMpIds(storeMpIds);
        // 不按第三方编码查询
        request.setThirdCodes(null);
        log.info("商品中心查询商家商品信息-merchantProductReadService.listMerchantProduct()," +
                "参数为:" + JSON.toJSONString(request));
        List<MerchantProductListResponse> response = null;
        // A failure in the remote product query is logged and swallowed, so the item details can
        // still be built without product data.
        try {
            response = SoaSdk.invoke(request);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("商品中心查询商家商品信息-异常-merchantProductReadService.listMerchantProduct()," +
                    "参数为:" + JSON.toJSONString(request)+",异常信息为:", e);
        }
        log.info("商品中心查询商家商品信息-merchantProductReadService.listMerchantProduct()," +
                "参数为:" + JSON.toJSONString(request)+",返回值为:" + JSON.toJSONString(response));

        if (CollectionUtils.isEmpty(response)) {
            log.info("商品中心查询商家商品信息-merchantProductReadService.listMerchantProduct isEmpty responses");
            return null;
        }

        // groupingBy keeps every record that shares an mpId, while callers read only the first
        // one.
        return response.stream().collect(Collectors.groupingBy(MerchantProductListResponse::getMpId));
    }

    @Resource
    private SoShareAmountService soShareAmountService;

    @Resource
    private SoCouponItemMapper soCouponItemMapper;

    @Resource
    OrderManager orderManager;

    /**
     * Attaches prescription data when a prescription row exists for the order number; otherwise
     * the response is returned unchanged.
     */
    private GetOrderDetailResponse orderDetailSetRx(GetOrderDetailResponse dto) {
        SoOrderRxPO soOrderRx = soOrderRxMapper.get(new EQ(SoOrderRxPO.class).eq("orderCode", dto.getOrderNumber()));
        if (null != soOrderRx) {
            OrderRxDTO rx = new OrderRxDTO();
            String prescriptionUrl = soOrderRx.getPrescriptionUrl();
            prescriptionUrl = orderManager.getFullUrl(prescriptionUrl);
            rx.setPrescriptionUrl(prescriptionUrl);
            rx.setPatientName(soOrderRx.getPatientName());
            rx.setPatientSex(soOrderRx.getPatientSex());
            rx.setPatientAge(soOrderRx.getPatientAge());
            rx.setPatientMobile(soOrderRx.getPatientMobile());
            rx.setThirdPrescriptionId(soOrderRx.getThirdPrescriptionId());
            rx.setPrescriptionId(soOrderRx.getPrescriptionId());
            rx.setRxOrderCode(soOrderRx.getRxOrderCode());
            String cardNo;
            try {
                // A blank card number becomes an empty string; if decryption throws, the raw
                // stored value is returned as the ID number instead.
                cardNo = StringUtils.isNotBlank(soOrderRx.getCardNo()) ? EncryptUtil.decrypt(Objects.toString(soOrderRx.getCardNo(), "")) : "";
            } catch (Exception e) {
                log.error("订单:" + soOrderRx.getOrderCode() + ",解码失败");
                cardNo = soOrderRx.getCardNo();
            }
            rx.setIdNumber(cardNo);
            dto.setOrderRx(rx);
        }
        return dto;
    }

    /**
     * Builds a map from order code to prescription for a batch of orders. It returns null, not an
     * empty map, when no rows are found.
     */
    private Map<String, OrderRxDTO> getOrderRxMap(List<String> orderCodeList) {
        List<SoOrderRxPO> soOrderRxList = soOrderRxMapper.list(new EQ(SoOrderRxPO.class).in("orderCode", orderCodeList));
        List<OrderRxDTO> orderRxDTOList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(soOrderRxList)) {
            for (SoOrderRxPO soOrderRx : soOrderRxList) {
                if (null != soOrderRx) {
                    OrderRxDTO rx = new OrderRxDTO();
                    String prescriptionUrl = soOrderRx.getPrescriptionUrl();
                    prescriptionUrl = orderManager.getFullUrl(prescriptionUrl);
                    rx.setPrescriptionUrl(prescriptionUrl);
                    rx.setPatientName(soOrderRx.getPatientName());
                    rx.setPatientSex(soOrderRx.getPatientSex());
                    rx.setPatientAge(soOrderRx.getPatientAge());
                    rx.setPatientMobile(soOrderRx.getPatientMobile());
                    rx.setThirdPrescriptionId(soOrderRx.getThirdPrescriptionId());
                    rx.setPrescriptionId(soOrderRx.getPrescriptionId());
                    rx.setRxOrderCode(soOrderRx.getRxOrderCode());
                    rx.setOrderCode(soOrderRx.getOrderCode());
                    String cardNo;
                    try {
                        cardNo = StringUtils.isNotBlank(soOrderRx.getCardNo()) ? EncryptUtil.decrypt(Objects.toString(soOrderRx.getCardNo(), "")) : "";
                    } catch (Exception e) {
                        log.error("订单:" + soOrderRx.getOrderCode() + ",解码失败");
                        cardNo = soOrderRx.getCardNo();
                    }
                    rx.setIdNumber(cardNo);
                    orderRxDTOList.add(rx);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(orderRxDTOList)) {
            // When one order code has several prescription rows, the later row in list order wins.
            Map<String, OrderRxDTO> orderRxDTOMap = orderRxDTOList.stream().collect(Collectors.toMap(OrderRxDTO::getOrderCode, Function.identity(), (v1, v2) -> v2));
            return orderRxDTOMap;
        }
        return null;
    }

    /**
     * Copies the invoice onto the response when it is non-null. The timestamps go through
     * String.valueOf, so a null time becomes the text "null".
     */
    private GetOrderDetailResponse orderDetailSetInvoice(GetOrderDetailResponse dto, SoInvoicePO soOrderInvoice) {
        if (null != soOrderInvoice) {
            OrderInvoiceDTO invoice = new OrderInvoiceDTO();
            invoice.setInvoiceContent(soOrderInvoice.getInvoiceContent());
            invoice.setInvoiceTitle(soOrderInvoice.getInvoiceTitleContent());
            invoice.setInvoiceTitleType(soOrderInvoice.getInvoiceTitleType());
            invoice.setInvoiceAmount(soOrderInvoice.getTotalTaxAmount());
            invoice.setInvoiceType(soOrderInvoice.getInvoiceType());
            invoice.setUnitName(soOrderInvoice.getUnitName());
            invoice.setInvoiceAddress(soOrderInvoice.getRegisterAddress());
            invoice.setInvoiceMobile(soOrderInvoice.getRegisterPhone());
            invoice.setBankAddress(soOrderInvoice.getBankDeposit());
            invoice.setBankAccount(soOrderInvoice.getBankAccount());
            invoice.setPayerRegisterNo(soOrderInvoice.getTaxpayerIdentificationCode());

            invoice.setPdfUrl(soOrderInvoice.getPdfUrl());
            invoice.setInvoiceId(soOrderInvoice.getId());
            invoice.setCreateUsername(soOrderInvoice.getCreateUsername());
            invoice.setCreateTime(String.valueOf(soOrderInvoice.getCreateTime()));
            invoice.setUpdateUser(soOrderInvoice.getUpdateUsername());
            invoice.setUpdateTime(String.valueOf(soOrderInvoice.getUpdateTime()));
            dto.setOrderInvoice(invoice);
        }
        return dto;
    }

    /**
     * Leaves the item list unset, rather than empty, when the order has no items.
     */
    private GetOrderDetailResponse orderDetailSetItem(GetOrderDetailResponse dto, List<SoShareAmountPO> soShareAmountPOList, List<SoItemPO> soItemPOList, Map<Long, List<MerchantProductListResponse>> productMap) {
        if (CollectionUtils.isNotEmpty(soItemPOList)) {
            // 集合数量大于0
            List<OrderItemDTO> orderItemList = getOrderItemDTOS(soShareAmountPOList, soItemPOList, productMap);
            dto.setOrderItemList(orderItemList);
        }
        return dto;
    }

    private List<OrderItemDTO> getOrderItemDTOS(List<SoShareAmountPO> soShareAmountPOList, List<SoItemPO> soItemPOList, Map<Long, List<MerchantProductListResponse>> productMap) {
        List<OrderItemDTO> orderItemList = new ArrayList<>();
        soItemPOList.forEach(i -> {
            OrderItemDTO item = new OrderItemDTO();
            item.setItemId(i.getId());// 订单商详主键
            item.setStoreSkuId(i.getStoreMpId() + "");//商家ssuid
            // Manufacturer and merchant SKU code come from the first product-center entry for this
            // storeMpId; a null or empty product map just leaves those fields unset.
            if (null != productMap && productMap.size() > 0 ) {
                List<MerchantProductListResponse> productList = productMap.get(i.getStoreMpId());
                if (CollectionUtil.isNotEmpty(productList)) {
                    MerchantProductListResponse merchantProductListResponse = productList.get(0);
                    item.setMerchantSkuId(merchantProductListResponse.getMpCode());
                    item.setManufacturer(merchantProductListResponse.getMedicalManufacturer());
                }
            }
            item.setMpId(i.getMpId());// 通用mpid
            item.setErpGoodsCode(i.getExtField2());//ERP商品编号取值拓展字段2

            item.setMedicalGeneralName(i.getMedicalGeneralName());//通用名
            item.setItemName(i.getProductCname());//商品名称
            // The medical specification takes priority, with the generic specification used when
            // the medical one is blank.
            item.setItemSpec(StringUtils.isNotBlank(i.getMedicalStandard()) ? i.getMedicalStandard() : i.getStandard());          // 商品规格
            item.setItemBarCode(i.getBarCode());
            // The unit falls back to the sale unit when it is blank.
            item.setItemUnit(StringUtils.isNotBlank(i.getUnit()) ? i.getUnit() : i.getSaleUnit());                    // 商品单位
            item.setPrescriptionCategory(Objects.toString(i.getPrescriptionCategory(), null));
            item.setMedicineType(Objects.toString(i.getMedicineType(), null));
            item.setSkuCode(i.getCode());//Sku编码
            Integer unDeliveryItemQuantity = Objects.isNull(i.getUnDeliveryNum()) ? 0 : i.getUnDeliveryNum().intValue();
            Integer itemQuantity = Objects.isNull(i.getProductItemNum()) ? 0 : i.getProductItemNum().intValue();
            // Delivered quantity is purchased minus undelivered, with nulls counted as zero; for
            // example 5 bought and 2 undelivered gives 3 delivered.
            item.setDeliveryItemQuantity(itemQuantity - unDeliveryItemQuantity); // 发货数量
            item.setUnDeliveryItemQuantity(unDeliveryItemQuantity);// 未发数量
            item.setItemImageUrl(i.getProductPicPath());                         // 商品图片地址
            // Unlike the null-safe quantity computed above, this line unboxes productItemNum
            // directly, so an item with a null purchase quantity fails here.
            item.setItemQuantity(i.getProductItemNum().intValue());                             // 购买数量
            item.setPharmacyOuterSku(i.getThirdMerchantProductCode());            //商家外部sku编码
            item.setTotalPrice(i.getProductItemAmount());                            // 商品金额（小计）非拆零
            item.setUnitPrice(i.getProductPriceSale());                              // 购买价格（单价）非拆零
            // The original price is rounded half-up to two decimals, for example 12.345 becomes
            // 12.35; a null price yields 0.
            item.setSalePrice(Objects.isNull(i.getProductPriceOriginal()) ? new BigDecimal(0) : i.getProductPriceOriginal().setScale(2, RoundingMode.HALF_UP));//销售单价
            // Matches share rows to this item by soItemId and takes the first match; an empty or
            // null share list, or no match, leaves the item with an empty share object, so every
            // discount below stays zero.
            SoShareAmountPO soShareAmountPO = CollectionUtils.isEmpty(soShareAmountPOList) ? null : soShareAmountPOList.stream().filter(s -> Objects.equals(s.getSoItemId(), i.getId())).findFirst().orElse(null);
            if (null == soShareAmountPO) {
                soShareAmountPO = new SoShareAmountPO();
            }

            //商家优惠总金额
            BigDecimal itemMerchantDiscountTotalAmount = BigDecimal.ZERO;
            //平台优惠总金额
            BigDecimal itemPlatformDiscountTotalAmount = BigDecimal.ZERO;

            BigDecimal itemSellerDiscountCoupon = BigDecimal.ZERO;//商家优惠券
            BigDecimal itemSellerDiscountPromotion = BigDecimal.ZERO;//商家优惠
            BigDecimal itemMjkPlatformDiscountCoupon = BigDecimal.ZERO;//平台商品券
            BigDecimal itemMjkPlatformDiscountPromotion = BigDecimal.ZERO;//平台优惠
            BigDecimal itemThirdPlatformDiscountCoupon = BigDecimal.ZERO;//【第三方】平台商品券
            BigDecimal itemThirdPlatformDiscountPromotion = BigDecimal.ZERO;//【第三方】平台优惠
            BigDecimal privilegeAmount = BigDecimal.ZERO;//特权免费金额
            BigDecimal insuredClaimsAmount = BigDecimal.ZERO;//理赔金额

            // 营销成本
            BigDecimal mktCostSeller = BigDecimal.ZERO;
            BigDecimal mktCostPlatform = BigDecimal.ZERO;
            if (Objects.nonNull(soShareAmountPO)) {
                itemSellerDiscountCoupon = Objects.isNull(soShareAmountPO.getSellerAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmountPO.getSellerAmountShareCoupon();
                itemSellerDiscountPromotion = Objects.isNull(soShareAmountPO.getSellerPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmountPO.getSellerPromotionDiscountAmount();
                itemMjkPlatformDiscountCoupon = Objects.isNull(soShareAmountPO.getPlatformAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmountPO.getPlatformAmountShareCoupon();
                itemMjkPlatformDiscountPromotion = Objects.isNull(soShareAmountPO.getPlatformPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmountPO.getPlatformPromotionDiscountAmount();
                itemThirdPlatformDiscountCoupon = Objects.isNull(soShareAmountPO.getThirdShareAmountCoupon()) ? BigDecimal.ZERO : soShareAmountPO.getThirdShareAmountCoupon();
                itemThirdPlatformDiscountPromotion = Objects.isNull(soShareAmountPO.getThirdShareAmountPromotion()) ? BigDecimal.ZERO : soShareAmountPO.getThirdShareAmountPromotion();

                // 订单用过优惠券时，券分摊金额按商品重新汇总
                Integer soCouponItemCount = soCouponItemMapper.count(new Q().eq("orderCode", i.getOrderCode()));
                // When the order has any coupon item rows, the three coupon shares are replaced by
                // the per-item sums from selectShareItemAmount, overriding the coupon figures read
                // from the share row. A key missing from that map yields null, and the add calls
                // that follow would then throw.
                if (soCouponItemCount > 0) {
                    Map<String, BigDecimal> couonShareData = soShareAmountService.selectShareItemAmount(i.getOrderCode(), i.getId());

                    itemMjkPlatformDiscountCoupon = couonShareData.get("sumPlatformShareAmount");
                    itemSellerDiscountCoupon = couonShareData.get("sumSellerShareAmount");
                    itemThirdPlatformDiscountCoupon = couonShareData.get("thridShareAmount");
                }

                mktCostPlatform = Objects.isNull(soShareAmountPO.getMktCostPlatform()) ? BigDecimal.ZERO : soShareAmountPO.getMktCostPlatform();
                mktCostSeller = Objects.isNull(soShareAmountPO.getMktCostSeller()) ? BigDecimal.ZERO : soShareAmountPO.getMktCostSeller();
                // Merchant total is seller coupon plus seller promotion plus seller marketing
                // cost; for example 3 + 2 + 1 gives 6.
                itemMerchantDiscountTotalAmount = itemSellerDiscountCoupon.add(itemSellerDiscountPromotion)
                        .add(mktCostSeller);
                // Platform total adds the platform coupon, platform promotion and platform
                // marketing cost to the third-party coupon and promotion; for example 4 + 1 + 0.5
                // + 2 + 0 gives 7.5.
                itemPlatformDiscountTotalAmount = itemMjkPlatformDiscountCoupon.add(itemMjkPlatformDiscountPromotion)
                        .add(mktCostPlatform).add(itemThirdPlatformDiscountCoupon).add(itemThirdPlatformDiscountPromotion);
                // 特权免费金额，理赔金额
                privilegeAmount = Objects.isNull(soShareAmountPO.getThirdPrivilegeShareAmount()) ? BigDecimal.ZERO : soShareAmountPO.getThirdPrivilegeShareAmount();
                insuredClaimsAmount = Objects.isNull(soShareAmountPO.getPlatformGoodsReducedAmount()) ? BigDecimal.ZERO : soShareAmountPO.getPlatformGoodsReducedAmount();
            }
            item.setItemMerchantDiscountTotalAmount(itemMerchantDiscountTotalAmount);//商家优惠总额[商家优惠券+商家优惠+商家营销成本]
            item.setItemPlatformDiscountAmount(itemPlatformDiscountTotalAmount);//平台优惠总额[平台商品券+平台优惠+平台营销成本+第三方商品券+第三方优惠]
            item.setPrivilegeAmount(privilegeAmount);    //特权免费金额
            item.setInsuredClaimsAmount(insuredClaimsAmount);
            // Item discount total is the merchant total plus the platform total, so with the
            // figures above it is 6 + 7.5 = 13.5.
            item.setItemDiscountTotalAmount(itemMerchantDiscountTotalAmount.add(itemPlatformDiscountTotalAmount)); //商品优惠总额（商家优惠总额+平台优惠总额）

            item.setItemMerchantDiscountCouponAmount(itemSellerDiscountCoupon);// 商家优惠券
            // Seller marketing cost is folded into the promotion figure here, so coupon plus
            // promotion equals the merchant total.
            item.setItemMerchantDiscountPromotionAmount(itemSellerDiscountPromotion.add(mktCostSeller));                                     // 商家优惠
            item.setItemMjkPlatformGoodsCouponAmount(itemMjkPlatformDiscountCoupon);//平台商品券
            // Platform marketing cost is folded into the platform promotion figure in the same
            // way; the third-party parts are reported separately below.
            item.setItemMjkPlatformGoodsPromotionAmount(itemMjkPlatformDiscountPromotion.add(mktCostPlatform));     // 平台商品优惠

            item.setItemThirdPlatformGoodsCouponAmount(itemThirdPlatformDiscountCoupon);//【第三方】平台商品券
            item.setItemThirdPlatformGoodsPromotionAmount(itemThirdPlatformDiscountPromotion);     // 【第三方】平台商品优惠
            item.setThirdMerchantProductCode(i.getThirdMerchantProductCode());//商家外部商品编码
            item.setCreateName(i.getCreateUsername());//创建人
            item.setUpdateTime(i.getUpdateTime());//更新时间
            item.setUpdateUser(i.getUpdateUsername());//修改人
            item.setFrontCategoryId(i.getFrontCategoryId());// 商品前台分类编码
            item.setFrontCategoryName(i.getFrontCategoryName());// 商品前台分类名称
            item.setOrgId(i.getOrgId());// 机构id
            item.setOrgName(i.getOrgName());//机构名称
            item.setOrgHeadId(i.getOrgHeadId());//机构主数据id
            item.setRelationMpId(i.getRelationMpId());//商品主数据id
            item.setSettlementPrice(i.getSettlementPrice());//结算价
            item.setSetmealNum(i.getSetmealNum());//组合套数
            orderItemList.add(item);
        });
        return orderItemList;
    }
}
