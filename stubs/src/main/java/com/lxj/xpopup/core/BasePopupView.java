// Stands in for XPopup 1.8's BasePopupView: a popup drawn as an overlay over the Activity's content view. show()
// inflates getImplLayoutId() into the popup's content box (a FrameLayout) once and calls onCreate() then, puts the
// overlay over android.R.id.content and calls the callbacks in order; dismiss() removes it and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private final FrameLayout contentView;
    private boolean created;

    /** Keeps the content box above the soft keyboard while moveUpToKeyboard is on. */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = () -> {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        getPopupContentView().getLocationInWindow(location);
        int bottom = location[1] - (int) getPopupContentView().getTranslationY() + getPopupContentView().getHeight();
        getPopupContentView().setTranslationY(Math.min(0, visible.bottom - bottom));
    };

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(spec)), mode);
    }

    /** The box the impl layout is inflated into. */
    protected FrameLayout getPopupContentView() {
        return contentView;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Runs once, on the first show, after the impl layout is inflated: look up views here. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the overlay goes in the content view; the whole of it by default. */
    protected LayoutParams getOverlayLayoutParams(ViewGroup root) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("a popup needs an Activity context");
        if (activity.isFinishing()) return this;
        ViewGroup root = activity.findViewById(android.R.id.content);
        XPopupCallback callback = popupInfo.xPopupCallback;
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            onCreate();
            if (callback != null) callback.onCreated();
        }
        if (callback != null) callback.beforeShow();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        root.addView(this, getOverlayLayoutParams(root));
        if (Boolean.TRUE.equals(popupInfo.isMoveUpToKeyboard)) {
            getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
        setFocusableInTouchMode(true);
        requestFocus();
        popupStatus = PopupStatus.Show;
        if (callback != null) callback.onShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus != PopupStatus.Show && popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Dismissing;
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback == null || !callback.onBackPressed()) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches that reach the overlay itself are outside the content box: they never fall through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect box = new Rect();
            contentView.getHitRect(box);
            if (!box.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
