/*
 * Binds the view tree inflated from loto_client_data_layout to typed fields, so callers can reach
 * each child without doing their own lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves every
 * required child by id in a fixed order. It builds the instance only when all of them are found;
 * otherwise it throws, naming the first id that is missing. The resulting object holds only final
 * references and adds no behaviour beyond getRoot.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Every public field is final and non-null once built, because the private constructor is called
 * only from bind, and only after every lookup has succeeded.
 */
public final class LotoClientDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView checkInfo;

  @NonNull
  public final CheckBox checkStatus;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText cnp;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputEditText county;

  @NonNull
  public final ConstraintLayout dataColector;

  @NonNull
  public final LinearLayout disclaimer;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView ticketInfoText;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCnp;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilCounty;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLast;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final LinearLayout viewBtnSave;

  /**
   * The constructor only stores references; all checking happens in bind. Its parameters follow
   * field order, and bind passes the cast root twice, once as rootView and once as dataColector.
   */
  private LotoClientDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText birthday, @NonNull TextView btnSave, @NonNull CardView cardView,
      @NonNull TextView checkInfo, @NonNull CheckBox checkStatus, @NonNull TextInputEditText city,
      @NonNull TextInputEditText cnp, @NonNull LinearLayout confirmLayout,
      @NonNull TextInputEditText country, @NonNull TextInputEditText county,
      @NonNull ConstraintLayout dataColector, @NonNull LinearLayout disclaimer,
      @NonNull TextInputEditText email, @NonNull TextInputEditText lastName,
      @NonNull TextInputEditText name, @NonNull ScrollView scrollview,
      @NonNull TextView ticketInfoText, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCnp, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilCounty, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilLast, @NonNull TextInputLayout tilName,
      @NonNull CustomToolbarSecondary toolbar, @NonNull LinearLayout viewBtnSave) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.birthday = birthday;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.checkInfo = checkInfo;
    this.checkStatus = checkStatus;
    this.city = city;
    this.cnp = cnp;
    this.confirmLayout = confirmLayout;
    this.country = country;
    this.county = county;
    this.dataColector = dataColector;
    this.disclaimer = disclaimer;
    this.email = email;
    this.lastName = lastName;
    this.name = name;
    this.scrollview = scrollview;
    this.ticketInfoText = ticketInfoText;
    this.tilAddress = tilAddress;
    this.tilBirthday = tilBirthday;
    this.tilCity = tilCity;
    this.tilCnp = tilCnp;
    this.tilCountry = tilCountry;
    this.tilCounty = tilCounty;
    this.tilEmail = tilEmail;
    this.tilLast = tilLast;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.viewBtnSave = viewBtnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotoClientDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes of the layout's root, so
    // the returned root has no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotoClientDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout_ attributes produce matching layout
    // params. Attaching is always false here and addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.loto_client_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing child fails in the same way as a direct bind call.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView one id at a time, storing the id being checked in
   * id before each lookup. Any null result breaks past the return to the throw, so the error names
   * the first missing view in this order. For example, if both city and email are absent, the
   * message names city, because it is checked first.
   */
  @NonNull
  public static LotoClientDataLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_info;
      TextView checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.checkStatus;
      CheckBox checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cnp;
      TextInputEditText cnp = ViewBindings.findChildViewById(rootView, id);
      if (cnp == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.county;
      TextInputEditText county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-id error.
      ConstraintLayout dataColector = (ConstraintLayout) rootView;

      id = R.id.disclaimer;
      LinearLayout disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.ticket_info_text;
      TextView ticketInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoText == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_birthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_cnp;
      TextInputLayout tilCnp = ViewBindings.findChildViewById(rootView, id);
      if (tilCnp == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_county;
      TextInputLayout tilCounty = ViewBindings.findChildViewById(rootView, id);
      if (tilCounty == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_last;
      TextInputLayout tilLast = ViewBindings.findChildViewById(rootView, id);
      if (tilLast == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_btn_save;
      LinearLayout viewBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnSave == null) {
        break missingId;
      }

      // Reached only when all lookups found their views. The cast root fills both the rootView and
      // dataColector slots.
      return new LotoClientDataLayoutBinding((ConstraintLayout) rootView, address, appBar, birthday,
          btnSave, cardView, checkInfo, checkStatus, city, cnp, confirmLayout, country, county,
          dataColector, disclaimer, email, lastName, name, scrollview, ticketInfoText, tilAddress,
          tilBirthday, tilCity, tilCnp, tilCountry, tilCounty, tilEmail, tilLast, tilName, toolbar,
          viewBtnSave);
    }
    // This runs only after a break, so id still holds the id whose lookup failed. getResourceName
    // turns it into the package:type/entry form, ending for example in id/address, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
