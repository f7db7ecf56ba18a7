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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user would under Robolectric: starts the LAUNCHER activity, lets the main
 * looper's timers and the stub server's answers arrive, and follows each activity that a screen
 * starts. As on a device, the screen that a new one covers is paused and stopped, and the one
 * below a screen that finishes comes back (see start and back).
 */
public final class AppDriver {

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

    /**
     * Creates, starts and resumes the activity that the intent names, over the current screen, as
     * a device does: the covered screen is paused first and stopped once the new one is resumed
     * (destroyed, if it is finishing). An intent that clears the task (FLAG_ACTIVITY_CLEAR_TASK)
     * destroys every screen it finds; one that clears the top (FLAG_ACTIVITY_CLEAR_TOP) the screens
     * from its activity's last instance up.
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            bindServices();
            watchLaunches();
            for (Screen screen : screens) screen.launched.remove(type.getName());
            Screen covered = top();
            if (covered != null) covered.pause();
            Screen next = new Screen(Robolectric.buildActivity(type, intent));
            screens.add(next);
            next.controller.setup();
            next.resumed = true;
            if (covered != null) covered.stop();
            int from = -1;
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                from = 0;
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = 0; i < screens.size() - 1; i++) if (screens.get(i).activity().getClass() == type) from = i;
            }
            for (int i = screens.size() - 2; i >= 0; i--) {
                Screen screen = screens.get(i);
                if (i >= from && from >= 0 && !screen.activity().isFinishing()) screen.activity().finish();
                if (screen.activity().isFinishing()) screens.remove(i).destroy();
            }
            settle();
            return next.activity();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screens that the driver started and that are not gone, bottom first; the last is the
     * current one. The screens it covers are stopped.
     */
    private final List<Screen> screens = new ArrayList<>();

    private Screen top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /**
     * When the current screen has finished without opening another, the one below it comes back
     * (restarted and resumed), as on a device; the finished one is stopped and destroyed. The
     * driver does this as the test next waits or taps (waitFor, click, clickText, idle), so that a
     * result the test hands the screen below (receiveResult) comes before its resume, as on a device.
     */
    private void back() {
        Screen top = top();
        if (top == null || !top.activity().isFinishing() || !top.launched.isEmpty()) return;
        int below = screens.size() - 2;
        while (below >= 0 && screens.get(below).activity().isFinishing()) below--;
        if (below < 0) return;
        top.pause();
        while (screens.size() > below + 2) screens.remove(screens.size() - 2).destroy();
        screens.get(below).resume();
        screens.remove(top);
        top.destroy();
    }

    /**
     * Goes back to the screen, as Back pressed until it shows would: the screens over it are
     * finished, and it comes back (restarted and resumed).
     */
    public void backTo(Activity screen) {
        int at = screens.size() - 1;
        while (at >= 0 && screens.get(at).activity() != screen) at--;
        if (at < 0) throw new AssertionError(screen + " is not a screen of this run; screen " + describe());
        for (int i = screens.size() - 1; i > at; i--) {
            screens.get(i).launched.clear();
            screens.get(i).activity().finish();
        }
        back();
        settle();
    }

    /** Leaves the app, as the device's Home button does: the current screen is paused and stopped. */
    public void leaveApp() {
        top().pause();
        top().stop();
        settle();
    }

    /** Comes back to the app that leaveApp left: its screen is restarted and resumed. */
    public void returnToApp() {
        top().resume();
        settle();
    }

    /** One screen that the driver started, and what it knows of its state. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /** The app's activities that this screen opened and that the driver has not started yet. */
        final Set<String> launched = new HashSet<>();
        boolean resumed;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller) {
            this.controller = controller;
        }

        Activity activity() {
            return controller.get();
        }

        void pause() {
            if (!resumed) return;
            controller.topActivityResumed(false).pause();
            resumed = false;
        }

        void stop() {
            if (stopped) return;
            controller.stop();
            stopped = true;
        }

        void resume() {
            if (resumed) return;
            if (stopped) controller.restart();
            stopped = false;
            controller.resume().topActivityResumed(true);
            resumed = true;
        }

        void destroy() {
            pause();
            stop();
            controller.destroy();
        }
    }

    /**
     * Notes each activity of the app that is started, against the screen that started it (or the
     * current one, when the application context starts it), so that a finished screen that opened
     * another is not taken for one to go back from.
     */
    private void watchLaunches() {
        if (launchesWatched) return;
        launchesWatched = true;
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().addMonitor(new android.app.Instrumentation.ActivityMonitor() {
            @Override
            public android.app.Instrumentation.ActivityResult onStartActivity(android.content.Context who, Intent intent, android.os.Bundle options) {
                if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(context().getPackageName())) return null;
                Screen by = top();
                for (Screen screen : screens) if (screen.activity() == who) by = screen;
                if (by != null) by.launched.add(intent.getComponent().getClassName());
                return null;
            }
        });
    }

    private boolean launchesWatched;

    public Activity current() {
        return top().activity();
    }

    public android.content.Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Clicks the view with the id on the current screen, as a tap would. */
    public void click(int id) {
        back();
        View view = current().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + describe());
        if (!view.performClick()) throw new AssertionError("view " + view + " took no click on " + describe());
        settle();
    }

    /** Taps the shown text on the current screen, as a person would (see tapText). */
    public void clickText(String text) {
        back();
        tapText(current().getWindow().getDecorView(), text);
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
        back();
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
            back();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + "; screen " + describe());
    }

    /** The activity that the current screen started last, started in its turn; null if none. */
    public Activity followNext() {
        Intent next = shadowOf(current()).getNextStartedActivity();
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
        collect(current().getWindow().getDecorView(), texts);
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

    static void collect(View view, List<String> texts) {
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
        return top() == null ? "(none)" : current().getClass().getSimpleName() + " " + texts();
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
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
