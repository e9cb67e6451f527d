/*
 * Saves a Retrofit response body to a file while reporting progress. writeResponseToDisk passes
 * the body's stream and declared length to writeFileFromIS. That method creates any missing
 * folders and the file, copies the stream in buffer-sized chunks, and calls onStart, then
 * onProgress, then onFinish or onFail on the listener. The input stream is closed after a failed
 * file creation and in a finally block around the copy.
 */
package com.valvatro.minisolibrary.utils;

import com.valvatro.minisolibrary.bean.DownloadListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 文件下载
 */

public class DownLoadUtils {
    /**
     * Chunk size for each read and write: 8 KiB.
     */
    private static int sBufferSize = 8192;

    public static void writeResponseToDisk(String filePath, Response<ResponseBody> response, DownloadListener downloadListener) {
        File file = new File(filePath);
        writeFileFromIS(file, response.body().byteStream(), response.body().contentLength(), downloadListener);
    }

    private static void writeFileFromIS(File file, InputStream is, long totalLength, DownloadListener downloadListener) {
        downloadListener.onStart();
        // An existing file is not recreated; FileOutputStream below truncates it, so its old
        // contents are replaced.
        if (!file.exists()) {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // The stream is closed here because this early return skips the finally block
                // below.
                downloadListener.onFail("createNewFile IOException");
                try {
                    is.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
                return;
            }
        }
        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // the length is unknown (-1) or zero for some responses
                if (totalLength > 0) {
                    // Multiplying before dividing keeps precision in long arithmetic. For example,
                    // 8192 of 20000 bytes gives 819200 / 20000 = 40.
                    downloadListener.onProgress((int) (100 * currentLength / totalLength));
                }
            }
            // Reached only when read returns -1, meaning the whole stream has been copied.
            downloadListener.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            downloadListener.onFail("IOException");
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
