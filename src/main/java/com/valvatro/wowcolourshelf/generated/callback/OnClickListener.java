/*
 * Adapts View.OnClickListener so each click is forwarded to one shared Listener along with the
 * source id fixed at construction. This lets a single callback tell which of several views was
 * clicked.
 */
package com.valvatro.wowcolourshelf.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
