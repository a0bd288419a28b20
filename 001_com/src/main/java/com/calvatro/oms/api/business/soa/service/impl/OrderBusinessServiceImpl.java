/*
 * Records an order payment and rewrites the order's amounts to match. savePaymentInfoWithTx saves
 * the payment flow, then splits any Alipay voucher in the notify content between item lines and
 * delivery fee, recording coupon, coupon-item and share-amount rows. Unless the order is closed,
 * it then writes payment status, order status and groupon sync, in that order.
 * saveOrderAmountWithTx applies third-party freight and platform goods reductions to the order,
 * its item lines, share rows and combination-product totals, then marks a zero-total order paid.
 * Both mutate the SoPO and DTO they are given, and later steps read values that earlier steps
 * wrote into them.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.soa.service.OrderBusinessService;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoOrderpayFllowDict;
import com.calvatro.oms.backend.order.exception.OrderManageException;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.model.dto.SoCouponDTO;
import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoCouponItemService;
import com.calvatro.oms.backend.order.service.SoCouponService;
import com.calvatro.oms.backend.order.service.SoItemRelationService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.service.UpdateGrouponStatusService;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.OrderpayFllowInputDTO;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.UpdateOrderAmountDTO;
import com.calvatro.oms.backend.order.soa.model.dto.PoolingResultDTO;
import com.calvatro.oms.backend.util.PriceUtil;
import com.calvatro.project.base.BatchUpdateParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Keeps no per-call state of its own; every method works on the SoPO and DTOs passed in and
 * persists through the injected services, so a caller's SoPO may hold changed values after a call.
 */
@Service
public class OrderBusinessServiceImpl implements OrderBusinessService {

    private static final Logger logger = LogUtils.getLogger(OrderBusinessServiceImpl.class);

    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;

    @Resource
    private SoService soService;

    @Resource
    private SoCouponService soCouponService;

    /**
     * Used directly to list an order's item lines by orderCode in both amount-adjustment paths;
     * the lines it returns are then changed in memory and written back through soItemService.
     */
    @Resource
    SoItemMapper soItemMapper;

    @Resource
    private SoItemService soItemService;

    @Resource
    private SoShareAmountService soShareAmountService;

    @Resource
    private SoCouponItemService soCouponItemService;

    @Resource
    private SoItemRelationService soItemRelationService;

    @Resource
    private OrderStatusService orderStatusService;

    @Resource
    private UpdateGrouponStatusService updateGrouponStatusService;


    /**
     * Returns TRUE when the order is closed, meaning only the flow and the voucher split were
     * written. Returns FALSE after status updates ran. unCompletedPay true records a partial
     * payment (status 2); false records a complete one (status 3).
     */
    @Override
    public Boolean savePaymentInfoWithTx(OrderpayFllowInputDTO orderPayFlow, SoPO soPO, Boolean unCompletedPay) throws OrderManageException {

        // Must run first: for a new flow it inserts the row and writes the generated id back into
        // orderPayFlow, and updateShareAmount later uses that id to store the trade number on the
        // same row.
        innerSaveOrderpayFllow(orderPayFlow, soPO);

        // 更新分摊金额
        updateShareAmount(orderPayFlow,soPO);

        // A closed order still keeps the saved flow and voucher split, but its payment status,
        // order status and groupon state are left unchanged.
        if (OrderStatus.CLOSED.code.equals(soPO.getOrderStatus())) {
            return Boolean.TRUE;
        }

        // Also sets orderPaymentStatus on soPO itself, not only in the database.
        updateOrderPaymentStatus(orderPayFlow, soPO, unCompletedPay);

        updateOrderStatus(soPO, unCompletedPay);

        // Runs after the status writes and may throw a business exception for groupon orders, so
        // this call can fail after the earlier writes were issued.
        syncAfterPay(soPO);
        return Boolean.FALSE;
    }

    /**
     * Both reduction amounts must be non-null, since compareTo is called on them directly. The
     * share rows are loaded once here, changed in memory by both reduction branches, and written
     * in a single batch after them.
     */
    @Override
    public void saveOrderAmountWithTx(UpdateOrderAmountDTO dto, SoPO soPO) throws BusinessException {
        String orderCode = soPO.getOrderCode();
        // Rows whose soItemId is null hold order-level totals; every other row belongs to one item
        // line.
        List<SoShareAmountPO> soShareAmountPOList = soShareAmountService.listPO(new Q().eq("orderCode",orderCode));

        //更新第三方运费减免
        if(dto.getThirdFreightReducedAmount().compareTo(BigDecimal.ZERO)>0){
        	//运费减免金额肯定小于运费实付
        	if(dto.getThirdFreightReducedAmount().compareTo(soPO.getOrderDeliveryFee())>0) {
        		// Throws an unchecked RuntimeException rather than BusinessException. Example:
        		// delivery fee 8 with reduction 10 fails here; reduction 8 leaves a delivery fee
        		// of 0.
        		throw new RuntimeException("thirdFreightReducedAmount金额不正确"); 
        	}
        	soPO.setOrderDeliveryFee(soPO.getOrderDeliveryFee().subtract(dto.getThirdFreightReducedAmount()));
        	// Only the first order-level row is touched, and its value is replaced rather than
        	// added to, so a repeated call overwrites the earlier freight reduction.
        	soShareAmountPOList.stream().filter(o -> o.getSoItemId() == null).findFirst().ifPresent(o -> {
        		o.setThirdFreightReducedAmount(dto.getThirdFreightReducedAmount());
        	});
        }
        
        //更新平台商品减免
        if(dto.getPlatformGoodsReducedAmount().compareTo(BigDecimal.ZERO)>0){
        	//商品减免金额肯定小于商品价格
        	if(dto.getPlatformGoodsReducedAmount().compareTo(soPO.getOrderAmount())>0) {
        		// Same bound as for freight, checked against the goods amount: the reduction may
        		// equal orderAmount but not exceed it.
        		throw new RuntimeException("platformGoodsReducedAmount金额不正确");
        	}
        	soPO.setOrderAmount(soPO.getOrderAmount().subtract(dto.getPlatformGoodsReducedAmount()));
        	// 拆分平台商品减免金额
            List<SoItemPO> soItemPOs = soItemMapper.list(new Q().eq("orderCode", orderCode));
            // Maps each item id to its portion of the reduction, passing productItemAmount as the
            // weight argument; the loop below looks portions up by id.
            Map<Long, BigDecimal> soItemId2Amounts = PriceUtil.splitByWeight(dto.getPlatformGoodsReducedAmount(), soItemPOs, BaseEntity::getId, SoItemPO::getProductItemAmount);
            for (SoItemPO soItem : soItemPOs) {
                // A portion larger than the line amount would go negative, so the line is clamped
                // at zero.
                BigDecimal productItemAmount = soItem.getProductItemAmount().subtract(soItemId2Amounts.get(soItem.getId()));
                if (productItemAmount.compareTo(BigDecimal.ZERO) < 0) {
                    productItemAmount = BigDecimal.ZERO;
                }
                //更新soItem行项目金额
                soItem.setProductItemAmount(productItemAmount);
                // The unit price is derived from the new line total: 99.99 over 3 units gives
                // 33.33 at two decimals, half-up. A zero productItemNum would throw
                // ArithmeticException.
                soItem.setProductPriceSale(productItemAmount.divide(soItem.getProductItemNum(), 2, RoundingMode.HALF_UP));
            }
            //更新金额分摊里金额
            for (SoShareAmountPO soShareAmount : soShareAmountPOList) {
                // Null is treated as zero before adding, so rows never reduced before start from
                // 0.
                if (soShareAmount.getPlatformGoodsReducedAmount() == null) {
                    soShareAmount.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
                }
                if (soShareAmount.getSoItemId() == null) {
                	// The order-level row accumulates the whole reduction while each item row gets
                	// only its portion. Example: 10 split as 6 and 4 adds 10 to the order row and
                	// 6 and 4 to the item rows.
                	soShareAmount.setPlatformGoodsReducedAmount(soShareAmount.getPlatformGoodsReducedAmount().add(dto.getPlatformGoodsReducedAmount()));
                    continue;
                } else {
                	soShareAmount.setPlatformGoodsReducedAmount(soShareAmount.getPlatformGoodsReducedAmount().add(soItemId2Amounts.get(soShareAmount.getSoItemId())));
                }
            }
            //更新soItem行项目金额
            soItemService.batchUpdateWithTx(soItemPOs);
            //更新组合商品金额
            List<SoItemPO> soItemRelationList = soItemPOs.stream().filter(u -> !Objects.isNull(u.getRelationMpId())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(soItemRelationList)) {
                List<SoItemRelationPO> soItemRelationPOS = new ArrayList<>();
                Map<Long, List<SoItemPO>> soItemMap = soItemRelationList.stream().collect(Collectors.groupingBy(SoItemPO::getRelationMpId));
                for (Map.Entry<Long, List<SoItemPO>> entry : soItemMap.entrySet()) {
                    SoItemRelationPO soItemRelationPO = new SoItemRelationPO();
                    List<SoItemPO> soItemPOList = entry.getValue();
                    BigDecimal totalMoney = soItemPOList.stream().map(SoItemPO::getProductItemAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                    soItemRelationPO.setActualProductItemAmount(totalMoney);
                    soItemRelationPO.setMpId(entry.getKey());
                    soItemRelationPO.setOrderCode(orderCode);
                    soItemRelationPOS.add(soItemRelationPO);
                }

                if (CollectionUtils.isNotEmpty(soItemRelationPOS)) {
                    // Rows are matched on orderCode plus mpId, and only actualProductItemAmount is
                    // written.
                    soItemRelationService.batchUpdateWithTx(soItemRelationPOS, new BatchUpdateParamBuilder().eqFields(new String[]{"orderCode", "mpId"})
                            .updateFields(new String[]{"actualProductItemAmount"}));
                }
            }
        }

        //更新金额分摊里实付等金额
        soShareAmountService.batchUpdateWithTx(soShareAmountPOList);
        //更新主单的优惠券信息
        if (dto.getCardNo() != null) {
        	// Existing extInfo keys are kept and the card and payment keys are overwritten.
        	// grpContNo and customerNo are written only when present, so earlier values survive a
        	// call without them.
        	JSONObject extInfoObj;
        	if (StrUtil.isNotBlank(soPO.getExtInfo())) {
        		extInfoObj=JSON.parseObject(soPO.getExtInfo());
        	}else {
        		extInfoObj=new JSONObject();
        	}
        	
        	extInfoObj.put("cardNo", dto.getCardNo());
        	extInfoObj.put("paymentNo", dto.getPaymentNo());
        	extInfoObj.put("cardAmount", dto.getCardAmount());
        	extInfoObj.put("cashAmount", dto.getCashAmount());
        	if (dto.getGrpContNo()!=null) {
        		extInfoObj.put("grpContNo", dto.getGrpContNo());
        	}
        	if (dto.getCustomerNo()!=null) {
        		extInfoObj.put("customerNo", dto.getCustomerNo());
        	}
        	soPO.setExtInfo(JSON.toJSONString(extInfoObj));
        }
        // Persists the reduced delivery fee, the reduced orderAmount and the merged extInfo from
        // the same soPO.
        soService.updateWithTx(soPO);
        
        // Once the reductions bring goods plus delivery to zero, the order is marked paid with
        // payment status 3, the value also used for a complete payment. Example: orderAmount 20,
        // fee 5, reductions 20 and 5 give 0.
        if(soPO.getOrderAmount().add(soPO.getOrderDeliveryFee()).compareTo(BigDecimal.ZERO)==0) {        		
    		Map<String, Object> moreUpdate = Maps.newHashMap();
            moreUpdate.put("updateTime", new Date());
    		moreUpdate.put("orderPaymentStatus", 3);
            moreUpdate.put("orderPaymentConfirmDate", new Date());
            orderStatusService.updateByCodeListWithTx(OrderStatus.PAIED, ImmutableList.of(soPO.getOrderCode()), moreUpdate);
        }
    }

    /**
     * Copies order attributes onto the caller's DTO before saving it; orderPromotionType is filled
     * from orderSource, and orderPaymentFlag is always 0.
     */
    private void innerSaveOrderpayFllow(OrderpayFllowInputDTO orderPayFlow, SoPO soPO) throws OrderManageException{
        orderPayFlow.setIsLeaf(soPO.getIsLeaf());
        orderPayFlow.setOrderPaymentFlag(0);
        orderPayFlow.setMerchantId(soPO.getMerchantId());
        orderPayFlow.setOrderPaymentType(soPO.getOrderPaymentType());
        orderPayFlow.setOrderStatus(soPO.getOrderStatus());
        orderPayFlow.setUserId(soPO.getUserId());
        orderPayFlow.setOrderPromotionType(soPO.getOrderSource());
        orderPayFlow.setParentOrderCode(soPO.getParentOrderCode());
        addOrUpdateOrderpayFlow(orderPayFlow);
    }

    /**
     * Insert or update is chosen by orderpayFllowId: null inserts, defaulting payTime to now and
     * writing the new id back to the DTO; otherwise the existing row is updated. Any failure is
     * logged and rethrown as business exception 080043.
     */
    private void addOrUpdateOrderpayFlow(OrderpayFllowInputDTO orderPayFlow){
        // The company id comes from the session, not from the order, so a session must be bound
        // when this runs.
        Long companyId = SessionHelper.getCompanyId();

        SoOrderpayFllowPO orderpayFllowPO = new SoOrderpayFllowPO();
        BeanUtils.copyProperties(orderPayFlow, orderpayFllowPO);
        orderpayFllowPO.setId(orderPayFlow.getOrderpayFllowId());
        orderpayFllowPO.setFllowRemark("支付成功！");
        orderpayFllowPO.setFllowType(SoOrderpayFllowDict.FLLOW_TYPE_0);
        // 企业id
        orderpayFllowPO.setCompanyId(companyId);
        // 版本号
        orderpayFllowPO.setVersionNo(orderPayFlow.getVersionNo());
        logger.info("订单编号为：{}，保存或更新支付流水信息为：{}", orderpayFllowPO.getOrderCode(),
                JSON.toJSONString(orderpayFllowPO));
        try {
            if (orderpayFllowPO.getId() == null) {
                if (orderpayFllowPO.getPayTime() == null) {
                    orderpayFllowPO.setPayTime(new Date());
                }
                Long id = soOrderpayFllowService.addWithTx(orderpayFllowPO);
                orderPayFlow.setOrderpayFllowId(id);

            } else {
                soOrderpayFllowService.updateWithTx(orderpayFllowPO);
            }

        } catch (Exception e) {
            logger
                    .error("订单编号为：{}，保存或更新支付流水信息为：{}，发生异常，异常信息为：{}", orderpayFllowPO.getOrderCode(),
                            JSON.toJSONString(orderpayFllowPO), e);
            throw OdyExceptionFactory.businessException(e, "080043");
        }
    }

    /**
     * 更新金额分摊表:计算金额使用需要在修改订单总金额之前,因为如果同时修改金额和计算分摊金额,会影响计算商品分摊比例
     * @param orderPayFlow
     * @param so
     */
    private void updateShareAmount(OrderpayFllowInputDTO orderPayFlow,SoPO so) {
        	// The amount to pay includes delivery, so the item portion is this amount minus the
        	// stored delivery fee. Only notify content with one of the two Alipay voucher types is
        	// split; otherwise only the trade number is stored.
        	BigDecimal needPayAmount = orderPayFlow.getAmount();
        	String orderCode = so.getOrderCode();
        	Integer paymentChannel = orderPayFlow.getPaymentChannel();
        	String opayNotifyContent = orderPayFlow.getOpayNotifyContent();
            // 判断是否是支付宝支付及内容是否为空
            if(StringUtils.isNotBlank(opayNotifyContent)){
                // 支付宝支付
                if(paymentChannel ==11 ||paymentChannel == 18 ||paymentChannel ==1 ||paymentChannel == 1204){
                    // Parsed once and reused below both for the voucher list and for trade_no.
                    JSONObject notify = JSONArray.parseObject(opayNotifyContent);
                    /**
                     * 包含营销时需要将营销优惠金额进行分摊计算：
                     * 计算金额规则：优惠金额先分摊到商品实付，超出商品实付的部分分摊到运费
                     */
                    // 判断是否包含营销金额
                    if(notify.containsKey("voucher_detail_list")&&StringUtils.isNotBlank(notify.getString("voucher_detail_list"))){
                        // 营销详情key="voucher_detail_list"
                        if(notify.getString("voucher_detail_list").contains("ALIPAY_BIZ_VOUCHER") || notify.getString("voucher_detail_list").contains("ALIPAY_COMMON_ITEM_VOUCHER")) {
                            // Chosen by a substring test on the raw string, but each element below
                            // is still checked for an exact type match, and other voucher types
                            // are skipped.
                            JSONArray jsonArray = JSONArray.parseArray(notify.getString("voucher_detail_list"));
                            //本次支付优惠总金额
                            BigDecimal promotionAmount = BigDecimal.ZERO;
                            BigDecimal merchantPromotionAmount = BigDecimal.ZERO;
                            BigDecimal otherPromotionAmount = BigDecimal.ZERO;
                            JSONObject jsonObject = null;
                            //遍历交易流水中所有优惠
                            for(int i=0;i<jsonArray.size();i++){
                                jsonObject = jsonArray.getJSONObject(i);
                                if(jsonObject.containsKey("type") && (jsonObject.getString("type").equals("ALIPAY_BIZ_VOUCHER") || jsonObject.getString("type").equals("ALIPAY_COMMON_ITEM_VOUCHER"))){
                                	// Amounts are read as strings and summed as BigDecimal, so no
                                	// floating-point rounding enters the totals.
                                	promotionAmount = promotionAmount.add(new BigDecimal(jsonObject.getString("amount")));
                                	// 商家贡献 
                                    if (jsonObject.containsKey("merchant_contribute")) {
                                    	merchantPromotionAmount = merchantPromotionAmount.add(new BigDecimal(jsonObject.getString("merchant_contribute")));
                                    }
                                    // 三方贡献
                                    if (jsonObject.containsKey("other_contribute")) {
                                    	otherPromotionAmount = otherPromotionAmount.add(new BigDecimal(jsonObject.getString("other_contribute")));
                                    }
                                    // The snake_case key wins; the camelCase key is used only when
                                    // the snake_case key is absent, so no voucher is counted
                                    // twice.
                                    if (!jsonObject.containsKey("merchant_contribute") && jsonObject.containsKey("merchantContribute")) {
                                    	merchantPromotionAmount = merchantPromotionAmount.add((new BigDecimal(jsonObject.getString("merchantContribute"))));
                                    }
                                    if (!jsonObject.containsKey("other_contribute") && jsonObject.containsKey("otherContribute")) {
                                    	otherPromotionAmount = otherPromotionAmount.add((new BigDecimal(jsonObject.getString("otherContribute"))));
                                    }
                                }
                            }
                            
                            // Delivery fee as stored before this payment; the delivery discount so
                            // far defaults to 0 when null.
                            BigDecimal orderDeliveryFee = so.getOrderDeliveryFee();
                            BigDecimal discountDeliveryFee = Objects.isNull(so.getDiscountDeliveryFee())?BigDecimal.ZERO:so.getDiscountDeliveryFee();
                            //商品实付,运费实付一定相加等于需要支付金额
                            BigDecimal itemAmount = needPayAmount.subtract(orderDeliveryFee);                            
                            //定义商品优惠,运费优惠金额,商家,平台分摊给商家的金额,
                            //平台分摊给三方的金额, 平台分摊给商家的金额得等于分摊给商品和运费的金额之和
                            //因为运费优惠金额是直接平摊在order上的,所以需要贡献比例也需要平摊
                            BigDecimal itemPromotionAmount = BigDecimal.ZERO;
                            BigDecimal deliveryPromotionAmount = BigDecimal.ZERO;
                            BigDecimal itemMerchantPromotionAmount = BigDecimal.ZERO;
                            BigDecimal itemOtherPromotionAmount = BigDecimal.ZERO;
                            BigDecimal deliveryMerchantPromotionAmount = BigDecimal.ZERO;
                            BigDecimal deliveryOtherPromotionAmount = BigDecimal.ZERO;
                            // When the item portion covers the whole voucher, everything,
                            // including both contributions, goes to items and the delivery shares
                            // stay zero.
                            if(itemAmount.compareTo(promotionAmount) >= 0) {
                            	itemPromotionAmount = promotionAmount;
                            	itemMerchantPromotionAmount = merchantPromotionAmount;
                            	itemOtherPromotionAmount = otherPromotionAmount;
                            }else {
                            	// Otherwise items take up to their own amount and the rest goes to
                            	// delivery. Example: pay 100, fee 10, items 90, voucher 95 gives
                            	// 90 to items and 5 to delivery.
                            	itemPromotionAmount = itemAmount;
                            	deliveryPromotionAmount = promotionAmount.subtract(itemAmount);
                            	// Merchant item share is proportional at two decimals, half-up.
                            	// With merchant 60 and third-party 35 of 95: 90 times 60 over 95
                            	// gives 56.84, so the third-party item share is 33.16.
                            	itemMerchantPromotionAmount = itemPromotionAmount.multiply(merchantPromotionAmount).divide(promotionAmount, 2, RoundingMode.HALF_UP);
                            	// When the contributions sum to the voucher total, the third-party
                            	// item share is taken as the remainder. This keeps item merchant
                            	// plus item third-party exactly equal to itemPromotionAmount
                            	// despite rounding. Otherwise it is divided in the same proportion.
                            	if (merchantPromotionAmount.add(otherPromotionAmount).compareTo(promotionAmount) == 0) {
                            		itemOtherPromotionAmount = itemPromotionAmount.subtract(itemMerchantPromotionAmount);
                            	} else {
                            		itemOtherPromotionAmount = itemPromotionAmount.multiply(otherPromotionAmount).divide(promotionAmount, 2, RoundingMode.HALF_UP);
                            	}
                            	// Delivery contributions are the remainders, so the item and
                            	// delivery parts of each contribution sum exactly to its total: 60
                            	// minus 56.84 gives 3.16, and 35 minus 33.16 gives 1.84.
                            	deliveryMerchantPromotionAmount = merchantPromotionAmount.subtract(itemMerchantPromotionAmount);
                            	deliveryOtherPromotionAmount = otherPromotionAmount.subtract(itemOtherPromotionAmount);
                            }                            
                            
                            logger.info("" + orderCode + "订单支付时:需要支付金额{}, 运费实付{}, 商家运费优惠{},商品实付{},orderAmount {}; "
                            		+ "支付后: 支付优惠金额{},付优惠金额--商家出资{}，付优惠金额--三方出资{}，商品分摊支付优惠{}, 商家运费分摊支付优惠{},商家运费分摊支付商家优惠{},商家运费分摊支付三方出资优惠{}",
                            		needPayAmount, orderDeliveryFee, discountDeliveryFee, itemAmount, so.getOrderAmount(),
                            		promotionAmount, merchantPromotionAmount, otherPromotionAmount,itemPromotionAmount,deliveryPromotionAmount,
                            		deliveryMerchantPromotionAmount,deliveryOtherPromotionAmount);
                            
                            // 运费分摊
                            if (deliveryPromotionAmount.compareTo(BigDecimal.ZERO) > 0) {
                            	//计算后的运费优惠,运费实付
                            	discountDeliveryFee = discountDeliveryFee.add(deliveryPromotionAmount);
                                orderDeliveryFee = orderDeliveryFee.subtract(deliveryPromotionAmount);
                                
                                // Partial SoPO carrying only the key and the two fee fields;
                                // updateFieldsWithTx matches on orderCode and writes just those
                                // two columns.
                                SoPO updateSoPO = new SoPO();
                                updateSoPO.setOrderCode(orderCode);
                                updateSoPO.setDiscountDeliveryFee(discountDeliveryFee);
                                updateSoPO.setOrderDeliveryFee(orderDeliveryFee);
                                logger.info("" + orderCode + "订单支付后: 运费实付{}, 商家运费优惠{}", orderDeliveryFee, discountDeliveryFee);
                                soService.updateFieldsWithTx(updateSoPO,param -> param.eqField("orderCode"),"discountDeliveryFee","orderDeliveryFee");
                                //支付宝运费优惠券
                                SoCouponDTO couponDTO = new SoCouponDTO();
                                couponDTO.setOrderCode(orderCode);
                                // Records the delivery portion as its own coupon row with coupon
                                // code zhifubao and share type 0, carrying the delivery merchant
                                // and third-party parts.
                                saveSoCouponForDeliveryFeeCoupon(so, "zhifubao", 0, deliveryPromotionAmount, deliveryMerchantPromotionAmount, deliveryOtherPromotionAmount);
                            }
                            // 使用支付宝优惠券
                            if (itemPromotionAmount.compareTo(BigDecimal.ZERO) > 0) {
                            	SoPO updateSoPO = new SoPO();
                                updateSoPO.setOrderCode(orderCode);
                                // Only orderAmount is in the written field list. The passed so is
                                // not modified here, so the caller's SoPO keeps its pre-discount
                                // amounts.
                                updateSoPO.setOrderAmount(so.getOrderAmount().subtract(itemPromotionAmount));
                                updateSoPO.setOrderBeforeAmount(so.getOrderAmount().subtract(itemPromotionAmount));
                                logger.info("" + orderCode + "订单支付后: orderAmount为" + updateSoPO.getOrderAmount());
                                // The item portion is then recorded as a coupon and spread over
                                // item lines and share rows by the overload below.
                                soService.updateFieldsWithTx(updateSoPO,param -> param.eqField("orderCode"),"orderAmount");
                                //更新coupon表及优惠券商品分摊表
                                updateShareAmount(orderCode,itemPromotionAmount,itemMerchantPromotionAmount,itemOtherPromotionAmount);
                            }
                        }
                    }
                    // 将支付宝返回的交易号更新到交易流水的交易号上
                    String trade_no = "trade_no";
                    // Runs whenever the notify content parsed, with or without vouchers, and
                    // writes only outPaymentNo on the flow row whose id addOrUpdateOrderpayFlow
                    // set.
                    if(notify.containsKey(trade_no)){
                        SoOrderpayFllowPO orderpayFllowPO = new SoOrderpayFllowPO();
                        orderpayFllowPO.setId(orderPayFlow.getOrderpayFllowId());
                        orderpayFllowPO.setOutPaymentNo(notify.getString(trade_no));
                        soOrderpayFllowService.updateFieldsByIdWithTx(orderpayFllowPO, "outPaymentNo");
                    }
                }
            }
    }

    /**
     * Builds a full coupon row from fixed values: one coupon, available, not deleted, seller
     * proportion 1, platform proportion 0. The merchant and third-party amounts are stored as
     * given.
     */
    private void saveSoCouponForDeliveryFeeCoupon(SoPO soPO, String couponCode, Integer couponShareType, BigDecimal couponAmount, BigDecimal deliveryMerchantPromotionAmount, BigDecimal deliveryOtherPromotionAmount) {
        SoCouponPO couponPO = new SoCouponPO();
        couponPO.setOrderCode(soPO.getOrderCode());
        couponPO.setParentOrderCode("0");
        couponPO.setCouponCode(couponCode);
        couponPO.setCouponShareType(couponShareType);
        couponPO.setCouponAmount(couponAmount);
        couponPO.setCouponNum(1);
        couponPO.setIsAvailable(1);
        couponPO.setIsDeleted(0);
        Date now = new Date();
        couponPO.setCreateTime(now);
        couponPO.setUpdateTime(now);
        couponPO.setCouponId(1L);
        couponPO.setUserId(soPO.getUserId());
        couponPO.setCompanyId(soPO.getCompanyId());
        couponPO.setCouponDiscountType(2);
        couponPO.setCouponName("支付宝优惠券");
        couponPO.setThemeType(11);
        couponPO.setCouponThemeId(1L);
        couponPO.setPlatformShareProportion(BigDecimal.ZERO);
        couponPO.setSellerShareProportion(BigDecimal.ONE);
        couponPO.setSumSellerShareAmount(deliveryMerchantPromotionAmount);
        couponPO.setThridShareAmount(deliveryOtherPromotionAmount);
        soCouponService.addWithTx(couponPO);
    }
    
    /**
     * Public overload with a different signature from the private one. It inserts one coupon
     * header, splits the three amounts over the order's item lines, adds coupon-item rows, lowers
     * line amounts, adds to the share rows and rebuilds combination totals.
     */
    public void updateShareAmount(String orderCode,BigDecimal promotionAmount,BigDecimal merchantPromotionAmount,BigDecimal otherPromotionAmount){
    	SoCouponPO soCouponPO = new SoCouponPO();
		soCouponPO.setOrderCode(orderCode);
		soCouponPO.setId(null);
		soCouponPO.setCouponCode("zhifubao");
		soCouponPO.setCouponName("支付宝优惠券");
		soCouponPO.setCouponAmount(promotionAmount);
		soCouponPO.setThridShareAmount(otherPromotionAmount);
		soCouponPO.setSumSellerShareAmount(merchantPromotionAmount);
		soCouponPO.setPlatformShareProportion(new BigDecimal(0));
		soCouponPO.setSellerShareProportion(new BigDecimal(1));
		// The generated id links every coupon-item row below to this header.
		Long soCouponPOId = soCouponService.addWithTx(soCouponPO);
		
		List<SoCouponItemPO> soCouponItemPOList = new ArrayList<>();
		// The order of this list fixes index alignment: index i in list, list1,
		// merchantPromotionList and otherPromotionList all refer to the same item line.
		List<SoItemPO> soItemPOs = soItemMapper
		        .list(new Q().eq("orderCode", orderCode));
		
		// 优惠总金额分摊
		List<BigDecimal> list = new ArrayList<BigDecimal>();
		soItemPOs.forEach(x -> {
			list.add(x.getProductItemAmount());
		});
		// All three splits use the same weights, productItemAmount taken before any reduction. The
		// loops below read results by index, taking them as aligned with soItemPOs.
		List<BigDecimal> list1 = PriceUtil.splitByWeight(promotionAmount, list);
		
		// 商家分摊金额
		List<BigDecimal> merchantPromotionList = PriceUtil.splitByWeight(merchantPromotionAmount, list);
		
		// 三方分摊金额
		List<BigDecimal> otherPromotionList = PriceUtil.splitByWeight(otherPromotionAmount, list);
		
		// These maps let the share-row pass look up each line's portions by soItemId, since share
		// rows are loaded in their own order.
		Map<Long, BigDecimal> map = new HashMap<>();
		Map<Long, BigDecimal> merchantPromotionMap = new HashMap<>();
		Map<Long, BigDecimal> otherPromotionMap = new HashMap<>();
		for (int i = 0; i < soItemPOs.size(); i++) {        
		    map.put(soItemPOs.get(i).getId(), list1.get(i));   
		    merchantPromotionMap.put(soItemPOs.get(i).getId(), merchantPromotionList.get(i));   
		    otherPromotionMap.put(soItemPOs.get(i).getId(), otherPromotionList.get(i));   
		}
		
	
		for (int i = 0; i < soItemPOs.size(); i++) {
		    // Only lines with a positive share get a coupon-item row and a price change;
		    // zero-share lines are still saved unchanged by the batch update below.
		    if (list1.get(i).compareTo(BigDecimal.ZERO) > 0) {
		        SoCouponItemPO po = new SoCouponItemPO();
		        po.setSoCouponId(soCouponPOId);
		        po.setOrderCode(orderCode);
		        po.setCouponCode("zhifubao");
		        po.setMpId(soItemPOs.get(i).getStoreMpId());
		        po.setProductItemNum(soItemPOs.get(i).getProductItemNum());
		        po.setCouponAmount(list1.get(i));
		        po.setSumSellerShareAmount(merchantPromotionList.get(i));
		        po.setThridShareAmount(otherPromotionList.get(i));
		        po.setSumPlatformShareAmount(new BigDecimal(0));
		        po.setSoItemId(soItemPOs.get(i).getId());
		        soCouponItemPOList.add(po);
		        
		        // Clamped at zero like the other reduction path, and the unit price is recomputed
		        // from the new total at two decimals.
		        BigDecimal productItemAmount = soItemPOs.get(i).getProductItemAmount().subtract(list1.get(i));
		        if (productItemAmount.compareTo(BigDecimal.ZERO) < 0) {
		            productItemAmount = BigDecimal.ZERO;
		        }
		        soItemPOs.get(i).setProductItemAmount(productItemAmount);
		        soItemPOs.get(i)
		                .setProductPriceSale(productItemAmount.divide(soItemPOs.get(i).getProductItemNum(), 2,
		                        RoundingMode.HALF_UP));
		    }
		}
		if(CollectionUtils.isNotEmpty(soCouponItemPOList)) {
			soCouponItemService.batchAddWithTx(soCouponItemPOList);
		}
		
		soItemService.batchUpdateWithTx(soItemPOs);
		//更新金额分摊表
		List<SoShareAmountPO> soShareAmountPOList = soShareAmountService.listPO(new Q().eq("orderCode", orderCode));
		// The order-level row gets the full amounts while item rows get their split. extField1
		// accumulates the third-party part, and nulls start from zero.
		soShareAmountPOList.forEach(x -> {
		    if (x.getSoItemId() == null) {
		        if (x.getAmountShareCoupon() == null) {
		            x.setAmountShareCoupon(BigDecimal.ZERO);
		        }
		        BigDecimal Amount = x.getAmountShareCoupon().add(promotionAmount);
		        x.setAmountShareCoupon(Amount);
		        
		        if (x.getSellerAmountShareCoupon() == null) {
		            x.setSellerAmountShareCoupon(BigDecimal.ZERO);
		        }
		        BigDecimal SellerAmount = x.getSellerAmountShareCoupon().add(merchantPromotionAmount);
		        x.setSellerAmountShareCoupon(SellerAmount);
		        
		        x.setExtField1((x.getExtField1() == null ? BigDecimal.ZERO : x.getExtField1()).add(otherPromotionAmount));
		        
		    } else {
		        if (x.getAmountShareCoupon() == null) {
		            x.setAmountShareCoupon(BigDecimal.ZERO);
		        }
		        // map.get needs every share row's soItemId to be one of this order's item lines;
		        // another id would give null here.
		        BigDecimal amount = map.get(x.getSoItemId()).add(x.getAmountShareCoupon());
		        x.setAmountShareCoupon(amount);
		        
		        if (x.getSellerAmountShareCoupon() == null) {
		            x.setSellerAmountShareCoupon(BigDecimal.ZERO);
		        }
		        BigDecimal SellerAmount = merchantPromotionMap.get(x.getSoItemId()).add(x.getSellerAmountShareCoupon());
		        x.setSellerAmountShareCoupon(SellerAmount);
		        
		        x.setExtField1(otherPromotionMap.get(x.getSoItemId()).add(x.getExtField1() == null ? BigDecimal.ZERO : x.getExtField1()));
		        
		    }
		});
		soShareAmountService.batchUpdateWithTx(soShareAmountPOList);
		// Unlike saveOrderAmountWithTx, a failure while rebuilding combination totals is only
		// logged, so the coupon and share updates above still stand.
		try {
            // 更新组合商品金额
		    if (CollectionUtils.isNotEmpty(soItemPOs)) {
                List<SoItemPO> soItemRelationList = soItemPOs.stream().filter(u -> !Objects.isNull(u.getRelationMpId())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(soItemRelationList)) {
                    List<SoItemRelationPO> soItemRelationPOS = new ArrayList<>();
                    Map<Long, List<SoItemPO>> soItemMap = soItemRelationList.stream().collect(Collectors.groupingBy(SoItemPO::getRelationMpId));
                    for (Map.Entry<Long, List<SoItemPO>> entry : soItemMap.entrySet()) {
                        SoItemRelationPO soItemRelationPO = new SoItemRelationPO();
                        List<SoItemPO> soItemPOList = entry.getValue();
                        BigDecimal totalMoney = soItemPOList.stream().map(SoItemPO::getProductItemAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                        soItemRelationPO.setActualProductItemAmount(totalMoney);
                        soItemRelationPO.setMpId(entry.getKey());
                        soItemRelationPO.setOrderCode(orderCode);
                        soItemRelationPOS.add(soItemRelationPO);
                    }

                    if (CollectionUtils.isNotEmpty(soItemRelationPOS)) {
                        soItemRelationService.batchUpdateWithTx(soItemRelationPOS, new BatchUpdateParamBuilder().eqFields(new String[]{"orderCode", "mpId"})
                                .updateFields(new String[]{"actualProductItemAmount"}));
                    }
                }
            }
        } catch (Exception e){
            logger.error("订单号{}分摊组合品异常{}",orderCode,e);
        }

    }

    /**
     * For a parent order (isLeaf equal to SO_IS_LEAF_2), only the children's updateTime is
     * touched, using an IN list of their codes sorted first. The parent row then gets the new
     * payment status and extInfo.
     */
    private void updateOrderPaymentStatus(OrderpayFllowInputDTO orderPayFlow, SoPO soPO, Boolean unCompletedPay) {
        if (SoConstant.SO_IS_LEAF_2.equals(soPO.getIsLeaf())) {
            List<String> childrenCodes = soService.listPO(new Q("orderCode").eq("parentOrderCode", soPO.getOrderCode()))
                    .stream().map(SoPO::getOrderCode).collect(Collectors.toList());
            if (!childrenCodes.isEmpty()) {
                Collections.sort(childrenCodes);
                soService.updateFieldsWithTx(new UpdateFieldParam("updateTime", new Date()).in("orderCode", childrenCodes));
            }
        }
        SoPO updateSoPO = new SoPO();
        updateSoPO.setOrderCode(soPO.getOrderCode());
        updateSoPO.setOrderPaymentConfirmDate(new Date());
        // 是否预售
        boolean isPreSell = SoConstant.ORDER_SOURCE_PRESELL.equals(soPO.getOrderSource());
        // 更新 所有订单支付状态
        List<String> moreUpdateFields = Lists.newArrayList("extInfo");
        // Partial payment writes status 2 without the confirm date; complete payment writes 3
        // together with the confirm date. Promotion status 3002 or 3004 is written only for
        // presale orders.
        if (unCompletedPay) {// 整单是否付款完成
            soPO.setOrderPaymentStatus(2);
            updateSoPO.setOrderPaymentStatus(2);
            if(isPreSell) {
                updateSoPO.setOrderPromotionStatus(3002);
                moreUpdateFields.add("orderPromotionStatus");
            }
        } else {
            soPO.setOrderPaymentStatus(3);
            updateSoPO.setOrderPaymentStatus(3);
            moreUpdateFields.add("orderPaymentConfirmDate");
            if(isPreSell) {
                // 支付完成
                updateSoPO.setOrderPromotionStatus(3004);
                moreUpdateFields.add("orderPromotionStatus");
            }
        }
        // 将找零金额写入extInfo
        Map<String, Object> extInfo = null;
        // Existing extInfo keys are preserved and only change is overwritten; a null field or a
        // null parse result falls back to an empty map.
        if (soPO.getExtInfo() != null) {
            extInfo = JSON.parseObject(soPO.getExtInfo());
        }
        if (extInfo == null) {
            extInfo = Maps.newHashMap();
        }
        extInfo.put("change", orderPayFlow.getChange());
        updateSoPO.setExtInfo(JSON.toJSONString(extInfo));


        // Matches on orderCode and writes orderPaymentStatus plus the extra fields collected
        // above, so the confirm date is saved only on complete payment.
        soService.updateFieldsWithTx(updateSoPO, "orderCode", "orderPaymentStatus", moreUpdateFields.toArray(new String[0]));

        // compareTo greater than zero means the current status code sorts below PAIED's code;
        // orders already at or past it are left alone.
        if (Objects.equals(Integer.valueOf(3), soPO.getOrderPaymentStatus())
                && OrderStatus.PAIED.getCode().compareTo(soPO.getOrderStatus()) > 0) {
            // 更新状态：待支付->已支付
            orderStatusService.updateByCodesWithTx(OrderStatus.PAIED, soPO.getOrderCode());
        }
    }

    /**
     * Failures are logged and not rethrown, so a failed move to paid does not undo the payment
     * records already written.
     */
    private void updateOrderStatus(SoPO soPO, Boolean unCompletedPay) {
        if (!unCompletedPay) {// 整单是否付款完成
            try {
                // 更新状态：待支付->已支付
                orderStatusService.updateByCodesWithTx(OrderStatus.PAIED, soPO.getOrderCode());
            } catch (RuntimeException e) {
                e.printStackTrace();
                OdyExceptionFactory.log(e);
                logger.error("订单编号为：{}，当前订单状态为：{}，更新订单状态为已支付发生异常，异常信息为：{}", soPO.getOrderCode(), soPO.getOrderStatus(), e);
            }
        }
    }

    /**
     * 在设置订单状态(更新订单状态)之后
     * @param soPO
     */
    private void syncAfterPay(SoPO soPO) {
        // Currently only the groupon notification; it relies on status updates having run first.
        notifyGroupon(soPO);
    }

    // 通知拼团修改成已支付状态
    private void notifyGroupon(SoPO soPO) {
        // Applies only to groupon or draw-groupon orders whose promotion status is 1001;
        // orderSource and orderPromotionStatus must be non-null because intValue is called on
        // them.
        if ((soPO.getOrderSource().intValue() == SoConstant.ORDER_SOURCE_GROUPON.intValue() || soPO.getOrderSource().intValue() == SoConstant.ORDER_SOURCE_DRAW_GROUPON.intValue())
                && 1001 == soPO.getOrderPromotionStatus().intValue()) {// 判断是拼团订单及其营销状态
            CommonInputDTO<String> syncCommonInputDTO = new CommonInputDTO();
            syncCommonInputDTO.setCompanyId(SessionHelper.getCompanyId());
            syncCommonInputDTO.setUserid(soPO.getUserId());
            syncCommonInputDTO.setData(soPO.getOrderCode());

            // Any exception leaves this null, and the null result is then raised as business
            // exception 080031, with the original cause only logged.
            PoolingResultDTO poolingResultDTO = null;
            try {
                // 判断或更新拼团活动字段
                poolingResultDTO = updateGrouponStatusService.syncPromotionPaymentStatusWithTx(syncCommonInputDTO, soPO);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("拼团补偿失败，mainProcess加入补偿队列", e);
            }
            if (poolingResultDTO == null) {
                throw OdyExceptionFactory.businessException("080031");
            }
        }
    }

}
