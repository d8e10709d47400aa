/*
 * Active-record entity base adding a CREATE_ORG_ID_ column that MyBatis-Plus fills on insert
 * through the handler in MybatisPlusConfig, taking the value from the request's groupId header.
 */
package com.branovik.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * <pre>
 * 描述：新增时自动填充创建组织的实体基类
 * </pre>
 */
public abstract class AutoFillModel<T extends Model<?>> extends Model<T> {

    private static final long serialVersionUID = 1L;

    @TableField(value = "CREATE_ORG_ID_", fill = FieldFill.INSERT)
    private String createOrgId;

    public String getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(String createOrgId) {
        this.createOrgId = createOrgId;
    }
}
