/*
 * Bottom popup that lists stores under a search box. The title and store list can be set before or
 * after onCreate: the setters store them and update views only once those exist, and onCreate
 * applies whatever was stored. Each keystroke filters mStoreLists into a new list, and an empty
 * field shows the whole list. dismiss clears the field, so the next opening starts unfiltered.
 */
package com.valvatro.wowcolourshelf.bulletin;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinDetail;

import java.util.ArrayList;
import java.util.List;

public class StoreListDialog extends BottomPopupView {
    private String title;

    private TextView mTvTitle;
    private TextView mTvOk;
    private StoreList mRecyclerView;
    private EditText mEtSearch;
    private ImageView mIvClean;
    private XPopup.Builder builder;

    public StoreListDialog(Context context) {
        super(context);
        // moveUpToKeyboard(false) keeps the popup from moving up when the search keyboard opens;
        // asCustom binds this view to the builder.
        builder = new XPopup.Builder(context)
                .moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.tv_ok);
        mRecyclerView = findViewById(R.id.recycler_view);
        mEtSearch = findViewById(R.id.et_search);
        mIvClean = findViewById(R.id.iv_clean);
        mTvTitle.setText(title + "");
        mRecyclerView.refreshData(mStoreLists);
        // The list view is hidden when there are no stores, which leaves only the title, the
        // search field and the OK button.
        mRecyclerView.setVisibility(ListUtils.isEmptyList(mStoreLists) ? GONE : VISIBLE);
        mTvOk.setOnClickListener(v -> {
            this.dismiss();
        });
        mIvClean.setVisibility(GONE);
        mIvClean.setOnClickListener(v -> {
            // Setting empty text fires the watcher below, which restores the full list and hides
            // this icon.
            mEtSearch.setText("");
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvClean.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (!TextUtils.isEmpty(s)) {
                    List<BulletinDetail.StoreList> result = new ArrayList<>();
                    // Filtering always starts again from the full mStoreLists, so deleting
                    // characters widens the result. The match is a case-sensitive substring test
                    // on code or name, and mStoreLists must be set before the user types.
                    for (BulletinDetail.StoreList bean : mStoreLists) {
                        if (bean.storeCode.contains(s) || bean.storeName.contains(s)) {
                            result.add(bean);
                        }
                    }
                    mRecyclerView.refreshData(result);
                    mRecyclerView.setVisibility(ListUtils.isEmptyList(result) ? GONE : VISIBLE);
                } else {
                    mRecyclerView.refreshData(mStoreLists);
                    mRecyclerView.setVisibility(ListUtils.isEmptyList(mStoreLists) ? GONE : VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_store_list;
    }

    @Override
    public void dismiss() {
        // Clearing the text first lets the watcher restore the full list before the popup closes.
        mEtSearch.setText("");
        KeyboardUtils.hideSoftInput(mEtSearch);
        super.dismiss();
    }

    private List<BulletinDetail.StoreList> mStoreLists;

    public void setTitle(String title) {
        this.title = title;
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void refreshData(List<BulletinDetail.StoreList> storeLists) {
        mStoreLists = storeLists;
        if (mRecyclerView != null) {
            mRecyclerView.refreshData(mStoreLists);
            mRecyclerView.setVisibility(ListUtils.isEmptyList(mStoreLists) ? GONE : VISIBLE);
        }
    }
}
