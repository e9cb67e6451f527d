/*
 * Static helper that rotates a shelf drag view about a chosen pivot, with the angle in degrees as
 * View.rotation takes it and the pivot in the view's own coordinates.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.utils

import android.widget.ImageView
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView

open class ShelfDragViewUtils {
    companion object {
        private var arrow_head: ImageView? = null
        private var arrow_tail: ImageView? = null

        /***
         * 设置货架原始翻转角度
         */
        fun setShelfOriRotation(shelfDragView: ShelfDragView, angle: Float, pivoX: Float, pivoY: Float) {
            shelfDragView.pivotY = pivoY
            shelfDragView.pivotX = pivoX
            shelfDragView.rotation = angle

        }
    }

}
