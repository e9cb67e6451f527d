/*
 * Shows one subclass feedback record as three groups of small categories: needed, temporarily not
 * needed and not needed in future. The record's list item arrives in the launching Intent.
 * onCreate asks the presenter for the detail; the presenter calls getDetailList back, and initList
 * stores the result in both the bean field and the presenter before drawing the counters and the
 * three wrapping lists. Each edit button sends the presenter's current data, tagged with action
 * type 1, 2 or 3, to SubclassSelectListActivity, and the edited copy returned to onActivityResult
 * replaces that data and redraws the screen. Save and commit hand the data to the presenter with
 * flag 0 or 1, and saveOrCommitResult closes the screen once the presenter reports success.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.subclass.iview.ISubclassFeedbackDetailView;
import com.valvatro.wowcolourshelf.subclass.presenter.SubclassFeedbackDetailPresenter;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.TipsCenterPopwin;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 细类需求反馈详情
 */
public class SubclassFeedbackDetailActivity extends SPToolbarBaseActivity<SubclassFeedbackDetailPresenter> implements ISubclassFeedbackDetailView {
    /**
     * Request code that ties the SubclassSelectListActivity launch in jumpSelectSmallCategory to
     * the result check in onActivityResult; both sides must use this same value.
     */
    private static final int KEY_LIST_REQUEST = 1001;

    /**
     * The three counters below show "selected/maximum" for each group, filled as HTML by setTitle.
     */
    @BindView(R.id.tvw_need_number)
    public TextView subclass_need_number;
    @BindView(R.id.tvw_unneed_number)
    public TextView subclass_unneed_number;
    @BindView(R.id.tvw_unneed_future_number)
    public TextView subclass_unneed_future_number;
    /**
     * The edit, save and commit buttons are hidden together by hideWitget for edit statuses 1 and
     * 3.
     */
    @BindView(R.id.btn_edit_need)
    public Button editNeed;
    @BindView(R.id.btn_edit_unneed)
    public Button editUnNeed;
    @BindView(R.id.btn_edit_unneed_future)
    public Button editUnNeedFuture;
    @BindView(R.id.btn_save)
    public Button save;
    @BindView(R.id.btn_commit)
    public Button commti;

    /**
     * The three lists use MyLayoutManager, so their items wrap into rows instead of scrolling.
     */
    @BindView(R.id.list_need)
    public ClassCalibrationRecycleView needList;
    @BindView(R.id.list_unneed)
    public ClassCalibrationRecycleView unneedList;
    @BindView(R.id.list_unneed_future)
    public ClassCalibrationRecycleView unneedFutureList;
    /**
     * Containers for the first two lists; getTitleName gives them a 200dp minimum height so they
     * keep their size even when a list is empty.
     */
    @BindView(R.id.constrainListTop0)
    public ConstraintLayout needListCL;
    @BindView(R.id.constrainListTop1)
    public ConstraintLayout unNeedListCL;
    @BindView(R.id.tvw_need_title)
    public TextView needTitle;
    @BindView(R.id.tvw_unneed_title)
    public TextView unNeedTitle;
    @BindView(R.id.tvw_unneed_future_title)
    public TextView unNeedFutureTitle;

    /**
     * Summary item of the record, read from the "itemData" extra; its edit status, titles and
     * feedback id drive the whole screen.
     */
    private SubclassFeedbackListBean.DataBean dataBean;
    /**
     * Detail currently shown. It is replaced on load, on return from the selection screen and at
     * the start of commit, and save sends it as it stands.
     */
    private SubclassFeedbackDetailListBean bean;

    @BindView(R.id.tvw_title)
    TextView tvw_title;

    /**
     * Kept in a field so both dialog callbacks can dismiss the same popup.
     */
    private TipsCenterPopwin tipsCenterPopwin;

    /**
     * Besides building the presenter, this reads dataBean from the Intent, so dataBean is only
     * available after the presenter has been created.
     */
    @Override
    protected SubclassFeedbackDetailPresenter getPresenter() {
        dataBean = (SubclassFeedbackListBean.DataBean) getIntent().getSerializableExtra("itemData");

        return new SubclassFeedbackDetailPresenter(this);
    }

    /**
     * Needs dataBean and the bound views to be ready. For edit statuses 1 and 3 it also hides
     * every editing control, so the screen becomes view-only.
     */
    @Override
    public String getTitleName() {
        needListCL.setMinHeight(DisplayUtils.dp2px(200));
        unNeedListCL.setMinHeight(DisplayUtils.dp2px(200));
        if (dataBean.getEditStatus() == 1 || dataBean.getEditStatus() == 3) {
            hideWitget();
        }

        if (dataBean != null) {
            return dataBean.getTitle();
        } else {
            return "细类需求反馈详情";
        }
    }

    /**
     * Hides the three edit buttons plus save and commit, which leaves nothing on the screen able
     * to change or send the data.
     */
    private void hideWitget() {
        editNeed.setVisibility(View.GONE);
        editUnNeed.setVisibility(View.GONE);
        editUnNeedFuture.setVisibility(View.GONE);

        save.setVisibility(View.GONE);
        commti.setVisibility(View.GONE);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_feedback_detail;
    }


    /**
     * The detail request uses dataBean's feedback id, so it has to run after super.onCreate has
     * created the presenter and read the Intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        presenter.getDetailList(dataBean.getScFeedbackId());
    }

    /**
     * Sets a white status bar and a bold title whose text depends on the user's role.
     */
    private void initView() {
        StatusTitleUtils.setStatuesColor(this, Color.WHITE,true);
        tvw_title.getPaint().setFakeBoldText(true);

        // Roles in the list below get a two-line title made of the date title and the store title;
        // every other role sees the record title alone.
        UserRoleEnum type = ConfigComponent.getInstance().getUserRole();

        if (type == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST || type == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                || type == UserRoleEnum.REGIONAL_MANAGER || type == UserRoleEnum.CHIEF_OPERATING_OFFICER
                || type == UserRoleEnum.PRODUCT_OPERATION_MANAGER2 || type == UserRoleEnum.BUYER_MANAGER
                ||type == UserRoleEnum.DESIGN_MANAGER||type==UserRoleEnum.CATEGORY_DISPLAY_SUPERVISOR||type==UserRoleEnum.CATEGORY_DISPLAY_SPECIALIST
                ||type==UserRoleEnum.DISPLAY_PLANNING_SPECIALIST || type == UserRoleEnum.SUPPLY_PLANNING_MANAGER||type ==UserRoleEnum.PRODUCT_PLANNING_SUPERVISOR) {
            String title = dataBean.getDateTitle()+"\n"+dataBean.getStoreTitle();
            tvw_title.setText(title);
            tvw_title.setLines(2);
            tvw_title.setTextSize(14);

        } else {
            String title = dataBean.getTitle();
            tvw_title.setText(title);
        }

        // Runs for both branches, so the title is size 14 whichever role is logged in.
        tvw_title.setTextSize(14);
    }

    /**
     * Callback from the presenter once the detail has loaded.
     */
    @Override
    public void getDetailList(SubclassFeedbackDetailListBean bean) {
        initList(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.view_back})
    public void view_back_onClick() {
        finish();
    }

    /**
     * Only a successful return from the request started in jumpSelectSmallCategory is handled. The
     * returned selection replaces the presenter's copy, and the counters and lists are rebuilt
     * from it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == KEY_LIST_REQUEST && resultCode == RESULT_OK) {
            // Read back under the same "SELECT_SC_LIST" key that jumpSelectSmallCategory used to
            // send it.
            bean = (SubclassFeedbackDetailListBean) data.getSerializableExtra("SELECT_SC_LIST");
            presenter.setSourceData(bean);
            setTitle();

            showSubclassDetail(bean);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The three edit handlers differ only in the action type passed on: 1 for needed, 2 for
     * temporarily not needed, 3 for not needed in future.
     */
    @OnClick(R.id.btn_edit_need)
    public void editNeed() {
        LogUtils.d("--------------------需要的细类跳转-----------------------");
        jumpSelectSmallCategory(1);
    }

    @OnClick(R.id.btn_edit_unneed)
    public void editUnNeed() {
        LogUtils.d("--------------------暂时不需要的细类跳转-----------------------");
        jumpSelectSmallCategory(2);
    }

    @OnClick(R.id.btn_edit_unneed_future)
    public void setEditUnNeedFuture() {
        LogUtils.d("--------------------未来不需要的细类跳转-----------------------");
        jumpSelectSmallCategory(3);
    }

    /**
     * Saves without the commit checks and uses the bean field directly. Loading stays visible
     * until saveOrCommitResult hides it.
     */
    @OnClick(R.id.btn_save)
    public void save() {
        LogUtils.d("--------------------保存-----------------------");
        showLoading();
        presenter.SaveOrCommit(0, bean);
    }

    /**
     * Takes the latest data from the presenter and does nothing if no detail has been loaded.
     */
    @OnClick(R.id.btn_commit)
    public void commit() {
        LogUtils.d("--------------------提交-----------------------");

        bean = presenter.getSourceData();
        if (bean == null) {
            return;
        }
        // The checks run in order. If the needed and temporarily-not-needed lists are both empty,
        // the user is asked to choose first. Otherwise fewer than 10 needed items asks for 10.
        // Example: 0 needed with 2 not needed gives the second message. The future list is not
        // checked here.
        if (bean.getScNeedList().size() == 0 && bean.getScUnNeedList().size() == 0) {
            ToastUtils.showToast("请先选择细类");
        } else if (bean.getScNeedList().size() < 10) {
            ToastUtils.showToast("请选择10个所需要的的细类");
        } else {
            // A confirmation popup naming the record's title; the commit is only sent from its
            // confirm button.
            tipsCenterPopwin = new TipsCenterPopwin(this)
                    .setTips("确定要提交" + bean.getTitle() + "？")
                    .setLeftBtnText("取消")
                    .setRightBtnText("确定")
                    .setHandlerListener(new PopwinHandlerListener() {
                        @Override
                        public void onCancel() {
                            tipsCenterPopwin.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // The popup closes before loading is shown and the commit request
                            // (flag 1) is sent.
                            tipsCenterPopwin.dismiss();
                            showLoading();
                            presenter.SaveOrCommit(1, bean);
                        }
                    });
            tipsCenterPopwin.show();
        }
    }

    /**
     * Loading is hidden whatever the outcome. Only on success is a toast picked by flag (1 for
     * commit, anything else for save) and the screen closed; on failure the user stays on the
     * screen with their edits.
     */
    @Override
    public void saveOrCommitResult(int flag, boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            if (flag == 1) {
                ToastUtils.showToast("已提交细类反馈");
            } else {
                ToastUtils.showToast("已保存");
            }

            finish();
        }
    }

    /**
     * Does nothing until a detail has been loaded. The action type is written into the presenter's
     * own data object before that object is put into the bundle.
     */
    private void jumpSelectSmallCategory(int actionType) {
        SubclassFeedbackDetailListBean datas = presenter.getSourceData();
        if (datas != null) {
            Bundle bundle = new Bundle();
            datas.setActionType(actionType);
            bundle.putSerializable("SELECT_SC_LIST", datas);
            new NavigationComponent(this).readyGoForResult(SubclassSelectListActivity.class, bundle, KEY_LIST_REQUEST);
        }
    }

    /**
     * The same object becomes both the bean field and the presenter's source data, and only then
     * are the counters and lists drawn.
     */
    private void initList(SubclassFeedbackDetailListBean b) {
        bean = b;
        presenter.setSourceData(bean);
        setTitle();
        showSubclassDetail(bean);

        // Logs the whole loaded detail as JSON.
        LogUtils.d("保存的数据为：" + GsonUtil.getJson(bean));

    }

    /**
     * Needs bean and all three of its lists to be non-null.
     */
    private void setTitle() {

        // Each counter reads "count/max" with the count and slash in #333333 and the maximum in
        // #999999; an empty list shows "0/max". Example: 3 needed items with a maximum of 10
        // displays "3/" in dark grey followed by "10" in light grey.
        String needContext = bean.getScNeedList().size() == 0 ? "<font color='#333333'>0/</font><font color='#999999'>" + bean.getNeedMaxCount() + "</font>" : ("<font color='#333333'>" + bean.getScNeedList().size() + "/</font><font color='#999999'>" + bean.getNeedMaxCount() + "</font>");
        String unNeedContext = bean.getScUnNeedList().size() == 0 ? "<font color='#333333'>0/</font><font color='#999999'>" + bean.getUnNeedMaxCount() + "</font>" : ("<font color='#333333'>" + bean.getScUnNeedList().size() + "/</font><font color='#999999'>" + bean.getUnNeedMaxCount() + "</font>");
        String unNeedFutureContext = bean.getScUnNeedFutureList().size() == 0 ? "<font color='#333333'>0/</font><font color='#999999'>" + bean.getUnNeedFutureMaxCount() + "</font>" : ("<font color='#333333'>" + bean.getScUnNeedFutureList().size() + "/</font><font color='#999999'>" + bean.getUnNeedFutureMaxCount() + "</font>");

        // Fixed group titles; they are set again on every refresh.
        needTitle.setText("所需要的细类（门店畅销品）");
        unNeedTitle.setText("暂时不需要的细类 (爆仓暂停来货)");
        unNeedFutureTitle.setText("未来不需要的细类 (门店滞销品)");

        // Html.fromHtml turns the font tags above into coloured spans.
        subclass_need_number.setText(Html.fromHtml(needContext));
        subclass_unneed_number.setText(Html.fromHtml(unNeedContext));
        subclass_unneed_future_number.setText(Html.fromHtml(unNeedFutureContext));
    }

    /**
     * Builds new adapters and layout managers on every call, so refreshing after an edit replaces
     * the old lists outright instead of updating them.
     */
    private void showSubclassDetail(SubclassFeedbackDetailListBean datas) {
        // Each empty view is inflated without being attached; the parent is only used to resolve
        // layout params, which are then replaced with wrap-content constraint params.
        View needEmptyView = getLayoutInflater().inflate(R.layout.item_level_name, (ViewGroup) needList.getParent(), false);
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView name1 = needEmptyView.findViewById(R.id.tvw_name);

        // Statuses 1 and 3, the ones getTitleName made read-only, show a plain "not selected"
        // placeholder. Other statuses show the selection rule instead: 10 needed, or 0 to 5 for
        // the other two groups.
        if(dataBean.getEditStatus() == 1 || dataBean.getEditStatus() == 3){
            name1.setText("未选择");
        }else {
            name1.setText("必须选择10个细类");
        }

        name1.setTextColor(getResources().getColor(R.color.cl_999999));
        name1.setLayoutParams(params1);

        View unNeedEmptyView = getLayoutInflater().inflate(R.layout.item_level_name, (ViewGroup) unneedList.getParent(), false);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView name2 = unNeedEmptyView.findViewById(R.id.tvw_name);

        if(dataBean.getEditStatus() == 1 || dataBean.getEditStatus() == 3){
            name2.setText("未选择");
        }else {
            name2.setText("可选0-5个细类");
        }

        name2.setTextColor(getResources().getColor(R.color.cl_999999));
        name2.setLayoutParams(params2);

        View unNeedFutureView = getLayoutInflater().inflate(R.layout.item_level_name, (ViewGroup) unneedList.getParent(), false);
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView name3 = unNeedFutureView.findViewById(R.id.tvw_name);

        if(dataBean.getEditStatus() == 1 || dataBean.getEditStatus() == 3){
            name3.setText("未选择");
        }else {
            name3.setText("可选0-5个细类");
        }

        name3.setTextColor(getResources().getColor(R.color.cl_999999));
        name3.setLayoutParams(params3);


        // The adapters wrap the bean's own lists, so the rows show exactly the lists held in the
        // detail object.
        SubclassListAdapter needListAdater = new SubclassListAdapter(R.layout.item_feedback_detail, datas.getScNeedList());
        SubclassListAdapter unNeedListAdapter = new SubclassListAdapter(R.layout.item_feedback_detail, datas.getScUnNeedList());
        SubclassListAdapter unNeedFutureListAdapter = new SubclassListAdapter(R.layout.item_feedback_detail, datas.getScUnNeedFutureList());

        // Every list gets its own manager, because a RecyclerView's layout manager cannot be
        // attached to more than one RecyclerView at a time.
        MyLayoutManager unNeedManager = new MyLayoutManager(SubclassFeedbackDetailActivity.this);
        MyLayoutManager unNeedFutureListManager = new MyLayoutManager(SubclassFeedbackDetailActivity.this);
        MyLayoutManager needManager = new MyLayoutManager(SubclassFeedbackDetailActivity.this);

        unNeedManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unNeedFutureListManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        needManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        needList.setLayoutManager(needManager);
        needList.setAdapter(needListAdater);

        unneedList.setLayoutManager(unNeedManager);
        unneedList.setAdapter(unNeedListAdapter);

        unneedFutureList.setLayoutManager(unNeedFutureListManager);
        unneedFutureList.setAdapter(unNeedFutureListAdapter);

        // Each adapter shows its placeholder when its list has no items.
        needListAdater.setEmptyView(needEmptyView);
        unNeedListAdapter.setEmptyView(unNeedEmptyView);
        unNeedFutureListAdapter.setEmptyView(unNeedFutureView);

    }

    /**
     * Renders each small category as a single name label.
     */
    public class SubclassListAdapter extends BaseQuickAdapter<SubclassFeedbackDetailListBean.ListBean, BaseViewHolder> {
        /**
         * Holds the same list reference that was passed to the superclass.
         */
        private List<SubclassFeedbackDetailListBean.ListBean> list;

        private SubclassListAdapter(int layoutResId, @Nullable List<SubclassFeedbackDetailListBean.ListBean> data) {
            super(layoutResId, data);
            this.list = data;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        /**
         * Every item gets the same rounded grey background drawable, whatever group it belongs to.
         */
        @Override
        protected void convert(BaseViewHolder helper, SubclassFeedbackDetailListBean.ListBean item) {
            TextView name = helper.getView(R.id.tvw_name);
            name.setText(item.getSmallCategoryName());

            name.setBackground(getResources().getDrawable(R.drawable.shape_bg_dcdcdc_border_radius_3));

        }
    }

    /**
     * Lays items out left to right and wraps them into rows, like a flow layout, instead of the
     * linear layout of its superclass.
     */
    public class MyLayoutManager extends LinearLayoutManager {

        /**
         * Starts false, and nothing in this class changes it, so both scroll checks below return
         * false.
         */
        private boolean isScrollEnabled = false;

        public MyLayoutManager(Context context) {
            super(context);
        }

        public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Items get wrap-content size by default, so each label is measured at its natural width.
         */
        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Lays out every item in a single pass; views are not recycled while scrolling.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // All current views are scrapped first, so each layout pass rebuilds the rows from
            // scratch.
            detachAndScrapAttachedViews(recycler);

            // Row capacity is the RecyclerView's own width.
            int width = getWidth();
            int right = 0, height = 0, top = 0;
            for (int i = 0; i < getItemCount(); i++) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                //先测量item的宽高
                measureChildWithMargins(view, 0, 0);
                // Decorated sizes include insets, so item decorations are taken into account when
                // rows are filled.
                int w = getDecoratedMeasuredWidth(view);
                int h = getDecoratedMeasuredHeight(view);
                // right is the x where the current item would end. Example with width 300 and
                // items 120, 120 and 100 wide and 40 high: the first two end at 120 and 240, while
                // the third would end at 340.
                right += w;
                // An item that fits is placed after the previous one, and the row height is
                // tracked as its tallest item.
                if (right <= width) {

                    //如果每行的宽度小于屏幕宽度
                    layoutDecorated(view, right - w, top, right, top + h);

                    //保存这一行最高的item高度
                    height = Math.max(height, h);
                } else {
                    //换行：下一行从上一行最高item的底部开始
                    if (height == 0) {
                        // Used when nothing set a row height before the wrap, for example when the
                        // very first item is already wider than the RecyclerView.
                        height = h;
                    }
                    // In the example, the third item wraps: top grows by the row height of 40, and
                    // the item is placed from 0 to 100.
                    top += height;
                    layoutDecorated(view, 0, top, w, top + h);
                    // The wrapped item starts the new row, so both the right edge and the row
                    // height are reset to its own size.
                    right = w;
                    height = h;
                }
            }
        }

        /**
         * Both scroll checks return false while isScrollEnabled is false, so the lists never
         * scroll and show all their items at full height.
         */
        @Override
        public boolean canScrollHorizontally() {
            return isScrollEnabled && super.canScrollVertically();
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
