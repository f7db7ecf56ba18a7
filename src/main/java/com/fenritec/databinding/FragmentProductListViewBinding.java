/*
 * Binds the fragment_product_list_view layout, whose root is a FrameLayout, to fields for a title,
 * a swipe-to-refresh container and a list. inflate creates the tree and passes its root to bind.
 * bind requires all three views and throws, naming the first missing id, if one is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class FragmentProductListViewBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the other bindings here; getRoot returns this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerListView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView txtTitle;

  private FragmentProductListViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerListView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.recyclerListView = recyclerListView;
    this.swipeToRefresh = swipeToRefresh;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_product_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order list, refresh container, title, and the first null ends the block
    // with id set to it.
    missingId: {
      id = R.id.recyclerListView;
      RecyclerView recyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three views
      // were found.
      return new FragmentProductListViewBinding((FrameLayout) rootView, recyclerListView, swipeToRefresh, txtTitle);
    }
    // Reached only after a break; the message names the missing view, e.g.
    // "<package>:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
