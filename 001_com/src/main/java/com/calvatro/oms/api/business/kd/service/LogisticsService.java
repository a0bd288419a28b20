/*
 * Declares logistics operations that hand orders and packages to a carrier, subscribe to tracking
 * and store delivery messages.
 */
package com.calvatro.oms.api.business.kd.service;

import java.util.Map;

public interface LogisticsService {

    void syncPackage(Map<String, Object> param)throws Exception;

    void getDeliveryInfo();

    void createOrder(Map<String, String> param);
    public void subscribe(Map<String, String> param) throws Exception;
    void saveDeliveryMsg(Object param) throws Exception;

}
