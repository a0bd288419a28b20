/*
 * Static helper that maps one order item to a virtual stock deduction request.
 */
package com.calvatro.oms.backend.order.soa.facade.backproduct;

import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import java.math.BigDecimal;
import ody.soa.product.request.model.StockStockVirtualDeductionDTO;

/**
 * 组装商品中心库存扣减参数
 */
public class AssembleStockDeductionParam {

    /**
     * The constructor is private because the class only offers its static method.
     */
    private AssembleStockDeductionParam() {
    }

    /**
     * 组装一个订单商品行的虚拟库存扣减参数：扣减 num 件该店铺商品，单据为订单号，渠道为 sysSource。
     * 商品行没有店铺商品id或扣减数量为空、不大于 0 时不扣减，返回 null。
     */
    public static StockStockVirtualDeductionDTO assembleStockVirtualDeduction(SoItemVO item, String sysSource, BigDecimal num) {
        // These guards return null instead of throwing. For example, num 2 builds a deduction of
        // 2, while num 0, num -1 or a missing store product id returns null, so callers must skip
        // nulls.
        if (item == null || item.getStoreMpId() == null || num == null || num.signum() <= 0) {
            return null;
        }
        StockStockVirtualDeductionDTO deduction = new StockStockVirtualDeductionDTO();
        deduction.setMpId(item.getStoreMpId());
        deduction.setMerchantId(item.getMerchantId());
        deduction.setStoreId(item.getStoreId());
        deduction.setStockNum(num);
        deduction.setBillCode(item.getOrderCode());
        deduction.setChannelCode(sysSource);
        return deduction;
    }
}
