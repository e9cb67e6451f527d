package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SelectShelfTypePopwin_ViewBinding implements Unbinder {
  private SelectShelfTypePopwin target;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  @UiThread
  public SelectShelfTypePopwin_ViewBinding(SelectShelfTypePopwin target) {
    this(target, target);
  }

  @UiThread
  public SelectShelfTypePopwin_ViewBinding(final SelectShelfTypePopwin target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    // The view is found once as a plain View, then cast for the typed field. The untyped reference
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'onViewClicked'");
    target.tv_type_1 = Utils.castView(view, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tv_type_2' and method 'onViewClicked'");
    target.tv_type_2 = Utils.castView(view, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_3, "field 'tv_type_3' and method 'onViewClicked'");
    target.tv_type_3 = Utils.castView(view, R.id.tv_type_3, "field 'tv_type_3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colours and the drawable come from the source view's context; unbind leaves these three
    // fields set.
    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_cc2822 = ContextCompat.getColor(context, R.color.cl_cc2822);
    target.ic_pitch_on = ContextCompat.getDrawable(context, R.drawable.ic_pitch_on);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShelfTypePopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_note = null;
    target.tv_type_1 = null;
    target.tv_type_2 = null;
    target.tv_type_3 = null;

    // The listeners are detached so that taps after unbind no longer reach the popup.
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
  }
}
