/*
 * Declares the Retrofit client contract through which the app talks to its backend. Every method
 * sends an HTTP POST to the one relative path Proxy, resolved against the base URL of the Retrofit
 * instance that builds the implementation. The endpoint argument becomes the endpoint query
 * parameter, and that parameter picks the server operation. Request objects are written as the
 * body, and replies are parsed into the declared types, by the converter registered on that
 * Retrofit instance. Every method except registerForPushNotifications returns an RxJava 2
 * Observable, so the instance needs an RxJava 2 call adapter.
 */
package com.fenritec.api;

import com.fenritec.api.model.Message;
import com.fenritec.api.model.PaymentModel;
import com.fenritec.api.model.Session;
import com.fenritec.api.model.modelMaps.request.ExtendParkingRequest;
import com.fenritec.api.model.modelMaps.request.GetParkingRequest;
import com.fenritec.api.model.modelMaps.response.ActiveParkingResponse;
import com.fenritec.api.model.modelMaps.response.ExtendParkingResponse;
import com.fenritec.api.model.modelMaps.response.ParkingLots;
import com.fenritec.api.model.modelMaps.response.ParkingTicketsResponse;
import com.fenritec.api.model.modelMaps.response.PayParkingRequest;
import com.fenritec.api.request.AddCarRequest;
import com.fenritec.api.request.AddFavoriteRequest;
import com.fenritec.api.request.AddNewCardRequest;
import com.fenritec.api.request.CardLegacyRequest;
import com.fenritec.api.request.CardsRequest;
import com.fenritec.api.request.CheckForUpdatesRequest;
import com.fenritec.api.request.CheckOrderRequest;
import com.fenritec.api.request.CheckSMSRequest;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.api.request.ConfirmTransactionRequest;
import com.fenritec.api.request.CountCommercialRequest;
import com.fenritec.api.request.CreateTransactionRequest;
import com.fenritec.api.request.DiscountMallParkingRequest;
import com.fenritec.api.request.EsimOfferRequest;
import com.fenritec.api.request.ExternalProductsRequest;
import com.fenritec.api.request.FirstPinRequest;
import com.fenritec.api.request.FirstRegisterRequest;
import com.fenritec.api.request.GetCarInfoProductsRequest;
import com.fenritec.api.request.HistoryRequest;
import com.fenritec.api.request.IdentifyProductRequest;
import com.fenritec.api.request.InfoPayBy24PayRequest;
import com.fenritec.api.request.LoginRequest;
import com.fenritec.api.request.LotoUrlRequest;
import com.fenritec.api.request.MainDashBoardRequest;
import com.fenritec.api.request.PayAutogariRequest;
import com.fenritec.api.request.PayBy24PayRequest;
import com.fenritec.api.request.PayCarInfoRequest;
import com.fenritec.api.request.PayScanRequest;
import com.fenritec.api.request.PayTransportRequest;
import com.fenritec.api.request.PayWeReloadRequest;
import com.fenritec.api.request.ProcessProductRequest;
import com.fenritec.api.request.ProcessQrRequest;
import com.fenritec.api.request.QrUtilsRequest;
import com.fenritec.api.request.RCA.RcaRequest;
import com.fenritec.api.request.RefreshWalletItemRequest;
import com.fenritec.api.request.RegisterForPushNotificationsRequest;
import com.fenritec.api.request.RegisterPhoneRequest;
import com.fenritec.api.request.RegisterStudentRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.request.SaveAccountInfoEmoneyRequest;
import com.fenritec.api.request.SaveAgreeMarketingRequest;
import com.fenritec.api.request.SaveNotificationSettingsRequest;
import com.fenritec.api.request.SetLanguageRequest;
import com.fenritec.api.request.SocialCategoryRequest;
import com.fenritec.api.request.TrainTicketRequest;
import com.fenritec.api.request.TransportRequest;
import com.fenritec.api.request.TravelCurrencyRequest;
import com.fenritec.api.request.UpdateAccountRequest;
import com.fenritec.api.request.UpdatePasswordRequest;
import com.fenritec.api.request.WlcDiscountRequest;
import com.fenritec.api.request.WlcLocationRequest;
import com.fenritec.api.request.WlcOfferRequest;
import com.fenritec.api.request.WlcPaymentRequest;
import com.fenritec.api.request.dashboard.AddDashBoardRequest;
import com.fenritec.api.request.dashboard.CreateMultipleTransactionsRequest;
import com.fenritec.api.request.dashboard.DeleteDashBoardRequest;
import com.fenritec.api.request.dashboard.RefreshDashBoardRequest;
import com.fenritec.api.request.dashboard.SaveDashBoardRequest;
import com.fenritec.api.request.dashboard.UpdateDashBoardRequest;
import com.fenritec.api.request.travel.TravelRequest;
import com.fenritec.api.response.ActivatePocoResponse;
import com.fenritec.api.response.AddDeleteCarResponse;
import com.fenritec.api.response.BiletResponse;
import com.fenritec.api.response.CardListResponse;
import com.fenritec.api.response.CheckAccountEmoneyResponse;
import com.fenritec.api.response.CheckForUpdatesResponse;
import com.fenritec.api.response.CheckSMSResponse;
import com.fenritec.api.response.CommercialsResponse;
import com.fenritec.api.response.ConfirmTransactionResponse;
import com.fenritec.api.response.CountCommercialResponse;
import com.fenritec.api.response.CreateTransactionResponse;
import com.fenritec.api.response.EsimCountriesResponse;
import com.fenritec.api.response.EsimOfferResponse;
import com.fenritec.api.response.FaqResponse;
import com.fenritec.api.response.FirstPinResponse;
import com.fenritec.api.response.GetCarInfoProductsResponse;
import com.fenritec.api.response.GetUserInfoResponse;
import com.fenritec.api.response.HistoryResponse;
import com.fenritec.api.response.IdentifyProductResponse;
import com.fenritec.api.response.InboxResponse;
import com.fenritec.api.response.InfoPayBy24PayResponse;
import com.fenritec.api.response.InsuranceModelResponse;
import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.api.response.LoginRegisterResponse;
import com.fenritec.api.response.LotoUrlResponse;
import com.fenritec.api.response.MainDashBoardResponse;
import com.fenritec.api.response.NotificationSettingsResponse;
import com.fenritec.api.response.ParkingLocationsResponse;
import com.fenritec.api.response.ParkingResponse;
import com.fenritec.api.response.PayAutogariResponse;
import com.fenritec.api.response.PayBy24PayResponse;
import com.fenritec.api.response.PayScanParkingResponse;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.api.response.RCA.RcaResponse;
import com.fenritec.api.response.RefreshWalletItemResponse;
import com.fenritec.api.response.RegisterForPushNotificationsResponse;
import com.fenritec.api.response.RegisterPhoneResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.api.response.ServicesListResponse;
import com.fenritec.api.response.SocialCategoryResponse;
import com.fenritec.api.response.SplashScreenResponse;
import com.fenritec.api.response.SummaryResponse;
import com.fenritec.api.response.TransactionParamsResponse;
import com.fenritec.api.response.TransportResponse;
import com.fenritec.api.response.TravelCurrencyResponse;
import com.fenritec.api.response.UpdateFeedbackStatusResponse;
import com.fenritec.api.response.UpdatePassResponse;
import com.fenritec.api.response.WalletResponse;
import com.fenritec.api.response.WlcDiscountResponse;
import com.fenritec.api.response.WlcLocationResponse;
import com.fenritec.api.response.WlcOfferResponse;
import com.fenritec.api.response.WlcPaymentResponse;
import com.fenritec.api.response.dashboard.AddDashBoardResponse;
import com.fenritec.api.response.dashboard.DashBoardResponse;
import com.fenritec.api.response.dashboard.DeleteDashBoardResponse;
import com.fenritec.api.response.dashboard.RefreshDashBoardResponse;
import com.fenritec.api.response.dashboard.UpdateSaveDashBoardResponse;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.screens.home.menu.insurance.model.PayInsuranceRequest;
import com.fenritec.screens.home.menu.loto.model.PayLotoRequest;
import com.fenritec.screens.home.menu.parkingMaps.model.InfoParking;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implementations come from Retrofit's create method rather than hand-written classes. Because the
 * path is the same for every member, renaming a method changes nothing on the wire. Only the
 * endpoint string and the body object decide what the server receives, so a call reaches the wrong
 * operation if it is given another method's endpoint.
 */
public interface QRShopApiService {

    /**
     * The only method that wraps its result in Response, so the subscriber sees the HTTP status
     * code and headers as well as the parsed LoginRegisterResponse. With Retrofit's RxJava
     * adapter, a non-2xx reply arrives here as an emitted Response rather than as an error.
     * Callers must therefore check isSuccessful and read errorBody themselves, because body() is
     * null on failure.
     */
    @POST("Proxy")
    Observable<Response<LoginRegisterResponse>> sendLoginRequestObservable(@Query("endpoint") String endpoint, @Body LoginRequest request);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null endpoint posts to Proxy
     * with no endpoint at all; callers must never pass null. The body is only the Session, so any
     * other data the server needs has to be inside that Session.
     */
    @POST("Proxy")
    Observable<Message> setFingerprintObservable(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * Each subscription to the returned Observable performs a fresh POST. Subscribing twice, or
     * resubscribing through retry, repeats the request; share or cache the Observable when one
     * network call is wanted.
     */
    @POST("Proxy")
    Observable<WalletResponse> sendWalletRequestObservable(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<FaqResponse> sendFaqRequestObservable(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * Shares FaqResponse with sendFaqRequestObservable. The two differ only in the body, a
     * QrUtilsRequest here and a bare Session there, and in the endpoint string the caller
     * supplies.
     */
    @POST("Proxy")
    Observable<FaqResponse> sendFaqContextRequestObservable(@Query("endpoint") String endpoint, @Body QrUtilsRequest request);

    @POST("Proxy")
    Observable<HistoryResponse> sendHistoryRequestObservable(@Query("endpoint") String endpoint, @Body HistoryRequest request);

    /**
     * The declared result is TransactionParamsResponse, and that is the type the converter fills,
     * whatever the method name suggests.
     */
    @POST("Proxy")
    Observable<TransactionParamsResponse> getRegisteredCard(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * CreateTransactionResponse is also the result of payMultiple, so code that handles this type
     * can serve both single and multiple transaction creation.
     */
    @POST("Proxy")
    Observable<CreateTransactionResponse> sendCreateTransaction(@Query("endpoint") String endpoint, @Body CreateTransactionRequest request);

    @POST("Proxy")
    Observable<InboxResponse> getInboxMessagesObservable(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<ConfirmTransactionResponse> sendConfirmTransaction(@Query("endpoint") String endpoint, @Body ConfirmTransactionRequest request);

    @POST("Proxy")
    Observable<ProcessProductResponse> sendProcessProduct(@Query("endpoint") String endpoint, @Body ProcessProductRequest request);

    /**
     * Has exactly the same parameter and result types as sendProcessProduct. On the wire, only the
     * endpoint string passed by the caller tells the two apart.
     */
    @POST("Proxy")
    Observable<ProcessProductResponse> sendProcessProductForEMoney(@Query("endpoint") String endpoint, @Body ProcessProductRequest request);

    @POST("Proxy")
    Observable<LoadDatasetResponse> sendLoadDataset(@Query("endpoint") String endpoint);

    @POST("Proxy")
    Observable<LoadPriceListResponse> sendLoadPriceList(@Query("endpoint") String endpoint);

    @POST("Proxy")
    Observable<Message> firstRegisterObservable(@Query("endpoint") String endpoint, @Body FirstRegisterRequest request);

    /**
     * Returns a FirstPinResponse, while firstRegisterObservable just before it yields only a
     * Message. Any data beyond the Message fields comes from this call.
     */
    @POST("Proxy")
    Observable<FirstPinResponse> firstPinObservable(@Query("endpoint") String endpoint, @Body FirstPinRequest request);

    @POST("Proxy")
    Observable<Message> setLanguageObservable(@Query("endpoint") String endpoint, @Body SetLanguageRequest request);

    @POST("Proxy")
    Observable<UpdatePassResponse> updateUserPasswordObservable(@Query("endpoint") String endpoint, @Body UpdatePasswordRequest request);

    @POST("Proxy")
    Observable<RegisterPhoneResponse> registerPhoneObservable(@Query("endpoint") String endpoint, @Body RegisterPhoneRequest request);

    @POST("Proxy")
    Observable<CheckSMSResponse> checkSMSObservable(@Query("endpoint") String endpoint, @Body CheckSMSRequest request);

    @POST("Proxy")
    Observable<GetUserInfoResponse> getUserInfoObservable(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * Like getUserInfoObservable, the calls from here through deleteAccountObservable send nothing
     * but the Session. Any item-specific data, such as which message to mark or delete, has to
     * travel inside that Session or in the endpoint string.
     */
    @POST("Proxy")
    Observable<Message> sendReclamObservable(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<Message> setMessageAsRead(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<Message> deleteMessageObservable(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<Message> getReclamTypeObservable(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<Message> deleteAccountObservable(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<GetCarInfoProductsResponse> getCarHistoryProducts(@Query("endpoint") String endpoint, @Body GetCarInfoProductsRequest request);

    @POST("Proxy")
    Observable<LotoUrlResponse> getLotoUrl(@Query("endpoint") String endpoint, @Body LotoUrlRequest request);

    @POST("Proxy")
    Observable<InfoPayBy24PayResponse> infoPayBy24Pay(@Query("endpoint") String endpoint, @Body InfoPayBy24PayRequest request);

    @POST("Proxy")
    Observable<InsuranceModelResponse> getInsuranceUrlData(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<PayAutogariResponse> payAutogari(@Query("endpoint") String endpoint, @Body PayAutogariRequest request);

    /**
     * Uses the same PayAutogariRequest body and PayAutogariResponse result as payAutogari. Only
     * the endpoint string the caller supplies decides which of the two operations runs.
     */
    @POST("Proxy")
    Observable<PayAutogariResponse> payFaraGrija(@Query("endpoint") String endpoint, @Body PayAutogariRequest request);

    @POST("Proxy")
    Observable<PayBy24PayResponse> payBy24Pay(@Query("endpoint") String endpoint, @Body PayBy24PayRequest request);

    /**
     * The pay calls from payLoto through payWeReload return only a Message, so callers get no
     * typed payment result from them.
     */
    @POST("Proxy")
    Observable<Message> payLoto(@Query("endpoint") String endpoint, @Body PayLotoRequest request);

    @POST("Proxy")
    Observable<Message> payCarHistory(@Query("endpoint") String endpoint, @Body PayCarInfoRequest request);

    @POST("Proxy")
    Observable<Message> payInsurance(@Query("endpoint") String endpoint, @Body PayInsuranceRequest request);

    @POST("Proxy")
    Observable<Message> payWeReload(@Query("endpoint") String endpoint, @Body PayWeReloadRequest request);

    @POST("Proxy")
    Observable<Message> setDefaultCard(@Query("endpoint") String endpoint, @Body CardLegacyRequest request);

    /**
     * Shares CardLegacyRequest with setDefaultCard, so a single request object can feed either
     * call. The endpoint string decides whether the card is made default or deleted.
     */
    @POST("Proxy")
    Observable<Message> deleteCard(@Query("endpoint") String endpoint, @Body CardLegacyRequest request);

    /**
     * Takes a CardsRequest and returns the CardListResponse, while adding, deleting and setting
     * the default card each reply with just a Message. Callers wanting the updated list have to
     * call getCards again.
     */
    @POST("Proxy")
    Observable<CardListResponse> getCards(@Query("endpoint") String endpoint, @Body CardsRequest request);

    @POST("Proxy")
    Observable<Message> addCard(@Query("endpoint") String endpoint, @Body AddNewCardRequest request);

    @POST("Proxy")
    Observable<TransportResponse> getTransport(@Query("endpoint") String endpoint, @Body TransportRequest request);

    /**
     * Takes the same TransportRequest as getTransport but returns a SummaryResponse. A single
     * request object can be reused for both calls, with different endpoints.
     */
    @POST("Proxy")
    Observable<SummaryResponse> getSummary(@Query("endpoint") String endpoint, @Body TransportRequest request);

    @POST("Proxy")
    Observable<BiletResponse> payTicket(@Query("endpoint") String endpoint, @Body PayTransportRequest request);

    @POST("Proxy")
    Observable<Message> sendPayTrain(@Query("endpoint") String endpoint, @Body TrainTicketRequest request);

    @POST("Proxy")
    Observable<SplashScreenResponse> getSplashImages(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<SocialCategoryResponse> getSocialScreen(@Query("endpoint") String endpoint, @Body SocialCategoryRequest request);

    /**
     * Its signature is identical to getSocialScreen, including the SocialCategoryResponse result,
     * so only the endpoint separates the two requests.
     */
    @POST("Proxy")
    Observable<SocialCategoryResponse> getServerRedirectUrl(@Query("endpoint") String endpoint, @Body SocialCategoryRequest request);

    @POST("Proxy")
    Observable<Message> registerStudent(@Query("endpoint") String endpoint, @Body RegisterStudentRequest request);

    @POST("Proxy")
    Observable<ParkingResponse> payParking(@Query("endpoint") String endpoint, @Body PayParkingRequest request);

    @POST("Proxy")
    Observable<ResponseCardType> getProcessorsPayment(@Query("endpoint") String endpoint, @Body RequestCardType request);

    @POST("Proxy")
    Observable<ConfirmTransactionResponse> addFavorite(@Query("endpoint") String endpoint, @Body AddFavoriteRequest request);

    /**
     * Takes the same AddFavoriteRequest and returns the same ConfirmTransactionResponse as
     * addFavorite. Whether the favorite is added or deleted depends on the endpoint string alone.
     */
    @POST("Proxy")
    Observable<ConfirmTransactionResponse> deleteFavorite(@Query("endpoint") String endpoint, @Body AddFavoriteRequest request);

    @POST("Proxy")
    Observable<UpdateFeedbackStatusResponse> updateFeedbackStatus(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<ParkingLocationsResponse> getParkingLocations(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * getParkingSpots, infoParking, getActiveParking and getExtendedOptions all take a
     * GetParkingRequest, but each returns a different type. Passing the wrong endpoint makes the
     * converter parse a reply meant for another of these four types.
     */
    @POST("Proxy")
    Observable<ParkingLots> getParkingSpots(@Query("endpoint") String endpoint, @Body GetParkingRequest request);

    @POST("Proxy")
    Observable<InfoParking> infoParking(@Query("endpoint") String endpoint, @Body GetParkingRequest request);

    @POST("Proxy")
    Observable<ActiveParkingResponse> getActiveParking(@Query("endpoint") String endpoint, @Body GetParkingRequest request);

    /**
     * The only parking call with its own request type, ExtendParkingRequest; the options it can
     * choose from are fetched by getExtendedOptions.
     */
    @POST("Proxy")
    Observable<ExtendParkingResponse> extendParking(@Query("endpoint") String endpoint, @Body ExtendParkingRequest request);

    @POST("Proxy")
    Observable<ParkingTicketsResponse> getExtendedOptions(@Query("endpoint") String endpoint, @Body GetParkingRequest request);

    /**
     * The reply must convert to a bare boolean value. A boolean wrapped inside an object fails
     * conversion and reaches the subscriber as an error instead of an emission.
     */
    @POST("Proxy")
    Observable<Boolean> saveAgreeMarketing(@Query("endpoint") String endpoint, @Body SaveAgreeMarketingRequest request);

    /**
     * Reads back the same boolean that saveAgreeMarketing writes, and needs only the Session.
     */
    @POST("Proxy")
    Observable<Boolean> getAgreeMarketing(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<CountCommercialResponse> countCommercial(@Query("endpoint") String endpoint, @Body CountCommercialRequest request);

    @POST("Proxy")
    Observable<Message> updateAccountData(@Query("endpoint") String endpoint, @Body UpdateAccountRequest request);

    @POST("Proxy")
    Observable<ServicesListResponse> getExternalProducts(@Query("endpoint") String endpoint, @Body ExternalProductsRequest request);

    @POST("Proxy")
    Observable<NotificationSettingsResponse> getNotificationSettings(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * Returns the same NotificationSettingsResponse as getNotificationSettings, so one handler can
     * process both the loaded and the saved settings.
     */
    @POST("Proxy")
    Observable<NotificationSettingsResponse> saveNotificationSettings(@Query("endpoint") String endpoint, @Body SaveNotificationSettingsRequest request);

    /**
     * Each Wlc call from here to wlcApplyDiscount has its own request and response pair. None of
     * them shares a body type with any other method.
     */
    @POST("Proxy")
    Observable<WlcLocationResponse> getWlcLocations(@Query("endpoint") String endpoint, @Body WlcLocationRequest request);

    @POST("Proxy")
    Observable<WlcOfferResponse> getWlcOffer(@Query("endpoint") String endpoint, @Body WlcOfferRequest request);

    @POST("Proxy")
    Observable<WlcPaymentResponse> wlcPay(@Query("endpoint") String endpoint, @Body WlcPaymentRequest request);

    @POST("Proxy")
    Observable<WlcDiscountResponse> wlcApplyDiscount(@Query("endpoint") String endpoint, @Body WlcDiscountRequest request);

    @POST("Proxy")
    Observable<CheckAccountEmoneyResponse> checkAccountInfoEmoney(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * Pairs with checkAccountInfoEmoney. The check sends only the Session and returns typed data,
     * while the save sends a SaveAccountInfoEmoneyRequest and gets back only a Message.
     */
    @POST("Proxy")
    Observable<Message> saveAccountInfoEmoney(@Query("endpoint") String endpoint, @Body SaveAccountInfoEmoneyRequest request);

    @POST("Proxy")
    Observable<TravelCurrencyResponse> sendCurrencyCheck(@Query("endpoint") String endpoint, @Body TravelCurrencyRequest request);

    /**
     * Returns an RcaResponse, the same type as addRCA, even though the body is a TravelRequest.
     * Code that handles RcaResponse therefore serves both calls.
     */
    @POST("Proxy")
    Observable<RcaResponse> addTravel(@Query("endpoint") String endpoint, @Body TravelRequest request);

    @POST("Proxy")
    Observable<IdentifyProductResponse> sendIdentifyProduct(@Query("endpoint") String endpoint, @Body IdentifyProductRequest request);

    @POST("Proxy")
    Observable<RcaResponse> addRCA(@Query("endpoint") String endpoint, @Body RcaRequest request);

    @POST("Proxy")
    Observable<ProcessQrResponse> sendScanUnivRequestObservable(@Query("endpoint") String endpoint, @Body ProcessQrRequest request);

    @POST("Proxy")
    Observable<PayScanParkingResponse> sendPayMallParking(@Query("endpoint") String endpoint, @Body PayScanRequest request);

    /**
     * Returns the same PayScanParkingResponse as sendPayMallParking, so a discounted result can be
     * shown with the same handling as a paid one.
     */
    @POST("Proxy")
    Observable<PayScanParkingResponse> applyMallParkingDiscount(@Query("endpoint") String endpoint, @Body DiscountMallParkingRequest request);

    @POST("Proxy")
    Observable<EsimOfferResponse> getEsimOffer(@Query("endpoint") String endpoint, @Body EsimOfferRequest request);

    @POST("Proxy")
    Observable<ActivatePocoResponse> checkPocoActivation(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * Takes a RefreshWalletItemRequest, while sendWalletRequestObservable sends only the Session
     * and returns the whole WalletResponse.
     */
    @POST("Proxy")
    Observable<RefreshWalletItemResponse> refreshWalletItem(@Query("endpoint") String endpoint, @Body RefreshWalletItemRequest request);

    @POST("Proxy")
    Observable<DashBoardResponse> getBillDashBoard(@Query("endpoint") String endpoint, @Body Session request);

    /**
     * saveBillDashBoard and updateBillDashBoard both return UpdateSaveDashBoardResponse, while
     * adding, deleting and refreshing each have their own response type.
     */
    @POST("Proxy")
    Observable<UpdateSaveDashBoardResponse> saveBillDashBoard(@Query("endpoint") String endpoint, @Body SaveDashBoardRequest request);

    @POST("Proxy")
    Observable<AddDashBoardResponse> addBillDashBoard(@Query("endpoint") String endpoint, @Body AddDashBoardRequest request);

    @POST("Proxy")
    Observable<DeleteDashBoardResponse> deleteBillDashBoard(@Query("endpoint") String endpoint, @Body DeleteDashBoardRequest request);

    @POST("Proxy")
    Observable<UpdateSaveDashBoardResponse> updateBillDashBoard(@Query("endpoint") String endpoint, @Body UpdateDashBoardRequest request);

    @POST("Proxy")
    Observable<RefreshDashBoardResponse> sendRefreshDashboardRequest(@Query("endpoint") String endpoint, @Body RefreshDashBoardRequest request);

    /**
     * Takes a CreateMultipleTransactionsRequest but yields the single-transaction
     * CreateTransactionResponse, the same type sendCreateTransaction returns.
     */
    @POST("Proxy")
    Observable<CreateTransactionResponse> payMultiple(@Query("endpoint") String endpoint, @Body CreateMultipleTransactionsRequest request);

    @POST("Proxy")
    Observable<EsimCountriesResponse> getEsimCountries(@Query("endpoint") String endpoint, @Body Session request);

    @POST("Proxy")
    Observable<MainDashBoardResponse> getMainDashboard(@Query("endpoint") String endpoint, @Body MainDashBoardRequest request);

    /**
     * The body is a ConfirmSmsRequest rather than a Session, so this account call needs whatever
     * that request carries in addition to session data.
     */
    @POST("Proxy")
    Observable<MyAccountDataResponse> getMyAccountNew(@Query("endpoint") String endpoint, @Body ConfirmSmsRequest request);

    /**
     * The only method that returns a Retrofit Call instead of an Observable. It needs no call
     * adapter and sends nothing until execute, which blocks the calling thread, or enqueue is
     * invoked. A Call runs only once, so use clone to retry it.
     */
    @POST("Proxy")
    Call<RegisterForPushNotificationsResponse> registerForPushNotifications(@Query("endpoint") String endpoint, @Body RegisterForPushNotificationsRequest request);

    /**
     * The result is parsed into PaymentModel from the model package rather than into a dedicated
     * response class. Changes to that model therefore affect how this reply is read.
     */
    @POST("Proxy")
    Observable<PaymentModel> checkOrderStatus(@Query("endpoint") String endpoint, @Body CheckOrderRequest request);

    /**
     * A single signature serves both adding and deleting a car. Which one happens must be selected
     * by the caller's endpoint string or by the contents of the AddCarRequest.
     */
    @POST("Proxy")
    Observable<AddDeleteCarResponse> addDeleteCar(@Query("endpoint") String endpoint, @Body AddCarRequest request);

    /**
     * The client sends a CheckForUpdatesRequest body, and the reply is read as a
     * CheckForUpdatesResponse.
     */
    @POST("Proxy")
    Observable<CheckForUpdatesResponse> sendCheckForUpdates(@Query("endpoint") String endpoint, @Body CheckForUpdatesRequest request);

    /**
     * Needs only the Session and returns a CommercialsResponse. Reporting that commercials were
     * counted goes through countCommercial with its own request type.
     */
    @POST("Proxy")
    Observable<CommercialsResponse> getCommercials(@Query("endpoint") String endpoint, @Body Session request);
}
