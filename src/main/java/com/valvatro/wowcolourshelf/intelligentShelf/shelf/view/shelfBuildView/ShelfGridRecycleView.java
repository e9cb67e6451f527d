/*
 * Shows the store floor as a RecyclerView grid of square cells with one string per cell. The
 * column count is set when data is loaded and each cell is sized to the pixel unit given
 * beforehand. Tapping a cell outlines it, restores the previously outlined cell and reports the
 * adapter position to a ViewHandleListener. Every bind also calls an optional draw listener with
 * the position, so an outside class can decorate cells. `setShelfUnit` must be called before
 * holders are created, otherwise the cells are laid out zero pixels wide.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.List;

/**
 * @描述 货架网格
 */
public class ShelfGridRecycleView extends CustomRecycleView<String> {


    private GridLayoutManager gridLayoutManager;
    int shelf_default_unit;

    private View preSelectTextView;


    public ShelfGridRecycleView(Context context) {
        super(context);
        initView();
    }


    public ShelfGridRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfGridRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // Starts with one column; `refreshData` sets the real count from the cell count across.
        int column = 1;
        gridLayoutManager = new GridLayoutManager(getContext(), column);
        setLayoutManager(gridLayoutManager);
        // Turned off so the enclosing scroll views handle scrolling rather than this grid.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);

        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {

        View itemView = getItemView(R.layout.item_shelf_grid);
        // Every cell is a square `shelf_default_unit` pixels on a side, which makes the grid line
        // up with the pixel size of shelves on the board.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(shelf_default_unit, shelf_default_unit));
        return new MViewHolder(itemView);
    }

    /**
     * @描述 更新数据
     */
    public void refreshData(int w_num, List<String> dataList) {

        // Setting the span count to the cells across makes position `p` fall in row `p / w_num`
        // and column `p % w_num`. A null or empty list leaves the grid empty.
        gridLayoutManager.setSpanCount(w_num);

        this.dataList.clear();
        if (!ListUtils.isEmptyList(dataList)) {
            this.dataList.addAll(dataList);
        }

        adapter.notifyDataSetChanged();
    }

    protected class MViewHolder extends CustomViewHolder {

        @BindView(R.id.tvw_square)
        TextView tvw_square;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {


            // The click handler is attached only if the grid is enabled at the moment this cell is
            // bound.
            if (isEnabled()) {

                tvw_square.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only one cell is outlined at a time, because the previous selection is
                        // restored before the new one is marked and stored.
                        removeStokeStyle();

                        v.setBackgroundResource(R.drawable.shape_line_cc2821);
                        preSelectTextView = v;

                        if (viewHandleListener != null) {
                            viewHandleListener.itemClick(position);
                        }
                    }
                });
            }

            if (shelfViewDrawListener != null) {
                shelfViewDrawListener.onDraw(position);
            }
        }
    }


    /**
     * Receives the position of each tapped cell.
     */
    private ViewHandleListener viewHandleListener;


    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public void setShelfUnit(int shelfUnit) {

        this.shelf_default_unit = shelfUnit;

    }

    /**
     * 去除选中边框效果
     */
    public void removeStokeStyle() {
        // Does nothing before the first tap; after that it restores only the last tapped cell.
        if (preSelectTextView != null) {
            preSelectTextView.setBackgroundResource(R.drawable.shape_line_d3d3d3);
        }
    }

    private ShelfViewDrawListener shelfViewDrawListener;

    public void setShelfViewDrawListener(ShelfViewDrawListener shelfViewDrawListener) {
        this.shelfViewDrawListener = shelfViewDrawListener;
    }

    public interface ShelfViewDrawListener {
        void onDraw(int position);
    }

}
