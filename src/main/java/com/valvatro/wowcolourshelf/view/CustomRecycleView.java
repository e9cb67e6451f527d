/*
 * Shows a vertical list whose adapter and backing list live inside the view. Subclasses supply the
 * row holders, and callers change the rows through refreshData, addList and removeData. Each of
 * these edits dataList and then notifies the adapter. The adapter binds row i by calling both
 * setValue overloads on the holder, passing the item at index i to the second one. A positive
 * maxHeight caps the measured height, and styleMode is reported as the view type of every row.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomRecycleView<T> extends RecyclerView {

    /**
     * Created once in initView and set as this view's adapter; every notify call in this class
     * goes through it.
     */
    protected CustomAdapter adapter;
    /**
     * Shared backing list that the adapter reads directly; getDataList hands out this same list.
     */
    protected List<T> dataList;
    /**
     * Zero or less means no cap; setMaxHeight stores it and onMeasure reads it.
     */
    private int maxHeight;  //最大高度
    /**
     * Returned as the view type of every row, so all rows share one type at a time.
     */
    protected int styleMode; //显示样式

    public CustomRecycleView(Context context) {
        super(context);
        initView();
    }


    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec, so the measured height cannot exceed maxHeight, e.g.
        // 600 px, whatever limit the parent gave.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Run by every constructor, so dataList and adapter are non-null before any public method is
     * used; with splitting off, a multi-touch gesture is not divided among several rows.
     */
    protected void initView() {
        dataList = new ArrayList<>();
        adapter = new CustomAdapter();
        setMotionEventSplittingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        setAdapter(adapter);

    }

    /**
     * Clears before adding, so a null or empty argument leaves zero rows.
     */
    public void refreshData(List<T> data) {
        dataList.clear();
        if (!ListUtils.isEmptyList(data)) {
            addList(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends after the existing items; a null or empty argument adds nothing.
     */
    public void addList(List<T> data) {
        if (!ListUtils.isEmptyList(data)) {
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Positions below zero or at or past the list size are ignored without error.
     */
    public void removeData(int position) {
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
        }
    }


    public void refreshAll() {
        adapter.notifyDataSetChanged();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Called from onCreateViewHolder, which ignores the parent and view type, so one holder kind
     * serves every styleMode.
     */
    abstract protected CustomViewHolder getViewHolder();

    public interface ViewHandleListener {
        void itemClick(int position);
    }

    /**
     * Non-static inner class, so holders can reach the enclosing view's state; the constructor
     * binds annotated fields to itemView before a subclass constructor body runs.
     */
    public abstract class CustomViewHolder extends ViewHolder {

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        abstract public void setValue(final int position);

        /**
         * Empty by default; the adapter calls it right after setValue(int) with the row's item, so
         * a holder may override either overload.
         */
        public void setValue(final int position, T t, CustomAdapter adapter) {
        }
    }

    /**
     * Inflated with no parent, so the view comes back detached, ready to pass to a holder
     * constructor.
     */
    protected View getItemView(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public class CustomAdapter extends RecyclerView.Adapter<CustomViewHolder> {

        protected CustomAdapter() {
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return getViewHolder();
        }

        @Override
        public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {

            customViewHolder.setValue(i);
            // dataList.get(i) depends on getItemCount matching dataList.size(), which holds as
            // long as each change to the list is followed by a notify.
            customViewHolder.setValue(i, dataList.get(i), this);
        }

        @Override
        public int getItemCount() {
            if (!ListUtils.isEmptyList(dataList)) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return styleMode;
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it appear only after refreshAll or
     * another notify.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void setStyleMode(int styleMode) {
        this.styleMode = styleMode;
    }
}
