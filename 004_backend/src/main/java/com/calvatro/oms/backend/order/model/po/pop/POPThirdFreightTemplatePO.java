/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class POPThirdFreightTemplatePO {
}
