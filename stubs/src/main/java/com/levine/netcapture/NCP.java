// Stands in for the network-capture debug tool's entry (com.levine.netcapture.NCP): the settings getInstance,
// setShowFloatView and init. With the float view on, init() puts a small "NCP" marker on every screen as it is shown;
// off, it shows nothing.
package com.levine.netcapture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NCP {
    private static final String FLOAT_TAG = "ncp_float";
    private static NCP instance;
    private final Application application;
    private boolean showFloatView = true;
    private boolean initialised;

    private NCP(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public static synchronized NCP getInstance(Context context) {
        if (instance == null) instance = new NCP(context);
        return instance;
    }

    public NCP setShowFloatView(boolean show) {
        showFloatView = show;
        return this;
    }

    public void init() {
        if (initialised || !showFloatView) return;
        initialised = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                if (!showFloatView || decor.findViewWithTag(FLOAT_TAG) != null) return;
                TextView marker = new TextView(activity);
                marker.setTag(FLOAT_TAG);
                marker.setText("NCP");
                marker.setTextColor(Color.WHITE);
                marker.setBackgroundColor(0xCC1565C0);
                decor.addView(marker, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
