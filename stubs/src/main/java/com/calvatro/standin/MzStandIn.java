// Stand-in for the MZ system (not rebuilt here): takes each Rx order push as received; its client reads only the HTTP status.
package com.calvatro.standin;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.mz.baseURL：POST /order/rx/push 应答 200
 */
@RestController
public class MzStandIn {

    @PostMapping("/order/rx/push")
    public void pushOrderRx() {
    }
}
