/*
 * Declares the singleton component that exposes the Application, the Room database with its DAOs
 * and the caches built on them, and the network stack: interceptor, client, Gson, converter, two
 * Retrofit instances and their API services. The @Named qualifiers keep apart bindings that share
 * a type, such as the two Retrofit instances. The inject methods fill fields of existing
 * repository objects with the component's shared API service and database caches.
 */
package com.fenritec.application.dagger;

import android.app.Application;

import com.google.gson.Gson;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.application.dagger.crypto.interceptor.EncryptionInterceptor;
import com.fenritec.database.AppRoomDatabase;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.dao.AppDataDao;
import com.fenritec.database.dao.DatabaseTransactionsDao;
import com.fenritec.repository.EmoneyRepository;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
@Component(modules = {
        AppModule.class,
        RoomModule.class,
        NetworkModuleSingleton.class,
})
public interface AppComponentRepo {

    Application application();

    AppDataDao providesAppDataDao();

    AppRoomDatabase providesAppRoomDatabase();

    DatabaseTransactionsDao providesDatabaseTransactionsDao();

    AppData providesAppRepository();

    DatabaseTransactions providesDatabaseTransactionsRepository();

    QRShopApiService provideApiService();

    QRShopApiServiceSc provideApiServiceSc();

    EncryptionInterceptor provideEncryption();

    @Named("Api")
    OkHttpClient provideClient();

    @Named("Gson")
    Gson provideGson();

    @Named("factoryGson")
    GsonConverterFactory provideGsonFactory();

    @Named("retrofitCl")
    Retrofit provideRetrofitCl();

    @Named("retrofitSc")
    Retrofit provideRetrofitSc();

    // Takes a repository the caller has already constructed and fills its fields; the component
    // does not create the object itself.
    void inject(EmoneyRepository activity);

    void inject(ParkingCacheRepository cache);
}
