/*
 * Paged response of shelf display entries. Its data field holds a ListBean carrying one page of
 * ShelfDisplayBean items and an isLastPage flag that a pager can use to stop asking for more.
 */
package com.valvatro.wowcolourshelf.bean.response;

import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;

import java.util.List;

public class ShelfDisplayInfoRes extends BaseBean {

    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    /**
     * ListBean is a non-static inner class, so creating one in code needs an enclosing
     * ShelfDisplayInfoRes instance.
     */
    public class ListBean {
        private List<ShelfDisplayBean> list;
        private boolean isLastPage;

        public List<ShelfDisplayBean> getList() {
            return list;
        }

        public void setList(List<ShelfDisplayBean> list) {
            this.list = list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }
    }
}
