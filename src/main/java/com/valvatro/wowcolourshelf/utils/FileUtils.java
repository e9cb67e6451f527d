/*
 * Finds or creates storage directories, writes bitmaps as PNG files, converts between Uri and
 * File, reports file sizes in a chosen unit, and resolves content or document Uris to filesystem
 * paths. getRealPathFromUri picks a branch by API level. On API 19 and later, document ids are
 * decoded by provider authority. Both branches read the "_data" column through getDataColumn. Most
 * failures are caught and come back as null, an empty string or 0 instead of an exception.
 */
package com.valvatro.wowcolourshelf.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.valvatro.minisolibrary.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Description:文件处理
 *
 */
public class FileUtils {
    public static final int SIZETYPE_B = 1; //获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2; //获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3; //获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4; //获取文件大小单位为GB的double值

    /**
     * relativePath is joined to the storage root without a separator, so it should start with "/":
     * "/app/pics" gives "<root>/app/pics". Missing directories are created. Null is returned only
     * when the storage root itself is null.
     */
    public static String getSavePath(String relativePath) {
        String savePath;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            savePath = externalStorageDirectory.getPath() + relativePath;
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            savePath = null;
        }
        return savePath;
    }

    /**
     * type is one of the Environment.DIRECTORY_* names. The directory is created if missing, and
     * its path is returned.
     */
    public static String getPublicSysPath(String type) {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(type);
        if (externalStoragePublicDirectory == null) {
            return null;
        }
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        return externalStoragePublicDirectory.getPath();
    }

    /**
     * Same as getSavePath, but rooted at the public directory for type, with relativePath joined
     * the same way.
     */
    public static String getPublicSysPath(String type, String relativePath) {
        String savePath;
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(type);
        if (externalStoragePublicDirectory != null) {
            savePath = externalStoragePublicDirectory.getPath() + relativePath;
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            savePath = null;
        }
        return savePath;
    }

    public static void saveBitmap(String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        // filePath must contain a parent directory. Otherwise getParent() is null and new
        // File(null) throws.
        File parentDir = new File(file.getParent());
        // A new file gets its parent directories created. An existing file is deleted first, so
        // the write replaces it.
        if (!file.exists()) {
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
        } else {
            file.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 90 has no effect. Errors are only printed, and
            // the caller gets no result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File uri2File(Context context, Uri uri) {
        String absolutePath;
        String[] projection = {"_data"};
        // loadInBackground runs the query on the calling thread. A null cursor makes
        // getColumnIndex throw, which the catch turns into an empty path.
        Cursor cursor = new CursorLoader(context, uri, projection, null, null, null).loadInBackground();
        try {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            cursor.moveToFirst();
            absolutePath = cursor.getString(columnIndex);
        } catch (Exception e) {
            e.printStackTrace();
            absolutePath = "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // 查询不到路径时退回使用uri自身的路径
        if (StringUtils.isEmpty(absolutePath)) {
            // When no "_data" value is found, the Uri's own path is used. Null is returned only if
            // that is empty too.
            absolutePath = uri.getPath();
        }
        return !StringUtils.isEmpty(absolutePath) ? new File(absolutePath) : null;
    }

    public static Uri file2Uri(Context context, String filePath) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, "com.valvatro.wowcolourshelf.fileprovider", file);
    }

    /**
     * sizeType takes a SIZETYPE_ constant, and any value other than 2, 3 or 4 yields bytes. A null file,
     * a missing file or any exception gives 0.
     */
    public static double fileSize(File file, int sizeType) {
        double size = 0.0d;
        if (file != null) {
            try {
                if (file.exists()) {
                    size = file.length();
                    if (sizeType == SIZETYPE_KB) {
                        size /= 1024.0d;
                    } else if (sizeType == SIZETYPE_MB) {
                        size /= Math.pow(1024.0d, 2.0d);
                    } else if (sizeType == SIZETYPE_GB) {
                        size /= Math.pow(1024.0d, 3.0d);
                    }
                    // ROUND_HALF_UP to two decimals, e.g. 1,000,000 bytes as MB is
                    // 0.9537 -> 0.95, and 1536 bytes as KB is 1.5.
                    size = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            } catch (Exception e) {
            }
        }
        return size;
    }

    /**
     * API 19 (KITKAT) added DocumentsContract, so only that branch handles document Uris.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getRealPathFromUriAboveApi19(context, uri) : getRealPathFromUriBelowAPI19(context, uri);
    }

    /**
     * A missing or "file" scheme gives the Uri's path, "content" queries "_data", and any other
     * scheme gives null.
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        String path;
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        } else {
            path = "content".equals(scheme) ? getDataColumn(context, uri, null, null) : null;
        }
        return path;
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Document ids have the form "type:id". Media ids are looked up by _id in MediaStore, and
     * download ids that are not numeric give null. For external storage only the "primary"
     * volume resolves; others give null.
     */
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // A media id such as "image:42" gives type "image" and selection argument "42".
                // Any type other than image, video or audio leaves contentUri null.
                String type = documentId.split(":")[0];
                String[] selectionArgs = {documentId.split(":")[1]};
                Uri contentUri = "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                path = getDataColumn(context, contentUri, "_id=?", selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                try {
                    path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            } else if (isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // "primary:DCIM/a.jpg" maps to "<external storage>/DCIM/a.jpg".
                path = "primary".equalsIgnoreCase(split[0]) ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            return path;
        }
        // Non-document Uris: a content scheme (any case) is queried for "_data", a "file" scheme
        // returns its path, and anything else gives null.
        return "content".equalsIgnoreCase(uri.getScheme()) ? getDataColumn(context, uri, null, null) : "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Returns "_data" from the first row. Null is returned when the cursor is null, has no rows,
     * lacks the column (getColumnIndexOrThrow throws), or the query throws. The cursor is closed
     * in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String data = null;
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                data = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }
}
