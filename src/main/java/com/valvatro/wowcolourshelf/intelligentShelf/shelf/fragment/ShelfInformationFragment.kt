/*
 * Gives the shelf details and standard-picture pager as a lazily loaded fragment inside
 * ShelfDetailPageActivity. In onCreate it takes the shelf bean from the presenter using the host
 * activity. The first lazyLoad then fills the text fields and requests the standard list.
 * getDisplayStandardListByDTO flattens every standard into one page per picture. Each page copies
 * all of its standard's names and codes, and a tap on it opens ViewImageActivity with that list.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.minisolibrary.utils.GlideUtils
import com.valvatro.wowcolourshelf.R
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDetailPageActivity
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfInformationView
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter
import kotlinx.android.synthetic.main.activity_shelf_information.*

class ShelfInformationFragment : SPLazyBaseFragment<ShelfDetailPagePresenter>(),
    IShelfInformationView {
    override fun getPresenter(): ShelfDetailPagePresenter {
        return ShelfDetailPagePresenter(this)
    }

    override fun getResLayout(): Int {
        return R.layout.activity_shelf_information
    }

    var shelfInfoBean: ShelfInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a ShelfDetailPageActivity, or the cast throws. The bean is kept here
        // for lazyLoad to render later.
        shelfInfoBean = presenter.getShelfInfo(activity as ShelfDetailPageActivity)
    }

    // Nothing is done here; views are touched only from lazyLoad onward.
    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
    }

    override fun lazyLoad() {

        // The text fields are filled from the stored bean before the placeholder is sized and the
        // request starts.
        setUI(shelfInfoBean)


        rlt_shelf_pic.visibility = View.VISIBLE
        // The screen width becomes the height, giving a square picture area, e.g. 1080 px wide
        // gives 1080 px high.
        view_pager.layoutParams.height = ScreenUtils.getScreenWidth()
        rlt_shelf_pic.layoutParams.height = ScreenUtils.getScreenWidth()



        // Loading is hidden as the first step of getDisplayStandardListByDTO, whether the request
        // succeeded or not.
        showLoading()
        presenter.getDisplayStandardListByDTO()
    }


    override fun setUI(shelfInfoBean: ShelfInfoBean?) {
        // The layout's title background is hidden only in this fragment, not in the activity.
        clt_title_bg.visibility=View.GONE

        // shelfInfoBean must be non-null, or !! throws; a null bean from the presenter in onCreate
        // ends up here.
        tvw_shelf_name.text = shelfInfoBean!!.shelfName

        // An empty ipName leaves the IP tag as the layout defines it.
        if (!TextUtils.isEmpty(shelfInfoBean.ipName)) {
            tvw_ip_control_name.text = shelfInfoBean.ipName
            try {
                tvw_ip_control_name.background =
                        resources.getDrawable(R.drawable.shape_bg_cc2821_round)


            } catch (e: Resources.NotFoundException) {
                // The failure is only printed, so the IP text stays without the rounded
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
        // A null list means the request failed: a toast shows, the placeholder stays and no
        // adapter is set.
        if (data == null) {
            ToastUtils.showShort("陈列标准图获取失败")
            return
        }
        // An empty list keeps the placeholder but still installs a zero-page adapter.
        if (!data.isEmpty()) {
            rlt_shelf_pic.visibility = View.GONE
        }

        val list = mutableListOf<DisplayStandardBean>()

        // One pager item per picture, carrying over the standard's details
        data.forEach { displayStandardBean ->

            displayStandardBean.picUrlList.forEach {
                val bean = DisplayStandardBean()
                // Each page copies its standard's names and codes along with the URL, so
                // ViewImageActivity receives them for the tapped picture.
                bean.picUrl = it
                bean.childBrandName = displayStandardBean.childBrandName
                bean.childBrandCode = displayStandardBean.childBrandCode
                bean.displayName = displayStandardBean.displayName
                bean.displayCode = displayStandardBean.displayCode
                bean.shelfCode = displayStandardBean.shelfCode
                bean.standardCode = displayStandardBean.standardCode


                list.add(bean)
            }
        }

        // A null bean or shelfName from the callback makes !! throw.
        view_pager.adapter = Adapter(list, shelfInfoBean?.shelfName!!)
        indicator_view.bindViewPager(view_pager)
        // For example, two standards with 3 and 2 pictures give 5 indicator dots.
        indicator_view.setCount(list.size)
    }


    private class Adapter(val data: List<DisplayStandardBean>, val shelfName: String) :
        PagerAdapter() {
        /**
         * Views are kept by position and never removed, so an ImageView is reused when its page is
         * instantiated again.
         */
        private val mViews = arrayListOf<ImageView>()

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // This is true only for the exact ImageView that instantiateItem returned for a page.
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The cache is filled with new ImageViews up to the requested position, e.g. position
            // 3 on an empty cache adds four views.
            while (position > mViews.size - 1) {
                mViews.add(ImageView(container.context))
            }
            container.addView(mViews[position])

            GlideUtils.builder(container)
                .url("" + data[position].picUrl)
                .initImg(mViews[position])

            mViews[position].setOnClickListener {

                // The tap hands over the whole flattened list and this page's position, not just
                // one picture.
                ViewImageActivity.start(container.context, data, position, shelfName)
            }


            return mViews[position]

        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The view is detached but stays in mViews, ready for reuse.
            container.removeView(any as View)
        }

        override fun getCount(): Int {
            return data.size
        }
    }
}
