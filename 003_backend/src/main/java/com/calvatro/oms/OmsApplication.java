/*
 * Entry point that starts the Spring Boot application with auto-configuration on, except for
 * MongoDB. It imports three configuration classes that bring in the rest of the beans.
 */
package com.calvatro.oms;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.mongo.MongoAutoConfiguration;
import org.springframework.context.annotation.Import;

import com.calvatro.oms.backend.OmsConfiguration;
import com.calvatro.oms.backend.OmsDataSourceConfiguration;

/**
 * 启动类: boots the seven parts as one program through their own configuration classes.
 */
@SpringBootConfiguration
@EnableAutoConfiguration(exclude = MongoAutoConfiguration.class)
@Import({OmsConfiguration.class, OmsDataSourceConfiguration.class, OmsJoinConfiguration.class})
public class OmsApplication {

    // Runs with OmsApplication as the primary source, so the annotations above decide what gets
    // loaded.
    public static void main(String[] args) {
        SpringApplication.run(OmsApplication.class, args);
    }
}
