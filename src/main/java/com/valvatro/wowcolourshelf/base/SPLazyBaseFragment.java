/*
 * Calls lazyLoad once, when the fragment's view is ready and the fragment is visible. Visibility
 * can come last from setUserVisibleHint (ViewPager), onHiddenChanged (show/hide) or onResume. Each
 * path updates isVisibleToUser and then calls isCanLoadData, which loads and clears both flags.
 */
package com.valvatro.wowcolourshelf.base;

import android.os.Bundle;
import android.util.Log;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.fragment.BaseFragment;

public abstract class SPLazyBaseFragment<T extends BasePresenter> extends BaseFragment<T> {
    protected boolean isVisibleToUser;//是否对用户可见
    protected boolean isViewInitiated;//view是否已经初始化完成了
    protected boolean isGoToUserVisibleHint;//使用viewPage 进入生命周期不走setUserVisibleHint(false)


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        isCanLoadData();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        isGoToUserVisibleHint = true;
        //这个属性就是代表 当前fragment已经可见 正好通过改方法判断是否进入
        Log.d(this.getClass().getName(), "setUserVisibleHint: " + isVisibleToUser);
        if ( isVisibleToUser) {
            isCanLoadData();
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (hidden)isGoToUserVisibleHint = true;
        Log.d(this.getClass().getName(), "onHiddenChanged: " + hidden);
        if (isVisibleToUser)isCanLoadData();
    }

    @Override public void onResume() {
        super.onResume();
        // Outside a ViewPager or show/hide, neither callback has run, so resuming counts as
        // becoming visible. For example, onActivityCreated sets isViewInitiated while
        // isVisibleToUser is still false, so nothing loads; onResume then sets visible and
        // lazyLoad runs.
        if(!isGoToUserVisibleHint)isVisibleToUser = true;
        Log.d(this.getClass().getName(),"onResume: true");
        isCanLoadData();
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    private void isCanLoadData() {
        //保证只调用一次数据
        if (!isViewInitiated || !isVisibleToUser) return;
        Log.d(this.getClass().getName()," lazyLoad data");
        lazyLoad();
        // Once isViewInitiated is cleared, only a new onActivityCreated can allow another load.
        isViewInitiated = false;
        isVisibleToUser = false;
    }


    protected abstract void lazyLoad();
}
