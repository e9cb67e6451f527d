// Stands in for the private debug tool's entry (com.dajiba.debuglibrary.DebugLib): keeps the application context
// and, once init() ran, puts a small "DEBUG" button on the screen that set DebugConfig's float listener (while it is
// resumed); a tap on it calls that listener.
package com.dajiba.debuglibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DebugLib {
    private static final String FLOAT_TAG = "debuglib_float";
    private static DebugLib instance;
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private final Application application;
    private boolean initialised;

    private DebugLib(Context context) {
        application = (Application) context.getApplicationContext();
    }

    /** One per application (a new start under a test runner brings a new Application in the same JVM). */
    public static synchronized DebugLib getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) instance = new DebugLib(context);
        return instance;
    }

    public static Context getContext() {
        if (instance == null) throw new IllegalStateException("call DebugLib.getInstance(context) first");
        return instance.application;
    }

    /** The activity being created or shown right now. */
    static Activity currentActivity() {
        return current.get();
    }

    public void init() {
        if (initialised) return;
        initialised = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
                if (DebugConfig.floatOwner() == activity) addFloat(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (DebugConfig.floatOwner() == activity) DebugConfig.setOnClickFloatListener(null);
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
        });
    }

    private static void addFloat(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag(FLOAT_TAG) != null) return;
        float dp = activity.getResources().getDisplayMetrics().density;
        TextView button = new TextView(activity);
        button.setTag(FLOAT_TAG);
        button.setText("DEBUG");
        button.setTextColor(Color.WHITE);
        button.setTextSize(11);
        button.setPadding((int) (8 * dp), (int) (6 * dp), (int) (8 * dp), (int) (6 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC2E7D32);
        background.setCornerRadius(12 * dp);
        button.setBackground(background);
        button.setOnClickListener(view -> {
            DebugConfig.OnClickFloatListener listener = DebugConfig.floatListener();
            if (listener != null) listener.onClick(view);
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        params.rightMargin = (int) (8 * dp);
        decor.addView(button, params);
    }
}
