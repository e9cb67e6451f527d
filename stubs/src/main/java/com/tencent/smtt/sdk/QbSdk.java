// Stands in for the X5 SDK's QbSdk (com.tencent.smtt.sdk): the X5 browser core is downloaded by its maker at run time
// and is not here, so initX5Environment reports through the callback that no X5 core is there, as on a device
// without one.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) callback.onViewInitFinished(false);
    }
}
