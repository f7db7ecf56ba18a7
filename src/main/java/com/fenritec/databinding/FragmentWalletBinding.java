/*
 * Wraps the fragment_wallet layout: app bar, toolbar, renew and OK buttons with their text, an
 * image, an error text and a recycler inside a swipe-to-refresh container. The inflate overloads
 * build the view tree, and bind checks and casts each child before creating the immutable binding.
 * Lookups follow a fixed order, and the first child that cannot be found aborts bind with a
 * NullPointerException carrying its resource name. getRoot returns the top view, which must be a
 * ConstraintLayout.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout btnRenew;

  @NonNull
  public final ImageView imgPortofelGol;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * A RelativeLayout used as a clickable container. Its label is the separate
   * validatedscanOkbuttonTxt field, not text on this view.
   */
  @NonNull
  public final RelativeLayout validatedscanOfferOkbutton;

  @NonNull
  public final TextView validatedscanOkbuttonTxt;

  @NonNull
  public final RecyclerView walletRecyclerview;

  /**
   * Only bind calls this, passing views already confirmed non-null, so every public field can be
   * read without null checks.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout btnRenew, @NonNull ImageView imgPortofelGol,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textError,
      @NonNull CustomToolbarSecondary toolbar,
      @NonNull RelativeLayout validatedscanOfferOkbutton,
      @NonNull TextView validatedscanOkbuttonTxt, @NonNull RecyclerView walletRecyclerview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRenew = btnRenew;
    this.imgPortofelGol = imgPortofelGol;
    this.swipeToRefresh = swipeToRefresh;
    this.textError = textError;
    this.toolbar = toolbar;
    this.validatedscanOfferOkbutton = validatedscanOfferOkbutton;
    this.validatedscanOkbuttonTxt = validatedscanOkbuttonTxt;
    this.walletRecyclerview = walletRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation, but the root is added to it
    // only when attachToParent is true; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit for every failed lookup. id always holds the id
    // currently being searched, so the code after the block knows which one failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_renew;
      RelativeLayout btnRenew = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.img_portofel_gol;
      ImageView imgPortofelGol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPortofelGol == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The id here is toolbar, unlike title_container in the transport layout. The class is the
      // same custom toolbar, so a layout using another view class at this id breaks the cast.
      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = (CustomToolbarSecondary) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validatedscan_offer_okbutton;
      RelativeLayout validatedscanOfferOkbutton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOfferOkbutton == null) {
        break missingId;
      }

      id = R.id.validatedscan_okbutton_txt;
      TextView validatedscanOkbuttonTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOkbuttonTxt == null) {
        break missingId;
      }

      id = R.id.wallet_recyclerview;
      RecyclerView walletRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerview == null) {
        break missingId;
      }

      // Returned only when the nine lookups, from app_bar through wallet_recyclerview, all
      // succeeded.
      return new FragmentWalletBinding((ConstraintLayout) rootView, appBar, btnRenew, imgPortofelGol,
          swipeToRefresh, textError, toolbar, validatedscanOfferOkbutton, validatedscanOkbuttonTxt,
          walletRecyclerview);
    }
    // Converts the failing id into its readable resource name for the exception message. The
    // exception is thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
