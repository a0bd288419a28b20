// Stand-in for the customer-service centre (not rebuilt here): takes each exception-package event as received.
package com.calvatro.standin;

import java.util.Collections;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * kf.event.url：POST /kf/event 应答 {success:true}
 */
@RestController
public class KfEventStandIn {

    @PostMapping("/kf/event")
    public Map<String, Object> event() {
        return Collections.singletonMap("success", true);
    }
}
