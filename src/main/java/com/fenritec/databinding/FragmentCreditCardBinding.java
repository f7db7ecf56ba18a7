/*
 * Binds the credit card screen layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up five child views by id and stores
 * them, together with the root, in an immutable instance. The parent field is the root itself cast
 * to ConstraintLayout, not a separate child. bind stops at the first id it cannot find and throws
 * a NullPointerException naming that id, so a returned instance holds no null child view.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * All fields are final and set once by the private constructor, and only bind calls that
 * constructor, so the references stay fixed for the binding's lifetime.
 */
public final class FragmentCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvListCards;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private FragmentCreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView errorText, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView rvListCards, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorText = errorText;
    this.parent = parent;
    this.rvListCards = rvListCards;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root is left unattached and the inflater has no parent from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards so that the root of this
    // layout is what gets bound. attachToParent true needs a non-null parent, or addView is called
    // on null.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is reused as the parent field. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before the last three lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rv_list_cards;
      RecyclerView rvListCards = ViewBindings.findChildViewById(rootView, id);
      if (rvListCards == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCreditCardBinding((ConstraintLayout) rootView, appBar, errorText, parent,
          rvListCards, swipeToRefresh, toolbar);
    }
    // Only a break reaches this point, so id still holds the failed lookup. For example, a missing
    // R.id.rv_list_cards leaves id at that value, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
