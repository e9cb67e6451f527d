/*
 * Binds the feedback detail screen's views to fields on its activity and routes six click targets
 * to activity methods. The constructor looks up each view by id under a source view and casts it
 * to the field's type. For each clickable view it also keeps the view here and attaches a
 * debouncing listener that calls one activity method. unbind may run only once: it nulls every
 * field the constructor set, detaches each listener, then lets the base binding clean up.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public class SubclassFeedbackDetailActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SubclassFeedbackDetailActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the activity holds each of
   * them as a Button, except the back view.
   */
  private View editNeedClickView;

  private View editUnNeedClickView;

  private View editUnNeedFutureClickView;

  private View saveClickView;

  private View commitClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window.
   */
  public SubclassFeedbackDetailActivity_ViewBinding(SubclassFeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubclassFeedbackDetailActivity_ViewBinding(final SubclassFeedbackDetailActivity target,
      View source) {
    // Lets the base binding do its part before the fields below are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.needListCL = Utils.findRequiredViewAsType(source, R.id.need_list_cl, "field 'needListCL'", ConstraintLayout.class);
    target.unNeedListCL = Utils.findRequiredViewAsType(source, R.id.unneed_list_cl, "field 'unNeedListCL'", ConstraintLayout.class);
    target.needList = Utils.findRequiredViewAsType(source, R.id.subclass_need_rv, "field 'needList'", ClassCalibrationRecycleView.class);
    target.unneedList = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_rv, "field 'unneedList'", ClassCalibrationRecycleView.class);
    target.unneedFutureList = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_rv, "field 'unneedFutureList'", ClassCalibrationRecycleView.class);
    target.needTitle = Utils.findRequiredViewAsType(source, R.id.subclass_need_title_tv, "field 'needTitle'", TextView.class);
    target.unNeedTitle = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_title_tv, "field 'unNeedTitle'", TextView.class);
    target.unNeedFutureTitle = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_title_tv, "field 'unNeedFutureTitle'", TextView.class);
    target.subclass_need_number = Utils.findRequiredViewAsType(source, R.id.subclass_need_number_tv, "field 'subclass_need_number'", TextView.class);
    target.subclass_unneed_number = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_number_tv, "field 'subclass_unneed_number'", TextView.class);
    target.subclass_unneed_future_number = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_number_tv, "field 'subclass_unneed_future_number'", TextView.class);
    // Where one view is both a field and a click target, findRequiredView and then castView are
    // used, so the same View object is stored as a Button and also gets the listener.
    view = Utils.findRequiredView(source, R.id.edit_need_btn, "field 'editNeed' and method 'editNeed'");
    target.editNeed = Utils.castView(view, R.id.edit_need_btn, "field 'editNeed'", Button.class);
    editNeedClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls editNeed once.
    editNeedClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_unneed_btn, "field 'editUnNeed' and method 'editUnNeed'");
    target.editUnNeed = Utils.castView(view, R.id.edit_unneed_btn, "field 'editUnNeed'", Button.class);
    editUnNeedClickView = view;
    editUnNeedClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUnNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_unneed_future_btn, "field 'editUnNeedFuture' and method 'setEditUnNeedFuture'");
    target.editUnNeedFuture = Utils.castView(view, R.id.edit_unneed_future_btn, "field 'editUnNeedFuture'", Button.class);
    editUnNeedFutureClickView = view;
    editUnNeedFutureClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEditUnNeedFuture();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_subclass_btn, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save_subclass_btn, "field 'save'", Button.class);
    saveClickView = view;
    saveClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The field is named commti while the click calls commit; both names must match the activity's
    // members as written.
    view = Utils.findRequiredView(source, R.id.commit_subclass_btn, "field 'commti' and method 'commit'");
    target.commti = Utils.castView(view, R.id.commit_subclass_btn, "field 'commti'", Button.class);
    commitClickView = view;
    commitClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The back view is bound only for its click; no field on the activity receives it.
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
    SubclassFeedbackDetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the binding stops holding the activity before the views are
    // released.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.tvw_title = null;
    target.needListCL = null;
    target.unNeedListCL = null;
    target.needList = null;
    target.unneedList = null;
    target.unneedFutureList = null;
    target.needTitle = null;
    target.unNeedTitle = null;
    target.unNeedFutureTitle = null;
    target.subclass_need_number = null;
    target.subclass_unneed_number = null;
    target.subclass_unneed_future_number = null;
    target.editNeed = null;
    target.editUnNeed = null;
    target.editUnNeedFuture = null;
    target.save = null;
    target.commti = null;

    // Detaching the listeners stops later clicks from calling methods on an activity that has been
    // unbound.
    editNeedClickView.setOnClickListener(null);
    editNeedClickView = null;
    editUnNeedClickView.setOnClickListener(null);
    editUnNeedClickView = null;
    editUnNeedFutureClickView.setOnClickListener(null);
    editUnNeedFutureClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // The base cleanup runs last, after this class has released everything it set.
    super.unbind();
  }
}
