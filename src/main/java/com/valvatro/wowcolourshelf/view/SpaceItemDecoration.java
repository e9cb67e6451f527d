/*
 * Adds a gap below every item and to the left of every item except those at positions that are
 * multiples of lineNum, so each group of lineNum items starts flush left.
 */
package com.valvatro.wowcolourshelf.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int lineNum = 2;
    private int space;

    public SpaceItemDecoration(int space, int lineNum) {
        this.space = space;
        this.lineNum = lineNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        // E.g. with lineNum 3, positions 0, 3 and 6 get no left gap; lineNum must not be zero, or
        // the modulo throws.
        if (parent.getChildLayoutPosition(view) % lineNum == 0) {
            outRect.left = 0;
        }
    }
}
