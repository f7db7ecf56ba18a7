package com.fenritec.support;

import android.provider.Settings;

import com.fenritec.GlobalData;
import com.fenritec.application.Foreground;
import com.fenritec.application.QrShop;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.screens.home.menu.recharge.electronicSim.ElectronicSimFragment;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * The app as tests and the launcher run it. Each test is a new start of the app's process: the
 * process-wide singletons that a previous test left in this JVM are dropped first. Robolectric
 * creates no content provider from the manifest, so the start-up that FirebaseInitProvider does
 * on a device (before the Application's onCreate) is done here, and Robolectric's device gets the
 * ANDROID_ID that every device has. The stub backend is started first, as the server is up
 * before a device's app calls it. The rest is QrShop's own.
 */
public class TestQrShop extends QrShop {

    @Override
    public void onCreate() {
        clearStatic(PrefsManager.class, "instance", null);
        clearStatic(PrefsManager.class, "isUserLogIn", false);
        clearStatic(Foreground.class, "instance", null);
        clearStatic(Foreground.class, "app", null);
        Foreground._lastForegroundTime = new Date(); // as the class's load sets them in a new process
        Foreground._lastBackgroundTime = new Date();
        clearStatic(ApplicationData.class, "instance", null);
        clearStatic(Picasso.class, "singleton", null);
        GlobalData.seed = "";
        RechargeInternationalFragment.CountryCode = null; // read by the registration screen too
        RechargeInternationalFragment.countriesList = null;
        RechargeInternationalFragment.ppnItemsList = null;
        ElectronicSimFragment.countriesList = null;
        ElectronicSimFragment.offersListItem = null;
        QrShop.setDeviceID("");
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        }
        TestServer.startIfFree();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    private static void clearStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
