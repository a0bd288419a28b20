/*
 * Gives the order side its MDT authorization token by delegating to the shared MdtClientUtils
 * bean, whose exceptions pass straight through.
 */
package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.api.business.meituan.util.MdtClientUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 门店通接口（订单侧）：授权 token 取自门店通授权接口（api.mdt.baseURL + api.mdt.tokenURL）
 */
@Service
public class MdtClientService {

    @Resource
    private MdtClientUtils mdtAuthClient;

    /**
     * 门店通授权 token；取不到时为空串
     */
    public String getToken() throws Exception {
        return mdtAuthClient.getToken();
    }
}
