/*
 * Connects an AddMinusNumView to the views in its inflated layout. The constructor looks up the
 * text field and both image buttons by id, stores them in the target's fields, and gives each
 * button a debouncing click listener that calls the matching handler. unbind reverses this by
 * clearing the target's fields and both listeners, and it may run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class AddMinusNumView_ViewBinding implements Unbinder {
  private AddMinusNumView target;

  private View ivwAddView;

  private View ivwMinuView;

  /**
   * Uses the view itself as the search root, since its layout is inflated into it.
   */
  public AddMinusNumView_ViewBinding(AddMinusNumView target) {
    this(target, target);
  }

  public AddMinusNumView_ViewBinding(final AddMinusNumView target, View source) {
    this.target = target;

    View view;
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    // The description string goes into the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivw_add, "field 'ivw_add' and method 'ivw_add_onClick'");
    target.ivw_add = Utils.castView(view, R.id.ivw_add, "field 'ivw_add'", ImageView.class);
    ivwAddView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, which damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_add_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_minu, "field 'ivw_minu' and method 'ivw_minu_onClick'");
    target.ivw_minu = Utils.castView(view, R.id.ivw_minu, "field 'ivw_minu'", ImageView.class);
    ivwMinuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_minu_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMinusNumView target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_num = null;
    target.ivw_add = null;
    target.ivw_minu = null;

    ivwAddView.setOnClickListener(null);
    ivwAddView = null;
    ivwMinuView.setOnClickListener(null);
    ivwMinuView = null;
  }
}
