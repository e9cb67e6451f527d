// Stands in for SmartRefreshLayout 1.1's ClassicsHeader: text header (pull / release / refreshing / done).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Only a spinner and fixed labels here; the library's ClassicsHeader also shows an arrow and a
 * last-update time.
 */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    public ClassicsHeader(Context context) {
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
            case STATE_RELEASE: show("释放立即刷新", false); break;
            case STATE_REFRESHING: show("正在刷新...", true); break;
            case STATE_FINISHED: show("刷新完成", false); break;
            default: show("下拉可以刷新", false);
        }
    }
}
