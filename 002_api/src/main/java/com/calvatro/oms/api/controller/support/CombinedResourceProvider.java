/*
 * Builds the list of API documentation resources that the Swagger UI offers. The list holds every
 * resource the in-memory springfox provider already knows, followed by one extra resource for a
 * separately served Swagger 2.0 document.
 */
package com.calvatro.oms.api.controller.support;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import springfox.documentation.swagger.web.InMemorySwaggerResourcesProvider;
import springfox.documentation.swagger.web.SwaggerResource;
import springfox.documentation.swagger.web.SwaggerResourcesProvider;

public class CombinedResourceProvider implements SwaggerResourcesProvider {

    @Resource
    private InMemorySwaggerResourcesProvider inMemorySwaggerResourcesProvider;

    @Override
    public List<SwaggerResource> get() {
        // A fresh resource is built on each call. It points at the JAX-RS document under the /rs
        // path and is listed under the name soa.
        SwaggerResource jaxrsSwaggerResource = new SwaggerResource();
        jaxrsSwaggerResource.setLocation("/rs/swagger.json");
        jaxrsSwaggerResource.setSwaggerVersion("2.0");
        jaxrsSwaggerResource.setName("soa");

        // Concatenation keeps the springfox entries first and appends the extra resource, so it is
        // always the last element.
        return Stream.concat(
                inMemorySwaggerResourcesProvider.get().stream()
                , Stream.of(jaxrsSwaggerResource)
        ).collect(Collectors.toList());
    }
}
