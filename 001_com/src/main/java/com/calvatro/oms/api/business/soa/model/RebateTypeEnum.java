/*
 * Pairs each rebate kind with two Integer codes, its own code and the finance platform's code.
 * These differ for PROMOTION and COMMISSION and match for GUIDE. getByFinanceCode maps a finance
 * code back by scanning every constant in turn.
 */
package com.calvatro.oms.api.business.soa.model;

/**
 * 描述：返利枚举
 */
public enum RebateTypeEnum {
    PROMOTION(1, 2),//促销
    COMMISSION(2, 1),//佣金
    GUIDE(3, 3);//导购

    private Integer code;

    private Integer financeCode;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getFinanceCode() {
        return financeCode;
    }

    public void setFinanceCode(Integer financeCode) {
        this.financeCode = financeCode;
    }

    private RebateTypeEnum(Integer code,Integer financeCode){
        this.code = code;
        this.financeCode = financeCode;
    }

    //finance 平台 1.佣金  2.促销   3.导购
    public static RebateTypeEnum getByFinanceCode(Integer financeCode){
        for(RebateTypeEnum rebateTypeEnum : RebateTypeEnum.values()){
            if(rebateTypeEnum.getFinanceCode().equals(financeCode)){
                return rebateTypeEnum;
            }
        }
        // A code that matches no constant falls back to PROMOTION, and so does null, since
        // equals(null) is false. For example, 4 returns PROMOTION, while 1 returns COMMISSION.
        return PROMOTION;
    }
}
