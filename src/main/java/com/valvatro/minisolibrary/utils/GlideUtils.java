/*
 * Wraps Glide loading behind a builder. The builder records what the request is bound to (a
 * context, activity, fragment or view), one image source (URL, file path or resource id), request
 * options, an optional listener and a circle border. initImg and initCircleAvatar resolve a
 * RequestManager, build the source request, apply the stored or default options and a listener,
 * and load into an ImageView. If no source was set they load the default drawable instead, and if
 * no manager is available they do nothing. The builder can also clear Glide's caches.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.valvatro.minisolibrary.R;
import com.valvatro.minisolibrary.bean.GlideCircleTransform;
import com.valvatro.minisolibrary.bean.GlideImgRequestListener;

import java.io.File;

public class GlideUtils {
    /**
     * Loaded when no source is set and used as the default error image; DEFAULT_PH_IMG makes it
     * the default placeholder too.
     */
    private static final int DEFAULT_IMG = R.drawable.ic_default_pic;
    private static final int DEFAULT_PH_IMG = DEFAULT_IMG;

    public static Builder builder(Context context){
        return new Builder(context);
    }

    public static Builder builder(Activity activity){
        return new Builder(activity);
    }

    public static Builder builder(Fragment fragment){
        return new Builder(fragment);
    }

    public static Builder builder(View view){
        return new Builder(view);
    }

    public static class Builder {
        private View view; //视图
        private Context context; //上下文
        private Fragment fragment; //fragment
        private Activity activity; //activity
        private String url; //文件url
        private String path; //文件路径
        private int resId; //资源id
        /**
         * Created lazily by getDefaultRequestOptions and reused by every later option call on this
         * builder.
         */
        private RequestOptions requestOptions;
        private RequestListener<Drawable> requestListener;
        /**
         * Used only by getDefaultCircleOptions, which passes these values to GlideCircleTransform.
         */
        private int borderWidth; //圆形图片独有
        private int borderColor; //圆形图片独有

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder(View view) {
            this.view = view;
        }

        /**
         * placeholder, error and override act on the stored options. Calling option(...)
         * afterwards replaces their effect, while calling them after option(...) applies them to
         * the supplied options.
         */
        public Builder placeholder(int defaultImg){
            RequestOptions options = getDefaultRequestOptions();
            options.placeholder(defaultImg);
            return this;
        }

        public Builder error(int errImg){
            RequestOptions options = getDefaultRequestOptions();
            options.error(errImg);
            return this;
        }

        public Builder option(RequestOptions options){
            requestOptions = options;
            return this;
        }

        public Builder borderWith(int width){
            borderWidth = width;
            return this;
        }

        public Builder borderColor(int color){
            borderColor = color;
            return this;
        }

        //图片边长
        public Builder override(int w, int h){
            RequestOptions options = getDefaultRequestOptions();
            options.override(w, h);
            return this;
        }

        public Builder url(String url){
            this.url = url;
            return this;
        }

        public Builder resId(int res){
            this.resId = res;
            return this;
        }

        public Builder path(String path){
            this.path = path;
            return this;
        }

        public Builder addListener(RequestListener<Drawable> listener){
            requestListener = listener;
            return this;
        }

        //初始化图片
        public void initImg(ImageView iv){
            // Nothing is loaded when getRequestManager returns null, for example for a finishing
            // activity.
            RequestManager requestManager = getRequestManager();
            if (requestManager != null) {
                RequestBuilder<Drawable> requestBuilder = getRequestBuilder(requestManager);
                if(requestBuilder != null) {
                    RequestOptions requestOptions = getDefaultRequestOptions();
                    RequestListener<Drawable> listener = getRequestListener(iv, requestOptions);
                    if (listener != null) {
                        // The listener and options are attached before into(), which starts the
                        // request.
                        requestBuilder.addListener(listener).apply(requestOptions).into(iv);
                    } else {
                        requestBuilder.apply(requestOptions).into(iv);
                    }
                } else {
                    // With no source set, the default image is shown without options or listener.
                    requestManager.load(DEFAULT_IMG).into(iv);
                }
            }
        }

        //初始化图片
        public void initImg(ImageView imgView, boolean isCenterCrop) {
            RequestManager requestManager = getRequestManager();
            if (requestManager != null) {
                RequestBuilder<Drawable> requestBuilder = getRequestBuilder(requestManager);
                if (requestBuilder != null) {
                    RequestOptions requestOptions = getDefaultRequestOptions();
                    if (isCenterCrop) {
                        // centerCrop is layered on the stored or default options before they are
                        // applied.
                        requestOptions = requestOptions.centerCrop();
                    }
                    RequestListener<Drawable> listener = getRequestListener(imgView, requestOptions);
                    if (listener != null) {
                        requestBuilder.addListener(listener).apply(requestOptions).into(imgView);
                    } else {
                        requestBuilder.apply(requestOptions).into(imgView);
                    }
                } else {
                    requestManager.load(DEFAULT_IMG).into(imgView);
                }
            }
        }

        //圆形图片
        public void initCircleAvatar(ImageView iv){
            RequestManager requestManager = getRequestManager();
            if(requestManager != null) {
                RequestBuilder<Drawable> requestBuilder = getRequestBuilder(requestManager);
                if(requestBuilder != null){

                    // The circle-cropped placeholder serves as a thumbnail, so the loading state
                    // already looks round. getThumbnail reads only the stored options, so it finds
                    // nothing when no option call has created them yet.
                    RequestBuilder<Drawable> thumbnailRequest = getThumbnail();
                    if(thumbnailRequest != null) {
                        requestBuilder.thumbnail(thumbnailRequest);
                    }

                    // This call also creates the stored options if they are absent, which is after
                    // getThumbnail has already run.
                    RequestOptions requestOptions = getDefaultCircleOptions();
                    RequestListener<Drawable> listener = getRequestListener(iv, requestOptions);
                    if(listener != null){
                        requestBuilder.addListener(listener).apply(requestOptions).into(iv);
                    } else{
                        requestBuilder.apply(requestOptions).into(iv);
                    }
                } else{
                    requestManager.load(DEFAULT_IMG).into(iv);
                }
            }
        }

        public RequestOptions getDefaultRequestOptions(){
            if(requestOptions == null){
                requestOptions = new RequestOptions().placeholder(DEFAULT_PH_IMG)//加载成功之前占位图
                        .error(DEFAULT_IMG);//加载错误之后的错误图
            }
            return requestOptions;
        }

        public RequestOptions getDefaultCircleOptions(){
            RequestOptions options = getDefaultRequestOptions();
            options = requestOptions.centerCrop();
            // A new options object is built around GlideCircleTransform with the border settings.
            // Only the placeholder and error resource ids are copied from the stored options.
            options = RequestOptions.bitmapTransform(new GlideCircleTransform(borderWidth, borderColor))
                    .placeholder(requestOptions.getPlaceholderId())//加载成功之前占位图
                    .error(requestOptions.getErrorId());//加载错误之后的错误图
            return options;
        }

        public RequestBuilder<Drawable> getThumbnail(){
            RequestManager requestManager = getRequestManager();
            if(requestManager != null) {
                if (requestOptions != null){
                    // A placeholder resource id takes precedence over a placeholder drawable; null
                    // is returned when neither is set.
                    if(requestOptions.getPlaceholderId() > 0) {
                        return requestManager.load(requestOptions.getPlaceholderId()).apply(new RequestOptions().circleCrop());
                    } else if(requestOptions.getPlaceholderDrawable() != null){
                        return requestManager.load(requestOptions.getPlaceholderDrawable()).apply(new RequestOptions().circleCrop());
                    }
                }
            }

            return null;
        }

        //获取图片builder
        public RequestBuilder<Drawable> getRequestBuilder(RequestManager requestManager) {
            RequestBuilder<Drawable> requestBuilder = null;
            if (requestManager != null) {
                // Checked in the order url, path, resId, so when several are set the later one
                // wins: resId over path over url. Returns null when none is set.
                if (url != null) {
                    requestBuilder = requestManager.load(url);
                }
                if (path != null) {
                    requestBuilder = requestManager.load(new File(path));
                }
                if(resId > 0){
                    requestBuilder = requestManager.load(resId);
                }
            }
            return requestBuilder;
        }

        //获取图片manager
        public RequestManager getRequestManager(){
            RequestManager requestManager = null;
            // Each constructor sets one of these fields, so one branch applies. A finishing
            // activity or a fragment being removed yields null, and the load is then skipped.
            if (context != null) {
                requestManager = Glide.with(context);
            }
            if (activity != null && !activity.isFinishing()) {
                requestManager = Glide.with(activity);
            }
            if (fragment != null && !fragment.isRemoving()) {
                requestManager = Glide.with(fragment);
            }
            if (view != null) {
                requestManager = Glide.with(view);
            }
            return requestManager;
        }

        public RequestListener<Drawable> getRequestListener(ImageView iv, RequestOptions requestOptions) {
            // A listener given through addListener is used as is. Otherwise one
            // GlideImgRequestListener is created for the path or URL, with path winning, and
            // stored so that later calls reuse it. With neither url nor path set, no listener is
            // made.
            if (requestListener == null) {
                String currenUrl = "";
                if (url != null) {
                    currenUrl = url;
                }
                if (path != null) {
                    currenUrl = path;
                }

                if (!StringUtils.isEmpty(currenUrl)) {
                    requestListener = new GlideImgRequestListener(getContext(), currenUrl, iv, requestOptions);
                }
            }
            return requestListener;
        }

        //获取上下文
        public Context getContext(){
            Context mContext = null;
            // Checked in the order activity, fragment, view, then the plain context. A fragment's
            // getContext() returns null when the fragment is not attached.
            if (activity != null) {
                mContext = activity;
            } else if (fragment != null) {
                mContext = fragment.getContext();
            }else if (view != null){
                mContext = view.getContext();
            }else {
                mContext = context;
            }
            return mContext;
        }

        //清除图片缓存
        public void cleanCache(Context mContext){
            // Glide clears its disk cache only off the main thread, and its memory cache only on it.
            new Thread(() -> Glide.get(mContext).clearDiskCache()).start();
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(mContext).clearMemory());
        }
    }
}
