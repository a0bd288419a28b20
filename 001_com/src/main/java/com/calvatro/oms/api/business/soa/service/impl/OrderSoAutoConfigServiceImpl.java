/*
 * Serves the order timeliness configuration query: loads the non-deleted configuration rows that
 * match the request's optional filters and returns them copied into response objects.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.oms.OrderSoAutoConfigService;
import ody.soa.oms.request.SoAutoConfigRequest;
import ody.soa.oms.response.SoAutoConfigResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = OrderSoAutoConfigService.class)
@Service("OrderSoAutoConfigService")
public class OrderSoAutoConfigServiceImpl implements OrderSoAutoConfigService {

    @Resource
    private SoAutoConfigService soAutoConfigService;
    private static final Logger logger = LoggerFactory.getLogger(OrderSoAutoConfigServiceImpl.class);

    /**
     * Each of type, orderSource and appChannels becomes an equality filter only when the request
     * carries a non-null value. A request with all three null therefore returns every non-deleted
     * row.
     */
    @Override
    @SoaMethodRegister(desc = "订单时效性配置查询")
    public OutputDTO<List<SoAutoConfigResponse>> getSoAutoConfigVO(InputDTO<SoAutoConfigRequest> inputDTO) {
        SoAutoConfigRequest soAutoConfigRequest = inputDTO.getData();
        logger.info("soAutoConfigRequest:{}", JSONObject.toJSONString(soAutoConfigRequest));
        QueryParam query = new QueryParam();
        if (soAutoConfigRequest.getType() != null) {
            query.eq("type", soAutoConfigRequest.getType());
        }
        if (soAutoConfigRequest.getOrderSource() != null) {
            query.eq("orderSource", soAutoConfigRequest.getOrderSource());
        }
        if (soAutoConfigRequest.getAppChannels() != null) {
            query.eq("appChannels", soAutoConfigRequest.getAppChannels());
        }
        // The deletion filter is added in every case, so soft-deleted rows are excluded whatever
        // the other filters are.
        query.eq("is_deleted", 0);
        List<SoAutoConfigResponse> reList = new ArrayList<>();

        List<SoAutoConfigVO> list = soAutoConfigService.list(query);
        // Copies ten fields one by one into a new response per row, keeping the order of the query
        // result. An empty result yields a successful reply with an empty list. A field added to
        // both types has to be copied here as well.
        for (SoAutoConfigVO soAutoConfigVO : list) {
            SoAutoConfigResponse soAutoConfigResponse = new SoAutoConfigResponse();
            soAutoConfigResponse.setId(soAutoConfigVO.getId());
            soAutoConfigResponse.setType(soAutoConfigVO.getType());
            soAutoConfigResponse.setOrderSource(soAutoConfigVO.getOrderSource());
            soAutoConfigResponse.setPaymentType(soAutoConfigVO.getPaymentType());
            soAutoConfigResponse.setReturnType(soAutoConfigVO.getReturnType());
            soAutoConfigResponse.setOrderTriggerStatus(soAutoConfigVO.getOrderTriggerStatus());
            soAutoConfigResponse.setTriggerAfterMinutes(soAutoConfigVO.getTriggerAfterMinutes());
            soAutoConfigResponse.setReturnLogisticsMinutes(soAutoConfigVO.getReturnLogisticsMinutes());
            soAutoConfigResponse.setAutomaticInspectionMinutes(soAutoConfigVO.getAutomaticInspectionMinutes());
            soAutoConfigResponse.setAppChannels(soAutoConfigVO.getAppChannels());
            reList.add(soAutoConfigResponse);
        }
        return SoaUtil.resultSucess(reList);
    }


}
