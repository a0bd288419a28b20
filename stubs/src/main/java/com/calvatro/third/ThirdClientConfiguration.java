// Stand-in for the maker's third-party services: Spring beans of the clients the program injects (not served by any registry).
package com.calvatro.third;

import com.calvatro.third.auth.service.auth.api.business.JiuZhouService;
import com.calvatro.third.auth.service.auth.api.business.MenDianTongService;
import com.calvatro.third.auth.service.auth.api.configure.properties.MenDianTongProperties;
import com.calvatro.third.sms.service.mapper.SmsSendLogMapper;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Bean names are the field names the program injects them under.
 */
@Configuration
public class ThirdClientConfiguration {

    @Bean
    public JiuZhouService jiuZhouService() {
        return new JiuZhouService();
    }

    @Bean
    public MenDianTongService menDianTongService() {
        return new MenDianTongService();
    }

    @Bean
    @ConfigurationProperties(prefix = "mendiantong")
    public MenDianTongProperties menDianTongProperties() {
        return new MenDianTongProperties();
    }

    @Bean
    public MessageWriteService messageWriteService() {
        return new MessageWriteService();
    }

    @Bean
    public SmsSendLogMapper smsSendLogMapper() {
        return new SmsSendLogMapper() {
        };
    }
}
