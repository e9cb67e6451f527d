// Stands in for the private debug tool's settings (com.dajiba.debuglibrary.DebugConfig): the server bases offered
// for switching, and the listener of the float button (shown on the screen that set it).
package com.dajiba.debuglibrary;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DebugConfig {
    public static final List<String> DOMAINS = new ArrayList<>();
    private static OnClickFloatListener floatListener;
    private static WeakReference<Activity> floatOwner = new WeakReference<>(null);

    public static void setOnClickFloatListener(OnClickFloatListener listener) {
        floatListener = listener;
        floatOwner = new WeakReference<>(listener == null ? null : DebugLib.currentActivity());
    }

    static OnClickFloatListener floatListener() {
        return floatListener;
    }

    static Activity floatOwner() {
        return floatOwner.get();
    }

    public interface OnClickFloatListener {
        void onClick(View view);
    }
}
