/*
 * Keeps the app's settings and login data in one shared preferences store, opened encrypted where
 * possible and as a plain private file otherwise. The first time an encrypted store is opened,
 * values from the older plain file are copied in and then removed. After that, each getter reads
 * one key with a fixed default, and each setter writes through one shared editor. Some values are
 * kept as Gson JSON: splash and dash commercials, their view counts, and the unavailable-messages
 * list. Login state also lives in static fields and in GlobalData. Those fields are changed
 * together with the stored session keys.
 */
package com.fenritec.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.api.model.CommercialList;
import com.fenritec.api.model.CommercialModel;
import com.fenritec.api.model.CommercialsViewed;
import com.fenritec.api.model.ListUnavailableMessages;
import com.fenritec.api.response.CommercialsResponse;
import com.fenritec.application.QrShop;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.payments.RevolutManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PrefsManager {
    /********************************************************************************************
     * PREFERENCES VARIABLES
     ********************************************************************************************/

    // Singleton instance
    private static PrefsManager instance = null;

    // Identifiers used for shared storage
    private static final String PREFS_NAME = "qrShop_prefs";

    /**
     * Private keys, reachable only through this class's methods. Their string values name entries
     * already on devices, so changing one makes the old value unreadable.
     */
    private static final String KEY_IS_FIRST_LAUNCH = "is_first_launch";
    private static final String KEY_MESSAGES_UN = "unavailable_messages";
    private static final String KEY_SPLASH_IMAGES = "splash_images_key";
    private static final String KEY_SPLASH_VIEWS = "splash_images_views";
    private static final String KEY_SPLASH_IMAGE_INDEX = "key_splash_image_index";

    private static final String KEY_IS_CREDIT_CARD_INFO_SUBMITTED = "is_ccard_info_submitted";
    private static final String KEY_IS_FINGERPRINT_ON = "is_fingerprint_on";
    private static final String KEY_IS_MARKETINT_ON = "is_marketint_on";
    private static final String KEY_DISCOUNTED_TICKET_INTERM_DONT_SHOW_AGAIN = "discounted_ticket_interm_dont_show_again";
    private static final String KEY_EMAIL_REGISTERED = "is_email_registered";
    private static final String KEY_NFC_ALERT = "key_nfc_alert";

    /**
     * Public keys, so other classes can use the same names. getSessionDetails, for example,
     * returns a map keyed by these constants.
     */
    public static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_ON_BOARDING = "on_boarding_key";
    private static final String KEY_USER_ABORTED_ON_BOARDING = "key_abort_on_boarding";
    public static final String KEY_UNREAD_MESSAGES = "key_unread_messages";
    public static final String KEY_ACTIVE_WALLET_ITEMS = "key_active_wallet_items";

    public static final String KEY_LATITUDE = "key_latitute";
    public static final String KEY_LONGITUDE = "key_longitude";

    private static final String KEY_CAMERA_RESOLUTION = "key_camera_resolution";
    private static final String KEY_SCANNER_TYPE = "key_scanner_type";
    public static final String KEY_SESSION_ID = "key_session_id";
    public static final String KEY_USER_PHONE = "key_user_phone";
    /**
     * The stored name starts with a space, and setOldPrefData and removeOldPrefData use the same
     * constant. Changing the literal would orphan values already saved under it.
     */
    public static final String KEY_PHONE_EDITABLE = " key_phone_editable";
    public static final String KEY_GPS = "key_gps";
    public static final String KEY_SEED = "key_seed";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_INITIALS_NAME = "key_initials_name";
    public static final String KEY_HOSTNAME = "key_hostname";

    private static final String DATA_P = "data_p";
    private static final String REGID_SETTING_NAME = "ANHRegistrationId";

    /**
     * Flag written once after the migration check in encryptRemoveOldItems runs, so the old plain
     * file is checked only on the first construction.
     */
    private static final String KEY_ENCRYPTED = "key_encrypted";
    private static final String IS_GOOGLE_PRIMARY = "keyGooglePrimary";
    private static final String IS_REVOLUT_PRIMARY = "keyRevolutPrimary";
    private static final String USE_CONDITIONS_EMONEY = "useConditions";

    /**
     * Not final, because the constructor picks the encrypted store or the plain fallback inside a
     * try/catch.
     */
    private SharedPreferences sharedPreferences;

    /**
     * A single editor shared by every setter. Puts from one method stay pending until that
     * method's apply or commit. That flush also writes any other pending edits, so every setter
     * here ends with apply, except putSeed, which ends with commit.
     */
    private final SharedPreferences.Editor editor;

    /**
     * Static and in memory only, never read from storage. createLoginSession sets it to true;
     * deleteInfos and logoutUser set it to false. After a process restart it starts as false
     * again.
     */
    public static Boolean isUserLogIn = false;

    public static Boolean isAppInForeground = false;

    /**
     * Constructor.
     *
     * @param context - Class context.
     */
    private PrefsManager(Context context) {
        // The master key alias is the device ID, so the encrypted file can only be read with a key
        // built under that same alias.
        try {
            String deviceID = QrShop.getDeviceID(context);
            MasterKey key = new MasterKey.Builder(context, deviceID)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            sharedPreferences = EncryptedSharedPreferences.create(context,
                    PREFS_NAME,
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Fallback when the keystore or the encrypted file fails. The instance then works
            // unencrypted, under the same file name that the migration reads as the old store.
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            ExceptionHandler.logD("SharedPref", e);
        }

        editor = sharedPreferences.edit();

        // Must run after editor is set, because the migration writes through it.
        encryptRemoveOldItems(context);
    }

    /**
     * One-time move of values from the plain file into the current store, guarded by
     * KEY_ENCRYPTED. When the constructor fell back to the plain file, Android's
     * getSharedPreferences returns the same cached instance for the same name. The reference check
     * below then skips the copy, so values are not deleted from the file being used.
     */
    private void encryptRemoveOldItems(Context context) {
        if (!isEncrypted()) {
            SharedPreferences sharedPreferencesOld = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editorOld = sharedPreferencesOld.edit();

            String userSessionID = sharedPreferencesOld.getString(KEY_SESSION_ID, "");

            // Old values are copied and removed only when the old file holds a session id and is
            // not the store in use. For a logged-out user they are neither carried over nor deleted.
            if (!userSessionID.isEmpty() && sharedPreferencesOld != sharedPreferences) {
                setOldPrefData(sharedPreferencesOld);

                removeOldPrefData(editorOld);
            }

            // Set whether or not anything was copied, so a logged-out user's old file is left as
            // it is and never checked again.
            editor.putBoolean(KEY_ENCRYPTED, true).apply();
        }
    }

    /**
     * Lazily builds the single instance under the class lock. Only the first call's context is
     * used; later contexts are ignored.
     */
    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    /**
     * Deletes from the old plain file the same twenty keys that setOldPrefData copies. Keep the
     * two lists in step, or values would be lost or left behind.
     */
    private void removeOldPrefData(SharedPreferences.Editor editorOld) {
        editorOld.remove(KEY_SESSION_ID);
        editorOld.remove(KEY_IS_FIRST_LAUNCH);
        editorOld.remove(KEY_IS_FINGERPRINT_ON);
        editorOld.remove(KEY_PHONE_EDITABLE);
        editorOld.remove(KEY_SEED);
        editorOld.remove(KEY_USER_ID);
        editorOld.remove(KEY_USER_PHONE);
        editorOld.remove(KEY_ACTIVE_WALLET_ITEMS);
        editorOld.remove(KEY_LANGUAGE);
        editorOld.remove(KEY_UNREAD_MESSAGES);
        editorOld.remove(KEY_LATITUDE);
        editorOld.remove(KEY_LONGITUDE);
        editorOld.remove(KEY_EMAIL_REGISTERED);
        editorOld.remove(KEY_IS_CREDIT_CARD_INFO_SUBMITTED);
        editorOld.remove(KEY_NFC_ALERT);
        editorOld.remove(KEY_IS_MARKETINT_ON);
        editorOld.remove(KEY_DISCOUNTED_TICKET_INTERM_DONT_SHOW_AGAIN);
        editorOld.remove(KEY_CAMERA_RESOLUTION);
        editorOld.remove(KEY_SCANNER_TYPE);
        editorOld.remove(DATA_P);

        editorOld.apply();
    }

    /**
     * Create login session.
     */
    public void createLoginSession(String phone, String sessionId) {
        // The static flag is set before the editor writes, so isUserLoggedIn reports true even
        // before apply finishes writing to disk.
        isUserLogIn = true;

        editor.putString(KEY_USER_PHONE, phone);
        editor.putString(KEY_SESSION_ID, sessionId);
        // The editable phone is set to the login phone, so getKeyPhoneEditable starts out equal to
        // the session phone.
        editor.putString(KEY_PHONE_EDITABLE, phone);

        editor.apply();
    }

    /**
     * Full sign-out. It clears the in-memory flag and seed, removes the session, identity, seed,
     * pin and initials keys, and resets the cached account data and email. Unlike logoutUser, it
     * also resets the first-launch and fingerprint settings, so isFirstLaunch returns true again
     * afterwards.
     */
    public void deleteInfos() {
        isUserLogIn = false;
        GlobalData.seed = "";

        editor.remove(KEY_SESSION_ID);
        editor.remove(KEY_IS_FIRST_LAUNCH);
        editor.remove(KEY_IS_FINGERPRINT_ON);
        editor.remove(KEY_PHONE_EDITABLE);
        editor.remove(KEY_SEED);
        editor.remove(KEY_USER_ID);
        editor.remove(KEY_USER_PHONE);
        editor.remove(DATA_P);
        editor.remove(KEY_INITIALS_NAME);

        GlobalData.setMyAccountDataResponse(null);
        ApplicationData.getInstance().getLocalUserData().setEmail("");

        editor.apply();
    }

    /**
     * Returns -1 when no resolution has been stored.
     */
    public int getCameraResolution() {
        return sharedPreferences.getInt(KEY_CAMERA_RESOLUTION, -1);
    }

    /**
     * Returns null when no commercials response is stored or its list is empty or null. Otherwise
     * it returns the entries whose type matches DASH ignoring case, which can be an empty list.
     * For example, types DASH, dash and SPLASH give two entries.
     */
    public List<CommercialModel> getDashImages() {
        CommercialsResponse commercialsResponse = getKeySplashImages();
        if (commercialsResponse != null && commercialsResponse.getCommercials() != null && !commercialsResponse.getCommercials().isEmpty()) {
            List<CommercialModel> dashImages = new ArrayList<>();
            for (CommercialModel myCommercials : commercialsResponse.getCommercials()) {
                if (myCommercials.getCommercialType() != null && myCommercials.getCommercialType().equalsIgnoreCase("DASH")) {
                    dashImages.add(myCommercials);
                }
            }
            return dashImages;
        }
        return null;
    }

    public String getDataUser() {
        return sharedPreferences.getString(KEY_USER_ID, "");
    }

    public String getDevicePin() {
        // Returns the literal default when no pin has been stored under DATA_P.
        return sharedPreferences.getString(DATA_P, "amprenta");
    }

    public String getKeyANHSettings() {
        // Returns null when nothing is stored, unlike most string getters here, which default to
        // an empty string.
        return sharedPreferences.getString(REGID_SETTING_NAME, null);
    }

    public int getKeyActiveWalletItems() {
        return sharedPreferences.getInt(KEY_ACTIVE_WALLET_ITEMS, 0);
    }

    public boolean getKeyConditions() {
        return sharedPreferences.getBoolean(USE_CONDITIONS_EMONEY, false);
    }

    public boolean getKeyGooglePrimary() {
        return sharedPreferences.getBoolean(IS_GOOGLE_PRIMARY, false);
    }

    public String getKeyHostname() {
        return sharedPreferences.getString(KEY_HOSTNAME, "");
    }

    public String getKeyInitialsName() {
        return sharedPreferences.getString(KEY_INITIALS_NAME, "");
    }

    /**
     * Always returns "ro" or "en", and saves the value it settles on. For example, nothing stored
     * with device locale fr gives "en", which is then stored. Stored "de" is replaced with "en".
     * Stored "RO" is returned unchanged, because the check ignores case.
     */
    public String getKeyLanguage() {
        String language = sharedPreferences.getString(PrefsManager.KEY_LANGUAGE, "");

        if (language.isEmpty()) {
            if (!Locale.getDefault().getLanguage().equalsIgnoreCase("ro")) {
                language = "en";
            } else {
                language = "ro";
            }

            setKeyLanguage(language);
        } else {
            if (!language.equalsIgnoreCase("ro") && !language.equalsIgnoreCase("en")) {
                language = "en";
                setKeyLanguage(language);
            }
        }

        return language;
    }

    public String getKeyLatitude() {
        // Stored as a string, with "0" when missing. A migrated store may hold an empty string
        // instead, because setOldPrefData writes empty strings as its default.
        return sharedPreferences.getString(KEY_LATITUDE, "0");
    }

    public String getKeyLongitude() {
        return sharedPreferences.getString(KEY_LONGITUDE, "0");
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse; parse errors are only
     * logged.
     */
    public ListUnavailableMessages getKeyMessages() {
        Gson gson = new Gson();
        ListUnavailableMessages listUnavailableMessages = null;

        String listUnavailableMessagesStr = sharedPreferences.getString(KEY_MESSAGES_UN, "");
        if (!listUnavailableMessagesStr.isEmpty()) {
            try {
                listUnavailableMessages = gson.fromJson(listUnavailableMessagesStr, ListUnavailableMessages.class);
            } catch (Exception e) {
                ExceptionHandler.logD("Prefs", e);
            }
        }

        return listUnavailableMessages;
    }

    /**
     * Raw JSON behind getKeyMessages, or an empty string when nothing is stored.
     */
    public String getKeyMessagesString() {
        return sharedPreferences.getString(KEY_MESSAGES_UN, "");
    }

    public String getKeyPhoneEditable() {
        return sharedPreferences.getString(KEY_PHONE_EDITABLE, "");
    }

    public boolean getKeyRevolutPrimary() {
        return sharedPreferences.getBoolean(IS_REVOLUT_PRIMARY, false);
    }

    /**
     * Returns null when the stored value is missing or unreadable. Both commercial filters depend
     * on this.
     */
    public CommercialsResponse getKeySplashImages() {
        Gson gson = new Gson();
        CommercialsResponse listUnavailableMessages = null;

        String listUnavailableMessagesStr = sharedPreferences.getString(KEY_SPLASH_IMAGES, "");
        if (!listUnavailableMessagesStr.isEmpty()) {
            try {
                listUnavailableMessages = gson.fromJson(listUnavailableMessagesStr, CommercialsResponse.class);
            } catch (Exception e) {
                // unreadable stored value, treated as missing
            }
        }

        return listUnavailableMessages;
    }

    /**
     * View counts built up by setKeySplashImagesViewed. Returns null when missing or unparseable.
     */
    public CommercialList getKeySplashImagesViewed() {
        Gson gson = new Gson();
        CommercialList listUnavailableMessages = null;

        String listUnavailableMessagesStr = sharedPreferences.getString(KEY_SPLASH_VIEWS, "");
        if (!listUnavailableMessagesStr.isEmpty()) {
            try {
                listUnavailableMessages = gson.fromJson(listUnavailableMessagesStr, CommercialList.class);
            } catch (Exception e) {
                // unreadable stored value, treated as missing
            }
        }

        return listUnavailableMessages;
    }

    public int getKeyUnreadMessages() {
        return sharedPreferences.getInt(KEY_UNREAD_MESSAGES, 0);
    }

    public int getScannerType() {
        return sharedPreferences.getInt(KEY_SCANNER_TYPE, 0);
    }

    public String getSeed() {
        return sharedPreferences.getString(KEY_SEED, "");
    }

    /**
     * Returns a new map with three entries, keyed by the public key constants. Any value not
     * stored comes back as an empty string.
     */
    public HashMap<String, String> getSessionDetails() {
        HashMap<String, String> user = new HashMap<>();
        // phone
        user.put(KEY_USER_PHONE, sharedPreferences.getString(KEY_USER_PHONE, ""));
        // session id
        user.put(KEY_SESSION_ID, sharedPreferences.getString(KEY_SESSION_ID, ""));
        //SEED
        user.put(KEY_SEED, sharedPreferences.getString(KEY_SEED, ""));
        // return user
        return user;
    }

    /**
     * Same filter as getDashImages but for type SPLASH. It returns null when there is no stored
     * list, and a possibly empty list otherwise.
     */
    public List<CommercialModel> getSplashImages() {
        CommercialsResponse commercialsResponse = getKeySplashImages();
        if (commercialsResponse != null && commercialsResponse.getCommercials() != null && !commercialsResponse.getCommercials().isEmpty()) {
            List<CommercialModel> dashImages = new ArrayList<>();
            for (CommercialModel myCommercials : commercialsResponse.getCommercials()) {
                if (myCommercials.getCommercialType() != null && myCommercials.getCommercialType().equalsIgnoreCase("SPLASH")) {
                    dashImages.add(myCommercials);
                }
            }
            return dashImages;
        }
        return null;
    }

    public int getSplashScreenImageIndex() {
        return sharedPreferences.getInt(KEY_SPLASH_IMAGE_INDEX, 0);
    }

    public boolean isDiscountedIntermDontShowON() {
        return sharedPreferences.getBoolean(KEY_DISCOUNTED_TICKET_INTERM_DONT_SHOW_AGAIN, false);
    }

    public boolean isEncrypted() {
        return sharedPreferences.getBoolean(KEY_ENCRYPTED, false);
    }

    public boolean isFingerprintON() {
        return sharedPreferences.getBoolean(KEY_IS_FINGERPRINT_ON, false);
    }

    public boolean isFirstLaunch() {
        // Read-and-clear: the first call stores false, so only the first call after install or
        // after deleteInfos returns true. A caller that only wants to check the value still uses
        // it up.
        boolean firstLaunch = sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCH, true);
        if (firstLaunch) {
            editor.putBoolean(KEY_IS_FIRST_LAUNCH, false).apply();
        }
        return firstLaunch;
    }

    public boolean isMarketingON() {
        return sharedPreferences.getBoolean(KEY_IS_MARKETINT_ON, false);
    }

    public boolean isOnBoarding() {
        // Same read-and-clear as isFirstLaunch, under a separate key. deleteInfos does not clear
        // this key, so it does not reset.
        boolean firstLaunch = sharedPreferences.getBoolean(KEY_ON_BOARDING, true);
        if (firstLaunch) {
            editor.putBoolean(KEY_ON_BOARDING, false).apply();
        }
        return firstLaunch;
    }

    public boolean isUserAbortedBoarding() {
        return sharedPreferences.getBoolean(KEY_USER_ABORTED_ON_BOARDING, false);
    }

    /**
     * Check user login status.
     *
     * @return true if the user is logged in, false otherwise.
     */
    public boolean isUserLoggedIn() {
        // return login state
        return isUserLogIn;
    }

    /**
     * Lighter sign-out than deleteInfos. It removes only the session id and keeps the stored seed,
     * user id and phone. It does clear the in-memory seed and reinitialises Revolut payments.
     */
    public void logoutUser() {
        isUserLogIn = false;
        GlobalData.seed = "";

        RevolutManager.INSTANCE.reinitializeRevolutPayments();

        editor.remove(KEY_SESSION_ID);
        editor.apply();
    }

    /**
     * A null seed is stored as an empty string. The in-memory copy is updated first. commit writes
     * synchronously and returns whether the write succeeded, and it also flushes any other pending
     * edits on the shared editor.
     */
    public boolean putSeed(String seed) {
        if (seed == null) {
            seed = "";
        }

        GlobalData.seed = seed;

        editor.putString(KEY_SEED, seed);
        return editor.commit();
    }

    public void putUserId(String value) {
        editor.putString(KEY_USER_ID, value);
        editor.apply();
    }

    public void refreshSessionId(String newSession) {
        editor.putString(KEY_SESSION_ID, newSession);
        editor.apply();
    }

    public void removeSeed() {
        editor.remove(KEY_SEED);
        editor.apply();
    }

    /**
     * Replaces the view counts with an empty CommercialList. If its list is null after reading
     * back, setKeySplashImagesViewed starts a fresh one.
     */
    public void resetKeySplashViewed() {
        CommercialList model = new CommercialList();

        Gson gsonBuilder = new Gson();
        String settingsJson = gsonBuilder.toJson(model);

        editor.putString(KEY_SPLASH_VIEWS, settingsJson);
        editor.apply();
    }

    public void setCameraResolution(int width) {
        editor.putInt(KEY_CAMERA_RESOLUTION, width);
        editor.apply();
    }

    public void setCreditCardInfoSubmitted(boolean isSubmited) {
        editor.putBoolean(KEY_IS_CREDIT_CARD_INFO_SUBMITTED, isSubmited);
        editor.apply();
    }

    public void setDevicePin(String pin) {
        editor.putString(DATA_P, pin);
        editor.apply();
    }

    public void setKeyANHSettings(String response) {
        editor.putString(REGID_SETTING_NAME, response);
        editor.apply();
    }

    public void setKeyActiveWalletItems(int activeWalletItems) {
        editor.putInt(KEY_ACTIVE_WALLET_ITEMS, activeWalletItems);
        editor.apply();
    }

    public void setKeyConditions(boolean value) {
        editor.putBoolean(USE_CONDITIONS_EMONEY, value);
        editor.apply();
    }

    public void setKeyEmailRegistered(boolean isRegistered) {
        editor.putBoolean(KEY_EMAIL_REGISTERED, isRegistered);
        editor.apply();
    }

    public void setKeyGooglePrimary(boolean response) {
        // Keeps Google and Revolut from both being primary. Setting one to true first writes false
        // to the other. The call back does not loop, because it passes false. Both can still be
        // false.
        if (response) {
            setKeyRevolutPrimary(false);
        }
        editor.putBoolean(IS_GOOGLE_PRIMARY, response);
        editor.apply();
    }

    public void setKeyHostname(String hostname) {
        editor.putString(KEY_HOSTNAME, hostname);
        editor.apply();
    }

    public void setKeyInitialsName(String seed) {
        editor.putString(KEY_INITIALS_NAME, seed);
        editor.apply();
    }

    public void setKeyIsDiscountedIntermDontShowOn(boolean isChecked) {
        editor.putBoolean(KEY_DISCOUNTED_TICKET_INTERM_DONT_SHOW_AGAIN, isChecked);
        editor.apply();
    }

    public void setKeyIsFingerprintOn(boolean isChecked) {
        editor.putBoolean(KEY_IS_FINGERPRINT_ON, isChecked);
        editor.apply();
    }

    public void setKeyIsMarketingOn(boolean isChecked) {
        editor.putBoolean(KEY_IS_MARKETINT_ON, isChecked);
        editor.apply();
    }

    public void setKeyLanguage(String language) {
        editor.putString(KEY_LANGUAGE, language);
        editor.apply();
    }

    public void setKeyLatitude(String getLatitude) {
        editor.putString(KEY_LATITUDE, getLatitude);
        editor.apply();
    }

    public void setKeyLongitude(String getLongitude) {
        editor.putString(KEY_LONGITUDE, getLongitude);
        editor.apply();
    }

    /**
     * If serialization throws, an empty string is stored, which getKeyMessages reads back as null.
     */
    public void setKeyMessages(ListUnavailableMessages listObject) {
        Gson gsonBuilder = new Gson();
        String settingsJson = "";

        try {
            settingsJson = gsonBuilder.toJson(listObject);
        } catch (Exception e) {
            ExceptionHandler.logD("Prefs", e);
        }

        editor.putString(KEY_MESSAGES_UN, settingsJson);
        editor.apply();
    }

    public void setKeyPhoneEditable(String seed) {
        editor.putString(KEY_PHONE_EDITABLE, seed);
        editor.apply();
    }

    public void setKeyRevolutPrimary(boolean response) {
        // Mirror of setKeyGooglePrimary: marking Revolut primary first clears the Google flag.
        if (response) {
            setKeyGooglePrimary(false);
        }
        editor.putBoolean(IS_REVOLUT_PRIMARY, response);
        editor.apply();
    }

    public void setKeySplashImages(CommercialsResponse model) {
        Gson gsonBuilder = new Gson();
        String settingsJson = gsonBuilder.toJson(model);

        editor.putString(KEY_SPLASH_IMAGES, settingsJson);
        editor.apply();
    }

    /**
     * Merges one view record into the stored counts. Each stored entry with the same commercial id
     * gets the new action count added. For example, stored id 5 with count 2 plus a model with id
     * 5 and count 3 gives 5. If there is no match, the model itself is appended. A missing,
     * unreadable or empty stored list is replaced by a new list that holds only this model.
     */
    public void setKeySplashImagesViewed(CommercialsViewed model) {
        CommercialList viewsCommercials = getKeySplashImagesViewed();

        boolean found = false;
        if (viewsCommercials != null && viewsCommercials.getCommercialsViewed() != null && !viewsCommercials.getCommercialsViewed().isEmpty()) {
            for (CommercialsViewed myItem : viewsCommercials.getCommercialsViewed()) {
                if (myItem.getCommercialId() == model.getCommercialId()) {
                    myItem.setActionCount(myItem.getActionCount() + model.getActionCount());
                    found = true;
                }
            }
        } else {
            viewsCommercials = new CommercialList();
            viewsCommercials.setCommercialsViewed(new ArrayList<>());
        }

        if (!found) {
            viewsCommercials.getCommercialsViewed().add(model);
        }

        Gson gsonBuilder = new Gson();
        String settingsJson = gsonBuilder.toJson(viewsCommercials);

        editor.putString(KEY_SPLASH_VIEWS, settingsJson);
        editor.apply();
    }

    public void setKeyUnreadMessages(int messagesAmmount) {
        editor.putInt(KEY_UNREAD_MESSAGES, messagesAmmount);
        editor.apply();
    }

    /**
     * The parameter hides the field: reads here come from the old plain store, while writes go to
     * the current store through editor. Missing keys are written with the defaults below, so a
     * migrated store holds explicit values. For example, it holds language "ro" and
     * email-registered true, even where the old file never had those keys.
     */
    public void setOldPrefData(SharedPreferences sharedPreferences) {
        editor.putBoolean(KEY_IS_FIRST_LAUNCH, sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCH, true));
        editor.putString(KEY_PHONE_EDITABLE, sharedPreferences.getString(KEY_PHONE_EDITABLE, ""));
        editor.putString(KEY_LONGITUDE, sharedPreferences.getString(KEY_LONGITUDE, ""));
        editor.putString(KEY_LATITUDE, sharedPreferences.getString(KEY_LATITUDE, ""));
        editor.putInt(KEY_UNREAD_MESSAGES, sharedPreferences.getInt(KEY_UNREAD_MESSAGES, 0));
        editor.putInt(KEY_ACTIVE_WALLET_ITEMS, sharedPreferences.getInt(KEY_ACTIVE_WALLET_ITEMS, 0));
        editor.putBoolean(KEY_IS_CREDIT_CARD_INFO_SUBMITTED, sharedPreferences.getBoolean(KEY_IS_CREDIT_CARD_INFO_SUBMITTED, false));
        editor.putBoolean(KEY_EMAIL_REGISTERED, sharedPreferences.getBoolean(KEY_EMAIL_REGISTERED, true));
        editor.putBoolean(KEY_IS_FINGERPRINT_ON, sharedPreferences.getBoolean(KEY_IS_FINGERPRINT_ON, false));
        editor.putBoolean(KEY_IS_MARKETINT_ON, sharedPreferences.getBoolean(KEY_IS_MARKETINT_ON, false));
        editor.putBoolean(KEY_DISCOUNTED_TICKET_INTERM_DONT_SHOW_AGAIN, sharedPreferences.getBoolean(KEY_DISCOUNTED_TICKET_INTERM_DONT_SHOW_AGAIN, false));
        editor.putString(KEY_SEED, sharedPreferences.getString(KEY_SEED, ""));
        editor.putString(KEY_USER_ID, sharedPreferences.getString(KEY_USER_ID, ""));
        editor.putString(KEY_USER_PHONE, sharedPreferences.getString(KEY_USER_PHONE, ""));
        editor.putString(KEY_SESSION_ID, sharedPreferences.getString(KEY_SESSION_ID, ""));
        editor.putBoolean(KEY_NFC_ALERT, sharedPreferences.getBoolean(KEY_NFC_ALERT, true));
        editor.putString(KEY_LANGUAGE, sharedPreferences.getString(KEY_LANGUAGE, "ro"));
        editor.putInt(KEY_CAMERA_RESOLUTION, sharedPreferences.getInt(KEY_CAMERA_RESOLUTION, -1));
        editor.putInt(KEY_SCANNER_TYPE, sharedPreferences.getInt(KEY_SCANNER_TYPE, 0));
        // Copies the pin with the same literal default that getDevicePin uses, so an absent pin
        // reads back the same after migration.
        editor.putString(DATA_P, sharedPreferences.getString(DATA_P, "amprenta"));

        editor.apply();
    }

    public void setScannerType(int type) {
        editor.putInt(KEY_SCANNER_TYPE, type);

        editor.apply();
    }

    public void setShowNfcAlert(boolean status) {
        editor.putBoolean(KEY_NFC_ALERT, status);
        editor.apply();
    }

    public void setSplashScreenImageIndex(int commercialIndex) {
        editor.putInt(KEY_SPLASH_IMAGE_INDEX, commercialIndex);
        editor.apply();
    }

    public void setUserAbortedBoarding(boolean state) {
        editor.putBoolean(KEY_USER_ABORTED_ON_BOARDING, state);
        editor.apply();
    }

    /**
     * Defaults to true, so the alert shows until setShowNfcAlert(false) is stored.
     */
    public boolean shouldShowNfcAlert() {
        return sharedPreferences.getBoolean(KEY_NFC_ALERT, true);
    }
}
