// Stand-in for androidx.databinding:viewbinding, which the package registry does not serve.
// Compiled with the main sources in place of that AAR.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by every generated binding class.
 */
public interface ViewBinding {
  /**
   * The outermost view of the bound layout.
   */
  @NonNull
  View getRoot();
}
