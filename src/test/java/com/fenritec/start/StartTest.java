package com.fenritec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void firstLaunchGoesFromSplashToOnboarding() {
        StartSupport.server();
        app.launch();
        app.idle(Duration.ofSeconds(5));
        Activity next = app.followNext();
        assertEquals("OnBoardingDemoActivity", next.getClass().getSimpleName());
    }

    @Test
    public void newUserRegistersAndLogsIn() {
        Activity home = StartSupport.registerAndLogIn(app, "22000001", "2580");
        assertEquals("HomeActivity", home.getClass().getSimpleName());
    }
}
