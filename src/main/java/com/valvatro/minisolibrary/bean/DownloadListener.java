/*
 * Callbacks for a file download: start, percent progress, then finish with a path or fail.
 */
package com.valvatro.minisolibrary.bean;

/**
 * 文件下载回调
 */
public interface DownloadListener {

    void onStart();

    /**
     * @param percent 0 to 100
     */
    void onProgress(int percent);

    void onFinish(String localPath);

    void onFail(String errorInfo);
}
