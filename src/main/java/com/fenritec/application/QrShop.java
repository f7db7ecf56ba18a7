/*
 * Sets up process-wide state when the app starts: the locale from a stored preference, a public IP
 * lookup, the screen width, an RSA key, the device ID, Picasso, the Dagger components, lifecycle
 * tracking, the Facebook SDK, maps and global app data. Many values live in static fields with
 * static getters and setters, so other code can read them without a context. They stay empty or
 * default until onCreate fills them, and the IP address arrives later through a callback. The
 * class also flags rooted, emulated or debuggable runs with a toast on the splash screen. It can
 * delete Picasso's cache folders from the cache directory.
 */
package com.fenritec.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.picasso.Picasso;
import com.fenritec.CheckRootedDeviceInterface;
import com.fenritec.R;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.application.dagger.AppModule;
import com.fenritec.application.dagger.DaggerAppComponent;
import com.fenritec.application.dagger.DaggerAppComponentRepo;
import com.fenritec.application.dagger.NetworkModuleSingleton;
import com.fenritec.application.dagger.RoomModule;
import com.fenritec.application.dagger.crypto.KeyUtils;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.notification.NotificationSettingsGH;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.menu.parkingMaps.InitializeMaps;
import com.fenritec.screens.splashScreen.SplashScreenActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.GetIpAddress;
import com.fenritec.utils.IsRootedDevice;
import com.fenritec.utils.PhoneIdUtils;
import com.fenritec.utils.ViewUtils;

import java.io.File;
import java.util.Locale;

/**
 * QrShop class represents custom applicationClass class which provides extensibility in managing its own global application
 * variable and provides some global accessible methods.
 */
public class QrShop extends Application implements CheckRootedDeviceInterface {

    private static final String TAG = QrShop.class.getSimpleName();
    /**
     * Cached device ID; stays empty until getDeviceID or setDeviceID fills it.
     */
    public static String deviceID = "";
    /**
     * Built in onCreate; remains null before that, or if an earlier step inside onCreate's try
     * block throws.
     */
    static private AppComponentRepo appComponentRepo;
    /**
     * Null until one of the asynchronous lookups reports an address.
     */
    private static String ipAddress;
    private static boolean processImageExpired;
    private static int screenWidthSize;
    /**
     * Set to true by the callback given to ActivityLifeCycleHandler; it is cleared only through
     * setShouldUserLogout.
     */
    private boolean shouldUserLogout;
    private Context context;

    private AppComponent appComponent;

    /**
     * Masks the application flags with FLAG_DEBUGGABLE; any non-zero result means the installed
     * build is debuggable.
     */
    public static boolean checkDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Only direct entries of dir whose names contain "picasso" are deleted, together with their
     * contents. Other entries are not
     * touched, and a failed delete is ignored.
     */
    public static void deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String s : children) {
                    if (s.contains("picasso")) {
                        File check = new File(dir, s);
                        if (check.exists()) {
                            boolean done = deleteRecursive(check);
                            if (done) {
                                ExceptionHandler.logD(TAG, "Picasso file cache deleted");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes children first, because File.delete fails on a non-empty directory. Only the top
     * file's result is returned; a failed child delete shows up only as a failed parent delete.
     */
    private static boolean deleteRecursive(File file) {
        // listFiles returns null for a plain file, which ends the recursion at leaf files.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursive(f);
            }
        }
        return file.delete();
    }

    /**
     * Tries fetchPublicIpInfo first and falls back to secondIpMethod on a null or empty result.
     * Both report through callbacks, so ipAddress can still be null after onCreate returns.
     */
    private void fetchIpAddress() {
        GetIpAddress getIpAddress = new GetIpAddress();
        getIpAddress.fetchPublicIpInfo(ipAddress -> {
            if (ipAddress != null && !ipAddress.isEmpty()) {
                setIpAddress(ipAddress);
            } else {
                secondIpMethod(getIpAddress);
                System.out.println("Failed to fetch public IP");
            }
            // The callback type needs a return value, so null is returned after handling the
            // address.
            return null;
        });
    }

    /**
     * Method to get the application provided context.
     *
     * @param context the context
     * @return the context
     */
    public static QrShop get(Context context) {
        // The cast works only when this class is the app's Application; any other application
        // class causes a ClassCastException.
        return (QrShop) context.getApplicationContext();
    }

    static public AppComponentRepo getAppComponentRepo() {
        return appComponentRepo;
    }

    /**
     * Fetched on the first call and then cached. A null or empty cache triggers a new lookup, so
     * an empty result is retried on the next call.
     */
    public static String getDeviceID(Context context) {
        if (deviceID == null || deviceID.isEmpty()) {
            deviceID = PhoneIdUtils.getPhoneId(context);
        }
        return deviceID;
    }

    public static String getIpAddress() {
        return ipAddress;
    }

    /**
     * Gets screen width size.
     *
     * @return the screen width size
     */
    public static int getScreenWidthSize() {
        return screenWidthSize;
    }

    /**
     * Uses the context field, so it must run after onCreate has assigned it.
     */
    private void init() {
        ApplicationData.getInstance(getContext()); // Initialize global app data
    }

    /**
     * Returns true as soon as any one of the Build checks matches; the checks are substring and
     * prefix tests, not exact model lookups.
     */
    private boolean isEmulator() {
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "robolectric".equals(Build.FINGERPRINT)
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("sdk_gphone64_arm64")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown");
    }

    /**
     * Any exception from the availability check is logged and treated as services being
     * unavailable.
     */
    private boolean isGooglePlayServicesAvailable() {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(this);
            return result == ConnectionResult.SUCCESS;
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
        return false;
    }

    public static boolean isProcessImageExpired() {
        return processImageExpired;
    }

    public static void setDeviceID(String deviceID) {
        QrShop.deviceID = deviceID;
    }

    public static void setIpAddress(String ipAddress) {
        QrShop.ipAddress = ipAddress;
    }

    public static void setProcessImageExpired(boolean expired) {
        processImageExpired = expired;
    }

    /**
     * Sets screen width size.
     *
     * @param screenWidthSize the screen width size
     */
    public static void setScreenWidthSize(int screenWidthSize) {
        QrShop.screenWidthSize = screenWidthSize;
    }

    /**
     * Applies the stored language to the default Locale and to the resources of both this object
     * and the application context. Any exception is logged and leaves the earlier configuration in
     * place.
     */
    private void updateLocale() {
        try {
            String languageCode = PrefsManager.getInstance(this).getKeyLanguage();
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);

            Resources res = this.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            android.content.res.Configuration conf = res.getConfiguration();
            conf.setLocale(locale);
            // Runs before updateConfiguration, so any font change made there is applied with the
            // locale in one update.
            confFontSize(conf, dm);
            res.updateConfiguration(conf, dm);

            Resources resources = getApplicationContext().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            confFontSize(configuration, displayMetrics);
            resources.updateConfiguration(configuration, displayMetrics);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Only Picasso folders in the cache directory are removed, through deleteDir; other cache
     * files remain.
     */
    public void clearApplicationData() {
        try {
            File cacheDirectory = getApplicationContext().getCacheDir();
            if (cacheDirectory != null && cacheDirectory.exists() && cacheDirectory.isDirectory()) {
                deleteDir(cacheDirectory);
            }
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex.getMessage());
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Context getContext() {
        return context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate() {
        // Runs before super.onCreate, so the resource configuration already carries the stored
        // language when the rest of startup reads resources.
        updateLocale();
        super.onCreate();
        // One outer try wraps every step: an exception skips all later steps and leaves their
        // statics unset. Only the Facebook and maps steps have their own guards.
        try {
            // Must be assigned before init(), which reads it through getContext().
            this.context = this;

            // Returns at once; the address lands in ipAddress later, when a callback fires.
            fetchIpAddress();

            QrShop.setScreenWidthSize(ViewUtils.getScreenWidth(this));

            // A key is created only when KeyUtils reports none, so an existing key survives across
            // launches.
            if (KeyUtils.getRSAKey() == null)
                KeyUtils.CreateKeyRSA();

            getDeviceID(this);

            // If seed is a dummy value then clear it
            PrefsManager prefsManager = PrefsManager.getInstance(this);
            // The comparison ignores case, so any capitalisation of the placeholder is cleared.
            if (prefsManager.getSeed() != null && prefsManager.getSeed().equalsIgnoreCase("No Seed"))
                prefsManager.putSeed("");  //Clear seed

            // Picasso Image stack
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());

            // Dagger Dependencies
            appComponent = DaggerAppComponent.builder().build();
            // The repository component receives app, Room and network modules built from this
            // Application.
            appComponentRepo = DaggerAppComponentRepo.builder()
                    .appModule(new AppModule(this))
                    .roomModule(new RoomModule(this))
                    .networkModuleSingleton(new NetworkModuleSingleton())
                    .build();

            // The lambda only sets shouldUserLogout; other code reads it through
            // shouldUserLogout().
            registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler( () -> shouldUserLogout = true));
            // Registers the shared Foreground here, which makes the no-argument
            // Foreground.getInstance usable afterwards.
            Foreground.getInstance(this);

            NotificationSettingsGH.notificationServiceEnabled(this);

            // A failure in Facebook setup is logged and does not stop maps setup or init.
            try {
                // Initialize the Facebook SDK
                FacebookSdk.sdkInitialize(this);
                // Log Initial App Installation Event
                AppEventsLogger.activateApp(this);
            } catch (Exception ex) {
                ExceptionHandler.logD(TAG, ex);
            }

            try {
                InitializeMaps.initializeMaps(this);
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }

            init(); //Initialize Global Application Data
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    @Override
    public void onResumeCheckRootedDevice(Activity activity) {
        // Any exception from the root check is dropped, leaving rootedDevice false.
        boolean rootedDevice = false;
        try {
            IsRootedDevice root = new IsRootedDevice(this);
            if (root.isDeviceRooted()) {
                rootedDevice = true;
            }
        } catch (Exception ex) {
        }

        // Being rooted, emulated or debuggable is enough to trigger the check, but the log entry
        // and toast come only on the splash screen; other activities get no reaction.
        if (rootedDevice || isEmulator() || checkDebuggable(activity)) {

            if( activity instanceof SplashScreenActivity) {

                // If rooted device than generate logs related with rooted
                // device and show the toast message to the user.
                ExceptionHandler.logDRooted("Device rooted:", getDeviceID(this));

                // Show the toast about device as rooted.
                Toast.makeText(activity, this.getResources().getString(R.string.rooted_device),
                 Toast.LENGTH_SHORT).show();

            }
        }
    }

    public void setShouldUserLogout(boolean shouldUserLogout) {
        this.shouldUserLogout = shouldUserLogout;
    }

    /**
     * The fallback rejects only null, so unlike the first lookup it stores an empty string when
     * one is returned.
     */
    private void secondIpMethod(GetIpAddress getIpAddress) {
        getIpAddress.fetchPublicIp(ipAddress -> {
            if (ipAddress != null) {
                setIpAddress(ipAddress);
            } else {
                // Handle error if both methods fail
                System.out.println("Failed to fetch public IP");
            }
            return null;
        });
    }

    /**
     * Reports the flag set by the lifecycle callback or by setShouldUserLogout.
     */
    public boolean shouldUserLogout() {
        return shouldUserLogout;
    }

    private void confFontSize(Configuration configuration, DisplayMetrics metrics) {
    }
}
