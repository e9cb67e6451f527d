package com.valvatro.wowcolourshelf.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshLayoutUtil {

    public static void pageRefreshHandle(boolean isRefresh, SmartRefreshLayout refreshLayout, boolean IsLastPage) {
        // Both indicators always stop. The no-more-data flag is reset only on refresh; on
        // load-more it is only set once the last page arrives.
        refreshLayout.finishRefresh();//结束刷新
        refreshLayout.finishLoadMore();

        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
            if (IsLastPage) {
                refreshLayout.setNoMoreData(true);
            }
        } else if (IsLastPage) {
            refreshLayout.setNoMoreData(true);
        }
    }
}
