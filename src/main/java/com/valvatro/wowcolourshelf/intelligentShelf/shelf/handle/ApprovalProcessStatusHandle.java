/*
 * Turns an approval status code into on-screen styling for a TextView. The current user's role,
 * read from the ConfigComponent singleton on every call, decides how a status maps to one of six
 * display modes. Each mode has its own text, text colour and rounded background. The colours and
 * drawables are resolved once in the constructor, so an instance must be built from a root view
 * before initViewStatus is called.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;

public class ApprovalProcessStatusHandle {


    @BindColor(R.color.cl_f07320)
    int cl_f07320;

    @BindColor(R.color.cl_2078f0)
    int cl_2078f0;
    @BindColor(R.color.cl_cc2821)
    int cl_cc2821;
    @BindColor(R.color.cl_999999)
    int cl_999999;
     @BindColor(R.color.white)
    int cl_white;

    @BindDrawable(R.drawable.shape_bg_ffedca_round)
    Drawable shape_bg_ffedca_round;

    @BindDrawable(R.drawable.shape_bg_d6ebfe_round)
    Drawable shape_bg_d6ebfe_round;

    @BindDrawable(R.drawable.shape_bg_ffdcdb_round)
    Drawable shape_bg_ffdcdb_round;

    @BindDrawable(R.drawable.shape_bg_efefef_round)
    Drawable shape_bg_efefef_round;
    @BindDrawable(R.drawable.shape_bg_cc2821_radius_3)
    Drawable shape_bg_cc2821_radius_3;
      @BindDrawable(R.drawable.shape_line_cc2821_radius_3)
    Drawable shape_line_cc2821_radius_3;


    public ApprovalProcessStatusHandle(View rootView) {
        ButterKnife.bind(this, rootView);
    }
    /**
     * 根据当前用户角色和审批状态设置状态文字、颜色和背景
     */
    public void initViewStatus(TextView textStatus, int status) {

        // Mode 0 is the fallback: a role that is not listed, or a status the role's branch does
        // not handle, is shown as mode 0.
        int modeStatus = 0;
        UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
        // For a shop manager, statuses 1 and 3 both become mode 2, statuses 2 and 4 become mode 3,
        // and status 6 is the only status that becomes mode 5.
        if (userRole == UserRoleEnum.SHOP_MANAGER) {
            if (status == 1 || status == 3) {
                modeStatus = 2;
            } else if (status == 2 || status == 4) {
                modeStatus = 3;
            } else if (status == 6) {
                modeStatus = 5;
            }
        } else if (userRole == UserRoleEnum.AREA_MANAGER || userRole == UserRoleEnum.BIG_AREA_MANAGER) {
            // Area and big-area managers map status 1 to mode 1 and status 3 to mode 2, while the
            // product operation specialist below does the reverse. Example: status 3 shows as mode
            // 2 for an area manager but as mode 1 for that specialist.
            if (status == 1) {
                modeStatus = 1;
            } else if (status == 2 || status == 4) {
                modeStatus = 3;
            } else if (status == 3) {
                modeStatus = 2;
            }
        } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
            if (status == 3) {
                modeStatus = 1;
            } else if (status == 2 || status == 4) {
                modeStatus = 3;
            } else if (status == 1) {
                modeStatus = 2;
            }
        } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2
                || userRole == UserRoleEnum.BUYER_MANAGER
                || userRole == UserRoleEnum.DESIGN_MANAGER
                || userRole == UserRoleEnum.CATEGORY_DISPLAY_SUPERVISOR
                || userRole == UserRoleEnum.CATEGORY_DISPLAY_SPECIALIST
                || userRole == UserRoleEnum.DISPLAY_PLANNING_SPECIALIST
                || userRole == UserRoleEnum.SUPPLY_PLANNING_MANAGER
                || userRole == UserRoleEnum.PRODUCT_PLANNING_SUPERVISOR
                || userRole == UserRoleEnum.REGIONAL_MANAGER
                || userRole == UserRoleEnum.CHIEF_OPERATING_OFFICER) {
            // For this group of roles, status 1 and status 3 both become mode 2, so mode 1 never
            // appears for them.
            if (status == 2 || status == 4) {
                modeStatus = 3;
            } else if (status == 1 || status == 3) {
                modeStatus = 2;
            }
        }

        // Status 5 is checked after the role mapping, so it becomes mode 4 for every role,
        // including roles that are not listed and a null role.
        if (status == 5) {
            modeStatus = 4;
        }


        //0 待发起 1 待审批 2 审批中 3 审批不通过 4 已完结 5 已撤回
        if (modeStatus == 0) {
            // Modes 0, 1 and 5 all use the same orange text and the same background drawable; only
            // the label tells them apart.
            textStatus.setText("待发起");
            textStatus.setTextColor(cl_f07320);
            textStatus.setBackground(shape_bg_ffedca_round);

        } else  if (modeStatus == 1) {
            textStatus.setText("待审批");
            textStatus.setTextColor(cl_f07320);
            textStatus.setBackground(shape_bg_ffedca_round);
        } else if (modeStatus == 2) {
            textStatus.setText("审批中");
            textStatus.setTextColor(cl_2078f0);
            textStatus.setBackground(shape_bg_d6ebfe_round);
        } else if (modeStatus == 3) {
            textStatus.setText("审批不通过");
            textStatus.setTextColor(cl_cc2821);
            textStatus.setBackground(shape_bg_ffdcdb_round);
        } else if (modeStatus == 4) {
            textStatus.setText("已完结");
            textStatus.setTextColor(cl_999999);
            textStatus.setBackground(shape_bg_efefef_round);
        }
        else if (modeStatus == 5) {
            textStatus.setText("已撤回");
            textStatus.setTextColor(cl_f07320);

            textStatus.setBackground(shape_bg_ffedca_round);

        }


    }


}
