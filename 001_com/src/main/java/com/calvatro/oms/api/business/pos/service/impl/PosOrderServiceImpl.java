/*
 * Serves the store point-of-sale side of the order system: it pages a store's orders for one day
 * range, nets refunds against each payment flow of an order, records a complete POS sale, and
 * ships a pre-order while recording trace codes. Order creation runs in a fixed sequence: the
 * duplicate check, the package, the item lines with their share amounts and promotions, the
 * package items, then coupons, payment flows, the points message with its give records, and the
 * order-level share amount. Item ids assigned during the item loop are written back onto the
 * incoming item DTOs, and the coupon and points steps read them from there. Shipping a pre-order
 * checks the trace-code counts first, then confirms the delivery order, then the pick, and saves
 * the new trace codes last.
 */
package com.calvatro.oms.api.business.pos.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.producer.Producer;
import com.calvatro.oms.api.business.pos.model.AccountDetailInputDTO;
import com.calvatro.oms.api.business.pos.model.CreatePosOrderDTO;
import com.calvatro.oms.api.business.pos.model.CreatePosOrderItemDTO;
import com.calvatro.oms.api.business.pos.model.PosOrderListRequestVO;
import com.calvatro.oms.api.business.pos.model.PosOrderListResponseVO;
import com.calvatro.oms.api.business.pos.model.PosOrderReturnVO;
import com.calvatro.oms.api.business.pos.model.TakeDeliveryGoodsVO;
import com.calvatro.oms.api.business.pos.service.PosOrderService;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderCodeEnum;
import com.calvatro.oms.backend.order.model.dto.DoDTO;
import com.calvatro.oms.backend.order.model.dto.DoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoCouponDTO;
import com.calvatro.oms.backend.order.model.dto.SoCouponItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.SoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoOrderpayFllowDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.dto.SoPromotionItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoShareAmountDTO;
import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.model.po.SoGivePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.vo.DoItemVO;
import com.calvatro.oms.backend.order.model.vo.DoVO;
import com.calvatro.oms.backend.order.model.vo.RefundmentVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderpayFllowVO;
import com.calvatro.oms.backend.order.model.vo.SoTraceCodeVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.DoItemService;
import com.calvatro.oms.backend.order.service.DoService;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoCouponItemService;
import com.calvatro.oms.backend.order.service.SoCouponService;
import com.calvatro.oms.backend.order.service.SoGiveService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.service.SoTraceCodeService;
import com.calvatro.oms.backend.util.CodeUtils;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.project.exception.I18nException;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.date.DateFormat;
import com.calvatro.util.date.TimeInterval;

import golog.util.DateIsString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.request.MemberUserRefreshRequest;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.crm.response.MemberUserRefreshResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name posOrderService, so anything looking the bean up by name must use
 * this exact string.
 */
@Service("posOrderService")
public class PosOrderServiceImpl implements PosOrderService {
    private static final Logger logger = LogUtils.getLogger(PosOrderServiceImpl.class);
    /**
     * Payment-flow service used by the order list and by order creation; the field injected below
     * has the same type and is used only by listPosOrderReturnData.
     */
    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;

    @Resource
    RefundmentService refundmentService;

    @Resource
    private SoOrderpayFllowService orderpayFllowService;
    @Resource
    private SoService soService;
    @Resource
    private SoItemService soItemService;
    @Resource
    private SoPromotionItemService soPromotionItemService;
    @Resource
    private SoCouponService soCouponService;
    @Resource
    private SoCouponItemService soCouponItemService;
    @Resource
    private SoPackageService soPackageService;
    @Resource
    private SoPackageItemService soPackageItemService;
    @Resource
    private DoService doService;
    @Resource
    private DoItemService doItemService;
    @Resource
    private SoShareAmountService soShareAmountService;
    /**
     * The producer is chosen by bean name; it carries the member point award that is sent when an
     * order grants points.
     */
    @Resource(name = "addUserPointProducer")
    private Producer addUserPointProducer;
    @Resource
    private SoTraceCodeService soTraceCodeService;
    @Resource
    private SoGiveService soGiveService;
    /**
     * Written as the parent order code on the package, promotion and coupon rows this class
     * creates, and on the order itself.
     */
    public static final String PARENT_ORDER_CODE = "0";
    /**
     * Coupon share type given to every coupon gathered from item lines in collectCoupon, including
     * coupons merged across several lines.
     */
    public static final Integer COUPON_SHARE_TYPE_PRODUCT = 1;
    /**
     * Coupon share type given to coupons supplied at order level; these replace any item-level
     * coupon with the same couponId in the map.
     */
    public static final Integer COUPON_SHARE_TYPE_ORDER = 0;

    /**
     * pos端订单列表
     */
    @Override
    public PageResult<PosOrderListResponseVO> listPosOrderByPage(PosOrderListRequestVO request) {
        // Rejects the request before any query runs: storeId must be set, currentPage and
        // itemsPerPage must be at least 1, and dateFrom must match yyyy-MM-dd.
        Validator.byAnd(
                Validator.fieldNotNull("storeId"),
                Validator.numberMinValue(1, "currentPage", "itemsPerPage"),
                Validator.stringDateFormat("yyyy-MM-dd", "dateFrom")
        ).accept(request);

        // 指定日期查询
        Date from = StringUtils.isNotBlank(request.getDateFrom()) ? DateFormat.DATE_DASH.parse(request.getDateFrom()) : null;
        // A blank dateFrom produces a null start date here, so a date is required even though the
        // validator only checks its format.
        if (from == null) {
            throw OdyExceptionFactory.businessException("080025");
        }
        // 当天00:00:00.000
        from = TimeInterval.clearTimePart(from);

        // dateTo is optional; when it is blank or tryParse gives null, the range ends on the
        // dateFrom day.
        Date to = StringUtils.isNotBlank(request.getDateTo()) ? DateFormat.tryParse(request.getDateTo()) : null;
        // 当天结束时间
        if (to == null) {
            // Both branches close the range at the end of a whole day. For example, dateFrom
            // 2020-05-01 with no dateTo covers only that day, and with dateTo 2020-05-03 the range
            // runs through all of the 3rd.
            to = TimeInterval.newDayInterval(from, 0).getTo();
        } else {
            to = TimeInterval.newDayInterval(to, 0).getTo();
        }

        // 1. 实收款金额 = 订单上的实收款金额 - 二渠道支出金额
        QueryParam query = new Q(
                "orderCode", "orderCreateTime", "orderAmount", "taxAmount", "orderDeliveryFee",
                "orderPaidByCoupon", "orderPromotionDiscount"
        )
                .eq("storeId", request.getStoreId())
                .bt("orderCreateTime", from, to)
                .leftBracket()
                .leftBracket()
                .eq("isLeaf", 1)
                .and()
                // 已支付
                .eq("orderPaymentStatus", SoConstant.PAYMENT_STATUS_PAYED)
                .rightBracket()
                .or()
                .leftBracket()
                .neq("isLeaf", 1)
                .and()
                // 预付款
                .eq("orderPaymentStatus", SoConstant.PAYMENT_STATUS_PREPAY)
                .rightBracket()
                .rightBracket()
                ;

        // PageHelper paging applies to the next query run on this thread, so nothing may run
        // between this line and listPO. The result is a Page, which is why the cast below works
        // and why getTotal gives the full count.
        PageHelper.startPage(request.getCurrentPage(), request.getItemsPerPage());
        // The query keeps leaf orders whose status is paid, plus non-leaf orders whose status is
        // prepaid, for the store within the date range.
        Page<SoPO> list = (Page<SoPO>) soService.listPO(query);

        // 订单列表的二渠道支出金额
        Map<String, BigDecimal> secondPaymentSums;
        // The payment-flow lookup is skipped for an empty page, which also avoids an IN clause
        // with no values.
        if (!list.isEmpty()) {
            // Only flows whose payment channel is a key of SECOND_PAY_TYPE_MAP are loaded, and
            // only for the order codes on this page.
            List<SoOrderpayFllowPO> payflows = soOrderpayFllowService.listPO(new Q("orderCode", "amount")
                    .in("orderCode", list.stream().map(SoPO::getOrderCode).collect(Collectors.toList()))
                    .in("paymentChannel", SoConstant.SECOND_PAY_TYPE_MAP.keySet()));
            // Sums amounts per order code. For example, flows of 10.00 and 5.50 for order A give A
            // -> 15.50. Orders with no such flow are absent from the map and count as zero below.
            secondPaymentSums = payflows.stream().collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode, Collectors.mapping(SoOrderpayFllowPO::getAmount, Collectors.reducing(BigDecimal.ZERO, (a, b) -> a.add(b)))));
        } else {
            secondPaymentSums = Collections.emptyMap();
        }

        // Builds one response per order in page order, so the response list lines up with the page
        // total.
        List<PosOrderListResponseVO> pageList = list.stream().map(so -> {
            PosOrderListResponseVO resp = new PosOrderListResponseVO();
            resp.setOrderCode(so.getOrderCode());
            resp.setOrderCreateTimeStr(DateIsString.of(so.getOrderCreateTime()));
            // First payment amount = order amount + promotion discount + coupon-paid amount, with
            // null parts treated as zero.
            resp.setFirstPaymentAmount(sumNullable(so.getOrderAmount(), so.getOrderPromotionDiscount(), so.getOrderPaidByCoupon()));
            // Net paid amount = order amount + delivery fee + tax - second-channel sum. For
            // example, 100 + 10 + null - 15.50 gives 94.50.
            resp.setPaymentAmount(sumNullable(so.getOrderAmount(), so.getOrderDeliveryFee(), so.getTaxAmount()).subtract(
                    secondPaymentSums.getOrDefault(so.getOrderCode(), BigDecimal.ZERO))
            );
            return resp;
        }).collect(Collectors.toList());
        // The total comes from the PageHelper page, so it counts every matching order rather than
        // only this page.
        return PageResult.ok(pageList).withTotal(list.getTotal());
    }

    /**
     * 可空金额求和
     */
    private static BigDecimal sumNullable(BigDecimal... numbers) {
        // Null arguments are skipped rather than failing; with no arguments, or only nulls, the
        // result is zero.
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal n : numbers) {
            if (n != null) {
                sum = sum.add(n);
            }
        }
        return sum;
    }

    /**
     * pos端订单退货金额根据订单号查询
     */
    @Override
    public List<PosOrderReturnVO> listPosOrderReturnData(String orderCode) {
        // Produces one result per payment flow of the order. Flows with no matching refund keep
        // their original amounts.
        List<PosOrderReturnVO> returnVOList = new ArrayList<>();
        // Only refunds in status REFUND_STATUS_2 for this order are loaded; they are matched to
        // flows by channel below.
        List<RefundmentVO> refundmentVOList = refundmentService.list(new Q(
                "refundmentCode", "paymentNo", "accountId", "amount", "originalAmount", "refundmentType", "orderCode", "returnCode", "channel")
                .eq("orderCode", orderCode)
                .eq("refundmentStatus", ReturnConstant.REFUND_STATUS_2)
        );
        // Every payment flow of the order is loaded, whatever its channel or type.
        List<SoOrderpayFllowVO> orderpayFllowVOList = orderpayFllowService.list(new Q(
                "orderCode", "paymentChannel", "paymentNo", "amount", "type", "originalAmount")
                .eq("orderCode", orderCode)
        );
        // Each flow starts from its own amount and original amount, and then every refund on the
        // same channel is subtracted from it.
        for (SoOrderpayFllowVO soOrderpayFllowVO : orderpayFllowVOList) {
            PosOrderReturnVO posOrderReturnVO = new PosOrderReturnVO();
            posOrderReturnVO.setPaymentChannel(soOrderpayFllowVO.getPaymentChannel());
            posOrderReturnVO.setOrderCode(orderCode);
            posOrderReturnVO.setAmount(soOrderpayFllowVO.getAmount());
            posOrderReturnVO.setOriginalAmount(soOrderpayFllowVO.getOriginalAmount());
            // When several refunds share a channel, all of them are subtracted. For example, a
            // flow of 50 with refunds of 10 and 5 ends at 35.
            for (RefundmentVO refundmentVO : refundmentVOList) {
                if (soOrderpayFllowVO.getPaymentChannel().equals(refundmentVO.getChannel())) {
                    // Channel 1002 subtracts crosswise: the flow's original amount is reduced by
                    // the refund's amount, and the flow's amount is reduced by the refund's
                    // original amount.
                    if (soOrderpayFllowVO.getPaymentChannel().equals(new Integer(1002))) {
                        //微信总金额
                        posOrderReturnVO.setOriginalAmount(posOrderReturnVO.getOriginalAmount().subtract(refundmentVO.getAmount()));
                        //微信宣传金额
                        posOrderReturnVO.setAmount(posOrderReturnVO.getAmount().subtract(refundmentVO.getOriginalAmount()));
                    } else {
                        // On any other channel only the amount is reduced, by the refund amount;
                        // the original amount stays as paid.
                        posOrderReturnVO.setAmount(posOrderReturnVO.getAmount().subtract(refundmentVO.getAmount()));
                    }
                }
            }
            returnVOList.add(posOrderReturnVO);
        }
        return returnVOList;
    }


    /**
     * 创建pos订单
     */
    @Override
    public SoPO createPosOrderWithTx(CreatePosOrderDTO createPosOrderDTO) throws Exception {
        // Logs the full input as JSON before any check, so rejected requests are also recorded.
        logger.info("\u521b\u5efapos\u8ba2\u5355\u5f00\u59cb,\u5165\u53c2\u4fe1\u606f\u4e3a:" + JsonUtils.objectToJsonString(createPosOrderDTO));
        SoDTO soDTO = createPosOrderDTO.getSoDTO();
        List<CreatePosOrderItemDTO> soItemDTOList = createPosOrderDTO.getSoItemList();
        List<SoOrderpayFllowDTO> soOrderpayFllowDTOList = createPosOrderDTO.getSoOrderpayFllowDTOList();
        String orderCode = soDTO.getOrderCode();
        // The order code comes from the caller and is never generated here, so an empty code stops
        // creation before anything is written.
        if (StringUtils.isEmpty(orderCode)) {
            throw OdyExceptionFactory.businessException("0080059");
        }

        //1.校验订单号不能重复
        SoPO so = soService.getPO(new Q().selects(new String[0])
                .eq("orderCode", orderCode));
        // Any existing order with the same code rejects the request, which keeps a repeated POS
        // submission from creating child rows twice.
        if (so != null) {
            throw OdyExceptionFactory.businessException("0080060");
        }

        // pos订单为门店下单
        Long selectUserId = SessionHelper.getUserId();
        // The operator comes from the session first and falls back to the user container. A userId
        // on the DTO overrides both and becomes the owner of every row written below.
        if (selectUserId == null) {
            UserInfo userInfo = UserContainer.getUserInfo();
            if (userInfo != null) {
                selectUserId = userInfo.getUserId();
            }
        }
        // The resolved userId may still be null if the DTO, the session and the container all lack
        // one.
        Long userId = (soDTO.getUserId() == null) ? selectUserId : soDTO.getUserId();

        SoPO soPO = new SoPO();
        // Copies every matching property from the DTO; the lines that follow then overwrite the
        // fields a POS order must have fixed.
        BeanUtils.copyProperties(soDTO, soPO);
        //2.设置pos订单的父订单为0、拆单为1
        soPO.setParentOrderCode(PARENT_ORDER_CODE);
        // POS orders are stored as leaf orders whose parent code is 0, which puts them in the
        // paid-leaf branch of the list query.
        soPO.setIsLeaf(1);

        //3.设置订单状态为已签收
        soPO.setOrderStatus(OrderStatus.SIGNED.code);

        // stays null when the member lookup throws, so the renewal refresh below is then skipped.
        List<MemberUserGetDetailResponse> userDetailList = null;
        // Failures of the member detail call are only logged, so an unreachable member service
        // does not block the sale.
        try {
            //4.查询会员的身份
            MemberUserGetDetailRequest memberUserGetDetailRequest = new MemberUserGetDetailRequest();
            memberUserGetDetailRequest.setUserId(userId);
            memberUserGetDetailRequest.setLabeType(1);//标签类型 1内部 2 外部
            memberUserGetDetailRequest.setChannelCode(soPO.getSysSource());
            userDetailList = SoaSdk.invoke(memberUserGetDetailRequest);
            logger.info("[ \u6839\u636e\u4f1a\u5458id\u83b7\u53d6\u4f1a\u5458\u4fe1\u606f-SOA\u63a5\u53e3] , \u4f1a\u5458id: " + userId + ",\u8eab\u4efd\u5217\u8868\u4e3a:" + JSON.toJSONString(userDetailList));
        } catch (Exception e) {
            logger.error("[ \u6839\u636e\u4f1a\u5458id\u83b7\u53d6\u4f1a\u5458\u4fe1\u606f-SOA\u63a5\u53e3\u5f02\u5e38] , \u4f1a\u5458id: " + userId + ",\u5f02\u5e38\u4fe1\u606f\u4e3a" + e.getMessage());
        }
        // Only the first returned member detail is checked, and only a renewal flag of 1 triggers
        // the refresh.
        if (CollectionUtils.isNotEmpty(userDetailList) && userDetailList.get(0).getIsRenewal() == 1) {
            //刷新SOA，延期会员有效日期
            MemberUserRefreshRequest request = new MemberUserRefreshRequest();
            request.setUserId(userId);
            request.setChannelCode(soPO.getSysSource());
            logger.info("\u5f00\u59cbSOA\u5237\u65b0\u5185\u8d2d\u4f1a\u5458\u6709\u6548\u65e5\u671f,UserId={}", userId);
            // Unlike the lookup, this refresh call is not wrapped, so an exception from it ends
            // order creation at this point.
            MemberUserRefreshResponse response = SoaSdk.invoke(request);
            logger.info("\u5f00\u59cbSOA\u5237\u65b0\u5185\u8d2d\u4f1a\u5458\u6709\u6548\u65e5\u671f\uff1a{}", JSON.toJSONString(response));
        }

        //5.接口订单来源为 正常
        soPO.setOrderSource(SoConstant.ORDER_SOURCE_NORMAL);
        // The order status is set to signed and the payment status to paid, with tax and delivery
        // fees forced to zero, so the POS sale is stored as already complete.
        soPO.setOrderReceiveDate(new Date());
        //6.接口订单付款状态为 已支付
        soPO.setOrderPaymentStatus(SoConstant.PAYMENT_STATUS_PAYED);
        // 设置税额
        soPO.setTaxAmount(BigDecimal.ZERO);
        // 设置配送费
        soPO.setOrderDeliveryFee(BigDecimal.ZERO);
        soPO.setOrderBeforeDeliveryFee(BigDecimal.ZERO);


        //7.构造出库单包裹
        String packageCode = CodeUtils.generatePackageCode();
        // The package code and the delivery order code are generated once per order and shared by
        // every package item.
        String doCode = CodeUtils.generateDoCode();

        // The package is built by copying the order DTO and is saved before any item, as a single
        // POS package already marked as shipped.
        SoPackagePO soPackagePO = new SoPackagePO();
        BeanUtils.copyProperties(soDTO, soPackagePO);
        soPackagePO.setOrderCode(orderCode);
        soPackagePO.setPackageCode(packageCode);
        soPackagePO.setParentOrderCode(PARENT_ORDER_CODE);
        //包裹类型（1-POS/扫码）
        soPackagePO.setPackageType(1);
        //包裹状态（3000-出库完成）
        soPackagePO.setPackageStatus(3000);


        //保存包裹
        soPackageService.addWithTx(soPackagePO);

        // Collects one package item per order item and saves them together after the loop.
        List<SoPackageItemDTO> soPackageItemDTOList = Lists.newArrayList();
        // Item lines, package items and coupons are written only when items are present. With no
        // items, coupons supplied at order level are not saved either.
        if (CollectionUtils.isNotEmpty(soItemDTOList)) {
            // Line numbers start at 1 and follow the order of the request list.
            int index = 1;
            for (SoItemDTO soItemDTO : soItemDTOList) {
                SoItemPO soItemPO = new SoItemPO();
                SoPackageItemDTO soPackageItemDTO = new SoPackageItemDTO();

                BeanUtils.copyProperties(soItemDTO, soItemPO);
                BeanUtils.copyProperties(soItemDTO, soPackageItemDTO);
                soItemPO.setOrderCode(orderCode);
                // A null sale price is stored as zero, while the original and pre-final prices
                // below take the raw value and can stay null.
                BigDecimal salePriceWithTax = soItemDTO.getProductPriceSale() == null ? BigDecimal.ZERO : soItemDTO.getProductPriceSale();
                soItemPO.setProductPriceSale(salePriceWithTax);
                soItemPO.setLineNum(index++);
                //状态为已签收
                soItemPO.setItemStatus(OrderStatus.SIGNED.code);
                soItemPO.setUserId(userId);
                soItemPO.setProductPriceOriginal(soItemDTO.getProductPriceSale());
                soItemPO.setProductPriceBeforeFinal(soItemDTO.getProductPriceSale());
                soItemPO.setProductItemBeforeAmount(soItemDTO.getProductItemAmount());
                // Both pending quantities are zero because a POS item is handed over at the till.
                soItemPO.setUnDeliveryNum(BigDecimal.ZERO);
                soItemPO.setUnDoNum(BigDecimal.ZERO);

                List<SoPromotionItemDTO> soPromotionItemDTOList = soItemDTO.getSoPromotionItemDTOList();
                //保存订单商品
                Long soItemId = (Long) soItemService.addWithTx(soItemPO);
                //保存商品实收金额
                SoShareAmountDTO soShareAmountDTO = soItemDTO.getSoShareAmountDTO();
                // The item-level share amount is optional; when it is present, null promotion,
                // coupon, points and money fields are set to zero before it is saved against the
                // new item id.
                if (soShareAmountDTO != null) {
                    soShareAmountDTO.setOrderCode(soItemPO.getOrderCode());
                    soShareAmountDTO.setSoItemId(soItemId);
                    //设置默认值
                    if (soShareAmountDTO.getAmountSharePromotion() == null) {
                        soShareAmountDTO.setAmountSharePromotion(BigDecimal.ZERO);
                    }
                    if (soShareAmountDTO.getAmountShareCoupon() == null) {
                        soShareAmountDTO.setAmountShareCoupon(BigDecimal.ZERO);
                    }
                    if (soShareAmountDTO.getPmUsedPoints() == null) {
                        soShareAmountDTO.setPmUsedPoints(0L);
                    }
                    if (soShareAmountDTO.getPmUsedMoney() == null) {
                        soShareAmountDTO.setPmUsedMoney(BigDecimal.ZERO);
                    }
                    soShareAmountService.addWithTx(soShareAmountDTO);
                }

                // The generated item id is written back onto the request DTO. collectCoupon reads
                // it for each coupon item's soItemId, and the points step reads it for each give
                // record, so this must happen before both.
                soItemDTO.setId(soItemId);

                //8.创建商品纬度的促销信息
                if (CollectionUtils.isNotEmpty(soPromotionItemDTOList)) {
                    // Promotions are saved per item with that item's id; savePosPromotionWithTx
                    // fills in the order and user fields.
                    savePosPromotionWithTx(orderCode, soItemId, userId, soPromotionItemDTOList);
                }

                // 包裹商品
                soPackageItemDTO.setOrderCode(orderCode);
                soPackageItemDTO.setDoCode(doCode);
                // The earlier copy brought the DTO's id onto the package item; clearing it keeps
                // the package item from inheriting that id, and the item link is kept in soItemId
                // instead.
                soPackageItemDTO.setId(null);
                soPackageItemDTO.setPackageCode(packageCode);
                soPackageItemDTO.setUserId(userId);
                soPackageItemDTO.setSoItemId(soItemId);
                // 设置商品出库数量
                soPackageItemDTO.setProductItemOutNum(soItemDTO.getProductItemNum());
                // The outbound quantity equals the item quantity, so the package counts as fully
                // shipped.
                soPackageItemDTOList.add(soPackageItemDTO);

            }
            // 保存包裹商品
            soPackageItemService.batchAddWithTx(soPackageItemDTOList);

            // Keyed by couponId, so several item lines that use the same coupon are saved as one
            // coupon row.
            Map<Long, SoCouponDTO> couponMap = new HashMap<>();

            //9.创建商品纬度的优惠券信息 10.创建订单纬度的优惠券信息
            collectCoupon(couponMap, createPosOrderDTO, orderCode);
            // Every coupon row is saved before its item rows, because the items take the id of the
            // saved coupon.
            saveCoupon(couponMap, userId);
        }


        //11.创建pos付款流水信息
        if (CollectionUtils.isNotEmpty(soOrderpayFllowDTOList)) {
            // Payment flows are optional and are saved with this order's code, whatever order code
            // they arrived with.
            saveOrderpayFllowWithTx(orderCode, soOrderpayFllowDTOList);
        }

        //12.通知会员中心更改会员积分
        if (soDTO.getOrderGivePoints() != null && soDTO.getOrderGivePoints().compareTo(BigDecimal.ZERO) > 0) {
            // Point awards are sent only when the order grants more than zero points. Each item
            // line adds a detail entry and a give record in the same loop.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userId", userId);
            map.put("companyId", SystemContext.getCompanyId());
            // The amount is truncated to an int, so 12.7 points are sent as 12.
            map.put("amount", soDTO.getOrderGivePoints().intValue());
            map.put("orderNo", soDTO.getOrderCode());
            map.put("remark", soDTO.getOrderRemarkUser() == null ? "" : soDTO.getOrderRemarkUser());
            map.put("amountTransTime", new Date());
            // A missing give rule id is sent as 0.
            map.put("ruleId", soDTO.getGiveRuleId() == null ? 0L : soDTO.getGiveRuleId().longValue());
            map.put("sysSource", soPO.getSysSource());

            // 订单赠送记录
            SoGivePO orderMainGives = new SoGivePO();
            orderMainGives.setOrderCode(soDTO.getOrderCode());
            orderMainGives.setGiveType("point");
            orderMainGives.setGiveAmount(soDTO.getOrderGivePoints());
            // Sized for the order-level record plus one record per item line. The item list is
            // read here even when it was empty or absent above.
            List<SoGivePO> giveList = new ArrayList<>(1 + soItemDTOList.size());
            giveList.add(orderMainGives);
            List<AccountDetailInputDTO> detailList = new ArrayList<>();
            for (CreatePosOrderItemDTO soItemDTO : soItemDTOList) {
                AccountDetailInputDTO accountDetailInputDTO = new AccountDetailInputDTO();
                accountDetailInputDTO.setOrderNo(soDTO.getOrderCode());
                accountDetailInputDTO.setProductId(soItemDTO.getMpId());
                accountDetailInputDTO.setProductCount(soItemDTO.getProductItemNum());
                // Missing per-item points become 0 in the message detail, and the give record
                // below stores BigDecimal zero.
                accountDetailInputDTO.setAmountTrans(soItemDTO.getPmGivePoints() == null ? 0L : soItemDTO.getPmGivePoints().longValue());
                detailList.add(accountDetailInputDTO);
                // 商品行赠送记录
                SoGivePO orderItemGives = new SoGivePO();
                orderItemGives.setOrderCode(soDTO.getOrderCode());
                orderItemGives.setSoItemId(soItemDTO.getId());
                orderItemGives.setGiveType("point");
                orderItemGives.setGiveAmount(soItemDTO.getPmGivePoints() == null ? BigDecimal.ZERO : soItemDTO.getPmGivePoints());
                orderItemGives.setProductItemNum(soItemDTO.getProductItemNum());

                giveList.add(orderItemGives);
            }
            map.put("listDetail", detailList);
            // The message goes out before the give records are saved below.
            addUserPointProducer.sendMessage(map, ProtocolType.JSON);
            logger.info(String.format("pos\u5355\u4fdd\u5b58\u6210\u529f\u53d1\u9001MQ\u6d88\u606f\uff1a%s", JSON.toJSONString(map)));
            // Saves the order-level record first, then one record per item in request order.
            soGiveService.batchAddWithTx(giveList);
        }

        //13.创建订单实收金额信息
        SoShareAmountDTO soShareAmountDTO = createPosOrderDTO.getSoShareAmountDTO();
        // The order-level share amount only has points and money defaulted; its promotion and
        // coupon shares are stored as given.
        if (soShareAmountDTO != null) {
            soShareAmountDTO.setOrderCode(soPO.getOrderCode());
            if (soShareAmountDTO.getPmUsedPoints() == null) {
                soShareAmountDTO.setPmUsedPoints(0L);
            }
            if (soShareAmountDTO.getPmUsedMoney() == null) {
                soShareAmountDTO.setPmUsedMoney(BigDecimal.ZERO);
            }
            soShareAmountService.addWithTx(soShareAmountDTO);
        }

        // The populated order entity is returned to the caller after every child row has been
        // written in this method.
        return soPO;
    }

    /**
     * 事务保存促销
     *
     * @param orderCode
     * @param soItemId
     * @param userId
     * @param soPromotionItemDTOList
     */
    public void savePosPromotionWithTx(String orderCode, Long soItemId, Long userId, List<SoPromotionItemDTO> soPromotionItemDTOList) {
        //保存订单商品促销信息
        List<SoPromotionItemPO> soPromotionItemPOList = new ArrayList<>();
        // A rule id of -1 marks a promotion whose rule id is missing; all other fields come from
        // the DTO, with the order, parent, user and item set here.
        for (SoPromotionItemDTO soPromotionItemDTO : soPromotionItemDTOList) {
            SoPromotionItemPO soPromotionItemPO = new SoPromotionItemPO();
            BeanUtils.copyProperties(soPromotionItemDTO, soPromotionItemPO);
            soPromotionItemPO.setOrderCode(orderCode);
            soPromotionItemPO.setParentOrderCode(PARENT_ORDER_CODE);
            soPromotionItemPO.setUserId(userId);
            soPromotionItemPO.setSoItemId(soItemId);
            //促销活动的策略id为空时，赋值为-1
            if (soPromotionItemPO.getRuleId() == null) {
                soPromotionItemPO.setRuleId(-1L);
            }

            soPromotionItemPOList.add(soPromotionItemPO);
        }

        // All promotions of one item are saved in a single batch call.
        soPromotionItemService.batchAddWithTx(soPromotionItemPOList);
    }

    /**
     * 事务保存付款流水记录
     *
     * @param orderCode
     * @param soOrderpayFllowDTOList
     */
    public void saveOrderpayFllowWithTx(String orderCode, List<SoOrderpayFllowDTO> soOrderpayFllowDTOList) {
        // Every flow gets this order's code and the current time, replacing any values copied from
        // the DTO.
        List<SoOrderpayFllowPO> poList = new ArrayList<>();
        for (SoOrderpayFllowDTO dto : soOrderpayFllowDTOList) {
            SoOrderpayFllowPO po = new SoOrderpayFllowPO();
            BeanUtils.copyProperties(dto, po);
            po.setOrderCode(orderCode);
            po.setCreateTime(new Date());
            poList.add(po);
        }

        // The whole list is saved in a single batch call.
        soOrderpayFllowService.batchAddWithTx(poList);
    }

    /**
     * 收集优惠券
     *
     * @param couponMap
     * @param createPosOrderDTO
     * @param orderCode
     */
    private void collectCoupon(Map<Long, SoCouponDTO> couponMap, CreatePosOrderDTO createPosOrderDTO, String orderCode) {
        // Mutates the incoming DTOs: each coupon item receives its item id, order code and parent
        // code, and each coupon is filled in place.
        List<CreatePosOrderItemDTO> orderItemList = createPosOrderDTO.getSoItemList();
        if (CollectionUtils.isNotEmpty(orderItemList)) {
            for (CreatePosOrderItemDTO orderItem : orderItemList) {
                List<SoCouponItemDTO> orderCouponItemList = orderItem.getSoCouponItemDTOList();
                if (CollectionUtils.isNotEmpty(orderCouponItemList)) {
                    for (SoCouponItemDTO couponItem : orderCouponItemList) {
                        // Reads the id that createPosOrderWithTx wrote back onto the item, so this
                        // must run after the item lines are saved.
                        couponItem.setSoItemId(orderItem.getId());
                        couponItem.setOrderCode(orderCode);
                        couponItem.setParentOrderCode(PARENT_ORDER_CODE);
                        Long couponId = couponItem.getCouponId();
                        // The first time a couponId is seen, a coupon is copied from that coupon
                        // item and starts its item list with it.
                        if (couponMap.get(couponId) == null) {
                            //不存在，构造新的必要值
                            SoCouponDTO coupon = new SoCouponDTO();
                            // Copying from the item means the new coupon starts with that item's
                            // amount and count.
                            BeanUtils.copyProperties(couponItem, coupon);
                            //商品纬度
                            coupon.setCouponShareType(COUPON_SHARE_TYPE_PRODUCT);
                            List<SoCouponItemDTO> couponItemList = new ArrayList<>();
                            couponItemList.add(couponItem);
                            coupon.setSoCouponItemDTOList(couponItemList);
                            coupon.setOrderCode(orderCode);
                            coupon.setParentOrderCode(PARENT_ORDER_CODE);
                            couponMap.put(couponId, coupon);
                        } else {
                            //已经存在，需合并
                            SoCouponDTO coupon = couponMap.get(couponId);
                            //券金额合并
                            coupon.setCouponAmount(coupon.getCouponAmount().add(couponItem.getCouponAmount()));

                            //券包含数量合并
                            coupon.setCouponNum(coupon.getCouponNum() + couponItem.getCouponNum());

                            //从详情中添加
                            if (CollectionUtils.isNotEmpty(coupon.getSoCouponItemDTOList())) {
                                // Later lines with the same couponId add their amount and count to
                                // it. For example, coupon 7 at 5.00 x1 on line A and 3.00 x1 on
                                // line B becomes one coupon of 8.00 x2 with two items.
                                coupon.getSoCouponItemDTOList().add(couponItem);
                            } else {
                                List<SoCouponItemDTO> couponItemList = new ArrayList<>();
                                couponItemList.add(couponItem);
                                coupon.setSoCouponItemDTOList(couponItemList);
                            }

                            // Merged coupons remain product-level and keep this order's codes.
                            coupon.setCouponShareType(COUPON_SHARE_TYPE_PRODUCT);
                            coupon.setOrderCode(orderCode);
                            coupon.setParentOrderCode(PARENT_ORDER_CODE);
                            couponMap.put(couponId, coupon);
                        }
                    }
                }
            }
        }

        //订单纬度优惠券
        List<SoCouponDTO> orderCouponList = createPosOrderDTO.getSoCouponDTOList();
        // Order-level coupons keep their own item lists and amounts. Because put replaces the
        // entry, an order-level coupon overwrites a product-level coupon with the same couponId.
        if (CollectionUtils.isNotEmpty(orderCouponList)) {
            for (SoCouponDTO orderCoupon : orderCouponList) {
                //订单纬度固定的值
                orderCoupon.setCouponShareType(COUPON_SHARE_TYPE_ORDER);
                orderCoupon.setOrderCode(orderCode);
                orderCoupon.setParentOrderCode(PARENT_ORDER_CODE);
                // Coupons with a null couponId share the single null key, so only the last of them
                // remains.
                couponMap.put(orderCoupon.getCouponId(), orderCoupon);
            }
        }
    }

    /**
     * 事务保存优惠券
     *
     * @param couponMap
     * @param userId
     */
    private void saveCoupon(Map<Long, SoCouponDTO> couponMap, Long userId) throws Exception {
        // Map iteration order is not defined, so coupons are saved in no particular order.
        if (couponMap.size() > 0) {
            for (SoCouponDTO orderCoupon : couponMap.values()) {
                SoCouponPO soCouponPO = new SoCouponPO();
                //保存订单优惠券信息
                saveSoCoupon(soCouponPO, orderCoupon, userId);
                List<SoCouponItemDTO> orderCouponItemList = orderCoupon.getSoCouponItemDTOList();
                if (CollectionUtils.isNotEmpty(orderCouponItemList)) {
                    SoCouponItemPO soCouponItemPO = null;
                    for (SoCouponItemDTO orderCouponItem : orderCouponItemList) {
                        soCouponItemPO = new SoCouponItemPO();
                        // Both the stored item and the request DTO get the id of the coupon saved
                        // just above; a fresh PO is made for each item.
                        soCouponItemPO.setSoCouponId(soCouponPO.getId());
                        orderCouponItem.setSoCouponId(soCouponPO.getId());
                        //保存订单优惠券商品信息
                        saveCouponItem(soCouponItemPO, orderCouponItem, userId);
                    }
                }
            }
        }
    }

    /**
     * 事务保存订单优惠券信息
     */
    private void saveSoCoupon(SoCouponPO soCouponPO, SoCouponDTO orderCoupon, Long userId) {
        // Returns without saving when given a null entity; saveCoupon always passes a new one.
        if (soCouponPO == null) {
            return;
        }
        // Copies the coupon DTO and stamps the user, so every coupon row belongs to the order's
        // user.
        BeanUtils.copyProperties(orderCoupon, soCouponPO);
        soCouponPO.setUserId(userId);
        soCouponService.addWithTx(soCouponPO);
    }

    /**
     * 事务保存订单优惠券商品信息
     *
     * @param orderCouponItem
     * @param userId
     */
    private void saveCouponItem(SoCouponItemPO soCouponItemPO, SoCouponItemDTO orderCouponItem, Long userId) {
        BeanUtils.copyProperties(orderCouponItem, soCouponItemPO);
        // Each coupon item is stored with status 0 and the order's user.
        soCouponItemPO.setStatus(0L);
        soCouponItemPO.setUserId(userId);
        soCouponItemService.addWithTx(soCouponItemPO);
    }

    /**
     * pos端，预订单发货，将预订单状态更改为已签收，且记录行内码
     */
    @Override
    public void takeDeliveryGoodsWithTx(TakeDeliveryGoodsVO takeDeliveryGoodsVO) throws Exception {
        // Only orders whose status is TO_DELIVERY can be shipped here; a missing order and a wrong
        // status fail with different errors.
        String orderCode = takeDeliveryGoodsVO.getOrderCode();
        SoVO order = soService.get(new Q("orderCode","orderStatus").eq("orderCode", orderCode));
        if (order == null) {
            throw new I18nException(OrderCodeEnum.ORDER_NO_IS_NOT_EXIST);
        }
        if (!OrderStatus.TO_DELIVERY.getCode().equals(order.getOrderStatus())) {
            throw OdyExceptionFactory.businessException("080097");
        }
        List<TakeDeliveryGoodsVO.GoodsVO> goods = takeDeliveryGoodsVO.getGoods();
        // Goods are keyed by product code. When the same code appears twice, the later entry wins
        // in this map, while the trace-code check below still walks the full list.
        Map<String, TakeDeliveryGoodsVO.GoodsVO> goodCodeMap = new HashMap<>(goods.size());
        goods.stream().forEach(
                item -> {
                    // The value returned by put is ignored; the call is made only to fill the map.
                    TakeDeliveryGoodsVO.GoodsVO vo = goodCodeMap.put(item.getMpCode(), item);
                }
        );
        // Item lines are matched only by the submitted codes; none matching stops the request
        // before anything is changed.
        List<SoItemVO> itemList = soItemService.list(new Q().eq("orderCode", orderCode).in("code", goodCodeMap.keySet()));
        if (itemList == null || itemList.isEmpty()) {
            throw OdyExceptionFactory.businessException("080098");
        }
        // 订单商品行IDmap
        Map<String, Long> soItemIdMap = Maps.newHashMap();
        // 行内码以code分组，同种商品code相同
        Map<String, BigDecimal> productItemNumMap = Maps.newHashMap();
        // Several lines can share a code: the quantities of all of them are summed, while the id
        // map keeps only the last line seen for that code.
        itemList.stream().forEach(
                item -> {
                    soItemIdMap.put(item.getCode(), item.getId());
                    productItemNumMap.put(item.getCode(), productItemNumMap.get(item.getCode()) != null ?
                            productItemNumMap.get(item.getCode()).add(item.getProductItemNum()) : item.getProductItemNum());
                }
        );
        // 获取已保存的行内码数据，按订单商品行分组
        List<SoTraceCodeVO> soTraceCodes = soTraceCodeService.list(new Q().eq("orderCode", orderCode).in("soItemId", soItemIdMap.values()));
        // Trace codes already saved are counted per item line, so a second submission for the same
        // order counts toward the limit.
        Map<Long, List<SoTraceCodeVO>> existCountMap = CollectionUtils.isNotEmpty(soTraceCodes)
                ? soTraceCodes.stream().collect(Collectors.groupingBy(SoTraceCodeVO::getSoItemId))
                : Maps.newHashMap();
        List<SoTraceCodeVO> addSoTraceCodes = Lists.newArrayList();
        // Goods with a blank trace-code string are skipped in this check but still take part in
        // shipping below.
        for (TakeDeliveryGoodsVO.GoodsVO good : goods) {
            if (StringUtils.isBlank(good.getVerCodesStr())) {
                continue;
            }
            // Splitting a non-blank string on commas always gives at least one element, so the
            // length check always passes here.
            String[] traceCodes = good.getVerCodesStr().split(",");

            if (traceCodes != null && traceCodes.length > 0) {
                // 可能是第二次保存，需计入已保存的行内码
                Long soItemId = soItemIdMap.get(good.getMpCode());
                // A code that matched no item line cannot take trace codes and fails with the same
                // error as having no matching items.
                if (soItemId == null) {
                    throw OdyExceptionFactory.businessException("080098");
                }
                // The saved count is looked up for the single line kept in the id map for this
                // code.
                BigDecimal existCount = BigDecimal.valueOf(
                        CollectionUtils.isNotEmpty(existCountMap.get(soItemId)) ?  existCountMap.get(soItemId).size() : 0
                );
                // 检查保存的行内码数量
                productItemNumMap.put(good.getMpCode(), productItemNumMap.get(good.getMpCode()).subtract(existCount).subtract(BigDecimal.valueOf(traceCodes.length)));
                // Remaining = quantity - already saved - new. For example, quantity 3 with 1 saved
                // and 3 submitted gives -1, and the error reports the code and 1. The map entry
                // keeps the reduced value, so a repeated code is checked against what is left.
                if (productItemNumMap.get(good.getMpCode()).compareTo(BigDecimal.ZERO) < 0) {
                    throw OdyExceptionFactory.businessException("080099", good.getMpCode(), productItemNumMap.get(good.getMpCode()).abs());
                }

                // New trace codes are only collected here; they are saved after both shipping
                // steps succeed.
                for (String traceCode : traceCodes) {
                    SoTraceCodeVO traceCodeVo = new SoTraceCodeVO();
                    traceCodeVo.setOrderCode(orderCode);
                    traceCodeVo.setSoItemId(soItemId);
                    traceCodeVo.setTraceCode(traceCode);
                    addSoTraceCodes.add(traceCodeVo);
                }
            }
        }

        // 查询状态为2000、2010、2020的发货单
        DoVO doVO = doService.get(new Q().eq("orderCode",orderCode).in("status", Arrays.asList(2000,
                2010,2020)));
        // 有发货单就确认发货
        if (doVO != null) {
            // Confirms the open delivery order first. This removes the item lines it covers from
            // itemList, so sendPick only handles the rest.
            sendDo(goodCodeMap, itemList, doVO);
        }
        //订单验证通过直接推进

        if (itemList.size() > 0) {
            // itemList may be empty after sendDo; the pick step runs only while lines remain.
            sendPick(orderCode, goodCodeMap, itemList);
        }

        // Trace codes are stored last, so a failure during confirmation leaves none saved.
        if(CollectionUtils.isNotEmpty(addSoTraceCodes)) {
            soTraceCodeService.batchAddWithTx(addSoTraceCodes);
        }
    }


    /**
     * 更新发货单发货信息，已在发货单中的商品行从itemList中移除
     *
     * @param goodCodeMap             行内码对应订单信息map
     * @param itemList                未发货的订单商品列表
     * @param doVo                    发货单
     */
    private void sendDo(Map<String, TakeDeliveryGoodsVO.GoodsVO> goodCodeMap, List<SoItemVO> itemList, DoVO doVo)
            throws Exception {
        // Loads only the delivery-order lines that belong to the item lines matched above.
        List<DoItemVO> doItemList = doItemService.list(new Q().eq("doCode",doVo.getDoCode()).in("soItemId",itemList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        // With no matching lines, the delivery order is left unconfirmed and itemList stays
        // unchanged.
        if (doItemList != null && doItemList.size() > 0) {
            Set<Long> itemIds = doItemList.stream().map(DoItemVO::getSoItemId).collect(Collectors.toSet());
            // Walks backward so that removing by index does not shift entries that have not been
            // visited yet.
            for (int i = itemList.size() - 1; i >= 0; i--) {
                if (itemIds.contains(itemList.get(i).getId())) {
                    itemList.remove(i);
                }
            }

            // Copies the delivery-order lines to DTOs and fills each delivering quantity from the
            // submitted goods with the same code.
            List<DoItemDTO> doItemDTOS = com.calvatro.util.BeanUtils.copyList(doItemList, DoItemDTO.class);
            for (DoItemDTO doItemDTO : doItemDTOS) {
                TakeDeliveryGoodsVO.GoodsVO goodsVO = goodCodeMap.get(doItemDTO.getCode());
                // The delivery quantity is truncated to an int before conversion, so 2.9 becomes
                // 2.
                doItemDTO.setDeliveringNum(new BigDecimal(goodsVO.getDeliveryNum().intValue()));
            }

            DoDTO doDTO = new DoDTO();
            BeanUtils.copyProperties(doVo, doDTO);

            // The delivery mode is fixed at DELIVERY_MODE_2, and the copied lines replace the item
            // list of the delivery order DTO.
            doDTO.setDeliveryMode(SoConstant.DELIVERY_MODE_2);
            doDTO.setItemList(doItemDTOS);

            // Confirms the whole delivery order in one call with the quantities set above.
            doService.confirmSendDoWithTx(doDTO);
        }
    }

    /**
     * 更新pick行发货信息
     *
     * @param orderCode                订单号
     * @param doCodeGoodCountMap       行内码对应订单信息map
     * @param itemList                 未发货数据
     */
    private void sendPick(String orderCode, Map<String, TakeDeliveryGoodsVO.GoodsVO> doCodeGoodCountMap, List<SoItemVO> itemList)
            throws Exception {

        // Builds a single pick request for the order that covers every remaining item line.
        SoPickDTO soPickDTO = new SoPickDTO();
        soPickDTO.setOrderCode(orderCode);
        // Each line's code came from the submitted codes, so the lookup finds a goods entry; lines
        // sharing a code all get the same quantity.
        for (SoItemVO soItemVO : itemList) {
            TakeDeliveryGoodsVO.GoodsVO goodsVO = doCodeGoodCountMap.get(soItemVO.getCode());
            // The quantity is truncated to an int, the same way as in sendDo.
            soItemVO.setDeliveryNum(new BigDecimal(goodsVO.getDeliveryNum().intValue()));
        }
        soPickDTO.setItemVOList(itemList);
        // The item list passed here is the one left after sendDo removed the lines already covered
        // by the delivery order.
        soPackageService.confirmSendWithTx(soPickDTO);
    }
}
