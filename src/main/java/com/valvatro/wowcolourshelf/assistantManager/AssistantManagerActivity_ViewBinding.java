/*
 * Binds flt_web from the layout onto an AssistantManagerActivity after the superclass binding has
 * set up the toolbar views. On unbind it clears flt_web before the superclass unbind releases the
 * toolbar fields.
 */
package com.valvatro.wowcolourshelf.assistantManager;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;

public class AssistantManagerActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private AssistantManagerActivity target;

  public AssistantManagerActivity_ViewBinding(AssistantManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantManagerActivity_ViewBinding(AssistantManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // flt_web is a required view: if the layout lacks it, binding fails with an exception naming
    // the field.
    target.flt_web = Utils.findRequiredViewAsType(source, R.id.flt_web, "field 'flt_web'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AssistantManagerActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_web = null;

    super.unbind();
  }
}
