package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ApprovalFlowRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.ApprovalOpinionPresenter;

import java.util.List;

/**
 * 审批意见: the approval log of the shelf display, one row per step, with an empty hint when there
 * is none.
 */
public class ApprovalOpinionFragment extends SPLazyBaseFragment<ApprovalOpinionPresenter> {

    private ApprovalFlowRecycleView rcv_list;
    private View view_empty;

    @Override
    protected ApprovalOpinionPresenter getPresenter() {
        return new ApprovalOpinionPresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_approval_opinion;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcv_list = view.findViewById(R.id.rcv_list);
        view_empty = view.findViewById(R.id.view_empty);
    }

    @Override
    protected void lazyLoad() {
        showList();
    }

    /**
     * The list is kept in the presenter, so lazyLoad shows it again; it is shown at once when the
     * view already exists.
     */
    public void refreshData(List<ApprovalLogListBean> approvalList) {
        presenter.setApprovalList(approvalList);
        if (rcv_list != null) {
            showList();
        }
    }

    private void showList() {
        List<ApprovalLogListBean> approvalList = presenter.getApprovalList();
        rcv_list.refreshData(approvalList);
        view_empty.setVisibility(ListUtils.isEmptyList(approvalList) ? View.VISIBLE : View.GONE);
    }
}
