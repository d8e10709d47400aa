/*
 * Base for Swagger 2 configuration: buildProductApi gives one docket per group name, listing only
 * controllers whose @ApiGroup value equals that name.
 */
package com.branovik.base.conf;

import com.branovik.base.annotation.ApiGroup;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * <pre>
 * 描述：接口文档配置基类，按@ApiGroup分组生成文档
 * </pre>
 */
public class SwaggerConfigHelper {

    protected Docket buildProductApi(String title, String groupName) {
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName(groupName)
                .apiInfo(new ApiInfoBuilder().title(title).build())
                .select()
                .apis(handler -> handler.findControllerAnnotation(ApiGroup.class)
                        .map(apiGroup -> groupName.equals(apiGroup.group())).orElse(false))
                .paths(PathSelectors.any())
                .build();
    }
}
