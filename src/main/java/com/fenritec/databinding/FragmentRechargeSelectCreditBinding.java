/*
 * Binds the fragment_recharge_select_credit layout to typed view references: a RecyclerView, three
 * text views, an info layout, an image view and the toolbar. inflate builds the tree and passes
 * its root to bind. bind resolves eight children by id in a fixed order and reuses the root as
 * constraintLayout. The instance is created only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Immutable holder filled once by the private constructor, so an instance always has every field
 * set.
 */
public final class FragmentRechargeSelectCreditBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot. bind requires it to be a ConstraintLayout because
   * it casts the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The root itself, assigned by cast in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Plain View type, so the child with the imageView id may be any view class.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final RecyclerView recyclerViewSelectCredit;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewSelectOption;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private FragmentRechargeSelectCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull View imageView, @NonNull ConstraintLayout infoLayout,
      @NonNull RecyclerView recyclerViewSelectCredit, @NonNull TextView textViewDescription,
      @NonNull TextView textViewPhone, @NonNull TextView textViewSelectOption,
      @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.recyclerViewSelectCredit = recyclerViewSelectCredit;
    this.textViewDescription = textViewDescription;
    this.textViewPhone = textViewPhone;
    this.textViewSelectOption = textViewSelectOption;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to the constructor, the tree that contains all the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeSelectCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeSelectCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root rather than the parent;
    // bind casts and searches that root.
    View root = inflater.inflate(R.layout.fragment_recharge_select_credit, parent, false);
    // The root is added to the parent only on request, and only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that already exists. Lookups search rootView's descendants, so every id must
   * appear below it.
   */
  @NonNull
  public static FragmentRechargeSelectCreditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first null with id set to it. If textViewDescription and
    // textViewSelectOption are both missing, only textViewDescription is named.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectCredit;
      // The result is cast to RecyclerView on assignment, so a view of another class with this id
      // fails with ClassCastException, not the missing-view error.
      RecyclerView recyclerViewSelectCredit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectCredit == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewSelectOption;
      TextView textViewSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned views, so no field of the new instance is null.
      return new FragmentRechargeSelectCreditBinding((ConstraintLayout) rootView, appBar,
          constraintLayout, imageView, infoLayout, recyclerViewSelectCredit, textViewDescription,
          textViewPhone, textViewSelectOption, toolbar);
    }
    // Only a break leads here. The failed id becomes a name of the form
    // package:id/textViewSelectOption.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, showing which child the inflated layout is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
