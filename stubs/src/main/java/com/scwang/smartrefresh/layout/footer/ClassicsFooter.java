// Stands in for SmartRefreshLayout 1.1's ClassicsFooter: text footer (pull / release / loading / no more data).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Only a spinner and fixed labels here; the library's ClassicsFooter also shows an arrow.
 */
public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        onStateChanged(null, STATE_PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, int state) {
        switch (state) {
            case STATE_RELEASE: show("释放立即加载", false); break;
            case STATE_LOADING: show("正在加载...", true); break;
            case STATE_NO_MORE_DATA: show("没有更多数据了", false); break;
            default: show("上拉加载更多", false);
        }
    }
}
