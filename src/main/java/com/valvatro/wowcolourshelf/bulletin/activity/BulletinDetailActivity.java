/*
 * Shows one bulletin's details and attachments. launch passes the bulletin id, and onCreate reads
 * the user role and asks the presenter for the data. The presenter answers through getData,
 * readResult, downLoadFileProcess and downLoadFileResult. The role decides which attachment block
 * is shown and whether the mark-as-read button can appear. Image attachments open in
 * ViewImageActivity together with the bulletin's other images. Other attachments are downloaded by
 * the presenter behind a progress popup and then opened in FileViewActivity. mBulletinDetail, set
 * in getData, is the shared state that the store-list click handlers read.
 */
package com.valvatro.wowcolourshelf.bulletin.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.bulletin.BulletinDetailPresenter;
import com.valvatro.wowcolourshelf.bulletin.IBulletinDetailView;
import com.valvatro.wowcolourshelf.bulletin.StoreListDialog;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinDetail;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class BulletinDetailActivity extends BaseActivity<BulletinDetailPresenter> implements IBulletinDetailView {

    /**
     * The "id" extra is read back in init and is reused for presenter.getData, presenter.read and
     * presenter.downLoadFile.
     */
    public static void launch(Context context, String id) {
        context.startActivity(new Intent(context, BulletinDetailActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_bulletin_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        // The role must be set before init requests data, because getData branches on mUserRole.
        mUserRole = ConfigComponent.getInstance().getUserRole();
        init();
        FileDownloader.setup(this);//初始化
    }

    private void init() {
        initView();

        // The loading indicator shown here is hidden by getData, whether or not the result is
        // null.
        showLoading();
        mId = getIntent().getStringExtra("id");
        presenter.getData(mId);
    }

    private void initView() {
        mViewLine1 = findViewById(R.id.view_line_1);
        mLlFileNoDirectorFile = findViewById(R.id.ll_file_no_director_file);
        mLlStoreRange = findViewById(R.id.ll_store_range);
        mLlNoReadStore = findViewById(R.id.ll_no_read_store);
        mCltTitleBg = findViewById(R.id.cltTitleBg);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);
        mViewImgRight = findViewById(R.id.view_img_right);
        mGuideline = findViewById(R.id.guideline);
        mGuideline2 = findViewById(R.id.guideline2);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTime = findViewById(R.id.tv_time);
        mLlFileNoDirector = findViewById(R.id.ll_file_no_director);
        mLlFileDirector = findViewById(R.id.ll_file_director);
        mTvContent = findViewById(R.id.tv_content);
        mTvRead = findViewById(R.id.tv_read);
        mLlFileNoDirectorList = findViewById(R.id.ll_file_no_director_list);
        mLlFileDirectorList = findViewById(R.id.ll_file_director_list);


        mViewBack.setOnClickListener(v -> finish());
        mTvwTitle.setText("信息公告");

        // All three role-dependent blocks start hidden; getData reveals only those that fit the
        // current role and data.
        mTvRead.setVisibility(View.GONE);
        mLlFileNoDirector.setVisibility(View.GONE);
        mLlFileDirector.setVisibility(View.GONE);

        // Both lambdas read mBulletinDetail at click time, so each shows the store lists from the
        // latest getData result.
        mLlStoreRange.setOnClickListener(v -> showStoreList("门店范围", mBulletinDetail.storeList));
        mLlNoReadStore.setOnClickListener(v -> showStoreList("未查阅门店清单", mBulletinDetail.unReadStoreList));
        // The read request is sent only after the positive button; readResult later hides the
        // loading indicator and decides whether this button stays visible.
        mTvRead.setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setMessage("确定已阅读？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        showLoading();
                        presenter.read(mId);
                    }).show();
        });
    }

    /**
     * Created on the first store-list click and then reused for both lists.
     */
    private StoreListDialog mStoreListDialog;

    /**
     * The one dialog instance has its title and data replaced on every call, so the two lists
     * never show at the same time.
     */
    private void showStoreList(String title, List<BulletinDetail.StoreList> list) {
        if (mStoreListDialog == null) {
            mStoreListDialog = new StoreListDialog(this);
        }
        mStoreListDialog.setTitle(title);
        mStoreListDialog.refreshData(list);
        mStoreListDialog.show();
    }

    //region mvp
    private String mId;

    @Override
    protected BulletinDetailPresenter getPresenter() {
        return new BulletinDetailPresenter(this);
    }

    /**
     * A null result only hides the loading indicator and leaves the initial hidden state. A shop
     * manager sees the read button only while status is 0, and sees the director file block only
     * when fileList is non-empty. Any other role always sees the no-director block, while its
     * divider and file sub-block depend on fileList.
     */
    @Override
    public void getData(BulletinDetail bulletinDetail) {
        mBulletinDetail = bulletinDetail;
        hideLoading();
        if (mBulletinDetail != null) {
            mTvTitle.setText(mBulletinDetail.title);
            // Six tab characters separate the release time from the publisher on the same line.
            mTvTime.setText(String.format("%s\t\t\t\t\t\t发布者：%s", mBulletinDetail.releasedTime, mBulletinDetail.createdBy));
            mTvContent.setText(mBulletinDetail.content);
            if (mUserRole == UserRoleEnum.SHOP_MANAGER) {
                mTvRead.setVisibility(mBulletinDetail.status == 0 ? View.VISIBLE : View.GONE);

                mLlFileDirector.setVisibility(ListUtils.isEmptyList(mBulletinDetail.fileList) ? View.GONE : View.VISIBLE);
                addFileTextView(mLlFileDirectorList, mBulletinDetail);
            } else {
                mLlFileNoDirector.setVisibility(View.VISIBLE);
                addFileTextView(mLlFileNoDirectorList, mBulletinDetail);
                mViewLine1.setVisibility(ListUtils.isEmptyList(mBulletinDetail.fileList) ? View.GONE : View.VISIBLE);
                mLlFileNoDirectorFile.setVisibility(ListUtils.isEmptyList(mBulletinDetail.fileList) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Non-image attachments are downloaded by the presenter, keyed by the bulletin id. Progress
     * arrives through downLoadFileProcess and the local path through downLoadFileResult.
     */
    private void checkFile(BulletinDetail.FileList data) {
        presenter.downLoadFile(mId, data);
    }

    /**
     * The container is cleared first so that a repeated getData does not duplicate rows. Rows are
     * numbered from 1, e.g. the second file reads "附件2：" followed by its fullName.
     */
    private void addFileTextView(LinearLayout linearLayout, BulletinDetail mBulletinDetail) {
        linearLayout.removeAllViews();
        for (int i = 0; i < mBulletinDetail.fileList.size(); i++) {
            BulletinDetail.FileList data = mBulletinDetail.fileList.get(i);
            TextView textView = createTextView();
            // Every row after the first gets 5dp of top padding as spacing.
            if (mBulletinDetail.fileList.indexOf(data) > 0) {
                textView.setPadding(0, SizeUtils.dp2px(5), 0, 0);
            }
            textView.setText(MessageFormat.format("附件{0}：{1}", i + 1, data.fullName));
            linearLayout.addView(textView);
            textView.setOnClickListener(v -> {
                // The type is matched case-sensitively against jpg, png and jpeg; any other value,
                // e.g. "pdf", goes to checkFile for download.
                switch (data.type) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                        // Every image attachment is collected in bulletin order so the viewer can
                        // page through them. imageIndex is found by matching downloadUrl. For
                        // example, with files [a.pdf, b.jpg, c.png], clicking c.png gives list [b,
                        // c] and imageIndex 1; if two images share a URL, the later one wins.
                        List<DisplayStandardBean> list = new ArrayList<>();
                        int imageIndex = 0;
                        for (BulletinDetail.FileList fileBean : mBulletinDetail.fileList) {
                            switch (fileBean.type) {
                                case "jpg":
                                case "png":
                                case "jpeg":
                                    DisplayStandardBean bean = new DisplayStandardBean();
                                    bean.picUrl = fileBean.downloadUrl;
                                    bean.displayName = fileBean.fullName;
                                    list.add(bean);
                                    if (bean.picUrl.equals(data.downloadUrl)) {
                                        imageIndex = list.size() - 1;
                                    }
                                    break;
                            }
                        }
                        ViewImageActivity.start(v.getContext(), list, imageIndex, "");
                        break;
                    default:
                        checkFile(data);
                }
            });
        }
    }

    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any presenter download when the screen goes away; the popup's cancel button makes
        // the same call.
        presenter.cancelDownLoad();
    }

    //region impl
    private ConstraintLayout mCltTitleBg;
    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private Guideline mGuideline;
    private Guideline mGuideline2;
    private TextView mTvTitle;
    private TextView mTvTime;
    private LinearLayout mLlFileNoDirector;
    private LinearLayout mLlFileDirector;
    private TextView mTvContent;
    private TextView mTvRead;
    private LinearLayout mLlFileNoDirectorList;
    private LinearLayout mLlFileDirectorList;
    /**
     * Read once in onCreate; getData compares it with UserRoleEnum.SHOP_MANAGER.
     */
    private UserRoleEnum mUserRole;
    /**
     * Latest detail passed to getData; the store-list click handlers read it when clicked.
     */
    private BulletinDetail mBulletinDetail;
    private View mViewLine1;
    private LinearLayout mLlFileNoDirectorFile;
    private LinearLayout mLlStoreRange;
    private LinearLayout mLlNoReadStore;

    /**
     * Only the exact string "1" hides the read button. A null, empty or any other value keeps the
     * button visible so the user can try again.
     */
    @Override
    public void readResult(String bean) {
        hideLoading();
        if (TextUtils.isEmpty(bean) || !bean.equals("1"))
            mTvRead.setVisibility(View.VISIBLE);
        else mTvRead.setVisibility(View.GONE);
    }

    /**
     * Null whenever no progress popup is showing; downLoadFileProcess uses that to decide between
     * creating a popup and updating it.
     */
    private LoadingPopupView mDownLoadPopup;

    /**
     * The first progress call builds a loading popup with text s that back press and outside
     * touches cannot dismiss. Later calls only replace its title.
     */
    @Override
    public void downLoadFileProcess(String s) {
        if (mDownLoadPopup == null) {
            mDownLoadPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(s);
            mDownLoadPopup.bindLayout(R.layout.view_loading);
            mDownLoadPopup.show();
            // The cancel view is looked up 200 ms after show. The null check skips this step if
            // the popup was cleared in the meantime.
            mDownLoadPopup.postDelayed(() -> {
                if (mDownLoadPopup == null) {
                    return;
                }
                View cancelView = mDownLoadPopup.findViewById(R.id.tv_cancel);
                // Cancel stops the download, dismisses the popup and clears the field, so the next
                // progress call builds a fresh popup.
                cancelView.setOnClickListener(v -> {
                    presenter.cancelDownLoad();
                    mDownLoadPopup.dismiss();
                    mDownLoadPopup = null;
                });
            }, 200);
        } else {
            mDownLoadPopup.setTitle(s);
        }
    }

    /**
     * The popup is dismissed only for a non-empty path, but FileViewActivity is launched with s in
     * every case.
     */
    @Override
    public void downLoadFileResult(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (mDownLoadPopup != null) {
                mDownLoadPopup.dismiss();
                mDownLoadPopup = null;
            }
        }
        FileViewActivity.launch(this, s);
    }

    /**
     * Builds an attachment row with 12dp text in the cl_main colour.
     */
    private TextView createTextView() {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(ColorUtils.getColor(R.color.cl_main));
        return textView;
    }

    //endregion
}
