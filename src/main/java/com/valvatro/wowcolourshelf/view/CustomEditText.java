/*
 * EditText whose touch handling can be switched off with setAllowEdit, so taps stop reaching the
 * text field.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomEditText extends AppCompatEditText {

    private boolean isAllowEdit = true;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When editing is disallowed, the short-circuit skips super entirely and returns false.
        // The touch is then not consumed, and it neither focuses the field nor moves its cursor.
        return isAllowEdit && super.onTouchEvent(event);
    }

    public void setAllowEdit(boolean allowEdit) {
        isAllowEdit = allowEdit;
    }
}
