/*
 * One page of query results: rows plus total count, current page and page size. The IPage
 * constructor takes these from a MyBatis-Plus page; the empty one has no rows, total 0, page 1.
 */
package com.branovik.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.ArrayList;
import java.util.List;

public class PageList<T> {

    private List<T> rows = new ArrayList<>();
    private long total;
    private long page = 1;
    private long pageSize;

    public PageList() {
    }

    public PageList(IPage<T> page) {
        this.rows = page.getRecords();
        this.total = page.getTotal();
        this.page = page.getCurrent();
        this.pageSize = page.getSize();
    }

    public List<T> getRows() {
        return rows;
    }

    public long getTotal() {
        return total;
    }

    public long getPage() {
        return page;
    }

    public long getPageSize() {
        return pageSize;
    }
}
