/*
 * Runtime marker on a controller class naming its documentation group; SwaggerConfigHelper
 * includes a controller only when this value matches the group name.
 */
package com.branovik.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * 描述：控制器所属的接口文档分组
 * </pre>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiGroup {
    String group();
}
