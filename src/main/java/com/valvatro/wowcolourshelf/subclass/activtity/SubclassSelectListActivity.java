/*
 * Takes the intent's bean and splits its three lists in two. The list being edited is copied into
 * selectList, and the other two are merged into otherList, which only blocks taps and greys rows.
 * It then loads all categories through CategoryPresenter. The left list shows big categories;
 * picking one fills the right list with its distinct subclasses. A tap on a subclass toggles it in
 * selectList. getTitleName and onCreate both use bean, which is set only in getPresenter, so they
 * rely on the base class calling getPresenter first. Subclasses are matched by code and name
 * through indexOf, never by object identity.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean.ListBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择细类: picks the subclasses of one list of the bean under "SELECT_SC_LIST" (actionType 1 need,
 * 2 unneed, 3 unneed future) from all categories, up to that list's maximum. A subclass already in
 * one of the other two lists cannot be picked. Confirm returns the bean under the same key with
 * RESULT_OK; back returns nothing.
 */
public class SubclassSelectListActivity extends SPToolbarBaseActivity<SubclassSelectListActivity.CategoryPresenter> {

    /**
     * These views are assigned by SubclassSelectListActivity_ViewBinding and are null before
     * binding and after unbind.
     */
    RecyclerView rcv_big_category;
    RecyclerView rcv_small_category;
    TextView tvw_select_count;

    /**
     * This is the bean received under "SELECT_SC_LIST". Confirm sends it back with only the list
     * for actionType replaced.
     */
    private SubclassFeedbackDetailListBean bean;
    /**
     * The list being edited; it replaces the bean's list only on confirm.
     */
    private List<ListBean> selectList = new ArrayList<>();
    /**
     * Holds the union of the two lists not being edited. Nothing here changes it after
     * getPresenter; it is only read to grey rows and refuse taps.
     */
    private List<ListBean> otherList = new ArrayList<>();
    /**
     * Taken from the edited list's own limit. A maximum of 0 refuses every add, because size 0 >=
     * 0.
     */
    private int maxCount;

    private List<BigCategoryBean> bigList = new ArrayList<>();
    private List<ListBean> smallList = new ArrayList<>();
    /**
     * Index into bigList of the highlighted big category. The big adapter marks a row by comparing
     * references with bigList.get(bigPosition).
     */
    private int bigPosition;
    private BaseQuickAdapter<BigCategoryBean, BaseViewHolder> bigAdapter;
    private BaseQuickAdapter<ListBean, BaseViewHolder> smallAdapter;

    @Override
    protected CategoryPresenter getPresenter() {
        // The caller must supply the bean under this key, because it is dereferenced on the next
        // lines.
        bean = (SubclassFeedbackDetailListBean) getIntent().getSerializableExtra("SELECT_SC_LIST");
        List<ListBean> need = bean.getScNeedList();
        List<ListBean> unNeed = bean.getScUnNeedList();
        List<ListBean> unNeedFuture = bean.getScUnNeedFutureList();
        // Any actionType other than 1 or 2, including 0, takes the last branch. getTitleName and
        // btn_confirm_onClick use the same fallback. The lists are copied, so edits touch the bean
        // only on confirm.
        if (bean.getActionType() == 1) {
            maxCount = bean.getNeedMaxCount();
            selectList.addAll(need);
            otherList.addAll(unNeed);
            otherList.addAll(unNeedFuture);
        } else if (bean.getActionType() == 2) {
            maxCount = bean.getUnNeedMaxCount();
            selectList.addAll(unNeed);
            otherList.addAll(need);
            otherList.addAll(unNeedFuture);
        } else {
            maxCount = bean.getUnNeedFutureMaxCount();
            selectList.addAll(unNeedFuture);
            otherList.addAll(need);
            otherList.addAll(unNeed);
        }
        return new CategoryPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_select_list;
    }

    @Override
    public String getTitleName() {
        if (bean.getActionType() == 1) {
            return "所需要的细类";
        } else if (bean.getActionType() == 2) {
            return "暂时不需要的细类";
        }
        return "未来不需要的细类";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvw_title.getPaint().setFakeBoldText(true);

        bigAdapter = new BaseQuickAdapter<BigCategoryBean, BaseViewHolder>(R.layout.item_subclass_select, bigList) {
            @Override
            protected void convert(BaseViewHolder helper, BigCategoryBean item) {
                // convert only runs for existing rows, so bigList is non-empty here, and
                // bigPosition has been set before each notify.
                boolean selected = item == bigList.get(bigPosition);
                TextView name = helper.getView(R.id.tvw_name);
                name.setText(item.getBigCategoryName());
                name.setBackgroundResource(selected ? R.color.white : R.color.cl_f6f6f6);
                name.setTextColor(getResources().getColor(selected ? R.color.cl_main : R.color.cl_333333));
            }
        };
        bigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectBigCategory(position);
            }
        });
        smallAdapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_subclass_select, smallList) {
            @Override
            protected void convert(BaseViewHolder helper, ListBean item) {
                TextView name = helper.getView(R.id.tvw_name);
                name.setText(item.getSmallCategoryName());
                // Each row has one of three looks: picked (red tint), held by another list (grey
                // text) or free (dark text).
                if (indexOf(selectList, item) > -1) {
                    name.setBackgroundResource(R.drawable.shape_bg_ffdcdb_round);
                    name.setTextColor(getResources().getColor(R.color.cl_cc2821));
                } else {
                    name.setBackgroundResource(R.color.white);
                    name.setTextColor(getResources().getColor(indexOf(otherList, item) > -1 ? R.color.cl_999999 : R.color.cl_333333));
                }
            }
        };
        smallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectSmallCategory(smallList.get(position));
            }
        });
        rcv_big_category.setLayoutManager(new LinearLayoutManager(this));
        rcv_big_category.setAdapter(bigAdapter);
        rcv_small_category.setLayoutManager(new LinearLayoutManager(this));
        rcv_small_category.setAdapter(smallAdapter);
        // The counter is shown before loading, so it already reflects the intent's list. For
        // example, 2 picked out of a limit of 5 reads "已选择 2/5".
        showSelectCount();

        // showCategories hides this again on both success and failure.
        showLoading();
        presenter.getAllCategory();
    }

    /**
     * A null list, given on failure or when the reply has no data, leaves both lists empty.
     * Position 0 is still stored.
     */
    void showCategories(List<BigCategoryBean> list) {
        hideLoading();
        bigList.clear();
        if (list != null) {
            bigList.addAll(list);
        }
        // Every load starts with the first big category highlighted.
        selectBigCategory(0);
    }

    /**
     * Shows the subclasses of every display category of the big category at position, each once.
     */
    private void selectBigCategory(int position) {
        bigPosition = position;
        smallList.clear();
        // The size check covers an empty bigList, and null display or subclass lists are skipped.
        // A subclass listed under two display categories is added only once.
        if (position < bigList.size() && bigList.get(position).getDisplayCategoryList() != null) {
            for (DisplayCategoryBean displayCategory : bigList.get(position).getDisplayCategoryList()) {
                if (displayCategory.getSmallCategoryList() == null) {
                    continue;
                }
                for (ListBean item : displayCategory.getSmallCategoryList()) {
                    if (indexOf(smallList, item) == -1) {
                        smallList.add(item);
                    }
                }
            }
        }
        // The left list is notified to move the highlight and the right list to show its new
        // content.
        bigAdapter.notifyDataSetChanged();
        smallAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on a picked subclass removes it; any other tap adds it while the maximum allows.
     */
    private void selectSmallCategory(ListBean item) {
        // The checks run in a fixed order. Removal comes first, so a picked subclass can always be
        // removed, even at the maximum. The other-list check comes before the limit, so that toast
        // wins. For example, with maxCount 3 and 3 picked, tapping a free subclass shows
        // "最多可选3个细类" and changes nothing.
        int index = indexOf(selectList, item);
        if (index > -1) {
            selectList.remove(index);
        } else if (indexOf(otherList, item) > -1) {
            ToastUtils.showToast("该细类已在其他列表中");
            return;
        } else if (selectList.size() >= maxCount) {
            ToastUtils.showToast("最多可选" + maxCount + "个细类");
            return;
        } else {
            selectList.add(item);
        }
        showSelectCount();
        smallAdapter.notifyDataSetChanged();
    }

    private void showSelectCount() {
        // For example, 3 picked with a maximum of 5 reads "已选择 3/5".
        tvw_select_count.setText("已选择 " + selectList.size() + "/" + maxCount);
    }

    public void btn_confirm_onClick() {
        // Uses the same actionType mapping as getPresenter. The getters create missing lists, so
        // target is never null.
        List<ListBean> target = bean.getActionType() == 1 ? bean.getScNeedList()
                : bean.getActionType() == 2 ? bean.getScUnNeedList() : bean.getScUnNeedFutureList();
        // The bean's list is refilled in place, then the whole bean goes back under the same key
        // for the caller.
        target.clear();
        target.addAll(selectList);
        setResult(RESULT_OK, new Intent().putExtra("SELECT_SC_LIST", bean));
        finish();
    }

    /**
     * A linear search that returns the first index whose code and name both match, or -1.
     * TextUtils.equals treats two nulls as equal, so items with a null code can still match by
     * name.
     */
    private static int indexOf(List<ListBean> list, ListBean item) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getSmallCategoryCode(), item.getSmallCategoryCode())
                    && TextUtils.equals(list.get(i).getSmallCategoryName(), item.getSmallCategoryName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both callbacks end in showCategories, so the loading state always ends.
     */
    public static class CategoryPresenter extends SPBasePresenter {
        private SubclassSelectListActivity iView;

        CategoryPresenter(SubclassSelectListActivity iView) {
            this.iView = iView;
        }

        void getAllCategory() {
            Call<BaseResponse<List<BigCategoryBean>>> call = mApi.getAllCategory();
            enqueue(call, new INetworkCallBack<BaseResponse<List<BigCategoryBean>>>() {
                @Override
                public void onSucceed(BaseResponse<List<BigCategoryBean>> res, Response response) {
                    // res.getData() may be null, which showCategories turns into empty lists.
                    iView.showCategories(res.getData());
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.showCategories(null);
                }
            });
        }
    }
}
