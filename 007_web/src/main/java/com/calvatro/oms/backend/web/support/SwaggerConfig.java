/*
 * Registers three Springfox Swagger 2 documentation groups, each a Docket bean that picks request
 * handlers by annotation and accepts any path. The controller and restController groups select
 * handlers by their class-level Controller or RestController annotation. The open-api group keeps
 * only handlers from such classes that also carry OpenApi on the class or the method. Lazy applies
 * lazy initialization to the beans declared here.
 */
package com.calvatro.oms.backend.web.support;

import com.calvatro.oms.backend.util.swagger.OpenApi;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.RequestHandler;
import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@EnableSwagger2
@Configuration
@Lazy
public class SwaggerConfig {
    private static final String SWAGGER_TITLE = "OMS-WEB API";

    @Bean
    public Docket controller() {
        // Springfox does not allow two Dockets with the same group name, so each bean sets its
        // own. This one lists handlers whose class carries Controller.
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName("controller")
                .apiInfo(new ApiInfoBuilder().title("API开发文档").build())
                .select().apis(RequestHandlerSelectors.withClassAnnotation(Controller.class)).paths(PathSelectors.any())
                .build();
    }

    @Bean
    public Docket restController() {
        // Same shape as the controller group, but selection uses the RestController class
        // annotation.
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName("restController")
                .apiInfo(new ApiInfoBuilder().title("API开发文档").build())
                .select().apis(RequestHandlerSelectors.withClassAnnotation(RestController.class)).paths(PathSelectors.any())
                .build();
    }

    @Bean
    public Docket openApi() {
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName("open-api")
                .apiInfo(new ApiInfoBuilder().title("open-api 开放接口文档").build())
                .select().apis((RequestHandler requestHandler) -> {
                    // A handler qualifies only if its class is a Controller or RestController. It
                    // is then kept when OpenApi appears on the class or on the method, so a
                    // RestController with OpenApi on one method shows just that method here.
                    if (RequestHandlerSelectors.withClassAnnotation(Controller.class)
                            .apply(requestHandler)
                            || RequestHandlerSelectors
                            .withClassAnnotation(RestController.class)
                            .apply(requestHandler)) {
                        return RequestHandlerSelectors
                                .withClassAnnotation(OpenApi.class)
                                .apply(requestHandler)
                                || RequestHandlerSelectors
                                .withMethodAnnotation(OpenApi.class)
                                .apply(requestHandler);
                    }
                    // Handlers outside those controller classes are excluded even when they are
                    // marked with OpenApi.
                    return false;
                }).paths(PathSelectors.any()).build();
    }
}
