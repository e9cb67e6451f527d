/*
 * Shows a list of ShelfColorEnum values as a two-column grid of labelled tiles. initView installs
 * a two-span GridLayoutManager and a spacing decoration. getViewHolder inflates
 * item_shelf_build_des and wraps it in an MViewHolder, whose setValue reads its item from the
 * inherited dataList and styles the label. One highlight flag, set through setHightLight, decides
 * for every tile whether the enum's normal or highlight drawable is used.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;
import com.valvatro.wowcolourshelf.view.SpaceItemDecoration;

public class ShelfBuildDesRecycleView extends CustomRecycleView<ShelfColorEnum> {
    public ShelfBuildDesRecycleView(Context context) {
        super(context);
    }

    public ShelfBuildDesRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfBuildDesRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        // The spacing is 10 dp converted to pixels by DisplayUtils.dp2px before it reaches the
        // decoration.
        addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(10),2));
        setLayoutManager(layoutManager);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // The item_shelf_build_des layout must contain tvw_name, because the holder's binding
        // treats that view as required.
        View convertView = getItemView(R.layout.item_shelf_build_des);
        MViewHolder viewHolder=new MViewHolder(convertView);

        return viewHolder;
    }
    /**
     * Declared as an inner class so each holder can read the outer view's dataList and
     * isHightLight.
     */
    protected class MViewHolder extends CustomViewHolder{
        @BindView(R.id.tvw_name)
        TextView tvw_name;
        /**
         * Text colours resolved from resources when the holder is bound, one for each branch of
         * setValue.
         */
        @BindColor(R.color.cl_e2760c) int cl_e2760c;
        @BindColor(R.color.cl_ba54a7) int cl_ba54a7;
        @BindColor(R.color.cl_63ab31) int cl_63ab31;
        @BindColor(R.color.cl_cc6e2f) int cl_cc6e2f;
        @BindColor(R.color.cl_3968be) int cl_3968be;
        @BindColor(R.color.cl_cc4c68) int cl_cc4c68;
        @BindColor(R.color.cl_22527E) int cl_22527E;
        @BindColor(R.color.cl_512373) int cl_512373;
        @BindColor(R.color.cl_8E6A00) int cl_8E6A00;
        @BindColor(R.color.cl_595959)
        int cl_595959;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Picks the background from isHightLight, sets the shelf name, then picks a text colour by
         * comparing the enum constant. For example, T01_SHELF gets cl_ba54a7 and T02_SHELF gets
         * cl_e2760c, while Z09, Z06, Z08 and T13 all share cl_8E6A00. A constant that matches no
         * branch leaves the text colour as it already is, which for a reused view is the colour of
         * its previous item.
         */
        @Override
        public void setValue(int position) {
            ShelfColorEnum shelfColorEnum=dataList.get(position);
            int backGerundId=shelfColorEnum.normalDrawable;
            if(isHightLight){
                backGerundId=shelfColorEnum.highLightDrawable;
            }
            tvw_name.setText(shelfColorEnum.shelfName);
            tvw_name.setBackgroundResource(backGerundId);
            if(shelfColorEnum == ShelfColorEnum.T01_SHELF){
                tvw_name.setTextColor(cl_ba54a7);
            }else if(shelfColorEnum == ShelfColorEnum.T02_SHELF){
                tvw_name.setTextColor(cl_e2760c);
            }else if(shelfColorEnum == ShelfColorEnum.T03_SHELF){
                tvw_name.setTextColor(cl_63ab31);
            }else if(shelfColorEnum == ShelfColorEnum.T04_SHELF){
                tvw_name.setTextColor(cl_cc6e2f);
            }else if(shelfColorEnum == ShelfColorEnum.T05_SHELF){
                tvw_name.setTextColor(cl_3968be);
            }else if(shelfColorEnum == ShelfColorEnum.W06_SHELF){
                tvw_name.setTextColor(cl_cc4c68);
            }else if(shelfColorEnum == ShelfColorEnum.Z04_SHELF){
                tvw_name.setTextColor(cl_22527E);
            }else if(shelfColorEnum == ShelfColorEnum.Z14_SHELF){
                tvw_name.setTextColor(cl_512373);
            }else if(shelfColorEnum == ShelfColorEnum.Z09_SHELF
                    || shelfColorEnum == ShelfColorEnum.Z06_SHELF
                    || shelfColorEnum == ShelfColorEnum.Z08_SHELF
                    || shelfColorEnum == ShelfColorEnum.T13_SHELF
                    ){
                //黄色
                tvw_name.setTextColor(cl_8E6A00);
            }else if(shelfColorEnum == ShelfColorEnum.T03C_SHELF){
                //灰色
                tvw_name.setTextColor(cl_595959);
            }
        }
    }
    /**
     * Shared by every holder of this view and false until setHightLight is called.
     */
    private boolean isHightLight;

    /**
     * Only stores the flag; tiles change their drawable the next time setValue runs for them.
     */
    public void setHightLight(boolean hightLight) {
        isHightLight = hightLight;
    }
}
