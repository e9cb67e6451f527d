/*
 * Shows bulletin rows in a CustomRecycleView, inflating item_bulletin_list for each holder and
 * binding the title, the release time with the publisher, and a tip marker. The tip appears only
 * for shop managers on bulletins whose status is 0. Tapping a row opens BulletinDetailActivity
 * with the bulletin id as a string.
 */
package com.valvatro.wowcolourshelf.bulletin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.bulletin.activity.BulletinDetailActivity;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinListBean;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class BulletinList extends CustomRecycleView<BulletinListBean.Bulletin> {
    public BulletinList(Context context) {
        super(context);
    }

    public BulletinList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletinList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = View.inflate(getContext(), R.layout.item_bulletin_list, null);
        return new ViewHolder(view);
    }


    private class ViewHolder extends CustomViewHolder {

        private TextView mTvTitle;
        private View mViewTip;
        private TextView mTvTime;
        /**
         * The role is read once, when the holder is created, so a later role change does not reach
         * holders already built.
         */
        private final UserRoleEnum mUserRole;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mViewTip = itemView.findViewById(R.id.view_tip);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mUserRole = ConfigComponent.getInstance().getUserRole();
        }

        @Override
        public void setValue(int position) {
            //没有东西
        }

        @Override
        public void setValue(int position, BulletinListBean.Bulletin bulletin, CustomAdapter customAdapter) {
            mTvTitle.setText(bulletin.title);
            // Six tabs separate the release time from the publisher label on the same line.
            mTvTime.setText(bulletin.releasedTime + "\t\t\t\t\t\t" + "发布者：" + bulletin.createdBy);
            if (bulletin.status != 0) {
                mViewTip.setVisibility(GONE);
            } else {
                mViewTip.setVisibility(mUserRole == UserRoleEnum.SHOP_MANAGER ? VISIBLE : GONE);
            }
            // The listener is set on every bind, so a recycled holder opens the bulletin it
            // currently shows; id + "" turns the id into the string that launch takes.
            itemView.setOnClickListener(v -> BulletinDetailActivity.launch(getContext(), bulletin.id + ""));
        }
    }
}
