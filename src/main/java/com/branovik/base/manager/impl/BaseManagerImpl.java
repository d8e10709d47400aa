/*
 * Abstract manager base: get delegates to getById, and two helpers turn a QueryFilter into
 * MyBatis-Plus terms, the PageBean into a Page and the fields and sorters into a QueryWrapper.
 * query is not implemented here, so each concrete manager builds it from these helpers.
 */
package com.branovik.base.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：业务管理实现基类，把通用查询条件转换为MyBatis-Plus的分页与条件
 * </pre>
 */
public abstract class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    @Override
    public T get(Serializable id) {
        return getById(id);
    }

    protected IPage<T> convert2IPage(PageBean pageBean) {
        // The third argument tells the paginator whether to run the count query; the page number
        // is 1-based.
        return new Page<>(pageBean.getPage(), pageBean.getPageSize(), pageBean.isShowTotal());
    }

    /**
     * 同组字段按各自的关系连接，各组之间为且；值均作为参数传入，再按排序字段排序
     */
    protected QueryWrapper<T> convert2Wrapper(QueryFilter<T> queryFilter, Class<T> clazz) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        // LinkedHashMap keeps groups in the order each group first appears, so the SQL follows the
        // filter; a null group is a key of its own. With no fields the wrapper stays empty.
        Map<String, List<QueryField>> groups = new LinkedHashMap<>();
        for (QueryField field : queryFilter.getQuerys()) {
            groups.computeIfAbsent(field.getGroup(), k -> new ArrayList<>()).add(field);
        }
        for (List<QueryField> fields : groups.values()) {
            // Each group becomes one bracketed term ANDed with the others; fields a(AND,g1),
            // b(OR,g1), c(AND,g2) give (a IN (...) OR b IN (...)) AND (c IN (...)).
            wrapper.and(w -> {
                for (int i = 0; i < fields.size(); i++) {
                    QueryField field = fields.get(i);
                    // The first field's relation is ignored; a later AND or null relation needs no
                    // call, since adjacent conditions join with AND.
                    if (i > 0 && field.getRelation() == FieldRelation.OR) {
                        w.or();
                    }
                    // Every field becomes an IN test on the column named by property; a value that
                    // is not a Collection throws ClassCastException.
                    w.in(field.getProperty(), (Collection<?>) field.getValue());
                }
            });
        }
        for (FieldSort sort : queryFilter.getSorter()) {
            // Ascending unless DESC, so a null direction sorts ascending; sorters apply in list
            // order.
            wrapper.orderBy(true, sort.getDirection() != Direction.DESC, sort.getProperty());
        }
        return wrapper;
    }
}
