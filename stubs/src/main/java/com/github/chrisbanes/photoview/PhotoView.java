// Stands in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView): the same zoomable ImageView under its 2.x
// package name, handing on to the served PhotoView 1.2.4 (uk.co.senab.photoview). As in 2.x, a click listener is
// called on a single tap (1.2.4's own touch handling would otherwise swallow the click).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        setOnViewTapListener(listener == null ? null : (view, x, y) -> listener.onClick(this));
    }
}
