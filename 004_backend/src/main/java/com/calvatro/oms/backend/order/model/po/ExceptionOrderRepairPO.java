/*
 * Holds one exception order repair record; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;
import lombok.Data;

@Data
public class ExceptionOrderRepairPO extends BasePO {


    /**
     * Primitive int, so it defaults to 0 and cannot be null.
     */
    private int orderType;

    private String orderCode;

    private String outOrderCode;

    private String returnCode;

    private Long storeId;

    private String storeName;

    private String sysSource;

    private String sysSourceName;

    private Integer status;

    private String outReturnCode;
}
