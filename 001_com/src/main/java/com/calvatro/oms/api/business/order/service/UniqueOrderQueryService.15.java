package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.ReceiverDTO;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.soa.ddjk.DdjkAuthService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.generalcache.loadingcache.LoadingUserCache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkRequest;
import ody.soa.ouser.request.ShippingAddressGetAddressByUserIdAreaIdBatchRequest;
import ody.soa.ouser.response.ShippingAddressGetAddressByUserIdAreaIdBatchResponse;
import ody.soa.promotion.request.AlipayCouponAmountRequest;
import ody.soa.promotion.request.CouponOrderMpInfoRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Resource
    private DdjkAuthService ddjkAuthService;

    /**
     * 复制可支持的退货类型
     */
    private List<ReturnInfoVO> supportedReturnTypesCopy(Map<Long, List<ReturnInfoVO>> finalReturnInfoMap, SoItemPO soItemPO, Map<Long, SoItemPO> soItemMergeMap, OrderDetailSoItemDTO siDTO) {
        // Joins an item's return options with those of a second line of the same store product, so
        // the pair shows as one returnable item with original and seckill parts.
        List<ReturnInfoVO> returnsInfo = finalReturnInfoMap.get(soItemPO.getId());
        // The merge map is keyed by store product id, so a second line of the same product (for
        // example a seckill line) is found here; with no such line the item's own return options
        // pass through unchanged, possibly null.
        SoItemPO soItemPOMerge = soItemMergeMap.get(soItemPO.getStoreMpId());
        if (soItemPOMerge==null){
            return returnsInfo;
        }
        List<ReturnInfoVO> returnsInfoMerge = finalReturnInfoMap.get(soItemPOMerge.getId());

        // When this item has nothing returnable, the merged line's options are returned and the
        // DTO is redirected to the merged item's id.
        if (returnsInfo==null || returnsInfo.size() == 0){
            siDTO.setSoItemId(soItemPOMerge.getId());
            return returnsInfoMerge;
        }

        if (returnsInfoMerge==null || returnsInfoMerge.size() == 0){
            return returnsInfo;
        }

        for (ReturnInfoVO returnInfoVO : returnsInfo) {
            for (ReturnInfoVO returnInfoVOMerge : returnsInfoMerge) {
                // Records pair up only when both store product id and return type match, compared
                // as strings; a null store product id or type throws here.
                if (Objects.equals(returnInfoVO.getStoreMpId().toString(), returnInfoVOMerge.getStoreMpId().toString()) && Objects.equals(returnInfoVO.getType().toString(), returnInfoVOMerge.getType().toString())){
                    BigDecimal productPriceSale = soItemPO.getProductPriceSale();
                    BigDecimal productPriceSaleMerge = soItemPOMerge.getProductPriceSale();
                    // The higher-priced line counts as the original price, so the result points at
                    // the lower-priced (seckill) line: the merge line's id is used when this line
                    // is dearer, otherwise this line keeps its own id.
                    if(productPriceSale.compareTo(productPriceSaleMerge) > 0){
                        siDTO.setSoItemId(soItemPOMerge.getId());
                        returnInfoVO.setId(returnInfoVOMerge.getId());
                        returnInfoVO.setOriginalPrice(returnInfoVO.getAvailableReturnProductAmount());
                        returnInfoVO.setSeckillPrice(returnInfoVOMerge.getAvailableReturnProductAmount());
                        returnInfoVO.setOriginaReturnNum(returnInfoVO.getAvailableReturnProductItemNum());
                        returnInfoVO.setSeckillReturnNum(returnInfoVOMerge.getAvailableReturnProductItemNum());
                    }else {
                        returnInfoVO.setId(returnInfoVO.getId());
                        returnInfoVO.setOriginalPrice(returnInfoVOMerge.getAvailableReturnProductAmount());
                        returnInfoVO.setSeckillPrice(returnInfoVO.getAvailableReturnProductAmount());
                        returnInfoVO.setOriginaReturnNum(returnInfoVOMerge.getAvailableReturnProductItemNum());
                        returnInfoVO.setSeckillReturnNum(returnInfoVO.getAvailableReturnProductItemNum());

                    }
                    // Both lines' available quantities and amounts are summed in place, so each
                    // record in returnsInfo is changed for the caller; calling this twice for the
                    // same item would add the merge line's amounts again.
                    returnInfoVO.setAvailableReturnProductItemNum(returnInfoVO.getAvailableReturnProductItemNum().add(returnInfoVOMerge.getAvailableReturnProductItemNum()));
                    returnInfoVO.setAvailableReturnProductAmount(returnInfoVO.getAvailableReturnProductAmount().add(returnInfoVOMerge.getAvailableReturnProductAmount()));
                    returnInfoVO.setSeckill(true);
                }
            }
        }

        return returnsInfo;
    }
    /**
     * Sets the receiver id to a saved address of the order's user that matches every non-blank
     * receiver field of the order; blank order fields match any address. If several addresses
     * match, the last one in the list wins; with none, the receiver id is left as it was.
     */
    public void getReceiverId(ReceiverDTO receiver,OrderDetailDTO orderDetail) {
        // Addresses come from the user cache loader, which calls the address service only for
        // users it has not cached.
        List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse> addressList = LoadingUserCache.newLoadingCache().loadingAddress((id, fieldKey) -> {
            ShippingAddressGetAddressByUserIdAreaIdBatchRequest input = new ShippingAddressGetAddressByUserIdAreaIdBatchRequest();
            input.setUserId(id);
            return SoaSdk.invoke(input);
        }).getAddress().get(orderDetail.getUserId());

        if (CollectionUtils.isNotEmpty(addressList)) {
            for (ShippingAddressGetAddressByUserIdAreaIdBatchResponse response : addressList) {
                boolean isReceiverId = true;
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverProvinceCode()) && !orderDetail.getGoodReceiverProvinceCode().equals(response.getProvinceCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverCityCode()) && !orderDetail.getGoodReceiverCityCode().equals(response.getCityCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverAreaCode()) && !orderDetail.getGoodReceiverAreaCode().equals(response.getRegionCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverStreetCode()) && !orderDetail.getGoodReceiverStreetCode().equals(response.getStreetCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverAddress()) && !orderDetail.getGoodReceiverAddress().equals(response.getDetailAddress())) {
                    isReceiverId = false;
                }
                if (isReceiverId) {
                    receiver.setReceiverId(response.getId());
                }
            }
        }
    }

    /**
     * 处理支付宝相关金额信息
     */
    public void handleAlipayAmount(OrderDetailDTO orderDetailDTO, List<SoItemPO> items, OrderQueryDTO query, SoPO so){
        try {
            logger.info("开始获取支付宝参考价参数{},支付宝用户id{},订单{}",JSONObject.toJSONString(orderDetailDTO),query.getAlipayUserId(), JSONObject.toJSONString(so));

            // Reference amounts are worked out only for unpaid orders opened with an Alipay user
            // id; otherwise both fields are left untouched.
            if(StringUtils.isNotEmpty(query.getAlipayUserId()) && Objects.equals(so.getOrderStatus(), OrderStatus.TO_PAY.code)){
                logger.info("【获取支付宝用户access code】参数:{}：",query.getAlipayUserId());
                ObjectResult<String> result = ddjkAuthService.getAliAccessCodeByAliUserId(query.getAlipayUserId());
                logger.info("【获取支付宝用户access code】参数:{},返回:{}",query.getAlipayUserId(),JSON.toJSONString(result));
                // Without an access code the coupon service is not called, and the reference
                // amount is the full actual order amount.
                if(!Objects.isNull(result) && StringUtils.isNotEmpty(result.getData())){
                    // 获取支付宝优惠金额
                    AlipayCouponAmountRequest request = new AlipayCouponAmountRequest();
                    if(CollectionUtils.isNotEmpty(items)) {
                        List<CouponOrderMpInfoRequest> orderMpList = new ArrayList<>();
                        items.forEach(e -> {
                            CouponOrderMpInfoRequest couponOrderMpInfoRequest = new CouponOrderMpInfoRequest();
                            couponOrderMpInfoRequest.setMpId(e.getCode());
                            // A missing item quantity is sent as 0 rather than failing the
                            // request.
                            couponOrderMpInfoRequest.setMpNum(Objects.isNull(e.getProductItemNum())?0:e.getProductItemNum().intValue());
                            couponOrderMpInfoRequest.setMpPrice(e.getProductPriceSale());
                            orderMpList.add(couponOrderMpInfoRequest);
                        });
                        request.setOrderMpList(orderMpList);
                    }
                    request.setTotalAmount(orderDetailDTO.getActualOrderAmount());
                    request.setAccessToken(result.getData());

                    logger.info("【获取支付宝优惠劵金额】参数:{}", JSONObject.toJSONString(request));
                    BigDecimal aplipayOptimalTotalPromoAmount = SoaSdk.invoke(request);
                    logger.info("【获取支付宝优惠劵金额】参数:{},返回:{}", JSONObject.toJSONString(request), JSONObject.toJSONString(aplipayOptimalTotalPromoAmount));
                    // A null promotion amount from the service counts as zero.
                    orderDetailDTO.setAplipayOptimalTotalPromoAmount(aplipayOptimalTotalPromoAmount==null?new BigDecimal(0):aplipayOptimalTotalPromoAmount);
                    BigDecimal referenceAmount = orderDetailDTO.getActualOrderAmount().subtract(orderDetailDTO.getAplipayOptimalTotalPromoAmount());
                    // The reference amount is floored at zero: an actual amount of 30 with a 50
                    // discount gives 0, not -20.
                    orderDetailDTO.setReferenceAmount((new BigDecimal(0)).compareTo(referenceAmount) > 0?new BigDecimal(0):referenceAmount);
                }else {
                    orderDetailDTO.setAplipayOptimalTotalPromoAmount(new BigDecimal(0));
                    orderDetailDTO.setReferenceAmount(orderDetailDTO.getActualOrderAmount());
                }
            }
        }catch (Exception e){
            logger.error("获取支付宝参考价失败{}",e.getMessage());
            orderDetailDTO.setAplipayOptimalTotalPromoAmount(new BigDecimal(0));
            orderDetailDTO.setReferenceAmount(orderDetailDTO.getActualOrderAmount());
        }
    }
}
