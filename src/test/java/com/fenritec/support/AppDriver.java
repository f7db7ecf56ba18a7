package com.fenritec.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenritec.screens.home.menu.parkingMaps.utils.tracker.LocationUpdateServices;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user would under Robolectric: starts the LAUNCHER activity, lets the main
 * looper's timers and the stub server's answers arrive, and follows each activity that a screen
 * starts.
 */
public final class AppDriver {

    private ActivityController<? extends Activity> current;

    /** Starts the activity that the manifest declares as LAUNCHER. */
    public Activity launch() {
        Intent intent = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.fenritec");
        return start(intent);
    }

    /**
     * A device creates a bound service and hands its binder to the activity; Robolectric binds to
     * nothing unless told. The app binds one service, the location updates of parking.
     */
    private void bindServices() {
        if (servicesBound) return;
        servicesBound = true;
        android.app.Service service = Robolectric.buildService(LocationUpdateServices.class).create().get();
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(context(), LocationUpdateServices.class), service.onBind(new Intent()));
    }

    private boolean servicesBound;

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            bindServices();
            current = Robolectric.buildActivity(type, intent).setup();
            settle();
            return current.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return current.get();
    }

    public android.content.Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Clicks the view with the id on the current screen, as a tap would. */
    public void click(int id) {
        View view = current.get().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + describe());
        if (!view.performClick()) throw new AssertionError("view " + view + " took no click on " + describe());
        settle();
    }

    /** Taps the shown text on the current screen, as a person would (see tapText). */
    public void clickText(String text) {
        tapText(current.get().getWindow().getDecorView(), text);
        settle();
    }

    /** Taps the shown view under root whose text this is: the view, or the nearest of its parents that takes the click. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        if (!view.performClick()) throw new AssertionError("\"" + text + "\" took no click");
    }

    /** The newest dialog that is showing and has something to press, or null. */
    public android.app.Dialog shownDialog() {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && (dialog instanceof android.app.AlertDialog || dialog instanceof androidx.appcompat.app.AlertDialog
                    || firstClickable(content(dialog)) != null)) {
                return dialog;
            }
        }
        return null;
    }

    /** A dialog's own views: a bottom sheet's sheet, without the outside area that cancels it. */
    private static View content(android.app.Dialog dialog) {
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        return sheet != null ? sheet : dialog.getWindow().getDecorView();
    }

    /** Presses the positive button of the dialog on top, or its first clickable view. */
    public void confirmDialog() {
        waitFor("a dialog", () -> shownDialog() != null);
        android.app.Dialog dialog = shownDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            firstClickable(content(dialog)).performClick();
        }
        settle();
    }

    /** The texts that the dialog on top shows. */
    public List<String> dialogTexts() {
        android.app.Dialog dialog = shownDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.isClickable() && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs what is due on the main looper, letting the clock move by the given time. */
    public void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until nothing is due, waiting briefly for background answers. */
    public void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 30 s) until the condition holds, running the main looper meanwhile. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + "; screen " + describe());
    }

    /** The activity that the current screen started last, started in its turn; null if none. */
    public Activity followNext() {
        Intent next = shadowOf(current.get()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) return null;
        return start(next);
    }

    /** Waits until the current screen starts another one, and goes there. */
    public Activity waitForNext(String what) {
        Activity[] next = new Activity[1];
        waitFor(what, () -> (next[0] = followNext()) != null);
        return next[0];
    }

    /** The texts of the shown TextViews of the current screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.get().getWindow().getDecorView(), texts);
        return texts;
    }

    /** The shown view under root whose text is the given one (runs of white space read as one space), or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && root.isShown()
                && text.equals(((TextView) root).getText().toString().replaceAll("\\s+", " "))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public String describe() {
        return current == null ? "(none)" : current.get().getClass().getSimpleName() + " " + texts();
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = current.get().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits this long in real time (for what the app times by the wall clock, not the looper's). */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
