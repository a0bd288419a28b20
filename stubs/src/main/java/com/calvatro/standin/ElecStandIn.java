// Stand-in for the ELEC system (not rebuilt here): takes each order status push as received; its client reads only the HTTP status.
package com.calvatro.standin;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.elec.baseURL：POST /order/status 应答 200
 */
@RestController
public class ElecStandIn {

    @PostMapping("/order/status")
    public void pushOrderStatus() {
    }
}
