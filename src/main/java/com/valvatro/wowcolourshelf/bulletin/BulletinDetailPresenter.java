/*
 * Loads a bulletin's detail, marks it read and downloads its attachments, reporting each outcome
 * to the IBulletinDetailView given to the constructor, with null for a failure. A download trims
 * the app's file folder, builds the save path from the bulletin id and file name, and refuses
 * paths outside that folder. It then reuses a file already there, or else starts a FileDownloader
 * task whose id and path stay in fields so cancelDownLoad can clear the most recent one.
 */
package com.valvatro.wowcolourshelf.bulletin;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinDetail;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinListBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BulletinDetailPresenter extends SPBasePresenter {

    private BaseDownloadTask mDownloadTask;
    private int mDownloadId;
    private String mSavePath;

    private IBulletinDetailView mIBulletinDetailView;

    public BulletinDetailPresenter(IBulletinDetailView iBulletinDetailView) {
        mIBulletinDetailView = iBulletinDetailView;
    }

    public void getData(String id) {
        enqueue(mApi.getNoticeDetail(id), new INetworkCallBack<BaseResponse<BulletinDetail>>() {
            @Override
            public void onSucceed(BaseResponse<BulletinDetail> result, Response response) {
                // A failed call and a success whose data is null both reach the view as null, so
                // the view cannot tell them apart.
                mIBulletinDetailView.getData(result.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                mIBulletinDetailView.getData(null);
            }
        });
    }

    public void read(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("noticeId", id);
        enqueue(mApi.postNoticeChecked(makeRequestBody(params)), new INetworkCallBack<BaseResponse<BulletinListBean>>() {
            @Override
            public void onSucceed(BaseResponse<BulletinListBean> result, Response response) {
                // The response body is ignored; any success reports "1" and a failure reports
                // null.
                mIBulletinDetailView.readResult("1");
            }

            @Override
            public void onFail(Throwable throwable) {
                mIBulletinDetailView.readResult(null);
            }
        });
    }

    public void downLoadFile(String id, BulletinDetail.FileList file) {
        String parentPath = PathUtils.getExternalAppDataPath() + "/file" + "/";
        //最多保存50个文件
        FileUtils.createOrExistsDir(parentPath);
        List<File> list = FileUtils.listFilesInDir(parentPath);
        // When the folder lists more than 50 files, one file is deleted before this download: the
        // last one the listing returns.
        if (!ListUtils.isEmptyList(list) && list.size() > 50) {
            FileUtils.delete(list.get(list.size() - 1));
        }
        mSavePath = parentPath + id + file.fullName;
        if (!isInsideDir(new File(parentPath), new File(mSavePath))) {
            mIBulletinDetailView.downLoadFileResult(null);
            return;
        }
        // An existing file is returned at once and no task starts, so mDownloadTask and
        // mDownloadId keep the values from the previous download.
        if (FileUtils.isFileExists(mSavePath)) {
            mIBulletinDetailView.downLoadFileResult(mSavePath);
            return;
        }
        mDownloadTask = FileDownloader.getImpl()
                .create(file.downloadUrl)
                .setPath(mSavePath)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        // The float cast applies before the division, so 512 of 1024 bytes gives
                        // 50.0% rather than 0; when the total is unknown, only the prefix text is
                        // sent.
                        mIBulletinDetailView.downLoadFileProcess("文件下载中：" + (totalBytes > 0 ? (float) soFarBytes / totalBytes * 100 + "%" : ""));
                    }

                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        mIBulletinDetailView.downLoadFileResult(task.getPath());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mIBulletinDetailView.downLoadFileResult(null);
                    }
                });
        mDownloadId = mDownloadTask.start();
    }

    public void cancelDownLoad() {
        FileDownloader.getImpl().clear(mDownloadId, mSavePath);
    }

    /**
     * Canonical paths resolve ".." segments: id "12" with name "/../../x" gives
     * ".../file/12/../../x", whose canonical form lies outside ".../file/", so the download is
     * refused. The appended separator stops a sibling such as ".../file2" from matching, and an
     * IOException also refuses the path.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
