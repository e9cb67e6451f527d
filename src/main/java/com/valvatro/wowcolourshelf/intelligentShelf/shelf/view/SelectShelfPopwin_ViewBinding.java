package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SelectShelfPopwin_ViewBinding implements Unbinder {
  private SelectShelfPopwin target;

  private View ivwCloseView;

  @UiThread
  public SelectShelfPopwin_ViewBinding(SelectShelfPopwin target) {
    // The popup itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public SelectShelfPopwin_ViewBinding(final SelectShelfPopwin target, View source) {
    this.target = target;

    View view;
    target.clt_layout = Utils.findRequiredViewAsType(source, R.id.clt_layout, "field 'clt_layout'", ConstraintLayout.class);
    target.selectShelfRecycleView = Utils.findRequiredViewAsType(source, R.id.selectShelfRecycleView, "field 'selectShelfRecycleView'", SelectShelfRecycleView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivw_close, "method 'ivw_close_onClick'");
    // The close icon has no field in the popup; it is kept here only so unbind can detach its
    // listener.
    ivwCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_close_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShelfPopwin target = this.target;
    // A binding can be cleared once; a second unbind throws instead of failing quietly on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_layout = null;
    target.selectShelfRecycleView = null;
    target.edt_search = null;

    ivwCloseView.setOnClickListener(null);
    ivwCloseView = null;
  }
}
