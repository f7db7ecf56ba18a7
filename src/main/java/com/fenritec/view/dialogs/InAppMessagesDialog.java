/*
 * Shows a bottom-sheet dialog with a title and an HTML-formatted message, closed by its cancel
 * button. getSessionWithMessage, open to subclasses, packages config entries and a data string
 * into a Session signed with a key derived from the stored session id and seed.
 */
package com.fenritec.view.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.InAppModalDialogBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.utils.GenerateSignUtil;

import java.util.HashMap;
import java.util.List;

public class InAppMessagesDialog extends BottomSheetDialog {

    private final InAppModalDialogBinding binding = InAppModalDialogBinding.inflate(getLayoutInflater());

    public InAppMessagesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // set layout
        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(v -> {
            InAppMessagesDialog.this.dismiss();
        });

        setOnDismissListener(dialog -> {

        });
    }

    /**
     * Reads the device id and the stored session id and seed on every call. The secret key comes
     * from their concatenation, session id first, and the Message wraps config with false and null
     * for its other arguments.
     */
    protected Session getSessionWithMessage(List<Config> config, String data) {

        // get device id
        String _deviceID = QrShop.getDeviceID(getContext());

        // get session details
        HashMap<String, String> sessionDetails = PrefsManager.getInstance(getContext())
                .getSessionDetails();
        String gSessionID = sessionDetails.get(PrefsManager.KEY_SESSION_ID);
        String gSeed = sessionDetails.get(PrefsManager.KEY_SEED);
        Message message = new Message(false, null, config);

        // create session with message to send
        Session session = new Session(_deviceID, message, gSessionID, GlobalData._gAppVesion, GenerateSignUtil.generateSecretKey(gSessionID + gSeed));
        session.setData(data);
        return session;
    }

    /**
     * Unlike DialogWithMessageCollect, any non-null message, even an empty one, makes the body
     * visible, and it is rendered as HTML in compact mode.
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
        if (message != null) {
            binding.bodyInfo.setVisibility(View.VISIBLE);
            // A message that contains href but no paragraph tag is enclosed in one paragraph
            // before parsing. A message that already holds a paragraph tag, or has no href, is
            // parsed unchanged.
            if (message.contains("href") && !message.contains("<p>")) {
                String originalText = "<p>" + message + "</p>";
                binding.bodyInfo.setText(HtmlCompat.fromHtml(originalText, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                binding.bodyInfo.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT));
            }
        }
    }
}
