package com.valvatro.wowcolourshelf.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space to the right of every item of a horizontal list except the last one.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HorizontalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
