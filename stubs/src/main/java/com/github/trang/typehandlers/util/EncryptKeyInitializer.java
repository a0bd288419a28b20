// Stand-in for the com.github.trang typehandlers library: hands the setting encrypt.key to EncryptUtil (not served by any registry).
package com.github.trang.typehandlers.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * Sets the key of {@link EncryptUtil} from the Spring environment property {@code encrypt.key}.
 */
@Configuration
public class EncryptKeyInitializer implements EnvironmentAware {

    @Override
    public void setEnvironment(Environment environment) {
        EncryptUtil.setKey(environment.getRequiredProperty("encrypt.key"));
    }
}
