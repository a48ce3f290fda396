/*
 * Carries the paging figures of a list response: the overall total, the item count, the page count
 * and the current page. All four are final once the constructor or Gson has set them.
 */
package com.dorvono.peppersdk.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedListSummary {

    @Expose
    @SerializedName("total")
    private final int total;

    @Expose
    @SerializedName("count")
    private final int count;

    @Expose
    @SerializedName("pages")
    private final int pages;

    @Expose
    @SerializedName("page")
    private final int page;

    /**
     * Stores the four values as given, with no range or consistency checks between them.
     */
    public PagedListSummary(int total, int count, int pages, int page) {
        this.total = total;
        this.count = count;
        this.pages = pages;
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

}
