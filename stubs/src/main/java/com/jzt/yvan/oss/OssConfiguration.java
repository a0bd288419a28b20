// Stand-in for the yvan OSS (object storage) library: Spring bean of its service (not served by any registry).
package com.jzt.yvan.oss;

import com.jzt.yvan.oss.service.OssService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class OssConfiguration {

    @Bean
    public OssService ossService() {
        return new OssService() {
        };
    }
}
