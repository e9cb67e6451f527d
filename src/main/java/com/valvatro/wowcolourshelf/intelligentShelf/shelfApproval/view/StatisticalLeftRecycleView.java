/*
 * A fixed-size left column of statistics rows, each showing a display category's name and a
 * thumbnail, loaded with Glide from its first picture URL or from a default drawable. Tapping the
 * thumbnail builds a list of the row's non-empty picture URLs, all labelled with the row's shown
 * name, and opens the image viewer at the first one. Borders match the data column: top-right on
 * every row and an extra bottom on the last, so the two lists line up as one grid.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class StatisticalLeftRecycleView extends CustomRecycleView<StatisticalBean> {

    public StatisticalLeftRecycleView(Context context) {
        super(context);
    }

    public StatisticalLeftRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticalLeftRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_statistical_left_data);
        // Every row is 140 by 55 dp, converted to pixels; the data rows beside it need the same
        // height to line up.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.dp2px(140.0F), DisplayUtils.dp2px(55.0F));
        view.setLayoutParams(params);
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        ImageView ivw_img;
        TextView tvw_display_class;
        ConstraintLayout llt_display_class;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            StatisticalBean bean = dataList.get(position);

            tvw_display_class.setText(StringUtils.isEmpty(bean.getDisplayName()) ? "" : bean.getDisplayName());
            // The image is made visible on each bind in case a reused holder had it hidden
            // elsewhere.
            ivw_img.setVisibility(View.VISIBLE);
            if(!ListUtils.isEmptyList(bean.getPicUrlList())){
                // Only the first URL is used for the thumbnail, even when that entry is empty.
                String imgUrl1 = bean.getPicUrlList().get(0);

                GlideUtils.builder(itemView).url(imgUrl1).initImg(ivw_img, true);
            }else{
                GlideUtils.builder(itemView).resId(R.drawable.ic_default_pic).initImg(ivw_img, true);
            }

            // A new listener is set on each bind and captures this bind's bean, so a recycled
            // holder never opens the previous row's pictures.
            ivw_img.setOnClickListener(v -> {
                // The list is read again at tap time, so a row with no pictures ignores the tap
                // while still showing the default image.
                if(ListUtils.isEmptyList(bean.getPicUrlList())){
                    return;
                }

                List<DisplayStandardBean> list = new ArrayList<>();
                for (String picUrl : bean.getPicUrlList()) {
                    // Empty URLs are skipped, so a list like ["a", "", "b"] opens two images, not
                    // three.
                    if(TextUtils.isEmpty(picUrl)){
                        continue;
                    }
                    DisplayStandardBean displayStandardBean = new DisplayStandardBean();
                    displayStandardBean.picUrl = picUrl;
                    // The label comes from the text view, so a missing name becomes an empty
                    // string, not null.
                    displayStandardBean.displayName = tvw_display_class.getText().toString();
                    list.add(displayStandardBean);
                }

                // Index 0 opens the viewer on the first URL that was kept.
                ViewImageActivity.start(getContext(), list, 0, "");
            });

            // The normal border is reset each bind, so only the row currently at the end keeps the
            // closed bottom border.
            llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            if(position==dataList.size()-1){
                llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }
        }

    }

}
