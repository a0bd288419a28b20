/*
 * Declares order pushing from a string map and a lookup of a store's third-party organization
 * code.
 */
package com.calvatro.oms.api.business.meituan.service;

import java.util.Map;

public interface OrderPushService {

    void orderPush(Map<String, String> dataMap) throws Exception;
    String getThirdOrgCodeByStoreId(Long storeId) throws Exception;
}
