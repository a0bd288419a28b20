/*
 * Declares no members of its own and reuses XxSoItemPO's fields as the item type of XxSoDTO.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.oms.backend.order.model.po.XxSoItemPO;

public class XxSoItemDTO extends XxSoItemPO {

}
