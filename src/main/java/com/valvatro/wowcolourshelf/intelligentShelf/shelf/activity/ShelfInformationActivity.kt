/*
 * Shows one shelf's details and a swipeable pager of its display-standard pictures. onCreate binds
 * the presenter, makes the picture area a square as wide as the screen, shows loading and asks the
 * presenter for the standards. The view callbacks then fill the text fields (setUI) and build the
 * pager (getDisplayStandardListByDTO). The pager turns every picture URL of every standard into
 * its own page, and tapping a page opens ViewImageActivity with the whole flattened list, the
 * tapped position and the shelf name.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.minisolibrary.utils.GlideUtils
import com.valvatro.wowcolourshelf.R
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfInformationView
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfInformationPresenter
import kotlinx.android.synthetic.main.activity_shelf_information.*

class ShelfInformationActivity : SPToolbarBaseActivity<ShelfInformationPresenter>(),
    IShelfInformationView {

    override fun getPresenter(): ShelfInformationPresenter {
        return ShelfInformationPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.init(this)

        view_back.setOnClickListener { finish() }


        // The placeholder starts visible and only hides once a non-empty standard list arrives.
        // Using the screen width as height gives a square area, e.g. 1080 px wide gives 1080 px
        // high.
        rlt_shelf_pic.visibility=View.VISIBLE
        view_pager.layoutParams.height=ScreenUtils.getScreenWidth()
        rlt_shelf_pic.layoutParams.height=ScreenUtils.getScreenWidth()


        // Loading is hidden only at the start of getDisplayStandardListByDTO, on both the failure
        // and success paths.
        showLoading()
        presenter.getDisplayStandardListByDTO()

    }

    override fun setUI(shelfInfoBean: ShelfInfoBean?) {
        // The bean must be non-null here, or !! throws.
        tvw_shelf_name.text = shelfInfoBean!!.shelfName

        // With an empty ipName the tag keeps whatever text and background the layout gives it.
        if (!TextUtils.isEmpty(shelfInfoBean.ipName)) {
            tvw_ip_control_name.text = shelfInfoBean.ipName
            try {
                tvw_ip_control_name.background =
                        resources.getDrawable(R.drawable.shape_bg_cc2821_round)


            } catch (e: Resources.NotFoundException) {
                // A missing drawable is only printed, so the IP name still shows on the default
                // background.
                e.printStackTrace()
            }
        }

        tvw_ispot.background = null
        rvw_shelfInfo.refreshData(shelfInfoBean.displayDetailList)
    }

    override fun getDisplayStandardListByDTO(
        data: List<DisplayStandardBean>?,
        shelfInfoBean: ShelfInfoBean?
    ) {
        hideLoading()
        // A null list counts as a failed request: a toast shows, no pager is built and the
        // placeholder stays visible.
        if (data == null) {
            ToastUtils.showShort("陈列标准图获取失败")
            return
        }
        // An empty list keeps the placeholder visible yet still gets an empty pager below.
        if (!data.isEmpty()) {
            rlt_shelf_pic.visibility = View.GONE
        }

        val list = mutableListOf<DisplayStandardBean>()

        // One pager item per picture; the label prefers the child brand name
        data.forEach { displayStandardBean ->

            displayStandardBean.picUrlList.forEach {
                val bean = DisplayStandardBean()
                // For example, a childBrandName of "" falls back to displayName.
                bean.displayName =
                    if (TextUtils.isEmpty(displayStandardBean.childBrandName)) displayStandardBean.displayName else displayStandardBean.childBrandName
                bean.picUrl = it
                list.add(bean)
            }
        }

        // Both the callback's bean and its shelfName must be non-null, or !! throws.
        view_pager.adapter = Adapter(list, shelfInfoBean?.shelfName!!)
        indicator_view.bindViewPager(view_pager)
        // The page count is the total number of pictures, e.g. standards with 3 and 2 pictures
        // give 5 pages.
        indicator_view.setCount(list.size)
    }


    private class Adapter(val data: List<DisplayStandardBean>, val shelfName: String) :
        PagerAdapter() {
        /**
         * This list only grows, and index i always holds the view for page i.
         */
        private val mViews = arrayListOf<ImageView>()

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // This matches by identity, because instantiateItem returns the ImageView itself as
            // the page key.
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Views are cached by position; the cache is filled up to a new position and views are
            // reused after destroyItem detaches them from the container.
            while (position > mViews.size - 1) {
                mViews.add(ImageView(container.context))
            }
            container.addView(mViews[position])

            GlideUtils.builder(container)
                .url("" + data[position].picUrl)
                .initImg(mViews[position])

            // The listener is set again on each instantiation and always passes the full list, so
            // the viewer can page through every picture.
            mViews[position].setOnClickListener {

                ViewImageActivity.start(container.context, data, position, shelfName)
            }


            return mViews[position]

        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun getCount(): Int {
            return data.size
        }
    }

    override fun getResLayout(): Int {
        return R.layout.activity_shelf_information
    }

    override fun getTitleName(): String {
        return "货架陈列标准"
    }

}
