/*
 * Implements AppComponentRepo as a graph of memoised providers. The Application feeds the
 * encryption and phone interceptors, which feed one OkHttpClient; that client and a Gson converter
 * feed two Retrofit instances, each backing one API service. The Room module supplies the
 * database, its two DAOs and the caches built on them. Every provider is wrapped in DoubleCheck,
 * so each binding is created once per component on first request and then shared. The Builder
 * requires AppModule and RoomModule, and the inject methods copy the shared API service and caches
 * into repository fields.
 */
package com.fenritec.application.dagger;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.QRShopApiServiceSc;
import com.fenritec.application.dagger.crypto.EncryptionImpl;
import com.fenritec.application.dagger.crypto.EncryptionImpl_Factory;
import com.fenritec.application.dagger.crypto.interceptor.EncryptionInterceptor;
import com.fenritec.application.dagger.crypto.interceptor.PhoneInterceptor;
import com.fenritec.application.dagger.crypto.interceptor.PhoneInterceptor_Factory;
import com.fenritec.database.AppRoomDatabase;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.dao.AppDataDao;
import com.fenritec.database.dao.DatabaseTransactionsDao;
import com.fenritec.repository.EmoneyRepository;
import com.fenritec.repository.EmoneyRepository_MembersInjector;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponentRepo implements AppComponentRepo {
  /**
   * One memoised provider per binding; each is written only in initialize and read by the
   * accessors and inject methods.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<EncryptionImpl> encryptionImplProvider;

  private Provider<EncryptionInterceptor> provideEncryptionProvider;

  private Provider<PhoneInterceptor> phoneInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonFactoryProvider;

  private Provider<Retrofit> provideRetrofitClProvider;

  private Provider<QRShopApiService> provideApiServiceProvider;

  private Provider<AppRoomDatabase> providesAppRoomDatabaseProvider;

  private Provider<AppDataDao> providesAppDataDaoProvider;

  private Provider<AppData> providesAppRepositoryProvider;

  private Provider<DatabaseTransactionsDao> providesDatabaseTransactionsDaoProvider;

  private Provider<DatabaseTransactions> providesDatabaseTransactionsRepositoryProvider;

  private Provider<Retrofit> provideRetrofitScProvider;

  private Provider<QRShopApiServiceSc> provideApiServiceScProvider;

  private DaggerAppComponentRepo(AppModule appModuleParam, RoomModule roomModuleParam,
      NetworkModuleSingleton networkModuleSingletonParam) {
    initialize(appModuleParam, roomModuleParam, networkModuleSingletonParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory captures the provider fields
   * it needs when it is created. Moving a line above the assignment of a provider it uses would
   * hand null to that factory. Nothing is built here; each object is created on the first get that
   * reaches it.
   */
  private void initialize(final AppModule appModuleParam, final RoomModule roomModuleParam,
      final NetworkModuleSingleton networkModuleSingletonParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.encryptionImplProvider = DoubleCheck.provider(EncryptionImpl_Factory.create());
    // This is the same interceptor instance that provideEncryption returns, since both go through
    // this one memoised provider. The client provider below configures that shared object when it
    // first runs.
    this.provideEncryptionProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideEncryptionFactory.create(networkModuleSingletonParam, provideApplicationProvider, encryptionImplProvider));
    this.phoneInterceptorProvider = DoubleCheck.provider(PhoneInterceptor_Factory.create(provideApplicationProvider));
    // Building the client calls setDataConfigRequest on the shared interceptor. The interceptor
    // therefore receives its key and token only once the client is first requested, not when
    // provideEncryption alone is called.
    this.provideClientProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideClientFactory.create(networkModuleSingletonParam, provideEncryptionProvider, phoneInterceptorProvider));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideGsonFactory.create(networkModuleSingletonParam));
    this.provideGsonFactoryProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideGsonFactoryFactory.create(networkModuleSingletonParam, provideGsonProvider));
    // The Cl and Sc Retrofit providers take the same client and converter providers, so both share
    // one Gson and one base client; the Sc variant then derives a copy with longer timeouts.
    this.provideRetrofitClProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideRetrofitClFactory.create(networkModuleSingletonParam, provideClientProvider, provideGsonFactoryProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideApiServiceFactory.create(networkModuleSingletonParam, provideRetrofitClProvider));
    // Because the database provider is memoised, both DAO providers below get their DAO from a
    // single AppRoomDatabase.
    this.providesAppRoomDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesAppRoomDatabaseFactory.create(roomModuleParam));
    this.providesAppDataDaoProvider = DoubleCheck.provider(RoomModule_ProvidesAppDataDaoFactory.create(roomModuleParam, providesAppRoomDatabaseProvider));
    // The AppData cache is built from the AppDataDao provider, and DatabaseTransactions further
    // down from the transactions DAO.
    this.providesAppRepositoryProvider = DoubleCheck.provider(RoomModule_ProvidesAppRepositoryFactory.create(roomModuleParam, providesAppDataDaoProvider));
    this.providesDatabaseTransactionsDaoProvider = DoubleCheck.provider(RoomModule_ProvidesDatabaseTransactionsDaoFactory.create(roomModuleParam, providesAppRoomDatabaseProvider));
    this.providesDatabaseTransactionsRepositoryProvider = DoubleCheck.provider(RoomModule_ProvidesDatabaseTransactionsRepositoryFactory.create(roomModuleParam, providesDatabaseTransactionsDaoProvider));
    this.provideRetrofitScProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideRetrofitScFactory.create(networkModuleSingletonParam, provideClientProvider, provideGsonFactoryProvider));
    this.provideApiServiceScProvider = DoubleCheck.provider(NetworkModuleSingleton_ProvideApiServiceScFactory.create(networkModuleSingletonParam, provideRetrofitScProvider));
  }

  /**
   * Each accessor calls get on its memoised provider, so repeated calls return the same object. A
   * first call may create everything the binding depends on; for example, provideApiService first
   * builds the client, Gson, converter and Retrofit.
   */
  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public AppDataDao providesAppDataDao() {
    return providesAppDataDaoProvider.get();
  }

  @Override
  public AppRoomDatabase providesAppRoomDatabase() {
    return providesAppRoomDatabaseProvider.get();
  }

  @Override
  public DatabaseTransactionsDao providesDatabaseTransactionsDao() {
    return providesDatabaseTransactionsDaoProvider.get();
  }

  @Override
  public AppData providesAppRepository() {
    return providesAppRepositoryProvider.get();
  }

  @Override
  public DatabaseTransactions providesDatabaseTransactionsRepository() {
    return providesDatabaseTransactionsRepositoryProvider.get();
  }

  @Override
  public QRShopApiService provideApiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public QRShopApiServiceSc provideApiServiceSc() {
    return provideApiServiceScProvider.get();
  }

  @Override
  public EncryptionInterceptor provideEncryption() {
    return provideEncryptionProvider.get();
  }

  @Override
  public OkHttpClient provideClient() {
    return provideClientProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public GsonConverterFactory provideGsonFactory() {
    return provideGsonFactoryProvider.get();
  }

  @Override
  public Retrofit provideRetrofitCl() {
    return provideRetrofitClProvider.get();
  }

  @Override
  public Retrofit provideRetrofitSc() {
    return provideRetrofitScProvider.get();
  }

  /**
   * Sets three fields on the given repository and returns the same instance. The API service goes
   * in first; injectAppDataDao receives the AppData cache, not the DAO; the transactions cache
   * goes in last.
   */
  @CanIgnoreReturnValue
  private EmoneyRepository injectEmoneyRepository(EmoneyRepository instance) {
    EmoneyRepository_MembersInjector.injectQrShopApiService(instance, provideApiServiceProvider.get());
    EmoneyRepository_MembersInjector.injectAppDataDao(instance, providesAppRepositoryProvider.get());
    EmoneyRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, providesDatabaseTransactionsRepositoryProvider.get());
    return instance;
  }

  /**
   * Calling this again on the same object supplies the same shared instances, because every
   * provider is memoised.
   */
  @Override
  public void inject(EmoneyRepository activity) {
    injectEmoneyRepository(activity);
  }

  /**
   * Gives ParkingCacheRepository the same three shared instances as EmoneyRepository, so both use
   * one API service and one pair of caches.
   */
  @CanIgnoreReturnValue
  private ParkingCacheRepository injectParkingCacheRepository(ParkingCacheRepository instance) {
    ParkingCacheRepository_MembersInjector.injectQrShopApiService(instance, provideApiServiceProvider.get());
    ParkingCacheRepository_MembersInjector.injectAppDataDao(instance, providesAppRepositoryProvider.get());
    ParkingCacheRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, providesDatabaseTransactionsRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(ParkingCacheRepository cache) {
    injectParkingCacheRepository(cache);
  }

  /**
   * Collects module instances. AppModule and RoomModule have no default and must be set, while
   * NetworkModuleSingleton is created if it is absent.
   */
  public static final class Builder {
    private AppModule appModule;

    private RoomModule roomModule;

    private NetworkModuleSingleton networkModuleSingleton;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder networkModuleSingleton(NetworkModuleSingleton networkModuleSingleton) {
      this.networkModuleSingleton = Preconditions.checkNotNull(networkModuleSingleton);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a required module was never set,
     * so a forgotten appModule or roomModule fails here rather than at first use.
     */
    public AppComponentRepo build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      if (networkModuleSingleton == null) {
        this.networkModuleSingleton = new NetworkModuleSingleton();
      }
      return new DaggerAppComponentRepo(appModule, roomModule, networkModuleSingleton);
    }
  }
}
