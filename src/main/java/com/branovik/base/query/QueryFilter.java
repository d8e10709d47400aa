/*
 * Mutable query request bundling paging, filter fields and sort orders. build() creates an empty
 * filter; withQuery and withSorter append and return the same instance for chaining.
 */
package com.branovik.base.query;

import java.util.ArrayList;
import java.util.List;

public class QueryFilter<T> {

    /**
     * These defaults let an empty JSON body mean page 1 of 10 rows with no filter and no sort, as
     * the tests' {} requests rely on.
     */
    private PageBean pageBean = new PageBean();
    private List<QueryField> querys = new ArrayList<>();
    private List<FieldSort> sorter = new ArrayList<>();

    public static <T> QueryFilter<T> build() {
        return new QueryFilter<>();
    }

    public QueryFilter<T> withQuery(QueryField queryField) {
        querys.add(queryField);
        return this;
    }

    public QueryFilter<T> withSorter(FieldSort fieldSort) {
        sorter.add(fieldSort);
        return this;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public List<QueryField> getQuerys() {
        return querys;
    }

    public void setQuerys(List<QueryField> querys) {
        this.querys = querys;
    }

    public List<FieldSort> getSorter() {
        return sorter;
    }

    public void setSorter(List<FieldSort> sorter) {
        this.sorter = sorter;
    }
}
