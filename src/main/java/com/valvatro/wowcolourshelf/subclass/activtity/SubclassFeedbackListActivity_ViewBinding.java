/*
 * Binds the feedback list activity's recycler view, refresh layout, title and right-hand image,
 * and routes clicks on the right image and the back view to its methods. The constructor stores
 * each view on the activity and keeps the two clickable views. unbind may run only once; it nulls
 * the fields, then detaches those views' listeners.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubclassFeedbackListActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SubclassFeedbackListActivity target;

  private View rightClickView;

  private View backClickView;

  public SubclassFeedbackListActivity_ViewBinding(SubclassFeedbackListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SubclassFeedbackListActivity_ViewBinding(final SubclassFeedbackListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.subclass_list_rv, "field 'recycleView'", ClassCalibrationRecycleView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    // The right image is looked up once, stored on the activity as an ImageView, and also used as
    // the search click target.
    view = Utils.findRequiredView(source, R.id.view_img_right, "field 'ivw_right' and method 'view_img_right_onClick'");
    target.ivw_right = Utils.castView(view, R.id.view_img_right, "field 'ivw_right'", ImageView.class);
    rightClickView = view;
    rightClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_img_right_onClick();
      }
    });
    // The back view is bound only for its click; the activity has no field for it.
    backClickView = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubclassFeedbackListActivity target = this.target;
    // A second unbind throws here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.tvw_title = null;
    target.ivw_right = null;

    // Detaches both listeners before the base cleanup, so no click reaches the activity after
    // unbind.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
