/*
 * Binds SetShelfRuleActivity's single image field after the base toolbar binding has run, and
 * clears it again on unbind before releasing the base bindings.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;

public class SetShelfRuleActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SetShelfRuleActivity target;

  public SetShelfRuleActivity_ViewBinding(SetShelfRuleActivity target) {
    // The decor view serves as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetShelfRuleActivity_ViewBinding(SetShelfRuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout lacks ivw_img or that view is not an ImageView.
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetShelfRuleActivity target = this.target;
    // A repeated unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;

    super.unbind();
  }
}
