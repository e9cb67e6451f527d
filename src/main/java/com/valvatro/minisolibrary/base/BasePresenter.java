/*
 * Base for presenters that run Retrofit calls against the api objects held by the HttpClient
 * singleton and tie those calls to a screen's lifecycle. Each tracked call is stored in a map
 * until it finishes, and the ON_DESTROY observer cancels whatever remains, so work started by a
 * destroyed screen does not reach its callbacks. Subclasses decide how responses and failures
 * become callback invocations through the two abstract handlers.
 */
package com.valvatro.minisolibrary.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.databinding.BaseObservable;
import android.util.Log;

import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.DownLoadUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePresenter<T, M> extends BaseObservable implements LifecycleObserver {

    protected T mApi;
    protected M mockApi;
    /**
     * Keyed by call.hashCode(); a second call with an equal hash replaces the first entry, and
     * only entries still present get cancelled.
     */
    private Map<Integer, Call> calls = new ConcurrentHashMap<>();

    public BasePresenter() {
        // These casts are unchecked, so a presenter whose type arguments differ from the
        // interfaces given to HttpClient only fails where the field is used. Both fields are read
        // at construction, so presenters built before InitLibraryComponent.execute see whatever
        // HttpClient held then.
        mApi = (T) HttpClient.getInstance().getMApi();
        mockApi = (M) HttpClient.getInstance().getMockApi();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d("BasePresenter", "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("BasePresenter", "onDestroy");
        cancelHttp();
    }

    /**
     * 取消以前请求的网络
     */
    public void cancelHttp() {
        if (calls != null && calls.size() > 0) {
            for (Call pending : calls.values()) {
                pending.cancel();
            }
            calls.clear();
        }
    }

    /**
     * 同步调用网络请求
     */
    public <T extends BaseBean> Response<T> enqueueSyn(Call<T> call) {
        // Runs on the calling thread and blocks until the response arrives; an IOException yields
        // null, and the entry stays in the map until cancelHttp clears it.
        calls.put(call.hashCode(), call);
        Response<T> response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 异步网络请求
     */
    public <T extends BaseBean> void enqueue(Call<T> call,
                                             INetworkCallBack<T> callBackInterface) {
        enqueue(call, callBackInterface, true);
    }

    public <T extends BaseBean> void enqueue(Call<T> call,
                                             INetworkCallBack<T> callBackInterface,
                                             boolean isAutoShowError) {
        calls.put(call.hashCode(), call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                //此处要加上trycache
                try {
                    handleResponse(response, callBackInterface, isAutoShowError);
                    // Removal happens only after handleResponse returns, so a call whose handler
                    // throws stays tracked until cancelHttp.
                    calls.remove(call.hashCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                t.printStackTrace();
                try {
                    calls.remove(call.hashCode());
                    // Calls cancelled by cancelHttp fail with the message Canceled and end here
                    // without reaching the callback; any other failure is reported with a fixed
                    // message instead of the original throwable.
                    if ("Canceled".equals(t.getMessage())) {
                        return;
                    }
                    handleFailureResponse(callBackInterface, new Throwable("网络异常请重试"), isAutoShowError);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param call Retrofit
     * @param path 文件保存路径
     */
    public void enqueueDownload(Call<ResponseBody> call, String path, final DownloadListener downloadListener) {
        // Download calls are not put in the map, so cancelHttp does not stop them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                DownLoadUtils.writeResponseToDisk(path, response, downloadListener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloadListener.onFail("网络错误");
            }
        });
    }

    /**
     * 处理返回的数据
     */
    public abstract <T extends BaseBean> void handleResponse(Response<T> response, final INetworkCallBack<T> callBackInterface, boolean isAutoShowError);

    /**
     * 网络错误处理
     */
    public abstract <T extends BaseBean> void handleFailureResponse(INetworkCallBack<T> callBackInterface, Throwable t, boolean isAutoShowError);

}
