/**
 * Stand-in for com.android.databinding:viewbinding (not served here). android.databinding.ViewDataBinding
 * 9.5.0 implements this interface, so it must exist at compile and run time.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
