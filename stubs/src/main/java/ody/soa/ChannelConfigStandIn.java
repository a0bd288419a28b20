// Stand-in for the maker's SOA SDK: the merchant service's channel configuration, computed from this program's dictionary (not served by any registry).
package ody.soa;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.merchant.response.ChannelQueryChannelConfigResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * The channel configuration is the active rows of the channel_code_bussiness dictionary: code ->
 * the values of its comma-wrapped name (",a,b," gives [a, b]; a blank name gives []).
 */
final class ChannelConfigStandIn {

    static final String CATEGORY = "channel_code_bussiness";

    private ChannelConfigStandIn() {
    }

    static ChannelQueryChannelConfigResponse queryChannelConfig() {
        DictCodeMapper dictCodeMapper = SpringApplicationContext.getBean(DictCodeMapper.class);
        List<DictCodePO> rows = dictCodeMapper.list(new QueryParam().eq("category", CATEGORY)
                .eq("isAvailable", 1).eq("isDeleted", 0));
        Map<String, List<String>> configMap = new HashMap<>();
        for (DictCodePO row : rows) {
            if (StringUtils.isBlank(row.getCode())) {
                continue;
            }
            String value = StringUtils.strip(StringUtils.defaultString(row.getName()), ",");
            configMap.put(row.getCode(), StringUtils.isBlank(value) ? new ArrayList<>() : Arrays.asList(value.split(",")));
        }
        ChannelQueryChannelConfigResponse response = new ChannelQueryChannelConfigResponse();
        response.setConfigMap(configMap);
        return response;
    }
}
