/*
 * Paging request made of a 1-based page number, a page size and whether to count the total rows;
 * defaults ask for page 1 of 10 rows with a total.
 */
package com.branovik.base.query;

public class PageBean {

    private int page = 1;
    private int pageSize = 10;
    private boolean showTotal = true;

    public PageBean() {
    }

    /**
     * Leaves showTotal at its default of true.
     */
    public PageBean(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isShowTotal() {
        return showTotal;
    }

    public void setShowTotal(boolean showTotal) {
        this.showTotal = showTotal;
    }
}
