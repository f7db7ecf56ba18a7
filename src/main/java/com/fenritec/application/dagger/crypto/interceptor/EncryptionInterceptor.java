/*
 * OkHttp interceptor that signs outgoing requests, encrypts the bodies of selected endpoints,
 * decrypts their responses and reacts to 401 and 403 codes. Substring checks on the URL decide
 * which calls are encrypted, which count as registration and which count as session calls. Both
 * the signature and the encryption key draw on key0, set through setKey0, and on the session seed
 * read from GlobalData. The response is decrypted with the same key rule that encrypted the
 * request.
 */
package com.fenritec.application.dagger.crypto.interceptor;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenritec.GlobalData;
import com.fenritec.application.QrShop;
import com.fenritec.application.dagger.crypto.CryptoStrategy;
import com.fenritec.application.dagger.crypto.CryptoUtil;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.SecurityUtils;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Singleton
public class EncryptionInterceptor implements Interceptor {
    private static final String TAG = EncryptionInterceptor.class.getSimpleName();
    private final CryptoStrategy mEncryptionStrategy;

    private final Application application;

    /**
     * Set from outside through setKey0 and shared by every request this singleton handles. Used in
     * the signature and as the fallback encryption key.
     */
    private String key0;

    /**
     * Sent as the Authorization header on every request that has a body; set through setToken.
     */
    private String token;

    @Inject
    public EncryptionInterceptor(CryptoStrategy encryptionStrategy, Application application) {
        mEncryptionStrategy = encryptionStrategy;
        this.application = application;
    }

    /**
     * True unless the URL contains a login or registration marker. Unlike isEncryptedCall it also
     * excludes RegisterForPushNotifications and does not exclude updatepass, so an updatepass 401
     * still logs the user out.
     */
    private boolean isSessionCall(Response response) {
        return !response.request().url().toString().contains("loginext") && !response.request().url().toString().contains("FirstRegister")
                && !response.request().url().toString().contains("RegisterPhone") && !response.request().url().toString().contains("CheckSMS")
                && !response.request().url().toString().contains("RegisterForPushNotifications") && !response.request().url().toString().contains("FirstPIN");
    }

    /**
     * Matches a substring anywhere in the full URL text, query included, not just the path.
     */
    private boolean isEncryptedCall(Request request) {
        return request.url().toString().contains("loginext") || request.url().toString().contains("FirstRegister")
                || request.url().toString().contains("RegisterPhone") || request.url().toString().contains("CheckSMS")
                || request.url().toString().contains("FirstPIN") || request.url().toString().contains("updatepass");
    }

    /**
     * Same test applied to the request that produced a response; it decides whether the body is
     * decrypted on the way back.
     */
    private boolean isEncryptedCall(Response response) {
        return response.request().url().toString().contains("loginext") || response.request().url().toString().contains("FirstRegister")
                || response.request().url().toString().contains("RegisterPhone") || response.request().url().toString().contains("CheckSMS")
                || response.request().url().toString().contains("FirstPIN") || response.request().url().toString().contains("updatepass");
    }

    /**
     * Registration calls never use the session seed as their key.
     */
    private boolean isRegistrationCall(Request request) {
        return request.url().toString().contains("FirstRegister") || request.url().toString().contains("CheckSMS")
                || request.url().toString().contains("RegisterPhone");
    }

    private boolean isRegistrationCall(Response response) {
        return response.request().url().toString().contains("FirstRegister") || response.request().url().toString().contains("CheckSMS")
                || response.request().url().toString().contains("RegisterPhone");
    }

    private void exceptionManageClient(String signClient, String sign) {
        if (signClient.equals(sign)) {
            ExceptionHandler.logD(TAG, "sign ok app");
        } else {
            ExceptionHandler.logD(TAG, "error signing app");
        }
    }

    private void exceptionManageServer(String signClient, String sign) {
        if (signClient.equals(sign)) {
            ExceptionHandler.logD(TAG, "sign ok server");
        } else {
            ExceptionHandler.logD(TAG, "error signing server");
        }
    }

    /**
     * Builds the string that is hashed into Sign. A registration call whose seed is not 49
     * characters long signs time + key0 + body. Every other request puts the seed between key0 and
     * body. Example: CheckSMS with an empty seed signs time + key0 + body, but once a 49-character
     * seed is stored it signs time + key0 + seed + body.
     */
    private String getSignData(String currentTime, String requestBodyString, Request request) {
        String signData;
        if (isRegistrationCall(request) && GlobalData.get_sessionSeed(application.getApplicationContext()).length() != 49) {
            signData = currentTime + getKey0() + requestBodyString;
        } else if (GlobalData.get_sessionSeed(application.getApplicationContext()).length() == 50) {
            signData = currentTime + getKey0() + GlobalData.get_sessionSeed(application.getApplicationContext()) + requestBodyString;
        } else {
            signData = currentTime + getKey0() + GlobalData.get_sessionSeed(application.getApplicationContext()) + requestBodyString;
        }
        return signData;
    }

    public String getKey0() {
        return key0;
    }

    public String getToken() {
        return token;
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();

        try {

            RequestBody requestBody = request.body();
            Request.Builder newRequest = request.newBuilder();
            // The same timestamp is hashed into Sign and sent in the Data header, so both must
            // come from this one call.
            String currentTime = DateUtils.getCurrentDateTimeAccordingToUTC();

            // A request without a body goes through with no signature, no added headers and no
            // encryption.
            if (requestBody != null) {

                String requestBodyString = CryptoUtil.requestBodyToString(requestBody);

                String signData = getSignData(currentTime, requestBodyString, request);

                // The signature covers the plaintext body, taken before any encryption.
                String sign = SecurityUtils.sha256(TAG, signData);

                if (isEncryptedCall(request)) {
                    // Example: a FirstRegister call always uses key0. A loginext call uses key0
                    // until a 49-character seed is stored, and the seed after that.
                    String seed = GlobalData.get_sessionSeed(application.getApplicationContext());
                    String key;

                    // The session seed is the key only for non-register calls with a 49-character seed
                    if (!isRegistrationCall(request) && seed.length() == 49) {
                        key = seed;
                    } else {
                        key = getKey0();
                    }

                    String encryptData = mEncryptionStrategy.encrypt(requestBodyString, key);
                    // The Base64 ciphertext replaces the original body and its content type; the
                    // method and URL stay the same.
                    RequestBody body = RequestBody.create(encryptData, MediaType.get("text/plain; charset=utf-8"));

                    // header() replaces any existing value of the same name.
                    request = newRequest.header("Data", currentTime)
                            .header("Sign", sign)
                            .header("DeviceId", QrShop.getDeviceID(application.getApplicationContext()))
                            .header("Authorization", getToken())
                            .header("APP_VERSION", "3.0.9.1")
                            .method(request.method(), body)
                            .build();

                } else {
                    request = newRequest
                            .header("Data", currentTime)
                            .header("DeviceId", QrShop.getDeviceID(application.getApplicationContext()))
                            .header("Sign", sign)
                            .header("Authorization", getToken())
                            .header("APP_VERSION", "3.0.9.1").build();
                }

            }
        } catch (Exception e) {
            // The request variable is only reassigned as the last step of each branch, so after a
            // failure it still holds the original. An encrypted call then aborts with an
            // IOException, while any other call is sent unmodified.
            ExceptionHandler.logD(TAG, e);
            if (isEncryptedCall(request)) {
                throw new IOException(e);
            }
        }

        Response response = chain.proceed(request);

        // A 401 on a session call clears the stored login and restarts the app task at
        // LoginActivity. A 401 on a login or registration call is returned without that.
        if (response.code() == 401) {
            if (isSessionCall(response)) {
                PrefsManager.getInstance(application.getApplicationContext()).logoutUser();
                Intent mStartActivity = new Intent(application, LoginActivity.class);
                mStartActivity.putExtra("LOGIN_FROM_BACKGROUND", false);
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(mStartActivity);
            }

        } else if (response.code() == 403) {
            // A 403 logs out whatever the URL and opens SecondRegisterActivity, passing the stored
            // phone and device PIN with FLAG_SMS set.
            PrefsManager.getInstance(application.getApplicationContext()).logoutUser();
            Intent mStartActivity = new Intent(application.getApplicationContext(), SecondRegisterActivity.class);
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mStartActivity.putExtra("Phone", PrefsManager.getInstance(application.getApplicationContext()).getKeyPhoneEditable());
            mStartActivity.putExtra("PIN", PrefsManager.getInstance(application.getApplicationContext()).getDevicePin());
            mStartActivity.putExtra("FLAG_SMS", true);
            application.startActivity(mStartActivity);
        }

        // Only 2xx responses reach decryption, so the 401 and 403 responses above are returned as
        // received.
        if (response.isSuccessful()) {
            try {
                if (isEncryptedCall(response)) {

                    ResponseBody responseBody = response.body();
                    // string() reads and consumes the whole body, so the rebuilt response has to
                    // carry the decrypted body instead.
                    String decryptData = Objects.requireNonNull(responseBody).string();
                    Response.Builder responseBuilder = response.newBuilder();

                    String seed = GlobalData.get_sessionSeed(application.getApplicationContext());
                    String key;
                    // Uses the same key rule as the request side, so a response is decrypted with
                    // the key its request was encrypted with as long as the seed has not changed.
                    if (!isRegistrationCall(response) && seed.length() == 49) {
                        key = seed;
                    } else {
                        key = getKey0();
                    }

                    decryptData = mEncryptionStrategy.decrypt(decryptData, key);

                    // The decrypted text is labelled as UTF-8 JSON whatever content type the
                    // server sent.
                    responseBody = ResponseBody.create(decryptData, MediaType.get("application/json; charset=utf-8"));
                    responseBuilder.body(responseBody);

                    return responseBuilder.build();
                }
            } catch (Exception | OutOfMemoryError e) {
                // A decryption failure, running out of memory included, logs out a logged-in user
                // on session calls. The response is then closed to release its resources and the
                // call fails with an IOException.
                ExceptionHandler.logD(TAG, e);
                if (isSessionCall(response) && PrefsManager.getInstance(application).isUserLoggedIn()) {
                    PrefsManager.getInstance(application.getApplicationContext()).logoutUser();
                    Intent mStartActivity = new Intent(application, LoginActivity.class);
                    mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    application.startActivity(mStartActivity);
                }
                response.close();
                throw new IOException(e);
            }
        }

        return response;
    }

    public void setKey0(String key0) {
        this.key0 = key0;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
