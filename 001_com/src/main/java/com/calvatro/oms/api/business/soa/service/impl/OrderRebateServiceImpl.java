/*
 * Sets the rebate amount on one order's rebate record through a SOA call. The request's
 * distributor model is mapped to a rebate type, and that type, the order code and, for commission
 * rebates only, the store product id pick a single rebate row. The new amount is either the
 * requested value or, for order flag 2, the stored amount minus it. Only the rebateAmount column
 * is written back, using the id read in the same lookup.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.calvatro.oms.api.business.soa.model.RebateConstant;
import com.calvatro.oms.api.business.soa.model.RebateTypeEnum;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.oms.backend.order.service.SoRebateService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.oms.OrderRebateService;
import ody.soa.oms.request.OrderRebateUpdateRebateAmountRequest;

import org.springframework.stereotype.Service;

@Service("orderRebateService")
@SoaServiceRegister(interfaceClass = OrderRebateService.class)
public class OrderRebateServiceImpl implements OrderRebateService {
    @Resource
    private SoRebateService soRebateService;

    @SoaMethodRegister(desc = "更新订单返利金额信息")
    @Override
    public OutputDTO<Boolean> updateRebateAmount(InputDTO<OrderRebateUpdateRebateAmountRequest> inputDTO) {
        ValidUtils.notNull(inputDTO);
        OrderRebateUpdateRebateAmountRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        ValidUtils.fieldNotNull(dto, "orderCode");
        ValidUtils.fieldNotNull(dto, "distributorModel");
        ValidUtils.fieldNotNull(dto, "interestsVal");
        ValidUtils.fieldNotNull(dto, "orderFlag");
        Q query = new Q("id", "rebateAmount");
        query.eq("orderCode", dto.getOrderCode());
        // This rebate type drives both the extra storeMpId filter and the rebateType filter below.
        Integer rebateType = RebateTypeEnum.getByFinanceCode(dto.getDistributorModel()).getCode();
        if (RebateTypeEnum.COMMISSION.getCode().equals(rebateType)){
            // storeMpId is not among the validated fields above, so it is used exactly as sent.
            query.eq("storeMpId", dto.getStoreMpId());
        }
        query.eq("rebateType", rebateType);
        SoRebatePO po = soRebateService.getPO(query);
        if (po == null) {
            return SOAs.resultError("找不到该订单对应的返利信息", "1");
        }
        BigDecimal interestsVal = dto.getInterestsVal();
        // Order flag 2 treats interestsVal as a deduction. For example, a stored 50.00 minus 20.00
        // saves 30.00, while a stored 10.00 minus 20.00 gives -10.00 and is rejected. Any other
        // flag overwrites the stored amount with interestsVal.
        if (RebateConstant.ORDER_FLAG_2.equals(dto.getOrderFlag())) {
            if (Objects.isNull(po.getRebateAmount())) {
                return SOAs.resultError("返利金额为空", "1");
            }
            interestsVal = po.getRebateAmount().subtract(interestsVal);
            if (interestsVal.compareTo(BigDecimal.ZERO) < 0) {
                return SOAs.resultError("返利金额为负数", "1");
            }
        }
        po.setRebateAmount(interestsVal);
        // Only rebateAmount is updated, keyed by the id selected in the query above.
        soRebateService.updateFieldsByIdWithTx(po, "rebateAmount");
        return SOAs.sucess(Boolean.TRUE);
    }

}
