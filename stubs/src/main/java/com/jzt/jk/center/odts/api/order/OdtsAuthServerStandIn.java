// Stand-in for the channel order centre (ODTS) server (not rebuilt here): answers its store-authorisation query from the authorisations given in the settings (none by default).
package com.jzt.jk.center.odts.api.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.ResolvableType;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * ODTS 店铺授权查询 POST /odts/auth/queryAuthConfigList：授权取设置 odts.standin.auth.{门店}.appKey / storeId / channelCode / accessToken，
 * 按请求中给出的字段（channelCode、storeId、appKey）筛选，应答 {code:"0", data:[授权]}
 */
@RestController
public class OdtsAuthServerStandIn {

    private static final String PREFIX = "odts.standin.auth";

    private static final Bindable<Map<String, Map<String, String>>> AUTHS = Bindable.of(ResolvableType.forClassWithGenerics(Map.class,
            ResolvableType.forClass(String.class), ResolvableType.forClassWithGenerics(Map.class, String.class, String.class)));

    private final Environment environment;

    public OdtsAuthServerStandIn(Environment environment) {
        this.environment = environment;
    }

    @PostMapping("/odts/auth/queryAuthConfigList")
    public Map<String, Object> queryAuthConfigList(@RequestBody Map<String, Object> query) {
        Map<String, Map<String, String>> auths = Binder.get(environment).bind(PREFIX, AUTHS).orElse(Collections.emptyMap());
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> auth : auths.values()) {
            if (query.entrySet().stream().allMatch(q -> q.getValue() == null || StringUtils.isBlank(q.getValue().toString())
                    || Objects.equals(q.getValue().toString(), auth.get(q.getKey())))) {
                data.add(auth);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("data", data);
        return answer;
    }
}
