// Stands in for SmartRefreshLayout 1.1's SmartRefreshLayout: a layout around one content view. A pull down at the top
// of the content (or autoRefresh()) shows the header and calls onRefresh; a pull up at the end of the content, or a
// RecyclerView scrolled to its end, shows the footer and calls onLoadMore while load-more is on and there is more
// data. finishRefresh/finishLoadMore hide them again. From XML it reads app:srlEnableRefresh/srlEnableLoadMore and
// ignores every other attribute.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = 2;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private RecyclerView watchedList;
    private float downY;
    private int dragMode = DRAG_NONE;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore();
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("srlEnableRefresh".equals(attrs.getAttributeName(i))) {
                enableRefresh = attrs.getAttributeBooleanValue(i, true);
            } else if ("srlEnableLoadMore".equals(attrs.getAttributeName(i))) {
                enableLoadMore = attrs.getAttributeBooleanValue(i, true);
            }
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        header.getView().setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (footer.getView().getParent() == null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.getView().setVisibility(GONE);
        }
        View content = getContent();
        if (content != null) content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        View target = getScrollTarget();
        if (target instanceof RecyclerView && target != watchedList) {
            watchedList = (RecyclerView) target;
            watchedList.addOnScrollListener(endWatcher);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) return child;
        }
        return null;
    }

    /** The view whose scroll position decides "at the top" / "at the end": the first scrolling view in the content. */
    private View getScrollTarget() {
        View content = getContent();
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (view == null || view.getVisibility() != VISIBLE) return null;
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private int dragModeFor(float dy) {
        View target = getScrollTarget();
        if (target == null || refreshing || loading) return DRAG_NONE;
        if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) return DRAG_DOWN;
        if (dy < -touchSlop && enableLoadMore && !target.canScrollVertically(1)) return DRAG_UP;
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragMode = DRAG_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragMode == DRAG_NONE) {
            dragMode = dragModeFor(ev.getY() - downY);
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) dragMode = dragModeFor(dy);
                if (dragMode == DRAG_DOWN) {
                    // Only the header grows, by half the finger's travel, and the content is never
                    // moved. For example, a 200 px pull gives a 100 px header.
                    int pulled = Math.max(0, (int) (dy / 2));
                    setHeaderHeight(pulled);
                    header.onStateChanged(this, pulled >= triggerDistance ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                } else if (dragMode == DRAG_UP) {
                    // The footer just appears while the content stays put; SmartRefreshLayout
                    // slides the content up under the finger instead.
                    footer.getView().setVisibility(VISIBLE);
                    footer.onStateChanged(this, noMoreData ? RefreshFooter.STATE_NO_MORE_DATA
                            : -dy / 2 >= triggerDistance / 2 ? RefreshFooter.STATE_RELEASE : RefreshFooter.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragMode == DRAG_DOWN) {
                    if (released && header.getView().getLayoutParams().height >= triggerDistance) startRefresh();
                    else setHeaderHeight(0);
                } else if (dragMode == DRAG_UP) {
                    footer.getView().setVisibility(GONE);
                    if (released && -dy / 2 >= triggerDistance / 2) startLoadMore();
                }
                dragMode = DRAG_NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        View view = header.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
        view.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(triggerDistance);
        header.onStateChanged(this, RefreshHeader.STATE_REFRESHING);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) return;
        loading = true;
        footer.getView().setVisibility(VISIBLE);
        footer.onStateChanged(this, RefreshFooter.STATE_LOADING);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        setHeaderHeight(triggerDistance);
        header.onStateChanged(this, RefreshHeader.STATE_REFRESHING);
        // Like a pull, the callback comes a moment later, so a listener set right after autoRefresh() still gets it.
        handler.post(() -> {
            if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onStateChanged(this, RefreshHeader.STATE_FINISHED);
            // The header closes at once here. SmartRefreshLayout instead shows the finished state
            // for a moment and then animates the header closed.
            setHeaderHeight(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        // The footer is hidden at once, with no closing animation, unlike in SmartRefreshLayout.
        footer.getView().setVisibility(GONE);
        footer.onStateChanged(this, noMoreData ? RefreshFooter.STATE_NO_MORE_DATA : RefreshFooter.STATE_PULL);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (!loading) footer.onStateChanged(this, noMoreData ? RefreshFooter.STATE_NO_MORE_DATA : RefreshFooter.STATE_PULL);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (!enabled && !loading) footer.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
