/*
 * Callback surface for a shelf-information screen: the presenter hands it the shelf from the
 * launch intent, then the display-standard lookup result, which may be null.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean

interface IShelfInformationView {

    fun setUI(shelfInfoBean: ShelfInfoBean?)

    fun getDisplayStandardListByDTO(data: List<DisplayStandardBean>?, shelfInfoBean: ShelfInfoBean?)

}
