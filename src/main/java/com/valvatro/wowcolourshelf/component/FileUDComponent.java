/*
 * Downloads files either through a Retrofit UDAPI built on CustomConfig.BASE_URL or through the
 * FileDownloader library, and reports start, progress, finish and failure to a DownloadListener.
 * The Retrofit path hands the response to DownLoadUtils on a new thread. The FileDownloader path
 * keeps the task id and target path so that cancelDown can stop and remove an unfinished download.
 * Both constructors run init, so CustomConfig.BASE_URL must already hold its final value when the
 * component is created.
 */
package com.valvatro.wowcolourshelf.component;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.OkHttpTarget;
import com.valvatro.minisolibrary.utils.DownLoadUtils;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.base.http.UDAPI;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件下载
 */
public class FileUDComponent {
    private Context context = null;
    private UDAPI mApi;
    /**
     * Id of the current FileDownloader task; 0 means there is nothing to clear, either because no
     * task started or because it already completed.
     */
    private int downloadId;
    private String filePath;

    public FileUDComponent() {
        this.init();
    }

    public FileUDComponent(Context context) {
        this.context = context;
        this.init();
    }

    /**
     * Builds a fresh Retrofit client with the library's download OkHttp client and Gson
     * conversion; calling it again replaces mApi.
     */
    public FileUDComponent init() {
        OkHttpTarget target = new OkHttpTarget();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(CustomConfig.BASE_URL).
                client(target.getUdOkHttpClient()).
                addConverterFactory(GsonConverterFactory.create());
        mApi = builder.build().create(UDAPI.class);

        return this;
    }

    public UDAPI getUDApi() {
        return mApi;
    }

    /**
     * 异步下载文件,需要监测下载进度
     */
    public void enqueueDownload(Call<ResponseBody> call, final String savePath, final DownloadListener downloadListener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // 下载文件放在子线程
                new Thread() {
                    @Override
                    public void run() {
                        // 保存到本地
                        DownLoadUtils.writeResponseToDisk(savePath, response, downloadListener);
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloadListener.onFail(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_network_error));
            }
        });
    }

    /**
     * Overwrites filePath and downloadId, so one instance tracks only its latest download for
     * cancelDown.
     */
    public void enqueueDownload(String url, final String filePath, final DownloadListener downloadListener) {
        this.filePath = filePath;
        // FileDownloader is set up with the stored context before each task is created.
        FileDownloader.setup(context);
        // Progress callbacks are throttled to at most one per 1000 ms.
        downloadId = FileDownloader.getImpl().create(url).setCallbackProgressMinInterval(1000).setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downloadListener.onStart();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Skips the report when the total size is unknown (0 or negative), which
                        // also avoids dividing by zero.
                        if (totalBytes > 0) {
                            // Widening to long keeps soFarBytes * 100 from overflowing int on
                            // files above about 21 MB; for example, 512 of 2048 bytes gives 51200
                            // / 2048 = 25.
                            int progress = (int) ((long) soFarBytes * 100 / totalBytes);
                            downloadListener.onProgress(progress);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        downloadId = 0; // 已完成:cancelDown不再清除(clear会删除下载好的文件)
                        downloadListener.onFinish(filePath);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        downloadListener.onFail(e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        downloadListener.onFail(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_network_error));
                    }
                }).start();
    }

    public void cancelDown() {
        //如果下载没有完成，停止下载
        if (downloadId > 0 && !StringUtils.isEmpty(filePath)) {
            FileDownloader.getImpl().clear(downloadId, filePath);
        }
    }
}
