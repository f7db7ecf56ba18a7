/*
 * Logs a user in, opens the inbox screen and its feedback button, and sends once with an empty
 * field to get the refusal dialog. It then sends typed text and reads back the first feedback
 * entry stored under the user's home part on the stub server.
 */
package com.fenritec.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.fenritec.R;
import com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback: sent from the inbox screen's button; an empty message is refused before sending. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void feedbackIsSentFromTheInboxAndAnEmptyOneIsRefused() {
        StartSupport.registerAndLogIn(app, "31000011", "2580");
        app.start(new Intent(app.context(), NotificationActivity.class));
        app.click(R.id.btn_send_feedback);
        // The screen is checked by its simple class name only.
        assertEquals("FeedbackActivity", app.waitForNext("feedback").getClass().getSimpleName());

        app.click(R.id.send_button);
        app.waitFor("the refusal", () -> app.dialogTexts().contains("Please write your suggestion."));
        // The refusal dialog is dismissed so that the field and the send button can be used again.
        app.confirmDialog();

        ((EditText) app.current().findViewById(R.id.suggestion_et)).setText("Aplicatia merge bine");
        app.click(R.id.send_button);
        app.waitFor("the confirmation", () -> app.dialogTexts().contains("Your message has been sent. Thank you!"));
        // The typed text being entry 0 also shows that the refused empty send stored nothing on
        // the server.
        String sent = StartSupport.server().state.users.get(StartSupport.PREFIX + "31000011")
                .parts.get("home").getAsJsonArray("feedback").get(0).getAsJsonObject().get("mesaj").getAsString();
        assertEquals("Aplicatia merge bine", sent);
    }
}
