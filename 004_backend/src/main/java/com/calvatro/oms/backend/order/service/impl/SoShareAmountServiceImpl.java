/*
 * Reads the share-amount rows of one order or of several orders through the base service's listPO,
 * skipping soft-deleted rows, and totals one order item's shares into actual, platform and seller
 * amounts. The generic entity base does the querying; this class only builds the Q conditions and
 * exposes the injected mapper through the getMapper override.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoShareAmountMapper;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.SoShareAmountVO;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 订单分摊金额
 */
@Service
public class SoShareAmountServiceImpl extends OdyEntityService<SoShareAmountPO, SoShareAmountVO, PageQueryArgs, QueryArgs, SoShareAmountMapper>
        implements SoShareAmountService {

    @Resource
    private SoShareAmountMapper mapper;

    @Override
    public SoShareAmountMapper getMapper() {
        return this.mapper;
    }

    @Override
    public List<SoShareAmountPO> getSoShareAmount(String orderCode) {
        // A blank code returns a new mutable empty list without touching the database.
        if (StringUtils.isBlank(orderCode)) {
            return new ArrayList<>();
        }
        return this.listPO(new Q().eq("orderCode", orderCode).eq("isDeleted", 0).selectAll());
    }

    @Override
    public List<SoShareAmountPO> getSoShareAmountByOrderCodes(List<String> orderCodes) {
        // Null or empty input returns early, so no query is ever built with an empty IN list.
        if (CollectionUtils.isEmpty(orderCodes)) {
            return new ArrayList<>();
        }
        return this.listPO(new Q().in("orderCode", orderCodes).eq("isDeleted", 0).selectAll());
    }

    /**
     * 平台优惠 = 平台券分摊 + 平台促销优惠；商家优惠 = 商家券分摊 + 商家促销优惠；没有记录时均为 0
     */
    @Override
    public Map<String, BigDecimal> selectShareItemAmount(String orderCode, Long soItemId) {
        BigDecimal actual = BigDecimal.ZERO;
        BigDecimal platform = BigDecimal.ZERO;
        BigDecimal seller = BigDecimal.ZERO;
        // Only the five amount columns are selected, so every other field of these POs is left
        // unset.
        List<SoShareAmountPO> shares = this.listPO(new Q("amount", "platformAmountShareCoupon", "platformPromotionDiscountAmount",
                "sellerAmountShareCoupon", "sellerPromotionDiscountAmount")
                .eq("orderCode", orderCode).eq("soItemId", soItemId).eq("isDeleted", 0));
        // Example: two rows with amount 10 and 5.5, platform coupon 2 and null, and platform
        // promotion 1 and 0.5 give actual 15.5 and platform 3 + 0.5 = 3.5.
        for (SoShareAmountPO share : shares) {
            actual = actual.add(nvl(share.getAmount()));
            platform = platform.add(nvl(share.getPlatformAmountShareCoupon())).add(nvl(share.getPlatformPromotionDiscountAmount()));
            seller = seller.add(nvl(share.getSellerAmountShareCoupon())).add(nvl(share.getSellerPromotionDiscountAmount()));
        }
        // Callers read these three keys by name; with no matching rows all three stay
        // BigDecimal.ZERO.
        Map<String, BigDecimal> result = new HashMap<>();
        result.put("actualShareAmount", actual);
        result.put("sumPlatformShareAmount", platform);
        result.put("sumSellerShareAmount", seller);
        return result;
    }

    /**
     * Treats a null column as zero, so one missing value cannot make add throw.
     */
    private static BigDecimal nvl(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
