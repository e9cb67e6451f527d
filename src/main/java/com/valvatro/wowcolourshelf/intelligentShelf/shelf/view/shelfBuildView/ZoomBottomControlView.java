/*
 * Shows a horizontal bar of three zoom buttons inflated from a layout: reset, enlarge and narrow.
 * The view itself is the click listener of every button and maps the clicked view's id to the
 * matching listener method. Taps made before a listener is set are dropped.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valvatro.wowcolourshelf.R;

/**
 * 平面图缩放按钮：复位、放大、缩小，点击交给监听处理
 */
public class ZoomBottomControlView extends LinearLayout implements View.OnClickListener {

    private ZoomBottomViewListener zoomBottomViewListener;

    public ZoomBottomControlView(Context context) {
        super(context);
        initView();
    }

    public ZoomBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZoomBottomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the inflated children are added straight into this LinearLayout
        // and the findViewById calls below find the buttons.
        LayoutInflater.from(getContext()).inflate(R.layout.view_zoom_bottom_control, this, true);
        findViewById(R.id.tvw_zoom_reset).setOnClickListener(this);
        findViewById(R.id.tvw_zoom_enlarge).setOnClickListener(this);
        findViewById(R.id.tvw_zoom_narrow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap returns here and does nothing instead of failing.
        if (zoomBottomViewListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvw_zoom_reset) {
            zoomBottomViewListener.resetClick();
        } else if (id == R.id.tvw_zoom_enlarge) {
            zoomBottomViewListener.enlargeClick();
        } else if (id == R.id.tvw_zoom_narrow) {
            zoomBottomViewListener.narrowClick();
        }
    }

    public void setZoomBottomViewListener(ZoomBottomViewListener zoomBottomViewListener) {
        this.zoomBottomViewListener = zoomBottomViewListener;
    }

    /**
     * There is one method per button, and none of them takes arguments, so the receiver alone
     * decides how far to zoom.
     */
    public interface ZoomBottomViewListener {
        void resetClick();

        void enlargeClick();

        void narrowClick();
    }
}
