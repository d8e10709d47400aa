/*
 * Service contract on MyBatis-Plus IService, adding a paged query driven by a QueryFilter and a
 * lookup by id.
 */
package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;

public interface BaseManager<T> extends IService<T> {

    PageList<T> query(QueryFilter<T> queryFilter);

    T get(Serializable id);
}
