/*
 * Shows a paged list of shelf display processes under two tabs: position 0 loads the to-do list
 * and any other position loads the full list. Tab taps, pull-to-refresh and load-more each set the
 * presenter's page number first and then call userApi, so each request takes its page from
 * presenter state. Results return through the IShelfDisplayInfoView callbacks, which hide the
 * loading state and update the list or navigate. Row actions pass an adapter index that is
 * resolved against presenter.getList(). Rows either open the apply screen or go through a confirm
 * dialog before reaching the presenter. An event bus message can switch tabs or refresh the
 * current one.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.StoreShelfApplyEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfDisplayInfoView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfDisplayInfoPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.NewShelfProcessPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.TipsCenterPopwin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfDisplayListFragment extends SPLazyBaseFragment<ShelfDisplayInfoPresenter> implements IShelfDisplayInfoView {

    /**
     * The four view fields are filled by the view binding and set back to null on unbind.
     */
    ApprovalTopTabView tabView;
    SmartRefreshLayout refresh_layout;
    ShelfInfoRecycleView rvw_shelfDisplay;
    ViewGroup view_empty;

    /**
     * Only one process chooser is kept; it is replaced each time one is shown.
     */
    private NewShelfProcessPopwin newShelfProcessPopwin;
    private TipsCenterPopwin tipsCenterPopwin;

    /**
     * Each tab tap restarts at page 1 and scrolls to the top, so a page offset from the previous
     * tab is not reused.
     */
    private CustomRecycleView.ViewHandleListener tabListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            showLoading();
            rvw_shelfDisplay.smoothScrollToPosition(0);
            presenter.setPageNum(1);
            userApi(position);
        }
    };
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Example: after page 2 has loaded, the page becomes 3 before the request; if it
            // fails, getShelfDisplayListRes sets it back to 2.
            presenter.setPageNum(presenter.getPageNum() + 1);
            userApi(tabView.getSelectPosition());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            userApi(tabView.getSelectPosition());
        }
    };
    /**
     * Each action receives an adapter position and reads presenter.getList() at that position, so
     * the adapter and the presenter list must stay in the same order.
     */
    private ShelfInfoRecycleView.ShelfInfoRecycleViewListener recycleViewListener = new ShelfInfoRecycleView.ShelfInfoRecycleViewListener() {
        @Override
        public void editInfo(final int index) {
            // Editing opens the apply screen in process type 4 with the selected bean.
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_ShelfDisplayBean", presenter.getList().get(index));
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
        }

        @Override
        public void checkInfo(int index) {
            // Checking uses the same process type 4 and the same bean as editing.
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_ShelfDisplayBean", presenter.getList().get(index));
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
        }

        @Override
        public void relaunchInfo(int index) {
            // Relaunching goes through the process chooser in mode 1, carrying the row's bean.
            ShelfDisplayBean shelfDisplayBean = presenter.getList().get(index);
            showNewShelfProcessPopwin(shelfDisplayBean, 1);
        }

        @Override
        public void withdrawInfo(int index) {
            showWithdrawInfo(index);
        }

        @Override
        public void deleteInfo(int index) {
            showDeleteInfo(index);
        }
    };

    @Override
    protected ShelfDisplayInfoPresenter getPresenter() {
        return new ShelfDisplayInfoPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shelf_display_list;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order sets the tab positions: index 0 is the to-do tab, which is what userApi
        // expects.
        List<String> tabNames = new ArrayList<String>() {{
            add("待办");
            add("全部");
        }};
        tabView.refreshData(tabNames);
        tabView.setViewHandleListener(tabListener);

        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more stays off until the first successful result, when getShelfDisplayListRes turns
        // it on.
        refresh_layout.setEnableLoadMore(false);

        rvw_shelfDisplay.setShelfInfoRecycleViewListener(recycleViewListener);
    }

    @Override
    protected void lazyLoad() {
        showLoading();
        presenter.getShelfDisplayTodoList();
    }

    /**
     * This first asks whether an unfinished approval exists; the answer comes back in
     * checkApprovalHasFinished.
     */
    public void btn_add_store_shelf_onClick() {
        showLoading();
        presenter.checkApprovalHasFinished();
    }

    /**
     * Only position 0 selects the to-do list; every other value loads the full list.
     */
    private void userApi(int position) {
        if (position == 0) {
            presenter.getShelfDisplayTodoList();
        } else {
            presenter.getShelfDisplayAllList();
        }
    }

    /**
     * Any open chooser is dismissed first. A null bean, as passed by the add flow, means the apply
     * screen receives only the chosen process type.
     */
    private void showNewShelfProcessPopwin(ShelfDisplayBean shelfDisplayBean, int mode) {
        if (newShelfProcessPopwin != null) newShelfProcessPopwin.dismiss();
        newShelfProcessPopwin = new NewShelfProcessPopwin(getContext()).setMode(mode).setNewShelfProcessPopwinListener(new NewShelfProcessPopwin.NewShelfProcessPopwinListener() {
            @Override
            public void onConfirm(int selectProcessType) {
                newShelfProcessPopwin.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SELECTPROCESSTYPE", selectProcessType);
                if (shelfDisplayBean != null)
                    bundle.putSerializable("key_ShelfDisplayBean", shelfDisplayBean);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
            }
        });
        newShelfProcessPopwin.show();
    }

    /**
     * Any existing dialog is dismissed and cleared first. Confirming passes the row index to the
     * presenter, and the result comes back through revokeApprovalProcess.
     */
    private void showWithdrawInfo(final int index) {
        if (tipsCenterPopwin != null) {
            tipsCenterPopwin.dismiss();
            tipsCenterPopwin = null;
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext()).setTips("确定要撤回此流程吗？").setLeftBtnText("取消").setRightBtnText("撤回").setHandlerListener(new PopwinHandlerListener() {
            @Override
            public void onCancel() {
                tipsCenterPopwin.dismiss();
            }

            @Override
            public void onConfirm() {
                tipsCenterPopwin.dismiss();
                showLoading();
                presenter.revokeApprovalProcess(index);
            }
        });
        tipsCenterPopwin.show();
    }

    /**
     * This works like the withdraw dialog, but confirming deletes the process, and the result
     * comes back through deleteShelfInfo.
     */
    private void showDeleteInfo(final int index) {
        if (tipsCenterPopwin != null) {
            tipsCenterPopwin.dismiss();
            tipsCenterPopwin = null;
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext()).setTips("确定要删除此流程吗？").setLeftBtnText("取消").setRightBtnText("删除").setHandlerListener(new PopwinHandlerListener() {
            @Override
            public void onCancel() {
                tipsCenterPopwin.dismiss();
            }

            @Override
            public void onConfirm() {
                tipsCenterPopwin.dismiss();
                showLoading();
                presenter.deleteShelfInfo(index);
            }
        });
        tipsCenterPopwin.show();
    }

    @Override
    public void getShelfDisplayListRes(boolean res) {
        hideLoading();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (res) {
            refresh_layout.setEnableLoadMore(true);
            refresh_layout.setNoMoreData(false);
            if (presenter.isLastPage()) refresh_layout.setNoMoreData(true);
            if (presenter.getPageNum() == 1) {
                rvw_shelfDisplay.refreshData(presenter.getList());
                if (presenter.getList().size() == 0) {
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    view_empty.setVisibility(View.GONE);
                }
            } else {
                rvw_shelfDisplay.addList(presenter.getTmpList());
            }
        } else if (presenter.getPageNum() > 1) {
            // A later page that failed is asked for again on the next load-more.
            presenter.setPageNum(presenter.getPageNum() - 1);
        }
    }

    @Override
    public void relaunchShelfDisplay(String shelfDisplayId) {
        hideLoading();
        if (!StringUtils.isEmpty(shelfDisplayId)) {
            Bundle bundle = new Bundle();
            ShelfDisplayBean shelfDisplayBean = new ShelfDisplayBean();
            shelfDisplayBean.setShelfDisplayId(shelfDisplayId);
            bundle.putSerializable("key_ShelfDisplayBean", shelfDisplayBean);
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
        } else {
            ToastUtils.showToast("发起失败");
        }
    }

    @Override
    public void deleteShelfInfo(boolean res, int index) {
        hideLoading();
        if (res) {
            ToastUtils.showToast("已删除流程");
            presenter.getList().remove(index);
            rvw_shelfDisplay.removeData(index);
        }
    }

    @Override
    public void revokeApprovalProcess(boolean res, int index) {
        hideLoading();
        if (res) {
            tabView.changeTab(0);
            tabListener.itemClick(0);
            ToastUtils.showToast("已撤回流程");
            rvw_shelfDisplay.removeData(index);
        }
    }

    @Override
    public void checkApprovalHasFinished(boolean res, boolean hasNoFinishItem) {
        hideLoading();
        if (res) {
            if (hasNoFinishItem) {
                showNewShelfProcessPopwin(null, 0);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SELECTPROCESSTYPE", 1);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
            }
        }
    }

    /**
     * Delivered on the main thread because it touches views. expectTab of -1 or less refreshes the
     * current tab; any other value switches to that tab and loads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfDisplaySettingResponse(StoreShelfApplyEvent shelfApplyEvent) {
        if (shelfApplyEvent.expectTab > -1) {
            int expectTap = shelfApplyEvent.expectTab;
            tabView.changeTab(expectTap);
            // Calling itemClick directly resets the page to 1 and loads the chosen tab, just as a
            // tap would.
            tabListener.itemClick(expectTap);
        } else {
            // An auto refresh runs onRefresh, which resets the page to 1 and reloads the tab that
            // is currently selected.
            refresh_layout.autoRefresh();
        }
    }
}
