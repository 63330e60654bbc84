// Stand-in for androidx.databinding:viewbinding, which the package registry does not serve.
// Compiled with the main sources in place of that AAR.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookup helper used by the binding classes' bind methods.
 */
public class ViewBindings {

  private ViewBindings() {
  }

  /**
   * Searches only below rootView, one child subtree at a time, so rootView itself never matches.
   * Returns null when rootView is not a ViewGroup or no descendant has the id.
   */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    final ViewGroup rootViewGroup = (ViewGroup) rootView;
    final int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
