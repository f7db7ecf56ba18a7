package com.fenritec;

import android.app.Activity;

import com.fenritec.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app under Robolectric against a running stub server, as the README says:
 * launches the LAUNCHER activity, lets its timers run, follows the screens it opens, and prints
 * each screen with its visible texts; the last one is also drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        System.out.println("Screen: " + app.describe());
        for (int i = 0; i < 10; i++) {
            app.idle(Duration.ofSeconds(1));
            Activity next = app.followNext();
            if (next != null) {
                screen = next;
                System.out.println("Screen: " + app.describe());
            }
        }
        File png = new File("target/screen.png");
        app.screenshot(png);
        System.out.println("Showing " + screen.getClass().getName() + "; drawn into " + png.getPath());
    }
}
