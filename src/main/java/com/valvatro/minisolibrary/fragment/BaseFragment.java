/*
 * Base class for fragments backed by a presenter. Subclasses supply the layout id, the presenter
 * and a hook that runs after the view is inflated and bound. The presenter is attached as a
 * lifecycle observer in onCreate, the view is inflated and bound with ButterKnife in onCreateView,
 * and the binding and the EventBus registration are released in onDestroyView. Two loading
 * dialogs, one plain and one showing a message, are created with each view and driven by the show
 * and hide methods.
 */
package com.valvatro.minisolibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.eventBus.FinishActivityEvent;
import com.valvatro.minisolibrary.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    /**
     * Set once in onCreate from getPresenter(). It may be null, in which case no lifecycle
     * observer is added.
     */
    protected T presenter;
    private Unbinder unbinder;
    /**
     * Only stored and read through setAddFragment and getAddFragment; nothing in this class acts
     * on it.
     */
    private boolean isAddFragment = false;
    private LoadingDialog mLoadingView;
    private LoadingDialog mMsgLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResLayout(), container, false);
        // onDestroyView unregisters this object, but the fragment can outlive its view, so a
        // recreated view registers it again. The check avoids a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dialogs are rebuilt for each view. Before the first onCreateView both are null, so
        // the show and hide calls do nothing.
        mLoadingView = new LoadingDialog().build(getContext()).setCancle(true);
        mMsgLoadingView = new LoadingDialog().build(getContext()).setCancle(true);
        // Binding runs before onFragmentCreateView so the subclass hook can already use the bound
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        onFragmentCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    protected abstract int getResLayout();
    protected abstract T getPresenter();
    protected abstract void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void setAddFragment(boolean addFragment) {
        isAddFragment = addFragment;
    }

    public boolean getAddFragment(){
        return isAddFragment;
    }

    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.show();
        }
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            if (mLoadingView.isShowing()) {
                mLoadingView.dismiss();
            }
        }
        if (mMsgLoadingView != null) {
            if (mMsgLoadingView.isShowing()) {
                mMsgLoadingView.dismiss();
            }
        }
    }

    public void showLoading(String msg, boolean isCancel) {
        // Both dialogs are dismissed first, so only the message dialog is visible afterwards.
        hideLoading();
        if (mMsgLoadingView != null) {
            mMsgLoadingView.setCancle(isCancel).setMsg(msg);
            mMsgLoadingView.show();
        }
    }

    /**
     * Gives the class a subscriber method, which EventBus requires of any object passed to
     * register. The empty body lets subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityEvent finishActivityEty){}

}
