/*
 * Shows a store's details and its shelf display through data binding. refreshData puts both parts
 * of an approval detail into the presenter. lazyLoad copies them into the binding, which is the
 * only way the views receive them.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.databinding.FragmentStoreInfoBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.StoreInformationPresenter;

public class StoreInformationFragment extends SPLazyBaseFragment<StoreInformationPresenter> {

    @Override
    protected StoreInformationPresenter getPresenter() {
        return new StoreInformationPresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_store_info;
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private FragmentStoreInfoBinding dataBinding;

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overrides onCreateView so that the layout is inflated through DataBindingUtil and the
        // binding object is kept for lazyLoad.
        dataBinding = DataBindingUtil.inflate(inflater, getResLayout(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        dataBinding.setStore(presenter.getStore());
        dataBinding.setShelfDisplay(presenter.getShelfDisplay());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataBinding.unbind();
    }

    /**
     * Null input is ignored. No view changes here; the new values appear only when lazyLoad copies
     * them into the binding.
     */
    public void refreshData(ShelfApprovalDetailBean shelfApprovalDetailBean) {
        if (shelfApprovalDetailBean != null) {
            presenter.setStore(shelfApprovalDetailBean.getStore());
            presenter.setShelfDisplay(shelfApprovalDetailBean.getShelfDisplay());
        }
    }
}
