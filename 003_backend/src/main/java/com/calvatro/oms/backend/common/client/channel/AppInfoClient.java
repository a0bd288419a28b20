/*
 * Feign client for the center-channel service's GET /cloud/app/query, with request fields expanded
 * into query parameters and AppInfoClientImpl as fallback.
 */
package com.calvatro.oms.backend.common.client.channel;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(value = "center-channel",fallback =AppInfoClientImpl.class )
public interface AppInfoClient {

    @GetMapping(value = "/cloud/app/query")
    List<AppInfoResp> queryAppInfo(@SpringQueryMap AppApiQueryReq req);

}
