/*
 * Turns an order, its package items and per-carrier auth settings held in a
 * SendLogisticsOrderContext into a PopCreateLogisticsOrderRequestDto for one of four local
 * delivery carriers, and builds the records that go with sending it.
 * convert2PopSendLogisticsRequestDto picks the carrier converter by the configured channel code.
 * Each converter fills receiver data, goods value and weight, and shared order fields through the
 * same private helpers, then adds its carrier-specific fields. The remaining static helpers stand
 * alone: a success check on the carrier reply, a send-now-or-schedule decision, and factories for
 * status DTOs, order POs and fresh delivery rows.
 */
package com.calvatro.oms.backend.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.O2OLogisticsCompanyEnum;
import com.calvatro.oms.backend.order.enums.PopPackageStatusEnum;
import com.calvatro.oms.backend.order.model.dto.PopCreateLogisticsOrderRequestDto;
import com.calvatro.oms.backend.order.model.dto.SendLogisticsOrderContext;
import com.calvatro.oms.backend.order.model.dto.jzt.MDTDeliveryStatusDTO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.PopVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.util.date.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ody.soa.merchant.response.MerchantDeliveryRuleResponse;
import ody.soa.odts.response.AuthQueryAuthConfigListResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * 发送物流订单参数转换工具类
 */
public class SendLogisticsOrderUtils {

    /**
     * 设置商品重量和价值
     */
    private static void setGoodsValueAndWeight(List<SoPackageItemVO> soPackageItemVoList, PopCreateLogisticsOrderRequestDto dto) {
        // Goods value is the plain sum of each item's total amount.
        BigDecimal goodsValue = BigDecimal.ZERO;
        // Weight starts from a base of 1 rather than 0, so the reported weight is 1 plus the
        // summed item weights; e.g. one item of gross weight 2.5 with 3 units out gives 1 + 7.5 =
        // 8.50.
        BigDecimal goodsWeight = BigDecimal.ONE;
        for (SoPackageItemVO soPackageItemVO : soPackageItemVoList) {
            // 商品实际数量
            BigDecimal productItemOutNum = soPackageItemVO.getProductItemOutNum();
            // 商品-实际总金额
            BigDecimal productItemAmount = soPackageItemVO.getProductItemAmount();
            goodsValue = goodsValue.add(productItemAmount);
            // 商品实际重量
            BigDecimal productGrossWeight = soPackageItemVO.getProductGrossWeight();
            // Each item adds gross weight times outbound quantity, or nothing when gross weight is
            // missing; the running total is truncated to two decimals after every addition, not
            // only at the end.
            goodsWeight = goodsWeight.add(productGrossWeight == null ? BigDecimal.ZERO : productGrossWeight.multiply(productItemOutNum)).setScale(2, BigDecimal.ROUND_DOWN);
        }
        // Only totals strictly above 50 are replaced by 49, so 50.01 becomes 49 while exactly
        // 50.00 passes unchanged.
        goodsWeight = goodsWeight.compareTo(new BigDecimal(50)) == 1 ? new BigDecimal(49) : goodsWeight;
        dto.setGoodsWeight(Objects.toString(goodsWeight, "0.00"));
        dto.setPaymentAmount(Objects.toString(goodsValue, "0"));
    }

    /**
     * Copies receiver name and mobile, and builds one address by joining province, city, area and
     * street with no separator; each part is trimmed and a null part becomes empty, so a missing
     * province simply drops out.
     */
    private static void setReceiverInfo(SoVO so, PopCreateLogisticsOrderRequestDto dto) {
        dto.setShipName(so.getGoodReceiverName());
        dto.setShipMobile(so.getGoodReceiverMobile());
        String goodReceiverProvince = StringUtils.trimToEmpty(so.getGoodReceiverProvince());
        String goodReceiverCity = StringUtils.trimToEmpty(so.getGoodReceiverCity());
        String goodReceiverArea = StringUtils.trimToEmpty(so.getGoodReceiverArea());
        String goodReceiverAddress = StringUtils.trimToEmpty(so.getGoodReceiverAddress());
        String address = goodReceiverProvince + goodReceiverCity + goodReceiverArea + goodReceiverAddress;
        dto.setShipAddr(address);
    }

    /**
     * Fills the fields shared by all four carrier converters: the order code goes out as both
     * order code and platform order id, the carrier's auth code becomes the merchant shop id, and
     * delivery flag, delivery time and payment type are fixed at 0.
     */
    private static void setCommonPopMeituanRequestDto(SoVO so, AuthQueryAuthConfigListResponse authDto, PopCreateLogisticsOrderRequestDto dto) {
        dto.setOrderCode(so.getOrderCode());
        dto.setPlatformOrderId(so.getOrderCode());
        dto.setOutOrderCode(so.getOutOrderCode());
        dto.setMerchantShopId(authDto.getAuthCode());
        dto.setIsDelivery(0);
        dto.setDeliveryTime(0L);
        dto.setPaymentType(0);
    }

    /**
     * 转换平台订单发送物流订单参数——美团配送
     */
    public static PopCreateLogisticsOrderRequestDto convert2PopMeituanRequestDto(SendLogisticsOrderContext context) {
        SoVO so = context.getSo();
        List<SoPackageItemVO> soPackageItemVoList = context.getSoPackageItemVoList();
        // Looks up this carrier's auth config by its enum code; the common helper reads its auth
        // code, so the context map must hold an entry for this carrier.
        AuthQueryAuthConfigListResponse authDto = context.getAuthDtoMap().get(O2OLogisticsCompanyEnum.MTPS.getCode());

        PopCreateLogisticsOrderRequestDto dto = new PopCreateLogisticsOrderRequestDto();

        setReceiverInfo(so, dto);

        setGoodsValueAndWeight(soPackageItemVoList, dto);

        setCommonPopMeituanRequestDto(so, authDto, dto);
        dto.setDeliveryServiceCode(context.getDeliveryServiceCode());
        // Meituan coordinates are sent as integers scaled by one million, and intValue drops the
        // fraction, e.g. latitude 31.2304567 becomes 31230456.7 and is sent as 31230456; blank
        // coordinates are skipped and left unset.
        BigDecimal basicPoint = new BigDecimal(1000000);
        if (StringUtils.isNotBlank(so.getGoodReceiverLat())) {
            // 收货人纬度乘以百万后取整
            BigDecimal receiverLat = new BigDecimal(so.getGoodReceiverLat());
            receiverLat = receiverLat.multiply(basicPoint);
            dto.setShipLat(Objects.toString(receiverLat.intValue()));
        }
        if (StringUtils.isNotBlank(so.getGoodReceiverLng())) {
            // 收货人经度乘以百万后取整
            BigDecimal receiverLng = new BigDecimal(so.getGoodReceiverLng());
            receiverLng = receiverLng.multiply(basicPoint);
            dto.setShipLng(Objects.toString(receiverLng.intValue()));
        }
        return dto;
    }

    /**
     * 转换发送物流订单参数——顺丰配送
     */
    public static PopCreateLogisticsOrderRequestDto convert2PopSFRequestDto(SendLogisticsOrderContext context) {
        SoVO so = context.getSo();
        List<SoPackageItemVO> soPackageItemVoList = context.getSoPackageItemVoList();
        AuthQueryAuthConfigListResponse authDto = context.getAuthDtoMap().get(O2OLogisticsCompanyEnum.SFPS.getCode());

        PopCreateLogisticsOrderRequestDto dto = new PopCreateLogisticsOrderRequestDto();

        setReceiverInfo(so, dto);

        setGoodsValueAndWeight(soPackageItemVoList, dto);

        setCommonPopMeituanRequestDto(so, authDto, dto);
        // SF also gets an itemized list with the name and outbound quantity of each package item,
        // plus the order amount and the raw, unscaled coordinate strings.
        List<PopCreateLogisticsOrderRequestDto.productInfo> productList = new ArrayList<>();
        for (SoPackageItemVO soPackageItemVo : soPackageItemVoList) {
            PopCreateLogisticsOrderRequestDto.productInfo productInfo = new PopCreateLogisticsOrderRequestDto.productInfo();
            productInfo.setProductNum(soPackageItemVo.getProductItemOutNum());
            productInfo.setProductName(soPackageItemVo.getProductCname());
            productList.add(productInfo);
        }
        dto.setProductList(productList);
        dto.setOrderAmount(so.getOrderAmount());
        if (StringUtils.isNotBlank(so.getGoodReceiverLat())) {
            dto.setShipLat(so.getGoodReceiverLat());
        }
        if (StringUtils.isNotBlank(so.getGoodReceiverLng())) {
            dto.setShipLng(so.getGoodReceiverLng());
        }
        return dto;
    }

    /**
     * 转换发送物流订单参数——C店配送
     */
    public static PopCreateLogisticsOrderRequestDto convert2PopCDRequestDto(SendLogisticsOrderContext context) {
        SoVO so = context.getSo();
        List<SoPackageItemVO> soPackageItemVoList = context.getSoPackageItemVoList();
        AuthQueryAuthConfigListResponse authDto = context.getAuthDtoMap().get(O2OLogisticsCompanyEnum.CD.getCode());

        PopCreateLogisticsOrderRequestDto dto = new PopCreateLogisticsOrderRequestDto();

        setReceiverInfo(so, dto);

        setGoodsValueAndWeight(soPackageItemVoList, dto);

        setCommonPopMeituanRequestDto(so, authDto, dto);
        List<PopCreateLogisticsOrderRequestDto.productInfo> productList = new ArrayList<>();
        for (SoPackageItemVO soPackageItemVo : soPackageItemVoList) {
            PopCreateLogisticsOrderRequestDto.productInfo productInfo = new PopCreateLogisticsOrderRequestDto.productInfo();
            productInfo.setProductNum(soPackageItemVo.getProductItemOutNum());
            productInfo.setProductName(soPackageItemVo.getProductCname());
            // Unlike the SF list, C-store items also carry the sale price.
            productInfo.setProductPrice(soPackageItemVo.getProductPriceSale());
            productList.add(productInfo);
        }
        dto.setProductList(productList);
        dto.setOrderAmount(so.getOrderAmount());
        // C店配送sn取前置订单的日流水号
        dto.setSn(context.getPreSoPO() == null ? null : context.getPreSoPO().getDaySeq());
        if (StringUtils.isNotBlank(so.getGoodReceiverLat())) {
            dto.setShipLat(so.getGoodReceiverLat());
        }
        if (StringUtils.isNotBlank(so.getGoodReceiverLng())) {
            dto.setShipLng(so.getGoodReceiverLng());
        }
        return dto;
    }

    /**
     * 转换平台订单发送物流订单参数——达达配送
     */
    public static PopCreateLogisticsOrderRequestDto convert2PopDadaRequestDto(SendLogisticsOrderContext context, String cityCode) {
        SoVO so = context.getSo();
        List<SoPackageItemVO> soPackageItemVoList = context.getSoPackageItemVoList();
        AuthQueryAuthConfigListResponse authDto = context.getAuthDtoMap().get(O2OLogisticsCompanyEnum.DDPS.getCode());

        PopCreateLogisticsOrderRequestDto dto = new PopCreateLogisticsOrderRequestDto();

        setReceiverInfo(so, dto);

        setGoodsValueAndWeight(soPackageItemVoList, dto);

        setCommonPopMeituanRequestDto(so, authDto, dto);
        // Dada takes the city code from the merchant delivery channel config passed in by the
        // dispatcher, prepay is fixed at 0, and coordinates go through as raw strings.
        dto.setCityCode(cityCode);
        dto.setIsPrepay(0);
        if (StringUtils.isNotBlank(so.getGoodReceiverLat())) {
            dto.setShipLat(so.getGoodReceiverLat());
        }
        if (StringUtils.isNotBlank(so.getGoodReceiverLng())) {
            dto.setShipLng(so.getGoodReceiverLng());
        }
        return dto;
    }


    /**
     * 转换发送物流订单参数
     *
     * @param deliveryConfig 物流公司配置
     */
    public static PopCreateLogisticsOrderRequestDto convert2PopSendLogisticsRequestDto(SendLogisticsOrderContext context, MerchantDeliveryRuleResponse.MerchantDeliveryChannelResponse deliveryConfig) {
        // Dispatches on the channel code by exact equality against each carrier's enum code; a
        // code that matches none of the four ends in a RuntimeException.
        if (Objects.equals(deliveryConfig.getCode(), O2OLogisticsCompanyEnum.MTPS.getCode())) {
            return convert2PopMeituanRequestDto(context);
        } else if (Objects.equals(deliveryConfig.getCode(), O2OLogisticsCompanyEnum.DDPS.getCode())) {
            // Only the Dada branch needs the channel's city code.
            return convert2PopDadaRequestDto(context, deliveryConfig.getCitycode());
        } else if (Objects.equals(deliveryConfig.getCode(), O2OLogisticsCompanyEnum.SFPS.getCode())) {
            return convert2PopSFRequestDto(context);
        } else if (Objects.equals(deliveryConfig.getCode(), O2OLogisticsCompanyEnum.CD.getCode())) {
            return convert2PopCDRequestDto(context);
        } else {
            throw new RuntimeException("暂不支持美团、达达以外的物流公司配置!");
        }
    }

    /**
     * 判定发送物流订单是否成功
     */
    public static boolean isSuccessSendLogisticsOrder(PopVO popVO) {
        // Success needs a non-null reply whose status equals the integer 0 and whose code equals
        // the string "0"; both must hold.
        return popVO != null
                && Objects.equals(popVO.getStatus(), 0)
                && Objects.equals(popVO.getCode(), "0");
    }

    public static MDTDeliveryStatusDTO constructDeliveryStatusDto(Integer status, String msg) {
        // Builds a status DTO stamped with the current time in epoch milliseconds.
        MDTDeliveryStatusDTO dto = new MDTDeliveryStatusDTO();
        dto.setStatus(status);
        dto.setUpdateTime(System.currentTimeMillis());
        dto.setMessage(msg);
        return dto;
    }

    public static SoPO constructSoPO(SoVO soVO) {
        SoPO soPO = new SoPO();
        // Spring copies each readable VO property onto a same-named writable PO property of
        // compatible type; PO properties with no match keep their defaults.
        BeanUtils.copyProperties(soVO, soPO);
        return soPO;
    }

    /**
     * 是否立即配送，立即发单与预约发单
     */
    public static boolean isSendNow(Date deliveryDate) {
        // A delivery time already in the past counts as send now.
        long deliveryTimeMillis = deliveryDate.getTime();
        long nowTimeMillis = System.currentTimeMillis();
        long subtraction = deliveryTimeMillis - nowTimeMillis;
        if (subtraction < 0) {
            return true;
        }
        // Integer division floors to whole minutes, so anything up to 60 minutes 59 seconds ahead
        // still sends immediately, while 61 minutes ahead returns false and the order is
        // scheduled.
        long minutes = subtraction / (60 * 1000);
        if (minutes <= 60) {
            return true;
        }
        return false;
    }

    public static SoDeliveryPO constructSoDelivery(SoPackageVO pkg) {
        SoDeliveryPO delivery = new SoDeliveryPO();
        // The row starts from the package's properties, and the fields set below come after the
        // copy so they overwrite whatever was copied.
        com.calvatro.util.BeanUtils.copyProperties(pkg, delivery);
        // The new row is a type 1, available delivery waiting to be dispatched.
        delivery.setType(SoConstant.DELIVERY_TYPE_1);
        delivery.setDeliveryType(PopPackageStatusEnum.WAIT_DELIVER.getCode());
        delivery.setIsAvailable(1);
        //清空三方配送单号及取消信息
        delivery.setCode("");
        delivery.setThirdCancelCode("");
        delivery.setThirdCancelReason("");
        //初始化配送轨迹
        JSONObject object = new JSONObject();
        object.put("wayBillDesc", "准备呼叫骑手");
        String wayBillTime = DateUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss");
        object.put("wayBillTime", wayBillTime);
        JSONArray array = new JSONArray();
        array.add(object);
        delivery.setRemark(array.toJSONString());
        return delivery;
    }
}
