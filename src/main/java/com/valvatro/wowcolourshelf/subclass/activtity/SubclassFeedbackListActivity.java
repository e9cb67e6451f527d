/*
 * Shows a pull-to-refresh list of subclass demand feedback items and opens a detail or feedback
 * screen for the item tapped. onCreate shows a loading state and asks the presenter for the list.
 * The presenter answers through getListSuccessfully, which builds the adapter on the first result
 * and wires up refresh and item clicks. Pulling down resets the presenter's page to 1 and fetches
 * again, and coming back to the activity through onRestart also refetches. The inner adapter
 * renders each item's title, date and a status badge chosen by its editStatus.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.subclass.iview.ISubclassFeedbackListView;
import com.valvatro.wowcolourshelf.subclass.presenter.SubclassFeedbackListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubclassFeedbackListActivity extends SPToolbarBaseActivity<SubclassFeedbackListPresenter> implements ISubclassFeedbackListView {
    /**
     * recycleView and smartRefreshLayout are public, and the two fields below are package-private,
     * because the view binding in this package assigns them from the layout.
     */
    public ClassCalibrationRecycleView recycleView;

    public SmartRefreshLayout smartRefreshLayout;

    TextView tvw_title;
    ImageView ivw_right;

    /**
     * Created only on the first successful load and null until then.
     */
    private SubclassListAdapter listAdapter;
    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_list;
    }

    @Override
    protected SubclassFeedbackListPresenter getPresenter() {
        // Passes this activity as the ISubclassFeedbackListView that the presenter reports results
        // to.
        return new SubclassFeedbackListPresenter(this);
    }

    @Override
    public String getTitleName() {
        // Title text meaning subclass demand feedback.
        return "细类需求反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvw_title is assigned only by the view binding, so it must already be bound when
        // super.onCreate returns, or this line throws a NullPointerException.
        tvw_title.getPaint().setFakeBoldText(true);

        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);

        // getListSuccessfully hides the loading indicator, so it stays up until the presenter
        // reports a list.
        showLoading();
        presenter.getSubclassList();

        initView();
    }

    private void initView(){
        // Makes the toolbar's right image a visible search icon; view_img_right_onClick handles
        // its click.
        ivw_right.setVisibility(View.VISIBLE);
        ivw_right.setImageResource(R.drawable.ic_search_black);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refetches each time the activity returns from the stopped state, for example after an
        // item's screen is closed, so changed statuses appear; no loading indicator is shown for
        // this fetch.
        presenter.getSubclassList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void view_back_onClick() {
        finish();
    }

    public void view_img_right_onClick(){
        LogUtils.d("-------搜索---------");

        // Opens the search screen without extras.
        new NavigationComponent(this).readyGo(SearchSubclassActivity.class);
    }

    @Override
    public void getListSuccessfully(boolean isFirst, List<SubclassFeedbackListBean.DataBean> dataList) {
        // Ends both the refresh and the load-more animation, whichever one led to this call.
        hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only the first result builds the adapter and listeners; a call with isFirst false goes
        // no further than the three lines above.
        if (isFirst) {
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setNoMoreData(false);
            listAdapter = new SubclassListAdapter(R.layout.item_subclass_feedback, dataList);

            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(listAdapter);
            // The refresh listener is attached only after the first list has arrived, so before
            // then pulling down does not reach the presenter through it.
            smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

            //始终不显示加载更多尾部
            smartRefreshLayout.setEnableLoadMore(false);

            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the item from the adapter's current data at the clicked position.
                    SubclassFeedbackListBean.DataBean bean = (SubclassFeedbackListBean.DataBean) adapter.getData().get(position);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemData",bean);
                    // editStatus 4 (labelled as feedback given) opens FeedbackPageActivity. Any
                    // other value opens the detail screen, for example 3 for submitted. Either way
                    // the item goes in the bundle under the key itemData.
                    if(bean.getEditStatus() != 4){
                        new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(SubclassFeedbackDetailActivity.class, bundle);
                    }else{
                        new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(FeedbackPageActivity.class, bundle);
                    }
                }
            });
        }
    }



    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.setPage(presenter.getPage() + 1);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //下拉刷新接口写在这里
            presenter.setPage(1);
            // Fetches with the page just reset to 1, so the list reloads from the first page.
            presenter.getSubclassList();
        }
    };

    /**
     * An inner, non-static class, so convert can use the activity's getResources for badge
     * drawables and colours.
     */
    public class SubclassListAdapter extends BaseQuickAdapter<SubclassFeedbackListBean.DataBean, BaseViewHolder> {

        private SubclassListAdapter(int layoutResId, List<SubclassFeedbackListBean.DataBean> data) {
            super(layoutResId, data);
        }

        public SubclassListAdapter(List<SubclassFeedbackListBean.DataBean> data) {
            super(data);
        }

        public SubclassListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubclassFeedbackListBean.DataBean item) {
            // Gets the badge view once, then styles it by status below.
            TextView feedbackStateTv = helper.getView(R.id.feedback_state_tv);
            helper.setText(R.id.tilte_tvw,item.getTitle());
            helper.setText(R.id.feedback_time_tv,item.getActionDate());
            // Statuses 0 (not submitted) and 1 (expired) share one background and text colour and
            // differ only in label; 2 (saved), 3 (submitted) and 4 (feedback given) each have
            // their own.
            switch(item.getEditStatus()) {
                case 0:
                    feedbackStateTv.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    feedbackStateTv.setTextColor(getResources().getColor(R.color.cl_999999));
                    feedbackStateTv.setText("未提报");
                    break;
                case 1:
                    feedbackStateTv.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    feedbackStateTv.setTextColor(getResources().getColor(R.color.cl_999999));
                    feedbackStateTv.setText("已过期");
                    break;
                case 2:
                    feedbackStateTv.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffedca_round));
                    feedbackStateTv.setTextColor(getResources().getColor(R.color.cl_f07302));
                    feedbackStateTv.setText("已保存");
                    break;
                case 3:
                    feedbackStateTv.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    feedbackStateTv.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    feedbackStateTv.setText("已提报");
                    break;
                case 4:
                    feedbackStateTv.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffdcdb_round));
                    feedbackStateTv.setTextColor(getResources().getColor(R.color.cl_cc2821));
                    feedbackStateTv.setText("已反馈");
                    break;
                // Any other value leaves the badge untouched, so a reused row keeps the style and
                // text of the item it showed before.
                default:
                    break;
            }

        }
    }
}
