/*
 * Registers a Swagger Docket bean that groups this module's endpoints under group_dg, built by the
 * shared helper.
 */
package com.branovik.dg.conf;

import com.branovik.base.conf.SwaggerConfigHelper;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;

@Configuration
public class DgSwaggerConfig extends SwaggerConfigHelper {

    @Bean
    public Docket dgApi() {
        return buildProductApi("dg模块", "group_dg");
    }

}
