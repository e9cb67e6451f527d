/*
 * Glide request listener that only logs a failed load, together with the url it was built for.
 * Both callbacks return false, so Glide goes on with its normal handling: it sets the error
 * drawable from the options or shows the loaded image.
 */
package com.valvatro.minisolibrary.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valvatro.minisolibrary.utils.LogUtils;

/**
 * Logs a failed url/path load; Glide itself then shows the error picture of the options.
 */
public class GlideImgRequestListener implements RequestListener<Drawable> {
    private final String url;

    public GlideImgRequestListener(Context context, String url, ImageView iv, RequestOptions requestOptions) {
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The exception may be null, so its message is appended only when one is present.
        LogUtils.e("GlideImgRequestListener", "load failed: " + url + (e != null ? " " + e.getMessage() : ""));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
