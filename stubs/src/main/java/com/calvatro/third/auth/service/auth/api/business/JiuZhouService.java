// Stand-in for the maker's third-party auth service: JiuZhou ERP client, acknowledging each order lock (not served by any registry).
package com.calvatro.third.auth.service.auth.api.business;

import com.calvatro.third.auth.service.auth.api.response.jiuzhou.OrderLockResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 九州ERP. The ERP is not rebuilt here: a lock request is acknowledged (code 0), as the HJ ERP
 * stand-in acknowledges its locks.
 */
public class JiuZhouService {

    private static final Logger LOGGER = LoggerFactory.getLogger(JiuZhouService.class);

    public OrderLockResponse lockOrder(String orderNumber) {
        LOGGER.info("九州ERP未部署, 锁单应答成功: {}", orderNumber);
        OrderLockResponse response = new OrderLockResponse();
        response.setCode(0);
        response.setMsg("success");
        return response;
    }
}
