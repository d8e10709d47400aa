/*
 * Registers two MyBatis-Plus beans: a paginator that rewrites paged selects in H2 syntax, and a
 * fill handler that stamps createOrgId from the current request's groupId header when a row is
 * inserted.
 */
package com.branovik.base.conf;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.branovik.uc.api.impl.util.ContextUtil;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <pre>
 * 描述：MyBatis-Plus分页插件与新增时填充创建组织
 * </pre>
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The dialect decides the paging SQL; H2 matches the in-memory database the tests run
        // against.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        return interceptor;
    }

    @Bean
    public MetaObjectHandler autoFillHandler() {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                // Needs a web request bound to the thread, because ContextUtil reads the groupId
                // header; an insert outside a request fails here.
                setFieldValByName("createOrgId", ContextUtil.getCurrentGroupId(), metaObject);
            }

            // Left empty so updates never rewrite the creating organisation.
            @Override
            public void updateFill(MetaObject metaObject) {
            }
        };
    }
}
