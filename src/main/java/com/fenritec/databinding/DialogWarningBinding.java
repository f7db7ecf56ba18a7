/*
 * Binds the dialog_warning layout to three typed fields: a title TextView, a message TextView and
 * a RelativeLayout named warningdialogOkbutton, all under a LinearLayout root. inflate creates the
 * tree and passes it to bind. bind checks message, okbutton and title in that order and either
 * returns the holder or throws naming the first missing view.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningdialogMessage;

  @NonNull
  public final RelativeLayout warningdialogOkbutton;

  @NonNull
  public final TextView warningdialogTitle;

  /**
   * Private, so bind is the only way in, and it has already rejected any null view.
   */
  private DialogWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView warningdialogMessage,
      @NonNull RelativeLayout warningdialogOkbutton, @NonNull TextView warningdialogTitle) {
    this.rootView = rootView;
    this.warningdialogMessage = warningdialogMessage;
    this.warningdialogOkbutton = warningdialogOkbutton;
    this.warningdialogTitle = warningdialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. It is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is updated before each lookup, so on a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.warningdialog_message;
      TextView warningdialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningdialogMessage == null) {
        break missingId;
      }

      id = R.id.warningdialog_okbutton;
      RelativeLayout warningdialogOkbutton = ViewBindings.findChildViewById(rootView, id);
      if (warningdialogOkbutton == null) {
        break missingId;
      }

      id = R.id.warningdialog_title;
      TextView warningdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningdialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all three children were found.
      return new DialogWarningBinding((LinearLayout) rootView, warningdialogMessage,
          warningdialogOkbutton, warningdialogTitle);
    }
    // Only the first missing id is reported. For example, with message and title both absent, the
    // message names warningdialog_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
