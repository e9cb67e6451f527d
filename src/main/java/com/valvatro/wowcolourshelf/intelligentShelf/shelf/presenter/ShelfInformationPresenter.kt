/*
 * Loads a shelf record from the launching screen's intent and asks the backend for the display
 * standards that match that shelf's displays. init must run before getDisplayStandardListByDTO,
 * because it fills the shared shelfInfoBean. That bean supplies the request keys and is echoed
 * back with every view callback. The view always gets results through the same callback, with null
 * data when the request fails.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter

import android.text.TextUtils
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.wowcolourshelf.base.SPBasePresenter
import com.valvatro.wowcolourshelf.base.http.API
import com.valvatro.wowcolourshelf.bean.BaseResponse
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfInformationActivity
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfInformationView
import retrofit2.Response
import java.util.HashMap

class ShelfInformationPresenter(shelfInformationActivity: ShelfInformationActivity) : SPBasePresenter() {
    private var iShelfInformationView: IShelfInformationView? = shelfInformationActivity

    private var shelfInfoBean: ShelfInfoBean? = null

    /**
     * init
     */
    fun init(shelfInformationActivity: ShelfInformationActivity?) {
        val intent = shelfInformationActivity?.intent
        val extras = intent?.extras
        // This is null when the intent, its extras or the key is missing, and the view still
        // receives that null through setUI.
        shelfInfoBean = extras?.getSerializable("ShelfInfoBean") as ShelfInfoBean?

        iShelfInformationView?.setUI(shelfInfoBean)
    }


    /**
     * getDisplayStandardListByDTO
     */
    fun getDisplayStandardListByDTO() {
        val map = HashMap<String, Any>()
        val standardCodeList = mutableListOf<String>()

        //获取展示列表
        shelfInfoBean?.displayDetailList!!.forEach {
            if (!TextUtils.isEmpty(it.childBrandCode)) {
                // Each key is the child brand code, or the display code when that is empty, with
                // the shelf code appended; for example, child code "B1" on shelf "S9" gives
                // "B1S9".
                standardCodeList.add(it.childBrandCode + shelfInfoBean?.shelfCode)

            } else {
                standardCodeList.add(it.displayCode + shelfInfoBean?.shelfCode)
            }
        }
        map["standardCodeList"] = standardCodeList
        enqueue(mApi.getDisplayStandardListByDTO(makeRequestBody(map)), object : INetworkCallBack<BaseResponse<List<DisplayStandardBean>>> {
            override fun onSucceed(baseBean: BaseResponse<List<DisplayStandardBean>>, response: Response<*>?) {
                iShelfInformationView?.getDisplayStandardListByDTO(baseBean.data, shelfInfoBean)
            }

            override fun onFail(t: Throwable) {
                // On failure the view still gets the shelf, with null standards, so it can render
                // the shelf without them.
                iShelfInformationView?.getDisplayStandardListByDTO(null, shelfInfoBean)
            }
        })


    }
}
