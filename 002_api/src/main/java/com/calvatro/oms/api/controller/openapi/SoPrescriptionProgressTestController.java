/*
 * Two test POST endpoints pass a JSON request body unchanged to SoaSdk.invoke and return its
 * Boolean result, one for prescription progress code sync and one for self-pick checkout.
 */
package com.calvatro.oms.api.controller.openapi;

import ody.soa.SoaSdk;
import ody.soa.oms.request.OrderSelfPickCheckoutRequest;
import ody.soa.oms.request.SoPrescriptionProgressCodeSyncRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/soPrescriptionProgressTest")
public class SoPrescriptionProgressTestController {

    /**
     * Both handlers are named invoiceRefundTest and are Java overloads told apart by parameter
     * type, while Spring routes them by path.
     */
    @PostMapping(value = "/test")
    public Boolean invoiceRefundTest(@RequestBody SoPrescriptionProgressCodeSyncRequest req) {
        Boolean b = SoaSdk.invoke(req);
        return b;
    }

    @PostMapping(value = "/orderSelfPickCheckoutTest")
    public Boolean invoiceRefundTest(@RequestBody OrderSelfPickCheckoutRequest req) {
        Boolean b = SoaSdk.invoke(req);
        return b;
    }
}
