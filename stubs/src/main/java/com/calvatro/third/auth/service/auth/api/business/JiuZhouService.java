// Stand-in for the maker's third-party auth service: JiuZhou ERP client (not served by any registry).
package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.response.jiuzhou.OrderLockResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 九州ERP. The ERP is not rebuilt here: a lock request gets no answer (null), which the callers
 * treat as "not locked".
 */
public class JiuZhouService {

    private static final Logger LOGGER = LoggerFactory.getLogger(JiuZhouService.class);

    public OrderLockResponse lockOrder(String orderNumber) {
        LOGGER.info("九州ERP未部署, 锁单无应答: {}", orderNumber);
        return null;
    }
}
