/*
 * Shows a bottom-sheet dialog with an optional title and message and a free-text field. When the
 * cancel button is tapped, non-blank text is appended to the message list kept by PrefsManager,
 * and the dialog closes either way. The constructor wires the button and the field, and
 * setTitleAndMessage can be called afterwards to fill the header and body.
 */
package com.fenritec.view.dialogs;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.api.model.ListUnavailableMessages;
import com.fenritec.api.model.UnavailableMessages;
import com.fenritec.databinding.AlertModalDialogWithMessageCollectBinding;
import com.fenritec.prefs.PrefsManager;

import java.util.ArrayList;

public class DialogWithMessageCollect extends BottomSheetDialog {

    /**
     * Inflated in a field initializer, which runs after the superclass constructor, so
     * getLayoutInflater already has the dialog's context here.
     */
    private final AlertModalDialogWithMessageCollectBinding binding = AlertModalDialogWithMessageCollectBinding.inflate(getLayoutInflater());

    public DialogWithMessageCollect(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // set layout
        setContentView(binding.getRoot());

        // Text is saved only from this button; closing the dialog any other way does not store
        // what was typed.
        binding.btnCancel.setOnClickListener(v -> {

            // check if description has been set
            if (binding.description.getText() != null && !binding.description.getText().toString().trim().isEmpty()) {

                // save message
                ListUnavailableMessages listUnavailableMessages = PrefsManager.getInstance(context).getKeyMessages();

                // On the first save nothing is stored yet, so an empty wrapper and an empty list
                // are created instead of failing.
                if (listUnavailableMessages == null) {
                    listUnavailableMessages = new ListUnavailableMessages();
                }

                if (listUnavailableMessages.getUnavailableMessages() == null) {
                    listUnavailableMessages.setUnavailableMessages(new ArrayList<>());
                }

                UnavailableMessages message = new UnavailableMessages();
                // Stores the text as typed; the trim above only decides whether it counts as
                // blank, e.g. "  " is skipped but " hi " is kept with its spaces.
                message.setMessage(binding.description.getText().toString());

                listUnavailableMessages.getUnavailableMessages().add(message);
                // The whole list is written back, so earlier messages stay and the new one is
                // last.
                PrefsManager.getInstance(context).setKeyMessages(listUnavailableMessages);
            }

            DialogWithMessageCollect.this.dismiss();
        });

        // multi-line text with capitalized sentences
        binding.description.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // hide keyboard on key code 6
        binding.description.setOnKeyListener((v, keyCode, event) -> {
            // Compares the key code with the IME_ACTION_DONE value; on a match the soft keyboard
            // is hidden and the event consumed, while other keys keep normal editing.
            if (keyCode == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true; // Consume the event
            } else {
                return false; // Allow default behavior
            }
        });
    }

    /**
     * The body is hidden first, so a null or empty message leaves it hidden; a null or empty title
     * shows the info_dialog string instead.
     */
    public void setTitleAndMessage(@Nullable String title, @Nullable String message) {

        // check message init
        binding.bodyInfo.setVisibility(View.GONE);

        // check title
        if (title != null && !title.isEmpty()) {
            binding.titleInfo.setVisibility(View.VISIBLE);
            binding.titleInfo.setText(title);
        } else {
            binding.titleInfo.setText(getContext().getResources().getString(R.string.info_dialog));
        }

        // set message
        if (message != null && !message.isEmpty()) {
            binding.bodyInfo.setVisibility(View.VISIBLE);
            binding.bodyInfo.setText(message);
        }
    }
}
