/*
 * Request body for a batch review of prescription orders. Its only field is a set of order codes
 * held in one String.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;

@ApiModel(value = "处方单批量审核VO")
public class BatchQuerySoOrdonnanceVO extends BaseVO {

    /**
     * Several order codes arrive in a single String. The code that reads it has to split it.
     */
    private String orderCodes;

    public String getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(String orderCodes) {
        this.orderCodes = orderCodes;
    }
}
