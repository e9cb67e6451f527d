// Stands in for SmartRefreshLayout 1.1's RefreshHeader: the view shown above the content while pulling/refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;
    int STATE_FINISHED = 3;

    View getView();

    void onStateChanged(RefreshLayout layout, int state);
}
