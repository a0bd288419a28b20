package com.calvatro.oms.api.business.soa.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoCouponItemMapper;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoInfoMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderpayFllowMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoInfoPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.RefundmentVO;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.date.DateUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.response.GetOrderDetailResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@SoaServiceRegister(interfaceClass = OrderQueryService.class)
@Service("orderQueryService")
public class OrderQueryServiceImpl implements OrderQueryService {

    @Resource
    private SoInfoMapper soInfoMapper;
    @Resource
    private SoInvoiceMapper soInvoiceMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoOrderpayFllowMapper soOrderpayFllowMapper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private RefundmentService refundmentService;

    @Resource
    private SoCouponItemMapper soCouponItemMapper;


    /**
     * Tells whether any name in fieldList is a field declared directly on the given class.
     * Inherited fields do not count. An empty list or a null class returns true, which callers
     * treat as "no filter, load everything".
     */
    public boolean checkFieldIsExist(List<String> fieldList, Class className) {
        if (CollectionUtils.isEmpty(fieldList) || Objects.isNull(className)) {
            return true;
        }
        // 遍历fieldList
        List<String> existFieldList = fieldList.stream().map(item -> {
            try {
                // getDeclaredField throws rather than returning null for an unknown name. The
                // catch is what drops those names.
                Field field = className.getDeclaredField(item);
                if (Objects.isNull(field)) {
                    return null;
                }
                return item;
            } catch (Exception e) {
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(existFieldList)) {
            return false;
        }
        return true;
    }

    /**
     * Fills the detail response from the order. The item, share and invoice data passed in are
     * used as given. Item lists and invoices are only queried when absent. Optional sections run
     * only when fieldList is empty or names them.
     */
    private GetOrderDetailResponse soTrans2OrderDetailDTO(GetOrderDetailResponse dto, SoPO so, List<SoShareAmountPO> shareAmountList, List<SoItemPO> soItemPOList, SoInvoicePO soInvoicePO, List<String> fieldList) {

        dto.setOrderNumber(so.getOrderCode());
        dto.setPlatformOrderNumber(so.getOutOrderCode());
        dto.setChannelCode(so.getSysSource());
        dto.setPayType(so.getOrderPaymentType());
        dto.setOrderStatus(so.getOrderStatus());
        dto.setIsRx(so.getIsRx());
        dto.setPayStatus(so.getOrderPaymentStatus());

        dto.setStoreId(so.getStoreId());
        dto.setStoreName(so.getStoreName());
        dto.setMerchantId(so.getMerchantId());
        dto.setMerchantName(so.getMerchantName());

        dto.setUserId(so.getUserId());
        dto.setUserMobile(so.getUserMobile());
        dto.setUserName(so.getUserName());
        dto.setPlatformUserId(so.getThirdUserId());
        dto.setExtInfo(so.getExtInfo());

        // Product and plan data are fetched only when fieldList is empty or names a field declared
        // on SoInfoBean.
        if (checkFieldIsExist(fieldList, GetOrderDetailResponse.SoInfoBean.class)) {
            // 获取商品信息
            SoInfoPO soInfo = soInfoMapper.get(new EQ(SoInfoPO.class).eq("orderCode",so.getOrderCode()));
            if (null != soInfo) {
                dto.setProductCode(soInfo.getProdCode());
                dto.setProductName(soInfo.getProdName());
                dto.setPlanCode(soInfo.getPlanCode());
                dto.setPlanName(soInfo.getPlanName());
                dto.setDistributorId(soInfo.getDistributorId());
            }
        }
        dto.setReceiver(so.getGoodReceiverName());
        dto.setReceiverMobile(so.getGoodReceiverMobile());
        dto.setReceiverProvinceCode(so.getGoodReceiverProvinceCode());
        dto.setReceiverProvince(so.getGoodReceiverProvince());
        dto.setReceiverCityCode(so.getGoodReceiverCityCode());
        dto.setReceiverCity(so.getGoodReceiverCity());
        dto.setReceiverCountyCode(so.getGoodReceiverCountryCode());
        dto.setReceiverCounty(so.getGoodReceiverCountry());
        dto.setReceiverStreetCode(so.getGoodReceiverStreetCode());
        dto.setReceiverStreet(so.getGoodReceiverStreetName());
        dto.setReceiverAddress(so.getGoodReceiverAddress());
        dto.setReceiverExactAddress(so.getGoodReceiverExactAddress());
        dto.setShipLat(so.getGoodReceiverLat());
        dto.setShipLng(so.getGoodReceiverLng());

        dto.setSelfPickerMobile(so.getSelfPickerMobile());
        dto.setSelfPickerName(so.getSelfPickerName());

        dto.setShipFee(Objects.isNull(so.getOriginalDeliveryFee()) ? BigDecimal.ZERO : so.getOriginalDeliveryFee());
        dto.setOrderDeliveryFee(so.getOrderDeliveryFee());

        BigDecimal itemTotalAmount = BigDecimal.ZERO;
        Integer itemTotalQuantity = 0;
        // The item list is loaded only when none was passed in and the caller wants item totals,
        // which is either no field filter at all or a filter naming itemTotalAmount or
        // itemTotalQuantity. Without either, totals stay zero.
        if (CollectionUtils.isEmpty(soItemPOList) && (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && (fieldList.contains("itemTotalAmount") || fieldList.contains("itemTotalQuantity"))))) {
            soItemPOList = soItemMapper.list(new Q().eq("orderCode",so.getOrderCode()).eq("isDeleted",0));
        }
        if (CollectionUtils.isNotEmpty(soItemPOList)) {
            // The unit price is the original price, else the sale price, else zero. It is
            // multiplied by the item count, and a null count counts as 1 here. For example, two
            // rows at 10.00 x 3 and 5.00 x null give 30.00 + 5.00 = 35.00.
            itemTotalAmount = soItemPOList.stream()
                    .map(item -> (Objects.isNull(item.getProductPriceOriginal()) ? (Objects.isNull(item.getProductPriceSale()) ? BigDecimal.ZERO : item.getProductPriceSale()) : item.getProductPriceOriginal()).multiply(new BigDecimal(Objects.toString(item.getProductItemNum(), "1"))))
                    .reduce(BigDecimal::add)
                    .orElseGet(() -> BigDecimal.ZERO);
            // Here a null item count adds 0, not 1. So for the rows above the quantity is 3, even
            // though the amount priced the second row once.
            itemTotalQuantity = soItemPOList.stream()
                    .collect(Collectors.summingInt(item -> Objects.isNull(item.getProductItemNum()) ? 0 : item.getProductItemNum()));
        }

        dto.setItemTotalAmount(itemTotalAmount);
        dto.setItemTotalQuantity(itemTotalQuantity);
        BigDecimal packageAmount = BigDecimal.ZERO;
        // The ext info is parsed only when "packageMoney" appears after its first character, so a
        // blank or missing key gives zero. When the key text is present, the value under it must
        // exist and read as a decimal, or parsing throws.
        if(StringUtils.isNotBlank(so.getExtInfo())&&so.getExtInfo().indexOf("packageMoney")>0) {
            JSONObject jsonObject = JSONObject.parseObject(so.getExtInfo());
            packageAmount =new BigDecimal(jsonObject.get("packageMoney").toString());
        }else {
            packageAmount=BigDecimal.ZERO;
        }
        dto.setPackageAmount(packageAmount);
        // Only the order-level share row, the one with no item id, feeds the amounts below. When
        // there is none, an empty row stands in, so every getter falls back to zero.
        SoShareAmountPO soShareAmount = CollectionUtils.isEmpty(shareAmountList) ? null : shareAmountList.stream().filter(item -> Objects.isNull(item.getSoItemId())).findFirst().orElse(null);
        if (null == soShareAmount) {
            soShareAmount = new SoShareAmountPO();
        }
        BigDecimal mjkPlatformGoodsPromotion = Objects.isNull(soShareAmount.getPlatformPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmount.getPlatformPromotionDiscountAmount();
        BigDecimal mjkPlatformGoodsCoupon = Objects.isNull(soShareAmount.getPlatformAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmount.getPlatformAmountShareCoupon();
        BigDecimal sellerGoodsPromotion = Objects.isNull(soShareAmount.getSellerPromotionDiscountAmount()) ? BigDecimal.ZERO : soShareAmount.getSellerPromotionDiscountAmount();
        BigDecimal sellerGoodsCoupon = Objects.isNull(soShareAmount.getSellerAmountShareCoupon()) ? BigDecimal.ZERO : soShareAmount.getSellerAmountShareCoupon();
        BigDecimal thirdPlatformGoodsPromotion = Objects.isNull(soShareAmount.getThirdShareAmountPromotion()) ? BigDecimal.ZERO : soShareAmount.getThirdShareAmountPromotion();
        BigDecimal thirdPlatformGoodsCoupon = Objects.isNull(soShareAmount.getThirdShareAmountCoupon()) ? BigDecimal.ZERO : soShareAmount.getThirdShareAmountCoupon();

        // The third-party freight reduction is used for both the third-party and the
        // third-party-platform freight discount. So it is counted inside the platform freight
        // discount set just below.
        dto.setThirdFreightDiscountAmount(Objects.isNull(soShareAmount.getThirdFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getThirdFreightReducedAmount());
        dto.setMerchantFreightDiscountAmount(Objects.isNull(soShareAmount.getSellerFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getSellerFreightReducedAmount());
        dto.setThirdPlatformFreightDiscountAmount(Objects.isNull(soShareAmount.getThirdFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getThirdFreightReducedAmount());
        dto.setMjkPlatformFreightDiscountAmount(Objects.isNull(soShareAmount.getPlatformFreightReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getPlatformFreightReducedAmount());
        // Platform freight discount is the own-platform part plus the third-party part. For
        // example, 2.00 + 1.00 gives 3.00.
        dto.setPlatformFreightDiscountAmount(dto.getMjkPlatformFreightDiscountAmount().add(dto.getThirdPlatformFreightDiscountAmount()));


        // When coupon item rows exist, their summed platform, seller and third-party amounts
        // replace the share-row coupon values. The third-party sum replaces the third-party
        // promotion value, not the coupon value.
        Integer soCouponItemCount = soCouponItemMapper.count(new Q().eq("orderCode", so.getOrderCode()));
        if (soCouponItemCount > 0) {
            SoCouponItemPO soCouponItemPO = soCouponItemMapper.getSoDiscountAmount(so.getOrderCode());
            if (soCouponItemPO != null) {
                mjkPlatformGoodsCoupon = soCouponItemPO.getSumPlatformShareAmount();
                sellerGoodsCoupon = soCouponItemPO.getSumSellerShareAmount();
                thirdPlatformGoodsPromotion=soCouponItemPO.getThridShareAmount();
            }
        }

        BigDecimal mktCostPlatform = Objects.isNull(soShareAmount.getMktCostPlatform()) ? BigDecimal.ZERO : soShareAmount.getMktCostPlatform();
        BigDecimal mktCostSeller = Objects.isNull(soShareAmount.getMktCostSeller()) ? BigDecimal.ZERO : soShareAmount.getMktCostSeller();

        // Platform goods discount adds promotion, coupon, platform marketing cost and both
        // third-party amounts. For example, 1 + 2 + 0.5 + 1 + 0 gives 4.50.
        BigDecimal platformGoodsDiscountAmount = mjkPlatformGoodsPromotion.add(mjkPlatformGoodsCoupon).add(mktCostPlatform).add(thirdPlatformGoodsPromotion)
                .add(thirdPlatformGoodsCoupon);
        dto.setPlatformGoodsDiscountAmount(platformGoodsDiscountAmount);
        dto.setThirdPlatformGoodsCouponAmount(thirdPlatformGoodsCoupon);
        dto.setThirdPlatformGoodsPromotionAmount(thirdPlatformGoodsPromotion);
        dto.setMjkPlatformGoodsCouponAmount(mjkPlatformGoodsCoupon);
        dto.setMjkPlatformGoodsPromotionAmount(mjkPlatformGoodsPromotion);
        // The seller marketing cost counts in the seller total and inside the seller promotion
        // amount, but not in the seller coupon amount.
        dto.setMerchantGoodsDiscountAmount(sellerGoodsPromotion.add(sellerGoodsCoupon).add(mktCostSeller));
        dto.setMechantGoodsCouponAmount(sellerGoodsCoupon);
        dto.setMechantGoodsPromotionAmount(sellerGoodsPromotion.add(mktCostSeller));


        dto.setBalancePayAmount(BigDecimal.ZERO);
        dto.setBuyerServiceAmount(BigDecimal.ZERO);
        dto.setTradeServiceAmount( BigDecimal.ZERO);
        dto.setInsuredClaimsAmount(Objects.isNull(soShareAmount.getPlatformGoodsReducedAmount()) ? BigDecimal.ZERO : soShareAmount.getPlatformGoodsReducedAmount());
        dto.setPrivilegeAmount(Objects.isNull(soShareAmount.getThirdPrivilegeShareAmount()) ? BigDecimal.ZERO : soShareAmount.getThirdPrivilegeShareAmount());

        // Order total is goods plus original ship fee plus packaging, plus two service fees that
        // are always zero here. For example, 35.00 + 6.00 + 1.00 gives 42.00.
        BigDecimal orderTotalAmount = dto.getItemTotalAmount().add(dto.getShipFee()).add(dto.getPackageAmount()).add(dto.getBuyerServiceAmount()).add(dto.getTradeServiceAmount());

        BigDecimal totalDiscountAmount = dto.getPlatformFreightDiscountAmount().add(dto.getMerchantFreightDiscountAmount()).add(dto.getPlatformGoodsDiscountAmount()).add(dto.getMerchantGoodsDiscountAmount());
        // The user-paid amount is the total minus all discounts, insured claims and privilege
        // amount. For example, 42.00 - 10.00 - 0 - 2.00 gives 30.00. Nothing keeps it from going
        // below zero.
        BigDecimal userPayAmount = orderTotalAmount.subtract(totalDiscountAmount).subtract(dto.getInsuredClaimsAmount()).subtract(dto.getPrivilegeAmount());
        dto.setOrderTotalAmount(orderTotalAmount);
        dto.setTotalDiscountAmount(totalDiscountAmount);
        dto.setUserPayAmount(userPayAmount);

        dto.setPlaceOrderTime(DateUtils.date2Str(so.getOrderCreateTime()));
        dto.setPaymentTime(so.getOrderPaymentConfirmDate());
        dto.setBuyerRemark(so.getOrderRemarkUser());
        dto.setCancelTime(Objects.nonNull(so.getOrderCancelDate()) ? DateUtils.date2Str(so.getOrderCancelDate()) : null);
        dto.setCancelReason(so.getOrderCsCancelReason());

        if (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && fieldList.contains("pharmacistCheck"))) {
            SoOrdonnanceCheckPO soOrdonnanceCheckPO = soOrdonnanceCheckMapper.get(new EQ(SoOrdonnanceCheckPO.class).eq("orderCode",so.getOrderCode()));
            // With no check record, or a record with no value, the pharmacist check defaults to 1.
            dto.setPharmacistCheck(Objects.isNull(soOrdonnanceCheckPO) || Objects.isNull(soOrdonnanceCheckPO.getPharmacistCheck()) ? 1 : soOrdonnanceCheckPO.getPharmacistCheck());
        }

        // The invoice is queried only when none was passed in and it is requested. A passed-in
        // invoice is used even when the filter leaves out isInvoice.
        if (Objects.isNull(soInvoicePO) && (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && fieldList.contains("isInvoice")))) {
            soInvoicePO = soInvoiceMapper.get(new EQ(SoInvoicePO.class).eq("orderCode",so.getOrderCode()).eq("isDeleted", 0));
        }
        if (!ObjectUtils.isEmpty(soInvoicePO) ) {
            dto.setIsInvoice(soInvoicePO.getIsInvoice());
        }

        if (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && fieldList.contains("deliveryType"))) {
            List<SoDeliveryPO> soDeliveryPOList = soDeliveryMapper.list(new EQ(SoDeliveryPO.class).eq("orderCode",so.getOrderCode()));
            // Only the first delivery row found sets the delivery type.
            dto.setDeliveryType(CollectionUtils.isNotEmpty(soDeliveryPOList) && soDeliveryPOList.size() > 0 && Objects.nonNull(soDeliveryPOList.get(0)) ? soDeliveryPOList.get(0).getDeliveryType() : null);
        }
        // A null update time becomes the text "null" here, not null.
        dto.setUpdateTime(String.valueOf(so.getUpdateTime()));
        dto.setReceiverCountry(so.getGoodReceiverCountry());
        dto.setOrderRemarkMerchant2user(so.getOrderRemarkMerchant2user());
        dto.setOrderCsCancelReason(so.getOrderCsCancelReason());
        dto.setOrderCompleteDate(so.getOrderCompleteDate());
        dto.setOrderFlag(so.getExtField1());
        dto.setDeliveryTime(DateUtils.date2Str(so.getOrderLogisticsTime()));
        dto.setSignTime(DateUtils.date2Str(so.getOrderReceiveDate()));
        dto.setCompleteTime(DateUtils.date2Str(so.getOrderCompleteDate()));
        dto.setOrderType(so.getOrderType());
        dto.setOrderTypeStr(Objects.isNull(so.getOrderType())?"":OrderDictUtils.getSoTypeName(String.valueOf(so.getOrderType())));


        dto.setOrderChannelStr(Objects.isNull(so.getOrderChannel())?"":InitializedSoConstant.ORDER_CHANNEL_MAP.get(so.getOrderChannel()+""));
        dto.setPaymentTimeStr(Objects.isNull(so.getOrderPaymentConfirmDate())?"":com.calvatro.common.DateUtil.getFormatTime(so.getOrderPaymentConfirmDate()));
        dto.setOrderSource(so.getOrderSource());

        dto.setSysSource(so.getSysSource());
        dto.setReceiverArea(so.getGoodReceiverArea());
        dto.setReceiverAreaCode(so.getGoodReceiverAreaCode());
        dto.setPlatformCommission(so.getPlatformCommission());

        if (CollectionUtils.isEmpty(fieldList) || (CollectionUtils.isNotEmpty(fieldList) && (fieldList.contains("payMentNo") || fieldList.contains("paymentChannel")))) {

            List<SoOrderpayFllowPO> payFllowPOList = soOrderpayFllowMapper.list(new Q().eq("orderCode", so.getOrderCode()).eq("isDeleted", 0));
            // Only the first non-deleted payment row feeds the payment fields. If there is none,
            // those fields stay unset.
            SoOrderpayFllowPO po = CollectionUtils.isNotEmpty(payFllowPOList) ? payFllowPOList.get(0) : null;

            if (null != po) {
                dto.setPayMentNo(po.getPaymentNo());
                dto.setPaymentChannel(po.getPaymentChannel());
                dto.setPaymentChannelStr(Objects.isNull(po.getPaymentChannel())?"":OrderDictUtils.getCodeName("ORDER_PAYMENT_GATEWAY_DSC",po.getPaymentChannel()));
                dto.setOutPaymentNo(po.getOutPaymentNo());
            }
        }

        // Refund amounts are summed over all refunds of the order, skipping null amounts. With no
        // refunds, the field stays unset rather than zero.
        if (CollectionUtils.isEmpty(fieldList) || fieldList.contains("refundAmount")) {
            List<RefundmentVO> refundmentVOList = refundmentService.list(new Q().eq("orderCode", so.getOrderCode()));
            if (CollectionUtils.isNotEmpty(refundmentVOList)) {
                dto.setRefundAmount(refundmentVOList.stream().map(RefundmentVO::getAmount).filter(Objects::nonNull).reduce(
                        BigDecimal.ZERO, BigDecimal::add));
            }
        }
        // 待支付订单计算剩余支付时间
        if(Objects.equals(dto.getOrderStatus(),OrderStatus.TO_PAY.getCode())){
            // The remaining-payment countdown is set only for orders still waiting for payment.
            handelCountDown(so,dto);
        }
        return dto;
    }


}
