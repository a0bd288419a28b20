/*
 * Looks up third-party channel configuration rows whose channel, product and plan codes equal the
 * request's values, and returns them as response objects. Any exception during the lookup or the
 * conversion is returned as an error result carrying the exception message.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.mapper.ThirdChannelConfigMapper;
import com.calvatro.oms.backend.order.model.po.ThirdChannelConfigPO;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.List;

import ody.soa.oms.ThirdChannelConfigService;
import ody.soa.oms.request.ThirdChannelConfigQueryRequest;
import ody.soa.oms.response.ThirdChannelConfigQueryResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@SoaServiceRegister(interfaceClass = ThirdChannelConfigService.class)
@Service("thirdChannelConfigService")
public class ThirdChannelConfigServiceImpl implements ThirdChannelConfigService {

    @Autowired
    ThirdChannelConfigMapper thirdChannelConfigMapper;

    @Override
    public OutputDTO<List<ThirdChannelConfigQueryResponse>> queryThirdChannelConfig(InputDTO<ThirdChannelConfigQueryRequest> inputDTO) throws Exception {

        try {
            // All three codes are combined as equality conditions, so a row must match every one
            // of them to be returned.
            List<ThirdChannelConfigPO> thirdChannelConfigPOList = thirdChannelConfigMapper.list(new EQ<>(ThirdChannelConfigPO.class)
                    .eq("channelCode", inputDTO.getData().getChannelCode())
                    .eq("productCode", inputDTO.getData().getProductCode())
                    .eq("planCode", inputDTO.getData().getPlanCode())
            );
            // The POs are converted by serialising them to JSON and parsing the result as the
            // response type, so fields are matched by JSON property name. An empty result gives
            // null data rather than an empty list.
            List<ThirdChannelConfigQueryResponse> responseList = CollectionUtils.isEmpty(thirdChannelConfigPOList) ? null
                    : JSONObject.parseArray(JSONObject.toJSONString(thirdChannelConfigPOList), ThirdChannelConfigQueryResponse.class);
            return SoaUtil.resultSucess(responseList);
        }catch (Exception e) {

            // A null request payload also ends here, because the getData() calls above sit inside
            // the try block.
            return SoaUtil.resultError(e.getMessage());
        }
    }
}
