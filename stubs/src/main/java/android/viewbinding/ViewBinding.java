// Stands in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding 9.5.0, which no served repository
// holds): the data binding runtime's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
