/*
 * Calls lazyLoad at most once, on the first onHiddenChanged that arrives after
 * setAllowLoadData(true). Changes that arrive while loading is not allowed leave isFirstLoad set,
 * so a later change can still load.
 */
package com.valvatro.wowcolourshelf.base;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.fragment.BaseFragment;

public abstract class SPLazyBaseFragment2<T extends BasePresenter> extends BaseFragment<T> {

    /**
     * 是否允许加载数据
     */
    private boolean allowLoadData = false;

    /**
     * 是启动后第一次加载数据
     */
    private boolean isFirstLoad = true;
    protected boolean isInitShow = false;//该page 第一次显示：每隔page 只会加载一次


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Loads on a hide as well as a show, since hidden is never checked.
        if (isFirstLoad) {//第一次载入
            if (allowLoadData) {
                isFirstLoad = false;
                isInitShow = true;
                lazyLoad();
            }
        }
    }

    //控制是否允许加载数据
    public void setAllowLoadData(boolean allowLoadData) {
        this.allowLoadData = allowLoadData;
    }

    protected abstract void lazyLoad();
}
