package com.calvatro.oms.api.business.order.service;

/**
 * 流水号服务
 */
public interface SequenceNumberService {

    /**
     * 按类型和门店取下一个流水号
     *
     * @param type    流水号类型
     * @param storeId 门店ID
     * @return 流水号
     */
    String getSeqNoByType(String type, Long storeId) throws Exception;
}
