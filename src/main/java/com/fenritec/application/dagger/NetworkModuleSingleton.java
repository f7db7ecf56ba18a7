/*
 * Builds the network stack: an encryption interceptor wrapping EncryptionImpl, one OkHttpClient
 * that runs the phone interceptor and then the encryption interceptor, and a lenient Gson with a
 * custom Date deserializer. Two Retrofit instances on GlobalData.API_URL turn the two API
 * interfaces into services. The Sc Retrofit copies the shared client and raises its read and write
 * timeouts, so QRShopApiServiceSc calls may wait up to 300 seconds. Every binding is @Singleton,
 * and @Named qualifiers separate bindings that share a type.
 */
package com.fenritec.application.dagger;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenritec.GlobalData;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.application.dagger.crypto.EncryptionImpl;
import com.fenritec.application.dagger.crypto.interceptor.EncryptionInterceptor;
import com.fenritec.application.dagger.crypto.interceptor.PhoneInterceptor;

import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModuleSingleton {

    private HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Sets the key and token on the interceptor it is given; because that interceptor is shared,
     * the values apply to every holder of the instance.
     */
    private void setDataConfigRequest(EncryptionInterceptor encryptionInterceptor) {
        encryptionInterceptor.setKey0("ENCRYPTION_KEY_PLACEHOLDER");
        encryptionInterceptor.setToken("token");
    }

    @Singleton
    @Provides
    EncryptionInterceptor provideEncryption(Application application, EncryptionImpl encryptionImpl) {
        return new EncryptionInterceptor(encryptionImpl, application);
    }

    @Singleton
    @Provides
    @Named("Api")
    OkHttpClient provideClient(EncryptionInterceptor encryptionInterceptor, PhoneInterceptor phoneInterceptor) {
        // The interceptor receives its key and token only here, when the client is built; the
        // interceptor object itself is created separately in provideEncryption.
        setDataConfigRequest(encryptionInterceptor);
        final OkHttpClient.Builder client = new OkHttpClient.Builder();
        // These timeouts (connect 90 s, read and write 60 s) apply to every call through the Cl
        // Retrofit; the Sc Retrofit overrides the read and write values.
        client.connectTimeout(90, TimeUnit.SECONDS);
        client.readTimeout(60, TimeUnit.SECONDS);
        client.writeTimeout(60, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order they are added. The phone interceptor
        // therefore sees each request before the encryption interceptor and sees the response
        // after it.
        client.addInterceptor(phoneInterceptor);
        client.addInterceptor(encryptionInterceptor);
        return client.build();
    }

    @Singleton
    @Provides
    @Named("Gson")
    Gson provideGson() {
        // setLenient lets the parser accept malformed JSON, such as unquoted names or
        // single-quoted strings. Date fields go through DateDeserializer instead of Gson's default
        // date handling.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setLenient()
                .create();
    }

    @Singleton
    @Provides
    @Named("factoryGson")
    GsonConverterFactory provideGsonFactory(@Named("Gson") Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Singleton
    @Provides
    @Named("retrofitCl")
    public Retrofit provideRetrofitCl(@Named("Api") OkHttpClient client,
                                    @Named("factoryGson") GsonConverterFactory gsonFactory) {
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonFactory)
                .baseUrl(GlobalData.API_URL)
                .build();
    }

    @Singleton
    @Provides
    @Named("retrofitSc")
    public Retrofit provideRetrofitSc(@Named("Api") @NonNull OkHttpClient client,
                                      @Named("factoryGson") GsonConverterFactory gsonFactory) {
        // newBuilder copies the shared client's interceptors and settings, so the Sc client still
        // runs the phone and encryption interceptors. Only its timeouts change: reads and writes
        // get 300 s instead of 60.
        final OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(90, TimeUnit.SECONDS);
        builder.readTimeout(300, TimeUnit.SECONDS);
        builder.writeTimeout(300, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonFactory)
                .baseUrl(GlobalData.API_URL)
                .build();
    }

    @Singleton
    @Provides
    QRShopApiService provideApiService(@Named("retrofitCl") @NonNull Retrofit retrofit) {
        // Retrofit.create returns a proxy for the interface; its calls use the Cl client's 60 s
        // read and write timeouts.
        return retrofit.create(QRShopApiService.class);
    }

    @Singleton
    @Provides
    QRShopApiServiceSc provideApiServiceSc(@Named("retrofitSc") @NonNull Retrofit retrofit) {
        return retrofit.create(QRShopApiServiceSc.class);
    }
}
