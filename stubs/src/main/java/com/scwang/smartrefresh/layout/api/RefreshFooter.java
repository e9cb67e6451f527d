// Stands in for SmartRefreshLayout 1.1's RefreshFooter: the view shown under the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_LOADING = 2;
    int STATE_NO_MORE_DATA = 3;

    View getView();

    void onStateChanged(RefreshLayout layout, int state);
}
