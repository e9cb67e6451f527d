/*
 * Shows a horizontal strip of level names and highlights one selected entry. All rows share
 * selectPosition. Each bind paints the row white when its position matches and cl_f6f6f6
 * otherwise. A row tap updates the selection, informs the listener and rebinds every row.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class ShelfLevelRecycleView extends CustomRecycleView<String> {
    /**
     * Starts at 0, so the first entry is highlighted until another one is chosen.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public ShelfLevelRecycleView(Context context) {
        super(context);
    }

    public ShelfLevelRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfLevelRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_level_name);
        return new MCusViewHolder(view);
    }

    /**
     * Does not refresh the list; the new highlight shows only once the rows are bound again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    protected class MCusViewHolder extends CustomViewHolder {
        TextView tvw_name;

        int cl_f6f6f6;
        int white;

        public MCusViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            String item = dataList.get(position);
            tvw_name.setText(item);

            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }
            // While no listener is set, the click is ignored entirely, including the change of
            // selection.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        viewHandleListener.itemClick(position);
                        // Rebinding every row is what moves the highlight off the previously
                        // selected row.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
