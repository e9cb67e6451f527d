/*
 * Lets the user pick a store from a three-level tree shown in three side-by-side columns, and
 * hands the chosen code and name back to the caller. launch passes the current store in; onCreate
 * falls back to the logged-in user's store, wires the columns and the search box, then asks the
 * presenter for the tree. onData stores the tree and calls refresh, which selects the path to the
 * current store. Tapping a third-level entry changes the pending choice, and the right-hand button
 * returns it with RESULT_CODE. Typing in the search box replaces the columns with the matching
 * third-level entries.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bean.response.StoreList;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.qrcode.iview.IStoreSelect;
import com.valvatro.wowcolourshelf.qrcode.presenter.StoreSelectPresenter;
import com.valvatro.wowcolourshelf.qrcode.view.StoreSelectRecycleView;

import java.util.ArrayList;
import java.util.List;

public class StoreSelectActivity extends BaseActivity<StoreSelectPresenter> implements IStoreSelect {
    /**
     * Result code sent with the chosen store; callers check resultCode against it to know a store
     * was confirmed.
     */
    public  static final  int RESULT_CODE = 342;
    private LinearLayout  mLlParent;
    private StoreSelectRecycleView mList1,mList2,mList3;
    /**
     * Top-level groups; each child holds a list of children, and only the third level holds
     * selectable stores.
     */
    private List<StoreList>        mStoreLists;
    /**
     * Code of the store currently chosen; refresh matches third-level entries against it.
     */
    private String                 mStoreCode = "";
    private String                 mStoreName;
    private TextView               mTvwTitle, mViewBtnRight, mTvStoreName;
    private EditText               mEdtSearch;
    private Button                 mBtnCancel;
    private ImageView              mViewBack;
    private ImageView              mViewImgRight;
    private ImageView              mIvwClean;

    public static void launch(
          Activity activity, String storeName, String storeCode) {
        Intent intent;
        intent = new Intent(activity, StoreSelectActivity.class)
              .putExtra("storeCode", storeCode)
              .putExtra("storeName", storeName);
        // Started with request code 0, so the caller's onActivityResult sees requestCode 0.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected StoreSelectPresenter getPresenter() {
        return new StoreSelectPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);

        mLlParent = findViewById(R.id.ll_parent);
        mList1    = findViewById(R.id.list_1);
        mList2    = findViewById(R.id.list_2);
        mList3    = findViewById(R.id.list_3);

        mViewBack     = findViewById(R.id.view_back);
        mTvwTitle     = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);

        mViewBack     = findViewById(R.id.view_back);
        mTvwTitle     = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);
        mViewImgRight = findViewById(R.id.view_img_right);
        mTvStoreName  = findViewById(R.id.tv_store_name);
        mIvwClean     = findViewById(R.id.ivw_clean);
        mEdtSearch    = findViewById(R.id.edt_search);
        mBtnCancel    = findViewById(R.id.btn_cancel);

        mStoreCode = getIntent().getStringExtra("storeCode");
        mStoreName = getIntent().getStringExtra("storeName");
        mTvwTitle.setText("选择查询的店铺");
        mViewBtnRight.setVisibility(View.VISIBLE);
        // A null or empty code from the caller means no store was passed, so the user's selected
        // store and display name are used instead.
        if (TextUtils.isEmpty(mStoreCode)) {
            UserBean userInfo = ConfigComponent.getInstance()
                                              .getUserInfo();
            mStoreCode = userInfo.selectedStoreCode;
            mStoreName = userInfo.getDisplayName();
        }
        mTvStoreName.setText(mStoreName);
        mViewBack.setOnClickListener(view -> finish());
        initList();
        initSearch();
        // The loading state stays up until onData hides it.
        showLoading();
        presenter.getData();

    }

    private void initSearch() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                  CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(
                  CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Until the tree has arrived, typing does nothing.
                if (mStoreLists == null) {
                    return;
                }
                if (!TextUtils.isEmpty(editable)) {
                    List<StoreList> list = new ArrayList<>();
                    for (StoreList bean : mStoreLists) {
                        for (StoreList bean1 : bean.children) {
                            for (StoreList bean2 : bean1.children) {
                                // Matching is a case-sensitive substring test of the raw query,
                                // its lower-case form and its upper-case form. For example, the
                                // query "Ab" is also tried as "ab" and "AB", so a name containing
                                // "aB" does not match.
                                if (bean2.storeName.contains(editable) ||
                                      bean2.storeCode.contains(editable) || bean2.storeName.contains(
                                            editable.toString()
                                                  .toLowerCase()) || bean2.storeName.contains(
                                            editable.toString()
                                                  .toUpperCase()) || bean2.storeCode.contains(
                                            editable.toString()
                                                  .toLowerCase()) || bean2.storeCode.contains(
                                            editable.toString()
                                                  .toUpperCase())) {
                                    list.add(bean2);
                                }
                            }
                        }
                    }
                    // With no match, all three columns are hidden.
                    if (list.isEmpty()) {
                        mList1.setVisibility(View.GONE);
                        mList2.setVisibility(View.GONE);
                        mList3.setVisibility(View.GONE);
                    } else {
                        // Search results go into the third column alone, with its selection reset
                        // to -1 as on every other refill of that column.
                        mList3.setSelectPosition(-1);
                        mList3.refreshData(list);
                        mList1.setVisibility(View.GONE);
                        mList2.setVisibility(View.GONE);
                        mList3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An emptied query rebuilds the full tree with the current store selected.
                    refresh();
                }
            }
        });

        mIvwClean.setOnClickListener(view -> {
            // Setting empty text fires afterTextChanged, which then calls refresh.
            mEdtSearch.setText("");
        });
    }

    private void initList() {
        mList1.setBackgroundColor(Color.parseColor("#ECECEC"));
        mList1.setBgColor(Color.parseColor("#ECECEC"));
        mList1.setSelectBgColor(Color.parseColor("#F6F6F6"));
        mList2.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mList2.setBgColor(Color.parseColor("#F6F6F6"));
        mList2.setSelectBgColor(Color.parseColor("#FFFFFF"));
        mList3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mList3.setBgColor(Color.parseColor("#FFFFFF"));
        mList3.setSelectBgColor(ColorUtils.getColor(R.color.cl_main));
        // Columns stay hidden until refresh shows them.
        mList1.setVisibility(View.GONE);
        mList2.setVisibility(View.GONE);
        mList3.setVisibility(View.GONE);

        mList1.setGravity(Gravity.CENTER);
        mList2.setGravity(Gravity.CENTER);
        mList3.setGravity(Gravity.LEFT);
        // Picking a group fills the second column with its children, selecting the first one, and
        // fills the third column with that first child's stores. If the group has no children, the
        // second and third columns keep their old contents.
        mList1.setSelectListener((position, value) -> {
            KeyboardUtils.hideSoftInput(mEdtSearch);
            if (!ListUtils.isEmptyList(value.children)) {
                mList2.setSelectPosition(0);
                mList2.refreshData(value.children);
                mList2.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmptyList(value.children.get(0).children)) {
                    mList3.setSelectPosition(-1);
                    mList3.refreshData(value.children.get(0).children);
                    mList3.setVisibility(View.VISIBLE);
                }
            }
        });

        // Picking a subgroup loads its stores into the third column with no store selected.
        mList2.setSelectListener((position, value) -> {
            KeyboardUtils.hideSoftInput(mEdtSearch);
            mList3.setSelectPosition(-1);
            mList3.refreshData(value.children);
            mList3.setVisibility(View.VISIBLE);
        });

        // Only a third-level tap changes the store that will be returned. Appending "" shows a
        // null name as the text "null".
        mList3.setSelectListener((position, value) -> {
            KeyboardUtils.hideSoftInput(mEdtSearch);
            mTvStoreName.setText(value.storeName + "");
            mStoreCode = value.storeCode;
            mStoreName = value.storeName;
        });
    }

    @Override
    public void onData(
          String message, List<StoreList> storeList) {
        hideLoading();
        // A null list means the request failed, so its message is shown. An empty list leaves the
        // columns hidden.
        if (storeList == null) {
            ToastUtils.showShort(message);
        } else if (storeList.size() > 0) {
            this.mStoreLists = storeList;
            refresh();
        }
        // The confirm listener is attached only once a response arrives, so the button does
        // nothing before that. It returns mStoreCode and mStoreName, which are still the initial
        // values if no store was tapped.
        mViewBtnRight.setOnClickListener(v -> {
            setResult(RESULT_CODE, new Intent().putExtra("storeCode", mStoreCode)
                                              .putExtra("storeName", mStoreName));
            finish();
        });

    }

    /**
     * Walks groups, subgroups and stores to find the entry whose code equals mStoreCode. On the
     * first match it selects that path and shows all three columns. For example, a store at
     * mStoreLists[1].children[2].children[0] gives the positions 1, 2 and 0.
     */
    private void refresh() {
        for (StoreList bean : mStoreLists) {
            for (StoreList bean1 : bean.children) {
                for (StoreList bean2 : bean1.children) {
                    if (bean2.storeCode.equals(mStoreCode)) {
                        mList1.setSelectPosition(mStoreLists.indexOf(bean));
                        mList2.setSelectPosition(bean.children.indexOf(bean1));
                        mList3.setSelectPosition(bean1.children.indexOf(bean2));
                        mList1.refreshData(mStoreLists);
                        mList2.refreshData(bean.children);
                        mList3.refreshData(bean1.children);
                        mList1.setVisibility(View.VISIBLE);
                        mList2.setVisibility(View.VISIBLE);
                        mList3.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        // Without a match, the first group and first subgroup are selected and no store is
        // highlighted. Each column is filled only when the level above it is non-empty.
        mList1.setSelectPosition(0);
        mList2.setSelectPosition(0);
        mList3.setSelectPosition(-1);
        if (!ListUtils.isEmptyList(mStoreLists)) {
            mList1.refreshData(mStoreLists);
            if (!ListUtils.isEmptyList(mStoreLists.get(0).children)) {
                mList2.refreshData(mStoreLists.get(0).children);
                if (!ListUtils.isEmptyList(mStoreLists.get(0).children.get(0).children)) {
                    mList3.refreshData(mStoreLists.get(0).children.get(0).children);
                }
            }
        }
        mList1.setVisibility(View.VISIBLE);
        mList2.setVisibility(View.VISIBLE);
        mList3.setVisibility(View.VISIBLE);
    }

}
