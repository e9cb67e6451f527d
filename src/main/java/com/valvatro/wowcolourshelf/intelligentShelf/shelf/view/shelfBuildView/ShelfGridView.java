/*
 * Builds an empty grid of w_num × h_num cells for the shelf canvas and passes cell taps to an
 * outer listener only while editing is allowed and the view is enabled. The setters for columns,
 * rows and cell size must run before initGrid, which reads all three. initView gives the parent a
 * filtering listener that checks allowEdit, isEnabled and the outer listener on every tap, so
 * setViewHandleListener here only stores the outer listener.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店网格：w_num 列 × h_num 行、边长 shelf_default_unit 的格子，点击空格子回调其序号（y * w_num + x）。
 * 画布不可编辑（setAllowEidt(false)）或不可点击（setEnabled(false)）时格子不响应。
 */
public class ShelfGridView extends ShelfGridRecycleView {

    private int w_num;
    private int h_num;
    private int shelf_default_unit;
    private boolean allowEdit = true;
    private ViewHandleListener viewHandleListener;

    public ShelfGridView(Context context) {
        super(context);
    }

    public ShelfGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Cells bound while enabled keep their click listener, so the flags are checked again here.
        super.setViewHandleListener(new ViewHandleListener() {
            @Override
            public void itemClick(int position) {
                if (allowEdit && isEnabled() && viewHandleListener != null) {
                    viewHandleListener.itemClick(position);
                }
            }
        });
    }

    /**
     * 按已设置的行列数和格子大小生成网格
     */
    public void initGrid() {
        setShelfUnit(shelf_default_unit);
        List<String> cells = new ArrayList<>();
        // The cell count is w_num * h_num: 4 columns × 3 rows give 12 empty strings. If either
        // value is still 0, the list is empty.
        for (int i = 0; i < w_num * h_num; i++) {
            cells.add("");
        }
        // w_num is passed as the column count, so with w_num 4 the cell at index 9 is row 2,
        // column 1.
        refreshData(w_num, cells);
    }

    /**
     * 去除选中格子的红框
     */
    public void cleanRedRef() {
        removeStokeStyle();
    }

    @Override
    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        // This stores the listener instead of passing it up, because the parent keeps the filter
        // from initView, which reads this field at tap time.
        this.viewHandleListener = viewHandleListener;
    }

    public void setAllowEidt(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setW_num(int w_num) {
        this.w_num = w_num;
    }

    public void setH_num(int h_num) {
        this.h_num = h_num;
    }

    public void setShelf_default_unit(int shelf_default_unit) {
        this.shelf_default_unit = shelf_default_unit;
    }
}
