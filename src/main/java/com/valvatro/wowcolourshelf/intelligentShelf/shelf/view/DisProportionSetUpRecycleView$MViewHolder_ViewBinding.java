/*
 * Connects a DisProportionSetUpRecycleView row holder to its item layout. The constructor finds
 * the required EditText and label by id in the row view and resolves two colour resources once per
 * holder, so row binding can switch text colour without further lookups. unbind then clears the
 * view references.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class DisProportionSetUpRecycleView$MViewHolder_ViewBinding implements Unbinder {
    private DisProportionSetUpRecycleView.MViewHolder target;

    @UiThread
    public DisProportionSetUpRecycleView$MViewHolder_ViewBinding(DisProportionSetUpRecycleView.MViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout; the quoted text
        // names the field in that error.
        target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", EditText.class);
        target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
        Context context = source.getContext();
        target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
        target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisProportionSetUpRecycleView.MViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails here. The colour ints are
        // left on the holder because they hold no view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_con = null;
        target.tvw_left_label = null;
    }
}
