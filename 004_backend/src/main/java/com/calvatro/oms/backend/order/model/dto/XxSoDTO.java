/*
 * Adds a list of XxSoItemDTO lines to the fields of XxSoPO; Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.oms.backend.order.model.po.XxSoPO;
import lombok.Data;

import java.util.List;

@TypeEntity
@Data
public class XxSoDTO extends XxSoPO {

    private List<XxSoItemDTO> itemList;

}
