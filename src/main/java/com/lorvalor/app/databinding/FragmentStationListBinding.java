/*
 * Holds typed references to the views of the fragment_station_list layout: a SwipeRefreshLayout
 * root plus a progress bar, a RecyclerView and an error TextView. Callers get an instance from one
 * of the inflate overloads, which inflate the layout and hand its root to bind, or by calling bind
 * on a root that is already inflated. bind checks every required child before it builds the
 * object, so a constructed binding never holds a null view, and getRoot returns the same object as
 * swipeRefresh.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

public final class FragmentStationListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStations;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvError;

  private FragmentStationListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvStations,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvStations = rvStations;
    this.swipeRefresh = swipeRefresh;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params and adding is done by hand afterwards; attachToParent true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view;
    // a missing rvStations, for example, skips the tvError check and is the one reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvStations;
      RecyclerView rvStations = ViewBindings.findChildViewById(rootView, id);
      if (rvStations == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, before tvError is
      // checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentStationListBinding((SwipeRefreshLayout) rootView, progressBar, rvStations,
          swipeRefresh, tvError);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
